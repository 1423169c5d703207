// Stand-in for the Baidu map SDK (not served): one change of the map's camera, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * A change to apply to the current status: a whole status (its unset parts kept), a new centre, or
 * a box to fit into the view.
 */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng center;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng center, LatLngBounds bounds) {
        this.status = status;
        this.center = center;
        this.bounds = bounds;
    }

    /**
     * The status that results from this change. A bounds change needs the view size to pick the
     * zoom; before the view is laid out (size 0) only the centre moves.
     */
    MapStatus applyTo(MapStatus current, int width, int height, float density) {
        if (status != null) {
            LatLng target = status.target != null ? status.target : current.target;
            float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
            return new MapStatus(target, zoom);
        }
        if (center != null) {
            return new MapStatus(center, current.zoom);
        }
        if (bounds != null) {
            double west = Mercator.x(bounds.southwest.longitude);
            double east = Mercator.x(bounds.northeast.longitude);
            double north = Mercator.y(bounds.northeast.latitude);
            double south = Mercator.y(bounds.southwest.latitude);
            LatLng middle = new LatLng(Mercator.latitude((north + south) / 2),
                    Mercator.longitude((west + east) / 2));
            float zoom = current.zoom;
            double spanX = east - west;
            double spanY = south - north;
            if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
                double zx = spanX > 0 ? log2(width / (spanX * 256.0 * density)) : Mercator.MAX_ZOOM;
                double zy = spanY > 0 ? log2(height / (spanY * 256.0 * density)) : Mercator.MAX_ZOOM;
                zoom = Mercator.clampZoom((float) Math.min(zx, zy));
            }
            return new MapStatus(middle, zoom);
        }
        return current;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
