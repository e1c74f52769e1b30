// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): message states.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread;

    /**
     * Values out of range give draft.
     */
    public static MsgStatusEnum statusOfValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : draft;
    }
}
