// Stand-in for the Baidu map SDK (not served): result type of a POI detail search by uid (the app starts none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
