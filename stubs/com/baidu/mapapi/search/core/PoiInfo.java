// Stand-in for the Baidu map SDK (not served): one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    private final PoiDetailInfo poiDetailInfo;

    PoiInfo(String name, String address, LatLng location, PoiDetailInfo poiDetailInfo) {
        this.name = name;
        this.address = address;
        this.location = location;
        this.poiDetailInfo = poiDetailInfo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The details (distance); null unless the search asked for scope 2. */
    public PoiDetailInfo getPoiDetailInfo() {
        return poiDetailInfo;
    }

    @Override
    public String toString() {
        return "PoiInfo{name: " + name + ", address: " + address + ", location: " + location
                + (poiDetailInfo != null ? ", " + poiDetailInfo : "") + "}";
    }
}
