/*
 * Keeps saved logins in one SQLite table. insertOrUpdate writes a row stamped with the current
 * time, and queryAllUsers reads name and password back as PasswordItem objects, newest first. Both
 * are synchronized on the helper, and cleanup closes the database.
 */
package com.quavivan.game.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavivan.game.user.DBUser.UserSave;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存的账号数据库：每个用户名一行，记录最后保存的时间
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "usersave.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "usersave";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The UNIQUE user name lets CONFLICT_REPLACE in insertOrUpdate replace an existing row
		// instead of failing.
		db.execSQL("CREATE TABLE " + TABLE + " (" + UserSave._ID + " INTEGER PRIMARY KEY, "
				+ UserSave.USERNAME + " TEXT UNIQUE, " + UserSave.PASSWORD + " TEXT, "
				+ UserSave.ISSAVED + " INTEGER, " + UserSave.TIMESTAMP + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every saved account rather than migrating them.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	public synchronized void insertOrUpdate(String account, String password, int issaved) {
		ContentValues values = new ContentValues();
		values.put(UserSave.USERNAME, account);
		values.put(UserSave.PASSWORD, password);
		values.put(UserSave.ISSAVED, issaved);
		values.put(UserSave.TIMESTAMP, System.currentTimeMillis());
		// Saving a known name deletes its old row and inserts a new one with the new time, so that
		// name moves to the front of queryAllUsers.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** 最近保存的在前 */
	public synchronized List<PasswordItem> queryAllUsers() {
		List<PasswordItem> users = new ArrayList<PasswordItem>();
		Cursor cursor = getReadableDatabase().query(TABLE,
				new String[] { UserSave.USERNAME, UserSave.PASSWORD }, null, null, null, null,
				UserSave.TIMESTAMP + " DESC, " + UserSave._ID + " DESC");
		try {
			while (cursor.moveToNext()) {
				users.add(new PasswordItem(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return users;
	}

	public void cleanup() {
		close();
	}
}
