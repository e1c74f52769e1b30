package unnamed;

import android.content.Context;

/**
 * nim_cache.db
 */
public final class NimCacheDatabase extends DatabaseDelegate {
    /**
     * Passed to open as the schema version of this database.
     */
    private static final int VERSION = 11;

    /**
     * Opens the database at once through the given delegate, so the delegate must be usable at
     * construction.
     */
    public NimCacheDatabase(final Context context, final String userKey,
                            final String databaseKey, final CacheDatabase delegate) {
        super(delegate);

        // One file per user key, e.g. userKey "42" gives "42/nim_cache.db".
        final String path = String.format("%s/%s", userKey, "nim_cache.db");
        // Tables, and the items within each TableConfig, keep the order listed here.
        final TableConfig[] tableConfigs = new TableConfig[] {
                new TableConfig("team")
                        .addItem(new ld$13())
                        .addItem(new ld$12())
                        .addItem(new ld$11())
                        .addItem(new ld$10())
                        .addItem(new ld$1()),
                new TableConfig("tuser")
                        .addItem(new ld$4())
                        .addItem(new ld$3())
                        .addItem(new ld$2()),
                new TableConfig("uinfo")
                        .addItem(new ld$5()),
                new TableConfig("friend")
                        .addItem(new ld$7())
                        .addItem(new ld$6()),
                new TableConfig("user_tag")
                    .addItem(new ld$8()),
                new TableConfig("robot")
                    .addItem(new ld$9())
        };

        open(context, path, databaseKey, tableConfigs, VERSION);
    }
}
