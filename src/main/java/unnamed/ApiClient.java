/*
 * Keeps process-wide static identifiers (default and device-specific app ids, secret, device, user
 * and product ids) for request code to read, and adapts three kinds of asynchronous results to the
 * SDK Callback's onSuccess/onFailure pair. The check methods reload cached ids from GlobalInfo
 * before testing them, so callers should run a check before reading deviceId, userId or productId.
 * HttpCallback and NewsHttpCallback unwrap two Retrofit response envelopes. DcaResultCallback
 * parses DCA channel JSON and posts every outcome to a Handler.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.entity.HttpResult;
import com.quavador.companionapp.sdk.entity.news.HttpResultNews;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.dca.DcaListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 接口调用类
 * */
public class ApiClient {
    /**
     * All fields are static, so the constructor, updateDefaultAppId and the setters overwrite
     * values shared by every user of this class.
     */
    public static String appId;
    public static String secret;
    public static String deviceId;
    public static String userId;
    public static String productId;
    public static String deviceAppId;

    public ApiClient(String appId) {
        ApiClient.appId = appId;
    }

    public static void setDeviceAppId(String deviceAppId2) {
        Log.i("ApiClient", "setDeviceAppId : " + deviceAppId2);
        deviceAppId = deviceAppId2;
    }

    public static void setSecret(String secret2) {
        Log.i("ApiClient", "setSecret");
        secret = secret2;
    }

    public static String getSecret() {
        return secret;
    }

    /**
     * Returns deviceAppId when it is non-empty, otherwise appId. For example, with deviceAppId ""
     * and appId "a1" the result is "a1". TextUtils.isEmpty treats null the same as "".
     */
    public static String getDynamicAppId() {
        Log.i("ApiClient", "getDynamicAppId DEVICE_APP_ID : " + deviceAppId + " APP_ID : " + appId);
        if (!TextUtils.isEmpty(deviceAppId)) {
            return deviceAppId;
        }
        return appId;
    }

    public static void updateDefaultAppId(String defaultAppId) {
        appId = defaultAppId;
    }

    /**
     * Both fields are assigned before either is tested, so a call refreshes both ids even when the
     * device id is empty.
     */
    public static boolean checkId() {
        deviceId = GlobalInfo.getCurrentDeviceId();
        userId = GlobalInfo.getCurrentUserId();
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(userId);
    }

    public static boolean checkDeviceId() {
        deviceId = GlobalInfo.getCurrentDeviceId();
        return !TextUtils.isEmpty(deviceId);
    }

    public static boolean checkUserId() {
        userId = GlobalInfo.getCurrentUserId();
        return !TextUtils.isEmpty(userId);
    }

    /**
     * productId is overwritten only when a current device bean exists; otherwise the previously
     * cached value is tested, so the result can be true from an older id.
     */
    public static boolean checkProductId() {
        if (GlobalInfo.getCurrentDeviceBean() != null) {
            productId = GlobalInfo.getCurrentDeviceBean().getProductId();
        }
        return !TextUtils.isEmpty(productId);
    }

    /*
     * 适用于retrofit框架.
     * */
    public static class HttpCallback<T> implements retrofit2.Callback<HttpResult<T>> {
        private Callback<T> callback;

        public HttpCallback(final Callback<T> callback) {
            this.callback = callback;
        }

        /**
         * An errcode of 0 in the body means success and forwards getData. A non-zero errcode
         * forwards the server's code and message. Retrofit leaves the body null for unsuccessful
         * HTTP responses, and then the HTTP status code and message are reported instead.
         */
        @Override
        public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
            if (response.body() != null) {
                if (response.body().getErrcode() == 0) {
                    callback.onSuccess(response.body().getData());
                } else {
                    callback.onFailure(response.body().getErrcode(), response.body().getErrmsg());
                }
            } else {
                callback.onFailure(response.code(), response.message());
            }
        }

        /**
         * Canceled calls invoke neither callback method. Other transport failures report code -1
         * with the throwable's message.
         */
        @Override
        public void onFailure(Call<HttpResult<T>> call, Throwable t) {
            if (!call.isCanceled()) {
                callback.onFailure(-1, t.getMessage());
            }
        }
    }

    /*
     * 适用于retrofit框架.
     * */
    public static class NewsHttpCallback<T> implements retrofit2.Callback<HttpResultNews<T>> {
        private Callback<T> callback;

        public NewsHttpCallback(final Callback<T> callback) {
            this.callback = callback;
        }

        /**
         * Same rules as HttpCallback, but this envelope uses code, result and msg in place of
         * errcode, data and errmsg.
         */
        @Override
        public void onResponse(Call<HttpResultNews<T>> call, Response<HttpResultNews<T>> response) {
            if (response.body() != null) {
                if (response.body().getCode() == 0) {
                    callback.onSuccess(response.body().getResult());
                } else {
                    callback.onFailure(response.body().getCode(), response.body().getMsg());
                }
            } else {
                callback.onFailure(response.code(), response.message());
            }
        }

        /**
         * Canceled calls stay silent; other failures here report code 1.
         */
        @Override
        public void onFailure(Call<HttpResultNews<T>> call, Throwable t) {
            if (!call.isCanceled()) {
                callback.onFailure(1, t.getMessage());
            }
        }
    }

    /*
     * 适用于DCA协议通道。
     * */
    public static class DcaResultCallback<T> implements DcaListener {
        private Callback<T> callback;
        /**
         * Every callback invocation is posted here, so the callback runs on this handler's looper
         * thread.
         */
        private Handler handler;

        public DcaResultCallback(Handler handler, final Callback<T> callback) {
            this.callback = callback;
            this.handler = handler;
        }

        /**
         * When code is 200, the response is parsed as JSON and errId 0 calls onSuccess(null),
         * forwarding no data. Any other errId is passed with errMsg, and a missing errId yields
         * -1. Malformed JSON reports -1 with the parser message. When code is not 200, it is
         * passed through with the raw response text.
         */
        @Override
        public void onResult(int code, String response) {
            handler.post(() -> {
                if (code == 200) {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.optInt("errId", -1) == 0) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(Integer.parseInt(json.optString("errId", "-1")), json.optString("errMsg", ""));
                        }
                    } catch (JSONException e) {
                        callback.onFailure(-1, e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    callback.onFailure(code, response);
                }
            });
        }

        @Override
        public void onFailure(final IOException e) {
            handler.post(() -> {
                callback.onFailure(-1, e.getMessage());
            });
        }
    }
}
