/*
 * Robolectric test that the menu button in MainActivity opens the navigation drawer and that each
 * drawer item starts its own screen. setUp answers "get_make_list" with an empty list so
 * MainActivity's own request gets a reply, and tearDown stops the server. The drawer's opening
 * animation is run by hand until the drawer reports it is open.
 */
package com.veltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.veltenia.ui.activity.CommissionDisclosureActivity;
import com.veltenia.ui.activity.ComplaintsProcedureActivity;
import com.veltenia.ui.activity.ContactUsActivity;
import com.veltenia.ui.activity.MainActivity;
import com.veltenia.ui.activity.TermAndConditionActivity;
import com.veltenia.ui.activity.TreatingCustomerFairlyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService().answer("get_make_list", "[]");
    }

    @After
    public void tearDown() {
        service.close();
    }

    @Test
    public void menuOpensTheDrawerWhoseItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The ll_menu row is the toolbar control that opens the drawer.
        activity.findViewById(R.id.ll_menu).performClick();
        // Robolectric draws no frames, so the drawer's slide is stepped as each frame would.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // Each step moves the main looper's clock 16 ms, about one frame; with 100 steps at
            // most, the drawer has about 1.6 s to open before the assert below fails.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // computeScroll moves the drawer to its position for the time that has passed, as it
            // would on a drawn frame.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // items and screens are parallel: item i must start screens[i].
        int[] items = {R.id.nav_contact_us, R.id.nav_terms_condition, R.id.nav_commission_disclosure,
                R.id.nav_complaints_procedure, R.id.nav_treating_customers_fairly};
        Class<?>[] screens = {ContactUsActivity.class, TermAndConditionActivity.class, CommissionDisclosureActivity.class,
                ComplaintsProcedureActivity.class, TreatingCustomerFairlyActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            // getNextStartedActivity takes the oldest started intent off the queue, so with one
            // activity reused each check sees the intent its own item started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
