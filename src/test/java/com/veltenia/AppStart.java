package com.veltenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start, not a test of the default run: plays the host's part. It resolves the
 * launcher activity from the manifest, starts it, lets the main looper run until its loading
 * dialog is gone (the makes have loaded from the web service), and prints what the screen shows.
 * Run with the stand-in service up: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Runs the main looper until the loading dialog is gone, then a little longer for the
        // images that load after the list.
        Dialog loading = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 20000, settled = Long.MAX_VALUE;
        while (System.currentTimeMillis() < Math.min(end, settled)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (settled == Long.MAX_VALUE && (loading == null || !loading.isShowing())) {
                settled = System.currentTimeMillis() + 2000;
            }
        }
        System.out.println("Screen: " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "list of " + list.getAdapter().getItemCount() + " rows:");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(indent + "  row " + (i + 1) + ": " + describe(list.getChildAt(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String describe(View row) {
        if (row instanceof ImageView) {
            Drawable logo = ((ImageView) row).getDrawable();
            return logo == null ? "logo (not loaded)" : "logo " + logo.getIntrinsicWidth() + "x" + logo.getIntrinsicHeight();
        }
        return row.getClass().getSimpleName();
    }
}
