/*
 * Robolectric tests of the car payment estimate screen for derivative 7. table() builds a
 * one-element rental reply with a distinct ex-VAT price for each pairing of contract length and
 * initial payment. start() opens the screen and waits for its loading dialog to close, and
 * assertPrices recomputes what each price view should read. LOAD, intent(), table() and start()
 * are package-visible and are reused by EnquiryFormsTest.
 */
package com.veltenia;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.veltenia.ui.activity.CarPaymentEstimateActivity;
import com.veltenia.ui.common.AppConstant;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EstimateTest {

    /**
     * The detail query for term id 7, the id intent() passes.
     */
    static final String LOAD = "get_recent_single_list&term_id=7";
    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService();
        AppConstant.switchStatus = "0";
        AppConstant.initialPaymentMonth = "3";
        AppConstant.contractLenghtMonth = "2";
    }

    @After
    public void tearDown() {
        service.close();
    }

    /** The intent DirectiveAdapter builds for derivative 7. */
    static Intent intent(String available, String one, String two, String three, String sw) {
        // sw sets the VAT switch's first state: "0" starts it checked and "1" unchecked, as the
        // tests assert.
        return new Intent(RuntimeEnvironment.getApplication(), CarPaymentEstimateActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AppConstant.derivativTermId, "7").putExtra(AppConstant.derivativName, "Corsa")
                .putExtra(AppConstant.derivativEngName, "1.2 SE 5dr")
                .putExtra(AppConstant.derivativAvailableSpecialOption, available)
                .putExtra(AppConstant.derivativSpecialOptionOne, one).putExtra(AppConstant.derivativSpecialOptionTwo, two)
                .putExtra(AppConstant.derivativSpecialOptionThree, three)
                .putExtra(AppConstant.derivativTextColorOne, "#FF0000").putExtra(AppConstant.derivativBackColorOne, "#00FF00")
                .putExtra(AppConstant.derivativTextColorTwo, "#0000FF").putExtra(AppConstant.derivativBackColorTwo, "#00FF00")
                .putExtra(AppConstant.derivativTextColorThree, "#FFFF00").putExtra(AppConstant.derivativBackColorThree, "#00FF00")
                .putExtra(AppConstant.switchSts, sw);
    }

    /** Ex-VAT monthly rental of each table entry: distinct, e.g. 36 months by 6 is 366. */
    static int rental(int months, int initial) {
        // Values never collide, because lengths step by 120 and initials stay below that: 24 by 12
        // is 252, while 36 by 1 is 361.
        return months * 10 + initial;
    }

    /** The one-element rental table, with the entry named by empty ("ex_36_by_6") left "". */
    static String table(String empty) {
        StringBuilder b = new StringBuilder("[{\"term_id\":\"7\",\"Derivative\":\"1.2 SE 5dr\",\"special_option\":\"\","
                + "\"special__back_color\":\"\",\"special_text_color\":\"\",\"Image\":\"http://localhost:8080/car.png\","
                + "\"annual_mileage\":\"Monthly Rate based on 8000 miles\"");
        // Fifteen keys of the form "ex_<months>_by_<initial> monthly rentals"; the screen derives
        // the inc-VAT prices from these ex-VAT values.
        for (int c : new int[] {24, 36, 48}) {
            for (int m : new int[] {1, 3, 6, 9, 12}) {
                String key = "ex_" + c + "_by_" + m;
                // table("") matches no key, so every entry gets its price.
                b.append(",\"").append(key).append(" monthly rentals\":\"")
                        .append(key.equals(empty) ? "" : String.valueOf(rental(c, m))).append('"');
            }
        }
        return b.append("}]").toString();
    }

    /** Starts the screen and waits until its load has ended. */
    static CarPaymentEstimateActivity start(Intent intent) {
        CarPaymentEstimateActivity activity = Robolectric.buildActivity(CarPaymentEstimateActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The wait polls the dialog captured right after setup(), the loading one; the failed-load
        // test shows that it also returns when the load fails.
        TestService.idleUntil(() -> !loading.isShowing());
        return activity;
    }

    static String text(CarPaymentEstimateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String money(double v) {
        // Locale.US forces a decimal point, so the expected text does not depend on the machine's
        // locale.
        return "£" + String.format(Locale.US, "%.2f", v);
    }

    private static void assertPrices(CarPaymentEstimateActivity a, int months, int initial, boolean inc) {
        // Inc VAT is rental ×1.2: 36 by 6 gives 366, so £439.20 monthly and £2635.20 total rental
        // (×6 initial months), both labelled "Inc Vat".
        double monthly = rental(months, initial) * (inc ? 1.2 : 1);
        // at names the case, such as "24x12 inc", in any failed assertion.
        String label = inc ? "Inc Vat" : "+Vat", at = months + "x" + initial + (inc ? " inc" : " ex");
        assertEquals(at, money(monthly) + " " + label, text(a, R.id.txtFinalPrice));
        assertEquals(at, money(monthly), text(a, R.id.txtvalMonthlyPrice));
        assertEquals(at, label, text(a, R.id.txtVatLblMonthlyRental));
        assertEquals(at, money(monthly * initial), text(a, R.id.txtValTotalRental));
        assertEquals(at, label, text(a, R.id.txtVatLabInitialRental));
        assertEquals(at, months + " Months", text(a, R.id.txtValTotalMonth));
    }

    @Test
    public void showsTheEstimateForEveryChoiceIncAndExVat() {
        service.answer(LOAD, table(""));
        // Switch value "0" starts with VAT included at 36 months by 6.
        CarPaymentEstimateActivity a = start(intent("no", "Hot Deal", "x", "y", "0"));

        assertPrices(a, 36, 6, true);
        // The table's "Rate" wording is shown as "Payments".
        assertEquals("Monthly Payments based on 8000 miles", text(a, R.id.txtValAnualMileage));
        Switch vat = a.findViewById(R.id.switchVat);
        assertTrue(vat.isChecked());
        vat.setChecked(false);
        assertPrices(a, 36, 6, false);

        int[] initialLabels = {R.id.txtIncMonthFirst, R.id.txtIncMonthThird, R.id.txtIncMonthSix, R.id.txtIncMonthNine, R.id.txtIncMonthTwelve};
        int[] initials = {1, 3, 6, 9, 12};
        int[] lengthLabels = {R.id.txtContractDura24month, R.id.txtContractDura36Month, R.id.txtContractDura48month};
        int[] lengths = {24, 36, 48};
        // Ex VAT first, then inc. For each of the five initial choices all three lengths are
        // clicked, covering all 30 pairings, and each one is checked right after its click.
        for (boolean inc : new boolean[] {false, true}) {
            vat.setChecked(inc);
            for (int i = 0; i < 5; i++) {
                a.findViewById(initialLabels[i]).performClick();
                for (int c = 0; c < 3; c++) {
                    a.findViewById(lengthLabels[c]).performClick();
                    assertPrices(a, lengths[c], initials[i], inc);
                }
            }
        }
    }

    @Test
    public void anEmptyEntryShowsTbcInBothVatModes() {
        // Only the 36-by-6 entry is empty, the pairing shown first.
        service.answer(LOAD, table("ex_36_by_6"));
        // "1" starts the switch unchecked, that is, ex VAT.
        CarPaymentEstimateActivity a = start(intent("no", "Hot Deal", "x", "y", "1"));
        Switch vat = a.findViewById(R.id.switchVat);

        assertFalse(vat.isChecked());
        for (boolean inc : new boolean[] {false, true}) {
            vat.setChecked(inc);
            // An empty entry reads TBC with no VAT label in either mode, while the month text is
            // still shown.
            assertEquals("TBC", text(a, R.id.txtFinalPrice));
            assertEquals("TBC", text(a, R.id.txtvalMonthlyPrice));
            assertEquals("TBC", text(a, R.id.txtValTotalRental));
            assertEquals("", text(a, R.id.txtVatLblMonthlyRental));
            assertEquals("", text(a, R.id.txtVatLabInitialRental));
            assertEquals("36 Months", text(a, R.id.txtValTotalMonth));
        }
        a.findViewById(R.id.txtContractDura24month).performClick();
        // Another length shows a price again; the loop left VAT on, so inc values are expected.
        assertPrices(a, 24, 6, true);
    }

    @Test
    public void badgesFollowTheSpecialOptions() {
        // No reply is registered here, since the badge texts and colours asserted come from the
        // Intent.
        CarPaymentEstimateActivity a = start(intent("yes", "Hot Deal", "null", " ", "0"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtSpecialOption).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.circleDetailVector).getVisibility());
        assertEquals("Hot Deal", text(a, R.id.txtSpecialOption));
        // "Hot Deal" is drawn in text colour one, "#FF0000", which equals Color.RED.
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.txtSpecialOption)).getCurrentTextColor());
        // Option two "null" and option three " " both hide their badges.
        assertBadges(a, View.VISIBLE, View.GONE, View.GONE);

        // The available flag also matches "YES" in capitals, and "null" now hides the first badge.
        a = start(intent("YES", "null", "Two", "Three", "0"));
        assertBadges(a, View.GONE, View.VISIBLE, View.VISIBLE);
        assertEquals("Two", text(a, R.id.txtSpecialOptionTwo));
        assertEquals("Three", text(a, R.id.txtSpecialOptionThree));
        // Badge two uses text colour two, "#0000FF".
        assertEquals(Color.BLUE, ((TextView) a.findViewById(R.id.txtSpecialOptionTwo)).getCurrentTextColor());

        // "no" hides all three badges even though each option has text.
        a = start(intent("no", "Hot Deal", "Two", "Three", "0"));
        assertBadges(a, View.GONE, View.GONE, View.GONE);
    }

    /**
     * Each badge's text view and its circle must share one visibility.
     */
    private static void assertBadges(CarPaymentEstimateActivity a, int one, int two, int three) {
        assertEquals(one, a.findViewById(R.id.txtSpecialOption).getVisibility());
        assertEquals(one, a.findViewById(R.id.circleDetailVector).getVisibility());
        assertEquals(two, a.findViewById(R.id.txtSpecialOptionTwo).getVisibility());
        assertEquals(two, a.findViewById(R.id.circleDetailVectorTwo).getVisibility());
        assertEquals(three, a.findViewById(R.id.txtSpecialOptionThree).getVisibility());
        assertEquals(three, a.findViewById(R.id.circleDetailVectorThree).getVisibility());
    }

    @Test
    public void fuelPickerAndImagePopup() {
        service.answer(LOAD, table(""));
        CarPaymentEstimateActivity a = start(intent("no", "Hot Deal", "x", "y", "0"));

        a.findViewById(R.id.txtName).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ListView list = picker.findViewById(R.id.List);
        // Item 1 of the picker is "Petrol"; picking it sets txtName and dismisses the dialog.
        list.performItemClick(null, 1, 1);
        assertEquals("Petrol", text(a, R.id.txtName));
        assertFalse(picker.isShowing());

        // Tapping the model image opens an AlertDialog that holds the car image view.
        a.findViewById(R.id.imgModellogo).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof android.support.v7.app.AlertDialog);
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.imgCarImages));
    }

    @Test
    public void aFailedLoadTellsAndLeavesThePricesUnset() {
        // A 500 reply makes the load fail: the toast is shown and the price and month views stay
        // empty.
        service.answer(LOAD, 500, "{}");
        CarPaymentEstimateActivity a = start(intent("no", "Hot Deal", "x", "y", "0"));
        assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.txtFinalPrice));
        assertEquals("", text(a, R.id.txtValTotalRental));
        assertEquals("", text(a, R.id.txtValTotalMonth));
    }
}
