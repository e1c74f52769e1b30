package unnamed;

import android.util.Log;

/**
 * Log wrapper used by the companion SDK (i/d/w/e with a tag) and by the bundled IM code (coreLog,
 * one line under the "core" tag).
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void coreLog(String msg) {
        Log.i("core", "" + msg);
    }
}
