package com.quavador.dui.account;

/**
 * Result of refreshing the access token.
 */
public interface RefreshTokenListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
