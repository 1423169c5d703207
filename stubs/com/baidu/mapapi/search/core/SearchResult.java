// Stand-in for the Baidu map SDK (not served): the outcome code shared by every search result.
package com.baidu.mapapi.search.core;

/**
 * Base of the search results: error tells whether the search found anything.
 */
public class SearchResult {

    /** NO_ERROR when results are present. */
    public ERRORNO error;

    public SearchResult() {
        this.error = ERRORNO.NO_ERROR;
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        /** The search found results. */
        NO_ERROR,
        /** Nothing matched the search. */
        RESULT_NOT_FOUND,
        /** The search option lacked a required part (a point, or a keyword). */
        SEARCH_OPTION_ERROR
    }
}
