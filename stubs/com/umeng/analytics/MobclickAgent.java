// Stand-in for Umeng analytics (not served here): page and session reports are dropped, nothing is sent (the served common 9.8.9 jar fails bytecode verification under Robolectric).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
