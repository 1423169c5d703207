// Stand-in for the Baidu map SDK (not served): receives the recommended stops on the main thread.
package com.baidu.mapapi.search.recommendstop;

public interface OnGetRecommendStopResultListener {

    void onGetRecommendStopResult(RecommendStopResult result);
}
