/*
 * Robolectric tests of the home tab's jobs, run from the app's start against the server that
 * AppTest provides. startHome sets the activity and home fields and waits until the loading cover
 * is gone; every test calls it first. The tests compare the five lists with the /main/shouye_v2
 * answer, follow paging through the page and type queries of /page/gengduo, switch the city
 * through its popup and SharedPreferences, and check the screen, and its extras, that each
 * entrance starts. Rows are matched with contains because HomeScreen.rows joins all the visible
 * texts of a row.
 */
package com.obvator.bqfang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToFindXiaoQuActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToGoodHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToNewHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.server.Request;

/**
 * The home tab's jobs, from the app's start (MainActivity, first tab) against the stand-in server.
 */
public class HomeTabTest extends AppTest {

    /**
     * Both fields are set together by startHome.
     */
    private MainActivity activity;
    private HomeScreen home;

    private void startHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = new HomeScreen(activity);
        waitFor(home::loaded);
    }

    @Test
    public void theFiveListsShowTheServersRows() {
        startHome();
        // The five lists sit under the tuijian part of the last home answer.
        JsonObject lists = HomeScreen.answerTo(server, server.lastReceived("/main/shouye_v2")).getAsJsonObject("tuijian");
        // The lists are compared in the order of HomeScreen.LISTS, which follows the tabs.
        for (int i = 0; i < HomeScreen.LISTS.length; i++) {
            List<String> expected = HomeScreen.titles(lists.getAsJsonArray(HomeScreen.LISTS[i]));
            List<String> rows = home.rows(i);
            // An empty expected list would make the row checks pass without testing anything.
            assertFalse(HomeScreen.LISTS[i], expected.isEmpty());
            assertEquals(HomeScreen.LISTS[i], expected.size(), rows.size());
            for (int r = 0; r < rows.size(); r++) {
                assertTrue(rows.get(r) + " / " + expected.get(r), rows.get(r).contains(expected.get(r)));
                // No sample text of the row's layout shows.
                assertFalse(rows.get(r), rows.get(r).matches(".*(标签|元/㎡|门店地址|房源).*"));
            }
        }
        // With no city saved, the home shows 北京.
        assertEquals("北京", ((TextView) home.view(R.id.tv_choose_city_location)).getText().toString());
    }

    @Test
    public void scrollingAListToItsEndLoadsItsNextPage() {
        startHome();
        home.tab("二手房");
        int firstPage = home.rows(1).size();
        // Brings the last row of the first page into view, so the pull-up happens at the end of
        // the list.
        home.list(1).scrollToPosition(firstPage - 1);
        home.frames(2);
        // Pulling up at the end of the list.
        ((SmartRefreshLayout) home.view(R.id.sm_home_page_refresh)).autoLoadMore();
        home.frames(60);
        // The request alone is not enough; the new rows must also be drawn.
        waitFor(() -> server.lastReceived("/page/gengduo") != null && home.rows(1).size() > firstPage);

        Request more = server.lastReceived("/page/gengduo");
        // The first page came with the home data, so the next one asked for is page 2.
        assertEquals("2", more.query("page"));
        assertEquals("2", more.query("type"));
        List<String> nextPage = HomeScreen.titles(HomeScreen.answerTo(server, more).getAsJsonArray("ershoufang"));
        List<String> rows = home.rows(1);
        // The page is appended. For example, 10 rows on the first page and 10 in the answer must
        // give 20 rows.
        assertEquals(firstPage + nextPage.size(), rows.size());
        // The new rows start right after the first page and end with the answer's last title.
        assertTrue(rows.get(firstPage).contains(nextPage.get(0)));
        assertTrue(rows.get(rows.size() - 1).contains(nextPage.get(nextPage.size() - 1)));
    }

    @Test
    public void eachListPagesOnItsOwn() {
        startHome();
        SmartRefreshLayout refresh = home.view(R.id.sm_home_page_refresh);
        home.tab("二手房");
        // Loads the second page of 二手房 first, so 新房 has to keep its own count.
        refresh.autoLoadMore();
        home.frames(60);
        waitFor(() -> server.lastReceived("/page/gengduo") != null);
        home.tab("新房");
        refresh.autoLoadMore();
        home.frames(60);
        // Waits for the 新房 request, which has type 3.
        waitFor(() -> "3".equals(server.lastReceived("/page/gengduo").query("type")));
        // 新房 still asks for page 2, not page 3, so the page count belongs to each list.
        assertEquals("2", server.lastReceived("/page/gengduo").query("page"));
    }

    @Test
    public void aCityReloadStartsTheListsAtTheirFirstPage() {
        startHome();
        SmartRefreshLayout refresh = home.view(R.id.sm_home_page_refresh);
        home.tab("二手房");
        refresh.autoLoadMore();
        home.frames(60);
        waitFor(() -> server.lastReceived("/page/gengduo") != null);
        // Opens the city popup after 二手房 has already paged once.
        home.view(R.id.tv_choose_city_location).performClick();
        home.frames(2);
        ((View) HomeScreen.text(shadowOf(app()).getLatestPopupWindow().getContentView(), "上海").getParent()).performClick();
        // The reload for 上海 carries its code, 310100.
        waitFor(() -> "310100".equals(server.lastReceived("/main/shouye_v2").query("citycode")));
        refresh.autoLoadMore();
        home.frames(60);
        waitFor(() -> "310100".equals(server.lastReceived("/page/gengduo").query("citycode")));
        // After the reload, load-more again asks for page 2 with the new city, so the earlier
        // paging was reset.
        assertEquals("2", server.lastReceived("/page/gengduo").query("page"));
    }

    @Test
    public void switchingTheCityReloadsItsHomeDataAndKeepsIt() {
        startHome();
        home.view(R.id.tv_choose_city_location).performClick();
        // The popup is kept to check below that it has closed.
        PopupWindow cities = shadowOf(app()).getLatestPopupWindow();
        home.frames(2);
        ((View) HomeScreen.text(cities.getContentView(), "上海").getParent()).performClick();
        // Waits both for the request and for 二手房 rows from the new answer to be shown.
        waitFor(() -> "310100".equals(server.lastReceived("/main/shouye_v2").query("citycode"))
                && home.rows(1).get(0).contains(firstHomeForSale()));

        assertFalse(cities.isShowing());
        assertEquals("上海", ((TextView) home.view(R.id.tv_choose_city_location)).getText().toString());
        // The choice is saved under citycode and cityname, which the next start reads.
        assertEquals("310100", SharedPreferencesUtil.getParam(app(), "citycode", ""));
        assertEquals("上海", SharedPreferencesUtil.getParam(app(), "cityname", ""));
        List<String> expected = HomeScreen.titles(HomeScreen.answerTo(server, server.lastReceived("/main/shouye_v2"))
                .getAsJsonObject("tuijian").getAsJsonArray("ershoufang"));
        List<String> rows = home.rows(1);
        assertEquals(expected.size(), rows.size());
        assertTrue(rows.get(0).contains(expected.get(0)));
    }

    @Test
    public void aNewHomeRowShowsNoEmptyPictureAboveItsTitle() {
        startHome();
        home.tab("新房");
        View row = home.list(2).findViewHolderForAdapterPosition(0).itemView;
        // The picture view of the first new-home row must not be shown.
        assertFalse(row.findViewById(R.id.iv_recommended_good_house).isShown());
    }

    @Test
    public void aCommercialRowOpensItsDetailsByTouch() {
        startHome();
        home.tab("商业办公");
        View row = home.list(4).findViewHolderForAdapterPosition(0).itemView;
        View target = row.findViewById(R.id.rl_home_shangye);
        // The touch target must have a size, or it could not be tapped on a real screen.
        assertTrue(target.getWidth() > 0 && target.getHeight() > 0);
        // The first row is the factory for sale.
        assertEquals("54005", home.opens(MaiChangFangDetailsActivity.class, target::performClick).getStringExtra("maichangfang"));
    }

    @Test
    public void eachEntranceOpensItsScreen() {
        startHome();
        // Each opens idles the main looper between taps so that one click guard does not swallow
        // the next tap.
        home.opens(HomeToSecondHouseActivity.class, () -> home.view(R.id.rl_two_house).performClick());
        home.opens(HomeToNewHouseActivity.class, () -> home.view(R.id.rl_new_house).performClick());
        home.opens(HomeToRentHouseActivity.class, () -> home.view(R.id.rl_zu_house).performClick());
        home.opens(ShangYeBanGongActivity.class, () -> home.view(R.id.rl_sybg).performClick());
        // 严选 and VR open the same screen; only the extra, yanxuangoodhouse or vrkanfang, tells
        // them apart.
        assertTrue(home.opens(HomeToGoodHouseActivity.class, () -> home.view(R.id.rl_yx).performClick())
                .getBooleanExtra("yanxuangoodhouse", false));
        assertTrue(home.opens(HomeToGoodHouseActivity.class, () -> home.entrance("VR看房"))
                .getBooleanExtra("vrkanfang", false));
        home.opens(HomeToMapFindHouseActivity.class, () -> home.entrance("地图找房"));
        home.opens(HomeToFindXiaoQuActivity.class, () -> home.entrance("找小区"));
    }

    @Test
    public void theLoanEntranceOpensTheServersLoanPage() {
        startHome();
        // The loan entrance passes a key, jisuanqi, rather than a URL.
        Intent loan = home.opens(LoadingdWebViewActivity.class, () -> home.entrance("房贷计算"));
        assertEquals("jisuanqi", loan.getStringExtra("weburl"));

        LoadingdWebViewActivity web = Robolectric.buildActivity(LoadingdWebViewActivity.class, loan).setup().get();
        // The web screen turns that key into the page under the server's base URL.
        assertEquals(server.baseUrl() + "h5/daikuan.html", HomeScreen.loadedUrl(web));
    }

    @Test
    public void entrancesBehindLoginSendAGuestToLogin() {
        startHome();
        // The six entrances behind login, tapped with no one logged in.
        Runnable[] taps = {
                () -> home.entrance("我要卖房"),
                () -> home.entrance("我要出租"),
                () -> home.entrance("房屋估价"),
                () -> home.view(R.id.rl_maifang).performClick(),
                () -> home.view(R.id.rl_zhao_fang).performClick(),
                () -> home.view(R.id.tv_liji_dingzhi).performClick(),
        };
        for (Runnable tap : taps) {
            // Each one must send the guest to LoginActivity with backFlag 1.
            assertEquals(1, home.opens(LoginActivity.class, tap).getIntExtra("backFlag", 0));
        }
    }

    /** The first home for sale of the server's answer to the last home request. */
    private String firstHomeForSale() {
        // Reads the last home answer each time it is called, so inside waitFor it follows
        // whichever answer came in last.
        return HomeScreen.titles(HomeScreen.answerTo(server, server.lastReceived("/main/shouye_v2"))
                .getAsJsonObject("tuijian").getAsJsonArray("ershoufang")).get(0);
    }
}
