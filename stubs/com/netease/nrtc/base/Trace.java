// Stand-in for the NetEase RTC SDK (com.netease.nrtc, not served): trace log; b() logs errors, c() info.
package com.netease.nrtc.base;

import android.util.Log;

public final class Trace {
    public static void b(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, "" + msg);
    }
}
