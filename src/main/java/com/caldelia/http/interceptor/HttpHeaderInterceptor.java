/*
 * OkHttp interceptor that rebuilds every outgoing request with a fixed set of headers. These are
 * the stored user token, a JSON content type, the app version code, a client type, and a device id
 * read from SPUtils under "deviceId". The rebuilt request is then passed down the chain.
 */
package com.caldelia.http.interceptor;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldelia.data.UserInfoStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {
    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing value of the same name, so these values override ones set
        // by the caller; method and body are copied unchanged.
        Request build = request
                .newBuilder()
                .header("token", UserInfoStore.getInstance().getToken())
                .header("Content-Type", "application/json")
                .header("APP-VERSION", AppUtils.getAppVersionCode() + "")
                .header("APP-CLIENT-TYPE", "Android")
                .header("APP-DEVICE-ID", SPUtils.getInstance().getString("deviceId"))
                .method(request.method(), request.body())
                .build();
        return chain.proceed(build);

    }
}
