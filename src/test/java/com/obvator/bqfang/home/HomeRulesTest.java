/*
 * Robolectric tests of the rules under the home tab, driven through HomeScreen against the server
 * that AppTest provides. startHome builds MainActivity, wraps it in the home field and waits until
 * the loading cover is gone. refresh() returns the one SmartRefreshLayout shared by all tabs, so
 * autoLoadMore and autoRefresh act on whichever tab is on screen. The checks read the page, type
 * and citycode queries of /page/gengduo and /main/shouye_v2, compare rows with the server's
 * answers, and cover login as set by loginAs and the city saved in SharedPreferences.
 */
package com.obvator.bqfang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiHouseOneActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiListDataActivity;
import com.obvator.bqfang.ui.gujia.activity.FangWuGuJiaActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChuZuActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Request;

/**
 * The rules under the home tab's jobs: who gets past the entrances behind login, the paging of the
 * lists (refresh, the end of a list) and the saved city.
 */
public class HomeRulesTest extends AppTest {

    /**
     * Set by startHome, or directly after a second start in the lifecycle test; null until then.
     */
    private HomeScreen home;

    private void startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = new HomeScreen(activity);
        waitFor(home::loaded);
    }

    private SmartRefreshLayout refresh() {
        return home.view(R.id.sm_home_page_refresh);
    }

    @Test
    public void aUserGetsPastTheEntrancesBehindLogin() {
        // 100001 has a custom request of their own.
        loginAs("100001");
        startHome();
        // Each opens call runs the tap, idles the main looper so the click guards reset, and
        // checks the started screen's class.
        home.opens(WeiTuoMaiFangActivity.class, () -> home.entrance("我要卖房"));
        home.opens(WeiTuoChuZuActivity.class, () -> home.entrance("我要出租"));
        home.opens(FangWuGuJiaActivity.class, () -> home.entrance("房屋估价"));
        home.opens(WeiTuoMaiFangActivity.class, () -> home.view(R.id.rl_maifang).performClick());
        // For this user 找房 leads to the list of their requests; compare user 100003 below, for
        // whom the same kind of entrance starts a new request.
        home.opens(DingZhiListDataActivity.class, () -> home.view(R.id.rl_zhao_fang).performClick());
    }

    @Test
    public void aUserWithoutACustomRequestStartsOne() {
        loginAs("100003");
        startHome();
        home.opens(DingZhiHouseOneActivity.class, () -> home.view(R.id.tv_liji_dingzhi).performClick());
    }

    @Test
    public void refreshingAListStartsItAgainAndLeavesTheOthers() {
        startHome();
        // Kept to show later that refreshing 二手房 leaves the recommended list alone.
        int recommended = home.rows(0).size();
        home.tab("二手房");
        int firstPage = home.rows(1).size();
        // Load-more needs frames drawn for its animation to run and fire the request.
        refresh().autoLoadMore();
        home.frames(60);
        waitFor(() -> home.rows(1).size() > firstPage);

        refresh().autoRefresh();
        home.frames(60);
        // A refresh must ask for page 1 again and replace the appended rows, bringing the list
        // back to its first-page size rather than adding to it.
        waitFor(() -> "1".equals(server.lastReceived("/page/gengduo").query("page")) && home.rows(1).size() == firstPage);
        Request again = server.lastReceived("/page/gengduo");
        // Type is the tab index plus one: 二手房 at index 1 sends 2, just as 新房 sends 3 and 商业办公
        // sends 5.
        assertEquals("2", again.query("type"));
        List<String> rows = home.rows(1);
        List<String> expected = HomeScreen.titles(HomeScreen.answerTo(server, again).getAsJsonArray("ershoufang"));
        for (int r = 0; r < rows.size(); r++) {
            // contains, because a row's text joins all its visible texts; rows must follow the
            // refresh answer in order.
            assertTrue(rows.get(r).contains(expected.get(r)));
        }
        // The recommended tab shares the answer's bean, but only the tab on screen takes it.
        assertEquals(recommended, home.rows(0).size());
    }

    @Test
    public void pastTheLastPageTheListStaysAndSaysSo() {
        startHome();
        home.tab("商业办公");
        // 商业办公 is the list at index 4.
        int rows = home.rows(4).size();
        refresh().autoLoadMore();
        home.frames(60);
        // The end of the list is told only by a toast, so the test waits for that text as well as
        // for the request.
        waitFor(() -> server.lastReceived("/page/gengduo") != null && "没有更多数据了~".equals(ShadowToast.getTextOfLatestToast()));

        Request more = server.lastReceived("/page/gengduo");
        assertEquals("5", more.query("type"));
        // The server's last page is empty, and the rows already shown must stay unchanged.
        assertEquals(0, HomeScreen.answerTo(server, more).getAsJsonArray("shangye").size());
        assertEquals(rows, home.rows(4).size());
    }

    @Test
    public void anAppClosedBeforeTheHomeDataArrivesStaysClosed() {
        // Holding the server keeps the answers back until the user has left, as over a slow network.
        synchronized (server) {
            // The whole lifecycle runs while the server is held, so the home request can only be
            // answered after the screen is destroyed.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Waits until the held request has reached the server.
        waitFor(() -> server.lastReceived("/main/shouye_v2") != null);

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        home = new HomeScreen(app.get());
        waitFor(home::loaded);
        // Counts requests so far, so a reload can be told apart from the first load.
        int asked = server.received().size();
        synchronized (server) {
            // A follow made elsewhere has the home page load its data again.
            EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
            // The destroy happens while the server is still held, so the reload's answer again
            // lands on a destroyed screen; the test checks only that the run gets through this.
            app.pause().stop().destroy();
        }
        waitFor(() -> server.received().size() > asked);
    }

    @Test
    public void theSavedCityIsShownAtTheNextStart() {
        // The city is saved before the start, as if chosen in an earlier run.
        SharedPreferencesUtil.setParam(app(), "citycode", "310100");
        SharedPreferencesUtil.setParam(app(), "cityname", "上海");
        startHome();
        Request asked = server.lastReceived("/main/shouye_v2");
        // The first home request must already carry the saved city code.
        assertEquals("310100", asked.query("citycode"));
        assertEquals("上海", ((TextView) home.view(R.id.tv_choose_city_location)).getText().toString());
        // The first 二手房 row must come from the answer for that city.
        String first = HomeScreen.titles(HomeScreen.answerTo(server, asked).getAsJsonObject("tuijian")
                .getAsJsonArray("ershoufang")).get(0);
        assertTrue(home.rows(1).get(0).contains(first));
    }
}
