/*
 * Requests an OAuth authorization code using the PKCE flow over OkHttp and reports the result to
 * one registered listener. A caller makes a verifier with genCodeVerifier, turns it into a
 * challenge with genCodeChallenge, and passes that challenge to requestAuthCode along with the
 * open ID, redirect URI and client ID. The request runs asynchronously, and OkHttp invokes the
 * callbacks on its own background thread. The code is taken from the Location header of a 302
 * reply whose target starts with the redirect URI, and every other outcome ends in onError. The
 * shared instance holds the in-flight call and the listener, so a new request cancels the previous
 * one.
 */
package com.quavador.dui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.OAuthUtils;

public class OAuthManager {

    /**
     * Read without a lock in getInstance; volatile makes the fully built instance visible to other
     * threads once the locked second check has created it.
     */
    private static volatile OAuthManager instance;

    /**
     * The most recently enqueued request, kept so the next requestAuthCode can cancel it.
     */
    private Call authCall;
    /**
     * Read when a response arrives, not when the request starts, so replacing the listener while a
     * request is pending sends that request's result to the new listener.
     */
    private OAuthCodeListener oauthListener;


    private OAuthManager() {
    }

    public static OAuthManager getInstance() {
        if (instance == null) {
            synchronized (OAuthManager.class) {
                if (instance == null) {
                    instance = new OAuthManager();
                }
            }
        }
        return instance;
    }

    public void setOAuthListener(OAuthCodeListener listener) {
        this.oauthListener = listener;
    }

    public void requestAuthCode(final String openId, final String codeChallenge,
                                final String redirectUri, final String clientId) {
        // Cancelling the earlier call makes its onFailure see isCanceled and stay silent, so only
        // the newest request reaches the listener.
        if (authCall != null) {
            authCall.cancel();
        }
        // Scopes are joined with spaces; with the single entry the query gets scope=all, while two
        // entries a and b would give scope=a b.
        String[] scopes = new String[]{"all"};
        String scopeStr = "";
        if (scopes.length > 0) {
            scopeStr = TextUtils.join(" ", scopes);
        }
        final String state = "quavador_oauth_demo";
        String method = "S256";
        // The redirectUri is sent exactly as given, and the same string is later matched as a
        // prefix of the Location header.
        String getCodeApi = AccountConstants.GET_CODE_API + "?response_type=code" +
                "&client_id=" + clientId +
                "&redirect_uri=" + redirectUri +
                "&scope=" + scopeStr +
                "&state=" + state +
                "&code_challenge=" + codeChallenge +
                "&code_challenge_method=" + method;
        final Request request = new Request.Builder()
                .url(getCodeApi)
                .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .addHeader("openID", openId)
                .build();
        authCall = AccountSdk.getHttpClient().newCall(request);
        authCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.e("OAuthManager", e.getMessage());
                if (call.isCanceled()) {
                    Log.d("OAuthManager", "user cancelled");
                } else {
                    if (oauthListener != null) {
                        oauthListener.onError(e.getMessage());
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("OAuthManager", "onResponse " + response);
                Headers headers = response.headers();
                int code = response.code();
                Log.d("OAuthManager", "response.code()==" + code);
                String body = response.body().string();
                Log.d("OAuthManager", "body : " + body);
                // Only a 302 carries the code; a 200 or any other status goes to onError with the
                // status and the body text.
                if (code == 302) {
                    String location = headers.get("Location");
                    Log.d("OAuthManager", "location : " + location);
                    if (location != null && location.startsWith(redirectUri)) {
                        String resultUrl = location.replace(redirectUri + "?", "");
                        Bundle values = OAuthUtils.decodeUrl(resultUrl);
                        if (values != null && !values.isEmpty()) {
                            if (values.containsKey("error")) {
                                String error = values.getString("error");
                                Log.e("OAuthManager", "error:" + error);
                                String error_description = null;
                                if (values.containsKey("error_description")) {
                                    error_description = values.getString("error_description");
                                    Log.e("OAuthManager", "error_description:" + error_description);
                                }
                                // Falls back to the bare error value when the description is
                                // absent or empty.
                                if (TextUtils.isEmpty(error_description)) {
                                    error_description = error;
                                }
                                if (oauthListener != null) {
                                    oauthListener.onError(error_description);
                                }
                                return;
                            }
                            // A reply without a code key passes null to onSuccess.
                            String code2 = values.getString("code");
                            values.getString("state");
                            if (oauthListener != null) {
                                oauthListener.onSuccess(code2);
                            }
                        } else {
                            Log.d("OAuthManager", "empty value");
                            if (oauthListener != null) {
                                oauthListener.onError("empty value");
                            }
                        }
                    } else if (oauthListener != null) {
                        // A redirect to another target, or one with no Location header, reports
                        // the status together with the Location value, which may be null.
                        oauthListener.onError(code + " : " + location);
                    }
                } else {
                    if (oauthListener != null) {
                        oauthListener.onError(code + " : " + body);
                    }
                }
            }
        });
    }

    /**
     * The caller keeps this verifier; requestAuthCode only sends the challenge derived from it.
     */
    public String genCodeVerifier() {
        return OAuthUtils.genCodeVerifier();
    }

    public String genCodeChallenge(String codeVerifier) {
        return OAuthUtils.genCodeChallenge(codeVerifier);
    }
}
