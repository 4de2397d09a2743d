/*
 * Robolectric tests for QuotationFormActivity. The form is reached the way the app reaches it:
 * DirectiveListingActivity gets a 404 for its derivative list because no answer is registered, and
 * then starts the form. The tests cover the model shown, the finance type switching between
 * business and personal sections, field checks in order and the mailing question, and the JSON
 * posted under "submit_quick_lease_quotation_form". They also cover the toast and dialog for
 * success and error, the answer being dropped once the form is destroyed, and the image popup and
 * back row. The controller and form fields are set by open(), which every test calls first.
 */
package com.veltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.veltenia.ui.activity.DirectiveListingActivity;
import com.veltenia.ui.activity.MainActivity;
import com.veltenia.ui.activity.QuotationFormActivity;
import com.veltenia.ui.common.AppConstant;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotationFormTest {

    /**
     * The query the form's submit posts to; the service stores the posted body under this key and
     * answers it under this key.
     */
    private static final String POST = "submit_quick_lease_quotation_form";
    private TestService service;
    /**
     * Kept so a test can take the form through pause, stop and destroy while its post is still
     * pending.
     */
    private ActivityController<QuotationFormActivity> controller;
    private QuotationFormActivity form;

    @Before
    public void setUp() throws Exception {
        service = new TestService();
        // The static AppConstant.contractLenghtMonth is set before every test, so no test depends
        // on a value an earlier test left behind.
        AppConstant.contractLenghtMonth = "2";
    }

    @After
    public void tearDown() {
        service.close();
    }

    /** Opens the form with the intent the derivative listing starts when its list fails (404). */
    private void open() {
        // The intent has no component; buildActivity supplies it. No answer is registered for the
        // listing's query, so it gets a 404 and moves on to the form.
        Intent listing = new Intent().putExtra(AppConstant.modelTermId, "9")
                .putExtra(AppConstant.modelName, "Corsa").putExtra(AppConstant.modelImage, "http://localhost:8080/c.png");
        DirectiveListingActivity list = Robolectric.buildActivity(DirectiveListingActivity.class, listing).setup().get();
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // Runs the looper until the listing has started an activity; the intent is taken off the
        // queue here and kept in next[0].
        TestService.idleUntil(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(QuotationFormActivity.class.getName(), next[0].getComponent().getClassName());
        // Starts the form with the exact intent the listing built, so the extras it carries are
        // the ones under test.
        controller = Robolectric.buildActivity(QuotationFormActivity.class, next[0]).setup();
        form = controller.get();
        // Runs work posted during setup, such as the spinner's first selection callback, before
        // any test reads the views.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Shorthand for finding a view in the open form by id.
     */
    private View v(int id) {
        return form.findViewById(id);
    }

    /**
     * Returns the EditText so a caller can chain further calls, as the validation test does with
     * setError.
     */
    private EditText edit(int id, String text) {
        EditText e = (EditText) v(id);
        e.setText(text);
        return e;
    }

    /**
     * Runs the main looper after the click so the validation results are in place before the test
     * reads them.
     */
    private void submit() {
        v(R.id.btnQuatationSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * finance is the spinner index, where 0 is business and 1 is personal hire, and mailing is the
     * id of the mailing radio button to click; business area index 2 is posted as "Limited
     * company".
     */
    private void fill(int finance, int mailing) {
        edit(R.id.edtFullName, "Ann Lee");
        edit(R.id.edtPhoneNo, "0123");
        edit(R.id.edtEmailAddress, "ann@x.io");
        edit(R.id.edtIdealChoiceOfMakeAndModel, "Corsa SE");
        ((Spinner) v(R.id.spnFinanceTypeRequired)).setSelection(finance);
        ((Spinner) v(R.id.spnYourBusinessArea)).setSelection(2);
        // Clicking the radio button runs its listener, and the looper run after it lets any posted
        // work finish.
        form.findViewById(mailing).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks submit, checks that a new dialog shows "Loading...", waits for the answer's toast,
     * and checks that the loading dialog has closed. It returns the latest dialog, which is the
     * success PrettyDialog when one was shown, or else the closed loading dialog.
     */
    private Dialog postAndWait() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        v(R.id.btnQuatationSubmit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // A different dialog object must appear, so an old dialog cannot pass for the loading one.
        assertNotSame(before, loading);
        // find only matches shown TextViews, so this also checks that the loading text is visible.
        assertNotNull(TestService.find(loading.getWindow().getDecorView(), "Loading..."));
        TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheModelAndTheFinanceTypeSwitchesTheSections() {
        open();
        assertEquals("Corsa", ((TextView) v(R.id.txtModelSericeName)).getText().toString());
        assertEquals("Corsa", ((TextView) v(R.id.toolbar_header)).getText().toString());
        // With the default selection of 0 (business), only the business section shows.
        assertEquals(View.VISIBLE, v(R.id.llSelectBusinessLease).getVisibility());
        assertEquals(View.GONE, v(R.id.llSelectPersonalLease).getVisibility());
        Spinner finance = (Spinner) v(R.id.spnFinanceTypeRequired);
        // Index 1 (personal) hides the business section and shows the personal one; setting it
        // back to 0 must reverse this.
        finance.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, v(R.id.llSelectBusinessLease).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.llSelectPersonalLease).getVisibility());
        finance.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, v(R.id.llSelectBusinessLease).getVisibility());
        assertEquals(View.GONE, v(R.id.llSelectPersonalLease).getVisibility());
    }

    @Test
    public void validatesInOrderThenAsksForTheMailingAnswer() {
        open();
        // Kept so the end of the test can check that validation never opens a dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.edtFullName, R.id.edtPhoneNo, R.id.edtEmailAddress, R.id.edtIdealChoiceOfMakeAndModel};
        String[] errors = {form.getString(R.string.please_enter_fullname), form.getString(R.string.please_enter_phone_number),
                form.getString(R.string.please_enter_Email_address), form.getString(R.string.please_enter_ideal_choice_make_model)};
        // Each round submits with fields 0 to i-1 filled, so only field i may carry an error. For
        // example, when i is 1 only the phone field errs, because the name was filled in round 0.
        for (int i = 0; i < ids.length; i++) {
            submit();
            for (int j = 0; j < ids.length; j++) {
                CharSequence error = ((EditText) v(ids[j])).getError();
                assertEquals(j == i ? errors[i] : null, error == null ? null : error.toString());
            }
            // Filling field i and clearing its error lets the next round check only the new error.
            edit(ids[i], "x").setError(null);
        }
        // All four fields are now filled but no mailing answer is chosen, so the form asks for it
        // as text on the screen, opens no dialog and posts nothing.
        submit();
        String ask = form.getString(R.string.please_select_you_would_like_to_regular_mailing);
        assertNotNull(TestService.find(form.getWindow().getDecorView(), ask));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(service.posts.isEmpty());
    }

    @Test
    public void businessFormPostsAndTheAnswerGivesTheToastAndTheDialogThatOpensMain() throws Exception {
        // Registered before open() so the answer is ready when submit posts.
        service.answer(POST, "{\"status\":\"ok\"}");
        open();
        fill(0, R.id.rbQuoteMailingYes);
        Dialog dialog = postAndWait();
        assertEquals("sucessfully qut data inserted", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog instanceof PrettyDialog);
        // Tapping the dialog's okay text must start MainActivity.
        TestService.find(dialog.getWindow().getDecorView(), form.getString(R.string.success_dialog_okay)).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The service keeps the raw POST body under its query, and the body is read here as JSON.
        JSONObject sent = new JSONObject(service.posts.get(POST));
        assertEquals("7", sent.getString("gform_submit"));
        assertEquals("Ann Lee", sent.getString("full_name"));
        assertEquals("0123", sent.getString("phone_number"));
        assertEquals("ann@x.io", sent.getString("email"));
        assertEquals("Corsa SE", sent.getString("ideal_choice_of_make_model"));
        assertEquals("Business contract hire", sent.getString("finance_type"));
        assertEquals("Limited company", sent.getString("you_are_a"));
        // The business form leaves car allowance unanswered, and the post carries the string
        // "null".
        assertEquals("null", sent.getString("car_allowance"));
        assertEquals("Yes", sent.getString("regular_mailings"));
    }

    @Test
    public void personalFormPostsAndAnErrorGivesTheToastAndNoDialog() throws Exception {
        // A 500 answer takes the error path.
        service.answer(POST, 500, "{}");
        open();
        fill(1, R.id.rbQuoteMailingNo);
        // The car allowance answer is picked in the personal section, which personal hire shows.
        v(R.id.rbQuoteCarAllowanceNo).performClick();
        Dialog dialog = postAndWait();
        JSONObject sent = new JSONObject(service.posts.get(POST));
        assertEquals("Personal contract hire", sent.getString("finance_type"));
        // The personal form posts an empty "you_are_a", whatever business area the spinner has.
        assertEquals("", sent.getString("you_are_a"));
        assertEquals("No", sent.getString("car_allowance"));
        assertEquals("No", sent.getString("regular_mailings"));
        assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the closed loading dialog, so no success dialog was shown.
        assertFalse(dialog instanceof PrettyDialog);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void closingTheFormDropsTheAnswerOfItsPendingPost() throws Exception {
        service.answer(POST, "{\"status\":\"ok\"}");
        open();
        fill(0, R.id.rbQuoteMailingYes);
        // Clicks submit directly, without postAndWait, so the answer is still pending when the
        // form is torn down.
        v(R.id.btnQuatationSubmit).performClick();
        // Destroys the form before its answer can be delivered on the main looper.
        controller.pause().stop().destroy();
        // Runs the looper for one second of real time so a late answer would be delivered and
        // could show a toast or dialog.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrettyDialog);
    }

    @Test
    public void imageTapShowsThePopupAndBackOpensMain() {
        open();
        // Tapping the model image shows a support AlertDialog, and its imgClose view dismisses it.
        v(R.id.imgModellogo).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof android.support.v7.app.AlertDialog);
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.imgClose).performClick();
        assertFalse(popup.isShowing());
        // The back row starts MainActivity and finishes the form.
        v(R.id.ll_back).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());
    }
}
