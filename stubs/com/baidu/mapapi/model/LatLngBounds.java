// Stand-in for the Baidu map SDK (not served): the smallest box that holds a set of points.
package com.baidu.mapapi.model;

/**
 * A latitude/longitude box given by its north-east and south-west corners.
 */
public final class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    /** The middle of the box in degrees. */
    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2,
                (northeast.longitude + southwest.longitude) / 2);
    }

    /** True when the point lies inside the box or on its edge. */
    public boolean contains(LatLng point) {
        return point != null
                && point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "southwest: " + southwest + ", northeast: " + northeast;
    }

    /**
     * Grows a box point by point.
     */
    public static final class Builder {

        private double north = Double.NaN;
        private double south;
        private double east;
        private double west;

        public Builder include(LatLng point) {
            if (point == null) {
                return this;
            }
            if (Double.isNaN(north)) {
                north = south = point.latitude;
                east = west = point.longitude;
            } else {
                north = Math.max(north, point.latitude);
                south = Math.min(south, point.latitude);
                east = Math.max(east, point.longitude);
                west = Math.min(west, point.longitude);
            }
            return this;
        }

        /** Builds the box; with no point included it is empty, a box of the point (0, 0). */
        public LatLngBounds build() {
            if (Double.isNaN(north)) {
                return new LatLngBounds(new LatLng(0, 0), new LatLng(0, 0));
            }
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
