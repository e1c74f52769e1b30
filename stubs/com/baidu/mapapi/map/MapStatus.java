// Stand-in for Baidu Map SDK (not served here): the map's state, here its centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "target: " + target;
    }
}
