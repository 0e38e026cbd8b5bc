/*
 * Shows a picture board of two grids of image cells above an enlarged preview area, and only fills
 * them in when a device check passes. onCreate first asks CheckNote whether the notes provider
 * holds a row whose title matches an encrypted identifier derived from this device in getUUID;
 * only then are the shared views built and the two grids wired. public_set builds all 152 cell
 * views once; ImageAdapter hands cells 0 to 121 to the first grid and ImageAdapter1 hands cells
 * 122 to 151 to the second. The click listeners share currentnum (the highlighted cell) and
 * currentimage (its index into the matching image array), restoring the old cell before
 * highlighting a new one.
 */
package com.telvavo.yszqb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import java.util.UUID;

public class ImageGalleryActivity extends Activity {

    /**
     * Index into imageIds (cells 0 to 121) or imageIds1 (cells 122 to 151) of the highlighted
     * cell's normal picture; which array applies follows from currentnum.
     */
    private int currentimage;
    /**
     * Index into imageView of the highlighted cell; 0 at start, so cell 0 is the one restored by
     * the first click.
     */
    private int currentnum;
    /**
     * Preview area above the grids; it is set only in public_set, so the listeners assume that
     * method ran first.
     */
    private ImageSwitcher switcher;

    /**
     * 86 normal pictures for the first grid's non-blank cells, in grid order; imageIds_xz and
     * imageIds_ts must keep the same length and order, because one index is used for all three.
     */
    private int[] imageIds ={
            R.drawable.yszqb1_000, R.drawable.yszqb3_000, R.drawable.yszqb1_001, R.drawable.yszqb1_002, R.drawable.yszqb3_001,
            R.drawable.yszqb3_002, R.drawable.yszqb3_003, R.drawable.yszqb3_004, R.drawable.yszqb3_005, R.drawable.yszqb3_006,
            R.drawable.yszqb1_003, R.drawable.yszqb1_004, R.drawable.yszqb3_007, R.drawable.yszqb3_008, R.drawable.yszqb3_009,
            R.drawable.yszqb3_010, R.drawable.yszqb3_011, R.drawable.yszqb3_012, R.drawable.yszqb1_005, R.drawable.yszqb1_006,
            R.drawable.yszqb2_000, R.drawable.yszqb2_001, R.drawable.yszqb2_002, R.drawable.yszqb2_003, R.drawable.yszqb2_004,
            R.drawable.yszqb2_005, R.drawable.yszqb2_006, R.drawable.yszqb2_007, R.drawable.yszqb2_008, R.drawable.yszqb2_009,
            R.drawable.yszqb3_013, R.drawable.yszqb3_014, R.drawable.yszqb3_015, R.drawable.yszqb3_016, R.drawable.yszqb3_017,
            R.drawable.yszqb3_018, R.drawable.yszqb1_007, R.drawable.yszqb1_008, R.drawable.yszqb2_010, R.drawable.yszqb2_011,
            R.drawable.yszqb2_012, R.drawable.yszqb2_013, R.drawable.yszqb2_014, R.drawable.yszqb2_015, R.drawable.yszqb2_016,
            R.drawable.yszqb2_017, R.drawable.yszqb2_018, R.drawable.yszqb2_019, R.drawable.yszqb3_019, R.drawable.yszqb3_020,
            R.drawable.yszqb3_021, R.drawable.yszqb3_022, R.drawable.yszqb3_023, R.drawable.yszqb3_024, R.drawable.yszqb1_009,
            R.drawable.yszqb1_010, R.drawable.yszqb2_020, R.drawable.yszqb2_021, R.drawable.yszqb2_022, R.drawable.yszqb2_023,
            R.drawable.yszqb2_024, R.drawable.yszqb2_025, R.drawable.yszqb2_026, R.drawable.yszqb2_027, R.drawable.yszqb2_028,
            R.drawable.yszqb2_029, R.drawable.yszqb3_025, R.drawable.yszqb3_026, R.drawable.yszqb3_027, R.drawable.yszqb3_028,
            R.drawable.yszqb3_029, R.drawable.yszqb3_030, R.drawable.yszqb1_011, R.drawable.yszqb1_012, R.drawable.yszqb2_030,
            R.drawable.yszqb2_031, R.drawable.yszqb2_032, R.drawable.yszqb2_033, R.drawable.yszqb2_034, R.drawable.yszqb2_035,
            R.drawable.yszqb2_036, R.drawable.yszqb2_037, R.drawable.yszqb2_038, R.drawable.yszqb2_039, R.drawable.yszqb3_031,
            R.drawable.yszqb3_032
    };
    /**
     * 30 normal pictures for the second grid, one per cell; imageIds1_xz and imageIds1_ts are
     * indexed in step with it.
     */
    private int[] imageIds1={
            R.drawable.yszqb4_000, R.drawable.yszqb4_001, R.drawable.yszqb4_002, R.drawable.yszqb4_003, R.drawable.yszqb4_004,
            R.drawable.yszqb4_005, R.drawable.yszqb4_006, R.drawable.yszqb4_007, R.drawable.yszqb4_008, R.drawable.yszqb4_009,
            R.drawable.yszqb4_010, R.drawable.yszqb4_011, R.drawable.yszqb4_012, R.drawable.yszqb4_013, R.drawable.yszqb4_014,
            R.drawable.yszqb4_015, R.drawable.yszqb4_016, R.drawable.yszqb4_017, R.drawable.yszqb4_018, R.drawable.yszqb4_019,
            R.drawable.yszqb4_020, R.drawable.yszqb4_021, R.drawable.yszqb4_022, R.drawable.yszqb4_023, R.drawable.yszqb4_024,
            R.drawable.yszqb4_025, R.drawable.yszqb4_026, R.drawable.yszqb4_027, R.drawable.yszqb4_028, R.drawable.yszqb4_029
    };

    /**
     * Picture put into a first-grid cell while it is highlighted, indexed like imageIds.
     */
    private int[]imageIds_xz={
            R.drawable.yszqb1_xz_000, R.drawable.yszqb3_xz_000, R.drawable.yszqb1_xz_001, R.drawable.yszqb1_xz_002, R.drawable.yszqb3_xz_001,
            R.drawable.yszqb3_xz_002, R.drawable.yszqb3_xz_003, R.drawable.yszqb3_xz_004, R.drawable.yszqb3_xz_005, R.drawable.yszqb3_xz_006,
            R.drawable.yszqb1_xz_003, R.drawable.yszqb1_xz_004, R.drawable.yszqb3_xz_007, R.drawable.yszqb3_xz_008, R.drawable.yszqb3_xz_009,
            R.drawable.yszqb3_xz_010, R.drawable.yszqb3_xz_011, R.drawable.yszqb3_xz_012, R.drawable.yszqb1_xz_005, R.drawable.yszqb1_xz_006,
            R.drawable.yszqb2_xz_000, R.drawable.yszqb2_xz_001, R.drawable.yszqb2_xz_002, R.drawable.yszqb2_xz_003, R.drawable.yszqb2_xz_004,
            R.drawable.yszqb2_xz_005, R.drawable.yszqb2_xz_006, R.drawable.yszqb2_xz_007, R.drawable.yszqb2_xz_008, R.drawable.yszqb2_xz_009,
            R.drawable.yszqb3_xz_013,R.drawable.yszqb3_xz_014, R.drawable.yszqb3_xz_015, R.drawable.yszqb3_xz_016, R.drawable.yszqb3_xz_017,
            R.drawable.yszqb3_xz_018,R.drawable.yszqb1_xz_007,R.drawable.yszqb1_xz_008, R.drawable.yszqb2_xz_010, R.drawable.yszqb2_xz_011,
            R.drawable.yszqb2_xz_012,R.drawable.yszqb2_xz_013, R.drawable.yszqb2_xz_014, R.drawable.yszqb2_xz_015, R.drawable.yszqb2_xz_016,
            R.drawable.yszqb2_xz_017,R.drawable.yszqb2_xz_018,R.drawable.yszqb2_xz_019, R.drawable.yszqb3_xz_019, R.drawable.yszqb3_xz_020,
            R.drawable.yszqb3_xz_021,R.drawable.yszqb3_xz_022, R.drawable.yszqb3_xz_023, R.drawable.yszqb3_xz_024, R.drawable.yszqb1_xz_009,
            R.drawable.yszqb1_xz_010,R.drawable.yszqb2_xz_020,R.drawable.yszqb2_xz_021, R.drawable.yszqb2_xz_022, R.drawable.yszqb2_xz_023,
            R.drawable.yszqb2_xz_024,R.drawable.yszqb2_xz_025,R.drawable.yszqb2_xz_026, R.drawable.yszqb2_xz_027, R.drawable.yszqb2_xz_028,
            R.drawable.yszqb2_xz_029,R.drawable.yszqb3_xz_025,R.drawable.yszqb3_xz_026, R.drawable.yszqb3_xz_027, R.drawable.yszqb3_xz_028,
            R.drawable.yszqb3_xz_029,R.drawable.yszqb3_xz_030,R.drawable.yszqb1_xz_011, R.drawable.yszqb1_xz_012, R.drawable.yszqb2_xz_030,
            R.drawable.yszqb2_xz_031,R.drawable.yszqb2_xz_032,R.drawable.yszqb2_xz_033, R.drawable.yszqb2_xz_034, R.drawable.yszqb2_xz_035,
            R.drawable.yszqb2_xz_036,R.drawable.yszqb2_xz_037,R.drawable.yszqb2_xz_038, R.drawable.yszqb2_xz_039, R.drawable.yszqb3_xz_031,
            R.drawable.yszqb3_xz_032
    };
    /**
     * Picture put into a second-grid cell while it is highlighted, indexed like imageIds1.
     */
    private int[]imageIds1_xz={
            R.drawable.yszqb4_xz_000, R.drawable.yszqb4_xz_001, R.drawable.yszqb4_xz_002, R.drawable.yszqb4_xz_003, R.drawable.yszqb4_xz_004,
            R.drawable.yszqb4_xz_005, R.drawable.yszqb4_xz_006, R.drawable.yszqb4_xz_007, R.drawable.yszqb4_xz_008, R.drawable.yszqb4_xz_009,
            R.drawable.yszqb4_xz_010, R.drawable.yszqb4_xz_011, R.drawable.yszqb4_xz_012, R.drawable.yszqb4_xz_013, R.drawable.yszqb4_xz_014,
            R.drawable.yszqb4_xz_015, R.drawable.yszqb4_xz_016, R.drawable.yszqb4_xz_017, R.drawable.yszqb4_xz_018, R.drawable.yszqb4_xz_019,
            R.drawable.yszqb4_xz_020, R.drawable.yszqb4_xz_021, R.drawable.yszqb4_xz_022, R.drawable.yszqb4_xz_023, R.drawable.yszqb4_xz_024,
            R.drawable.yszqb4_xz_025, R.drawable.yszqb4_xz_026, R.drawable.yszqb4_xz_027, R.drawable.yszqb4_xz_028, R.drawable.yszqb4_xz_029
    };

    /**
     * Picture shown in the preview for a clicked first-grid cell, indexed like imageIds.
     */
    private int[]imageIds_ts={
            R.drawable.yszqb1_ts_000, R.drawable.yszqb3_ts_000, R.drawable.yszqb1_ts_001, R.drawable.yszqb1_ts_002, R.drawable.yszqb3_ts_001,
            R.drawable.yszqb3_ts_002, R.drawable.yszqb3_ts_003, R.drawable.yszqb3_ts_004, R.drawable.yszqb3_ts_005, R.drawable.yszqb3_ts_006,
            R.drawable.yszqb1_ts_003, R.drawable.yszqb1_ts_004, R.drawable.yszqb3_ts_007, R.drawable.yszqb3_ts_008, R.drawable.yszqb3_ts_009,
            R.drawable.yszqb3_ts_010, R.drawable.yszqb3_ts_011, R.drawable.yszqb3_ts_012, R.drawable.yszqb1_ts_005, R.drawable.yszqb1_ts_006,
            R.drawable.yszqb2_ts_000, R.drawable.yszqb2_ts_001, R.drawable.yszqb2_ts_002, R.drawable.yszqb2_ts_003, R.drawable.yszqb2_ts_004,
            R.drawable.yszqb2_ts_005, R.drawable.yszqb2_ts_006, R.drawable.yszqb2_ts_007, R.drawable.yszqb2_ts_008, R.drawable.yszqb2_ts_009,
            R.drawable.yszqb3_ts_013, R.drawable.yszqb3_ts_014,R.drawable.yszqb3_ts_015, R.drawable.yszqb3_ts_016, R.drawable.yszqb3_ts_017,
            R.drawable.yszqb3_ts_018, R.drawable.yszqb1_ts_007,R.drawable.yszqb1_ts_008,R.drawable.yszqb2_ts_010, R.drawable.yszqb2_ts_011,
            R.drawable.yszqb2_ts_012, R.drawable.yszqb2_ts_013,R.drawable.yszqb2_ts_014, R.drawable.yszqb2_ts_015, R.drawable.yszqb2_ts_016,
            R.drawable.yszqb2_ts_017, R.drawable.yszqb2_ts_018,R.drawable.yszqb2_ts_019,R.drawable.yszqb3_ts_019, R.drawable.yszqb3_ts_020,
            R.drawable.yszqb3_ts_021, R.drawable.yszqb3_ts_022,R.drawable.yszqb3_ts_023, R.drawable.yszqb3_ts_024, R.drawable.yszqb1_ts_009,
            R.drawable.yszqb1_ts_010, R.drawable.yszqb2_ts_020,  R.drawable.yszqb2_ts_021,R.drawable.yszqb2_ts_022,R.drawable.yszqb2_ts_023,
            R.drawable.yszqb2_ts_024, R.drawable.yszqb2_ts_025, R.drawable.yszqb2_ts_026, R.drawable.yszqb2_ts_027, R.drawable.yszqb2_ts_028,
            R.drawable.yszqb2_ts_029,R.drawable.yszqb3_ts_025, R.drawable.yszqb3_ts_026, R.drawable.yszqb3_ts_027,R.drawable.yszqb3_ts_028,
            R.drawable.yszqb3_ts_029, R.drawable.yszqb3_ts_030, R.drawable.yszqb1_ts_011,R.drawable.yszqb1_ts_012, R.drawable.yszqb2_ts_030,
            R.drawable.yszqb2_ts_031, R.drawable.yszqb2_ts_032, R.drawable.yszqb2_ts_033, R.drawable.yszqb2_ts_034, R.drawable.yszqb2_ts_035,
            R.drawable.yszqb2_ts_036, R.drawable.yszqb2_ts_037,R.drawable.yszqb2_ts_038, R.drawable.yszqb2_ts_039, R.drawable.yszqb3_ts_031,
            R.drawable.yszqb3_ts_032
    };
    /**
     * Picture shown in the preview for a clicked second-grid cell, indexed like imageIds1.
     */
    private int[] imageIds1_ts={
            R.drawable.yszqb4_ts_000, R.drawable.yszqb4_ts_001, R.drawable.yszqb4_ts_002, R.drawable.yszqb4_ts_003, R.drawable.yszqb4_ts_004,
            R.drawable.yszqb4_ts_005, R.drawable.yszqb4_ts_006, R.drawable.yszqb4_ts_007, R.drawable.yszqb4_ts_008, R.drawable.yszqb4_ts_009,
            R.drawable.yszqb4_ts_010, R.drawable.yszqb4_ts_011, R.drawable.yszqb4_ts_012, R.drawable.yszqb4_ts_013, R.drawable.yszqb4_ts_014,
            R.drawable.yszqb4_ts_015, R.drawable.yszqb4_ts_016, R.drawable.yszqb4_ts_017, R.drawable.yszqb4_ts_018, R.drawable.yszqb4_ts_019,
            R.drawable.yszqb4_ts_020, R.drawable.yszqb4_ts_021, R.drawable.yszqb4_ts_022, R.drawable.yszqb4_ts_023, R.drawable.yszqb4_ts_024,
            R.drawable.yszqb4_ts_025, R.drawable.yszqb4_ts_026, R.drawable.yszqb4_ts_027, R.drawable.yszqb4_ts_028, R.drawable.yszqb4_ts_029
    };
    /**
     * One view per cell for both grids, 122 + 30 = 152; the adapters return these same instances,
     * so changing an entry here changes what the grid shows.
     */
    ImageView[] imageView=new ImageView[152];
    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById in public_set and the grid methods, or
        // those lookups return null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

       try{
           // When the check finds no matching row, the layout stays on screen but no grid gets an
           // adapter and the preview gets no view factory.
           if (CheckNote()) {
               // public_set must come before the grid methods, because their adapters and
               // listeners read the imageView cells and switcher that it creates.
               public_set();// 公共的设定
               // 第一个GridView的操作
               Grid1_Operation();
               //第二个GridView的操作
               Grid2_Operation();
           }
       }catch (Exception e){
           // Any Exception from the check or the setup, including one from the device lookups in
           // getUUID, is only printed, leaving the screen partly or wholly unset.
           e.printStackTrace();
       }

    }

    /**
     * Resets the selection, places and configures the preview, wires the tap-to-clear area and
     * builds every grid cell with its normal picture or a blank.
     */
    public void public_set() {
        currentimage = 0;
        currentnum = 0;

        // 定义ImageSwitcher，依据自己屏幕的尺寸，适当的调整图片的大小
        switcher = findViewById(R.id.switcher);
        Rect[] rects = new Rect[2];
        rects[0] = new Rect();
        // Sizes scale from a 1280 by 768 layout: on a 1920-wide display the left margin is
        // 1920*233/1280 = 349 after integer division; on 1280 it is 233.
        rects[0].left = getWindowManager().getDefaultDisplay().getWidth()*233/1280;
        rects[0].top = getWindowManager().getDefaultDisplay().getHeight()*118/768;
        rects[0].right = getWindowManager().getDefaultDisplay().getWidth()*427/1280;
        rects[0].bottom = getWindowManager().getDefaultDisplay().getHeight()*470/768;
        ((ViewGroup.MarginLayoutParams) switcher.getLayoutParams()).setMargins(
                rects[0].left, rects[0].top, rects[0].right, rects[0].bottom);
        // Picture changes in the preview fade the old image out while the new one fades in.
        switcher.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        switcher.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        // The switcher asks this factory for its views, so preview pictures are stretched to fill
        // the area with no visible background.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {

            public View makeView() {
                ImageView imageView = new ImageView(ImageGalleryActivity.this);
                // Alpha byte is 00, so the background is fully transparent despite the red bits.
                imageView.setBackgroundColor(0x00FF0000);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return imageView;
            }
        });
        // 设置切换区域的onClick事件，点击时恢复原图形，并更改图片
        RelativeLayout relativeLayout = this
                .findViewById(R.id.relativeLayout1);
        // Tapping the surrounding area empties the preview and gives the highlighted cell back its
        // normal picture; currentnum keeps pointing at it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resource 0 loads nothing, so the preview shows an empty image.
                switcher.setImageResource(0);

                // The range test picks the array: cells above 121 belong to the second grid and
                // use imageIds1, cells 0 to 121 use imageIds.
                if (currentnum > 121 & currentnum < imageView.length) {
                    imageView[currentnum].setImageResource(imageIds1[currentimage]);
                } else if (currentnum >= 0 & currentnum <= 121) {
                    imageView[currentnum].setImageResource(imageIds[currentimage]);
                }
            }
        });
        // Fills the 122 first-grid cells in four picture runs separated by three blank runs of 16,
        // 10 and 10 cells (36 blanks in all), then the 30 second-grid cells.
        for (int i = 0; i < imageView.length; i++) {
            imageView[i] = new ImageView(this);

            // Each cell is 56/1280 of the display width by 52/768 of its height, for example 56 by
            // 52 pixels on a 1280 by 768 display.
            imageView[i].setLayoutParams(new GridView.LayoutParams(
                    getWindowManager().getDefaultDisplay().getWidth()*56/1280, getWindowManager().getDefaultDisplay().getHeight()*52/768));
            imageView[i].setScaleType(ImageView.ScaleType.FIT_XY);
            // Blank cells get resource 0 and stay empty; their positions must match the blank
            // ranges in the first grid's click listener.
            if (i>=1 & i<=16) {
                imageView[i].setImageResource(0);
            } else if (i > 16 & i<20) {
                // Cells 17 to 19 take pictures 1 to 3: i = 18 gives imageIds[2].
                imageView[i].setImageResource(imageIds[i-16]);
            } else if (i>=20& i<=29) {
                imageView[i].setImageResource(0);
            } else if (i > 29 & i<38) {
                // Cells 30 to 37 take pictures 4 to 11: i = 30 gives imageIds[4].
                imageView[i].setImageResource(imageIds[i-26]);
            } else if (i>=38& i<=47) {
                imageView[i].setImageResource(0);
            } else if (i > 47 & i<=121) {
                // Cells 48 to 121 take pictures 12 to 85, so i = 121 uses the last entry,
                // imageIds[85].
                imageView[i].setImageResource(imageIds[i-36]);
            }else if(i ==0){
                // Cell 0 holds the first picture; this test comes after the others because none of
                // the earlier ranges include 0.
                imageView[i].setImageResource(imageIds[i]);
            } else{
                // Only cells 122 to 151 reach this branch, mapping to imageIds1[0] to
                // imageIds1[29].
                imageView[i].setImageResource(imageIds1[i-122]);
            }
        }
    }// end of public_set function

    /**
     * Attaches the 122 first-grid cells, sets the grid's margins and spacing from display size,
     * and installs the selection and click handlers that drive the preview.
     */
    public void Grid1_Operation() {

        GridView gridview = findViewById(R.id.gridview1);
        // A cache colour hint of 0 (transparent) avoids a solid colour fill behind the cells while
        // the grid scrolls.
        gridview.setCacheColorHint(0);
        // The adapter serves prebuilt cells, so the listeners below can change a cell's picture by
        // index in imageView.
        gridview.setAdapter(new ImageAdapter(this));
        Rect[] rects = new Rect[2];
        rects[0] = new Rect();
        // Same display-relative scaling as public_set: on a 1280 by 768 display these margins are
        // 82, 168, 5 and 134 pixels.
        rects[0].left = getWindowManager().getDefaultDisplay().getWidth()*82/1280;
        rects[0].top = getWindowManager().getDefaultDisplay().getHeight()*168/768;
        rects[0].right = getWindowManager().getDefaultDisplay().getWidth()*5/1280;
        rects[0].bottom = getWindowManager().getDefaultDisplay().getHeight()*134/768;
        ((ViewGroup.MarginLayoutParams) gridview.getLayoutParams())
                .setMargins(rects[0].left, rects[0].top,
                        rects[0].right, rects[0].bottom);

        // 设定gridview的列宽以及中间的分割线
        gridview.setHorizontalSpacing(getWindowManager().getDefaultDisplay().getWidth()*10/1280);
        // Gaps between cells also scale: 10/1280 of the width across, 16/768 of the height down.
        gridview.setVerticalSpacing(getWindowManager().getDefaultDisplay().getHeight()*16/768);
        ((ViewGroup.MarginLayoutParams) gridview.getLayoutParams())
                .setMargins(rects[0].left, rects[0].top, rects[0].right,
                        rects[0].bottom);

        // 设定iamgeswitcher的初始时背景图形
        gridview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Whatever position is selected, the preview shows the first picture of the second
            // grid.
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                switcher.setImageResource(imageIds1[0]);
            }

            // Selection cleared: the preview is emptied.
            public void onNothingSelected(AdapterView<?> parent) {

                switcher.setImageResource(0);
            }
        });
        // 设定对第一个gridview的点击事件
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Restores the previous cell, then for a picture cell records it as current, shows its
            // preview picture and its highlighted picture; the index offsets must match the ranges
            // in public_set.
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // The old cell is restored first, so two cells are never highlighted at once, even
                // when the same cell is clicked again.
                if (currentnum > 121 & currentnum < imageView.length) { //  恢复imageView的图形
                    imageView[currentnum].setImageResource(imageIds1[currentimage]);
                } else if (currentnum <= 121) {
                    imageView[currentnum].setImageResource(imageIds[currentimage]);
                }

                // A blank cell empties the preview but leaves currentnum and currentimage alone,
                // so the next click restores the same cell again.
                if (position>=1 & position<=16) {
                    switcher.setImageResource(0);
                } else if (position > 16 & position<20) {
                    // Offset 16 matches public_set: clicking position 18 sets currentimage 2 and
                    // shows imageIds_ts[2] and imageIds_xz[2].
                    currentnum = position;
                    currentimage = position - 16;
                    switcher.setImageResource(imageIds_ts[position - 16]);
                    imageView[position].setImageResource(imageIds_xz[position - 16]);
                } else if (position>=20& position<=29) {
                    switcher.setImageResource(0);
                } else if (position > 29 & position<38) {
                    // Offset 26: position 30 gives index 4, the same picture cell 30 shows in
                    // public_set.
                    currentnum = position;
                    currentimage = position - 26;
                    switcher.setImageResource(imageIds_ts[position - 26]);
                    imageView[position].setImageResource(imageIds_xz[position - 26]);
                } else if (position>=38& position<=47) {
                    switcher.setImageResource(0);
                } else if (position > 47 ) {
                    currentnum = position;
                    currentimage = position - 36;
                    switcher.setImageResource(imageIds_ts[position - 36]);
                    imageView[position].setImageResource(imageIds_xz[position - 36]);
                } else if(position ==0){
                    // Position 0 uses index 0 directly, with no offset.
                    currentnum = 0;
                    currentimage = 0;
                    switcher.setImageResource(imageIds_ts[0]);
                    imageView[0].setImageResource(imageIds_xz[0]);
                }
            }
        });
    }



    /**
     * Same setup as Grid1_Operation for the 30-cell second grid, whose positions 0 to 29 stand for
     * cells 122 to 151 in imageView.
     */
    public void Grid2_Operation() {

        GridView gridview2 = findViewById(R.id.gridview2);
        gridview2.setCacheColorHint(0);
        // The second adapter serves cells 122 to 151, so grid position p is imageView[p + 122].
        gridview2.setAdapter(new ImageAdapter1(this));

        Rect[] rect = new Rect[2];
        rect[0] = new Rect();
        // On a 1280 by 768 display these margins are 132, 635, 168 and 15 pixels, placing this
        // grid near the bottom.
        rect[0].left = getWindowManager().getDefaultDisplay().getWidth()*132/1280;
        rect[0].top = getWindowManager().getDefaultDisplay().getHeight()*635/768;
        rect[0].right = getWindowManager().getDefaultDisplay().getWidth()*168/1280;
        rect[0].bottom = getWindowManager().getDefaultDisplay().getHeight()*15/768;
        ((ViewGroup.MarginLayoutParams) gridview2.getLayoutParams())
                .setMargins(rect[0].left, rect[0].top, rect[0].right,
                        rect[0].bottom);
        // 设定gridview的列宽以及中间的分割线
        gridview2.setHorizontalSpacing(getWindowManager().getDefaultDisplay().getWidth()*10/1280);
        // Spacing uses the same ratios as the first grid.
        gridview2.setVerticalSpacing(getWindowManager().getDefaultDisplay().getHeight()*16/768);
        ((ViewGroup.MarginLayoutParams) gridview2.getLayoutParams())
                .setMargins(rect[0].left, rect[0].top, rect[0].right,
                        rect[0].bottom);

        // 设定iamgeswitcher的初始时背景图形
        gridview2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // As in the first grid, any selection shows imageIds1[0] in the preview.
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                switcher.setImageResource(imageIds1[0]);
            }

            // Selection cleared: the preview is emptied.
            public void onNothingSelected(AdapterView<?> parent) {

                switcher.setImageResource(0);
            }
        });

        // 设定第二个gridview的点击事件
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // Restores whichever cell was highlighted, in either grid, before this grid's cell
                // is highlighted.
                if (currentnum > 121 & currentnum < imageView.length) {
                    imageView[currentnum].setImageResource(imageIds1[currentimage]);
                } else if (currentnum >= 0 & currentnum <= 121) {
                    imageView[currentnum].setImageResource(imageIds[currentimage]);
                }

                // Every position in this grid holds a picture, so there is no blank case: position
                // 5 makes cell 127 current with currentimage 5.
                currentnum = position + 122;
                currentimage = position;
                switcher.setImageResource(imageIds1_ts[position]);
                imageView[position + 122].setImageResource(imageIds1_xz[position]);
            }
        });// end of gridview2.setOnItemClickListener(
    }


    //GridView的定义
    public class ImageAdapter extends BaseAdapter {
        /**
         * Holds no state; the cells come from the outer activity's imageView array.
         */
        public ImageAdapter(Context c) {

        }

        public int getCount() {
            // 86 pictures plus the 36 blank cells gives 122 positions, matching cells 0 to 121.
            return imageIds.length + 36;
        }


        public Object getItem(int position) {
            // No item objects are kept; the listeners work from position alone.
            return null;
        }

        public long getItemId(int position) {
            // Every id is 0, so ids cannot tell items apart; the listeners use position.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each position always gets its own prebuilt cell and
            // changes made through imageView appear in the grid.
            return imageView[position];
        }
    } // end of ImageAdapter class



    public class ImageAdapter1 extends BaseAdapter {
        /**
         * Holds no state, like ImageAdapter.
         */
        public ImageAdapter1(Context c) {

        }

        public int getCount() {

            // One position per picture in imageIds1, 30 in all.
            return imageIds1.length;
        }


        public Object getItem(int position) {

            // No item objects are kept; positions are used instead.
            return null;
        }

        public long getItemId(int position) {
            // Every id is 0, so the click listener relies on position.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Shifts by 122 so this grid's positions reach cells 122 to 151 and never the first
            // grid's cells.
            return imageView[position + 122];
        }
    }

    /**
     * Builds a per-device identifier string from the phone's device id, the SIM serial number and
     * the ANDROID_ID setting; CheckNote compares an encrypted form of it against stored note
     * titles.
     */
    public String getUUID(Context context){
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so hashCode below never
        // meets a null string.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The ANDROID_ID hash fills the high 64 bits; for the low 64 bits the device id hash is
        // shifted left 32 and ORed with the SIM serial hash.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        // The UUID text form is 36 characters, hex groups joined by hyphens, and the same inputs
        // always give the same string.
        String deviceId = deviceUuid.toString();
        return deviceId;
    }

    /**
     * Returns true only when the notes provider has at least one row whose title equals the
     * encrypted identifier; exceptions from getUUID or the encryption reach onCreate's catch.
     */
    private boolean CheckNote() throws Exception{
        // Column names asked of the notes provider; the result only matters by whether a row
        // exists.
        String[] projection = new String[] {
                "_id",
                "title",
                "note",
                "created",
                "modified"
        };

        // SimpleCrypto.encrypt receives "mb" and this device's identifier string; the result is
        // the title value looked up in the notes provider.
        String enc= SimpleCrypto.encrypt("mb", getUUID(this));
        // 查找标题与加密后的设备标识一致的记录
        return managedQuery(
                NotePad.Notes.CONTENT_URI,
                projection,
                "title=?",
                new String[]{enc},
                null
        ).moveToFirst();
    }
}
