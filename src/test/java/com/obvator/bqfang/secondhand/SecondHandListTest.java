/*
 * Covers the list screen's first load, the district filter, paging, and leaving while a request is
 * held back. The setup keeps the ActivityController so a test can drive the screen to destroy, and
 * it waits for the first page's ten rows. Rows are read with ListRows.of, and the last
 * /page/ershoufang_2 request shows what was sent.
 */
package com.obvator.bqfang.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The second-hand list of the home tab's 二手房 entrance: it loads, a filter narrows it, it pages. */
public class SecondHandListTest extends AppTest {

    /**
     * Kept so leavingBeforeTheFilteredListArrives can pause, stop and destroy the screen.
     */
    private ActivityController<HomeToSecondHouseActivity> controller;
    private HomeToSecondHouseActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
        controller = Robolectric.buildActivity(HomeToSecondHouseActivity.class,
                new Intent(app(), HomeToSecondHouseActivity.class)).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.ry_home_to_second_house);
        waitFor(() -> ListRows.of(list).size() == 10);
    }

    @Test
    public void listLoadsAndDistrictNarrowsIt() {
        // Recommended homes first, newest first: 国贸公寓 3室2厅 (listed 2025-05-11).
        assertTrue(ListRows.of(list).get(0), ListRows.of(list).get(0).contains("国贸公寓"));

        // The district menu is opened with a direct click. Item 3 is then clicked with its view,
        // position and id all 3.
        screen.findViewById(R.id.st_home_go_secnod_house_estate_area).performClick();
        ListView districts = screen.findViewById(R.id.listview1);
        assertEquals("朝阳区", districts.getAdapter().getItem(3));
        districts.performItemClick(districts.getChildAt(3), 3, 3);
        waitFor(() -> ListRows.of(list).contains("推荐房源"));

        // Picking 朝阳区 sends quyu 110105.
        assertEquals("110105", server.lastReceived("/page/ershoufang_2").query("quyu"));
        List<String> rows = ListRows.of(list);
        // The three homes of 朝阳区, then the recommended ones under their heading.
        assertTrue(rows.get(0), rows.get(0).contains("国贸公寓"));
        assertTrue(rows.get(1), rows.get(1).contains("三里屯雅园"));
        assertTrue(rows.get(2), rows.get(2).contains("国贸公寓"));
        // The heading sits at index 3, right after the district's three homes.
        assertEquals("推荐房源", rows.get(3));
    }

    @Test
    public void leavingBeforeTheFilteredListArrives() {
        screen.findViewById(R.id.st_home_go_secnod_house_estate_area).performClick();
        ListView districts = screen.findViewById(R.id.listview1);
        // Holding the server keeps the answer back until the user has left the screen.
        synchronized (server) {
            districts.performItemClick(districts.getChildAt(3), 3, 3);
            // The screen is destroyed inside the lock. The test then only waits for the request to
            // be recorded once the server is released.
            controller.pause().stop().destroy();
        }
        waitFor(() -> server.lastReceived("/page/ershoufang_2") != null);
    }

    @Test
    public void nextPageLoads() {
        SmartRefreshLayout refresh = screen.findViewById(R.id.smr_refresh_home_to_second_house);
        // Loading more asks for page 2. Fourteen rows means four more came after the first ten.
        refresh.autoLoadMore();
        waitFor(() -> ListRows.of(list).size() == 14);

        assertEquals("2", server.lastReceived("/page/ershoufang_2").query("page"));
        List<String> rows = ListRows.of(list);
        // Rows 10 and 13 are the first and last homes of the second page.
        assertTrue(rows.get(10), rows.get(10).contains("西单北大街小区"));
        assertTrue(rows.get(13), rows.get(13).contains("东直门花园"));
    }

    @Test
    public void aDistrictAfterTheNextPageStartsAtPageOne() {
        ((SmartRefreshLayout) screen.findViewById(R.id.smr_refresh_home_to_second_house)).autoLoadMore();
        waitFor(() -> ListRows.of(list).size() == 14);
        screen.findViewById(R.id.st_home_go_secnod_house_estate_area).performClick();
        ListView districts = screen.findViewById(R.id.listview1);
        districts.performItemClick(districts.getChildAt(3), 3, 3);
        waitFor(() -> ListRows.of(list).contains("推荐房源"));

        // After page 2 has loaded, a district choice must ask for page 1 again and replace the
        // rows, so the first row is 国贸公寓 once more.
        assertEquals("1", server.lastReceived("/page/ershoufang_2").query("page"));
        assertTrue(ListRows.of(list).get(0), ListRows.of(list).get(0).contains("国贸公寓"));
    }
}
