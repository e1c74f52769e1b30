/*
 * Keeps the logged-in user's access token, user id, remember token and expiry time in memory,
 * backed by OauthPreferenceUtil storage. Getters load the stored values lazily through initToken,
 * which also wipes a token whose stored creation time plus lifetime has already passed. A
 * preference listener reloads the cached values when another writer changes the stored token.
 * refreshToken and linkAccount send asynchronous OkHttp POSTs to the AccountConstants endpoints,
 * save what the server returns and report through listener callbacks on OkHttp's thread. The
 * single instance takes its context from AccountSdk, so AccountSdk.initialize has to run before
 * the first getInstance.
 */
package com.quavador.dui.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.entity.user.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OauthPreferenceUtil;

public class AccountManager {
    /**
     * Absolute expiry in epoch milliseconds; 0 means no token has been loaded or the token was
     * cleared.
     */
    private long tokenExpiry = 0;

    private RefreshTokenListener refreshListener;
    private Call refreshCall;
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly; a listener
     * held nowhere else could be garbage-collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener tokenListener;

    private Context context;

    private String accessToken;
    private long userId;
    private String rmemAuth;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static AccountManager instance;

    private AccountManager(Context context) {
        this.context = context;
        registerTokenListener();
    }

    public static AccountManager getInstance() {
        if(instance == null) {
            synchronized (AccountManager.class){
                if(instance == null) {
                    // If AccountSdk has not been initialized yet, the context is null; the
                    // instance is still created, but without a preference listener.
                    instance = new AccountManager(AccountSdk.getContext());
                }
            }
        }
        return instance;
    }

    private void registerTokenListener() {
        if(context == null) {
            return;
        }

        final SharedPreferences prefs = context.getSharedPreferences(
                "quavador_account_config", Context.MODE_PRIVATE);
        tokenListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Any key change triggers this check, but the cache is reloaded only when a token
                // is already cached and the stored token differs from it; a null cache is filled
                // later by the lazy getters.
                String token = prefs.getString("quavador_oauth_config_prop_access_token", null);
                if(accessToken != null && !accessToken.equals(token)) {
                    initToken();
                }
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(tokenListener);
    }

    /**
     * Reloads all cached fields from storage. Expiry is creation time plus lifetime: created at
     * 1,000 with a lifetime of 2,000 gives 3,000, and at now = 5,000 everything is cleared. When
     * nothing is stored both values come back as 0, so the expiry is 0 and nothing is cleared.
     */
    public void initToken() {
        this.accessToken = OauthPreferenceUtil.getAccessToken(context);
        this.userId = OauthPreferenceUtil.getUserId(context);
        long expires = OauthPreferenceUtil.getExpires(context);
        this.rmemAuth = OauthPreferenceUtil.getRmemAuth(context);
        long createTime = OauthPreferenceUtil.getCreateTime(context);
        long now = System.currentTimeMillis();

        tokenExpiry = createTime + expires;

        if(tokenExpiry != 0 && tokenExpiry < now) {
            clearToken();
        }
    }

    /**
     * Wipes storage and memory. rmemAuth becomes "" rather than null, so isLogined reloads again
     * only because tokenExpiry is 0.
     */
    public void clearToken() {
        OauthPreferenceUtil.clearAllOauth(context);

        accessToken = null;
        tokenExpiry = 0;

        rmemAuth = "";
        userId = 0;
    }

    /**
     * Expects string values under "token", "userId", "rmemAuth" and, when no remember token is
     * present, "expire" in seconds. A null or empty bundle changes nothing.
     */
    public void storeToken(Bundle bundle) {
        if(bundle != null && !bundle.isEmpty()) {
            this.accessToken = bundle.getString("token");
            this.userId = Long.parseLong(bundle.getString("userId"));
            // The 3600L makes the product a long: 24*30 = 720, times 3,600 is 2,592,000, times
            // 1,000 is 2,592,000,000 ms (30 days), which is above the int maximum of
            // 2,147,483,647.
            long expires = 24 * 30 * 3600L * 1000; // 默认30天过期
            this.rmemAuth = bundle.getString("rmemAuth");
            if(TextUtils.isEmpty(rmemAuth) || rmemAuth.equals("null")) {
                // Without a remember token the server's lifetime is used instead, for example
                // "7200" seconds becomes 7,200,000 ms.
                expires = Long.parseLong(bundle.getString("expire")) * 1000L;
            }
            tokenExpiry = System.currentTimeMillis() + expires;
            Log.e("xxx", "userId " + userId + " expires " + expires);

            OauthPreferenceUtil.setAccessToken(context, accessToken);
            // The stored creation time is read from the clock again, so the expiry initToken later
            // computes can differ from tokenExpiry by a few milliseconds.
            OauthPreferenceUtil.setCreateTime(context, System.currentTimeMillis());
            OauthPreferenceUtil.setExpires(context, expires);
            OauthPreferenceUtil.setUserId(context, userId);
            OauthPreferenceUtil.setRmemAuth(context, rmemAuth);
        }
    }

    /**
     * Saves a login result from a User object with the fixed 30-day lifetime, persisting the same
     * five values as the Bundle version.
     */
    public void storeToken(User user) {
        if(user == null) {
            return;
        }
        this.accessToken = user.getTOKEN().getValue();
        this.userId = user.getUserId();
        long expires = 24 * 30 * 3600L * 1000; // 默认30天过期
        this.rmemAuth = user.getRmemauth().getValue();
        tokenExpiry = System.currentTimeMillis() + expires;
        Log.e("xxx", "userId " + userId + " expires " + expires);

        OauthPreferenceUtil.setAccessToken(context, accessToken);
        OauthPreferenceUtil.setCreateTime(context, System.currentTimeMillis());
        OauthPreferenceUtil.setExpires(context, expires);
        OauthPreferenceUtil.setUserId(context, userId);
        OauthPreferenceUtil.setRmemAuth(context, rmemAuth);
    }

    /**
     * Loads from storage first if no remember token or expiry is cached. The result is true only
     * when a remember token is present (it may be empty) and the expiry lies in the future.
     */
    public boolean isLogined() {
        if(rmemAuth == null || tokenExpiry == 0) {
            initToken();
        }
        return rmemAuth != null && tokenExpiry != 0 && System.currentTimeMillis() < tokenExpiry;
    }

    public String getAccessToken() {
        if(accessToken == null) {
            initToken();
        }
        return accessToken;
    }

    /**
     * Changes only the token; the expiry, the user id and the remember token stay as they were.
     */
    public void setAccessToken(String token) {
        this.accessToken = token;
        OauthPreferenceUtil.setAccessToken(context, accessToken);
    }

    public long getUserId() {
        if(accessToken == null) {
            initToken();
        }
        return userId;
    }

    public String getRmemAuth() {
        if(accessToken == null) {
            initToken();
        }
        return rmemAuth;
    }

    /**
     * Trades the stored remember token for a new access token. Errors reach the listener with code
     * 2 when there is no remember token, 1 for network or HTTP failures, 3 for an unreadable body,
     * and otherwise the server's own numeric code. A cancelled call gives no callback at all.
     * Callbacks run on OkHttp's callback thread.
     */
    public void refreshToken(final RefreshTokenListener callback) {
        Log.d("AccountManager", "refreshToken");
        this.refreshListener = callback;
        // loads the stored token if it is not loaded yet
        this.getAccessToken();
        Log.d("AccountManager", " userId " + this.getUserId());

        String rmemauth = this.getRmemAuth();
        Log.d("AccountManager", "rmemauth set " + !TextUtils.isEmpty(rmemauth));
        // The text "null" is treated like an empty value, the same way storeToken treats it.
        if(TextUtils.isEmpty(rmemauth) || rmemauth.equals("null")) {
            refreshListener.onError(2, "rememauth is null");
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            // The request body is {"rememToken": value}; put only fails on unusual keys or values,
            // and the exception is just printed.
            jo.put("rememToken", rmemauth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jo.toString();
        Log.d("AccountManager", "jsonStr length : " + jsonStr.length());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        String url = AccountConstants.REFRESH_TOKEN_API;
        Request request = new Request.Builder().url(url).post(body).build();
        // Kept in a field so that the call in flight stays reachable from this object.
        refreshCall = AccountSdk.getHttpClient().newCall(request);
        refreshCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("AccountManager", e.getMessage());
                if(call.isCanceled()) {
                    Log.d("AccountManager", "user cancelled");
                }else if(callback != null) {
                    callback.onError(1, e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                RefreshTokenListener refreshListener = callback;
                Log.e("AccountManager", "onResponse " + response);
                Log.e("AccountManager", "headers " + response.headers().toString());

                if (!response.isSuccessful()) {
                    response.close();
                    if(refreshListener != null) {
                        // The message is the status code followed directly by the reason text,
                        // e.g. 401 and "Unauthorized" give "401Unauthorized".
                        refreshListener.onError(1, response.code() + response.message());
                    }
                    return;
                }
                int code = response.code();
                Log.d("AccountManager", "response.code()==" + code);

                // isSuccessful covers all 2xx codes, but the body is read and parsed only for 200.
                if (code == 200) {
                    String body = null;
                    body = response.body().string();
                    Log.d("AccountManager", "body length : " + body.length());

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(body);
                        String status = jsonObject.optString("code");
                        String errorMessage = jsonObject.optString("message");

                        // The server signals success with "code" equal to "0"; only the access
                        // token is taken from data.TOKEN.value.
                        if(status.equals("0")) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject tokenObj = data.optJSONObject("TOKEN");
                            accessToken = tokenObj.optString("value");
                            Log.d("AccountManager", "new token received");

                            // The expiry and creation time are left as they were, so a refresh
                            // does not extend how long isLogined reports the session as valid.
                            OauthPreferenceUtil.setAccessToken(context, accessToken);

                            if (refreshListener != null) {
                                refreshListener.onSuccess();
                            }
                        } else if(refreshListener != null) {
                            refreshListener.onError(Integer.parseInt(status), errorMessage);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (refreshListener != null) {
                            refreshListener.onError(3, e.getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * Posts uid, token and secret to the account-link endpoint. On success it stores a full
     * session: access token, user id, remember token and a 30-day expiry. The returned Call lets
     * the caller cancel the request; after a cancel, onError is not called.
     */
    public Call linkAccount(String mEmail, String mPassword, String dynamic,
                            final AccountListener accountListener) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("uid", mEmail);
            jo.put("token", mPassword);
            jo.put("secret", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = jo.toString();
        Log.d("AccountManager", "jsonStr length : " + jsonStr.length());

        RequestBody body = null;
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        String url = AccountConstants.ACCOUNT_LINK_API;
        Request request = new Request.Builder().url(url).post(body).build();

        Call call = AccountSdk.getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("AccountManager", e.getMessage());
                if(call.isCanceled()) {
                    Log.d("AccountManager", "user cancelled");
                }else if(accountListener != null) {
                    accountListener.onError(1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("AccountManager", "onResponse " + response);
                Log.e("AccountManager", "headers " + response.headers().toString());

                if (!response.isSuccessful()) {
                    response.close();
                    if(accountListener != null) {
                        accountListener.onError(1, response.code() + response.message());
                    }
                    return;
                }
                int code = response.code();
                Log.d("AccountManager", "response.code()==" + code);

                if (code == 200) {
                    String body = null;
                    body = response.body().string();
                    Log.d("AccountManager", "body length : " + body.length());

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(body);
                        String status = jsonObject.optString("errId");

                        // This endpoint reports success with "errId" equal to "0", puts its data
                        // under "result" and its error text under "errMsg", unlike the refresh
                        // endpoint's "code", "data" and "message".
                        if(status.equals("0")) {
                            JSONObject data = jsonObject.optJSONObject("result");
                            JSONObject tokenObj = data.optJSONObject("TOKEN");
                            accessToken = tokenObj.optString("value");
                            Log.d("AccountManager", "new token received");

                            OauthPreferenceUtil.setAccessToken(context, accessToken);

                            // getLong throws JSONException when userId is missing; that exception
                            // reaches the catch below and is reported as error 1, after the new
                            // access token has already been saved.
                            userId = data.getLong("userId");
                            Log.d("AccountManager", "userId is " + userId);
                            OauthPreferenceUtil.setUserId(context, userId);

                            JSONObject rmemAuthObj = data.optJSONObject("Rmem-auth");
                            rmemAuth = rmemAuthObj.optString("value");
                            Log.i("AccountManager", "rememAuth received");
                            OauthPreferenceUtil.setRmemAuth(context, rmemAuth);

                            long expires = 24 * 30 * 3600L * 1000; // 默认30天过期
                            tokenExpiry = System.currentTimeMillis() + expires;
                            OauthPreferenceUtil.setCreateTime(context, System.currentTimeMillis());
                            OauthPreferenceUtil.setExpires(context, expires);

                            if (accountListener != null) {
                                accountListener.onSuccess();
                            }
                        } else if(accountListener != null) {
                            String errorMessage = jsonObject.optString("errMsg");
                            accountListener.onError(Integer.parseInt(status), errorMessage);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (accountListener != null) {
                            // Parse failures are reported here with code 1, where refreshToken
                            // uses 3.
                            accountListener.onError(1, e.getMessage());
                        }
                    }
                }
            }
        });

        return call;
    }
}
