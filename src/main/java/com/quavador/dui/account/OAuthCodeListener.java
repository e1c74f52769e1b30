package com.quavador.dui.account;

/**
 * Result of the OAuth authorization-code request.
 */
public interface OAuthCodeListener {
    void onSuccess(String code);

    void onError(String error);
}
