// Stand-in for the Baidu map SDK (not served): one page of places found by a nearby search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi;
    }

    /** The places on this page, nearest first; null when error is not NO_ERROR. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    @Override
    public String toString() {
        return "PoiResult{error: " + error + ", allPoi: " + allPoi + "}";
    }
}
