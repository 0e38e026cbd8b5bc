/*
 * Keeps every note as a row of one SQLite table and answers query, insert, update and delete on
 * it, passing the selection, arguments and sort order straight to SQLiteDatabase. The open helper
 * is built in onCreate, and the database opens only on the first call that asks for it, so
 * onCreate must run before any other method. The URI argument picks no table or row; only the
 * selection decides which rows are read or changed.
 */
package com.telvavo.yszqb;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Holds the notes (title, note, created, modified) in SQLite and serves them at
 * NotePad.Notes.CONTENT_URI. The licence note and the screen-size notes are inserted here.
 */
public class NotePadProvider extends ContentProvider {

	/** The last cursor that DisplaySet read. */
	public static Cursor cur;

	private static final String TABLE = "notes";
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// Version 1 of note_pad.db; the helper's onCreate makes the notes table only when the
		// database file does not yet exist.
		helper = new SQLiteOpenHelper(getContext(), "note_pad.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY,"
						+ " title TEXT, note TEXT, created INTEGER, modified INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return helper.getReadableDatabase().query(TABLE, projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row id is appended to the given URI, so an insert at CONTENT_URI that gets row
		// id 3 returns that URI ending in /3.
		return ContentUris.withAppendedId(uri,
				helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.telvavo.note";
	}
}
