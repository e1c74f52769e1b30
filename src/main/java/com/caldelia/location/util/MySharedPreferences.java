package com.caldelia.location.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录线路（登录状态）存储：空字符串表示未登录。
 */
public class MySharedPreferences {

    private static final String NAME = "my_preferences";
    private static final String LOGIN_LINE = "login_line";

    private final SharedPreferences sp;

    private MySharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MySharedPreferences getInstance(Context context) {
        return new MySharedPreferences(context);
    }

    public String getLoginLine() {
        return sp.getString(LOGIN_LINE, "");
    }

    public void setLoginLine(String loginLine) {
        sp.edit().putString(LOGIN_LINE, loginLine).apply();
    }
}
