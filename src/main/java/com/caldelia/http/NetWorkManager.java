package com.caldelia.http;

import com.caldelia.http.interceptor.HttpHeaderInterceptor;
import com.caldelia.location.base.BaseApplication;
import com.caldelia.location.base.BaseBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prirario.cn.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：OkHttp（公共请求头）+ Gson（BaseBean 外层解析）+ RxJava2。
 * 接口地址依次取 setBaseUrl()、系统属性 "caldelia.api.baseUrl"、字符串资源 api_base_url。
 */
public class NetWorkManager {

    public static final String BASE_URL_PROPERTY = "caldelia.api.baseUrl";

    private static String sBaseUrl;
    private static NetWorkManager mInstance;

    private final Retrofit retrofit;
    private final ApiStores service;

    private NetWorkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .build();
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(BaseBean.class, new ResultJsonDeser())
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        service = retrofit.create(ApiStores.class);
    }

    public static synchronized NetWorkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetWorkManager();
        }
        return mInstance;
    }

    /**
     * 设置接口地址（以 / 结尾），下次 getInstance() 时按新地址重建。
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        mInstance = null;
    }

    public static String getBaseUrl() {
        String url = sBaseUrl != null ? sBaseUrl : System.getProperty(BASE_URL_PROPERTY);
        if (url == null) {
            url = BaseApplication.getInstance().getString(R.string.api_base_url);
        }
        return url;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiStores getService() {
        return service;
    }
}
