/*
 * Adds query-string signatures to outgoing requests depending on the URL. URLs containing
 * mobile-app get apikey, nonce, timestamp, sig and app_id, with the id and secret taken from
 * ApiClient's dynamic values, fixed default values or AppSdk constants; URLs containing the
 * account gateway prefix are signed with the account key and secret. Every request, signed or not,
 * gets Accept and Content-Type JSON headers before proceeding.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.dui.account.AccountConstants;

import java.io.IOException;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {
    // Requests to these paths are signed with the default app id instead of the dynamic one
    private String[] allowedPaths = new String[]{"/mobile-app/api/app/account/device/list", "/mobile-app/api/app/user/im/update", "/mobile-app/api/app/user/load", "/mobile-app/api/app/user/feedback/save", "/mobile-app/api/app/versionUpgrade", "mobile-app/api/app/account/advertisement"};

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String urlString = url.toString();
        // The TreeMap keeps its keys sorted, so the map handed to SignatureUtil.sig iterates
        // apikey, nonce, timestamp in alphabetical order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (urlString.contains("mobile-app")) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = UUID.randomUUID().toString();
            String sig;
            String appId;
            String secret;
            // With dynamic app ids on, a URL containing any allowedPaths entry switches to the
            // default id and secret; the match is by substring, so an entry also matches longer
            // URLs that contain it.
            if (AppSdk.get().isUseDynamicAppId()) {
                boolean useDefaultAppId = false;
                for (String path : this.allowedPaths) {
                    if (urlString.contains(path)) {
                        useDefaultAppId = true;
                        break;
                    }
                }
                Log.i("HeaderInterceptor", "isUseDefaultAppId : " + useDefaultAppId);
                if (!useDefaultAppId) {
                    appId = ApiClient.getDynamicAppId();
                    secret = ApiClient.getSecret();
                } else {
                    appId = "YOUR_DEFAULT_APP_ID";
                    secret = "YOUR_DEFAULT_APP_SECRET";
                }
                Log.i("HeaderInterceptor", "isUseDefaultAppId : " + useDefaultAppId);
            } else {
                AppSdk.get();
                appId = AppSdk.APP_ID;
                AppSdk.get();
                secret = AppSdk.SECRET;
            }
            // A null or empty secret skips signing, leaving the URL unchanged apart from the
            // headers added below.
            if (!TextUtils.isEmpty(secret)) {
                treeMap.put("apikey", appId);
                treeMap.put("nonce", nonce);
                treeMap.put("timestamp", timestamp);
                sig = SignatureUtil.sig(treeMap, secret);
                // The add calls append even if a parameter of that name already exists, whereas
                // setQueryParameter replaces any existing app_id.
                url = request.url().newBuilder().addEncodedQueryParameter("sig", sig).addQueryParameter("apikey", appId).addQueryParameter("timestamp", timestamp).addQueryParameter("nonce", nonce).setQueryParameter("app_id", appId).build();
            } else {
                Log.e("HeaderInterceptor", "secret is null , no need sig");
            }
        } else if (urlString.contains(AccountConstants.API_GW_PREFIX)) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = UUID.randomUUID().toString();
            treeMap.put("apikey", AppSdk.ACCOUNT_API_KEY);
            treeMap.put("nonce", nonce);
            treeMap.put("timestamp", timestamp);
            url = request.url().newBuilder().addEncodedQueryParameter("sig", SignatureUtil.sig(treeMap, AppSdk.ACCOUNT_API_SECRET)).addQueryParameter("apikey", AppSdk.ACCOUNT_API_KEY).addQueryParameter("timestamp", timestamp).addQueryParameter("nonce", nonce).build();
        }
        // url still holds the original when neither branch signed, so unsigned requests pass
        // through with only the headers changed.
        Request.Builder builder = request.newBuilder().addHeader("Accept", "application/json").addHeader("Content-Type", "application/json").url(url);
        Request signedRequest = builder.build();
        return chain.proceed(signedRequest);
    }
}
