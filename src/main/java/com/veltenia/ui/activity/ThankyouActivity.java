/*
 * Displays a confirmation screen for a chosen car. initialize reads the model name, engine name
 * and image string from the launching intent's extras, loads the image with Glide, and puts the
 * two names in the labels and the car name in the toolbar title. The back control starts
 * MainActivity and finishes this screen, so going back leads to the main screen rather than to
 * whatever launched this one.
 */
package com.veltenia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.common.AppConstant;

public class ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mCarImage;
    private TextView mCarModelName, mCarEngName;
    /**
     * Filled from intent extras in initialize; each stays null if the caller did not supply its
     * extra.
     */
    private String carName = null, carEngName = null, carImage = null;
    private LinearLayout mLLBack;
    private TextView mTxtToolbarName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        initialize();
    }

    private void initialize() {

        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);

        mCarImage = (ImageView) findViewById(R.id.imgModellogo);
        mCarModelName = (TextView) findViewById(R.id.txtModelSericeName);
        mCarEngName = (TextView) findViewById(R.id.txtModelEngName);

        carName = getIntent().getStringExtra(AppConstant.carModelNameDetail);
        carEngName = getIntent().getStringExtra(AppConstant.carEngNameDetail);
        carImage = getIntent().getStringExtra(AppConstant.carImageDetails);

        Log.e("model name-=-=-=-=-=-",carName);
        Log.e("engmodelname-=-=-=-=-=-",carEngName);
        Log.e("carImage-=-=-=-=-=-",carImage);

        // Bound to the application context, so the load follows the application's lifecycle rather
        // than this activity's; crossFade animates the image in when it arrives.
        Glide
                .with(getApplicationContext())
                .load(carImage)
                .crossFade()
                .into(mCarImage);

        mCarModelName.setText(carName);
        mCarEngName.setText(carEngName);
        mTxtToolbarName.setText(carName);

        mLLBack.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                Intent intentback = new Intent(ThankyouActivity.this, MainActivity.class);
                startActivity(intentback);
                // Removes this screen from the back stack after MainActivity has been started.
                finish();
                break;

            default:
                break;
        }

    }


}
