// Stand-in for the Baidu map SDK (not served): result type of an indoor POI search (the app starts none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
