/*
 * Robolectric tests of the overseas homes list screen. The @Before method opens the screen and
 * waits for the first page, so every test starts from that state. Tests then click chips or pick
 * rows in the filter windows. They check the query of the last /page/haiwai request through
 * server.lastReceived or sentHaiwai, and the rows the list then shows. pullUp loads the next page
 * by driving the refresh layout and idling the main looper around it. The last test opens a second
 * screen, the homes list, only for its title.
 */
package com.obvator.bqfang.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateActivity;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.server.Request;

/**
 * The overseas homes screen (海外地产), opened with a plain intent: its first screen, the pages
 * of the list and what each filter sends and the list then shows.
 */
public class OverseasListTest extends AppTest {

    /**
     * Set fresh before each test by open().
     */
    private OverseasRealEstateActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(OverseasRealEstateActivity.class,
                new Intent(app(), OverseasRealEstateActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_overseas_all_house);
        // Every test starts with the first page in the list; a filter's result is then judged by
        // the new row count.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void firstScreenThenTheNextPages() {
        // Five countries: four shown, the rest behind the arrow.
        assertEquals(Arrays.asList("泰国", "日本", "马来西亚", "澳大利亚"),
                Screens.shownTexts(screen.findViewById(R.id.overseas_countries)));
        // The arrow is shown because there are more countries than chips.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overseas_more_countries).getVisibility());
        assertEquals(Arrays.asList("100万以下", "100-200万", "200-500万", "500万以上"),
                Screens.shownTexts(screen.findViewById(R.id.overseas_city_price)));
        // The first page: recommended projects first, the newest opening first among them.
        assertEquals(10, list.getAdapter().getItemCount());
        // The first shown text of a row is the project name; the others include location, area
        // range and price.
        List<String> first = Screens.shownTexts(list.getChildAt(0));
        assertEquals("南岸艺术区公寓", first.get(0));
        assertTrue(first.contains("墨尔本|南岸|50-78㎡"));
        assertTrue(first.contains("45000元/平"));

        SmartRefreshLayout refresh = screen.findViewById(R.id.sml_refresh_overseas_house);
        pullUp(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // The page number travels as the page query value, counted from 1.
        assertEquals("2", server.lastReceived("/page/haiwai").query("page"));

        pullUp(refresh);
        // The third page comes back empty: the toast appears and the list keeps its twelve rows.
        waitFor(() -> "3".equals(server.lastReceived("/page/haiwai").query("page")));
        waitFor(() -> "没有数据了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void countryThenPriceChip() {
        // The country chip filters by its citycode, and Thailand gives three rows.
        Screens.click(screen.findViewById(R.id.overseas_countries), "泰国");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("764", server.lastReceived("/page/haiwai").query("citycode"));
        assertEquals("素坤逸云邸", Screens.shownTexts(list.getChildAt(0)).get(0));

        // The price chip keeps the chosen country and adds a range, sent as doubles: "100万以下"
        // becomes 0.0 to 100.0.
        Screens.click(screen.findViewById(R.id.overseas_city_price), "100万以下");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Request sent = server.lastReceived("/page/haiwai");
        assertEquals("764", sent.query("citycode"));
        assertEquals("0.0", sent.query("jiage1"));
        assertEquals("100.0", sent.query("jiage2"));
        assertEquals("中天海景公寓", Screens.shownTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void cityAndDistrictFromTheAreaWindow() {
        screen.findViewById(R.id.st_overseas_area).performClick();
        ListView cities = screen.findViewById(R.id.listview1);
        // The area window fills its city list asynchronously; eight rows are the cities of all
        // countries.
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 8);
        // 日本·东京
        shadowOf(cities).performItemClick(2);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("392001", server.lastReceived("/page/haiwai").query("citycode"));

        ListView districts = screen.findViewById(R.id.listview2);
        // The district list belongs to the chosen city; position 2 sends quyu 39200102 and keeps
        // the citycode.
        shadowOf(districts).performItemClick(2);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Request sent = server.lastReceived("/page/haiwai");
        assertEquals("392001", sent.query("citycode"));
        assertEquals("39200102", sent.query("quyu"));
        assertEquals("新宿御苑公寓", Screens.shownTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void countryClearsTheDistrictOfAnotherCountry() {
        screen.findViewById(R.id.st_overseas_area).performClick();
        ListView cities = screen.findViewById(R.id.listview1);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 8);
        // 澳大利亚·墨尔本, 卡尔顿
        shadowOf(cities).performItemClick(5);
        // The waits are on the sent values rather than the rows, because some of these filters can
        // give the same row count.
        waitFor(() -> "036001".equals(sentHaiwai("citycode")));
        shadowOf((ListView) screen.findViewById(R.id.listview2)).performItemClick(2);
        waitFor(() -> "03600102".equals(sentHaiwai("quyu")));

        Screens.click(screen.findViewById(R.id.overseas_countries), "泰国");
        waitFor(() -> "764".equals(sentHaiwai("citycode")));
        // The old district is sent as an empty quyu, not left out, when the country changes.
        assertEquals("", sentHaiwai("quyu"));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("素坤逸云邸", Screens.shownTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void countryResetsTheAreaWindow() {
        screen.findViewById(R.id.st_overseas_area).performClick();
        ListView cities = screen.findViewById(R.id.listview1);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 8);
        // 泰国·曼谷, 是隆
        shadowOf(cities).performItemClick(0);
        waitFor(() -> "764001".equals(sentHaiwai("citycode")));
        shadowOf((ListView) screen.findViewById(R.id.listview2)).performItemClick(2);
        waitFor(() -> "76400102".equals(sentHaiwai("quyu")));

        // After another country is chosen, the area window opens on that country's city and drops
        // the old district.
        Screens.click(screen.findViewById(R.id.overseas_countries), "马来西亚");
        waitFor(() -> "458".equals(sentHaiwai("citycode")));
        screen.findViewById(R.id.st_overseas_area).performClick();
        View window = screen.findViewById(R.id.ll_oversean_real_list_conditions);
        waitFor(() -> Screens.texts(window).contains("马来西亚·吉隆坡"));
        assertFalse(Screens.texts(window).contains("是隆"));
    }

    /** A query value of the last /page/haiwai request, null before there is one. */
    private String sentHaiwai(String key) {
        Request sent = server.lastReceived("/page/haiwai");
        return sent == null ? null : sent.query(key);
    }

    @Test
    public void sortByAveragePrice() {
        screen.findViewById(R.id.cib_overseas_sort).performClick();
        View window = screen.findViewById(R.id.ll_oversean_real_list_conditions);
        // The sort window fills after it opens; the click waits until the option is shown.
        waitFor(() -> Screens.shownTexts(window).contains("均价从低到高"));
        Screens.click(window, "均价从低到高");
        // Both conditions are needed: the first row can only change after a request is answered.
        waitFor(() -> server.lastReceived("/page/haiwai") != null
                && "蒙基亚拉花园".equals(Screens.shownTexts(list.getChildAt(0)).get(0)));
        // Average price from low to high is sent as paixu 1.
        assertEquals("1", server.lastReceived("/page/haiwai").query("paixu"));
        assertEquals("中天海景公寓", Screens.shownTexts(list.getChildAt(1)).get(0));
    }

    @Test
    public void sortTappedAtTheTopOfItsWindow() {
        screen.findViewById(R.id.cib_overseas_sort).performClick();
        View window = screen.findViewById(R.id.ll_oversean_real_list_conditions);
        waitFor(() -> Screens.shownTexts(window).contains("默认排序"));
        View root = Screens.root(screen);
        // Laying out the root gives the views real positions, so the touch below lands on the
        // first sort row.
        Screens.layout(root);
        // A touch event at the row's position, not performClick, checks that the window's top row
        // still takes taps.
        Screens.touch(root, ((RecyclerView) window.findViewById(R.id.rv_new_houses_sort_list)).getChildAt(0));
        // The top row is the default sort, paixu 0.
        waitFor(() -> "0".equals(sentHaiwai("paixu")));
    }

    @Test
    public void sortAfterTheNextPageStartsAtPageOne() {
        pullUp(screen.findViewById(R.id.sml_refresh_overseas_house));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        screen.findViewById(R.id.cib_overseas_sort).performClick();
        View window = screen.findViewById(R.id.ll_oversean_real_list_conditions);
        waitFor(() -> Screens.shownTexts(window).contains("均价从低到高"));
        Screens.click(window, "均价从低到高");
        waitFor(() -> "1".equals(sentHaiwai("paixu")));
        // After page 2 has loaded, a new sort starts again from page 1.
        assertEquals("1", sentHaiwai("page"));
        waitFor(() -> "蒙基亚拉花园".equals(Screens.shownTexts(list.getChildAt(0)).get(0)));
    }

    @Test
    public void houseTypeAsksForFloorPlansWithThatManyRooms() {
        screen.findViewById(R.id.st_overseas_house_type).performClick();
        View window = screen.findViewById(R.id.ll_oversean_real_list_conditions);
        waitFor(() -> Screens.shownTexts(window).contains("五居及以上"));
        Screens.click(window, "五居及以上");
        // The house-type window applies nothing until 完成 is tapped.
        Screens.click(window, "完成");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // "五居及以上" is sent as fangxing 5; only one project has a plan with that many rooms.
        assertEquals("5", server.lastReceived("/page/haiwai").query("fangxing"));
        assertEquals("蒙基亚拉花园", Screens.shownTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void homesListScreenOpensWithItsTitle() {
        OverseasRealEstateListActivity homes = Robolectric.buildActivity(OverseasRealEstateListActivity.class,
                new Intent(app(), OverseasRealEstateListActivity.class)).setup().get();
        // The title is read from every shown text of the decor view.
        assertTrue(Screens.shownTexts(homes.getWindow().getDecorView()).contains("海外房源列表"));
    }

    /** Pulls the list up to its end, as a user does for the next page, once the last pull is over. */
    private static void pullUp(SmartRefreshLayout refresh) {
        // The first idle lets any earlier load finish, and the second lets this load's request
        // return and the rows bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
