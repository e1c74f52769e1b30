package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the account token, user id, expiry, creation time and remember-auth token in the
 * "quavador_account_config" preferences file.
 */
public class OauthPreferenceUtil {
    private static final String PREFS = "quavador_account_config";
    private static final String KEY_ACCESS_TOKEN = "quavador_oauth_config_prop_access_token";
    private static final String KEY_USER_ID = "quavador_oauth_config_prop_user_id";
    private static final String KEY_EXPIRES = "quavador_oauth_config_prop_expires";
    private static final String KEY_CREATE_TIME = "quavador_oauth_config_prop_create_time";
    private static final String KEY_RMEM_AUTH = "quavador_oauth_config_prop_rmem_auth";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getAccessToken(Context context) {
        return prefs(context).getString(KEY_ACCESS_TOKEN, null);
    }

    public static void setAccessToken(Context context, String token) {
        prefs(context).edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    public static long getUserId(Context context) {
        return prefs(context).getLong(KEY_USER_ID, 0);
    }

    public static void setUserId(Context context, long userId) {
        prefs(context).edit().putLong(KEY_USER_ID, userId).apply();
    }

    public static long getExpires(Context context) {
        return prefs(context).getLong(KEY_EXPIRES, 0);
    }

    public static void setExpires(Context context, long expires) {
        prefs(context).edit().putLong(KEY_EXPIRES, expires).apply();
    }

    public static long getCreateTime(Context context) {
        return prefs(context).getLong(KEY_CREATE_TIME, 0);
    }

    public static void setCreateTime(Context context, long createTime) {
        prefs(context).edit().putLong(KEY_CREATE_TIME, createTime).apply();
    }

    public static String getRmemAuth(Context context) {
        return prefs(context).getString(KEY_RMEM_AUTH, null);
    }

    public static void setRmemAuth(Context context, String rmemAuth) {
        prefs(context).edit().putString(KEY_RMEM_AUTH, rmemAuth).apply();
    }

    public static void clearAllOauth(Context context) {
        prefs(context).edit().clear().apply();
    }
}
