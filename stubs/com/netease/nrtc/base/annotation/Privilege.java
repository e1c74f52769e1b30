// Stand-in for the NetEase RTC SDK (com.netease.nrtc, not served): who may see a parameter.
package com.netease.nrtc.base.annotation;

public enum Privilege {
    PUBLIC,
    PROTECTED,
    PRIVATE
}
