/*
 * Robolectric tests of the contact form. Each test gets a fresh TestService, which is given canned
 * answers for actions by name, keeps the bodies posted to it in posts, and is closed after the
 * test. One test reaches the form through MainActivity's drawer, then checks the posted JSON, the
 * toast and the success dialog. The other tests cover the order in which required fields are
 * validated, the error answer, and the permission check before a call is placed.
 */
package com.veltenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltenia.ui.activity.ContactUsActivity;
import com.veltenia.ui.activity.MainActivity;

import libs.mjn.prettydialog.PrettyDialog;

import org.json.JSONObject;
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
public class ContactUsTest {

    /**
     * The action name the form posts to; it is also the key under which posts holds the body sent.
     */
    private static final String FORM = "submit_contact_form";
    private TestService service;

    /**
     * A new service for each test, so answers and recorded posts from one test never reach
     * another.
     */
    @Before
    public void setUp() throws Exception {
        service = new TestService();
    }

    @After
    public void tearDown() {
        service.close();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready on return.
     */
    private static ContactUsActivity open() {
        return Robolectric.buildActivity(ContactUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)).setup().get();
    }

    private static TextView field(ContactUsActivity a, int id) {
        return a.findViewById(id);
    }

    /** Fills the form (null leaves a field empty) and taps submit. */
    private static void submit(ContactUsActivity a, String first, String last, String email) {
        // setText(null) leaves a field empty, which is how a null argument becomes an unfilled
        // field.
        field(a, R.id.edtFirstName).setText(first);
        field(a, R.id.edtLastName).setText(last);
        field(a, R.id.edtEmail).setText(email);
        field(a, R.id.edtPhone).setText("01632960001");
        field(a, R.id.edtComment).setText("Call me");
        // The click runs the form's validation and, if it passes, the post.
        a.findViewById(R.id.txtBtnSubmitContact).performClick();
    }

    @Test
    public void theDrawerOpensTheFormWhichPostsAndToasts() throws Exception {
        // MainActivity requests makes in onCreate, so the list action needs an answer too; "[]"
        // gives an empty list.
        service.answer("get_make_list", "[]").answer(FORM, "{\"status\":\"ok\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the drawer's item listener as if the item were tapped.
        nav.getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        // Robolectric records the intent without starting the screen, so the test builds
        // ContactUsActivity from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();

        CheckBox subscribe = activity.findViewById(R.id.chkboxSubscribeOffer);
        subscribe.setChecked(true);
        submit(activity, "Ada", "Lovelace", "ada@example.com");
        // The post is answered asynchronously, so the looper is run until a toast appears.
        TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" on responce sucessfully contact us data submited", ShadowToast.getTextOfLatestToast());

        JSONObject body = new JSONObject(service.posts.get(FORM));
        // Only compared as given; the form must send this exact value.
        assertEquals("717", body.getString("cf_submit"));
        assertEquals("Ada", body.getString("firstname"));
        assertEquals("Lovelace", body.getString("lastname"));
        assertEquals("ada@example.com", body.getString("email"));
        assertEquals("01632960001", body.getString("phone"));
        assertEquals("Call me", body.getString("message"));
        // When the box is checked, subscribe carries the checkbox's own text; the error test shows
        // it is "no" when unchecked.
        assertEquals(subscribe.getText().toString(), body.getString("subscribe"));
        // Seven keys in all, so no field is sent beyond the ones checked above.
        assertEquals(7, body.length());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrettyDialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(TestService.find(root, activity.getString(R.string.success_dialog_tital)));
        assertNotNull(TestService.find(root, activity.getString(R.string.success_dialog_msg_contactus)));
        // Tapping okay starts MainActivity and finishes the form.
        TestService.find(root, activity.getString(R.string.success_dialog_okay)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstEmptyRequiredFieldGetsTheErrorAndNothingIsPosted() {
        ContactUsActivity activity = open();
        // With all three fields empty, only the first name is flagged, because validation stops at
        // the first empty field.
        submit(activity, "", "", "");
        assertEquals(activity.getString(R.string.please_enter_firstname), field(activity, R.id.edtFirstName).getError());
        assertNull(field(activity, R.id.edtLastName).getError());
        submit(activity, "Ada", "", "");
        assertEquals(activity.getString(R.string.please_enter_lastname), field(activity, R.id.edtLastName).getError());
        assertNull(field(activity, R.id.edtEmail).getError());
        submit(activity, "Ada", "Lovelace", "");
        assertEquals(activity.getString(R.string.please_enter_Email_address), field(activity, R.id.edtEmail).getError());
        // submitting shows the progress dialog at once, before posting
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(service.posts.isEmpty());
    }

    @Test
    public void anErrorAnswerGivesTheToastAndNoSuccessDialog() throws Exception {
        // A 500 answer takes the error path.
        service.answer(FORM, 500, "{}");
        ContactUsActivity activity = open();
        submit(activity, "Ada", "Lovelace", "ada@example.com");
        TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
        assertEquals("no", new JSONObject(service.posts.get(FORM)).getString("subscribe"));
        // The latest dialog is the progress dialog, already dismissed, not the success dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNumberIsCalledOnlyWithThePermission() {
        ContactUsActivity activity = open();
        // Without the permission, the tap requests CALL_PHONE and starts exactly one activity, and
        // that activity is not a call.
        activity.findViewById(R.id.txtContactUsNo).performClick();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is granted, the same tap places the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.txtContactUsNo).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01632960000", call.getDataString());
    }
}
