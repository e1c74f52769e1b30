// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): a team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    boolean isMyTeam();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
