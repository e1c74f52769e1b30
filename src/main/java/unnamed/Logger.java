package unnamed;

import android.util.Log;

/**
 * SDK 日志: 按模块打印到 logcat。
 */
public class Logger {
    private static final String TAG = "NIM";

    public static void info(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void logDatabase(String msg) {
        Log.i("db", "" + msg);
    }

    public static void logDatabaseError(String msg, Throwable e) {
        Log.e("db", "" + msg, e);
    }

    public static void logTeam(String msg) {
        Log.i("team", "" + msg);
    }
}
