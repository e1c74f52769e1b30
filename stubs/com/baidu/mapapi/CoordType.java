// Stand-in for Baidu Map SDK (not served here): coordinate system names.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
