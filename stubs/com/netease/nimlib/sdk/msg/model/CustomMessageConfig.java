// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): per-message push options.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePushNick = true;
}
