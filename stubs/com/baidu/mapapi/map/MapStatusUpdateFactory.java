// Stand-in for the Baidu map SDK (not served): makes the camera changes passed to BaiduMap.setMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Applies the parts of the status that were set; the rest of the camera stays. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null, null);
    }

    /** Moves the centre only; the zoom stays. */
    public static MapStatusUpdate newLatLng(LatLng center) {
        return new MapStatusUpdate(null, center, null);
    }

    /** Centres on the box and zooms so that the whole box fits the view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, null, bounds);
    }
}
