/*
 * Opens the rent list as the home tab's entrance does and checks the first page, the district then
 * business-area drill-down, leaving while a request is held back, loading the next page, and
 * opening a row's details. It keeps the ActivityController so a test can drive the screen through
 * pause, stop and destroy. All data comes from the test server, and requests to /page/zufang_2 are
 * read back to see what each action sent.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.Request;

/**
 * The rent list, opened as the home tab's 租房 entrance opens it (no extras; no city chosen: the
 * server's first city, 北京).
 */
public class RentListTest extends AppTest {

    /**
     * Kept so leavingBeforeTheFilteredListArrives can end the screen's lifecycle while a request
     * is still unanswered.
     */
    private ActivityController<HomeToRentHouseActivity> controller;
    private HomeToRentHouseActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(HomeToRentHouseActivity.class,
                new Intent(app(), HomeToRentHouseActivity.class)).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.ry_home_to_rent_house);
        // Each test starts from a loaded first page, so counts compared later come from the action
        // under test.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void listLoads() {
        assertEquals(10, list.getAdapter().getItemCount());
        // Recommended homes first, the latest listed first among them.
        assertEquals("合租·公主坟西苑 2居室 押一付一", ScreenTree.shownTexts(list).get(0));
        // shownTexts is a flat list of every text shown, in view order, so index 1 is the first
        // row's detail line, not the second row.
        assertEquals("82.6㎡|2室1厅|南北|公主坟西苑", ScreenTree.shownTexts(list).get(1));
        // The theme strip and the tag chips come from the same opening load.
        assertTrue(ScreenTree.shownTexts(screen.findViewById(R.id.ry_zhu_ti)).contains("拎包入住"));
        assertTrue(ScreenTree.shownTexts(screen.findViewById(R.id.ry_home_to_rent_house_biaoqian)).contains("首次出租"));
    }

    @Test
    public void districtThenBusinessAreaNarrowTheList() {
        screen.findViewById(R.id.st_home_go_rent_house_estate_area).performClick();
        ListView districts = screen.findViewById(R.id.listview1);
        // The districts arrive asynchronously; five entries means the window is filled.
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 5);
        // Clicking position 3 (the fourth district) reloads the list at once, without a confirm
        // step.
        shadowOf(districts).performItemClick(3);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The district choice travels as quyu.
        assertEquals("110105", server.lastReceived("/page/zufang_2").query("quyu"));

        // Choosing a business area narrows the list again, from 5 rows to 2.
        shadowOf((ListView) screen.findViewById(R.id.listview2)).performItemClick(2);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Request sent = server.lastReceived("/page/zufang_2");
        assertEquals("110105", sent.query("quyu"));
        // The business area is sent as shangquan alongside the kept district, not instead of it.
        assertEquals("11010502", sent.query("shangquan"));
        // A home with an on-the-spot viewing shows its mark before the title.
        assertEquals("整租·三里屯雅园 2居室 拎包入住", ScreenTree.shownTexts(list).get(0).trim());
    }

    @Test
    public void leavingBeforeTheFilteredListArrives() {
        screen.findViewById(R.id.st_home_go_rent_house_estate_area).performClick();
        ListView districts = screen.findViewById(R.id.listview1);
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 5);
        // Holding the server keeps the answer back until the user has left the screen.
        synchronized (server) {
            shadowOf(districts).performItemClick(3);
            // The screen is destroyed while the filtered request is still held, so its answer
            // reaches a screen that no longer exists.
            controller.pause().stop().destroy();
        }
        // Only the request's arrival is checked once the lock is released; the test passes if that
        // happens without an exception reaching the test.
        waitFor(() -> server.lastReceived("/page/zufang_2") != null);
    }

    @Test
    public void nextPageLoads() {
        ((SmartRefreshLayout) screen.findViewById(R.id.sml_refresh_home_to_rent_house)).autoLoadMore();
        // The second page appends 6 rows to the first 10 rather than replacing them.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Paging sends page=2; the filters stay as they were.
        assertEquals("2", server.lastReceived("/page/zufang_2").query("page"));
    }

    @Test
    public void rowTouchedOpensItsHome() {
        View screenRoot = ScreenTree.root(screen);
        // Laying out the tree gives the views real positions, so the touch below lands on the
        // first row's title.
        ScreenTree.layout(screenRoot);
        ScreenTree.touch(screenRoot, list.getChildAt(0).findViewById(R.id.tv_rent_good_house_list_name));
        Intent details = ScreenTree.started();
        assertEquals(RentHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is told which home to show through the zufangid extra.
        assertEquals("30005", details.getStringExtra("zufangid"));
    }
}
