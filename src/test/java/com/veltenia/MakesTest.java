/*
 * Robolectric tests for MainActivity's list of makes. The first test loads the list from
 * "get_make_list", where an entry without term_id gives no row, and checks that tapping a row
 * starts ModelActivity with that make's id, name and image as extras. The second test checks that
 * a 500 answer, or no server at all, shows the connection toast and closes a new progress dialog.
 */
package com.veltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veltenia.ui.activity.MainActivity;
import com.veltenia.ui.activity.ModelActivity;
import com.veltenia.ui.common.AppConstant;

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
public class MakesTest {

    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService();
    }

    @After
    public void tearDown() {
        service.close();
    }

    @Test
    public void launcherShowsTheMakesAndATapOpensTheirModels() {
        // The middle entry has no term_id and no image; the test expects two rows from these three
        // entries, so that entry must not be listed.
        service.answer("get_make_list", "[{\"term_id\":\"12\",\"name\":\"Norvale\",\"image\":\"http://localhost:8080/n.png\"},"
                + "{\"name\":\"no term id\"},"
                + "{\"term_id\":\"15\",\"name\":\"Altura\",\"image\":\"http://localhost:8080/a.png\"}]");
        // Resolves the launcher intent through the manifest to check that MainActivity is the
        // app's entry screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veltenia");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerMake);

        TestService.idleUntil(() -> list.getChildCount() == 2);
        // Row 1 is Altura, the third entry, because the middle entry was dropped; the extras below
        // must therefore be Altura's.
        list.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ModelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra(AppConstant.makeTermId));
        assertEquals("Altura", next.getStringExtra(AppConstant.makeName));
        assertEquals("http://localhost:8080/a.png", next.getStringExtra(AppConstant.makeImage));
    }

    @Test
    public void serviceErrorOrNoServiceGivesTheConnectionToastAndEndsTheLoading() {
        // On run 0 the server answers 500; on run 1 it is stopped, so the request cannot connect
        // at all.
        service.answer("get_make_list", 500, "{}");
        // Holds the previous run's dialog so each run must show a ProgressDialog of its own.
        Dialog before = null;
        for (int run = 0; run < 2; run++) {
            if (run == 1) {
                service.close();
            }
            // Without the reset, the first run's toast would end the second run's wait at once.
            ShadowToast.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog && loading != before);
            before = loading;
            TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());
            // The loading dialog has to be dismissed on failure as well as on success.
            assertFalse(loading.isShowing());
        }
    }
}
