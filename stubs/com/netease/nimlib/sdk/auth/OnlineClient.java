// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): another logged-in client of the same account.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public interface OnlineClient extends Serializable {
    String getOs();

    int getClientType();

    long getLoginTime();

    String getCustomTag();

    String getClientIp();
}
