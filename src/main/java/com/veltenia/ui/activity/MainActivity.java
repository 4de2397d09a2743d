/*
 * Loads the list of makes from the web service once, when the screen is created, and shows it in a
 * vertical list through MakeAdapter. onCreate inflates the layout and calls initialize, which
 * binds the views, wires the menu row and the drawer items, builds the adapter over makeList and
 * only then calls getData. The response listener appends parsed makes to that same list and
 * notifies the adapter. Volley delivers the response or the error on the main thread, and the
 * progress dialog shown at the start is dismissed in both cases.
 */
package com.veltenia.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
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
import com.veltenia.ui.adapter.MakeAdapter;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.model.Make;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher screen: lists the makes loaded from the server, each tap opening its models. The
 * navigation drawer opens the contact screen and the four info pages.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private LinearLayout mLLMenu;
    private TextView mTxtToolbarName;
    private RecyclerView recyclerView;
    /**
     * Held as the base adapter type, since getData only needs notifyDataSetChanged from it.
     */
    private RecyclerView.Adapter adapter;
    /**
     * The one list instance MakeAdapter was built over; getData appends to it rather than
     * replacing it, so the adapter sees the new rows without being rebuilt.
     */
    private List<Make> makeList;
    /**
     * Fixed when the activity is constructed by appending the action name to Webservice.BASE_URL.
     */
    private String url = Webservice.BASE_URL + "get_make_list";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView because every findViewById in initialize needs the inflated
        // layout.
        initialize();
    }

    private void initialize() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mLLMenu = (LinearLayout) findViewById(R.id.ll_menu);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerMake);

        mTxtToolbarName.setText(R.string.app_name);
        // The menu row's clicks go to onClick, which opens the drawer from the start edge.
        mLLMenu.setOnClickListener(this);

        // The list must exist before the adapter is built, because the adapter is handed this
        // reference and later changes only show up through it.
        makeList = new ArrayList<>();
        adapter = new MakeAdapter(getApplicationContext(), makeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // Each known item id starts its own screen; an id matching no case starts nothing, but the
        // drawer is still closed.
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_contact_us:
                        startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
                        break;
                    case R.id.nav_terms_condition:
                        startActivity(new Intent(MainActivity.this, TermAndConditionActivity.class));
                        break;
                    case R.id.nav_commission_disclosure:
                        startActivity(new Intent(MainActivity.this, CommissionDisclosureActivity.class));
                        break;
                    case R.id.nav_complaints_procedure:
                        startActivity(new Intent(MainActivity.this, ComplaintsProcedureActivity.class));
                        break;
                    case R.id.nav_treating_customers_fairly:
                        startActivity(new Intent(MainActivity.this, TreatingCustomerFairlyActivity.class));
                        break;
                }
                // Closed in every case, so the drawer is not still open when the user returns from
                // the started screen.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // Returning true tells NavigationView that the item was handled, so it is shown as
                // selected.
                return true;
            }
        });

        // Called last, so the views, the list and the adapter the response needs already exist.
        getData();
    }

    private void getData() {
        // Built with the activity rather than the application context, because a dialog needs an
        // activity window to attach to.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // A GET for a JSON array; a body that does not parse as an array goes to the error
        // listener, not to onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element is parsed on its own, so one with a missing key is dropped alone.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Make make = new Make();
                        // getString throws JSONException when the key is absent and turns
                        // non-string values into text, so a numeric term_id of 12 is stored as
                        // "12".
                        make.setTerm_id(jsonObject.getString("term_id"));
                        make.setName(jsonObject.getString("name"));
                        make.setImage(jsonObject.getString("image"));
                        // Added only after all three keys have been read, so a partly filled Make
                        // never reaches the list.
                        makeList.add(make);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // One notification for the whole batch; an empty array leaves the list empty and
                // still dismisses the dialog.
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
        // Creates a new queue for this request and starts it; adding the request starts dispatch
        // in the background.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public void onClick(View view) {
        // Only the menu row is handled here; any other view given this listener does nothing.
        switch (view.getId()) {
            case R.id.ll_menu:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }
}
