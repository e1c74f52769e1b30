// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): attachment transfer states.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail;

    /**
     * Values out of range give def.
     */
    public static AttachStatusEnum statusOfValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : def;
    }
}
