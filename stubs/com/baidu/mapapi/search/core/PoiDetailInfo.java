// Stand-in for the Baidu map SDK (not served): the detail part of a POI, filled for searches with scope 2.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {

    private final int distance;
    private final String tag;

    PoiDetailInfo(int distance, String tag) {
        this.distance = distance;
        this.tag = tag;
    }

    /** Straight-line distance in metres from the point searched around. */
    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "distance: " + distance + ", tag: " + tag;
    }
}
