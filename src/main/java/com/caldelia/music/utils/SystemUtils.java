package com.caldelia.music.utils;

import android.text.format.DateUtils;

import java.util.Locale;

public class SystemUtils {

    /**
     * 把毫秒数按 pattern 中的 mm、ss 格式化为分钟、秒，如 ("mm:ss", 65000) 得 "01:05"
     */
    public static String formatTime(String pattern, long milli) {
        long m = milli / DateUtils.MINUTE_IN_MILLIS;
        long s = (milli / DateUtils.SECOND_IN_MILLIS) % 60;
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }
}
