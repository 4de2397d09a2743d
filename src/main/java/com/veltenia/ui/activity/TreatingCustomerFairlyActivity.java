/*
 * Fetches the treating-customers-fairly text from the web service and renders it as HTML in a
 * WebView. initialize wires the back control, sets the toolbar title and calls getData. getData
 * shows a progress dialog, queues a single Volley JSON array request, and dismisses the dialog in
 * whichever callback fires. On success the "content" string of the first array element is prefixed
 * with a white font tag and loaded over a black WebView background; on a network error a short
 * toast is shown instead.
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

public class TreatingCustomerFairlyActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = TreatingCustomerFairlyActivity.class.getSimpleName();
    private LinearLayout mLLBack;
    private TextView mTxtToolbarName;
    WebView webView;
    String terms_string;

    /**
     * Server path for this page; only this endpoint and the toolbar title set this screen apart
     * from the terms screen, which uses the same layout and flow.
     */
    private String url = Webservice.BASE_URL + "treating_customers_fairly";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_procedure);
        initialize();
    }

    private void initialize() {

        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        // tv_terms is the WebView inside the shared complaints procedure layout; the cast throws
        // ClassCastException if that id belongs to another view type.
        webView = (WebView)findViewById(R.id.tv_terms);

        mLLBack.setOnClickListener(this);
        mTxtToolbarName.setText(R.string.nav_item_treating_customers_fairly);

        getData();
    }

    private void getData() {

        final  ProgressDialog progressDialog = new ProgressDialog(TreatingCustomerFairlyActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Dismissed before parsing so the dialog closes even if parsing fails; the
                        // second dismiss in the catch then acts on a dialog that is already
                        // closed.
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = response.getJSONObject(0);

                            terms_string = jsonObject.getString("content");
                            terms_string = "<font color='white'>"+terms_string;

                            // Sets a black page background, which the white font colour depends on
                            // for contrast.
                            webView.setBackgroundColor(getResources().getColor(R.color.black));

                            webView.loadDataWithBaseURL(null, terms_string, "text/html", "UTF-8", null);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers both callbacks on the main thread, so the dialog and toast can
                // be touched here directly.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(),"slow or no internate connection",Toast.LENGTH_SHORT).show();

            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }
}
