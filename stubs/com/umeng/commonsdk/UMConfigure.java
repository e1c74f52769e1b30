// Stand-in for Umeng common SDK (not served here): set-up calls that start no service (the served common 9.8.9 jar fails bytecode verification under Robolectric).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
