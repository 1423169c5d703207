/*
 * Drives the rent list's filter controls under Robolectric and, for each one, checks the query
 * parameters of the newest /page/zufang_2 request the test server recorded and the rows the list
 * then shows. open() builds the screen and blocks until the first page has rows, so each later
 * wait reacts only to the reload a filter causes. Chip taps reload at once. The 户型 and 更多 windows
 * apply only on their confirm button, while the price and sort windows apply on a single pick.
 * lastQuery reads only the newest request, so each assertion on it follows a wait that has already
 * seen that request arrive.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToRentHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Request;

/**
 * The rent list's filters: tag chips, 租金, 户型, 更多 and the sort; what each sends and what the
 * list then shows.
 */
public class RentFilterTest extends AppTest {

    private HomeToRentHouseActivity screen;
    /**
     * The house list; tests read its adapter's item count and the texts its rows show.
     */
    private RecyclerView list;
    /**
     * Container the drop-down filter windows are shown in; option labels are searched and tapped
     * inside it.
     */
    private View windows;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(HomeToRentHouseActivity.class,
                new Intent(app(), HomeToRentHouseActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_home_to_rent_house);
        windows = screen.findViewById(R.id.ll_rent_houses_list_conditions);
        // Waits for the first page, so the count and query checks in a test cannot be satisfied by
        // the initial load.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void everyChosenChipMustHold() {
        View chips = screen.findViewById(R.id.ry_home_to_rent_house_biaoqian);
        ScreenTree.click(chips, "整租");
        // Waiting for the first chip's request before the second tap makes the next query reflect
        // both chips together.
        waitFor(() -> "1".equals(lastQuery("biaoqian")));
        ScreenTree.click(chips, "VR房源");
        // The chosen chips are sent together, joined by "|", so "1|3" proves the first chip stayed
        // chosen. Waiting on the row count as well makes row 0 below come from the filtered page.
        waitFor(() -> "1|3".equals(lastQuery("biaoqian")) && list.getAdapter().getItemCount() == 2);
        assertEquals("整租·金融街丽苑 2居室 精装修", ScreenTree.shownTexts(list).get(0));
    }

    @Test
    public void severalHouseTypes() {
        screen.findViewById(R.id.st_home_go_rent_house_estate_house_type).performClick();
        // The window fills asynchronously, so its labels exist only once the last option is shown.
        waitFor(() -> ScreenTree.shownTexts(windows).contains("四居及以上"));
        ScreenTree.click(windows, "一居");
        ScreenTree.click(windows, "四居及以上");
        // The two picks are sent only on 完成; before it the list keeps its old rows.
        ScreenTree.click(windows, "完成");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Both house types travel in one fangxing value, joined by "|".
        assertEquals("1|4", lastQuery("fangxing"));
    }

    @Test
    public void moreWindowOptions() {
        screen.findViewById(R.id.st_home_go_rent_house_more).performClick();
        waitFor(() -> ScreenTree.shownTexts(windows).contains("有电梯"));
        ScreenTree.click(windows, "有电梯");
        ScreenTree.click(windows, "公寓");
        // 确定 applies both choices in a single request; the checks below read that one request.
        ScreenTree.click(windows, "确定");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Request sent = server.lastReceived("/page/zufang_2");
        assertEquals("1", sent.query("dianti"));
        assertEquals("2", sent.query("yongtu"));
        // trim() drops whitespace around the row's title text before comparing.
        assertEquals("整租·国贸公寓 1居室 公寓", ScreenTree.shownTexts(list).get(0).trim());
    }

    @Test
    public void rentRange() {
        screen.findViewById(R.id.st_home_go_rent_house_estate_price).performClick();
        waitFor(() -> ScreenTree.shownTexts(windows).contains("3000-5000元"));
        // A single range pick applies without a confirm step.
        ScreenTree.click(windows, "3000-5000元");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("3000", lastQuery("jiage1"));
        // The range is split into two parameters: "3000-5000元" sends jiage1=3000 and jiage2=5000.
        assertEquals("5000", lastQuery("jiage2"));
    }

    @Test
    public void sortByRent() {
        screen.findViewById(R.id.cib_home_go_rent_house_estate_sort).performClick();
        waitFor(() -> ScreenTree.shownTexts(windows).contains("租金从低到高"));
        ScreenTree.click(windows, "租金从低到高");
        // Waits on both the paixu value and the new first row, so the count below reads the sorted
        // page, not the one before it.
        waitFor(() -> "2".equals(lastQuery("paixu")) && "合租·东直门花园 3居室 南卧".equals(ScreenTree.shownTexts(list).get(0)));
        // Sorting reorders without narrowing, so a full page of 10 remains.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void nothingFoundShowsNoData() {
        View chips = screen.findViewById(R.id.ry_home_to_rent_house_biaoqian);
        ScreenTree.click(chips, "合租");
        // Makes sure 合租 is applied before 新上 is added, so the empty result comes from the two
        // chips combined.
        waitFor(() -> "2".equals(lastQuery("biaoqian")));
        ScreenTree.click(chips, "新上");
        // An empty result shows the no-data view; the adapter empties and a toast also reports it.
        waitFor(() -> screen.findViewById(R.id.tv_rent_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("没有更多数据了~", ShadowToast.getTextOfLatestToast());
    }

    private String lastQuery(String name) {
        Request sent = server.lastReceived("/page/zufang_2");
        // Gives null until any list request is recorded, so the "x".equals(...) checks in waits
        // stay false rather than throwing.
        return sent == null ? null : sent.query(name);
    }
}
