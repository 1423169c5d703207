/*
 * Checks the second-hand list's filters. Each test taps a filter, waits for the list to reload,
 * then reads the last /page/ershoufang_2 request's query for what was sent and the list rows for
 * what came back. The setup sets the city code and waits for the first ten rows, so each test
 * starts from a loaded list. The answer's homes are the rows above the 推荐房源 heading, which is also
 * what the waits look for.
 */
package com.obvator.bqfang.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.server.Request;

/** The list's filters: what each sends and how the server's answer narrows and orders the list. */
public class SecondHandFilterTest extends AppTest {

    /**
     * Set in open before each test and shared by the tests and helpers.
     */
    private HomeToSecondHouseActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
        screen = Robolectric.buildActivity(HomeToSecondHouseActivity.class,
                new Intent(app(), HomeToSecondHouseActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_home_to_second_house);
        // Waiting for the first page's ten rows keeps a filter's reload from racing the first
        // load.
        waitFor(() -> ListRows.of(list).size() == 10);
    }

    @Test
    public void tagChipKeepsTheHomesWithTheTag() {
        RecyclerView tags = screen.findViewById(R.id.ry_home_to_second_house_biaoqian);
        // The chip at position 2 must read 近地铁, and the request sends it as biaoqian 3.
        assertEquals("近地铁", ListRows.of(tags).get(2));
        tap(item(tags, 2).findViewById(R.id.tv_home_go_secnod_house_biaoqian));
        // The 推荐房源 heading marks that the filtered answer has replaced the list.
        waitFor(() -> ListRows.of(list).contains("推荐房源"));

        assertEquals("3", query("biaoqian"));
        // The four homes near the metro, recommended first, then newest first.
        List<String> homes = results();
        assertEquals(4, homes.size());
        assertTrue(homes.get(0), homes.get(0).contains("东直门花园 3室1厅"));
        assertTrue(homes.get(1), homes.get(1).contains("中关村科苑"));
        assertTrue(homes.get(2), homes.get(2).contains("金融街丽苑"));
        assertTrue(homes.get(3), homes.get(3).contains("东直门花园 2室1厅"));
    }

    @Test
    public void priceRowThenSortByTotalPrice() {
        tap(screen.findViewById(R.id.st_home_go_secnod_house_estate_price));
        RecyclerView prices = screen.findViewById(R.id.rv_new_houses_price_list);
        assertEquals("500-800万", ListRows.of(prices).get(4));
        // Row 4, 500-800万, is sent as jiage1 500 and jiage2 800.
        tap(item(prices, 4));
        waitFor(() -> "800".equals(query("jiage2")));
        assertEquals("500", query("jiage1"));

        tap(screen.findViewById(R.id.cib_home_go_secnod_house_estate_sort));
        RecyclerView sorts = screen.findViewById(R.id.rv_new_houses_sort_list);
        assertEquals("总价从低到高", ListRows.of(sorts).get(2));
        tap(item(sorts, 2));
        // The wait also needs 548万 as the first row, since paixu can be recorded before the sorted
        // list is shown.
        waitFor(() -> "2".equals(query("paixu")) && ListRows.of(list).get(0).contains("548万"));

        // The price filter is still sent after sorting.
        assertEquals("500", query("jiage1"));
        String[] ascending = {"548万", "570万", "645万", "708万", "757万"};
        List<String> homes = results();
        assertEquals(ascending.length, homes.size());
        for (int i = 0; i < ascending.length; i++) {
            assertTrue(homes.get(i), homes.get(i).contains(ascending[i]));
        }
    }

    @Test
    public void moreConditionsMustAllHoldAndTwoFacingsEitherOne() {
        tap(screen.findViewById(R.id.st_home_go_secnod_house_more));
        // Facing rows 0 and 3 and lift row 1 are chosen, then applied together with the complete
        // button.
        tap(item(screen.findViewById(R.id.rv_rent_houses_more_chaoxiang), 0));
        tap(item(screen.findViewById(R.id.rv_rent_houses_more_chaoxiang), 3));
        tap(item(screen.findViewById(R.id.rv_rent_houses_more_dianti), 1));
        tap(screen.findViewById(R.id.tv_new_houses_more_complete));
        // Both chosen facings go in one value joined by "|", and the list must have reloaded under
        // its heading.
        waitFor(() -> "1|4".equals(query("chaoxaing")) && ListRows.of(list).contains("推荐房源"));

        // The lift row is sent as 2. A home must meet the lift condition and at least one of the
        // facings.
        assertEquals("2", query("dianti"));
        // The homes facing south and north or south-west without a lift.
        List<String> homes = results();
        assertEquals(2, homes.size());
        assertTrue(homes.get(0), homes.get(0).contains("东直门花园 3室1厅 西南"));
        assertTrue(homes.get(1), homes.get(1).contains("中关村科苑 1室1厅 南北"));
    }

    /** The rows of the answer's homes, before the recommended ones. */
    private List<String> results() {
        // indexOf gives -1 without the heading, which would make subList throw, so callers wait
        // for the heading first.
        List<String> rows = ListRows.of(list);
        return new ArrayList<>(rows.subList(0, rows.indexOf("推荐房源")));
    }

    private String query(String key) {
        // Null before any list request has been recorded.
        Request r = server.lastReceived("/page/ershoufang_2");
        return r == null ? null : r.query(key);
    }

    private static View item(RecyclerView rv, int position) {
        // Idling first lets the list bind the holder. The position must be laid out, or the null
        // holder fails on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    private static void tap(View v) {
        // Same tap as a user: a shown view with a size, the click, then the main looper drained.
        assertTrue("no size to tap", waitUntil(() -> v.isShown() && hasSize(v)));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
