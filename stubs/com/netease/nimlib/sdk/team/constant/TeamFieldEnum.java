// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): team fields that can be set.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name,
    Introduce,
    Announcement,
    Extension,
    ICON
}
