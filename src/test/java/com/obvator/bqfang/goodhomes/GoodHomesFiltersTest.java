/*
 * Checks the filters of the good-homes tab against the server's data. openTab builds MainActivity
 * and opens the third tab. It then computes the strict list: the titles, sorted, of the Beijing
 * homes flagged yanxuan. Each test opens a filter header on the main screen and picks a row in the
 * open window with choose(). It then compares the list's titles with a list worked out from the
 * same data. Titles are compared sorted where only membership matters, and in shown order for the
 * sort test.
 */
package com.obvator.bqfang.goodhomes;

import static com.obvator.bqfang.goodhomes.GoodHomesScreens.BEIJING;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.choose;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.homes;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.sorted;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.Json;

/**
 * The filters of the good-homes tab (the strict homes): the sort order, the 更多 window (whose 严选
 * option is a parameter of the request), the tag row, and a range no home is in.
 */
public class GoodHomesFiltersTest extends AppTest {

    private MainActivity main;
    private View page;
    private List<String> strict;

    @Before
    public void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.ly_main_layout).isShown());
        page = GoodHomesTest.openThirdTab(main);
        // Titles are compared sorted, since the tab's default order is not under test here.
        strict = homes(server.data(), BEIJING, home -> Json.hasFlag(home, "yanxuan"));
        waitFor(() -> sorted(titles(page)).equals(strict));
    }

    @Test
    public void sortByTotalPriceFromLowToHigh() {
        main.findViewById(R.id.cib_good_two_house_estate_sort).performClick();
        choose(conditions(), "总价从低到高");

        List<JsonObject> byPrice = new ArrayList<>(server.data().inCity("ershoufang", BEIJING));
        // Sorts all Beijing homes by price, then keeps the flagged ones, so expected holds them
        // cheapest first. List.sort is stable, so homes with equal prices keep the data's order.
        byPrice.sort(Comparator.comparingDouble(home -> Json.num(home, "price")));
        List<String> expected = new ArrayList<>();
        for (JsonObject home : byPrice) {
            if (Json.hasFlag(home, "yanxuan")) {
                expected.add(Json.str(home, "title"));
            }
        }
        // Compared in shown order, not sorted.
        assertEquals(expected, titles(page));
    }

    @Test
    public void resetOfMoreAsksForAllHomesAndTheStrictOptionForTheStrictOnesAgain() {
        main.findViewById(R.id.st_good_two_house_estate_more).performClick();
        // Reset shows every Beijing home and sends yanxuan 0.
        choose(conditions(), "重置");
        List<String> all = homes(server.data(), BEIJING, home -> true);
        waitFor(() -> sorted(titles(page)).equals(all));
        assertEquals("0", server.lastReceived("/main/yanxuan_2").query("yanxuan"));

        main.findViewById(R.id.st_good_two_house_estate_more).performClick();
        // Choosing 严选好房 only marks the option; the window's complete button sends the request, now
        // with yanxuan 1.
        choose(conditions(), "严选好房");
        main.findViewById(R.id.tv_new_houses_more_complete).performClick();
        waitFor(() -> sorted(titles(page)).equals(strict));
        assertEquals("1", server.lastReceived("/main/yanxuan_2").query("yanxuan"));
    }

    @Test
    public void aTagKeepsTheHomesThatCarryIt() {
        choose(page.findViewById(R.id.ry_good_second_house_biaoqian), "学区房");

        List<String> tagged = homes(server.data(), BEIJING,
                home -> Json.hasFlag(home, "yanxuan") && Json.strings(home, "tags").contains("学区房"));
        assertEquals(tagged, sorted(titles(page)));
        // The tag must narrow the strict list, or the check above would pass without any
        // filtering.
        assertTrue(tagged.size() < strict.size());
    }

    @Test
    public void aPriceRangeWithoutHomesEmptiesTheListAndSaysSo() {
        main.findViewById(R.id.st_good_two_house_estate_price).performClick();
        // No Beijing home in the data is under 100万, so the list empties and a toast says none
        // match.
        choose(conditions(), "100万以下");

        assertTrue(titles(page).isEmpty());
        assertEquals("没有符合条件的房源", ShadowToast.getTextOfLatestToast());
    }

    /** The holder of the open filter window. */
    private View conditions() {
        return page.findViewById(R.id.ll_good_second_houses_list_conditions);
    }
}
