// Stand-in for the Baidu map SDK (not served): something put on the map, removable again.
package com.baidu.mapapi.map;

/**
 * An overlay kept by the BaiduMap it was added to.
 */
public abstract class Overlay {

    /** The map holding this overlay; null once removed. */
    BaiduMap map;
    boolean visible = true;

    /** Takes the overlay off its map. Removing it twice does nothing. */
    public void remove() {
        if (map != null) {
            BaiduMap owner = map;
            map = null;
            owner.removeOverlay(this);
        }
    }
}
