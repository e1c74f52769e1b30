// Stand-in for Baidu Map SDK (not served here): a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
