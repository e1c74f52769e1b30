/*
 * Static holder that the account code reads for its context, app id, API secret and HTTP client.
 * initialize must run before AccountManager.getInstance, which copies the context once. setEnv
 * forwards to AccountConstants, and the HTTP client comes from AppSdk on every call.
 */
package com.quavador.dui.account;

import android.content.Context;

import com.quavador.companionapp.sdk.AppSdk;

import okhttp3.OkHttpClient;

public class AccountSdk {

    private static NeedLoginListener needLoginListener;

    private static Context context;

    /**
     * Empty until initialize is called.
     */
    private static String appId = "";
    private static String apiSecret = "";

    public static void initialize(Context ctx, String appid, String secret) {
        context = ctx;
        appId = appid;
        apiSecret = secret;
    }

    public static void setOnNeedLoginListener(NeedLoginListener listener) {
        needLoginListener = listener;
    }

    /**
     * Returns null until a listener has been set.
     */
    public static NeedLoginListener getOnNeedLoginListener() {
        return needLoginListener;
    }

    public static void setEnv(int env) {
        AccountConstants.setEnv(env);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getApiSecret() {
        return apiSecret;
    }

    public static OkHttpClient getHttpClient() {
        return AppSdk.get().getHttpClient();
    }

    public static String getChannelName() {
        // A fixed channel name, the same for every caller.
        return "dca";
    }
}
