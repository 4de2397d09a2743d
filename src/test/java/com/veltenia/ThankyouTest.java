/*
 * Robolectric test that ThankyouActivity shows the model and engine names from its intent extras,
 * with the model name also used as the toolbar title, and that its back row starts MainActivity
 * and finishes. No service is started, because this test sends no request.
 */
package com.veltenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.veltenia.ui.activity.MainActivity;
import com.veltenia.ui.activity.ThankyouActivity;
import com.veltenia.ui.common.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThankyouTest {

    @Test
    public void showsTheCarAndBackGoesHome() {
        // The intent CarPaymentEstimateActivity builds after a sent enquiry (see EnquiryFormsTest).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThankyouActivity.class)
                .putExtra(AppConstant.carModelNameDetail, "Corsa")
                .putExtra(AppConstant.carEngNameDetail, "1.2 SE 5dr")
                .putExtra(AppConstant.carImageDetails, "http://localhost:8080/car.png");
        // setup() runs create, start and resume, so the views are filled from the extras before
        // they are read.
        ThankyouActivity a = Robolectric.buildActivity(ThankyouActivity.class, intent).setup().get();

        // The model name appears twice, in the car row and in the toolbar header.
        assertEquals("Corsa", ((TextView) a.findViewById(R.id.txtModelSericeName)).getText().toString());
        assertEquals("Corsa", ((TextView) a.findViewById(R.id.toolbar_header)).getText().toString());
        assertEquals("1.2 SE 5dr", ((TextView) a.findViewById(R.id.txtModelEngName)).getText().toString());

        // The back row both starts MainActivity and finishes this activity, as the two checks
        // below require.
        a.findViewById(R.id.ll_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
