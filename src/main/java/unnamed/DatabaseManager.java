package unnamed;

import android.content.Context;

/**
 * 当前用户的本地缓存库 (nim_cache.db: team, tuser, uinfo ...), opened per account with open().
 */
public final class DatabaseManager {
    private static final DatabaseManager instance = new DatabaseManager();
    private CacheDatabase database;

    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Closes the previous account's database and opens this account's.
     */
    public final synchronized void open(Context context, String account) {
        close();
        database = new NimCacheDatabase(context, account, null, new PlainDatabase());
    }

    public final synchronized CacheDatabase getDatabase() {
        return database;
    }

    public final synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
