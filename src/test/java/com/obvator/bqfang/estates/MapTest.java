/*
 * Drives the map search from Beijing's districts to one district's estates, then to one estate's
 * homes. openMap runs before each test. It builds the activity, fills the fields that every helper
 * reads, and waits until four district markers are on the map. A marker is tapped by centring the
 * map on it and dispatching a touch pair at the view's middle. Each step is checked through the
 * level label, the markers the map holds and the query of the last /main/ditu request the server
 * received.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.started;
import static com.obvator.bqfang.estates.Screens.tapFirst;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The map search: the city's districts, a district's estates, an estate's homes. */
public class MapTest extends AppTest {

    /**
     * Spans latitudes −80 to 80 and longitudes −179 to 179, so markers() returns every marker
     * placed in that band, whatever part of the map is on screen.
     */
    private static final LatLngBounds EVERYWHERE = new LatLngBounds.Builder()
            .include(new LatLng(-80, -179)).include(new LatLng(80, 179)).build();

    private HomeToMapFindHouseActivity activity;
    private View root;
    private MapView mapView;
    private BaiduMap map;

    @Before
    public void openMap() {
        chooseCity(BEIJING, "北京");
        activity = Robolectric.buildActivity(HomeToMapFindHouseActivity.class).setup().get();
        root = root(activity);
        mapView = activity.findViewById(R.id.mv_map_find_house);
        map = mapView.getMap();
        // Markers appear only once the district request is answered; four matches the "共4个区域"
        // label the first test reads.
        waitFor(() -> markers().size() == 4);
    }

    private List<Marker> markers() {
        return map.getMarkersInBounds(EVERYWHERE);
    }

    private String level() {
        return texts(root, R.id.tv_map_find_house_level).get(0);
    }

    /** Centres the map closely on the point and taps the marker standing there. */
    private void tapMarkerAt(double lat, double lng) {
        // Keeps the last marker within 1e-6 degrees of the point on both axes, which allows for
        // rounding of the stored coordinates; fail ends the test when none matches.
        Marker target = null;
        for (Marker m : markers()) {
            if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lng) < 1e-6) {
                target = m;
            }
        }
        if (target == null) {
            fail("no marker at " + lat + "," + lng);
        }
        // Centres first, then zooms to 19 in a separate status update, so the target sits at the
        // middle of the view when the touch arrives.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(target.getPosition()));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(19f).build()));
        float x = mapView.getWidth() / 2f;
        // The touch lands at the horizontal centre and two pixels above the vertical centre.
        float y = mapView.getHeight() / 2f - 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theMapShowsTheDistrictsThenAnEstatesHomes() {
        assertEquals("全城区域 共4个区域", level());

        // Tapping a district marker narrows the map. The label names the district and its three
        // estates, the request carries quyu 110105, and three estate markers replace the four
        // districts.
        tapMarkerAt(39.9215, 116.4434);
        waitFor(() -> level().equals("朝阳区 共3个小区"));
        assertEquals("110105", server.lastReceived("/main/ditu").query("quyu"));
        assertEquals(3, markers().size());

        // Tapping an estate lists its homes below the map. Every listed title names the estate,
        // and the estate's own request path ends in 1005.
        tapMarkerAt(39.911062, 116.458881);
        waitFor(() -> !texts(root, R.id.tv_home_to_second_houses_list_name).isEmpty());
        assertEquals(Arrays.asList("国贸公寓"), texts(root, R.id.tv_map_find_house_xiaoqu_name));
        assertTrue(texts(root, R.id.tv_map_find_house_xiaoqu_info).get(0).startsWith("均价 101530元/平 | 在售"));
        for (String title : texts(root, R.id.tv_home_to_second_houses_list_name)) {
            assertTrue(title, title.contains("国贸公寓"));
        }
        assertEquals("/main/ditu/1005", server.lastReceived("/main/ditu/1005").path());

        // Tapping a listed home starts its details screen.
        tapFirst(root, R.id.tv_home_to_second_houses_list_name);
        assertEquals(SecondHouseDetailsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void allAreasGoesBackToTheDistricts() {
        // The label is matched only by its start, since this district's estate count is not
        // checked.
        tapMarkerAt(39.9288, 116.4164);
        waitFor(() -> level().startsWith("东城区 共"));
        assertFalse(markers().isEmpty());
        // The all-areas button returns to the city level: four district markers again, and a
        // /main/ditu request with no quyu parameter.
        root.findViewById(R.id.tv_map_find_house_all_area).performClick();
        waitFor(() -> level().equals("全城区域 共4个区域"));
        assertEquals(4, markers().size());
        assertEquals(null, server.lastReceived("/main/ditu").query("quyu"));
    }
}
