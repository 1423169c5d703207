// Stand-in for the Baidu map SDK (not served): a plain view that draws the markers of its BaiduMap on a flat background.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Draws no tiles: a flat background with each visible marker's icon, bottom centre on its point,
 * placed by Web Mercator from the camera of getMap(). A tap on a marker icon goes to the map's
 * marker click listener; a drag moves the map unless gestures are turned off.
 */
public class MapView extends View {

    private static final int BACKGROUND = Color.rgb(243, 241, 236);

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean zoomControlsShown = true;
    private boolean destroyed;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Shows or hides the zoom buttons; this stand-in draws none either way. */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Redraws on coming back to the screen. */
    public void onResume() {
        invalidate();
    }

    /** Nothing renders in the background, so there is nothing to stop. */
    public void onPause() {
    }

    /** Releases the map: every overlay and the listener are dropped. */
    public void onDestroy() {
        destroyed = true;
        map.clearAll();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        if (destroyed) {
            return;
        }
        for (Overlay overlay : map.overlays()) {
            if (!(overlay instanceof Marker) || !overlay.visible) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Bitmap icon = marker.icon.resolve(getContext());
            if (icon == null) {
                continue;
            }
            float[] p = toScreen(marker.position);
            paint.setAlpha(Math.round(marker.alpha * 255));
            canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (destroyed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                }
                if (dragging && map.getUiSettings().gesturesEnabled()) {
                    map.panBy(lastX - x, lastY - y, density());
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Marker hit = markerAt(x, y);
                    if (hit != null) {
                        map.dispatchMarkerClick(hit);
                    }
                }
                dragging = false;
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /** The top-most visible marker whose icon covers the point, or null. */
    private Marker markerAt(float x, float y) {
        List<Overlay> overlays = map.overlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker) || !overlay.visible) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Bitmap icon = marker.icon.resolve(getContext());
            if (icon == null) {
                continue;
            }
            float[] p = toScreen(marker.position);
            float left = p[0] - icon.getWidth() / 2f;
            float top = p[1] - icon.getHeight();
            if (x >= left && x <= left + icon.getWidth() && y >= top && y <= p[1]) {
                return marker;
            }
        }
        return null;
    }

    /** Screen pixel of a point under the current camera. */
    private float[] toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double world = Mercator.worldSize(status.zoom, density());
        double dx = Mercator.x(point.longitude) - Mercator.x(status.target.longitude);
        if (dx > 0.5) {
            dx -= 1.0;
        } else if (dx < -0.5) {
            dx += 1.0;
        }
        double dy = Mercator.y(point.latitude) - Mercator.y(status.target.latitude);
        return new float[]{(float) (getWidth() / 2.0 + dx * world), (float) (getHeight() / 2.0 + dy * world)};
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }
}
