package com.caldelia.location.util.retrofit;

import com.caldelia.http.NetWorkManager;

import retrofit2.Retrofit;

/**
 * 与 NetWorkManager 共用同一个 Retrofit。
 */
public class AppClient {

    public static Retrofit retrofit() {
        return NetWorkManager.getInstance().getRetrofit();
    }
}
