package com.quavador.dui.account;

/**
 * Called when the token cannot be refreshed and the user has to log in again.
 */
public interface NeedLoginListener {
    void onNeedLogin();
}
