/*
 * Shows a lease price estimate for one car and collects either a new-lease enquiry or a used-car
 * enquiry about it. initialize reads the launch extras, binds the views, fills the spinners and
 * calls getData, whose response feeds setData, which then calls incVatCalculate or exVatCalculate.
 * Those two read the static selection codes in AppConstant (initialPaymentMonth,
 * contractLenghtMonth, switchStatus), which onClick and the VAT switch change, and they write the
 * visible prices plus the price1, price and contractmonth fields. Each submit button validates one
 * form and posts it with those price fields through the activity's queue, opening ThankyouActivity
 * on success.
 */
package com.veltenia.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.veltenia.R;
import com.veltenia.ui.common.AppConstant;
import com.veltenia.ui.common.Webservice;
import com.veltenia.ui.model.Details;
import com.veltenia.ui.utils.AppLog;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles the initial payment and contract length labels, the back row, the car
 * image, the name label and both submit buttons, because each of those views registers this
 * activity as its click listener in initialize.
 */
public class CarPaymentEstimateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Price outputs written by incVatCalculate and exVatCalculate: the headline monthly price with
     * its VAT wording, the bare monthly value, the initial total and the contract length label.
     * The two VatLab views show the VAT wording next to a price, or an empty string when the price
     * is TBC. mTxtAnualMilageFinal gets its styled text in setData.
     */
    private TextView mTxtTopFinalMonthPrice, mTxtValTotalRental, mTxtValMonthlyPrice, mTxtAnualMilageFinal, mTxtTotalMonthContract, mTxtVatLabInitialRental, mTxtValLabMonthlyRental;
    private TextView mTxtSericeName, mTxtDerivativType, mTxtSpecialOption, mTxtSpecialOptionTwo, mTxtSpecialOptionThree;
    private ImageView mCarImages;
    private RelativeLayout relativeLayout;
    private Switch mSwitchVat;
    /**
     * mSpnInitialPaymentNew belongs to the new-lease form, and the mSpnUsedCar and mSpnCarUsed
     * spinners belong to the used-car form; their selected items are read only when the matching
     * submit button is pressed.
     */
    private Spinner mSpnInitialPayment, mSpnContractLenght, mSpnInitialPaymentNew, mSpnUsedCarFuelType, mSpnUsedCarGearBox, mSpnUsedCarLeaseType, mSpnCarUsedLeaseDurationRequired, mSpnCarUsedAnticipatedAnnualMileage;
    ArrayAdapter<String> adapter;
    /**
     * Tappable selection labels, one per initial payment count (1, 3, 6, 9 and 12 months); onClick
     * gives the tapped one the primary background and white text and stores its code in
     * AppConstant.initialPaymentMonth.
     */
    private TextView mTxt1MonthLable, mTxt3MonthLable, mTxt6MonthLable, mTxt9MonthLable, mTxt12MonthLable;
    /**
     * The 24, 36 and 48 month labels work the same way for AppConstant.contractLenghtMonth; the
     * two Switch labels are recoloured black or light grey to show which VAT mode is active.
     */
    private TextView mTxt24MonthLable, mTxt36MonthLable, mTxt48MonthLable, mTxtToolbarName, mTxtSwitchInVat, mTxtSwitchExTax;
    private LinearLayout mLLBack;
    private ImageView mImgCar;
    private TextInputEditText mEdtFullName, mEdtPhoneNo, mEdtEmailAddress, mEdtFullCompanyName, mEdtHowMuchDepositDown, mEdtFullMaintenanceCover, mEdtPleaseAdviseOfAnyCost, mEdtPincode;
    private TextInputEditText mEdtUsedCarFullName, mEdtUsedCarPhoneNo, mEdtUsedCarEmailAddress, mEdtUsedCarYourPostCode, mEdtUsedCarDistancetoYorPerfectCar, mEdtUsedCarMakeModel, mEdtUsedCarImportantColor, mEdtUsedCarDepositAvailable, mEdtUsedCarMonthlyBudget;
    private CheckBox mCheBoxUsedCarDrivingLicense, mCheBoxUsedCarCreditStatus;
    private Spinner mSpnContractType, mSpnYourBusinessIsa, mSpnHowSoodDoYouNeedVehicle, mSpnContactDurationRequired, mSpnAnticipatedAnnualMileage;
    private LinearLayout mLlYourbusinessisa, mLlContractSelectPersonal, mLlUsedPinCode;
    /**
     * Radio groups of both forms. Their checked buttons are looked up again at submit time, and a
     * group with nothing checked reports -1 from getCheckedRadioButtonId, which the validators
     * treat as a missing answer.
     */
    private RadioGroup mRgCarAllownce, mRgAreyouSoleTraderorDirecter, mRgWouldYouLikeYourLeaseToIncluedServicingMain, mRgUsedVehicle, mRgRegularReceiveMailing, mRgUsedCarReceivingRegularMailing;
    private RadioButton mRadBtnCarAllownce, mRadBtnAreyouSoleTraderorDirecter, mRadBtnWouldYouLikeYourLeaseToIncluedServicingMain, mRadBtnUsedVehical, mRadBtnRegularReceiveMailing, mRadBtnCarUsedRegularReceivingMailing;
    private RadioButton mRadioButtonVehicalUsedYes, mRadioButtonVehicalUsedNo;

    private Button mBtnEnquiryFormSubmit, mBtnUsedCarLeaseFormSubmit;

    /**
     * Circle badges drawn behind the up to three special-option labels; each outline path model is
     * recoloured with the background colour extra of its option in initialize.
     */
    VectorMasterView circleDetailsVector, circleDetailsVectorTwo, circleDetailsVectorThree;
    PathModel outline, outlineTwo, outlineThree;
    /**
     * Annual mileage text with part of it styled in setData; built from replaceString, not from
     * the Details argument.
     */
    SpannableString mileageSpan;

    Activity getActivity;
    RequestQueue queue;
    Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Launch extras read in initialize: the display name, the engine or subtitle text, the first
     * special option text, the term id that ends fullUrl, and the yes/no flag that decides whether
     * any special-option badge is shown.
     */
    private String derivativTermName, derivativEngName, derivativSpecialOption, derivativTermId, availableSpecialOption;
    private String specialOptionOne, specialOptionTextColorOne, specialOptionBackColorOne;
    private String specialOptionTwo, specialOptionTextColorTwo, specialOptionBackColorTwo;
    private String specialOptionThree, specialOptionTextColorThree, specialOptionBackColorThree;
    /**
     * switchStatusDer is the VAT extra: "0" means prices start with VAT included, any other value
     * means they start without it.
     */
    private String switchStatusDer, derivativTermNamefull;
    /**
     * Prefix of the price-table address; initialize appends the term id extra to it to form
     * fullUrl.
     */
    private String url = Webservice.BASE_URL + "get_recent_single_list&term_id=";
    private LinearLayoutManager linearLayoutManager;
    private TextView mTxtName;
    /**
     * detailsList gathers every parsed element of the price response, but only the field details,
     * which holds the last parsed element, drives the screen, the car image dialog and both
     * calculate methods.
     */
    private List<Details> detailsList;
    /**
     * Created up front so details is never null before the price response arrives.
     */
    private Details details = new Details();
    String fullUrl;
    /**
     * Endpoint for the new-lease enquiry; carUsedFormApiUrl below is the endpoint for the used-car
     * enquiry.
     */
    private String formUrl = Webservice.BASE_URL + "submit_gform";
    private String carUsedFormApiUrl = Webservice.BASE_URL + "submit_used_car_lease_enquiry_form";
    private Context context;
    /**
     * incVatlable follows prices that include 20% VAT and exVatlable follows prices without it;
     * each is also shown alone in the two VatLab label views.
     */
    String incVat = "inc Vat", incVatlable = "Inc Vat", exVatlable = "+Vat";
    /**
     * Image address of the loaded car, passed on to ThankyouActivity after a successful
     * submission.
     */
    String imgSendCar;
    /**
     * Set by the calculate methods: price1 holds the formatted monthly price with its VAT wording
     * and price holds the initial total with its VAT wording, both "TBC" when the chosen rental is
     * empty. Both are posted with either form.
     */
    String price1 = null, price = null;
    /**
     * Contract length label chosen by the last calculation, posted as contract_length.
     */
    String contractmonth = null;
    /**
     * anualMileasgeget holds the raw annual_mileage value and replaceString the same text with
     * every "Rate" turned into "Payments"; setData styles replaceString.
     */
    String anualMileasgeget = null, replaceString = null;
    private String TAG = CarPaymentEstimateActivity.class.getSimpleName();
    String strInititalPayment, strContractLenght;
    /**
     * Containers of the two enquiry forms; initialize makes exactly one of them visible, based on
     * the first special option text.
     */
    RelativeLayout mRlLeaseEnquiryorm, mRlUsedCarLeaseEnquiryForm;
    //lease enquiry form values
    private String contractType = null, contractTypePos = null, yourBusinessis = null, carAllowance = null, soleTrader = null, leaseServiceing = null, usedVehical = null, regularReceivingMail = null;
    /**
     * Filled by validateAndSave from the lease form spinners; each Pos companion keeps the
     * selected item id, which an ArrayAdapter reports as the item's position.
     */
    private String howSoonDoYouNeedVehicle, howSoonDoYouNeedVehiclePos, contactDurationRequired, contactDurationRequiredPos;
    private String anticipatedAnnualMileage, anticipatedAnnualMileagePos, initialPaymentNew, initialPaymentNewPos;
    //used car lease enquiry form values
    private String carUsedFuelType = null, carUsedFuelTypePos = null, carUsedGearBox = null, carUsedGearBoxPos = null;
    /**
     * Filled by validateAndSaveCarUsed from the used-car spinners and radio group just before
     * carUsedFormSubmit reads them.
     */
    private String carUsedLeaseType = null, carUsedLeaseTypePos = null, carUsedLeaseDurationRequired = null, carUsedLeaseDurationRequiredPos = null;
    private String carUsedAnticipatedAnnualMileage = null, carUsedAnticipatedAnnualMileagePos = null, carUsedRegularReceivingMail = null;
    /**
     * initialize must run after setContentView, because every findViewById call in it needs the
     * inflated layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpayment_estimate);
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

    /**
     * Runs once from onCreate. Views are bound before the extras are applied to them, and getData
     * is started before the interim VAT listener is attached; that order is harmless because
     * Volley delivers the response on the main thread, so it cannot arrive until this method has
     * returned.
     */
    private void initialize() {

        // The activity itself serves as the queue's context and as the tag on both form requests,
        // which lets onDestroy cancel them.
        activity = this;
        // One queue per screen, used by both form submissions; onDestroy stops it.
        queue = Volley.newRequestQueue(activity);
        // Tapping the name label opens the fuel type list dialog in onClick.
        mTxtName = (TextView) findViewById(R.id.txtName);
        mTxtName.setOnClickListener(this);
        circleDetailsVector = (VectorMasterView) findViewById(R.id.circleDetailVector);
        circleDetailsVectorTwo = (VectorMasterView) findViewById(R.id.circleDetailVectorTwo);
        circleDetailsVectorThree = (VectorMasterView) findViewById(R.id.circleDetailVectorThree);
        relativeLayout = (RelativeLayout) findViewById(R.id.rlCarPayment);
        mRlLeaseEnquiryorm = (RelativeLayout) findViewById(R.id.rlLeaseEnquiryorm);
        mRlUsedCarLeaseEnquiryForm = (RelativeLayout) findViewById(R.id.rlUsedCarLeaseEnquiryForm);
        mLLBack = (LinearLayout) findViewById(R.id.ll_back);
        mImgCar = (ImageView) findViewById(R.id.imgModellogo);
        mSwitchVat = (Switch) findViewById(R.id.switchVat);

        // These two spinners are only bound here; the new-lease form reads its initial payment
        // from mSpnInitialPaymentNew.
        mSpnInitialPayment = (Spinner) findViewById(R.id.spnIntialPayment);
        mSpnContractLenght = (Spinner) findViewById(R.id.spnContractduration);

        mSpnInitialPaymentNew = (Spinner) findViewById(R.id.spnInitialPayment);

        //initial payment month
        mTxt1MonthLable = (TextView) findViewById(R.id.txtIncMonthFirst);
        mTxt3MonthLable = (TextView) findViewById(R.id.txtIncMonthThird);
        mTxt6MonthLable = (TextView) findViewById(R.id.txtIncMonthSix);
        mTxt9MonthLable = (TextView) findViewById(R.id.txtIncMonthNine);
        mTxt12MonthLable = (TextView) findViewById(R.id.txtIncMonthTwelve);
        //contract duration month
        mTxt24MonthLable = (TextView) findViewById(R.id.txtContractDura24month);
        mTxt36MonthLable = (TextView) findViewById(R.id.txtContractDura36Month);
        mTxt48MonthLable = (TextView) findViewById(R.id.txtContractDura48month);

        // Every selection label routes to onClick, where its view id picks the code to store.
        mTxt1MonthLable.setOnClickListener(this);
        mTxt3MonthLable.setOnClickListener(this);
        mTxt6MonthLable.setOnClickListener(this);
        mTxt9MonthLable.setOnClickListener(this);
        mTxt12MonthLable.setOnClickListener(this);
        mTxt24MonthLable.setOnClickListener(this);
        mTxt36MonthLable.setOnClickListener(this);
        mTxt48MonthLable.setOnClickListener(this);
        //toolbar name
        mTxtToolbarName = (TextView) findViewById(R.id.toolbar_header);
        // Switch labels coloured by the VAT switch listeners to mark the active mode.
        mTxtSwitchInVat = (TextView) findViewById(R.id.txtInc_VatSwitch);
        mTxtSwitchExTax = (TextView) findViewById(R.id.txtExt_VatSwitch);
        //textView
        mTxtSericeName = (TextView) findViewById(R.id.txtModelSericeName);
        mTxtDerivativType = (TextView) findViewById(R.id.txtModelEngName);
        mTxtSpecialOption = (TextView) findViewById(R.id.txtSpecialOption);
        mTxtSpecialOptionTwo = (TextView) findViewById(R.id.txtSpecialOptionTwo);
        mTxtSpecialOptionThree = (TextView) findViewById(R.id.txtSpecialOptionThree);
        //TextView
        mTxtTopFinalMonthPrice = (TextView) findViewById(R.id.txtFinalPrice);
        mTxtValTotalRental = (TextView) findViewById(R.id.txtValTotalRental);
        mTxtValMonthlyPrice = (TextView) findViewById(R.id.txtvalMonthlyPrice);
        mTxtAnualMilageFinal = (TextView) findViewById(R.id.txtValAnualMileage);
        mTxtTotalMonthContract = (TextView) findViewById(R.id.txtValTotalMonth);
        mTxtVatLabInitialRental = (TextView) findViewById(R.id.txtVatLabInitialRental);
        mTxtValLabMonthlyRental = (TextView) findViewById(R.id.txtVatLblMonthlyRental);
        //spinner
        mLlYourbusinessisa = (LinearLayout) findViewById(R.id.llYourbusinessisa);
        mLlContractSelectPersonal = (LinearLayout) findViewById(R.id.llContractSelectPersonal);
        mLlUsedPinCode = (LinearLayout) findViewById(R.id.llUsedPinCode);
        mSpnContractType = (Spinner) findViewById(R.id.spnContractType);
        mSpnYourBusinessIsa = (Spinner) findViewById(R.id.spnYourBusinessIsa);
        mSpnHowSoodDoYouNeedVehicle = (Spinner) findViewById(R.id.spnHowSoodDoYouNeedVehicle);
        mSpnContactDurationRequired = (Spinner) findViewById(R.id.spnContactDurationRequired);
        mSpnAnticipatedAnnualMileage = (Spinner) findViewById(R.id.spnAnticipatedAnnualMileage);

        //find radiobtn grp
        mRgCarAllownce = (RadioGroup) findViewById(R.id.rg_CarAllownce);
        mRgAreyouSoleTraderorDirecter = (RadioGroup) findViewById(R.id.rg_AreyouSoleTraderorDirecter);
        mRgUsedVehicle = (RadioGroup) findViewById(R.id.rg_usedVehicle);
        mRgRegularReceiveMailing = (RadioGroup) findViewById(R.id.rg_RegularReceiveMailing);
        mRgWouldYouLikeYourLeaseToIncluedServicingMain = (RadioGroup) findViewById(R.id.rg_WouldYouLikeYourLeaseToIncluedServicingMain);

        //edittext
        mEdtFullName = (TextInputEditText) findViewById(R.id.edtFullName);
        mEdtPhoneNo = (TextInputEditText) findViewById(R.id.edtPhoneNo);
        mEdtEmailAddress = (TextInputEditText) findViewById(R.id.edtEmailAddress);
        mEdtFullCompanyName = (TextInputEditText) findViewById(R.id.edtFullCompanyName);
        mEdtHowMuchDepositDown = (TextInputEditText) findViewById(R.id.edtHowMuchDepositDown);
        mEdtFullMaintenanceCover = (TextInputEditText) findViewById(R.id.edtFullMaintenanceCover);
        mEdtPleaseAdviseOfAnyCost = (TextInputEditText) findViewById(R.id.edtPleaseAdviseOfAnyCost);
        mEdtPincode = (TextInputEditText) findViewById(R.id.edtPincode);

        //currently checked radio buttons
        mRadBtnCarAllownce = (RadioButton) findViewById(mRgCarAllownce.getCheckedRadioButtonId());
        // These lookups run before the user has touched the form, and findViewById(-1) returns
        // null for a group with nothing checked. The validators look each button up again at
        // submit time, so the posted answers come from those later lookups.
        mRadBtnAreyouSoleTraderorDirecter = (RadioButton) findViewById(mRgAreyouSoleTraderorDirecter.getCheckedRadioButtonId());
        mRadBtnUsedVehical = (RadioButton) findViewById(mRgUsedVehicle.getCheckedRadioButtonId());
        //set on click listener
        mImgCar.setOnClickListener(this);
        mBtnEnquiryFormSubmit = (Button) findViewById(R.id.btnEnquiryFormSubmit);
        mBtnEnquiryFormSubmit.setOnClickListener(this);


        //used car lease enquiry form
        mEdtUsedCarFullName = (TextInputEditText) findViewById(R.id.edtUsedCarFullName);
        mEdtUsedCarPhoneNo = (TextInputEditText) findViewById(R.id.edtUsedCarPhoneNo);
        mEdtUsedCarEmailAddress = (TextInputEditText) findViewById(R.id.edtUsedCarEmailAddress);
        mEdtUsedCarYourPostCode = (TextInputEditText) findViewById(R.id.edtUsedCarPostcode);
        mEdtUsedCarDistancetoYorPerfectCar = (TextInputEditText) findViewById(R.id.edtUsedCarUsedCarDistanceToYourPerfrctCar);
        mEdtUsedCarMakeModel = (TextInputEditText) findViewById(R.id.edtUsedCarUsedCarMakeModelEtc);
        mEdtUsedCarImportantColor = (TextInputEditText) findViewById(R.id.edtUsedCarColorIfImportant);
        mEdtUsedCarDepositAvailable = (TextInputEditText) findViewById(R.id.edtUsedCarUsedDepositAvailable);
        mEdtUsedCarMonthlyBudget = (TextInputEditText) findViewById(R.id.edtUsedCarMonthlyBudget);
        //spinner
        mSpnUsedCarFuelType = (Spinner) findViewById(R.id.spnCarUsedFuelType);
        mSpnUsedCarGearBox = (Spinner) findViewById(R.id.spnCarUsedGearbox);
        mSpnUsedCarLeaseType = (Spinner) findViewById(R.id.spnCarUsedTypeOfLeaseRrequired);
        mSpnCarUsedLeaseDurationRequired = (Spinner) findViewById(R.id.spnCarUsedLeaseDurationRequired);
        mSpnCarUsedAnticipatedAnnualMileage = (Spinner) findViewById(R.id.spnCarUsedAnticipatedAnnualMileage);
        //check box
        mCheBoxUsedCarDrivingLicense = (CheckBox) findViewById(R.id.chkboxCarUsedValidLicense);
        mCheBoxUsedCarCreditStatus = (CheckBox) findViewById(R.id.chkboxCarUsedValidCreditStatus);
        //find radiobtn grp
        mRgUsedCarReceivingRegularMailing = (RadioGroup) findViewById(R.id.rg_CarUsedRegularReceiveMailing);
        // Same early lookup for the used-car mailing group; validateAndSaveCarUsed repeats it when
        // the form is submitted.
        mRadBtnCarUsedRegularReceivingMailing = (RadioButton) findViewById(mRgUsedCarReceivingRegularMailing.getCheckedRadioButtonId());

        mBtnUsedCarLeaseFormSubmit = (Button) findViewById(R.id.btnUsedCarLeaseFormSubmit);
        mBtnUsedCarLeaseFormSubmit.setOnClickListener(this);

        //read the extras of the launching intent
        derivativTermId = getIntent().getStringExtra(AppConstant.derivativTermId);
        Log.d("derivativTermId******", String.valueOf(derivativTermId));

        derivativTermName = getIntent().getStringExtra(AppConstant.derivativName);
        derivativEngName = getIntent().getStringExtra(AppConstant.derivativEngName);
        // derivativSpecialOption and specialOptionOne read the same extra key, so the choice of
        // form further down follows the first special option text.
        derivativSpecialOption = getIntent().getStringExtra(AppConstant.derivativSpecialOptionOne);
        availableSpecialOption = getIntent().getStringExtra(AppConstant.derivativAvailableSpecialOption);
        //special option one
        specialOptionOne = getIntent().getStringExtra(AppConstant.derivativSpecialOptionOne);
        // Colour extras are parsed with Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for anything it cannot read.
        specialOptionTextColorOne = getIntent().getStringExtra(AppConstant.derivativTextColorOne);
        specialOptionBackColorOne = getIntent().getStringExtra(AppConstant.derivativBackColorOne);
        //special option two
        specialOptionTwo = getIntent().getStringExtra(AppConstant.derivativSpecialOptionTwo);
        specialOptionTextColorTwo = getIntent().getStringExtra(AppConstant.derivativTextColorTwo);
        specialOptionBackColorTwo = getIntent().getStringExtra(AppConstant.derivativBackColorTwo);
        AppLog.e(" special option two-=-=-=", specialOptionBackColorTwo);
        //special option three
        specialOptionThree = getIntent().getStringExtra(AppConstant.derivativSpecialOptionThree);
        specialOptionTextColorThree = getIntent().getStringExtra(AppConstant.derivativTextColorThree);
        specialOptionBackColorThree = getIntent().getStringExtra(AppConstant.derivativBackColorThree);
        //set special options

        if (availableSpecialOption.equalsIgnoreCase("yes")) {

            if (specialOptionOne.equalsIgnoreCase("null")) {
                mTxtSpecialOption.setVisibility(View.GONE);
                circleDetailsVector.setVisibility(View.GONE);
            } else {
                mTxtSpecialOption.setVisibility(View.VISIBLE);
                circleDetailsVector.setVisibility(View.VISIBLE);
                mTxtSpecialOption.setText(specialOptionOne);
                // Colour failures are caught per option: an unreadable colour string leaves the
                // badge and text in their layout colours while the option text still shows. The
                // background colour is parsed first, so a bad background also skips the text
                // colour.
                outline = circleDetailsVector.getPathModelByName("outline");
                try {
                    outline.setFillColor(Color.parseColor(specialOptionBackColorOne));
                    mTxtSpecialOption.setTextColor(Color.parseColor(specialOptionTextColorOne));
                } catch (Exception e) {
                    AppLog.e("specialoptiontwo exception-=-=", e.getMessage());
                }
            }

            if (specialOptionTwo.equalsIgnoreCase("null") || specialOptionTwo.equalsIgnoreCase(" ")) {
                mTxtSpecialOptionTwo.setVisibility(View.GONE);
                circleDetailsVectorTwo.setVisibility(View.GONE);
            } else {
                mTxtSpecialOptionTwo.setVisibility(View.VISIBLE);
                circleDetailsVectorTwo.setVisibility(View.VISIBLE);
                mTxtSpecialOptionTwo.setText(specialOptionTwo);
                // Each vector names its path differently ("outline", "outlineTwo",
                // "outlineThree"), so the lookup name must match the drawable used by that view.
                outlineTwo = circleDetailsVectorTwo.getPathModelByName("outlineTwo");
                try {
                    outlineTwo.setFillColor(Color.parseColor(specialOptionBackColorTwo));
                    mTxtSpecialOptionTwo.setTextColor(Color.parseColor(specialOptionTextColorTwo));
                } catch (Exception e) {
                    AppLog.e("specialoptiontwo exception-=-=", e.getMessage());
                }
            }

            if (specialOptionThree.equalsIgnoreCase("null") || specialOptionThree.equalsIgnoreCase(" ")) {
                mTxtSpecialOptionThree.setVisibility(View.GONE);
                circleDetailsVectorThree.setVisibility(View.GONE);
            } else {
                mTxtSpecialOptionThree.setVisibility(View.VISIBLE);
                circleDetailsVectorThree.setVisibility(View.VISIBLE);
                mTxtSpecialOptionThree.setText(specialOptionThree);
                // Same handling as option two; a failure here only logs and leaves the third badge
                // in its layout colours.
                outlineThree = circleDetailsVectorThree.getPathModelByName("outlineThree");
                try {
                    outlineThree.setFillColor(Color.parseColor(specialOptionBackColorThree));
                    mTxtSpecialOptionThree.setTextColor(Color.parseColor(specialOptionTextColorThree));
                } catch (Exception e) {
                    AppLog.e("specialoption three exception-=-=", e.getMessage());
                }
            }
        } else {
            // When the flag is anything but "yes", all three labels and their badges are hidden,
            // whatever the option texts hold.
            mTxtSpecialOption.setVisibility(View.GONE);
            circleDetailsVector.setVisibility(View.GONE);
            mTxtSpecialOptionTwo.setVisibility(View.GONE);
            circleDetailsVectorTwo.setVisibility(View.GONE);
            mTxtSpecialOptionThree.setVisibility(View.GONE);
            circleDetailsVectorThree.setVisibility(View.GONE);
        }
        //quality used car form show
        if (derivativSpecialOption.equalsIgnoreCase("Quality Used Car")) {
            mRlUsedCarLeaseEnquiryForm.setVisibility(View.VISIBLE);
            mRlLeaseEnquiryorm.setVisibility(View.GONE);
        } else {
            mRlUsedCarLeaseEnquiryForm.setVisibility(View.GONE);
            mRlLeaseEnquiryorm.setVisibility(View.VISIBLE);
        }


        //vat switch state
        switchStatusDer = getIntent().getStringExtra(AppConstant.switchSts);
        // Extra "0" checks the switch and stores switchStatus "0" (prices with VAT); any other
        // value unchecks it and stores "1". No switch listener is attached yet, so setChecked here
        // only moves the switch. setData reads the same extra again after loading.
        if (switchStatusDer.equalsIgnoreCase("0")) {
            mSwitchVat.setChecked(true);
            AppConstant.switchStatus = "0";
        } else {
            mSwitchVat.setChecked(false);
            AppConstant.switchStatus = "1";
        }

        Log.d("deriSwitchsts******", switchStatusDer);
        Log.d("derivativTermName******", derivativTermName.toString());
        // For a term id of "57" this gives BASE_URL followed by
        // "get_recent_single_list&term_id=57".
        fullUrl = url + derivativTermId;
        mTxtToolbarName.setText(derivativTermName);
        mTxtSericeName.setText(derivativTermName);
        mTxtDerivativType.setText(derivativEngName);
        mLLBack.setOnClickListener(this);
        // Started empty here and filled only by the price response in getData.
        detailsList = new ArrayList<>();


        // Attached before the adapter is set at the contract type spinner, so the listener is in
        // place when the spinner reports its first selection.
        mSpnContractType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Until submit, contractType holds the position as a string; validateAndSave later
                // replaces it with the selected item text before posting.
                contractType = String.valueOf(position);
                Log.e("strContLenSpnUn-=-=-=", AppConstant.contractLenghtMonth);
                Log.e("strContTypeAdpter-=-=-=", contractType);
                // Position 0 shows the business section and hides the personal one; any other
                // position does the reverse. validateAndSave applies the same rule to
                // contractTypePos when deciding whether to send the business type.
                if (contractType.equalsIgnoreCase("0")) {

                    mLlYourbusinessisa.setVisibility(View.VISIBLE);
                    mLlContractSelectPersonal.setVisibility(View.GONE);
                } else {
                    mLlContractSelectPersonal.setVisibility(View.VISIBLE);
                    mLlYourbusinessisa.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each spinner gets an ArrayAdapter over a string-array resource, with one item layout for
        // both the closed view and the dropdown. ArrayAdapter ids equal positions, so
        // getSelectedItemId later yields the index of the chosen item.
        String[] arraySpinner = getResources().getStringArray(R.array.howSoonNeedVehicle);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner);
        adapter.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnHowSoodDoYouNeedVehicle.setAdapter(adapter);

        String[] arraySpinner1 = getResources().getStringArray(R.array.contractType);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner1);
        adapter1.setDropDownViewResource(R.layout.my_spinner_style);
        // The contract type spinner's list comes from the contractType array; position 0 of that
        // array is the entry that reveals the business section.
        mSpnContractType.setAdapter(adapter1);

        String[] arraySpinner2 = getResources().getStringArray(R.array.yourBusinessisa);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner2);
        adapter2.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnYourBusinessIsa.setAdapter(adapter2);

        String[] arraySpinner3 = getResources().getStringArray(R.array.contactDurationRequired);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner3);
        adapter3.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnContactDurationRequired.setAdapter(adapter3);

        String[] arraySpinner4 = getResources().getStringArray(R.array.anticipatedMileage);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner4);
        adapter4.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnAnticipatedAnnualMileage.setAdapter(adapter4);

        String[] arraySpinner5 = getResources().getStringArray(R.array.intialPaymentMonth);
        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinner5);
        adapter5.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnInitialPaymentNew.setAdapter(adapter5);
        //Car Used Information Enquiry form
        String[] arraySpinnerUsedFuelType = getResources().getStringArray(R.array.fuelTypes);
        ArrayAdapter<String> adapterUsedFuelType = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinnerUsedFuelType);
        adapterUsedFuelType.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnUsedCarFuelType.setAdapter(adapterUsedFuelType);

        String[] arraySpinnerUsedGearBox = getResources().getStringArray(R.array.gearbox);
        ArrayAdapter<String> adapterUsedGearBox = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinnerUsedGearBox);
        adapterUsedGearBox.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnUsedCarGearBox.setAdapter(adapterUsedGearBox);

        String[] arraySpinnerUsedLeaseType = getResources().getStringArray(R.array.leaseType);
        ArrayAdapter<String> adapterUsedLeaseType = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinnerUsedLeaseType);
        adapterUsedLeaseType.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnUsedCarLeaseType.setAdapter(adapterUsedLeaseType);

        // The used-car duration and mileage spinners reuse the same arrays as the new-lease form,
        // so both forms send the same wording for those answers.
        String[] arraySpinnerUsedLeaseDuratiomRequired = getResources().getStringArray(R.array.contactDurationRequired);
        ArrayAdapter<String> adapterUsedLeaseDuratiomRequired = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinnerUsedLeaseDuratiomRequired);
        adapterUsedLeaseDuratiomRequired.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnCarUsedLeaseDurationRequired.setAdapter(adapterUsedLeaseDuratiomRequired);

        String[] arraySpinnerUsedCarAntitipatedAnnualMileage = getResources().getStringArray(R.array.anticipatedMileage);
        ArrayAdapter<String> adapterUsedCarAntitipatedAnnualMileage = new ArrayAdapter<String>(this, R.layout.my_spinner_style, arraySpinnerUsedCarAntitipatedAnnualMileage);
        adapterUsedCarAntitipatedAnnualMileage.setDropDownViewResource(R.layout.my_spinner_style);
        mSpnCarUsedAnticipatedAnnualMileage.setAdapter(adapterUsedCarAntitipatedAnnualMileage);


        //show the postcode field when a used vehicle is of interest
        mRgUsedVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The decision uses the checked button's label text, so a label that reads "yes"
                // in any case shows the postcode row and any other label hides it.
                String radioValue = String.valueOf(((RadioButton) findViewById(checkedId)).getText());
                if (radioValue.equalsIgnoreCase("yes")) {
                    mLlUsedPinCode.setVisibility(View.VISIBLE);
                } else {
                    mLlUsedPinCode.setVisibility(View.GONE);
                }
                AppLog.e("Radio yesg-=-=-=-", radioValue);
            }
        });

        //calling getdata
        getData();

        // Interim listener used until the data arrives: it only recolours the labels and stores
        // switchStatus. A view keeps one OnCheckedChangeListener, so the one set in setData
        // replaces this and also redraws the prices.
        mSwitchVat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mSwitchVat.isChecked()) {
                    AppConstant.switchStatus = "0";
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_grey_light));
                } else {
                    AppConstant.switchStatus = "1";
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_grey_light));
                }

            }
        });
    }

    /**
     * Loads the price table for fullUrl as a JSON array and shows a progress dialog until it ends.
     * Every element is parsed into a new Details, stored in the field details, added to
     * detailsList and drawn by setData, so the last element that parses is what stays on screen.
     * The request goes through its own queue built on the application context, not through queue,
     * and it carries no tag.
     */
    public void getData() {
        // Local dialog captured by both callbacks, separate from the progressDialog field.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        //Volley's inbuilt class to make Json array request
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(fullUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        //loop through each json object
                        for (int i = 0; i < response.length(); i++) {
                            try {

                                JSONObject jsonObject = response.getJSONObject(i);
                                // A fresh object per element keeps detailsList from holding the
                                // same instance several times.
                                details = new Details();
                                details.setTerm_id(jsonObject.getString("term_id"));
                                details.setDerivative(jsonObject.getString("Derivative"));
                                details.setSpecial_option(jsonObject.getString("special_option"));

                                details.setSpecial__back_color(jsonObject.getString("special__back_color"));
                                details.setSpecial_text_color(jsonObject.getString("special_text_color"));
                                details.setImage(jsonObject.getString("Image"));
                                details.setDerivative(jsonObject.getString("Derivative"));
                                // The rental keys contain a space and follow ex_{contract
                                // months}_by_{initial months} monthly rentals; both calculate
                                // methods read them as monthly prices without VAT.
                                details.setEx_24_by_1_monthly_rentals(jsonObject.getString("ex_24_by_1 monthly rentals"));
                                details.setEx_24_by_3_monthly_rentals(jsonObject.getString("ex_24_by_3 monthly rentals"));
                                details.setEx_24_by_6_monthly_rentals(jsonObject.getString("ex_24_by_6 monthly rentals"));
                                details.setEx_24_by_9_monthly_rentals(jsonObject.getString("ex_24_by_9 monthly rentals"));
                                details.setEx_24_by_12_monthly_rentals(jsonObject.getString("ex_24_by_12 monthly rentals"));
                                details.setEx_36_by_1_monthly_rentals(jsonObject.getString("ex_36_by_1 monthly rentals"));
                                details.setEx_36_by_3_monthly_rentals(jsonObject.getString("ex_36_by_3 monthly rentals"));
                                details.setEx_36_by_6_monthly_rentals(jsonObject.getString("ex_36_by_6 monthly rentals"));
                                details.setEx_36_by_9_monthly_rentals(jsonObject.getString("ex_36_by_9 monthly rentals"));
                                details.setEx_36_by_12_monthly_rentals(jsonObject.getString("ex_36_by_12 monthly rentals"));
                                details.setEx_48_by_1_monthly_rentals(jsonObject.getString("ex_48_by_1 monthly rentals"));
                                details.setEx_48_by_3_monthly_rentals(jsonObject.getString("ex_48_by_3 monthly rentals"));
                                details.setEx_48_by_6_monthly_rentals(jsonObject.getString("ex_48_by_6 monthly rentals"));
                                details.setEx_48_by_9_monthly_rentals(jsonObject.getString("ex_48_by_9 monthly rentals"));
                                details.setEx_48_by_12_monthly_rentals(jsonObject.getString("ex_48_by_12 monthly rentals"));

                                // getString throws JSONException when the key is missing, which
                                // ends the work on this element.
                                anualMileasgeget = jsonObject.getString("annual_mileage");
                                //Replace the string rate into payments
                                replaceString = anualMileasgeget.replace("Rate", "Payments");
                                details.setAnnual_mileage(replaceString);

                                detailsList.add(details);

                                Log.e("detailResponce****", details.toString());

                                //default selection before the prices are shown
                                AppConstant.initialPaymentMonth = "3";
                                AppConstant.contractLenghtMonth="2";
                                // setData redraws the image, the mileage text and the prices for
                                // this element; a later element overwrites them.
                                setData(details);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }//end of i loop
                        // Runs after the loop whatever happened to the individual elements.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error nothing is drawn; the screen keeps its layout
                // defaults and a short toast is shown.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();
            }
        });
        //creating a request queue
        Volley.newRequestQueue(getApplicationContext()).add(jsonArrayRequest);

    }

    //set the loaded data
    public void setData(Details details) {
        //Using Glide to load Image
        Glide.with(getApplicationContext()).load(details.getImage())
                .crossFade()
                .into(mImgCar);

        // Draws one loaded element. The car image goes into mImgCar and its address is kept for
        // ThankyouActivity; the mileage text is styled from replaceString; the VAT mode is reset
        // from the launch extra and the matching calculate method draws the prices; finally the
        // lasting switch listener is attached.
        imgSendCar = details.getImage();
        Log.e("strContractLengh4-=-=-=", AppConstant.contractLenghtMonth);
        //dynamic set the anualmileage
        try {

            // Indices 18 to 26 are exclusive at the end, so with a 26-character text the last
            // eight characters (18 to 25) turn blue, bold and 15dip. Any other length styles
            // characters 18 to 24.
            mileageSpan = new SpannableString(replaceString);
            // A text shorter than 25 characters makes setSpan throw; the catch logs it and the
            // mileage view keeps its previous text.
            if (mileageSpan.length() == 26) {
                mileageSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_derivativ)), 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mileageSpan.setSpan(new StyleSpan(Typeface.BOLD), 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mileageSpan.setSpan(new AbsoluteSizeSpan(15, true), 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtAnualMilageFinal.setText(mileageSpan);
            } else {
                mileageSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_derivativ)), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mileageSpan.setSpan(new StyleSpan(Typeface.BOLD), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mileageSpan.setSpan(new AbsoluteSizeSpan(15, true), 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTxtAnualMilageFinal.setText(mileageSpan);
            }

        } catch (Exception e) {
            // Only the message is logged; the prices below are still calculated.
            AppLog.e(TAG, e.getMessage());
        }

        //vat switch state
        switchStatusDer = getIntent().getStringExtra(AppConstant.switchSts);
        //vat calculation
        if (switchStatusDer.equalsIgnoreCase("0")) {
            // Re-reading the extra returns the VAT mode to the launch value on every setData call,
            // replacing any toggle made while the data loaded, and then draws the prices in that
            // mode.
            mSwitchVat.setChecked(true);
            AppConstant.switchStatus = "0";
            incVatCalculate();
        } else {
            mSwitchVat.setChecked(false);
            AppConstant.switchStatus = "1";
            exVatCalculate();
        }
        //vat calculation
        mSwitchVat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Lasting listener: toggling the switch stores the new switchStatus, recolours the two
            // labels and redraws every price in the new mode for the current selection codes.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (mSwitchVat.isChecked()) {
                    AppConstant.switchStatus = "0";
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_grey_light));
                    incVatCalculate();
                } else {
                    AppConstant.switchStatus = "1";
                    mTxtSwitchExTax.setTextColor(getResources().getColor(R.color.color_black));
                    mTxtSwitchInVat.setTextColor(getResources().getColor(R.color.color_grey_light));
                    exVatCalculate();
                }

            }
        });

    }

    /**
     * Draws prices that include VAT for the current AppConstant codes. Each of the fifteen blocks
     * tests a distinct pair, so at most one runs, and codes outside 1 to 5 and 1 to 3 match none
     * and leave the screen unchanged. A block takes its pair's monthly rental without VAT from
     * details, adds 20%, and sets the monthly price, the initial total (monthly price times
     * initial months) and the contract label, plus price1, price and contractmonth.
     */
    public void incVatCalculate() {
        // Read from resources on each call and placed in front of every formatted price.
        String poundSymbol = getResources().getString(R.string.pound_symbol);

        //first show 1 Month and 24 month price Inc vat
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // An empty rental means no price for this pair: every price view shows "TBC", both
                // VAT labels clear, price1 and price become "TBC", and the contract label still
                // shows the chosen length.
                if (details.getEx_24_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;
                } else {
                    // Code pair 1/1 is 1 initial month on a 24-month contract. A rental of
                    // "199.50" gives 39.90 VAT and 239.40 per month.
                    double vatCalCulation = Double.parseDouble(details.getEx_24_by_1_monthly_rentals()) * 20 / 100;

                    double monthlyPriceVat = Double.parseDouble(details.getEx_24_by_1_monthly_rentals()) + vatCalCulation;
                    // "#####.00" always prints two decimals, has no grouping and sets no minimum
                    // integer digits: 239.4 prints as "239.40", 0.5 as ".50". Symbols come from
                    // the device locale.
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    // With one initial month the initial total equals the monthly price, here
                    // 239.40.
                    double price24RentalVat = monthlyPriceVat * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("1 month & 24month inc", String.valueOf(price24RentalVat));
                }
            } catch (Exception e) {
                // A non-numeric rental makes parseDouble throw before any view changes, so the
                // screen keeps its previous prices and only the message is logged.
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 1 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 1/2 is 1 initial month on a 36-month contract and reads the ex_36_by_1
                // rental.
                if (details.getEx_36_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;

                } else {
                    // Example: "215.00" gives 43.00 VAT, so 258.00 per month and an initial total
                    // of 258.00.
                    double vatCalCulation = Double.parseDouble(details.getEx_36_by_1_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_36_by_1_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price36RentalVat = monthlyPriceVat * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("1 month & 36month inc", String.valueOf(price36RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 1 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 1/3 is 1 initial month on a 48-month contract.
                if (details.getEx_48_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;
                } else {
                    // Example: "180.25" gives 36.05 VAT, 216.30 per month and 216.30 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_48_by_1_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_48_by_1_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price48RentalVat = monthlyPriceVat * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);

                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("1 month & 48month inc", String.valueOf(price48RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 3 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 2/1: code "2" means 3 initial months, here on a 24-month contract.
                if (details.getEx_24_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;


                } else {
                    // Example: "250" gives 50.00 VAT and 300.00 per month.
                    double vatCalCulation = Double.parseDouble(details.getEx_24_by_3_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_24_by_3_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    // Three initial months: 300.00 × 3 = 900.00 shown as the initial total and
                    // posted in price.
                    double price24RentalVat = monthlyPriceVat * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("3 month & 24month inc", String.valueOf(price24RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 3 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 2/2 is 3 initial months on 36 months.
                if (details.getEx_36_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;

                } else {
                    // Example: "225.50" gives 45.10 VAT, 270.60 per month and 270.60 × 3 = 811.80
                    // initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_36_by_3_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_36_by_3_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price36RentalVat = monthlyPriceVat * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);

                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("3 month & 36month inc", String.valueOf(price36RentalVat));
                }

            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 3 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 2/3 is 3 initial months on 48 months.
                if (details.getEx_48_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {
                    // Example: "190" gives 228.00 per month and 684.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_48_by_3_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_48_by_3_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price48RentalVat = monthlyPriceVat * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);

                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("3 month & 36month inc", String.valueOf(price48RentalVat));
                }

            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 6 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 3/1: code "3" means 6 initial months, here on 24 months.
                if (details.getEx_24_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;


                } else {
                    // Example: "275" gives 330.00 per month and 330.00 × 6 = 1980.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_24_by_6_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_24_by_6_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price24RentalVat = monthlyPriceVat * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("6 month & 24month inc", String.valueOf(price24RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 6 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 3/2 (6 initial months, 36 months) is the pair getData selects by default,
                // so it is the first one drawn after loading.
                if (details.getEx_36_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;

                } else {
                    // Example: "249.99" gives 49.998 VAT and 299.988 per month, printed as
                    // "299.99"; times 6 is 1799.928, printed as "1799.93".
                    double vatCalCulation = Double.parseDouble(details.getEx_36_by_6_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_36_by_6_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price36RentalVat = monthlyPriceVat * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("6 month & 36month inc", String.valueOf(price36RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 6 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 3/3 is 6 initial months on 48 months.
                if (details.getEx_48_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;
                } else {


                    // Example: "205" gives 246.00 per month and 1476.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_48_by_6_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_48_by_6_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price48RentalVat = monthlyPriceVat * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("6 month & 49month inc", String.valueOf(price48RentalVat));
                    // Here the contract label is set after the price fields; each block sets the
                    // same five views, so the order does not change the result.
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 9 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 4/1: code "4" means 9 initial months, here on 24 months.
                if (details.getEx_24_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;

                } else {
                    // Example: "300" gives 360.00 per month and 360.00 × 9 = 3240.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_24_by_9_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_24_by_9_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price24RentalVat = monthlyPriceVat * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("9 month & 24month inc", String.valueOf(price24RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 9 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 4/2 is 9 initial months on 36 months.
                if (details.getEx_36_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;

                } else {
                    // Example: "260" gives 312.00 per month and 2808.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_36_by_9_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_36_by_9_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price36RentalVat = monthlyPriceVat * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("9 month & 36month inc", String.valueOf(price36RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 9 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 4/3 is 9 initial months on 48 months.
                if (details.getEx_48_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {
                    // Example: "210" gives 252.00 per month and 2268.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_48_by_9_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_48_by_9_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price48RentalVat = monthlyPriceVat * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("9 month & 48 month inc", String.valueOf(price48RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 12 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 5/1: code "5" means 12 initial months, here on 24 months.
                if (details.getEx_24_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;

                } else {
                    // Example: "320" gives 384.00 per month and 384.00 × 12 = 4608.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_24_by_12_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_24_by_12_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price24RentalVat = monthlyPriceVat * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("12 month & 24month inc", String.valueOf(price24RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 12 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 5/2 is 12 initial months on 36 months.
                if (details.getEx_36_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;

                } else {
                    // Example: "280" gives 336.00 per month and 4032.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_36_by_12_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_36_by_12_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price36RentalVat = monthlyPriceVat * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("12 month & 36month inc", String.valueOf(price36RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }


        }
        //show contract length 12 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 5/3 is 12 initial months on 48 months, the last pair; with no match above
                // or here nothing on screen changes.
                if (details.getEx_48_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {
                    // Example: "230" gives 276.00 per month and 3312.00 initial.
                    double vatCalCulation = Double.parseDouble(details.getEx_48_by_12_monthly_rentals()) * 20 / 100;
                    double monthlyPriceVat = Double.parseDouble(details.getEx_48_by_12_monthly_rentals()) + vatCalCulation;
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat));
                    mTxtValLabMonthlyRental.setText(incVatlable);
                    double price48RentalVat = monthlyPriceVat * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat));
                    mTxtVatLabInitialRental.setText(incVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(monthlyPriceVat) + " " + incVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalVat) + " " + incVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("12 month & 48month inc", String.valueOf(price48RentalVat));
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }


        }

    }

    /**
     * Same pair table as incVatCalculate, but shows each rental as stored, with no VAT added, and
     * appends "+Vat" wherever the other method appends "Inc Vat". The TBC handling for empty
     * rentals and the parse failures behave the same way.
     */
    public void exVatCalculate() {

        String poundSymbol = getResources().getString(R.string.pound_symbol);
        //first show 1 Month and 24 month price Ex vat
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 1/1 is 1 initial month on 24 months; an empty rental shows TBC everywhere
                // and clears the labels.
                if (details.getEx_24_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;
                } else {
                    // The stored text is parsed and reformatted, so "249.5" shows as "249.50"
                    // followed by the "+Vat" wording.
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_1_monthly_rentals())) + " " + exVatlable);

                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_1_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price24Non = Double.parseDouble(details.getEx_24_by_1_monthly_rentals());
                    // With one initial month the total equals the monthly rental: 249.50.
                    double price24RentalNon = price24Non * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_1_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("1 month & 24monthe", details.getEx_24_by_1_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 1 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 1/2 reads the ex_36_by_1 rental; "199" shows as 199.00 both monthly and
                // initial.
                if (details.getEx_36_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_1_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_1_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price36Non = Double.parseDouble(details.getEx_36_by_1_monthly_rentals());
                    double price36RentalNon = price36Non * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_1_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("1 month & 36monthe", details.getEx_36_by_1_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 1 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("1") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 1/3 reads the ex_48_by_1 rental with the same one-month total.
                if (details.getEx_48_by_1_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_1_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_1_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price48Non = Double.parseDouble(details.getEx_48_by_1_monthly_rentals());
                    double price48RentalNon = price48Non * 1;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);

                    mTxtTotalMonthContract.setText(AppConstant.month48lable);

                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_1_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("1 month & 48monthe", details.getEx_48_by_1_monthly_rentals());

                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 3 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 2/1 is 3 initial months on 24 months.
                if (details.getEx_24_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_3_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_3_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price24Non = Double.parseDouble(details.getEx_24_by_3_monthly_rentals());

                    // Example: "150.75" × 3 = 452.25 initial.
                    double price24RentalNon = price24Non * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);

                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_3_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("3 month & 24monthe", details.getEx_24_by_3_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 3 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 2/2 is 3 initial months on 36 months.
                if (details.getEx_36_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_3_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_3_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price36Non = Double.parseDouble(details.getEx_36_by_3_monthly_rentals());
                    // Example: "175" × 3 = 525.00 initial.
                    double price36RentalNon = price36Non * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_3_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("3 month & 36monthe", details.getEx_36_by_3_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 3 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("2") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 2/3 is 3 initial months on 48 months.
                if (details.getEx_48_by_3_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_3_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_3_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);

                    double price48Non = Double.parseDouble(details.getEx_48_by_3_monthly_rentals());

                    // Example: "160" × 3 = 480.00 initial.
                    double price48RentalNon = price48Non * 3;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);

                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_3_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("3 month & 48monthe", details.getEx_48_by_3_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 6 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 3/1 is 6 initial months on 24 months.
                if (details.getEx_24_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;

                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_6_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_6_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price24Non = Double.parseDouble(details.getEx_24_by_6_monthly_rentals());
                    // Example: "210.40" × 6 = 1262.40 initial.
                    double price24RentalNon = price24Non * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_6_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("6 month & 24monthe", details.getEx_24_by_6_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 6 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 3/2 is the default pair after loading: 6 initial months on 36 months.
                if (details.getEx_36_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_6_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_6_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price36Non = Double.parseDouble(details.getEx_36_by_6_monthly_rentals());
                    // Example: "220" × 6 = 1320.00 initial.
                    double price36RentalNon = price36Non * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_6_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("6 month & 36monthe", details.getEx_36_by_6_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 6 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("3") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 3/3 is 6 initial months on 48 months.
                if (details.getEx_48_by_6_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {

                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_6_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_6_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price48Non = Double.parseDouble(details.getEx_48_by_6_monthly_rentals());
                    // Example: "199.99" × 6 = 1199.94 initial.
                    double price48RentalNon = price48Non * 6;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_6_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("6 month & 48monthe", details.getEx_48_by_6_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 9 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 4/1 is 9 initial months on 24 months.
                if (details.getEx_24_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;

                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_9_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_9_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price24Non = Double.parseDouble(details.getEx_24_by_9_monthly_rentals());
                    // Example: "230" × 9 = 2070.00 initial.
                    double price24RentalNon = price24Non * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_9_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("9 month & 24monthe", details.getEx_24_by_9_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 9 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 4/2 is 9 initial months on 36 months.
                if (details.getEx_36_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_9_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_9_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price36Non = Double.parseDouble(details.getEx_36_by_9_monthly_rentals());
                    // Example: "205.5" × 9 = 1849.50 initial, while the monthly value shows
                    // 205.50.
                    double price36RentalNon = price36Non * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_9_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("9 month & 36monthe", details.getEx_36_by_9_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 9 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("4") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 4/3 is 9 initial months on 48 months.
                if (details.getEx_48_by_9_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_9_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_9_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price48Non = Double.parseDouble(details.getEx_48_by_9_monthly_rentals());
                    // Example: "185" × 9 = 1665.00 initial.
                    double price48RentalNon = price48Non * 9;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_9_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("9 month & 48monthe", details.getEx_48_by_9_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }
        }
        //show contract length 12 intial month and 24 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("1")) {
            try {
                // Pair 5/1 is 12 initial months on 24 months.
                if (details.getEx_24_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month24lable;

                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_12_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_12_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price24Non = Double.parseDouble(details.getEx_24_by_12_monthly_rentals());
                    // Example: "240" × 12 = 2880.00 initial.
                    double price24RentalNon = price24Non * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month24lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_24_by_12_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price24RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month24lable;
                    Log.e("12 month & 24monthe", details.getEx_24_by_12_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 12 intial month and 36 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("2")) {
            try {
                // Pair 5/2 is 12 initial months on 36 months.
                if (details.getEx_36_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month36lable;
                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_12_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_12_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price36Non = Double.parseDouble(details.getEx_36_by_12_monthly_rentals());
                    // Example: "215" × 12 = 2580.00 initial.
                    double price36RentalNon = price36Non * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month36lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_36_by_12_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price36RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month36lable;
                    Log.e("12 month & 36monthe", details.getEx_36_by_12_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
        //show contract length 12 intial month and 48 month
        if (AppConstant.initialPaymentMonth.equalsIgnoreCase("5") && AppConstant.contractLenghtMonth.equalsIgnoreCase("3")) {
            try {
                // Pair 5/3 is 12 initial months on 48 months, the last pair checked.
                if (details.getEx_48_by_12_monthly_rentals().isEmpty()) {
                    mTxtTopFinalMonthPrice.setText("TBC");
                    mTxtValMonthlyPrice.setText("TBC");
                    mTxtValLabMonthlyRental.setText("");
                    mTxtValTotalRental.setText("TBC");
                    mTxtVatLabInitialRental.setText("");
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = "TBC";
                    price = "TBC";
                    contractmonth = AppConstant.month48lable;

                } else {
                    mTxtTopFinalMonthPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_12_monthly_rentals())) + " " + exVatlable);
                    mTxtValMonthlyPrice.setText(poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_12_monthly_rentals())));
                    mTxtValLabMonthlyRental.setText(exVatlable);
                    double price48Non = Double.parseDouble(details.getEx_48_by_12_monthly_rentals());
                    // Example: "190" × 12 = 2280.00 initial.
                    double price48RentalNon = price48Non * 12;
                    mTxtValTotalRental.setText(poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon));
                    mTxtVatLabInitialRental.setText(exVatlable);
                    mTxtTotalMonthContract.setText(AppConstant.month48lable);
                    price1 = poundSymbol + new DecimalFormat("#####.00").format(Double.parseDouble(details.getEx_48_by_12_monthly_rentals())) + " " + exVatlable;
                    price = poundSymbol + new DecimalFormat("#####.00").format(price48RentalNon) + " " + exVatlable;
                    contractmonth = AppConstant.month48lable;
                    Log.e("12 month & 48monthe", details.getEx_48_by_12_monthly_rentals());
                }
            } catch (Exception e) {
                AppLog.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * Each selection case stores a code in AppConstant, highlights the tapped label and redraws
     * the prices in the current VAT mode. The other cases close the screen, show the car image,
     * open the fuel list, or run one form's validation and submission.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //contract length duration 48 months
            case R.id.txtContractDura48month:
                try {
                    // Code "3" selects the 48-month contract; the calculate methods map codes 1, 2
                    // and 3 to 24, 36 and 48 months.
                    AppConstant.contractLenghtMonth = "3";
                    mTxt24MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt36MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt48MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt24MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt36MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt48MonthLable.setTextColor(getResources().getColor(R.color.white));
                    // switchStatus mirrors the switch, so setChecked normally leaves the state as
                    // it is and fires no listener; the explicit calculate call is what redraws the
                    // prices for the new selection.
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";

                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";

                        exVatCalculate();
                    }
                    // Both the normal path and the catch break, so a failure in one case never
                    // falls through into the next case's code.
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            //contract length duration 36 months
            case R.id.txtContractDura36Month:
                try {
                    // Code "2" selects 36 months; the highlighted label and the stored code change
                    // together.
                    AppConstant.contractLenghtMonth = "2";
                    mTxt24MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt36MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt48MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt24MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt36MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt48MonthLable.setTextColor(getResources().getColor(R.color.black));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();

                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            //contract length duration 24 months
            case R.id.txtContractDura24month:
                try {
                    // Code "1" selects 24 months.
                    AppConstant.contractLenghtMonth = "1";
                    mTxt24MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt36MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt48MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt24MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt36MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt48MonthLable.setTextColor(getResources().getColor(R.color.black));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            // Intial Rental Payment Duration Change 12 Month
            case R.id.txtIncMonthTwelve:
                try {

                    // Code "5" selects 12 initial months; the initial total becomes the monthly
                    // price times 12.
                    AppConstant.initialPaymentMonth = "5";
                    mTxt1MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt3MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt6MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt9MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt12MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt1MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt3MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt6MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt9MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt12MonthLable.setTextColor(getResources().getColor(R.color.white));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            // Intial Rental Payment Duration Change 9 Month
            case R.id.txtIncMonthNine:
                try {
                    // Code "4" selects 9 initial months.
                    AppConstant.initialPaymentMonth = "4";
                    mTxt1MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt3MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt6MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt9MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt12MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt1MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt3MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt6MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt9MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt12MonthLable.setTextColor(getResources().getColor(R.color.black));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            // Intial Rental Payment Duration Change 6 Month
            case R.id.txtIncMonthSix:
                try {
                    // Code "3" selects 6 initial months, the default after loading.
                    AppConstant.initialPaymentMonth = "3";
                    mTxt1MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt3MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt6MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt9MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt12MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt1MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt3MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt6MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt9MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt12MonthLable.setTextColor(getResources().getColor(R.color.black));


                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }


            //Intial Rental Payment Duration Change 3 Month
            case R.id.txtIncMonthThird:
                try {
                    // Code "2" selects 3 initial months.
                    AppConstant.initialPaymentMonth = "2";
                    mTxt1MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt3MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt6MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt9MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt12MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt1MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt3MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt6MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt9MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt12MonthLable.setTextColor(getResources().getColor(R.color.black));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }
            //Intial Rental Payment Duration Change 1 Month
            case R.id.txtIncMonthFirst:
                try {

                    // Code "1" selects 1 initial month, where the initial total equals one monthly
                    // price.
                    AppConstant.initialPaymentMonth = "1";
                    mTxt1MonthLable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    mTxt3MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt6MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt9MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt12MonthLable.setBackgroundColor(getResources().getColor(R.color.white));
                    mTxt1MonthLable.setTextColor(getResources().getColor(R.color.white));
                    mTxt3MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt6MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt9MonthLable.setTextColor(getResources().getColor(R.color.black));
                    mTxt12MonthLable.setTextColor(getResources().getColor(R.color.black));
                    if (AppConstant.switchStatus.equalsIgnoreCase("0")) {
                        mSwitchVat.setChecked(true);
                        AppConstant.switchStatus = "0";
                        incVatCalculate();
                    } else {
                        mSwitchVat.setChecked(false);
                        AppConstant.switchStatus = "1";
                        exVatCalculate();
                    }
                    break;
                } catch (Exception e) {
                    AppLog.e(TAG, e.getMessage());
                    break;
                }


            case R.id.ll_back:
                // Closes this screen; pending form requests are dropped by onDestroy.
                finish();
                break;
            //for image
            case R.id.imgModellogo:
                // Opens the full-size image of the loaded car.
                carPopUp();

                break;

            case R.id.txtName:
                // Shows the fuelType array in a titleless dialog and writes the choice back into
                // the name label.
                final String fuelType[] = getResources().getStringArray(R.array.fuelType);
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_custom_name);
                ImageView imgPopUpCancel = (ImageView) dialog.findViewById(R.id.imgPopUpCancel);
                TextView txtLblHedder = (TextView) dialog.findViewById(R.id.txtLblHedder);
                txtLblHedder.setText("Choose Fuel type");
                ListView list = (ListView) dialog.findViewById(R.id.List);

                list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fuelType));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 puts the prompt text back in the label and position 1 sets
                        // "Petrol"; any other row only closes the dialog.
                        if (position == 0) {
                            Toast.makeText(getApplicationContext(), "you are select first position", Toast.LENGTH_SHORT).show();
                            mTxtName.setText("Choose Fuel type");
                        } else if (position == 1) {
                            Toast.makeText(getApplicationContext(), "you are select first position", Toast.LENGTH_SHORT).show();
                            mTxtName.setText("Petrol");
                        }
                        dialog.dismiss();
                    }
                });
                imgPopUpCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            //Submit Enquiry Form
            case R.id.btnEnquiryFormSubmit:
                validateAndSave();
                break;
            //car used submit button
            case R.id.btnUsedCarLeaseFormSubmit:
                validateAndSaveCarUsed();
                break;
        }
    }

    /**
     * Builds a dialog from layout_car_dialog at least as large as the activity's visible window
     * frame and loads the car image from details into it; the close icon dismisses it.
     */
    private void carPopUp() {
        Rect displayRectangle = new Rect();
        Window window = CarPaymentEstimateActivity.this.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(CarPaymentEstimateActivity.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_car_dialog, viewGroup, false);
        // Multiplying by 1f keeps the full visible width and height, so for a 1080 × 1794 frame
        // the view asks for at least 1080 × 1794.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1f));
        mBuilder.setView(dialogView);
        final AlertDialog alertDialog = mBuilder.create();
        ImageView mCarImages = (ImageView) dialogView.findViewById(R.id.imgCarImages);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        // Uses the same image address as mImgCar, taken from the last loaded element.
        Glide.with(CarPaymentEstimateActivity.this).load(details.getImage()).crossFade()
                .into(mCarImages);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    //start car used lease information Enquiry Form
    private void validateAndSaveCarUsed() {
        // Reads the used-car answers, then checks the required fields in order and submits only
        // when every check passes. With no mailing choice, findViewById(-1) returns null and
        // getText throws; the catch keeps the spinner values already read and lets the checks
        // below report the missing choice.
        try {
            carUsedFuelType = mSpnUsedCarFuelType.getSelectedItem().toString();
            // The Pos values keep the spinner index as a string; only the item texts are posted.
            carUsedFuelTypePos = String.valueOf(mSpnUsedCarFuelType.getSelectedItemId());
            AppLog.e("carUsedFuel type name-------", carUsedFuelType);

            carUsedGearBox = mSpnUsedCarGearBox.getSelectedItem().toString();
            carUsedGearBoxPos = String.valueOf(mSpnUsedCarGearBox.getSelectedItemId());
            AppLog.e("carUsedGearBox type name-------", carUsedGearBox);

            carUsedLeaseType = mSpnUsedCarLeaseType.getSelectedItem().toString();
            carUsedLeaseTypePos = String.valueOf(mSpnUsedCarLeaseType.getSelectedItemId());
            AppLog.e("carUsedLeaseType type name-------", carUsedLeaseType);

            carUsedLeaseDurationRequired = mSpnCarUsedLeaseDurationRequired.getSelectedItem().toString();
            carUsedLeaseDurationRequiredPos = String.valueOf(mSpnCarUsedLeaseDurationRequired.getSelectedItemId());
            AppLog.e("carUsedLeaseDuration Required type name-------", carUsedLeaseDurationRequired);

            carUsedAnticipatedAnnualMileage = mSpnCarUsedAnticipatedAnnualMileage.getSelectedItem().toString();
            carUsedAnticipatedAnnualMileagePos = String.valueOf(mSpnCarUsedAnticipatedAnnualMileage.getSelectedItemId());
            AppLog.e("carUsed Anticipated Annual Mileage-------", carUsedAnticipatedAnnualMileage);


            //car used lease information radio button
            mRadBtnCarUsedRegularReceivingMailing = (RadioButton) findViewById(mRgUsedCarReceivingRegularMailing.getCheckedRadioButtonId());
            carUsedRegularReceivingMail = mRadBtnCarUsedRegularReceivingMailing.getText().toString();
            AppLog.e("carised regular  receving mail radio-------------", carUsedRegularReceivingMail);

        } catch (Exception e) {
        }
        try {

            // The first empty field wins: it alone gets the error and focus, so the user fixes
            // fields one at a time in this order. The colour field and both check boxes are
            // optional.
            if (TextUtils.isEmpty(mEdtUsedCarFullName.getText().toString())) {
                mEdtUsedCarFullName.setError(getString(R.string.please_enter_fullname));
                mEdtUsedCarFullName.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarEmailAddress.getText().toString())) {
                mEdtUsedCarEmailAddress.setError(getString(R.string.please_enter_Email_address));
                mEdtUsedCarEmailAddress.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarPhoneNo.getText().toString())) {
                mEdtUsedCarPhoneNo.setError(getString(R.string.please_enter_phone_number));
                mEdtUsedCarPhoneNo.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarYourPostCode.getText().toString())) {
                mEdtUsedCarYourPostCode.setError(getString(R.string.please_enter_postcode));
                mEdtUsedCarYourPostCode.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarMakeModel.getText().toString())) {
                mEdtUsedCarMakeModel.setError(getString(R.string.please_enter_make_or_model_name));
                mEdtUsedCarMakeModel.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarDistancetoYorPerfectCar.getText().toString())) {
                mEdtUsedCarDistancetoYorPerfectCar.setError(getString(R.string.please_enter_distance_your_perfact_car_miles));
                mEdtUsedCarDistancetoYorPerfectCar.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarDepositAvailable.getText().toString())) {
                mEdtUsedCarDepositAvailable.setError(getString(R.string.please_eneter_deposit_amount));
                mEdtUsedCarDepositAvailable.requestFocus();
            } else if (TextUtils.isEmpty(mEdtUsedCarMonthlyBudget.getText().toString())) {
                mEdtUsedCarMonthlyBudget.setError(getString(R.string.please_enter_monthly_budget));
                mEdtUsedCarMonthlyBudget.requestFocus();
            } else if (mRgUsedCarReceivingRegularMailing.getCheckedRadioButtonId() == -1) {
                Snackbar.make(relativeLayout, getResources().getString(R.string.please_select_you_would_like_to_regular_mailing), Snackbar.LENGTH_LONG).show();
            } else {

                // Reached only when every check above passes, so the mailing answer read in the
                // first block belongs to this same press.
                carUsedFormSubmit();

            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage(), e);
        }
    }

    //submitButton
    private void carUsedFormSubmit() {
        //progress Dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Posts the used-car form as JSON and keeps a progress dialog up until the server answers;
        // success shows a toast and opens the thank-you screen, and failure shows a toast and
        // leaves the form as filled.
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        //submit car used lease Information Enquiry form
        JSONObject postparams = new JSONObject();
        try {
            // Sent as the fixed string "26"; the new-lease form sends "1" under the same key.
            postparams.put("gform_submit", "26");
            // Editable values are stored as they are; JSONObject writes them out through toString,
            // so the server receives the typed text.
            postparams.put("full_name", mEdtUsedCarFullName.getText());
            postparams.put("phone_number", mEdtUsedCarPhoneNo.getText());
            postparams.put("email", mEdtUsedCarEmailAddress.getText());
            postparams.put("post_code", mEdtUsedCarYourPostCode.getText());
            postparams.put("distance_to_perfect_car", mEdtUsedCarDistancetoYorPerfectCar.getText());
            // A ticked box sends its label text, an unticked one an empty string.
            postparams.put("driving_license", mCheBoxUsedCarDrivingLicense.isChecked() ? mCheBoxUsedCarDrivingLicense.getText() : "");
            postparams.put("credit_status", mCheBoxUsedCarCreditStatus.isChecked() ? mCheBoxUsedCarCreditStatus.getText() : "");
            postparams.put("make_model", mEdtUsedCarMakeModel.getText());
            postparams.put("including_colour_if_important", mEdtUsedCarImportantColor.getText());
            // Spinner texts come from validateAndSaveCarUsed, which runs just before this method.
            postparams.put("fuel_type", carUsedFuelType);
            postparams.put("gearbox", carUsedGearBox);
            postparams.put("type_of_lease", carUsedLeaseType);
            postparams.put("deposit_available", mEdtUsedCarDepositAvailable.getText());
            postparams.put("lease_duration", carUsedLeaseDurationRequired);
            postparams.put("anticipated_annual_mileage", carUsedAnticipatedAnnualMileage);
            postparams.put("monthly_budget", mEdtUsedCarMonthlyBudget.getText());
            postparams.put("regular_mailings", carUsedRegularReceivingMail);
            // The vehicle fields come from the launch extras and the price fields from the last
            // calculation. JSONObject.put drops a key whose value is null, so a price never
            // calculated is left out of the body rather than sent empty.
            postparams.put("vehicle_title", derivativTermName);
            postparams.put("car_model_id", derivativTermId);
            postparams.put("subtitle", derivativEngName);
            postparams.put("contract_length", contractmonth);
            postparams.put("price1", price1);
            postparams.put("price", price);
            AppLog.e(" from Json Car Used Request Object-=-=-=-=-", postparams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //send postparam
        JsonObjectRequest carUsedFormJsonreq = new JsonObjectRequest(Request.Method.POST, carUsedFormApiUrl, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog closes before the next screen opens, so it is not left attached to
                // this activity.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "sucessfully carUsed data inserted", Toast.LENGTH_LONG).show();
                openThankyou();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request keeps the user on the form with every entry in place, so they
                // can press submit again.
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();

            }
        });
        // Each attempt may take up to 800000 ms (800 seconds) before Volley counts it as timed out
        // and applies its default retry count.
        carUsedFormJsonreq.setRetryPolicy(new DefaultRetryPolicy(800000,//I: TimeOutInMillis,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,        //I: MaxNumOfRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The activity tag is what onDestroy's cancelAll matches, so the answer to an unfinished
        // request never reaches a closed screen.
        carUsedFormJsonreq.setTag(activity);
        // Adding request to request queue
        queue.add(carUsedFormJsonreq);
    }

    //end car used lease information enquiry form

    //validation and save data in field
    private void validateAndSave() {
        //Find the  spinner data against their postion
        try {
            // Reads the new-lease answers, then validates and submits. An exception in this block
            // (for example, an unanswered used-vehicle or mailing group) is logged, and the checks
            // below still run and report the missing answer.
            contractType = mSpnContractType.getSelectedItem().toString();
            contractTypePos = String.valueOf(mSpnContractType.getSelectedItemId());
            AppLog.e("contract type name-------", contractType);
            howSoonDoYouNeedVehicle = mSpnHowSoodDoYouNeedVehicle.getSelectedItem().toString();
            howSoonDoYouNeedVehiclePos = String.valueOf(mSpnHowSoodDoYouNeedVehicle.getSelectedItemId());
            AppLog.e("how Soon Do You Need Vehicle-------", howSoonDoYouNeedVehicle);

            contactDurationRequired = mSpnContactDurationRequired.getSelectedItem().toString();
            contactDurationRequiredPos = String.valueOf(mSpnContactDurationRequired.getSelectedItemId());
            AppLog.e("contact Duration Required -------", contactDurationRequired);

            anticipatedAnnualMileage = mSpnAnticipatedAnnualMileage.getSelectedItem().toString();
            anticipatedAnnualMileagePos = String.valueOf(mSpnAnticipatedAnnualMileage.getSelectedItemId());
            AppLog.e("anticipated Annual Mileage -------", anticipatedAnnualMileage);
            // The business type is sent only for contract position 0, matching the section the
            // spinner listener shows; for any other contract type it is sent empty.
            if (contractTypePos.equalsIgnoreCase("0")) {
                yourBusinessis = mSpnYourBusinessIsa.getSelectedItem().toString();
            } else {
                yourBusinessis = "";
            }


            initialPaymentNew = mSpnInitialPaymentNew.getSelectedItem().toString();
            initialPaymentNewPos = String.valueOf(mSpnInitialPaymentNew.getSelectedItemId());
            AppLog.e("initial payment type name-------", initialPaymentNew);


            AppLog.e("business type name-------", yourBusinessis);

            // Car allowance and sole trader are optional: an unanswered group is sent as the
            // four-letter string "null", not as a JSON null.
            mRadBtnCarAllownce = (RadioButton) findViewById(mRgCarAllownce.getCheckedRadioButtonId());
            if (mRgCarAllownce.getCheckedRadioButtonId() == -1) {
                carAllowance = "null";
                AppLog.e("carAllowance type name radio-------", carAllowance);
            } else {
                carAllowance = mRadBtnCarAllownce.getText().toString();
                AppLog.e("carAllowance type name radio else------", carAllowance);
            }


            mRadBtnAreyouSoleTraderorDirecter = (RadioButton) findViewById(mRgAreyouSoleTraderorDirecter.getCheckedRadioButtonId());
            if (mRgAreyouSoleTraderorDirecter.getCheckedRadioButtonId() == -1) {
                soleTrader = "null";
                AppLog.e("soleTraderDirector type name radio-------", soleTrader);
            } else {
                soleTrader = mRadBtnAreyouSoleTraderorDirecter.getText().toString();
                AppLog.e("soleTraderDirector type name radio else-------", soleTrader);
            }

            // Maintenance is also stored as "null" when unanswered, but the checks below require
            // it before submitting.
            mRadBtnWouldYouLikeYourLeaseToIncluedServicingMain = (RadioButton) findViewById(mRgWouldYouLikeYourLeaseToIncluedServicingMain.getCheckedRadioButtonId());
            if (mRgWouldYouLikeYourLeaseToIncluedServicingMain.getCheckedRadioButtonId() == -1) {
                leaseServiceing = "null";
                AppLog.e("WouldYouLikeYourLeaseToIncluedServicingMain radio-------", soleTrader);
            } else {
                leaseServiceing = mRadBtnWouldYouLikeYourLeaseToIncluedServicingMain.getText().toString();
                AppLog.e("WouldYouLikeYourLeaseToIncluedServicingMain radio else-------", soleTrader);
            }

            mRadBtnUsedVehical = (RadioButton) findViewById(mRgUsedVehicle.getCheckedRadioButtonId());
            // An unanswered used-vehicle group makes this lookup null, and getText throws into the
            // catch, skipping the mailing read below; validation then stops on the used-vehicle
            // check.
            usedVehical = mRadBtnUsedVehical.getText().toString();
            AppLog.e("used vehical radio-------------", usedVehical);

            mRadBtnRegularReceiveMailing = (RadioButton) findViewById(mRgRegularReceiveMailing.getCheckedRadioButtonId());
            regularReceivingMail = mRadBtnRegularReceiveMailing.getText().toString();
            AppLog.e("regular receving mail radio-------------", regularReceivingMail);

        } catch (Exception e) {

            AppLog.e("exception ----", e.getMessage());
        }

        //validation for field
        try {

            // Required in this order: name, phone, email, then the maintenance, used-vehicle and
            // mailing groups. Company name, costs and postcode are optional, and only the first
            // failing check is reported.
            if (TextUtils.isEmpty(mEdtFullName.getText().toString())) {
                mEdtFullName.setError(getString(R.string.please_enter_fullname));
                mEdtFullName.requestFocus();
            } else if (TextUtils.isEmpty(mEdtPhoneNo.getText().toString())) {
                mEdtPhoneNo.setError(getString(R.string.please_enter_phone_number));
                mEdtPhoneNo.requestFocus();
            } else if (TextUtils.isEmpty(mEdtEmailAddress.getText().toString())) {
                mEdtEmailAddress.setError(getString(R.string.please_enter_Email_address));
                mEdtEmailAddress.requestFocus();
            } else if (mRgWouldYouLikeYourLeaseToIncluedServicingMain.getCheckedRadioButtonId() == -1) {
                Snackbar.make(relativeLayout, getResources().getString(R.string.please_select_full_maintainance_cover_value), Snackbar.LENGTH_LONG).show();
            } else if (mRgUsedVehicle.getCheckedRadioButtonId() == -1) {
                Snackbar.make(relativeLayout, getResources().getString(R.string.please_select_significant_interested_leasing_vehical), Snackbar.LENGTH_LONG).show();
            } else if (mRgRegularReceiveMailing.getCheckedRadioButtonId() == -1) {
                Snackbar.make(relativeLayout, getResources().getString(R.string.please_select_you_would_like_to_regular_mailing), Snackbar.LENGTH_LONG).show();
            } else {
                // Submission needs all three required groups checked, so by now every answer read
                // above comes from this same press.
                submitForm();

            }
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Posts the new-lease form to formUrl with a progress dialog, using the same success, failure,
     * timeout and tag handling as the used-car submission.
     */
    private void submitForm() {
        //progress Dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        JSONObject postparams = new JSONObject();
        try {
            // The fixed "1" is the only value that tells this body apart from the used-car body
            // under gform_submit.
            postparams.put("gform_submit", "1");
            // input_1 and unique_id are always sent as empty strings.
            postparams.put("input_1", "");
            postparams.put("full_name", mEdtFullName.getText());
            postparams.put("phone_number", mEdtPhoneNo.getText());
            postparams.put("email", mEdtEmailAddress.getText());
            postparams.put("how_need_vehicle", howSoonDoYouNeedVehicle);
            // contractType now holds the selected item text, set by validateAndSave, not the
            // position stored by the spinner listener.
            postparams.put("contract_type", contractType);
            postparams.put("Your_business_is", yourBusinessis);
            postparams.put("full_company_name", mEdtFullCompanyName.getText());
            postparams.put("car_allowance", carAllowance);
            postparams.put("sole_trader_director", soleTrader);
            postparams.put("contract_duration_required", contactDurationRequired);
            postparams.put("anticipated_annual_mileage", anticipatedAnnualMileage);
            postparams.put("initial_payment", initialPaymentNew);
            postparams.put("full_maintenance_cover", leaseServiceing);
            postparams.put("advise_cost_options", mEdtPleaseAdviseOfAnyCost.getText());
            postparams.put("used_vehicles", usedVehical);
            // Sent even when the postcode row is hidden, so it then carries whatever text the
            // field holds, often empty.
            postparams.put("postcode", mEdtPincode.getText());
            postparams.put("regular_mailings", regularReceivingMail);
            postparams.put("vehicle_title", derivativTermName);
            postparams.put("car_model_id", derivativTermId);
            postparams.put("subtitle", derivativEngName);
            // Null price fields are left out of the body, as in the used-car form.
            postparams.put("contract_length", contractmonth);
            postparams.put("price1", price1);
            postparams.put("price", price);
            postparams.put("unique_id", "");
            AppLog.e(" from Json Request Object-=-=-=-=-", postparams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //send postparam
        JsonObjectRequest jsonreq = new JsonObjectRequest(Request.Method.POST, formUrl, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "sucessfully data inserted", Toast.LENGTH_LONG).show();
                // Opens the thank-you screen without finishing this one, so back returns to the
                // filled form.
                openThankyou();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "slow or no internate connection", Toast.LENGTH_SHORT).show();
            }
        });
        jsonreq.setRetryPolicy(new DefaultRetryPolicy(800000,//I: TimeOutInMillis,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,        //I: MaxNumOfRetries,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with the activity so onDestroy can cancel it.
        jsonreq.setTag(activity);
        // Adding request to request queue
        queue.add(jsonreq);
    }

    // Shows the chosen car on the thank-you screen after a successful submission.
    private void openThankyou() {
        // The name, subtitle and image address come from the launch extras and the last loaded
        // element; imgSendCar is null if no element was drawn.
        Intent intent = new Intent(CarPaymentEstimateActivity.this, ThankyouActivity.class);
        intent.putExtra(AppConstant.carModelNameDetail, derivativTermName);
        intent.putExtra(AppConstant.carEngNameDetail, derivativEngName);
        intent.putExtra(AppConstant.carImageDetails, imgSendCar);
        startActivity(intent);
    }

    //success dialog
    private void setup_titleMessageDialog() {
        // Success dialog. Both submissions confirm with the thank-you screen and report a failure
        // with a toast, so neither shows it. Tapping its icon does nothing. The font
        // file must exist in the assets folder, because createFromAsset throws when the asset is
        // missing.
        final PrettyDialog prettyDialog = new PrettyDialog(this);
        prettyDialog.setIcon(
                R.drawable.ic_checked_new,   // icon resource
                R.color.pdlg_color_white,      // icon tint
                new PrettyDialogCallback() {  // icon OnClick listener
                    @Override
                    public void onClick() {
                    }
                }).addButton(
                getString(R.string.success_dialog_okay),                    // button text
                R.color.pdlg_color_white,        // button text color
                R.color.color_green,        // button background color
                new PrettyDialogCallback() {  // button OnClick listener
                    @Override
                    public void onClick() {
                        // OK opens MainActivity and finishes this screen, so back does not return
                        // to the estimate.
                        Intent intent=new Intent(CarPaymentEstimateActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                })
                .setTitle(getString(R.string.success_dialog_tital))
                .setTitleColor(R.color.color_black)
                .setAnimationEnabled(true)
                .setMessage(getString(R.string.success_dialog_message))
                .setMessageColor(R.color.color_grey)
                .setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/Montserrat-Regular.ttf"));
        prettyDialog.show();
        // Set after show, so tapping outside the dialog does not dismiss it; only the OK button
        // leaves it.
        prettyDialog.setCanceledOnTouchOutside(false);
    }


}
