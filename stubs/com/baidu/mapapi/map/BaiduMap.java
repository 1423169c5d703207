// Stand-in for the Baidu map SDK (not served): the map model behind a MapView: overlays, camera, listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what is put on the map, in the order added (later overlays are drawn on top), the camera
 * and the marker click listener. Every change redraws the owning MapView.
 */
public class BaiduMap {

    /** The camera before anything is set: the centre of Beijing at zoom 12. */
    private static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.915, 116.404), 12f);

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = DEFAULT_STATUS;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Adds the overlay the options describe and returns it (a Marker for MarkerOptions). */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Applies the change to the camera. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        status = update.applyTo(status, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
        view.invalidate();
    }

    /** The current camera: centre and zoom. */
    public MapStatus getMapStatus() {
        return status;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Sets the one listener for taps on markers, replacing any earlier one; null removes it. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The visible markers whose position lies in the box, in the order added. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> result = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && overlay.visible && bounds != null
                    && bounds.contains(((Marker) overlay).getPosition())) {
                result.add((Marker) overlay);
            }
        }
        return result;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.invalidate();
    }

    /** Overlays in drawing order; the caller must not change the list. */
    List<Overlay> overlays() {
        return overlays;
    }

    /** Hands a tap on the marker to the listener; false when there is none. */
    boolean dispatchMarkerClick(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        return listener != null && listener.onMarkerClick(marker);
    }

    /** Moves the centre by the given pixels (a drag of the map). */
    void panBy(double dx, double dy, float density) {
        status = new MapStatus(Mercator.offset(status.target, dx, dy, status.zoom, density), status.zoom);
        view.invalidate();
    }

    /** Drops every overlay and the listener; used when the view is destroyed. */
    void clearAll() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        markerClickListener = null;
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }
}
