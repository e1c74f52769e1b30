// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a user's profile.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
