/*
 * Names the authority and the notes URI that NotePadProvider answers at, and that every caller,
 * the tests included, reads and writes through.
 */
package com.telvavo.yszqb;

import android.net.Uri;

/**
 * The notes store's contract: where NotePadProvider is found and its notes are read.
 */
public final class NotePad {

	public static final String AUTHORITY = "com.telvavo.yszqb.notepad";

	public static final class Notes {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/notes");
	}
}
