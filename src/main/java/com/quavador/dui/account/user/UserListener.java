package com.quavador.dui.account.user;

/**
 * Result of querying the authorised user's information.
 */
public interface UserListener {
    void onUserResult(QuavaDorUserInfo userInfo);

    void onError(int errorCode, String errorMsg);
}
