// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a friend entry.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.Map;

public interface Friend extends Serializable {
    String getAccount();

    String getAlias();

    Map<String, Object> getExtension();

    String getServerExtension();
}
