/*
 * Robolectric tests of the derivative listing screen for model 31. Each test registers a reply to
 * the listing query with TestService and opens the activity with the extras a model row would
 * send. It then waits for the loading dialog to close and reads the RecyclerView rows and the
 * Intent the screen starts. The prices come from row(), whose numbers give every period and VAT
 * mode a different value. AppConstant.switchStatus is static, so it is reset before each test.
 */
package com.veltenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.veltenia.ui.activity.CarPaymentEstimateActivity;
import com.veltenia.ui.activity.DirectiveListingActivity;
import com.veltenia.ui.activity.QuotationFormActivity;
import com.veltenia.ui.common.AppConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * getChildCount counts only rows that were laid out, so a screen this tall lets loaded() see every
 * element, not only those that fit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row
public class DerivativesTest {

    /**
     * The listing query for term id 31, the value open() passes as the model term id.
     */
    private static final String LIST = "get_recent_list&term_id=31";
    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService();
        // Static, so a value left by an earlier test would carry over; with "0" the VAT switch
        // starts checked, as the first test asserts.
        AppConstant.switchStatus = "0";
    }

    @After
    public void tearDown() {
        service.close();
    }

    /** The intent ModelAdapter builds for model 31, "Aster". */
    private DirectiveListingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectiveListingActivity.class)
                .putExtra(AppConstant.modelTermId, "31")
                .putExtra(AppConstant.modelName, "Aster")
                .putExtra(AppConstant.modelImage, "http://localhost:8080/a.png");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(DirectiveListingActivity.class, intent).setup().get();
    }

    /** A complete element with all three badges; the price is id*100 + months (inc) or + months/2 (ex). */
    private static JSONObject row(int id) throws Exception {
        // org.json accepts the unquoted keys and values and keeps them as strings; only id is put
        // afterwards as a number. row(7) is named "Aster 7" with derivative "1.5 SE 7".
        JSONObject o = new JSONObject("{Name:'Aster " + id + "',Image:'http://localhost:8080/d.png',"
                + "available_special_option:yes,special_option_1:Hot,special_back_color_1:'#ff0000',special_text_color_1:'#ffffff',"
                + "special_option_2:New,special_back_color_2:'#00ff00',special_text_color_2:'#000000',"
                + "special_option_3:Sale,special_back_color_3:'#0000ff',special_text_color_3:'#ffffff',"
                + "Derivative:'1.5 SE " + id + "',transmission:automatic,doors:'5',fuel_type:Petrol,annual_mileage:'8,000 miles',"
                + "find_out_more_text:More,find_out_more:x}").put("id", id);
        // For id 7 this gives £724, £736 and £748 for 24, 36 and 48 months inc VAT, and £712, £718
        // and £724 ex VAT, the values the first test reads before and after switching.
        for (int m : new int[] {24, 36, 48}) {
            o.put("Pricing" + m + "Monthinc_text", m + " Months")
                    .put("Pricing" + m + "Monthinc", "£" + (id * 100 + m))
                    .put("Pricing" + m + "Monthexc", "£" + (id * 100 + m / 2));
        }
        return o;
    }

    private static RecyclerView loaded(DirectiveListingActivity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerModelCategory);
        // Polls until the latest dialog, the loading one, has closed; the row count is checked
        // only after that, once the reply has been handled.
        TestService.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(rows, list.getChildCount());
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheRowsInOrExVatAndATapOpensTheEstimate() throws Exception {
        service.answer(LIST, new JSONArray().put(row(7)).toString());
        DirectiveListingActivity activity = open();
        // The header joins the model name and "Leasing" with two spaces.
        assertEquals("Aster  Leasing", ((TextView) activity.findViewById(R.id.toolbar_header)).getText().toString());
        Switch vat = activity.findViewById(R.id.switchVat);
        assertTrue(vat.isChecked());
        RecyclerView list = loaded(activity, 1);
        View row = list.getChildAt(0);
        assertEquals("1.5 SE 7", text(row, R.id.txtModelEngName));
        assertEquals("Hot", text(row, R.id.txtSpecialOption));
        assertEquals("New", text(row, R.id.txtSpecialOptionOne));
        assertEquals("Sale", text(row, R.id.txtSpecialOptionTwo));
        assertEquals("36 Months", text(row, R.id.txtLbl36Month));
        assertEquals("£724", text(row, R.id.txtVal24Month));
        assertEquals("£736", text(row, R.id.txtVal36Month));
        assertEquals("£748", text(row, R.id.txtVal48Month));
        // Shown capitalised, although the reply carries "automatic".
        assertEquals("Automatic", text(row, R.id.txtValManual));
        assertEquals("5", text(row, R.id.txtValDoors));
        assertEquals("Petrol", text(row, R.id.txtValPetrol));
        assertEquals("8,000 miles", text(row, R.id.txtValMiles));

        // Turning the switch off rebinds every row with its ex-VAT prices; the wait watches the
        // 24-month text rather than assuming the rebind is immediate.
        vat.performClick();
        TestService.idleUntil(() -> text(list.getChildAt(0), R.id.txtVal24Month).equals("£712"));
        // The child is fetched again after the rebind instead of reusing the earlier view.
        row = list.getChildAt(0);
        assertEquals("£718", text(row, R.id.txtVal36Month));
        assertEquals("£724", text(row, R.id.txtVal48Month));
        row.performClick();

        // getNextStartedActivity removes the Intent from the queue as it returns it. switchSts is
        // "1" because the switch was off at the tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CarPaymentEstimateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra(AppConstant.derivativTermId));
        assertEquals("Aster 7", next.getStringExtra(AppConstant.derivativName));
        assertEquals("1.5 SE 7", next.getStringExtra(AppConstant.derivativEngName));
        assertEquals("yes", next.getStringExtra(AppConstant.derivativAvailableSpecialOption));
        assertEquals("Hot", next.getStringExtra(AppConstant.derivativSpecialOptionOne));
        assertEquals("#ffffff", next.getStringExtra(AppConstant.derivativTextColorOne));
        assertEquals("#ff0000", next.getStringExtra(AppConstant.derivativBackColorOne));
        assertEquals("New", next.getStringExtra(AppConstant.derivativSpecialOptionTwo));
        assertEquals("#000000", next.getStringExtra(AppConstant.derivativTextColorTwo));
        assertEquals("#00ff00", next.getStringExtra(AppConstant.derivativBackColorTwo));
        assertEquals("Sale", next.getStringExtra(AppConstant.derivativSpecialOptionThree));
        assertEquals("#ffffff", next.getStringExtra(AppConstant.derivativTextColorThree));
        assertEquals("#0000ff", next.getStringExtra(AppConstant.derivativBackColorThree));
        assertEquals("1", next.getStringExtra(AppConstant.switchSts));

        // Switching VAT back on restores the inc prices and makes the screen write "0" back to the
        // static switchStatus.
        vat.setChecked(true);
        TestService.idleUntil(() -> text(list.getChildAt(0), R.id.txtVal24Month).equals("£724"));
        assertEquals("0", AppConstant.switchStatus);
    }

    @Test
    public void dropsIncompleteElementsDefaultsMissingOptionsAndHidesBadges() throws Exception {
        // Of the four elements only 1 and 3 are shown. Element 2 lacks one ex-VAT price and
        // element 4 lacks one badge colour, so both are dropped. Element 3 says it has no special
        // options and has its option-2 and option-3 keys removed, yet it is kept.
        JSONObject noPrice = row(2);
        noPrice.remove("Pricing36Monthexc");
        JSONObject noOptions = row(3).put("available_special_option", "no");
        for (String k : new String[] {"special_option_", "special_back_color_", "special_text_color_"}) {
            noOptions.remove(k + 2);
            noOptions.remove(k + 3);
        }
        JSONObject noColour = row(4);
        noColour.remove("special_back_color_2");
        // Element 1 has "null" as its first option text, which hides that badge but leaves the
        // header and the other badges visible.
        service.answer(LIST, new JSONArray().put(row(1).put("special_option_1", "null"))
                .put(noPrice).put(noOptions).put(noColour).toString());
        DirectiveListingActivity activity = open();
        RecyclerView list = loaded(activity, 2);

        View first = list.getChildAt(0);
        assertEquals("1.5 SE 1", text(first, R.id.txtModelEngName));
        assertEquals(View.VISIBLE, shown(first, R.id.llHeaderDerivative));
        assertEquals(View.GONE, shown(first, R.id.txtSpecialOption));
        assertEquals(View.VISIBLE, shown(first, R.id.txtSpecialOptionOne));
        View second = list.getChildAt(1);
        assertEquals("1.5 SE 3", text(second, R.id.txtModelEngName));
        assertEquals(View.GONE, shown(second, R.id.llHeaderDerivative));

        second.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", next.getStringExtra(AppConstant.derivativTermId));
        assertEquals("no", next.getStringExtra(AppConstant.derivativAvailableSpecialOption));
        // Each missing option and colour field of element 3 reaches the next screen as a single
        // space.
        for (String k : new String[] {AppConstant.derivativSpecialOptionTwo, AppConstant.derivativTextColorTwo,
                AppConstant.derivativBackColorTwo, AppConstant.derivativSpecialOptionThree,
                AppConstant.derivativTextColorThree, AppConstant.derivativBackColorThree}) {
            assertEquals(k, " ", next.getStringExtra(k));
        }
        // "0" because the VAT switch is never touched in this test.
        assertEquals("0", next.getStringExtra(AppConstant.switchSts));
    }

    @Test
    public void aFailingListingOpensTheQuotationForm() {
        // A 500 status makes the listing fail, and the screen then opens the quotation form
        // instead of showing rows.
        service.answer(LIST, 500, "{}");
        DirectiveListingActivity activity = open();
        // peek leaves the Intent queued, so the get below still finds it.
        TestService.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuotationFormActivity.class.getName(), next.getComponent().getClassName());
        // The model's image, name and term id given by open() are handed on as the form's extras.
        assertEquals("http://localhost:8080/a.png", next.getStringExtra(AppConstant.carDerictiveImage));
        assertEquals("Aster", next.getStringExtra(AppConstant.carDerictiveName));
        assertEquals("31", next.getStringExtra(AppConstant.modelTermId));
    }
}
