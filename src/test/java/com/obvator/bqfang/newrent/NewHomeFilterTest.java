/*
 * Checks each filter window of the new-home list: the query parameters it sends to /page/xinfang
 * and the projects the list shows in reply. Every test starts from the list opened with no extras.
 * The @Before method first waits until the adapter has at least one item. House-type, price and
 * sort choices appear in the ll_new_houses_list_conditions window and are clicked by their shown
 * text. City and district are chosen by position in two ListViews.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToNewHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Request;

/**
 * The new-home list's filter windows (区域, 价格, 户型, sort): what each sends and what the list
 * then shows.
 */
public class NewHomeFilterTest extends AppTest {

    private HomeToNewHouseActivity screen;
    private RecyclerView list;

    /**
     * Opens the list again before each test method, and fills the fields that all the methods use.
     */
    @Before
    public void open() {
        screen = Robolectric.buildActivity(HomeToNewHouseActivity.class,
                new Intent(app(), HomeToNewHouseActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_home_to_new_house_list);
        // getAdapter can be null until the screen sets it, so it is checked before the count is
        // read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void houseTypeAsksForLayoutsWithThatManyRooms() {
        screen.findViewById(R.id.st_home_go_new_house_estate_house_type).performClick();
        waitFor(() -> ScreenTree.shownTexts(screen.findViewById(R.id.ll_new_houses_list_conditions)).contains("五居及以上"));
        ScreenTree.click(screen.findViewById(R.id.ll_new_houses_list_conditions), "五居及以上");
        // Choosing 五居及以上 and then 完成 sends fangxing 5; two projects have such layouts, with 王府臻邸
        // first.
        ScreenTree.click(screen.findViewById(R.id.ll_new_houses_list_conditions), "完成");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("5", server.lastReceived("/page/xinfang").query("fangxing"));
        assertEquals("王府臻邸", ScreenTree.shownTexts(list).get(0));
    }

    @Test
    public void houseTypeResetShowsEveryProjectAgain() {
        // The unfiltered count is taken first so the list can be compared with it after the reset.
        int all = list.getAdapter().getItemCount();
        View window = screen.findViewById(R.id.ll_new_houses_list_conditions);
        screen.findViewById(R.id.st_home_go_new_house_estate_house_type).performClick();
        waitFor(() -> ScreenTree.shownTexts(window).contains("五居及以上"));
        ScreenTree.click(window, "五居及以上");
        ScreenTree.click(window, "完成");
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        screen.findViewById(R.id.st_home_go_new_house_estate_house_type).performClick();
        // The window is open again once 不限 shows; 重置 clears the house type, seen when the last
        // request no longer carries fangxing 5.
        waitFor(() -> ScreenTree.shownTexts(window).contains("不限"));
        ScreenTree.click(window, "重置");
        waitFor(() -> !"5".equals(server.lastReceived("/page/xinfang").query("fangxing")));
        // After the reset, the list holds as many projects as the first load did.
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void sortByAveragePrice() {
        screen.findViewById(R.id.cib_home_go_new_house_estate_sort).performClick();
        waitFor(() -> ScreenTree.shownTexts(screen.findViewById(R.id.ll_new_houses_list_conditions)).contains("均价从低到高"));
        ScreenTree.click(screen.findViewById(R.id.ll_new_houses_list_conditions), "均价从低到高");
        // 中关村林语墅 coming first shows the sorted reply is on screen; 均价从低到高 sends paixu 1, and the
        // list's third shown text is 88000元/平.
        waitFor(() -> server.lastReceived("/page/xinfang") != null && "中关村林语墅".equals(ScreenTree.shownTexts(list).get(0)));
        assertEquals("1", server.lastReceived("/page/xinfang").query("paixu"));
        assertEquals("88000元/平", ScreenTree.shownTexts(list).get(2));
    }

    @Test
    public void anotherCityAndDistrict() {
        screen.findViewById(R.id.st_home_go_new_house_estate_area).performClick();
        ListView cities = screen.findViewById(R.id.listview1);
        // listview1 holds the cities; two are expected, and the second is 310100.
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        shadowOf(cities).performItemClick(1);
        // Picking the second city reloads the list for citycode 310100 with five projects.
        waitFor(() -> server.lastReceived("/page/xinfang") != null && list.getAdapter().getItemCount() == 5);
        assertEquals("310100", server.lastReceived("/page/xinfang").query("citycode"));

        ListView districts = screen.findViewById(R.id.listview2);
        // The third district, 310104, is sent as quyu with the city code kept, and the list
        // narrows to two projects.
        shadowOf(districts).performItemClick(2);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Request sent = server.lastReceived("/page/xinfang");
        assertEquals("310100", sent.query("citycode"));
        assertEquals("310104", sent.query("quyu"));
        assertEquals("衡山名邸", ScreenTree.shownTexts(list).get(0));
    }

    @Test
    public void priceWithoutProjectsEmptiesTheList() {
        screen.findViewById(R.id.st_home_go_new_house_estate_price).performClick();
        waitFor(() -> ScreenTree.shownTexts(screen.findViewById(R.id.ll_new_houses_list_conditions)).contains("300万以下"));
        // 300万以下 sends jiage1 0 and jiage2 300; no project falls in that range, so the list
        // empties and the screen toasts 没有更多数据了~.
        ScreenTree.click(screen.findViewById(R.id.ll_new_houses_list_conditions), "300万以下");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        Request sent = server.lastReceived("/page/xinfang");
        assertEquals("0", sent.query("jiage1"));
        assertEquals("300", sent.query("jiage2"));
        assertEquals("没有更多数据了~", ShadowToast.getTextOfLatestToast());
    }
}
