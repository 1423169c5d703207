// Stand-in for the Baidu map SDK (not served): Web Mercator math shared by the map view and its status updates.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Maps degrees onto a unit square (x east, y south, both 0..1) and back. At zoom z the square is
 * 256 * 2^z density-independent pixels wide.
 */
final class Mercator {

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LAT = 85.05112878;

    private Mercator() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }

    /** Width of the whole world in screen pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** The point reached by moving dx, dy pixels from the given one at this zoom. */
    static LatLng offset(LatLng from, double dx, double dy, float zoom, float density) {
        double world = worldSize(zoom, density);
        double nx = x(from.longitude) + dx / world;
        double ny = Math.max(0.0, Math.min(1.0, y(from.latitude) + dy / world));
        nx = nx - Math.floor(nx);
        return new LatLng(latitude(ny), longitude(nx));
    }
}
