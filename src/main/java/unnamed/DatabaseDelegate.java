/*
 * Wraps another CacheDatabase and forwards every call to it unchanged, returning its result as is,
 * so subclasses can bundle a fixed setup around any concrete store. Every override is final, so a
 * subclass can add constructors and helpers but cannot alter the forwarding; the single wrapped
 * instance is the only state.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 将所有操作转交给另一个 CacheDatabase 实现
 *
 */
public class DatabaseDelegate extends CacheDatabase {
    /**
     * Set once in the constructor; a null value makes the first forwarded call throw
     * NullPointerException.
     */
    private final CacheDatabase delegate;

    public DatabaseDelegate(final CacheDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean open(final Context context, final String name,
                              final String key, final TableConfig[] tableConfigs, final int version) {
        // Subclasses such as NimCacheDatabase call this from their constructor, which works
        // because super has already stored the delegate.
        return this.delegate.open(context, name, key, tableConfigs, version);
    }

    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public final void execSQL(final String sql) {
        this.delegate.execSQL(sql);
    }

    @Override
    public final Cursor query(final String sql) {
        return this.delegate.query(sql);
    }

    @Override
    public final long insert(final String table, final String nullColumnHack,
                             final ContentValues values) {
        return this.delegate.insert(table, nullColumnHack, values);
    }

    @Override
    public final long replace(final String table, final String nullColumnHack,
                              final ContentValues values) {
        return this.delegate.replace(table, nullColumnHack, values);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void beginTransaction() {
        this.delegate.beginTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public final void endTransaction() {
        this.delegate.endTransaction();
    }
}
