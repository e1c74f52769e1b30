package unnamed;

import android.database.Cursor;

/**
 * Reads profiles and friends of the current account's cache database (uinfo, friend).
 */
public final class UserCache {
    private static final String[] UINFO_COLUMNS = {"account", "name", "icon", "sign", "gender", "email", "birth", "mobile", "ex", "updatetime"};
    private static final int[] UINFO_TAGS = {1, 3, 4, 5, 6, 7, 8, 9, 10, 13};

    /**
     * Null when no database is open or the account has no row.
     */
    public static com.netease.nimlib.s.b getUser(String account) {
        Cursor cursor = query("SELECT account,name,icon,sign,gender,email,birth,mobile,ex,updatetime FROM uinfo");
        if (cursor == null) {
            return null;
        }
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null && cursor.getString(0).equals(account)) {
                    IntStringMap record = new IntStringMap();
                    for (int i = 0; i < UINFO_COLUMNS.length; i++) {
                        record.putString(UINFO_TAGS[i], cursor.getString(i));
                    }
                    return com.netease.nimlib.s.b.a(record);
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public static long getUpdateTime(String account) {
        com.netease.nimlib.s.b user = getUser(account);
        return user == null ? 0L : user.b();
    }

    /**
     * When the account became a friend; 0 when it is not one.
     */
    public static long getFriendTime(String account) {
        Cursor cursor = query("SELECT account,createtime FROM friend");
        if (cursor == null) {
            return 0L;
        }
        try {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null && cursor.getString(0).equals(account)) {
                    return cursor.getLong(1);
                }
            }
            return 0L;
        } finally {
            cursor.close();
        }
    }

    private static Cursor query(String sql) {
        CacheDatabase database = DatabaseManager.getInstance().getDatabase();
        return database == null ? null : database.query(sql);
    }
}
