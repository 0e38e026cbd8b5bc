/*
 * Drives ImageGalleryActivity under Robolectric to check the licence gate and the two picture
 * grids. A licence is a note whose title is SimpleCrypto's encryption of the device UUID under the
 * seed "mb"; without it, neither grid gets an adapter. With it, grid 1 shows the imageIds pictures
 * among blank cells and grid 2 shows the imageIds1 pictures. Tapping a cell swaps it to its _xz
 * picture and previews the matching _ts picture, while the cell highlighted before returns to its
 * normal picture. Cells are read back as the resource id their drawable was created from, with 0
 * meaning blank.
 */
package com.telvavo.yszqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private ImageGalleryActivity activity;
    private GridView grid1, grid2;

    /** Stores a note titled as given, the way a device gets its notes. */
    private static void note(String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        // An empty body still counts; in these tests only the title carries the licence.
        values.put("note", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(NotePad.Notes.CONTENT_URI, values);
    }

    private static String uuid() {
        Application app = RuntimeEnvironment.getApplication();
        // getUUID is called on a bare instance with the application, so the UUID is computed
        // without starting an activity.
        return new ImageGalleryActivity().getUUID(app);
    }

    private void start() {
        activity = Robolectric.setupActivity(ImageGalleryActivity.class);
        grid1 = activity.findViewById(R.id.gridview1);
        grid2 = activity.findViewById(R.id.gridview2);
    }

    private void startLicensed() throws Exception {
        note(SimpleCrypto.encrypt("mb", uuid()));
        start();
    }

    private int[] ids(String name) throws Exception {
        java.lang.reflect.Field field = ImageGalleryActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        // The picture arrays are private fields, read by reflection from the running activity.
        return (int[]) field.get(activity);
    }

    private static int shown(Drawable drawable) {
        // 0 stands for a cell or preview that has no drawable.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** Resource shown by cell i of imageView (0..121 in grid 1, 122..151 in grid 2). */
    private int cell(int i) {
        GridView grid = i < 122 ? grid1 : grid2;
        // For example, i = 126 reads position 4 of grid 2.
        int position = i < 122 ? i : i - 122;
        return shown(((ImageView) grid.getAdapter().getView(position, null, grid)).getDrawable());
    }

    private int preview() {
        ImageSwitcher switcher = activity.findViewById(R.id.switcher);
        return shown(((ImageView) switcher.getNextView()).getDrawable());
    }

    private void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    @Test
    public void unlicensedDeviceGetsNoGallery() throws Exception {
        start();
        // Without the licence note, both grids are left without adapters.
        assertNull(grid1.getAdapter());
        assertNull(grid2.getAdapter());

        // A note titled with the plain device UUID is not the licence.
        note(uuid());
        start();
        assertNull(grid1.getAdapter());
        assertNull(grid2.getAdapter());
    }

    @Test
    public void licensedGridsShowThePicturesInOrder() throws Exception {
        startLicensed();
        int[] imageIds = ids("imageIds"), imageIds1 = ids("imageIds1");
        assertEquals(122, grid1.getAdapter().getCount());
        assertEquals(30, grid2.getAdapter().getCount());
        int next = 0;
        for (int i = 0; i < 122; i++) {
            // Cells 1..16, 20..29 and 38..47 are blank, which is 36 cells, so the other 86 cells
            // hold the pictures in order.
            boolean blank = (i >= 1 && i <= 16) || (i >= 20 && i <= 29) || (i >= 38 && i <= 47);
            assertEquals("cell " + i, blank ? 0 : imageIds[next++], cell(i));
        }
        // Every picture in imageIds is used exactly once.
        assertEquals(imageIds.length, next);
        for (int p = 0; p < 30; p++) {
            assertEquals(imageIds1[p], cell(122 + p));
        }
    }

    @Test
    public void tapsInTheFirstGridHighlightAndPreview() throws Exception {
        startLicensed();
        int[] imageIds = ids("imageIds"), xz = ids("imageIds_xz"), ts = ids("imageIds_ts");
        // Each pair is a cell and its picture index: cell 18 is index 2 because only cells 0, 17
        // and 18 hold pictures up to there.
        int[][] cells = {{0, 0}, {18, 2}, {33, 7}, {121, 85}};
        for (int[] c : cells) {
            tap(grid1, c[0]);
            assertEquals(xz[c[1]], cell(c[0]));
            assertEquals(ts[c[1]], preview());
        }
        // Only the last tapped cell stays highlighted.
        assertEquals(imageIds[0], cell(0));
        assertEquals(imageIds[2], cell(18));
        assertEquals(imageIds[7], cell(33));

        // A blank cell restores the highlight, clears the preview, and stays blank on the next restore.
        tap(grid1, 5);
        // Cell 121 was the last highlighted, so tapping blank cell 5 puts imageIds[85] back.
        assertEquals(imageIds[85], cell(121));
        assertEquals(0, preview());
        tap(grid1, 42);
        tap(grid1, 17);
        assertEquals(0, cell(5));
        assertEquals(0, cell(42));
        // Cell 17 is the first picture after the blank run 1..16, so it holds index 1.
        assertEquals(xz[1], cell(17));
    }

    @Test
    public void tapsInTheSecondGridHighlightAndPreview() throws Exception {
        startLicensed();
        int[] imageIds = ids("imageIds"), imageIds1 = ids("imageIds1");
        int[] xz = ids("imageIds1_xz"), ts = ids("imageIds1_ts");
        tap(grid1, 30);
        tap(grid2, 4);
        // Cell 30 is index 4 because cells 0, 17, 18 and 19 hold 0..3; a tap in grid 2 restores
        // it, so one highlight spans both grids.
        assertEquals(imageIds[4], cell(30));
        assertEquals(xz[4], cell(126));
        assertEquals(ts[4], preview());
        tap(grid2, 29);
        assertEquals(imageIds1[4], cell(126));
        assertEquals(xz[29], cell(151));
        tap(grid1, 0);
        // A tap in grid 1 likewise restores the grid 2 highlight at cell 151, which is position
        // 29.
        assertEquals(imageIds1[29], cell(151));
    }

    @Test
    public void tappingThePreviewRestoresTheHighlightedCell() throws Exception {
        startLicensed();
        int[] imageIds = ids("imageIds"), imageIds1 = ids("imageIds1");
        tap(grid1, 48);
        // Clicking the layout clears the preview and restores the highlighted cell.
        activity.findViewById(R.id.relativeLayout1).performClick();
        assertEquals(0, preview());
        // Cell 48 follows the blank run 38..47, so it holds index 12.
        assertEquals(imageIds[12], cell(48));
        tap(grid2, 7);
        activity.findViewById(R.id.relativeLayout1).performClick();
        assertEquals(0, preview());
        assertEquals(imageIds1[7], cell(129));
    }

    @Test
    public void selectionInEitherGridPreviewsTheFirstSecondGridPicture() throws Exception {
        startLicensed();
        int first = ids("imageIds1")[0];
        for (GridView grid : new GridView[] {grid1, grid2}) {
            // Position 9 is passed, yet the preview shows imageIds1[0], so selection ignores the
            // position.
            grid.getOnItemSelectedListener().onItemSelected(grid, null, 9, 0);
            assertEquals(first, preview());
            grid.getOnItemSelectedListener().onNothingSelected(grid);
            assertEquals(0, preview());
        }
    }
}
