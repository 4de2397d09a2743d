/*
 * Shows the complaints procedure page, using the same flow as the commission disclosure screen but
 * a different endpoint and title. initialize binds the back control, title and WebView, then
 * getData GETs a JSON array. The "content" field of element 0 is shown as white-on-black HTML. A
 * progress dialog spans the request, and a network failure ends with a short toast.
 */
package com.veltenia.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.veltenia.R;
import com.veltenia.ui.common.Webservice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsProcedureActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = ComplaintsProcedureActivity.class.getSimpleName();

    private LinearLayout mLLBack;
    private TextView mTxtToolbarName;
    WebView webView;
    /**
     * The path is appended to Webservice.BASE_URL once, when the field is initialised, and the URL
     * carries no parameters.
     */
    private String url = Webservice.BASE_URL + "complaints_procedure";
    /**
     * Assigned only in the success callback, and holds the HTML handed to the WebView.
     */
    String terms_string;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up in initialize (ll_back, toolbar_header, tv_terms) must exist in this
        // layout, or the first method called on a missing one throws.
        setContentView(R.layout.activity_complaints_procedure);
        initialize();
    }

    private void initialize() {
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        webView = (WebView) findViewById(R.id.tv_terms);

        mLLBack.setOnClickListener(this);

        mTxtToolbarName.setText(R.string.nav_item_complaints_procedure);

        // Called on every onCreate, so each new instance of the screen fetches the text again.
        getData();
    }

    private void getData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // A GET request, and Volley runs both listeners on the main thread, so view updates inside
        // them are allowed.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // Only the first array element is used. An empty array throws
                            // JSONException into the catch below and leaves the WebView empty.
                            JSONObject jsonObject = response.getJSONObject(0);
                            terms_string = jsonObject.getString("content");
                            // The prepended font tag makes the text readable against the black
                            // background applied on the next line.
                            terms_string = "<font color='white'>" + terms_string;

                            webView.setBackgroundColor(getResources().getColor(R.color.black));
                            // A null base URL loads the page as about:blank, so relative resource
                            // paths in the content do not resolve to the server.
                            webView.loadDataWithBaseURL(null, terms_string, "text/html", "UTF-8", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();

            }
        });
        // A fresh RequestQueue is created for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonArrayRequest);

    }

    @Override
    public void onClick(View view) {
        // Only the back control is registered with this listener; tapping it ends the activity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


}
