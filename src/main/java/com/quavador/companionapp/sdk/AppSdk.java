package com.quavador.companionapp.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.quavador.companionapp.sdk.http.device.IDeviceApiClient;
import com.quavador.companionapp.sdk.http.mediactrl.IMediaCtrlApiClient;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dca.DcaSdk;
import com.quavador.dui.account.AccountSdk;
import com.quavador.dui.account.NeedLoginListener;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiClient;
import unnamed.AppApiService;
import unnamed.DeviceApiClientImpl;
import unnamed.MediaCtrlClient;
import unnamed.MusicPlayerApi;
import unnamed.SignatureInterceptor;
import unnamed.TokenInterceptor;

/**
 * Entry of the companion SDK. init joins the account SDK, the signed and token-refreshing HTTP
 * client, the mobile-app Retrofit services behind the device and media clients, and the MQTT
 * client. The mobile-app base URL is a setting: the system property "quavador.api.base_url"
 * (for example "http://127.0.0.1:8080/"), read when init runs.
 */
public class AppSdk {
    public static final String KEY_API_BASE_URL = "quavador.api.base_url";

    public static String APP_ID;
    public static String SECRET;
    public static String ACCOUNT_API_KEY;
    public static String ACCOUNT_API_SECRET;

    private static AppSdk instance;

    private OkHttpClient httpClient;
    private IDeviceApiClient deviceApiClient;
    private IMediaCtrlApiClient mediaCtrlApiClient;

    /**
     * Must run on the main thread (in Application.onCreate): the token interceptor and MQTT
     * manager bind their handlers to the constructing thread.
     */
    public static void init(Application application, String appId, String secret) {
        APP_ID = appId;
        SECRET = secret;
        ACCOUNT_API_KEY = appId;
        ACCOUNT_API_SECRET = secret;
        ApiClient.updateDefaultAppId(appId);
        // before the first AccountManager use, which keeps the context it finds here
        AccountSdk.initialize(application, appId, secret);
        DcaSdk.initialize(application);

        AppSdk sdk = new AppSdk();
        // no redirects: OAuthManager reads the code from the 302 Location itself
        sdk.httpClient = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new TokenInterceptor())
                .followRedirects(false)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(KEY_API_BASE_URL))
                .client(sdk.httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sdk.deviceApiClient = new DeviceApiClientImpl(new Handler(Looper.getMainLooper()), retrofit.create(AppApiService.class));
        sdk.mediaCtrlApiClient = new MediaCtrlClient(retrofit.create(MusicPlayerApi.class));
        instance = sdk;

        MqttManager.getInstance().initMqtt(application);
    }

    public static AppSdk get() {
        return instance;
    }

    public static void setNeedOnLoginListener(NeedLoginListener listener) {
        AccountSdk.setOnNeedLoginListener(listener);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public IDeviceApiClient getDeviceApiClient() {
        return deviceApiClient;
    }

    public IMediaCtrlApiClient getMediaCtrlApiClient() {
        return mediaCtrlApiClient;
    }

    /**
     * The SDK signs with the app id given to init, not a per-device one.
     */
    public boolean isUseDynamicAppId() {
        return false;
    }
}
