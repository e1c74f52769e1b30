/*
 * Wraps an unencrypted android SQLiteDatabase behind the CacheDatabase interface. The open method
 * creates or migrates the file. The data and transaction methods forward to the handle while it is
 * non-null, and do nothing or return null or -1 once close has cleared it. Queries, inserts and
 * replaces go through SqliteRetry, and execSQL runs its own equivalent retry loop. Transactions
 * are passed straight through, so callers must pair beginTransaction with endTransaction
 * themselves.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

/**
 * 不加密的数据库访问接口
 */
public class PlainDatabase extends CacheDatabase {

	private Context context;
	private String dbName;
	protected int version;
	private SchemaMigrator migrator;
	protected SQLiteDatabase database;

	/**
	 * The key argument is not used here. Returns false when the file cannot be opened, or when
	 * creating or upgrading the schema fails; in that case the handle is also closed, so isOpen
	 * then reports false.
	 */
	@Override
	public final boolean open(Context context, String dbName, String key, TableConfig[] tableConfigs, int version) {
		this.context = context;
		this.dbName = dbName;
		this.version = version;
		this.migrator = new SchemaMigrator(tableConfigs);
		Logger.logDatabase("open plain database: " + dbName.substring(dbName.lastIndexOf("/") + 1));
		final int targetVersion = this.version;
		try {
			// dbName is relative to the app's data directory, e.g. "u1/msg.db" becomes dataDir +
			// "/u1/msg.db". Missing parent folders are created first so the open does not fail on
			// them.
			String path = this.context.getApplicationInfo().dataDir + "/" + dbName;
			File file = new File(path);
			if (!file.exists()) {
				file.getParentFile().mkdirs();
			}
			Log.i("db", "ready to open db, path=" + path);
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		} catch (SQLiteException e) {
			Logger.logDatabaseError("open or upgrade error=" + e.getLocalizedMessage(), e);
		}
		if (database == null) {
			return false;
		}
		int storedVersion = database.getVersion();
		boolean schemaReady = true;
		// A stored version of 0 means a new file, so every table is created. A lower version is
		// upgraded step by step to targetVersion. A higher version is not migrated, only stamped
		// with targetVersion.
		if (storedVersion != targetVersion) {
			database.beginTransaction();
			try {
				if (storedVersion == 0) {
					Logger.logDatabase("create database " + dbName);
					migrator.create(database, this.version);
				} else if (storedVersion < targetVersion) {
					Logger.logDatabase("upgrade database " + dbName + " from " + storedVersion + " to " + targetVersion);
					migrator.upgrade(database, storedVersion, targetVersion);
				}
				// The version is written inside the same transaction, so a failed migration rolls
				// back both the schema changes and the version, and the next open tries again.
				database.setVersion(targetVersion);
				database.setTransactionSuccessful();
			} catch (Exception e) {
				Logger.logDatabaseError("create or upgrade database " + dbName + " error=" + e.getMessage(), e);
				schemaReady = false;
			} finally {
				database.endTransaction();
			}
		}
		if (!schemaReady) {
			close();
		}
		if (database != null) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean isOpen() {
		return database != null;
	}

	@Override
	public final void close() {
		if (database != null) {
			database.close();
			database = null;
			Logger.logDatabase("close database " + dbName);
		}
	}

	@Override
	public final void execSQL(String sql) {
		if (database != null) {
			boolean lockError = false;
			boolean success = false;
			// Up to three attempts. The loop repeats only when the failure message mentions a
			// lock; success or any other error ends it, and errors are logged, never rethrown.
			for (int i = 0; i < 3; i++) {
				lockError = false;
				success = false;
				try {
					database.execSQL(sql);
					success = true;
				} catch (SQLiteException e) {
					e.printStackTrace();
					Logger.logError("db", "exec sql exception: " + e);
					lockError = SqliteRetry.isLockedError(e);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (lockError) {
					Logger.logInfo("db", "locked");
				}
				if (success) {
					break;
				}
				if (!lockError) {
					break;
				}
			}
		}
	}

	@Override
	public final Cursor query(String sql) {
		if (database != null) {
			// Returns null while closed; otherwise the retry helper's result is passed on
			// unchanged.
			return SqliteRetry.queryWithRetry(database, sql);
		}
		return null;
	}

	@Override
	public final long insert(String table, String nullColumnHack, ContentValues values) {
		if (database != null) {
			// -1 while closed, the same value SQLiteDatabase.insert uses to report failure.
			return SqliteRetry.insertWithRetry(database, table, nullColumnHack, values);
		}
		return -1;
	}

	@Override
	public final long replace(String table, String nullColumnHack, ContentValues values) {
		if (database != null) {
			return SqliteRetry.replaceWithRetry(database, table, nullColumnHack, values);
		}
		return -1;
	}

	@Override
	public final void beginTransaction() {
		if (database != null) {
			database.beginTransaction();
		}
	}

	@Override
	public final void endTransaction() {
		if (database != null) {
			database.endTransaction();
		}
	}

	@Override
	public final void setTransactionSuccessful() {
		if (database != null) {
			database.setTransactionSuccessful();
		}
	}

}
