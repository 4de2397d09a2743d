/*
 * Shows a commission disclosure page fetched from the web service. On creation the screen wires
 * its back control and sets the toolbar title. It then requests a JSON array and renders the
 * "content" string of the first element as HTML in a WebView. A progress dialog covers the request
 * and is dismissed on success, on a parse failure, or on a network error; a network error also
 * shows a short toast.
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

public class CommissionDisclosureActivity extends AppCompatActivity implements View.OnClickListener {
    private static String TAG = CommissionDisclosureActivity.class.getSimpleName();

    private LinearLayout mLLBack;
    private TextView mTxtToolbarName;
    WebView webView;
    /**
     * The endpoint is fixed when the activity is constructed, by appending the path to
     * Webservice.BASE_URL, and no query parameters are added.
     */
    private String url = Webservice.BASE_URL + "commission_disclosure";
    /**
     * Written only inside the response callback, and holds the HTML most recently passed to the
     * WebView.
     */
    String terms_string;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_complaints_procedure layout, so that layout must contain ll_back,
        // toolbar_header and tv_terms; otherwise findViewById returns null and initialize fails on
        // the first call made through it.
        setContentView(R.layout.activity_complaints_procedure);
        initialize();
    }

    private void initialize() {
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        webView = (WebView) findViewById(R.id.tv_terms);

        mLLBack.setOnClickListener(this);

        mTxtToolbarName.setText(R.string.nav_item_commission_disclosure);

        // The fetch runs once each time the activity is created, so every new instance requests
        // the page again.
        getData();
    }

    private void getData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // The URL-only JsonArrayRequest constructor issues a GET, and Volley delivers both
        // callbacks on the main thread, which is why they may touch views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();
                        try {
                            // Only index 0 is read. An empty array makes getJSONObject throw
                            // JSONException, which the catch below handles, and the WebView stays
                            // blank.
                            JSONObject jsonObject = response.getJSONObject(0);
                            terms_string = jsonObject.getString("content");
                            // The font tag goes before the server HTML so that body text renders
                            // white on the black background set on the next line.
                            terms_string = "<font color='white'>" + terms_string;

                            webView.setBackgroundColor(getResources().getColor(R.color.black));
                            // With a null base URL, Android loads the data against about:blank, so
                            // relative links or images in the content have no server to resolve
                            // against.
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
        // Each call builds its own RequestQueue instead of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonArrayRequest);

    }

    @Override
    public void onClick(View view) {
        // The back control is the only view registered, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


}
