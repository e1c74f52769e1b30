package com.caldelia.location.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录线路（登录状态）存储：空字符串表示未登录。
 */
public class MySharedPreferences {

    private static final String NAME = "my_preferences";
    private static final String LOGIN_LINE = "login_line";

    private static MySharedPreferences sInstance;
    private final SharedPreferences sp;

    private MySharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MySharedPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MySharedPreferences(context);
        }
        return sInstance;
    }

    public String getLoginLine() {
        return sp.getString(LOGIN_LINE, "");
    }

    public void setLoginLine(String loginLine) {
        sp.edit().putString(LOGIN_LINE, loginLine).apply();
    }
}
