// Stand-in for the Baidu map SDK (not served): the map's camera, its centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Centre and zoom of a map. A status made by the Builder carries only what was set on it: an unset
 * target is null and an unset zoom is NaN, and applying it leaves those parts of the map unchanged.
 */
public final class MapStatus {

    /** Centre of the map; null in a built status that did not set it. */
    public final LatLng target;
    /** Zoom level, 4 to 21; NaN in a built status that did not set it. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }

    public static final class Builder {

        private LatLng target;
        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, Float.isNaN(zoom) ? zoom : Mercator.clampZoom(zoom));
        }
    }
}
