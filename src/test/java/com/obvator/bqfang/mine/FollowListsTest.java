/*
 * Tests each follow-list screen. A screen is opened either from the tab's follow grid or directly
 * with the guanzhutype extra the grid would pass, using 1 for second-hand, 2 for rent, 3 for new,
 * 4 for estates and 6 for commercial in these tests. shown() waits for one expected text and then
 * returns every visible text, so order and absence can be checked. Two tests change follows
 * through post() straight to the server, before the list opens or while it is open, as another
 * screen would.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.activity.FocusAgentActivity;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuListActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuNewHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuXiaoQuHouseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/**
 * Each list of follows of the "my" tab shows what the user follows of its kind (user 100001 follows
 * 20001 and 20003, 30002, 40001, estate 1001, shop 50001 and agent 6001).
 */
public class FollowListsTest extends MineScreens {

    @Before
    public void logIn() {
        // Every test runs as user 100001, whose follows the list assertions expect.
        loginAs("100001");
    }

    /** The list screen as the tab's follow grid starts it. */
    private <T extends Activity> T open(Class<T> screen, int guanzhutype) {
        Intent intent = new Intent(app(), screen).putExtra("guanzhutype", guanzhutype);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> shown(Activity screen, String expected) {
        // The texts are read again after the wait, so the returned snapshot includes the expected
        // entry.
        waitFor(() -> texts(screen).contains(expected));
        return texts(screen);
    }

    @Test
    public void secondHandFollowsFromTheTab() {
        MainActivity main = openTab().get();
        // The count 2 in the grid matches the two followed second-hand homes, 20001 and 20003.
        waitFor(() -> texts(main).contains("二手房(2)"));
        tap(main, "二手房(2)");
        GuanZhuListActivity list = next(main, GuanZhuListActivity.class);

        List<String> texts = shown(list, "金宝街小区 1室1厅 南北 满五唯一");
        // The last followed comes first.
        String first = server.data().find("ershoufang", "20003").get("title").getAsString();
        assertTrue(texts.indexOf(first) < texts.indexOf("金宝街小区 1室1厅 南北 满五唯一"));
        assertTrue(texts.contains("548万"));
    }

    @Test
    public void rentNewAndCommercialFollows() {
        String rental = server.data().find("zufang", "30002").get("title").getAsString();
        assertTrue(shown(open(GuanZhuRentHouseActivity.class, 2), rental).contains("我关注的租房"));
        assertTrue(shown(open(GuanZhuNewHouseActivity.class, 3), "金茂府").contains("112000元/平"));
        List<String> commercial = shown(open(GuanZhuShangYeBanGongActivity.class, 6),
                "王府井临街商铺 出售 68㎡ 临街旺铺");
        assertTrue(commercial.contains("721万"));
        // The commercial list must not contain the followed rental, so each kind keeps to its own
        // list.
        assertFalse(commercial.contains(rental));
    }

    @Test
    public void estateAndAgentFollows() {
        assertTrue(shown(open(GuanZhuXiaoQuHouseActivity.class, 4), "金宝街小区").contains("我关注的小区"));
        // The agent follows screen is built with no extras.
        List<String> agents = shown(Robolectric.buildActivity(FocusAgentActivity.class).setup().get(), "王伟");
        // Agent 6001 must be listed exactly once, with no duplicate row.
        assertEquals(1, agents.stream().filter("王伟"::equals).count());
    }

    @Test
    public void followMadeElsewhereIsListedFirst() {
        // Following 20002 this way makes it the newest follow, so it must come before 20003.
        post(server, "/my/guanzhu/jia", "{\"userid\":\"100001\",\"type\":1,\"index\":\"20002\"}");

        GuanZhuListActivity list = open(GuanZhuListActivity.class, 1);
        List<String> texts = shown(list, "东直门花园 2室1厅 南 近地铁");
        String title = server.data().find("ershoufang", "20003").get("title").getAsString();
        assertTrue(texts.indexOf("东直门花园 2室1厅 南 近地铁") < texts.indexOf(title));
        // The list asks the server for type 1 through the leixing parameter.
        assertEquals("1", server.lastReceived("/my/guanzhu").query("leixing"));
    }

    @Test
    public void estatesUnfollowedElsewhereLeaveTheListOnRefresh() {
        GuanZhuXiaoQuHouseActivity list = open(GuanZhuXiaoQuHouseActivity.class, 4);
        shown(list, "金宝街小区");
        // The unfollow goes straight to the server while the list is open, so only a refresh can
        // remove the estate.
        post(server, "/my/guanzhu/quxiao", "{\"userid\":\"100001\",\"type\":4,\"index\":\"1001\"}");
        SmartRefreshLayout refresh = list.findViewById(R.id.smr_house_guan_zhu);
        refresh.autoRefresh();
        // Two seconds of main-looper time let the refresh run and its answer be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> !texts(list).contains("金宝街小区"));
    }
}
