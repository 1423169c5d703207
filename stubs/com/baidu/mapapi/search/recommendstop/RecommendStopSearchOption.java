// Stand-in for the Baidu map SDK (not served): the point around which stops are recommended.
package com.baidu.mapapi.search.recommendstop;

import com.baidu.mapapi.model.LatLng;

public class RecommendStopSearchOption {

    LatLng location;

    public RecommendStopSearchOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
