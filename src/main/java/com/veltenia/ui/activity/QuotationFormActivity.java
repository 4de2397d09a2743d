/*
 * Shows a lease quotation form for one car whose image, name and model id arrive as extras in the
 * launching Intent. initialize binds the views, fills nine spinners from string-array resources
 * and wires the click handlers. The submit button runs validateAndSave, which copies spinner and
 * radio choices into String fields, checks the required inputs in order and only then calls
 * submitForm. submitForm reads those fields and the text inputs into a JSON body and posts it
 * through a Volley queue owned by this activity. On success a dialog sends the user to
 * MainActivity; the back area does the same directly, and tapping the logo opens a full-window
 * image dialog. The queue is created in initialize and stopped in onDestroy, and requests carry
 * the activity as their tag so they can be cancelled together.
 */
package com.veltenia.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.utils.AppLog;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the submit button, the back area and the model logo, dispatching on the
 * clicked view's id.
 */
public class QuotationFormActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Holds this instance; it serves as the context for the Volley queue and as the tag on every
     * submitted request, which onDestroy uses to cancel them.
     */
    Activity activity;
    //Volley
    RequestQueue queue;
    private TextView mTxtModelName, mTxtToolbarName, mTxtLblNote;
    private RadioButton mRadBtnCarAllowanceEmployer,mRadBtnDoyouReceiveRegularMail;
    private RadioGroup mRgCarAllowanceEmployer, mRgDoyouReceiveRegularMail;
    private RelativeLayout mRelativelayout;
    private LinearLayout mLLBack,mLlSpnYourBusinessArea,mLlSpnSelectPersonalLease;
    private TextInputEditText mEdtFullName, mEdtCompanyName, mEdtPhone, mEdtEmail, mEdtNumberOfVehicalReqired, mEdtIdealChoiceMakeAndModel;
    private TextInputEditText mEdtSecondChoice, mEdtThirdChoice, mEdtDesiredAccessories, mEdtMaxMonthlyBudget, mEdtOtherInformation;
    private ImageView mImgLogo;
    private Button mSubmitQuotation;
    private Spinner mSpnFuelType, mSpnTransmissionType, mSpnFinanceType, mSpnHowSoonDoYouRequireDelivery, mSpnContractDuration, mSpnAnticipatedAnnualMileage, mSpnTypeOfMaintenanceCover, mSpnYouAreA,mSpnPreferredDeposit;
    /**
     * formUrl is fixed when the instance is built. The plain String fields hold the label text of
     * each choice and the Pos fields hold the selected item id as text; validateAndSave fills both
     * and submitForm reads only the labels. modelTermId is read from the Intent in initialize.
     */
    private String carImage, carModelName, formUrl = Webservice.BASE_URL + "submit_quick_lease_quotation_form",fuelTypePos = null,fuelType = null,transmissionTypePos = null,transmissionType = null,financeTypePos = null,
            financeType = null,typeOfMaintenanceCoverPos,typeOfMaintenanceCover,contractDurationPos,contractDuration,anticipatedAnnualMileagePos,anticipatedAnnualMileage,preferedDeposit,preferedDepositPos,carAllowance = null,regularReceivingMail= null,modelTermId = null,maintenance = null,youArePersonalPos,youArePersonal,howSoonDoYouRequireDeliveryPos,howSoonDoYouRequireDelivery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initialize runs, because every findViewById lookup
        // there depends on it.
        setContentView(R.layout.activity_quotation_form);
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
        activity = this;
        // One queue per activity instance; onDestroy calls cancelAll and stop on it, so it must
        // exist by the end of onCreate.
        queue = Volley.newRequestQueue(activity);

        mEdtFullName = (TextInputEditText) findViewById(R.id.edtFullName);
        mEdtCompanyName = (TextInputEditText) findViewById(R.id.edtCompanyName);
        mEdtPhone = (TextInputEditText) findViewById(R.id.edtPhoneNo);
        mEdtEmail = (TextInputEditText) findViewById(R.id.edtEmailAddress);
        mEdtNumberOfVehicalReqired = (TextInputEditText) findViewById(R.id.edtNumberofVehiclesRequired);
        mEdtIdealChoiceMakeAndModel = (TextInputEditText) findViewById(R.id.edtIdealChoiceOfMakeAndModel);
        mEdtSecondChoice = (TextInputEditText) findViewById(R.id.edt2ndChoice);
        mEdtThirdChoice = (TextInputEditText) findViewById(R.id.edt3ndChoice);
        mEdtDesiredAccessories = (TextInputEditText) findViewById(R.id.edtDesiredAccessories);
        mEdtMaxMonthlyBudget = (TextInputEditText) findViewById(R.id.edtMaxMonthlyBudget);
        mEdtOtherInformation = (TextInputEditText) findViewById(R.id.edtOtherInformation);


        mSpnFuelType = (Spinner) findViewById(R.id.spnFuelType);
        mSpnTransmissionType = (Spinner) findViewById(R.id.spnTransmissionType);
        mSpnFinanceType = (Spinner) findViewById(R.id.spnFinanceTypeRequired);
        mSpnYouAreA = (Spinner) findViewById(R.id.spnYourBusinessArea);
        mSpnPreferredDeposit = (Spinner) findViewById(R.id.spnPreferredDeposit);
        mSpnContractDuration = (Spinner) findViewById(R.id.spnContractDurationRequired);
        mSpnAnticipatedAnnualMileage = (Spinner) findViewById(R.id.spnAnticipatedAnnualMileage);
        mSpnTypeOfMaintenanceCover = (Spinner) findViewById(R.id.spnTypeOfMaintenanceCover);
        mSpnHowSoonDoYouRequireDelivery = (Spinner) findViewById(R.id.spnHowSoonDoYouRequireDelivery);

        mRgCarAllowanceEmployer = (RadioGroup) findViewById(R.id.rg_CarAllownce);
        // If no button is checked, getCheckedRadioButtonId returns -1 and findViewById(-1) yields
        // null; validateAndSave looks the button up again before reading its text.
        mRadBtnCarAllowanceEmployer = (RadioButton) findViewById(mRgCarAllowanceEmployer.getCheckedRadioButtonId());

        mRgDoyouReceiveRegularMail = (RadioGroup) findViewById(R.id.rgRegularReceiveEmailing);
        mRadBtnDoyouReceiveRegularMail = (RadioButton) findViewById(mRgDoyouReceiveRegularMail.getCheckedRadioButtonId());

        mLlSpnYourBusinessArea = (LinearLayout)findViewById(R.id.llSelectBusinessLease);
        mLlSpnSelectPersonalLease = (LinearLayout)findViewById(R.id.llSelectPersonalLease);
        mSubmitQuotation = (Button) findViewById(R.id.btnQuatationSubmit);
        mSubmitQuotation.setOnClickListener(this);

        // All three values come from the launching Intent under AppConstant keys; carImage and
        // carModelName feed the header, and carImage is reused by carPopUp.
        carImage = getIntent().getStringExtra(AppConstant.carDerictiveImage);
        carModelName = getIntent().getStringExtra(AppConstant.carDerictiveName);
        modelTermId = getIntent().getStringExtra(AppConstant.modelTermId);

        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        mImgLogo = (ImageView) findViewById(R.id.imgModellogo);
        mTxtModelName = (TextView) findViewById(R.id.txtModelSericeName);
        // Loading with the application context ties the image load to the application rather than
        // to this activity.
        Glide.with(getApplicationContext()).load(carImage).crossFade().into(mImgLogo);
        mTxtToolbarName.setText(carModelName);
        mTxtLblNote = (TextView) findViewById(R.id.txtLblNote);
        mTxtModelName.setText(carModelName);

        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mLLBack.setOnClickListener(this);
        mImgLogo.setOnClickListener(this);

        //Spinner finance type position get OnItemSelected
        mSpnFinanceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position matters here: position 0 shows the business-area row and hides
                // the personal-lease row, and any other position swaps them. For example, picking
                // the item at index 2 gives "2", which is not "0", so the personal-lease row
                // becomes visible. The field written here is overwritten with the item's label in
                // validateAndSave.
                financeType = String.valueOf(position);
                Log.e("strContLenSpnUn-=-=-=",AppConstant.contractLenghtMonth);
               if(financeType.equalsIgnoreCase("0")){
                   mLlSpnYourBusinessArea.setVisibility(View.VISIBLE);
                   mLlSpnSelectPersonalLease.setVisibility(View.GONE);
               }else{
                   mLlSpnSelectPersonalLease.setVisibility(View.VISIBLE);
                   mLlSpnYourBusinessArea.setVisibility(View.GONE);
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //-----------Spinner list selection configuration-----------------//

        String[] FuelType = this.getResources().getStringArray(R.array.fuelType);
        // Each spinner gets an ArrayAdapter over its string-array resource, using one layout for
        // both the closed view and the drop-down rows. ArrayAdapter reports an item's position as
        // its id, which is what validateAndSave stores in the Pos fields.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.my_spinner_style, FuelType);
        arrayAdapter.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnFuelType.setAdapter(arrayAdapter);


        String[] transmissionType = this.getResources().getStringArray(R.array.transmissionType);
        ArrayAdapter<String> arrayTransmissionType = new ArrayAdapter<>(this, R.layout.my_spinner_style, transmissionType);
        arrayTransmissionType.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnTransmissionType.setAdapter(arrayTransmissionType);

        // This local array shadows the financeType field for the rest of the method, so the field
        // keeps whatever the selection listener last wrote.
        String[] financeType = this.getResources().getStringArray(R.array.financeType);
        ArrayAdapter<String> arrayFinanceType = new ArrayAdapter<>(this, R.layout.my_spinner_style, financeType);
        arrayFinanceType.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnFinanceType.setAdapter(arrayFinanceType);

        String[] youBusinessArea = this.getResources().getStringArray(R.array.youBusinessArea);
        ArrayAdapter<String> arrayYouBusinessArea = new ArrayAdapter<>(this, R.layout.my_spinner_style, youBusinessArea);
        arrayYouBusinessArea.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnYouAreA.setAdapter(arrayYouBusinessArea);

        String[] preferredDeposit = this.getResources().getStringArray(R.array.preferredDeposit);
        ArrayAdapter<String> arrayPreferredDeposit = new ArrayAdapter<>(this, R.layout.my_spinner_style, preferredDeposit);
        arrayPreferredDeposit.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnPreferredDeposit.setAdapter(arrayPreferredDeposit);

        String[] typeOfMaintenanceCover = this.getResources().getStringArray(R.array.typeOfMaintenanceCover);
        ArrayAdapter<String> arrayTypeOfMaintenanceCover = new ArrayAdapter<>(this, R.layout.my_spinner_style, typeOfMaintenanceCover);
        arrayTypeOfMaintenanceCover.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnTypeOfMaintenanceCover.setAdapter(arrayTypeOfMaintenanceCover);

        String[] howSoonDoYouRequireDelivery = this.getResources().getStringArray(R.array.howSoonNeedVehicle);
        ArrayAdapter<String> arrayHowSoonDoYouRequireDelivery = new ArrayAdapter<>(this, R.layout.my_spinner_style, howSoonDoYouRequireDelivery);
        arrayHowSoonDoYouRequireDelivery.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnHowSoonDoYouRequireDelivery.setAdapter(arrayHowSoonDoYouRequireDelivery);

        String[] contractDuration = this.getResources().getStringArray(R.array.contractDurationRequired);
        ArrayAdapter<String> arrayContractDuration = new ArrayAdapter<>(this, R.layout.my_spinner_style, contractDuration);
        arrayContractDuration.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnContractDuration.setAdapter(arrayContractDuration);

        String[] anticipatedMilearege = this.getResources().getStringArray(R.array.anticipatedMileage);
        ArrayAdapter<String> arrayAnticipatedMilearege = new ArrayAdapter<>(this, R.layout.my_spinner_style, anticipatedMilearege);
        arrayAnticipatedMilearege.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnAnticipatedAnnualMileage.setAdapter(arrayAnticipatedMilearege);
    }

    //Add validation and Submit data
    private void validateAndSave() {
        // getSelectedItemId is the position, so choosing the third entry gives "2";
        // getSelectedItem().toString() is the visible label, and only the label is sent to the
        // server.
        fuelTypePos = String.valueOf(mSpnFuelType.getSelectedItemId());
        fuelType = mSpnFuelType.getSelectedItem().toString();

        transmissionTypePos = String.valueOf(mSpnTransmissionType.getSelectedItemId());
        transmissionType = mSpnTransmissionType.getSelectedItem().toString();

        financeTypePos = String.valueOf(mSpnFinanceType.getSelectedItemId());
        // Replaces the position text the finance-type listener stored with the item's label, so
        // submitForm sends the label.
        financeType = mSpnFinanceType.getSelectedItem().toString();

        preferedDepositPos = String.valueOf(mSpnPreferredDeposit.getSelectedItemId());
        preferedDeposit = mSpnPreferredDeposit.getSelectedItem().toString();

        contractDurationPos = String.valueOf(mSpnContractDuration.getSelectedItemId());
        contractDuration = mSpnContractDuration.getSelectedItem().toString();

        anticipatedAnnualMileagePos = String.valueOf(mSpnAnticipatedAnnualMileage.getSelectedItemId());
        anticipatedAnnualMileage = mSpnAnticipatedAnnualMileage.getSelectedItem().toString();

        typeOfMaintenanceCoverPos = String.valueOf(mSpnTypeOfMaintenanceCover.getSelectedItemId());
        typeOfMaintenanceCover = mSpnTypeOfMaintenanceCover.getSelectedItem().toString();

        howSoonDoYouRequireDeliveryPos = String.valueOf(mSpnHowSoonDoYouRequireDelivery.getSelectedItemId());
        howSoonDoYouRequireDelivery = mSpnHowSoonDoYouRequireDelivery.getSelectedItem().toString();

        youArePersonalPos = String.valueOf(mSpnYouAreA.getSelectedItemId());
        youArePersonal = mSpnYouAreA.getSelectedItem().toString();


        //set validation on Finance Type with condition

        if(financeTypePos.equalsIgnoreCase("0")){
            youArePersonal = mSpnYouAreA.getSelectedItem().toString();
        }
        else{
            youArePersonal = "";
        }

        // Looked up here because it serves as the anchor for the Snackbar shown when the mailing
        // question is unanswered.
        mRelativelayout = (RelativeLayout) findViewById(R.id.rlCarQuotation);
        // Re-read at submit time so the current choice is used. With nothing checked the id is -1
        // and the field gets the four-letter text "null", not a JSON null.
        mRadBtnCarAllowanceEmployer = (RadioButton) findViewById(mRgCarAllowanceEmployer.getCheckedRadioButtonId());
        if (mRgCarAllowanceEmployer.getCheckedRadioButtonId() == -1) {
            carAllowance = "null";
            AppLog.e("carAllowance type name radio-------", carAllowance);
        } else {
            carAllowance = mRadBtnCarAllowanceEmployer.getText().toString();
            AppLog.e("carAllowance type name radio else------", carAllowance);
        }

        mRadBtnDoyouReceiveRegularMail = (RadioButton) findViewById(mRgDoyouReceiveRegularMail.getCheckedRadioButtonId());
        // Same pattern as the car allowance group, but this group is required: the checks below
        // stop on -1 before anything is sent.
        if (mRgDoyouReceiveRegularMail.getCheckedRadioButtonId() == -1) {
            regularReceivingMail = "null";
            AppLog.e("ragukar receiving mail type name radio-------", carAllowance);
        } else {
            regularReceivingMail = mRadBtnDoyouReceiveRegularMail.getText().toString();
            AppLog.e("ragular reciving type name radio else------", regularReceivingMail);
        }

        // Checks run in a fixed order and stop at the first failure: full name, phone, email,
        // ideal make and model, then the mailing radio group. A failing text field gets an error
        // message and focus; submitForm is reached only when all five pass. Company name, car
        // allowance and the other inputs are optional. Any exception is logged and the form stays
        // unsent.
        try {
            // TextUtils.isEmpty checks only for zero length, so input made only of spaces passes.
            if (TextUtils.isEmpty(mEdtFullName.getText().toString())) {
                mEdtFullName.setError(getResources().getString(R.string.please_enter_fullname));
                mEdtFullName.requestFocus();
            } else if (TextUtils.isEmpty(mEdtPhone.getText().toString())) {
                mEdtPhone.setError(getResources().getString(R.string.please_enter_phone_number));
                mEdtPhone.requestFocus();
            } else if (TextUtils.isEmpty(mEdtEmail.getText().toString())) {
                mEdtEmail.setError(getResources().getString(R.string.please_enter_Email_address));
                mEdtEmail.requestFocus();
            } else if (TextUtils.isEmpty(mEdtIdealChoiceMakeAndModel.getText().toString())) {
                mEdtIdealChoiceMakeAndModel.setError(getResources().getString(R.string.please_enter_ideal_choice_make_model));
                mEdtIdealChoiceMakeAndModel.requestFocus();
            } else if (mRgDoyouReceiveRegularMail.getCheckedRadioButtonId() == -1) {
                Snackbar.make(mRelativelayout, getResources().getString(R.string.please_select_you_would_like_to_regular_mailing), Snackbar.LENGTH_LONG).show();
            } else {
                AppLog.e("regular receving mail radio-------------", regularReceivingMail);
                submitForm();
            }
        } catch (Exception e) {
            AppLog.e("mm", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnQuatationSubmit:
                validateAndSave();
                break;
            case R.id.ll_back:
                // Launches a new MainActivity and then finishes this screen, so back from there
                // does not return to the form.
                startActivity(new Intent(QuotationFormActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.imgModellogo:
                carPopUp();
                break;
        }
    }

    //Submit user all data
    private void submitForm() {
        // Shown before the request is queued and dismissed in both the success and the error
        // callback.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // These two entries are sent unchanged with every submission, whatever the user
            // entered.
            jsonObject.put("gform_submit", "7");
            jsonObject.put("input_1", "");
            // getText returns an Editable; JSONObject writes it out through toString, so the
            // server receives the field's text as a JSON string.
            jsonObject.put("full_name", mEdtFullName.getText());
            jsonObject.put("company_name", mEdtCompanyName.getText());
            jsonObject.put("phone_number", mEdtPhone.getText());
            jsonObject.put("email", mEdtEmail.getText());
            jsonObject.put("number_of_vehicles", mEdtNumberOfVehicalReqired.getText());
            jsonObject.put("how_soon_do_you_require_delivery", howSoonDoYouRequireDelivery);
            jsonObject.put("ideal_choice_of_make_model", mEdtIdealChoiceMakeAndModel.getText());
            jsonObject.put("second_choice", mEdtSecondChoice.getText());
            jsonObject.put("third_choice", mEdtThirdChoice.getText());
            jsonObject.put("fuel_type", fuelType);
            jsonObject.put("transmission_type", transmissionType);
            jsonObject.put("desired_accessories", mEdtDesiredAccessories.getText());
            jsonObject.put("finance_type", financeType);
            jsonObject.put("car_allowance", carAllowance);
            jsonObject.put("you_are_a", youArePersonal);
            jsonObject.put("preferred_deposit", preferedDeposit);
            jsonObject.put("type_of_maintenance_cover", typeOfMaintenanceCover);
            jsonObject.put("max_monthly_budget", mEdtMaxMonthlyBudget.getText());
            jsonObject.put("contract_duration_required", contractDuration);
            jsonObject.put("anticipated_annual_mileage", anticipatedAnnualMileage);
            jsonObject.put("other_information", mEdtOtherInformation.getText());
            jsonObject.put("regular_mailings", regularReceivingMail);
            AppLog.e(" from Json Request qut Object-=-=-=-=-", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // JsonObjectRequest serializes the body when it is constructed, so later edits to the form
        // do not change this submission. The success callback ignores the response content and
        // only dismisses the progress dialog, shows a toast and opens the success dialog.
        JsonObjectRequest objectRequestJson = new JsonObjectRequest(Request.Method.POST, formUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                loading.dismiss();
                Toast.makeText(getApplicationContext(), "sucessfully qut data inserted", Toast.LENGTH_LONG).show();
                setup_titleMessageDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every VolleyError, whether a timeout, a network failure or an error status from
                // the server, ends in the same dismissal and the same short toast.
                Log.e("Volley", error.toString());
                loading.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();


            }
        });
        // The first attempt may wait 800000 ms, which is 800 seconds or about 13.3 minutes. With
        // Volley's default of one retry and a backoff multiplier of 1, the retry's timeout grows
        // by 800000 × 1 to 1600000 ms.
        objectRequestJson.setRetryPolicy(new DefaultRetryPolicy(800000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag ties this request to the activity, so cancelAll(activity) in onDestroy drops it
        // if the screen closes first.
        objectRequestJson.setTag(activity);
        queue.add(objectRequestJson);
    }

    //car all derictive image Pop Up
    private void carPopUp() {
        // The window's visible frame sets the dialog view's minimum size; the 1.0 factor keeps it
        // full size, so a 1080 × 1920 visible area gives a 1080 × 1920 minimum.
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomAlertDialog);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The content view is passed only so the root's layout parameters resolve; with
        // attachToRoot false the view joins the screen only through builder.setView.
        View popUpView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_car_dialog, viewGroup, false);
        popUpView.setMinimumWidth((int) (rect.width() * 1.0F));
        popUpView.setMinimumHeight((int) (rect.height() * 1.0F));

        builder.setView(popUpView);
        final AlertDialog alertDialog = builder.create();
        // A new dialog and view are built on every logo tap, and the close icon dismisses only the
        // instance built in this call.
        final ImageView mCarImages = (ImageView) popUpView.findViewById(R.id.imgCarImages);
        ImageView mCloseIcon = (ImageView) popUpView.findViewById(R.id.imgClose);
        Glide.with(this).load(carImage).crossFade().into(mCarImages);
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    //Success Dialog
    private void setup_titleMessageDialog() {
        // The icon callback does nothing; only the okay button acts, launching MainActivity and
        // finishing this screen.
        final PrettyDialog pdlg_success = new PrettyDialog(this)
                .setIcon(R.drawable.ic_checked_new, R.color.pdlg_color_white,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                            }
                        })
                .addButton(getString(R.string.success_dialog_okay), R.color.pdlg_color_white, R.color.color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(QuotationFormActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setTitle(getString(R.string.success_dialog_tital))
                .setTitleColor(R.color.color_black)
                .setAnimationEnabled(true)
                .setMessage(getString(R.string.success_dialog_message))
                .setMessageColor(R.color.color_grey)
                .setTypeface(Typeface.createFromAsset(getResources()
                        .getAssets(), "fonts/Montserrat-Regular.ttf"));
        pdlg_success.show();
        // Touching outside the dialog does not close it, so the user leaves the success state
        // through the okay button.
        pdlg_success.setCanceledOnTouchOutside(false);
    }
}
