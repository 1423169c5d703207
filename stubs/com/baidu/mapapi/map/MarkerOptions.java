// Stand-in for the Baidu map SDK (not served): the description of a marker; position and icon are required.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private float alpha = 1.0f;
    private boolean draggable;
    private boolean flat;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Opacity from 0 (clear) to 1 (opaque); values outside are clamped. */
    public MarkerOptions alpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    /**
     * Stored on the marker, but this stub's map view never moves a marker by touch, unlike Baidu,
     * where the user can drag a draggable marker.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalArgumentException("when you add a marker, you must set its position");
        }
        if (icon == null) {
            throw new IllegalArgumentException("when you add a marker, you must set its icon");
        }
        return new Marker(position, icon, alpha, draggable, flat, visible);
    }
}
