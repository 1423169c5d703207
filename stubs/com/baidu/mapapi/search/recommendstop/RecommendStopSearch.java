// Stand-in for the Baidu map SDK (not served): recommends the nearest bus and metro stops from the data in /data/baidu/poi.json.
package com.baidu.mapapi.search.recommendstop;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every request, posted to the main looper, with up to MAX_STOPS stops within
 * RADIUS metres of the point, nearest first.
 */
public class RecommendStopSearch {

    /** How far a stop may be from the point, in metres. */
    private static final int RADIUS = 1000;
    /** How many stops are recommended at most. */
    private static final int MAX_STOPS = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRecommendStopResultListener listener;

    private RecommendStopSearch() {
    }

    public static RecommendStopSearch newInstance() {
        return new RecommendStopSearch();
    }

    public void setOnGetRecommendStopResultListener(OnGetRecommendStopResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener, so answers still on their way report nothing. */
    public void destroy() {
        listener = null;
    }

    /**
     * Starts the request. Returns false, and reports nothing, when the option is null. A missing
     * point is answered with SEARCH_OPTION_ERROR, no stop near with RESULT_NOT_FOUND.
     */
    public boolean requestRecommendStop(RecommendStopSearchOption option) {
        if (option == null) {
            return false;
        }
        final RecommendStopResult result;
        if (option.location == null) {
            result = new RecommendStopResult(SearchResult.ERRORNO.SEARCH_OPTION_ERROR, null);
        } else {
            List<PoiInfo> stops = PoiStore.nearestStops(option.location, RADIUS);
            if (stops.isEmpty()) {
                result = new RecommendStopResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
            } else {
                result = new RecommendStopResult(SearchResult.ERRORNO.NO_ERROR,
                        new ArrayList<>(stops.subList(0, Math.min(MAX_STOPS, stops.size()))));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetRecommendStopResultListener l = listener;
                if (l != null) {
                    l.onGetRecommendStopResult(result);
                }
            }
        });
        return true;
    }
}
