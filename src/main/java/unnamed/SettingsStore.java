package unnamed;

import android.content.SharedPreferences;

/**
 * 当前帐号的 SDK 设置与同步时间戳, 存于 SharedPreferences "NIMSDK_Settings_帐号"。
 */
public final class SettingsStore {

    private static SharedPreferences prefs() {
        return AccountInfo.getContext().getSharedPreferences("NIMSDK_Settings_" + AccountInfo.getAccount(), 0);
    }

    private static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getBroadcastIds() {
        return prefs().getString("k_broadcast_ids", null);
    }

    public static void setBroadcastIds(String ids) {
        prefs().edit().putString("k_broadcast_ids", ids).apply();
    }

    public static long getBroadcastMaxId() {
        return prefs().getLong("k_broadcast_max_id", 0L);
    }

    public static void setBroadcastMaxId(long id) {
        putLong("k_broadcast_max_id", id);
    }

    public static void setNotifyEnabled(boolean enabled) {
        prefs().edit().putBoolean("k_notify_enabled", enabled).apply();
    }

    public static void setReceiptSyncTime(long time) {
        putLong("k_receipt_sync_time", time);
    }

    public static void setRevokeSyncTime(long time) {
        putLong("k_revoke_sync_time", time);
    }

    public static void saveTeamInfoTimetag(long time) {
        putLong("k_team_info_timetag", time);
    }

    public static void saveMyTeamMemberTimetag(long time) {
        putLong("k_my_team_member_timetag", time);
    }

    public static void saveTeamMemberTimetag(String tid, long time) {
        putLong("k_team_member_timetag_" + tid, time);
    }
}
