/*
 * Checks that DisplaySet takes its width and height from the two screen-size notes when their text
 * is numeric, keeps the default display's value otherwise, and queries the notes through whichever
 * activity is passed to getInstance. Notes are inserted through the content resolver before
 * getInstance is called, because getInstance reads them when it is called.
 */
package com.telvavo.yszqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DisplaySetTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // DisplaySet is a singleton; each test starts it anew.
        java.lang.reflect.Field display = DisplaySet.class.getDeclaredField("display");
        display.setAccessible(true);
        // Clearing the static instance makes getInstance rebuild from this test's notes instead of
        // reusing one built in an earlier test.
        display.set(null, null);
        activity = Robolectric.setupActivity(ImageGalleryActivity.class);
    }

    private void note(String title, String note) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("note", note);
        activity.getContentResolver().insert(NotePad.Notes.CONTENT_URI, values);
    }

    @Test
    public void sizeNotesOverrideTheDisplay() {
        note("屏幕宽度", "1920");
        note("屏幕高度", "1080");
        DisplaySet set = DisplaySet.getInstance(activity);
        assertEquals(1920, set.getWidth());
        assertEquals(1080, set.getHeight());
    }

    @Test
    public void nonNumericNoteKeepsTheDisplayValue() {
        note("屏幕宽度", "1280");
        note("屏幕高度", "tall");
        DisplaySet set = DisplaySet.getInstance(activity);
        assertEquals(1280, set.getWidth());
        // The height note "tall" does not parse, so only the width comes from the notes.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight(), set.getHeight());
    }

    @Test
    public void laterCallsQueryThroughTheirOwnActivity() {
        ActivityController<ImageGalleryActivity> first = Robolectric.buildActivity(ImageGalleryActivity.class).setup();
        DisplaySet.getInstance(first.get());
        first.pause().stop().destroy();
        ActivityController<ImageGalleryActivity> second = Robolectric.buildActivity(ImageGalleryActivity.class).setup();
        DisplaySet.getInstance(second.get());
        // The cursor DisplaySet last read must be managed by the second activity, so a call on an
        // existing instance still queries through the new activity, not the destroyed first one.
        assertTrue(shadowOf(second.get()).getManagedCursors().contains(NotePadProvider.cur));
    }
}
