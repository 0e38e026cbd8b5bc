/*
 * Checks that the package's launch intent targets ImageGalleryActivity, and that starting the
 * activity with that intent inflates the expected layout: a RelativeLayout, the two GridViews and
 * an ImageSwitcher under their ids.
 */
package com.telvavo.yszqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The manifest's launcher intent starts ImageGalleryActivity with the project's own layout. */
    @Test
    public void launcherStartsTheGalleryLayout() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvavo.yszqb");
        assertEquals(ImageGalleryActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the views exist only after it returns.
        // No licence note is stored, so only the view types are checked, not the grids' adapters.
        Activity activity = Robolectric.buildActivity(ImageGalleryActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.relativeLayout1) instanceof RelativeLayout);
        assertTrue(activity.findViewById(R.id.gridview1) instanceof GridView);
        assertTrue(activity.findViewById(R.id.switcher) instanceof ImageSwitcher);
        assertTrue(activity.findViewById(R.id.gridview2) instanceof GridView);
    }
}
