// Stand-in for AndroidUtilCode LogUtils (not served here): logs through android.util.Log, tagged with the caller's class.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private LogUtils() {
    }

    public static void i(Object... contents) {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        String tag = caller.substring(caller.lastIndexOf('.') + 1);
        Log.i(tag, contents.length == 1 ? String.valueOf(contents[0]) : TextUtils.join(" ", Arrays.asList(contents)));
    }
}
