// Stand-in for Matisse (not served here): where camera captures would be stored; the system picker offers the host's camera itself.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
