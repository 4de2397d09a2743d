/*
 * Shows the models of one make. initialize reads the make's term id, name and image from the
 * intent extras keyed by AppConstant, puts the name in the toolbar and then calls getData, which
 * requests the model list for that term id. Each array element becomes a Model appended to the
 * list ModelAdapter was built over, the adapter is notified, and the progress dialog is dismissed
 * on success or on error. The back row finishes the activity.
 */
package com.veltenia.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.veltenia.R;
import com.veltenia.ui.adapter.ModelAdapter;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.model.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the models of the make passed by MakeAdapter. The toolbar shows the make's name and the
 * back row closes the screen.
 */
public class ModelActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout mLLBack;
    private TextView mTxtToolbarName;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * The list ModelAdapter was built over; getData only appends to it.
     */
    private List<Model> modelList;
    private String makeTermId, makeName, makeImage;
    /**
     * Ends with "term_id=" so that getData can append the make's id; an id of "12" gives
     * "…get_model_list&term_id=12".
     */
    private String url = Webservice.BASE_URL + "get_model_list&term_id=";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        initialize();
    }

    private void initialize() {
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerModel);

        // When the extra is absent this is null, and the request URL then ends in the text "null".
        makeTermId = getIntent().getStringExtra(AppConstant.makeTermId);
        makeName = getIntent().getStringExtra(AppConstant.makeName);
        makeImage = getIntent().getStringExtra(AppConstant.makeImage);

        // A null name leaves the title empty, since TextView shows null as empty text.
        mTxtToolbarName.setText(makeName);
        mLLBack.setOnClickListener(this);

        // The list is created before the adapter, which keeps this reference for the activity's
        // lifetime.
        modelList = new ArrayList<>();
        adapter = new ModelAdapter(getApplicationContext(), modelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // Called last, so the list, the adapter and makeTermId are ready when the request is
        // built.
        getData();
    }

    private void getData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // The term id read in initialize completes the URL here; it is not encoded, so it is sent
        // exactly as it was passed in.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url + makeTermId, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is parsed on its own, so one with a missing key is dropped alone.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Model model = new Model();
                        model.setTerm_id(jsonObject.getString("term_id"));
                        model.setName(jsonObject.getString("name"));
                        model.setImage(jsonObject.getString("image"));
                        // Reached only when term_id, name and image were all read, so an element
                        // missing any of them is skipped and logged.
                        modelList.add(model);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A single notification after the loop covers every appended row.
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The queue is new on each call and starts dispatching as soon as it is created.
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Finishing returns to the screen below in the back stack.
                finish();
                break;
        }
    }
}
