// Stand-in for the Baidu map SDK (not served): the stops recommended near a point.
package com.baidu.mapapi.search.recommendstop;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * The nearest bus and metro stops, nearest first, each with its distance; error is
 * RESULT_NOT_FOUND when none is near.
 */
public class RecommendStopResult extends SearchResult {

    private final List<PoiInfo> stops;

    RecommendStopResult(ERRORNO error, List<PoiInfo> stops) {
        super(error);
        this.stops = stops;
    }

    @Override
    public String toString() {
        return "RecommendStopResult{error: " + error + ", stops: " + stops + "}";
    }
}
