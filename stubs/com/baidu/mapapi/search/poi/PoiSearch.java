// Stand-in for the Baidu map SDK (not served): nearby POI search over the data shipped in /data/baidu/poi.json.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds places by keyword (name or category) within the option's radius, nearest first, and gives
 * the first page (pageCapacity places) to the listener, posted to the main looper as the real
 * search answers asynchronously. Nothing is delivered after destroy().
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the search. Returns false, and reports nothing, when the search was destroyed or the
     * option is null. A missing point or keyword is answered with SEARCH_OPTION_ERROR, no match
     * with RESULT_NOT_FOUND.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final PoiResult result;
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (option.location == null || keyword.isEmpty()) {
            result = new PoiResult(SearchResult.ERRORNO.SEARCH_OPTION_ERROR, null);
        } else {
            List<PoiInfo> all = PoiStore.searchNearby(option.location, option.radius, keyword, option.scope == 2);
            int capacity = Math.max(1, option.pageCapacity);
            if (all.isEmpty()) {
                result = new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
            } else {
                List<PoiInfo> page = new ArrayList<>(all.subList(0, Math.min(all.size(), capacity)));
                result = new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /** Stops delivering results; the search cannot be used again. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
