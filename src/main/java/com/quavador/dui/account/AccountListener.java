package com.quavador.dui.account;

/**
 * Result of linking the app account to the voice-platform account.
 */
public interface AccountListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
