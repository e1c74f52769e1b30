/*
 * Opens the per-user cache database at once on construction, declaring six tables and their column
 * specs and handing them with version 11 to the wrapped store.
 */
package unnamed;

import android.content.Context;

/**
 * nim_cache.db
 */
public final class NimCacheDatabase extends DatabaseDelegate {
    /**
     * Passed to open as the schema version for this file.
     */
    private static final int VERSION = 11;

    public NimCacheDatabase(final Context context, final String userKey,
                            final String databaseKey, final CacheDatabase delegate) {
        super(delegate);

        // Keeps each user's database in its own directory: a userKey of "u1" gives
        // "u1/nim_cache.db".
        final String path = String.format("%s/%s", userKey, "nim_cache.db");
        final TableConfig[] tableConfigs = new TableConfig[] {
                new TableConfig("team")
                        .addItem(new ColumnTeamName())
                        .addItem(new ColumnTeamCreator())
                        .addItem(new ColumnTeamValidFlag())
                        .addItem(new ColumnTeamMemberFlag())
                        .addItem(new ColumnTeamType()),
                new TableConfig("tuser")
                        .addItem(new ColumnTeamUserTid())
                        .addItem(new ColumnTeamUserAccount())
                        .addItem(new ColumnTeamUserValid()),
                new TableConfig("uinfo")
                        .addItem(new ColumnUserInfoName()),
                new TableConfig("friend")
                        .addItem(new ColumnFriendFlag())
                        .addItem(new ColumnFriendAlias()),
                new TableConfig("user_tag")
                    .addItem(new ColumnUserTag()),
                new TableConfig("robot")
                    .addItem(new ColumnRobotBotId())
        };

        // Forwards to the delegate, which super stored first; the boolean result is ignored, so a
        // failed open shows only through isOpen.
        open(context, path, databaseKey, tableConfigs, VERSION);
    }
}
