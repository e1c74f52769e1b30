// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): robot data (RobotChangedNotify).
package com.netease.nimlib.sdk.robot.model;

import java.io.Serializable;

public class RobotChangedNotify implements Serializable {
}
