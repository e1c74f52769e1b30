// Stand-in for Baidu Map SDK (not served here): the map needs no native library or key check, so set-up does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
