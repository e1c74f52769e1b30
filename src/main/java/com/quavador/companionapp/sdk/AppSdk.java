package com.quavador.companionapp.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.quavador.companionapp.sdk.http.device.IDeviceApiClient;
import com.quavador.companionapp.sdk.http.mediactrl.IMediaCtrlApiClient;
import com.quavador.companionapp.sdk.mqtt.MqttManager;
import com.quavador.dca.DcaConstants;
import com.quavador.dca.DcaSdk;
import com.quavador.dui.account.AccountConstants;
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
 * (for example "http://127.0.0.1:8080/"), read when init runs; so are the DCA host
 * ("quavador.dca.api_prefix") and the account gateway host ("quavador.account.api_prefix"), both
 * without a trailing "/": when set, they replace the hosts of DcaConstants and AccountConstants.
 */
public class AppSdk {
    public static final String KEY_API_BASE_URL = "quavador.api.base_url";
    public static final String KEY_DCA_API_PREFIX = "quavador.dca.api_prefix";
    public static final String KEY_ACCOUNT_API_PREFIX = "quavador.account.api_prefix";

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
        String dca = System.getProperty(KEY_DCA_API_PREFIX);
        if (dca != null) {
            DcaConstants.API_PREFIX = dca;
        }
        String account = System.getProperty(KEY_ACCOUNT_API_PREFIX);
        if (account != null) {
            AccountConstants.API_GW_PREFIX = account;
            AccountConstants.API_C_GW_PREFIX = account;
            AccountConstants.REFRESH_TOKEN_API = rehost(AccountConstants.REFRESH_TOKEN_API, account);
            AccountConstants.CLEAR_TOKEN_API = rehost(AccountConstants.CLEAR_TOKEN_API, account);
            AccountConstants.ACCOUNT_LINK_API = rehost(AccountConstants.ACCOUNT_LINK_API, account);
            AccountConstants.GET_CODE_API = rehost(AccountConstants.GET_CODE_API, account);
            AccountConstants.ACCOUNT_INFO_API = rehost(AccountConstants.ACCOUNT_INFO_API, account);
        }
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
                // callbacks on the main thread, as Retrofit's Android platform gives them
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        sdk.deviceApiClient = new DeviceApiClientImpl(new Handler(Looper.getMainLooper()), retrofit.create(AppApiService.class));
        sdk.mediaCtrlApiClient = new MediaCtrlClient(retrofit.create(MusicPlayerApi.class));
        instance = sdk;

        MqttManager.getInstance().initMqtt(application);
    }

    /** The same path on another host. */
    private static String rehost(String url, String prefix) {
        return prefix + java.net.URI.create(url).getPath();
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
