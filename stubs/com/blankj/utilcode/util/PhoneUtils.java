// Stand-in for AndroidUtilCode PhoneUtils (not served here): a device id (the Android id; apps cannot read the IMEI since Android 10).
package com.blankj.utilcode.util;

import android.provider.Settings;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
