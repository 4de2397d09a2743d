/*
 * Robolectric tests for the four information pages: each opens from MainActivity's navigation
 * drawer, shows its own title, and passes the service's HTML to its WebView, while missing content
 * or a failing service gives the expected result. The four arrays are parallel, so index i in each
 * one refers to the same page, service query, drawer item and title. setUp starts a TestService
 * that answers "get_make_list" with an empty list for MainActivity's own request. Each test then
 * adds the page's answer before opening it, and tearDown stops the server.
 */
package com.veltenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.widget.TextView;

import com.veltenia.ui.activity.CommissionDisclosureActivity;
import com.veltenia.ui.activity.ComplaintsProcedureActivity;
import com.veltenia.ui.activity.MainActivity;
import com.veltenia.ui.activity.TermAndConditionActivity;
import com.veltenia.ui.activity.TreatingCustomerFairlyActivity;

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
public class InfoPagesTest {

    /**
     * The order here must match ACTIONS, MENU and TITLES, because every loop reads all four arrays
     * with the same i.
     */
    private static final Class<?>[] PAGES = {TermAndConditionActivity.class, CommissionDisclosureActivity.class,
            ComplaintsProcedureActivity.class, TreatingCustomerFairlyActivity.class};
    private static final String[] ACTIONS = {"terms_and_conditions", "commission_disclosure",
            "complaints_procedure", "treating_customers_fairly"};
    private static final int[] MENU = {R.id.nav_terms_condition, R.id.nav_commission_disclosure,
            R.id.nav_complaints_procedure, R.id.nav_treating_customers_fairly};
    private static final int[] TITLES = {R.string.nav_item_terms_condition, R.string.nav_item_commission_disclosure,
            R.string.nav_item_complaints_procedure, R.string.nav_item_treating_customers_fairly};

    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService().answer("get_make_list", "[]");
    }

    @After
    public void tearDown() {
        service.close();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        // Builds the page class that the intent names, so an intent taken from
        // getNextStartedActivity can be run as a real activity; setup() takes it through create,
        // start and resume.
        return Robolectric.buildActivity((Class<Activity>) PAGES[indexOf(intent)], intent).setup().get();
    }

    /**
     * Matches the intent's component class name against PAGES in order and returns its index; an
     * intent for any other class fails the test here.
     */
    private static int indexOf(Intent intent) {
        for (int i = 0; i < PAGES.length; i++) {
            if (PAGES[i].getName().equals(intent.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not an info page: " + intent);
    }

    /**
     * The page's WebView uses the id tv_terms.
     */
    private static WebView web(Activity page) {
        return page.findViewById(R.id.tv_terms);
    }

    @Test
    public void eachDrawerItemOpensItsPageShowingItsContent() {
        for (int i = 0; i < PAGES.length; i++) {
            // The answer is registered before MainActivity is built, so the page's request finds
            // it when the drawer item opens the page.
            service.answer(ACTIONS[i], "[{\"content\":\"<p style='color:#ccc'>Page " + i + " of 100%</p>\"}]");
            // A new MainActivity on each pass keeps the started-activity queue down to this item's
            // intent alone.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            NavigationView nav = main.findViewById(R.id.nav_view);
            // performIdentifierAction returns true only when the menu handled the item.
            assertTrue(nav.getMenu().performIdentifierAction(MENU[i], 0));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PAGES[i].getName(), intent.getComponent().getClassName());

            Activity page = open(intent);
            assertEquals(page.getString(TITLES[i]),
                    ((TextView) page.findViewById(R.id.toolbar_header)).getText().toString());
            // Volley delivers the answer on the main looper, so the looper is run until the
            // WebView has been given data; the expected data is the content with "<font
            // color='white'>" put in front and nothing else changed.
            TestService.idleUntil(() -> shadowOf(web(page)).getLastLoadDataWithBaseURL() != null);
            // The HTML is handed on as it is, not as a URL-encoded data URL that '#' or '%' would cut.
            assertEquals("<font color='white'><p style='color:#ccc'>Page " + i + " of 100%</p>",
                    shadowOf(web(page)).getLastLoadDataWithBaseURL().data);
            assertEquals("text/html", shadowOf(web(page)).getLastLoadDataWithBaseURL().mimeType);
        }
    }

    @Test
    public void noContentLeavesThePageBlankAndAnErrorGivesTheToast() {
        for (int i = 0; i < PAGES.length; i++) {
            // The entry has "text" but no "content" key, so the page should load nothing into its
            // WebView.
            service.answer(ACTIONS[i], "[{\"text\":\"<p>Page</p>\"}]");
            Activity page = open(new Intent(RuntimeEnvironment.getApplication(), PAGES[i]));
            // The progress dialog closing shows that the request has finished, so the null check
            // below does not pass just because the answer has not arrived yet.
            TestService.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(ACTIONS[i], shadowOf(web(page)).getLastLoadDataWithBaseURL());

            // Clears the toast from any earlier pass so the wait below only ends on this request's
            // toast.
            ShadowToast.reset();
            // A 500 status replaces this query's earlier answer.
            service.answer(ACTIONS[i], 500, "{}");
            open(new Intent(RuntimeEnvironment.getApplication(), PAGES[i]));
            TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
