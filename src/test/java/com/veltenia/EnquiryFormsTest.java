/*
 * Robolectric tests of the two enquiry forms on the estimate screen. The first special option in
 * the Intent picks the form: "Hot Deal" shows the lease form and "Quality Used Car" the used-car
 * form. Each test starts the screen through EstimateTest with the full rental table answered, then
 * fills the form's fields or leaves them empty and presses its submit button. submit() waits for
 * the sending dialog to close and parses the body TestService recorded, so it can be compared with
 * the prices on screen. The validation tests check that each press flags only the first empty
 * field and that nothing is posted.
 */
package com.veltenia;

import static com.veltenia.EstimateTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.veltenia.ui.activity.CarPaymentEstimateActivity;
import com.veltenia.ui.activity.ThankyouActivity;
import com.veltenia.ui.common.AppConstant;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnquiryFormsTest {

    /**
     * Queries of the two form posts; each test registers the reply for the one it submits.
     */
    private static final String LEASE = "submit_gform", USED = "submit_used_car_lease_enquiry_form";
    private TestService service;

    @Before
    public void setUp() throws Exception {
        // Every test needs the estimate loaded, so the complete rental table is answered here;
        // tests add their form replies to the same service.
        service = new TestService().answer(EstimateTest.LOAD, EstimateTest.table(""));
        AppConstant.switchStatus = "0";
        // These static choices are set before any activity starts, so every test begins from the
        // same initial-payment and contract-length selection.
        AppConstant.initialPaymentMonth = "3";
        AppConstant.contractLenghtMonth = "2";
    }

    @After
    public void tearDown() {
        service.close();
    }

    private static CarPaymentEstimateActivity start(String optionOne) {
        // Options two and three are "null" and the switch value is "0", so only the first option
        // differs between the two forms.
        return EstimateTest.start(EstimateTest.intent("yes", optionOne, "null", "null", "0"));
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // null means the field carries no error, which the validation tests use to prove that one
        // press flags only one field.
        return e == null ? null : e.toString();
    }

    private static void check(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
    }

    private static boolean snackbar(Activity a, int res) {
        // The main looper is run first so that a pending snackbar is shown; the text is then
        // searched from the window's root view, which also covers views outside rlCarPayment.
        ShadowLooper.idleMainLooper();
        return TestService.find(a.findViewById(R.id.rlCarPayment).getRootView(), a.getString(res)) != null;
    }

    /** Submits, waits for the POST's answer, and returns the body sent. */
    private JSONObject submit(Activity a, int button, String query) throws Exception {
        a.findViewById(button).performClick();
        // Right after the click the latest dialog is the sending one. Once it closes, the POST's
        // reply has been handled and the body sent under query can be read, which requires that
        // the form posted under that query.
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        TestService.idleUntil(() -> !sending.isShowing());
        return new JSONObject(service.posts.get(query));
    }

    private static void assertPricesAsShown(CarPaymentEstimateActivity a, JSONObject sent) throws Exception {
        // price1 must match the final price text, price the total rental with its VAT label, and
        // contract_length the month text, so the body follows whatever choices the test clicked.
        assertEquals(text(a, R.id.txtFinalPrice), sent.getString("price1"));
        assertEquals(text(a, R.id.txtValTotalRental) + " " + text(a, R.id.txtVatLabInitialRental), sent.getString("price"));
        assertEquals(text(a, R.id.txtValTotalMonth), sent.getString("contract_length"));
        assertEquals("Corsa", sent.getString("vehicle_title"));
        assertEquals("7", sent.getString("car_model_id"));
        assertEquals("1.2 SE 5dr", sent.getString("subtitle"));
    }

    private static void assertThanks(CarPaymentEstimateActivity a, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Consumes the started Intent; the name and engine text come from the estimate Intent, and
        // the image comes from the loaded table.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ThankyouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Corsa", next.getStringExtra(AppConstant.carModelNameDetail));
        assertEquals("1.2 SE 5dr", next.getStringExtra(AppConstant.carEngNameDetail));
        assertEquals("http://localhost:8080/car.png", next.getStringExtra(AppConstant.carImageDetails));
    }

    private static void fillLease(Activity a) {
        type(a, R.id.edtFullName, "Ann Lee");
        type(a, R.id.edtPhoneNo, "0123");
        type(a, R.id.edtEmailAddress, "ann@x.uk");
        // One button in each of the lease form's three radio groups, all of which validation
        // requires.
        check(a, R.id.rbLeaseServicingYes);
        check(a, R.id.rbLeaseUsedVehicleNo);
        check(a, R.id.rbLeaseMailingYes);
    }

    @Test
    public void aFilledLeaseEnquirySendsTheShownPricesAndThanks() throws Exception {
        service.answer(LEASE, "{\"ok\":true}");
        CarPaymentEstimateActivity a = start("Hot Deal");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlLeaseEnquiryorm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlUsedCarLeaseEnquiryForm).getVisibility());
        // Twelve initial months over 24 months: rental(24, 12) is 252, and ×1.2 inc VAT gives
        // £302.40, asserted as price1 below.
        a.findViewById(R.id.txtIncMonthTwelve).performClick();
        a.findViewById(R.id.txtContractDura24month).performClick();
        fillLease(a);

        JSONObject sent = submit(a, R.id.btnEnquiryFormSubmit, LEASE);
        // gform_submit is "1" for the lease form and "26" for the used-car form.
        assertEquals("1", sent.getString("gform_submit"));
        assertEquals("Ann Lee", sent.getString("full_name"));
        assertEquals("0123", sent.getString("phone_number"));
        assertEquals("ann@x.uk", sent.getString("email"));
        assertEquals("Yes", sent.getString("full_maintenance_cover"));
        assertEquals("No", sent.getString("used_vehicles"));
        assertEquals("Yes", sent.getString("regular_mailings"));
        assertEquals("£302.40 Inc Vat", sent.getString("price1"));
        assertPricesAsShown(a, sent);
        assertThanks(a, "sucessfully data inserted");
    }

    @Test
    public void theLeaseEnquiryChecksItsFieldsInOrderAndShowsItsSections() {
        CarPaymentEstimateActivity a = start("Hot Deal");
        Dialog loading = ShadowDialog.getLatestDialog();
        View submit = a.findViewById(R.id.btnEnquiryFormSubmit);
        int[] fields = {R.id.edtFullName, R.id.edtPhoneNo, R.id.edtEmailAddress};
        int[] messages = {R.string.please_enter_fullname, R.string.please_enter_phone_number, R.string.please_enter_Email_address};
        // With the text fields empty, each press must flag the first empty field in name, phone,
        // email order and leave the next one clear; typing "x" then moves the next press on to the
        // following field.
        for (int i = 0; i < 3; i++) {
            submit.performClick();
            assertEquals(a.getString(messages[i]), error(a, fields[i]));
            if (i < 2) {
                assertNull(error(a, fields[i + 1]));
            }
            type(a, fields[i], "x");
        }
        int[] groups = {R.id.rbLeaseServicingNo, R.id.rbLeaseUsedVehicleYes, R.id.rbLeaseMailingNo};
        int[] snacks = {R.string.please_select_full_maintainance_cover_value,
                R.string.please_select_significant_interested_leasing_vehical,
                R.string.please_select_you_would_like_to_regular_mailing};
        // With the text fields filled, each press without a radio choice must show that group's
        // snackbar, which was absent just before; checking a button moves the next press on.
        for (int i = 0; i < 3; i++) {
            assertFalse(snackbar(a, snacks[i]));
            submit.performClick();
            assertTrue(snackbar(a, snacks[i]));
            check(a, groups[i]);
        }
        // The loading dialog is still the latest and no body was posted, so none of the refused
        // presses sent anything.
        assertSame("nothing was sent", loading, ShadowDialog.getLatestDialog());
        assertTrue(service.posts.isEmpty());

        // rbLeaseUsedVehicleYes was checked in the loop and shows the postcode section; checking
        // No hides it again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llUsedPinCode).getVisibility());
        check(a, R.id.rbLeaseUsedVehicleNo);
        assertEquals(View.GONE, a.findViewById(R.id.llUsedPinCode).getVisibility());

        Spinner type = a.findViewById(R.id.spnContractType);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llYourbusinessisa).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llContractSelectPersonal).getVisibility());
        // The main looper is idled so the selection listener has run before the sections are read:
        // entry 1 shows the personal section and entry 0 the business one.
        type.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, a.findViewById(R.id.llYourbusinessisa).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llContractSelectPersonal).getVisibility());
        type.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llYourbusinessisa).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llContractSelectPersonal).getVisibility());
    }

    @Test
    public void aRefusedEnquiryOfEitherFormGivesTheToastAndStaysOnTheForm() throws Exception {
        // Both form queries answer with status 500; both screens are started and filled before the
        // loop, so their checks pass.
        service.answer(LEASE, 500, "{}").answer(USED, 500, "{}");
        CarPaymentEstimateActivity lease = start("Hot Deal");
        fillLease(lease);
        CarPaymentEstimateActivity used = start("Quality Used Car");
        fillUsed(used);
        Object[][] forms = {{lease, R.id.btnEnquiryFormSubmit, LEASE}, {used, R.id.btnUsedCarLeaseFormSubmit, USED}};
        for (Object[] form : forms) {
            CarPaymentEstimateActivity a = (CarPaymentEstimateActivity) form[0];
            // Toasts are reset so the text read belongs to this submit and not to the other
            // screen.
            ShadowToast.reset();
            submit(a, (Integer) form[1], (String) form[2]);
            assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog() instanceof PrettyDialog);
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
        }
    }

    /**
     * The order is both the order in which the used-car form checks its fields and, through
     * fillUsed, the order of the keys checked in the posted body.
     */
    private static final int[] USED_FIELDS = {R.id.edtUsedCarFullName, R.id.edtUsedCarEmailAddress, R.id.edtUsedCarPhoneNo,
            R.id.edtUsedCarPostcode, R.id.edtUsedCarUsedCarMakeModelEtc, R.id.edtUsedCarUsedCarDistanceToYourPerfrctCar,
            R.id.edtUsedCarUsedDepositAvailable, R.id.edtUsedCarMonthlyBudget};

    private static void fillUsed(Activity a) {
        for (int i = 0; i < USED_FIELDS.length; i++) {
            // Field i gets "v" + i, so the postcode at index 3 gets "v3", which the body check
            // maps back by index.
            type(a, USED_FIELDS[i], "v" + i);
        }
        check(a, R.id.rbUsedCarMailingNo);
    }

    @Test
    public void aFilledUsedCarEnquirySendsTheShownPricesAndThanks() throws Exception {
        service.answer(USED, "{}");
        CarPaymentEstimateActivity a = start("Quality Used Car");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlUsedCarLeaseEnquiryForm).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlLeaseEnquiryorm).getVisibility());
        // First-month initial payment with the starting 36-month contract: rental(36, 1) is 361,
        // and ×1.2 gives £433.20.
        a.findViewById(R.id.txtIncMonthFirst).performClick();
        fillUsed(a);
        ((CheckBox) a.findViewById(R.id.chkboxCarUsedValidLicense)).setChecked(true);

        JSONObject sent = submit(a, R.id.btnUsedCarLeaseFormSubmit, USED);
        assertEquals("26", sent.getString("gform_submit"));
        String[] keys = {"full_name", "email", "phone_number", "post_code", "make_model", "distance_to_perfect_car",
                "deposit_available", "monthly_budget"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], "v" + i, sent.getString(keys[i]));
        }
        assertEquals("No", sent.getString("regular_mailings"));
        // The licence checkbox's own label is sent as driving_license, and credit_status stays
        // empty because no credit choice is made.
        assertEquals(text(a, R.id.chkboxCarUsedValidLicense), sent.getString("driving_license"));
        assertEquals("", sent.getString("credit_status"));
        assertEquals("£433.20 Inc Vat", sent.getString("price1"));
        assertPricesAsShown(a, sent);
        assertThanks(a, "sucessfully carUsed data inserted");
    }

    @Test
    public void theUsedCarEnquiryChecksItsFieldsInOrder() {
        CarPaymentEstimateActivity a = start("Quality Used Car");
        Dialog loading = ShadowDialog.getLatestDialog();
        int[] messages = {R.string.please_enter_fullname, R.string.please_enter_Email_address, R.string.please_enter_phone_number,
                R.string.please_enter_postcode, R.string.please_enter_make_or_model_name,
                R.string.please_enter_distance_your_perfact_car_miles, R.string.please_eneter_deposit_amount,
                R.string.please_enter_monthly_budget};
        View submit = a.findViewById(R.id.btnUsedCarLeaseFormSubmit);
        // The same one-field-per-press rule as the lease form, over all eight used-car fields in
        // USED_FIELDS order.
        for (int i = 0; i < USED_FIELDS.length; i++) {
            submit.performClick();
            assertEquals(a.getString(messages[i]), error(a, USED_FIELDS[i]));
            if (i + 1 < USED_FIELDS.length) {
                assertNull(error(a, USED_FIELDS[i + 1]));
            }
            type(a, USED_FIELDS[i], "x");
        }
        // With every text field filled, the mailing choice is the next check, and it still stops
        // the post.
        submit.performClick();
        assertTrue(snackbar(a, R.string.please_select_you_would_like_to_regular_mailing));
        assertSame("nothing was sent", loading, ShadowDialog.getLatestDialog());
        assertTrue(service.posts.isEmpty());
    }
}
