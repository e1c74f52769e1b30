// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): team kinds.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal,
    Advanced
}
