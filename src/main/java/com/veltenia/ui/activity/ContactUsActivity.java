/*
 * Runs a contact form. First name, last name and email must be non-empty before the entries, plus
 * phone, comment and a subscribe flag, are POSTed as a JSON object to submit_contact_form. A
 * single RequestQueue is created in initialize. Each request is tagged with the activity, and
 * onDestroy cancels by that tag and stops the queue. On success a toast is shown, then a dialog
 * whose button opens MainActivity and closes this screen; on error only a toast appears. Tapping
 * the phone-number label dials once CALL_PHONE is granted.
 */
package com.veltenia.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.veltenia.R;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.utils.AppLog;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {


    private static String TAG = ContactUsActivity.class.getSimpleName();
    private LinearLayout mLLBack;
    private TextView mTxtToolbarName, mTxtSubmitContact, mTxtContactUsNo;
    private TextInputEditText mEdtFirstName, mEdtLastName, mEdtEmail, mEdtPhone, mEdtComment;
    private CheckBox mCheBoxSubscribe;
    /**
     * Set to this activity in initialize. It serves as the queue's context and as the tag that
     * onDestroy cancels requests by.
     */
    Activity activity;
    /**
     * Created in initialize and stopped in onDestroy, so onDestroy relies on initialize having
     * run.
     */
    RequestQueue queue;
    private String contactUsApiUrl = Webservice.BASE_URL + "submit_contact_form";
    /**
     * Null until validation passes, then either the checkbox label text or "no". It is sent under
     * the "subscribe" key.
     */
    private String subscribeValue = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        initialize();

    }

    @Override
    protected void onDestroy() {
        // Drops a pending submission, so its answer never reaches this closed screen, and ends the
        // queue's threads.
        queue.cancelAll(activity);
        queue.stop();
        super.onDestroy();
    }

    private void initialize() {
        activity = ContactUsActivity.this;
        queue = Volley.newRequestQueue(activity);

        mEdtFirstName = (TextInputEditText) findViewById(R.id.edtFirstName);
        mEdtLastName = (TextInputEditText) findViewById(R.id.edtLastName);
        mEdtEmail = (TextInputEditText) findViewById(R.id.edtEmail);
        mEdtPhone = (TextInputEditText) findViewById(R.id.edtPhone);
        mEdtComment = (TextInputEditText) findViewById(R.id.edtComment);
        mCheBoxSubscribe = (CheckBox) findViewById(R.id.chkboxSubscribeOffer);
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        mTxtSubmitContact = (TextView) findViewById(R.id.txtBtnSubmitContact);

        mTxtSubmitContact.setOnClickListener(this);
        mLLBack.setOnClickListener(this);

        mTxtToolbarName.setText(R.string.contact_us_lable);
        // This label is looked up after the others but is routed through the same onClick switch,
        // where it leads to callUs.
        mTxtContactUsNo = (TextView) findViewById(R.id.txtContactUsNo);
        mTxtContactUsNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.txtBtnSubmitContact:
                validateAndSave();
                break;

            case R.id.txtContactUsNo:
                callUs();
                break;
        }
    }

    /**
     * Dials straight away with ACTION_CALL. If CALL_PHONE has not been granted it asks for it and
     * returns without dialing; the next tap dials once it is granted.
     */
    private void callUs() {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + "01632960000"));
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            startActivity(callIntent);
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }

    private void validateAndSave() {
        try {
            // Fields are checked in order, and only the first empty one gets an error and focus,
            // so one error shows at a time. TextUtils.isEmpty only tests for zero length, so a
            // field holding just spaces passes. Phone and comment are never checked.
            if (TextUtils.isEmpty(mEdtFirstName.getText().toString())) {
                mEdtFirstName.setError(getString(R.string.please_enter_firstname));
                mEdtFirstName.requestFocus();
            } else if (TextUtils.isEmpty(mEdtLastName.getText().toString())) {
                mEdtLastName.setError(getString(R.string.please_enter_lastname));
                mEdtLastName.requestFocus();
            }

            else if (TextUtils.isEmpty(mEdtEmail.getText().toString())) {
                mEdtEmail.setError(getString(R.string.please_enter_Email_address));
                mEdtEmail.requestFocus();
            }

            else {
                if (mCheBoxSubscribe.isChecked()) {
                    // When the box is ticked, the checkbox's visible label is sent rather than a
                    // fixed token, so changing that label string changes what the server receives.
                    subscribeValue = mCheBoxSubscribe.getText().toString();
                } else {
                    subscribeValue = "no";
                }
                submitContactForm();
            }
        } catch (Exception e) {
            // Exceptions from validation or from starting the submission are logged and otherwise
            // swallowed.
            AppLog.e(TAG, e.getMessage());

        }
    }

    private void submitContactForm() {
        // The dialog is closed only by the response or error listener, so it stays on screen for
        // as long as the request runs.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("cf_submit", "717");
            // getText() returns an Editable, not a String; org.json serialises such objects
            // through toString(), so the field's text is what is sent.
            jsonObject.put("firstname", mEdtFirstName.getText());
            jsonObject.put("lastname", mEdtLastName.getText());
            jsonObject.put("email", mEdtEmail.getText());
            jsonObject.put("phone",mEdtPhone.getText());
            jsonObject.put("subscribe",subscribeValue);
            jsonObject.put("message", mEdtComment.getText());

            AppLog.e(" from Json Car Used Request Object-=-=-=-=-", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The three-argument-plus-listeners constructor sends jsonObject as the POST body and
        // expects a JSON object back.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, contactUsApiUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        AppLog.e("contact res=-=-=-=-", response.toString());
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), " on responce sucessfully contact us data submited", Toast.LENGTH_LONG).show();
                        // The success dialog is shown only after the server answers without error.
                        // A non-JSON reply goes to the error listener instead.
                        setup_titleMessageDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley", error.toString());
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // The initial timeout is 800000 ms, about 13 minutes, combined with Volley's default retry
        // count and backoff multiplier, so a slow server is waited on far longer than Volley's
        // default of 2500 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(800000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag ties this request to the activity so that queue.cancelAll(activity) in onDestroy
        // can drop it.
        jsonObjectRequest.setTag(activity);
        queue.add(jsonObjectRequest);
    }

    private void setup_titleMessageDialog() {

        // The icon callback is empty, so tapping the icon does nothing.
        PrettyDialog prettyDialog = new PrettyDialog(this)
                .setIcon(R.drawable.ic_checked_new, R.color.pdlg_color_white, new PrettyDialogCallback() {
                    @Override
                    public void onClick() {

                    }
                })
                .addButton(
                        getString(R.string.success_dialog_okay),
                        R.color.pdlg_color_white,
                        R.color.color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {

                                // Starting MainActivity and then finishing this one removes the
                                // form from the back stack after a successful submission.
                                Intent intent = new Intent(ContactUsActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                )
                .setTitle(getString(R.string.success_dialog_tital))
                .setTitleColor(R.color.color_black)
                .setAnimationEnabled(true)
                .setMessage(getString(R.string.success_dialog_msg_contactus))
                .setMessageColor(R.color.color_grey)
                .setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/Montserrat-Regular.ttf"));

        prettyDialog.show();
        // Taps outside the dialog do not dismiss it, which leaves the button as the intended way
        // forward.
        prettyDialog.setCanceledOnTouchOutside(false);
    }


}
