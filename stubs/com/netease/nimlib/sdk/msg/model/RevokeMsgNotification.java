// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): notice that a message was revoked.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;
    private final String attach;
    private final int notificationType;

    public RevokeMsgNotification(IMMessage message, String revokeAccount, String attach, int notificationType) {
        this.message = message;
        this.revokeAccount = revokeAccount;
        this.attach = attach;
        this.notificationType = notificationType;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getRevokeAccount() {
        return revokeAccount;
    }

    public String getAttach() {
        return attach;
    }

    public int getNotificationType() {
        return notificationType;
    }
}
