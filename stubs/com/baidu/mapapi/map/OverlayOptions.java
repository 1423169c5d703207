// Stand-in for the Baidu map SDK (not served): the description of something to put on the map.
package com.baidu.mapapi.map;

/**
 * Options from which BaiduMap.addOverlay makes an overlay.
 */
public abstract class OverlayOptions {

    /** Makes the overlay these options describe. */
    abstract Overlay createOverlay();
}
