// Stand-in for the NIM messaging SDK public API (com.netease.nimlib.sdk, not served): team member roles.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal,
    Owner,
    Manager,
    Apply
}
