// Stand-in for the Baidu map SDK (not served): an icon pinned to one point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A marker as added from MarkerOptions. Its icon is drawn with its bottom centre on the position.
 */
public final class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;
    final float alpha;
    final boolean draggable;
    final boolean flat;

    Marker(LatLng position, BitmapDescriptor icon, float alpha, boolean draggable, boolean flat, boolean visible) {
        this.position = position;
        this.icon = icon;
        this.alpha = alpha;
        this.draggable = draggable;
        this.flat = flat;
        this.visible = visible;
    }

    public LatLng getPosition() {
        return position;
    }
}
