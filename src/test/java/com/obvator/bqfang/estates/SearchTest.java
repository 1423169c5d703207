/*
 * Drives the keyword search on three screens: the keyword screen with its hot words and
 * suggestions, the results screen with its count line, recommended homes and agent card, and the
 * commercial search. Each test builds an activity with Robolectric and waits until the server has
 * received the screen's request and the views are filled. It then reads the shown texts and checks
 * the next started intent and the query parameters of the last request to a path. Beijing is
 * written to the preferences before every test, so each screen asks for that city.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.started;
import static com.obvator.bqfang.estates.Screens.tap;
import static com.obvator.bqfang.estates.Screens.tapFirst;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.businesssearch.activity.BusinessSearchingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The keyword search: hot words and matching estates, the homes found, the commercial search. */
public class SearchTest extends AppTest {

    @Before
    public void inBeijing() {
        chooseCity(BEIJING, "北京");
    }

    /**
     * Returns only once the hot-word request has reached the server, so callers read a screen that
     * has already asked for its data.
     */
    private HouseSearchingActivity openKeywordScreen(Intent intent) {
        HouseSearchingActivity activity = Robolectric.buildActivity(HouseSearchingActivity.class, intent).setup().get();
        waitFor(() -> server.lastReceived("/search/reci") != null);
        return activity;
    }

    /** The hot words shown. */
    private static List<String> words(View root) {
        return texts(root.findViewById(R.id.ry_house_searching_reci));
    }

    /**
     * The 400 ms of looper time let the delayed suggestion request go out before callers wait for
     * its rows.
     */
    private void type(HouseSearchingActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_house_searching)).setText(keyword);
        // The matching estates are asked for once typing pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * The wait needs the first type line to contain 共找到, not merely to exist, because the count
     * the tests parse is on screen only then. New-home results have no count in that line, so they
     * cannot use this helper.
     */
    private View openResults(Intent intent) {
        HouseSeachActivity activity = Robolectric.buildActivity(HouseSeachActivity.class, intent).setup().get();
        View root = root(activity);
        waitFor(() -> server.lastReceived("/loupan") != null && !texts(root, R.id.tv_house_seach_type).isEmpty()
                && texts(root, R.id.tv_house_seach_type).get(0).contains("共找到"));
        return root;
    }

    @Test
    public void aKeywordSearchFromTheHomeTabFindsHomesAndOneOpensItsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.ly_home_search) != null && server.lastReceived("/main/shouye_v2") != null);
        main.findViewById(R.id.ly_home_search).performClick();
        // Idling runs the click's posted work, so the keyword screen's start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent keywordScreen = started();
        // Started intents are read in turn until one names the keyword screen, passing over any
        // others the main screen started first.
        while (!HouseSearchingActivity.class.getName().equals(keywordScreen.getComponent().getClassName())) {
            keywordScreen = started();
        }

        HouseSearchingActivity searching = openKeywordScreen(keywordScreen);
        View searchingRoot = root(searching);
        type(searching, "东直门花园");
        // The suggestion list must hold the estate before the search button is pressed.
        waitFor(() -> texts(searchingRoot, R.id.tv_house_searching_item_name).contains("东直门花园"));
        searching.findViewById(R.id.tv_house_searching_search).performClick();
        Intent results = started();
        assertEquals(HouseSeachActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("东直门花园", results.getStringExtra("searchKey"));

        View root = openResults(results);
        // The homes found come first, then the recommended ones under their heading.
        String line = texts(root, R.id.tv_house_seach_type).get(0);
        assertTrue(line, line.startsWith("二手房 “东直门花园” 共找到"));
        // The count sits between 共找到 and the last character. For "…共找到3套", indexOf + 3 is just
        // past 共找到 and length − 1 drops 套, leaving "3".
        int count = Integer.parseInt(line.substring(line.indexOf("共找到") + 3, line.length() - 1));
        assertTrue(count > 0);
        List<String> rows = texts(root, R.id.tv_second_good_house_list_huxing);
        // The first count rows are the homes found, each ending in the estate name; the rest are
        // the recommended ones, none of that estate. subList throws if fewer than count rows are
        // shown.
        for (String home : rows.subList(0, count)) {
            assertTrue(home, home.endsWith("|东直门花园"));
        }
        for (String home : rows.subList(count, rows.size())) {
            assertFalse(home, home.endsWith("|东直门花园"));
        }
        // A single agent card is shown, for the searched estate.
        assertEquals(Arrays.asList("东直门花园"), texts(root, R.id.tv_agent_card_house_name));

        tapFirst(root, R.id.tv_second_good_house_list_huxing);
        Intent details = started();
        assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The home's id from the details intent is looked up in the server's data; its estate is
        // 1002.
        assertEquals("1002", server.data().find("ershoufang", details.getStringExtra("ershoufangid")).get("estate").getAsString());
    }

    @Test
    public void hotWordsComeAPageAtATimeAndFollowTheKindSearched() {
        HouseSearchingActivity searching = openKeywordScreen(new Intent(app(), HouseSearchingActivity.class)
                .putExtra("matchinghousetype", 2));
        View root = root(searching);
        // The first page of hot words holds six, led by 金宝街小区.
        waitFor(() -> words(root).size() == 6);
        assertEquals("金宝街小区", words(root).get(0));

        // One tap on 换一批 shows the three words of the next page; a second tap sends page 1 again
        // and six words return.
        tap(root, "换一批");
        waitFor(() -> words(root).equals(Arrays.asList("西单", "学区房", "地铁房")));
        tap(root, "换一批");
        waitFor(() -> "1".equals(server.lastReceived("/search/reci").query("page")));
        waitFor(() -> words(root).size() == 6);

        // Choosing the 新房 tab reloads the hot words with source 2. Suggestions for a typed keyword
        // then come from guanjianci_2 with type 2.
        tap(root, "新房");
        waitFor(() -> words(root).equals(Arrays.asList("金茂府", "中关村壹号院", "CBD公馆", "天悦府")));
        assertEquals("2", server.lastReceived("/search/reci").query("source"));
        type(searching, "壹号");
        waitFor(() -> texts(root, R.id.tv_house_searching_item_name).equals(Arrays.asList("三里屯壹号", "中关村壹号院")));
        assertEquals("2", server.lastReceived("/search/guanjianci_2").query("type"));

        // Tapping a suggestion starts the results with that keyword and matchinghousetype 1 in the
        // intent.
        tap(root, "中关村壹号院");
        Intent results = started();
        assertEquals("中关村壹号院", results.getStringExtra("searchKey"));
        assertEquals(1, results.getIntExtra("matchinghousetype", -1));
        // These results come from /page/xinfang with the keyword as guanjianci, and /loupan is
        // never asked. The heading has no count, so openResults's wait would not end here.
        HouseSeachActivity newHomes = Robolectric.buildActivity(HouseSeachActivity.class, results).setup().get();
        waitFor(() -> server.lastReceived("/page/xinfang") != null
                && texts(root(newHomes), R.id.tv_house_seach_type).equals(Arrays.asList("新房 “中关村壹号院”")));
        assertEquals("中关村壹号院", server.lastReceived("/page/xinfang").query("guanjianci"));
        assertEquals(null, server.lastReceived("/loupan"));
    }

    @Test
    public void aRentSearchListsHomesToRentAndOneOpensItsDetails() {
        // searchtype rent makes the results request carry fanwei 1, and the listed rent homes end
        // in the estate name.
        View root = openResults(new Intent(app(), HouseSeachActivity.class).putExtra("searchKey", "国贸公寓")
                .putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_RENT));
        assertEquals("1", server.lastReceived("/loupan").query("fanwei"));
        List<String> found = texts(root, R.id.tv_home_rent_good_house_list_huxing);
        assertFalse(found.isEmpty());
        assertTrue(found.get(0), found.get(0).endsWith("|国贸公寓"));
        assertTrue(texts(root, R.id.tv_house_seach_type).get(0).startsWith("租房 “国贸公寓” 共找到"));

        // Tapping a rent row opens its rent details; the zufang id found there belongs to estate
        // 1005.
        tapFirst(root, R.id.rl_home_to_rent_houses_list);
        Intent details = started();
        assertEquals(RentHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1005", server.data().find("zufang", details.getStringExtra("zufangid")).get("estate").getAsString());
    }

    @Test
    public void whoLogsInFromTheAgentCardCanThenCallTheAgent() {
        View root = openResults(new Intent(app(), HouseSeachActivity.class).putExtra("searchKey", "东直门花园")
                .putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE));
        // With no user, the agent card's call icon starts the login screen; after loginAs, the
        // same tap starts a dial intent.
        tapFirst(root, R.id.iv_agent_cardcall_phone);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The login screen saves the user; the results stay as they were.
        loginAs("100001");
        tapFirst(root, R.id.iv_agent_cardcall_phone);
        assertEquals(Intent.ACTION_DIAL, started().getAction());
    }

    @Test
    public void aKeywordWithoutMatchesShowsNoneFoundAndTheRecommendedHomes() {
        // A keyword matching nothing gives a count of 0套. The 推荐房源 heading still shows, and no
        // agent card appears.
        View root = openResults(new Intent(app(), HouseSeachActivity.class).putExtra("searchKey", "没有这样的房子")
                .putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE));
        assertEquals(Arrays.asList("二手房 “没有这样的房子” 共找到0套"), texts(root, R.id.tv_house_seach_type));
        assertTrue(texts(root).contains("推荐房源"));
        assertTrue(texts(root, R.id.tv_agent_card_house_name).isEmpty());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        // Pressing search with nothing typed shows a toast and starts no screen;
        // getNextStartedActivity returns null when none was started.
        HouseSearchingActivity searching = openKeywordScreen(new Intent(app(), HouseSearchingActivity.class)
                .putExtra("matchinghousetype", 0).putExtra("searchtype", 0));
        searching.findViewById(R.id.tv_house_searching_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theCommercialSearchLooksInTheKindChosen() {
        // The search sends guanjianci 国贸 to /main/shangpu/zu, and one building row is shown.
        BusinessSearchingActivity activity = Robolectric.buildActivity(BusinessSearchingActivity.class).setup().get();
        View root = root(activity);
        ((EditText) activity.findViewById(R.id.et_business_searching)).setText("国贸");
        activity.findViewById(R.id.tv_business_searching_search).performClick();
        waitFor(() -> texts(root, R.id.tv_sydc_shang_ye_loupan).size() == 1);
        assertEquals("国贸", server.lastReceived("/main/shangpu/zu").query("guanjianci"));

        TabLayout tabs = activity.findViewById(R.id.tb_business_searching);
        // The chosen kind's tab reads in orange on the white strip.
        assertEquals(0xFFFF7000, tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));
        // Selecting tab index 2 sends /main/xiezilou/zu. A row of that list opens a details screen
        // whose class name ends in ZuXieZiLouDetailsActivity.
        tabs.getTabAt(2).select();
        waitFor(() -> server.lastReceived("/main/xiezilou/zu") != null && texts(root, R.id.tv_sydc_shang_ye_loupan).size() == 1);
        tapFirst(root, R.id.tv_sydc_shang_ye_loupan);
        Intent details = started();
        assertTrue(details.getComponent().getClassName(), details.getComponent().getClassName().endsWith("ZuXieZiLouDetailsActivity"));
    }
}
