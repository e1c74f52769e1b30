/*
 * Declares the abstract database contract that concrete stores fill in: opening with a name, key,
 * table configs and version, running SQL and queries, inserting or replacing rows, closing, and
 * bracketing work in transactions.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public abstract class CacheDatabase {
    /**
     * The result is a success flag; NimCacheDatabase calls this and ignores it.
     */
    public abstract boolean open(Context context, String name, String key,
                                 TableConfig[] tableConfigs, int version);

    public abstract boolean isOpen();

    public abstract void execSQL(String sql);

    public abstract Cursor query(String sql);

    public abstract long insert(String table, String nullColumnHack,
                                ContentValues values);

    public abstract long replace(String table, String nullColumnHack,
                                 ContentValues values);

    public abstract void close();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();
}
