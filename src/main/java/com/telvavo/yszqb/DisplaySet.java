/*
 * Holds one process-wide screen width and height in pixels. getInstance builds the instance once
 * but re-reads the size on every call through the given context, which must be an Activity because
 * GetScreenSize casts it. The sizes are static fields, so getWidth and getHeight return the values
 * from the last read.
 */
package com.telvavo.yszqb;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class DisplaySet {

	private static DisplaySet display;
	private static int screen_width, screen_height;
	/**
	 * GetScreenSize reads the context through this reference, so getInstance must set it first
	 * with a live Activity.
	 */
	private static WeakReference<Context> mContext;
	private DisplaySet(Context context) {

		mContext = new WeakReference<Context>(context);
		GetScreenSize();
	}

	public static DisplaySet getInstance(Context context) {
		if (display == null) {
			display = new DisplaySet(context);
		}
		// Size is re-read on every call, through the context of that call.
		mContext = new WeakReference<Context>(context);
		GetScreenSize();

		return display;

	}

	public int getWidth() {
		return screen_width;
	}

	public int getHeight() {
		return screen_height;
	}

	/**
	 * Reads the display size, then overrides it with the stored
	 * width/height notes when they exist.
	 */
	public static void GetScreenSize() {
		screen_width = ((Activity) mContext.get()).getWindowManager()
				.getDefaultDisplay().getWidth();
		screen_height = ((Activity) mContext.get()).getWindowManager()
				.getDefaultDisplay().getHeight();
		String[] projection = { "title", "note" };

		try {
			NotePadProvider.cur = ((Activity) mContext.get()).managedQuery(
					NotePad.Notes.CONTENT_URI, projection,
					"title=?", new String[] { "屏幕宽度" }, null);
			NotePadProvider.cur.moveToFirst();
			// If no note has that title or its text is not an integer, the error is printed and
			// the display width is kept.
			screen_width = Integer.parseInt(NotePadProvider.cur
					.getString(NotePadProvider.cur
							.getColumnIndex("note")));
		} catch (Exception ex) {
			System.err.print(ex);
		}
		try {
			// The cursor from the width query is replaced here. A failed height lookup likewise
			// keeps the display height.
			NotePadProvider.cur = ((Activity) mContext.get()).managedQuery(
					NotePad.Notes.CONTENT_URI, projection,
					"title=?", new String[] { "屏幕高度" }, null);
			NotePadProvider.cur.moveToFirst();
			screen_height = Integer.parseInt(NotePadProvider.cur
					.getString(NotePadProvider.cur
							.getColumnIndex("note")));
		} catch (Exception ex) {
			System.err.print(ex);
		}

	}
}
