/*
 * Fetches the signed-in user's profile for the stored user ID and delivers it, or an error code
 * with a message, to one registered listener. queryUser reads the access token and user ID from
 * AccountManager, builds a GET to the account info endpoint, and enqueues it on the shared OkHttp
 * client, whose callbacks run on a background thread. The response body is parsed with Gson into a
 * UserInfoResponse, and its data field becomes the result. The single instance keeps the pending
 * call so that cancelQueryUser and destroy can stop it.
 */
package com.quavador.dui.account.user;

import android.text.TextUtils;
import android.util.Log;

import com.quavador.dui.account.AccountConstants;
import com.quavador.dui.account.AccountManager;
import com.quavador.dui.account.AccountSdk;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.UserInfoResponse;

/**
 * 后台交互，查询授权用户信息
 */
public class QuavaDorUserManager {

    /**
     * Cleared by destroy, so a later getInstance builds a fresh manager that has no listener.
     */
    private static volatile QuavaDorUserManager instance;

    /**
     * Holds only the latest call; queryUser does not cancel an earlier one, so two overlapping
     * queries can both report.
     */
    private Call userCall;
    private UserListener userListener;

    private QuavaDorUserManager() {
    }

    public static QuavaDorUserManager getInstance() {
        if (instance == null) {
            synchronized (QuavaDorUserManager.class) {
                if (instance == null) {
                    instance = new QuavaDorUserManager();
                }
            }
        }
        return instance;
    }

    public void setListener(UserListener listener) {
        this.userListener = listener;
    }

    public void queryUser() {
        Log.d("QuavaDorUserManager", "queryUser");
        AccountManager accountManager = AccountManager.getInstance();
        String accessToken = accountManager.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = "123";
        }
        long userid = accountManager.getUserId();
        // Credentials are not written to the log, only whether they are present
        Log.d("QuavaDorUserManager", " userId " + userid + " token "
                + (TextUtils.isEmpty(accessToken) ? "empty" : "set"));
        String authToken = accountManager.getRmemAuth();
        Log.d("QuavaDorUserManager", "rmemauth " + (TextUtils.isEmpty(authToken) ? "empty" : "set"));
        // With user ID 42, every %userId% in ACCOUNT_INFO_API becomes 42.
        String accountUrl = AccountConstants.ACCOUNT_INFO_API.replace("%userId%", userid + "");
        Request request = new Request.Builder()
                .url(accountUrl)
                .addHeader("Authorization", accessToken)
                .addHeader("Auth-token", AccountSdk.getAppId())
                .build();
        userCall = AccountSdk.getHttpClient().newCall(request);
        userCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("QuavaDorUserManager", e.getMessage());
                // A call stopped through cancelQueryUser or destroy ends here without notifying
                // the listener; any other failure reports error code 1.
                if (call.isCanceled()) {
                    Log.d("QuavaDorUserManager", "user cancelled");
                } else {
                    if (userListener != null) {
                        userListener.onError(1, e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("QuavaDorUserManager", "onResponse " + response);
                Log.d("QuavaDorUserManager", "headers " + response.headers().toString());
                // isSuccessful covers 200 to 299, so a 2xx status other than 200 is closed and
                // reported with its own status code.
                if (response.isSuccessful()) {
                    int code = response.code();
                    Log.d("QuavaDorUserManager", "response.code()==" + code);
                    if (code == 200) {
                        String body = response.body().string();
                        Log.d("QuavaDorUserManager", "body : " + body);
                        Gson gson = new Gson();
                        UserInfoResponse userInfoResponse;
                        userInfoResponse = gson.fromJson(body, UserInfoResponse.class);

                        // Gson returns null for an empty body, which sends that case to the empty
                        // response branch.
                        if (userInfoResponse != null) {
                            QuavaDorUserInfo aisUserInfo = userInfoResponse.getData();
                            if (aisUserInfo != null) {
                                if (userListener != null) {
                                    userListener.onUserResult(aisUserInfo);
                                }
                            } else {
                                Log.e("QuavaDorUserManager", "code : " + userInfoResponse.getCode()
                                        + " messgae : " + userInfoResponse.getMessage());
                                if (userListener != null) {
                                    // When data is missing, the service's own code string is
                                    // parsed as the error number, so it must be numeric.
                                    userListener.onError(Integer.parseInt(userInfoResponse.getCode()),
                                            userInfoResponse.getMessage());
                                }
                            }
                        } else {
                            Log.e("QuavaDorUserManager", "empty response body");
                            if (userListener != null) {
                                userListener.onError(code, response.message());
                            }
                        }
                    } else {
                        response.close();
                        if (userListener != null) {
                            userListener.onError(code, response.message());
                        }
                    }
                } else {
                    response.close();
                    if (userListener != null) {
                        // Non-2xx replies report code 1 with the status and message joined without
                        // a space, for example 404Not Found.
                        userListener.onError(1, response.code() + response.message());
                    }
                }
            }
        });
    }

    public void cancelQueryUser() {
        if (userCall != null) {
            userCall.cancel();
        }
    }

    /**
     * Cancels any pending query before dropping the singleton.
     */
    public void destroy() {
        cancelQueryUser();
        instance = null;
    }
}
