// Stand-in for the NIM messaging SDK internals (not served): a recent contact (one session in the session list).
package com.netease.nimlib.q;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class l implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private int unreadCount;

    public l(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void a(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
