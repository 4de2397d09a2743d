/*
 * Lists the derivatives of one model chosen on an earlier screen. The model's term id, name and
 * image arrive as intent extras, and the term id completes the request URL. getData maps each
 * element of the returned JSON array into a Directive and appends it to a list that
 * DirectiveAdapter shares through the RecyclerView, then notifies the adapter once. A VAT switch
 * writes "0" or "1" into the static AppConstant.switchStatus, recolours its two labels and rebinds
 * the rows. If the request fails, the screen instead opens QuotationFormActivity with the model
 * data.
 */
package com.veltenia.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.veltenia.R;
import com.veltenia.ui.adapter.DirectiveAdapter;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.model.Directive;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectiveListingActivity extends AppCompatActivity implements View.OnClickListener {


    private Activity activity;
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private List<Directive> directiveList;
    private ProgressDialog progressDialog;
    private LinearLayout mLLBack, llHeaderDerivative;
    private TextView mTxtToolbarName, mTxtSwitchExTax, mTxtSwitchInVat, mTxtDirectiveNotAvailable;
    private Switch mSwitchVat;
    /**
     * Filled from intent extras in initialize. modelTermNamefull becomes the toolbar title.
     */
    private String modelTermId, modelImage, modelTermName, modelTermNamefull;
    private ImageView mImgSericeHeaderlogo;
    /**
     * The URL ends in "term_id=", so appending the id completes the query: id "42" gives BASE_URL
     * + "get_recent_list&term_id=42".
     */
    private String url = Webservice.BASE_URL + "get_recent_list&term_id=";
    /**
     * Built in initialize before getData runs, which reads it when constructing the request.
     */
    String fullUrl;

    Activity getActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directive_listing);
        initialize();
    }

    private void initialize() {
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtDirectiveNotAvailable = (TextView) findViewById(R.id.txtDirectiveNotAvailable);
        llHeaderDerivative = (LinearLayout) findViewById(R.id.llHeaderDerivative);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        mSwitchVat = (Switch) findViewById(R.id.switchVat);
        mTxtSwitchInVat = (TextView) findViewById(R.id.txtInc_VatSwitch);
        mTxtSwitchExTax = (TextView) findViewById(R.id.txtExt_VatSwitch);
        mImgSericeHeaderlogo = (ImageView) findViewById(R.id.imgModelHeader);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerModelCategory);

        // The term id, name and image extras are expected from the launching screen and are
        // forwarded unchanged if the request fails.
        modelTermId = getIntent().getStringExtra(AppConstant.modelTermId);
        Log.e("modelTermId deri=-=-==-", modelTermId);

        modelTermName = getIntent().getStringExtra(AppConstant.modelName);
        modelImage = getIntent().getStringExtra(AppConstant.modelImage);
        // For a name "Alpha" the title reads "Alpha  Leasing", with two spaces, because the suffix
        // begins with two spaces.
        modelTermNamefull = modelTermName + "  Leasing";
        fullUrl = url + modelTermId;

        mTxtToolbarName.setText(modelTermNamefull);

        mLLBack.setOnClickListener(this);

        // The adapter keeps this same list instance, and getData appends to it in place. Replacing
        // the list with a new object would leave the adapter showing the old one.
        directiveList = new ArrayList<>();
        adapter = new DirectiveAdapter(getApplicationContext(), directiveList);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The fetch starts before the switch listener is attached, and the listener fires only on
        // later changes. AppConstant.switchStatus is not set when the screen opens, so it keeps
        // whatever value the static already holds.
        getData();
        mSwitchVat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                // Reads the switch itself rather than the isChecked argument, which holds the same
                // value. Checked stores "0" and darkens the including-VAT label; unchecked stores
                // "1" and darkens the excluding-tax label.
                if (mSwitchVat.isChecked()) {
                    AppConstant.switchStatus = "0";
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_grey_light));
                    // notifyDataSetChanged rebinds every visible row after the shared static
                    // changes.
                    adapter.notifyDataSetChanged();
                } else {
                    AppConstant.switchStatus = "1";
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_grey_light));
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void getData() {
        // This local dialog shadows the progressDialog field, and the callbacks close over the
        // local one.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(fullUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each array element becomes one Directive row, in server order.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Directive directive = new Directive();
                        // getInt and getString throw JSONException when a key is missing or cannot
                        // be converted. Because add is the last step, an element with a missing
                        // required key is skipped entirely.
                        directive.setId(jsonObject.getInt("id"));
                        directive.setName(jsonObject.getString("Name"));
                        directive.setImage(jsonObject.getString("Image"));
                        directive.setAvailable_special_option(jsonObject.getString("available_special_option"));
                        directive.setSpecial_option_1(jsonObject.getString("special_option_1"));
                        directive.setSpecial_back_color_1(jsonObject.getString("special_back_color_1"));
                        directive.setSpecial_text_color_1(jsonObject.getString("special_text_color_1"));
                        // Only special_option_2 is tested for presence; if it exists, its two
                        // colour keys must exist as well, or the element is skipped. When it is
                        // absent, all three fields become a single space. Option 3 below follows
                        // the same rule.
                        if (jsonObject.has("special_option_2")) {
                            directive.setSpecial_option_2(jsonObject.getString("special_option_2"));
                            directive.setSpecial_back_color_2(jsonObject.getString("special_back_color_2"));
                            directive.setSpecial_text_color_2(jsonObject.getString("special_text_color_2"));
                        } else {
                            directive.setSpecial_option_2(" ");
                            directive.setSpecial_back_color_2(" ");
                            directive.setSpecial_text_color_2(" ");
                        }
                        if (jsonObject.has("special_option_3")) {
                            directive.setSpecial_option_3(jsonObject.getString("special_option_3"));
                            directive.setSpecial_back_color_3(jsonObject.getString("special_back_color_3"));
                            directive.setSpecial_text_color_3(jsonObject.getString("special_text_color_3"));
                        } else {
                            directive.setSpecial_option_3(" ");
                            directive.setSpecial_back_color_3(" ");
                            directive.setSpecial_text_color_3(" ");
                        }
                        directive.setDerivative(jsonObject.getString("Derivative"));
                        // Each of the 24, 36 and 48 month terms carries three strings: an
                        // including-VAT label text, an including-VAT price and an excluding-VAT
                        // price.
                        directive.setPricing24Monthinc_text(jsonObject.getString("Pricing24Monthinc_text"));
                        directive.setPricing24Monthinc(jsonObject.getString("Pricing24Monthinc"));
                        directive.setPricing24Monthexc(jsonObject.getString("Pricing24Monthexc"));
                        directive.setPricing36Monthinc_text(jsonObject.getString("Pricing36Monthinc_text"));
                        directive.setPricing36Monthinc(jsonObject.getString("Pricing36Monthinc"));
                        directive.setPricing36Monthexc(jsonObject.getString("Pricing36Monthexc"));
                        directive.setPricing48Monthinc_text(jsonObject.getString("Pricing48Monthinc_text"));
                        directive.setPricing48Monthinc(jsonObject.getString("Pricing48Monthinc"));
                        directive.setPricing48Monthexc(jsonObject.getString("Pricing48Monthexc"));
                        directive.setTransmission(jsonObject.getString("transmission"));
                        directive.setDoors(jsonObject.getString("doors"));
                        directive.setFuel_type(jsonObject.getString("fuel_type"));
                        directive.setAnnual_mileage(jsonObject.getString("annual_mileage"));
                        directive.setFind_out_more_text(jsonObject.getString("find_out_more_text"));
                        directive.setFind_out_more(jsonObject.getString("find_out_more"));
                        directiveList.add(directive);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
                // The adapter is notified once, after all rows are added. An empty array leaves
                // the list empty and the RecyclerView shows no rows.
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());

                // On failure the dialog is cancelled 3000 ms later by a Handler created on the
                // main thread, while the quotation screen opens straight away.
                Runnable progressRunnable = new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                    }
                };

                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(progressRunnable, 3000);

                // Any Volley error, including a ParseError for a body that is not a JSON array,
                // sends the user to the quotation form with the model's image, name and term id.
                // This screen stays underneath it.
                Intent intent = new Intent(DirectiveListingActivity.this, QuotationFormActivity.class);
                intent.putExtra(AppConstant.carDerictiveImage, modelImage);
                intent.putExtra(AppConstant.carDerictiveName, modelTermName);
                intent.putExtra(AppConstant.modelTermId, modelTermId);
                startActivity(intent);
            }
        });
        // A new RequestQueue is created for each call to getData.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onClick(View view) {
        // Only the back control is registered with this listener, and it closes the listing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
