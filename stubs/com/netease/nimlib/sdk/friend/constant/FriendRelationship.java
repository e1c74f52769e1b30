// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): relationship to a friend.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendRelationship {
    NOT_FRIEND(0),
    NORMAL_FRIEND(1);

    private final int value;

    FriendRelationship(int value) {
        this.value = value;
    }

    /**
     * Unknown or null values give NOT_FRIEND.
     */
    public static FriendRelationship RelationshipOfValue(Integer value) {
        for (FriendRelationship r : values()) {
            if (value != null && r.value == value) {
                return r;
            }
        }
        return NOT_FRIEND;
    }
}
