// Stand-in for the Baidu map SDK (not served): what a nearby POI search looks for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * A keyword around a point within a radius; the first pageCapacity results make the page.
 * Scope 1 gives basic information, scope 2 adds the details (the distance).
 */
public class PoiNearbySearchOption {

    LatLng location;
    String keyword;
    int radius = 1000;
    int pageCapacity = 10;
    int scope = 1;

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Radius in metres. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Results per page. */
    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** 1: basic information; 2: with details. */
    public PoiNearbySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
