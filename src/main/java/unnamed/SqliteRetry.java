/*
 * Runs raw queries, inserts and replaces on an SQLiteDatabase with up to three attempts. Only an
 * SQLiteException whose message mentions a lock causes a retry; other failures end the loop after
 * logging and are swallowed rather than thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

public final class SqliteRetry {

	public static final Cursor queryWithRetry(SQLiteDatabase database,
			String sql) {
		boolean retry = false;
		Cursor cursor = null;
		for (int i = 0; i < 3; i++) {
			retry = false;
			try {
				cursor = database.rawQuery(sql, null);
			} catch (SQLiteException e) {
				e.printStackTrace();
				Logger.logError("db", "exec sql exception: " + e);
				retry = isLockedError(e);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (retry) {
				Logger.logInfo("db", "locked");
			}

			// A cursor still null after a lock error triggers another attempt. After the third
			// attempt, or after any non-lock error, the possibly null cursor is handed to
			// CursorHelper.wrap.
			if (cursor == null && retry) {
				continue;
			}

			break;
		}

		return CursorHelper.wrap(cursor);
	}

	public static long insertWithRetry(SQLiteDatabase database, String table,
			String nullColumnHack, ContentValues values) {
		boolean succ = false;
		boolean retry = false;
		// Stays -1 if every attempt throws; after a success it holds whatever
		// SQLiteDatabase.insert returned, which itself reports some failures as -1 without
		// throwing.
		long result = -1;
		for (int i = 0; i < 3; i++) {
			succ = false;
			retry = false;
			try {
				result = database.insert(table, nullColumnHack, values);
				succ = true;
			} catch (SQLiteException e) {
				e.printStackTrace();
				Logger.logError("db", "exec sql exception: " + e);
				retry = isLockedError(e);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (retry) {
				Logger.logInfo("db", "locked");
			}

			if (!succ && retry) {
				continue;
			}

			break;
		}
		return result;
	}

	public static long replaceWithRetry(SQLiteDatabase database, String table,
			String nullColumnHack, ContentValues values) {
		boolean succ = false;
		boolean retry = false;
		long result = -1;
		for (int i = 0; i < 3; i++) {
			succ = false;
			retry = false;
			try {
				result = database.replace(table, nullColumnHack, values);
				succ = true;
			} catch (SQLiteException e) {
				e.printStackTrace();
				Logger.logError("db", "exec sql exception: " + e);
				retry = isLockedError(e);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (retry) {
				Logger.logInfo("db", "locked");
			}

			if (!succ && retry) {
				continue;
			}

			break;
		}
		return result;
	}

	/**
	 * Matches a substring of the message, so "database is locked" or "database table is locked"
	 * counts, while a null or empty message never does.
	 */
	public static final boolean isLockedError(SQLiteException e) {
		String msg = e.getMessage();
		return !TextUtils.isEmpty(msg) && msg.contains("lock");
	}

}
