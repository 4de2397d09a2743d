/*
 * Robolectric tests for ModelActivity, opened with the extras a make row passes. The first test
 * checks that the make name becomes the toolbar title and that "get_model_list&term_id=12" fills
 * the list, with entries lacking a name left out. It also checks that tapping a model starts
 * DirectiveListingActivity with that model's id, name and image. The second test checks that a
 * failing request shows the connection toast and that the back row finishes the activity.
 */
package com.veltenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.veltenia.ui.activity.DirectiveListingActivity;
import com.veltenia.ui.activity.ModelActivity;
import com.veltenia.ui.common.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private TestService service;

    @Before
    public void setUp() throws Exception {
        service = new TestService();
    }

    @After
    public void tearDown() {
        service.close();
    }

    /** The intent MakeAdapter builds for make 12, "Norvale". */
    private ModelActivity open() {
        // The service query includes this term id, so the answers below must be registered under
        // "get_model_list&term_id=12".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelActivity.class)
                .putExtra(AppConstant.makeTermId, "12")
                .putExtra(AppConstant.makeName, "Norvale")
                .putExtra(AppConstant.makeImage, "http://localhost:8080/n.png");
        return Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
    }

    /**
     * Reads the name shown in the given row through the row's txtModelSericeName view.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtModelSericeName)).getText().toString();
    }

    @Test
    public void showsTheMakesModelsAndATapOpensItsDerivatives() {
        // Entry 32 has no name; the two expected rows are Aster and Brio, so it must not appear.
        service.answer("get_model_list&term_id=12", "[{\"term_id\":\"31\",\"name\":\"Aster\",\"image\":\"http://localhost:8080/a.png\"},"
                + "{\"term_id\":\"32\",\"image\":\"http://localhost:8080/x.png\"},"
                + "{\"term_id\":\"33\",\"name\":\"Brio\",\"image\":\"http://localhost:8080/b.png\"}]");
        ModelActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerModel);
        assertEquals("Norvale", ((TextView) activity.findViewById(R.id.toolbar_header)).getText().toString());

        // Waits for both rows to be laid out, since the list fills only after Volley's answer runs
        // on the main looper.
        TestService.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Aster", name(list, 0));
        assertEquals("Brio", name(list, 1));
        // Row 1 is Brio, entry 33, so its id, name and image must be in the started intent.
        list.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DirectiveListingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("33", next.getStringExtra(AppConstant.modelTermId));
        assertEquals("Brio", next.getStringExtra(AppConstant.modelName));
        assertEquals("http://localhost:8080/b.png", next.getStringExtra(AppConstant.modelImage));
    }

    @Test
    public void theBackRowClosesAndAnErrorGivesTheToast() {
        // Only a 500 status is registered, so the request fails and the toast appears.
        service.answer("get_model_list&term_id=12", 500, "{}");
        ModelActivity activity = open();
        TestService.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("slow or no internate connection", ShadowToast.getTextOfLatestToast());

        // The activity is not finishing before the tap, so finishing afterwards comes from the
        // back row alone.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
