// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): how a friend was added.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendSource {
    DEFAULT((byte) 0);

    private final byte value;

    FriendSource(byte value) {
        this.value = value;
    }

    /**
     * Unknown values give DEFAULT.
     */
    public static FriendSource friendSourceOfValue(byte value) {
        for (FriendSource s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return DEFAULT;
    }
}
