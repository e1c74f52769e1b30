// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): how a team's messages notify.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All,
    Manager,
    Mute
}
