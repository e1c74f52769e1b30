// Stand-in for the NetEase RTC SDK (com.netease.nrtc, not served): whether a parameter may be written.
package com.netease.nrtc.base.annotation;

public enum AccessPolicy {
    READ,
    WRITE
}
