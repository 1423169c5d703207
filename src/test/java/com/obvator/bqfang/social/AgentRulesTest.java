/*
 * Drives the agent list and the agent store screens under Robolectric against the test server from
 * AppTest. Each test checks both what a screen shows and what it sent, by reading the query of the
 * last request to page/jingjiren or detail/jingjiren. Tests that call loginAs act as user 100001;
 * the others run as a visitor and expect LoginActivity to be started. The two chat tests keep one
 * ActivityController and stop and restart it around loginAs, so the same screen instance has to
 * notice the login when it comes back.
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.agent.activity.AgentListActivity;
import com.obvator.bqfang.agent.activity.AgentStoreActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules under the agent screens: the keyword search, an unknown agent, the follow state. */
public class AgentRulesTest extends AppTest {

    /**
     * Builds and sets up the list, then blocks until the adapter holds the ten rows of the first
     * page. The tests that filter afterwards wait for a different count, so a filtered result
     * cannot be mistaken for this first load.
     */
    private AgentListActivity openList() {
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        return list;
    }

    @Test
    public void keywordSearchesNameStoreAndDistrict() {
        loginAs("100001");
        AgentListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        // The box draws its own icon and prompt; no layout hint shows over them.
        assertNull(((EditText) list.findViewById(R.id.et_search_agent)).getHint());
        ((EditText) list.findViewById(R.id.et_search_agent)).setText("海淀");
        // After the keyword "海淀" four rows are expected. The request is expected to carry the
        // keyword as guanjianci and page 1, so a new keyword starts paging again from the first
        // page.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // ScreenTree.texts reads tv_agent_name from each row in adapter order, so this also fixes
        // the order the server's rows are shown in.
        assertEquals(Arrays.asList("张敏", "刘丽", "高峰", "林雪"), ScreenTree.texts(rows, R.id.tv_agent_name));
        assertEquals("海淀", server.lastReceived("page/jingjiren").query("guanjianci"));
        assertEquals("1", server.lastReceived("page/jingjiren").query("page"));
    }

    @Test
    public void aBusinessAreaNarrowsTheDistrictsAgents() {
        loginAs("100001");
        AgentListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        // The 区域 tab is found by its text anywhere in the activity tree. The district and
        // business-area choices are tapped inside listview1 and listview2, which keeps a
        // same-named label elsewhere on screen from matching.
        ScreenTree.tap(ScreenTree.root(list), "区域");
        ScreenTree.tap(list.findViewById(R.id.listview1), "朝阳区");
        // Choosing 朝阳区 gives five rows. The business area 国贸 below then narrows them to two, so it
        // filters within the district and does not replace it.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        ScreenTree.tap(list.findViewById(R.id.listview2), "国贸");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("张敏", "郭亮"), ScreenTree.texts(rows, R.id.tv_agent_name));
        // The business area goes out as its code in shangquan, here 11010501.
        assertEquals("11010501", server.lastReceived("page/jingjiren").query("shangquan"));
    }

    @Test
    public void keywordWithoutMatchEmptiesTheList() {
        loginAs("100001");
        AgentListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        ((EditText) list.findViewById(R.id.et_search_agent)).setText("不存在的经纪人");
        // An empty result is signalled by this toast, so the wait is on the toast. The count check
        // after it shows that the ten rows loaded first are cleared, not kept.
        waitFor(() -> "没有更多数据了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void unknownAgentShowsTheServersMessage() {
        loginAs("100001");
        // Agent 6999 has no record. The test expects a toast carrying the server's message with
        // that id, and nothing else.
        Intent open = new Intent(app(), AgentStoreActivity1.class).putExtra("agentid", "6999").putExtra("agentname", "某人");
        Robolectric.buildActivity(AgentStoreActivity1.class, open).setup();
        waitFor(() -> "经纪人不存在：6999".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void visitorFollowOpensLoginAndSendsNothing() {
        // No loginAs here, so the store is opened as a visitor.
        Intent open = new Intent(app(), AgentStoreActivity1.class).putExtra("agentid", "6002").putExtra("agentname", "李洋");
        AgentStoreActivity1 store = Robolectric.buildActivity(AgentStoreActivity1.class, open).setup().get();
        // Waits for the detail request before clicking, so the click happens once the screen has
        // asked for its data.
        waitFor(() -> server.lastReceived("detail/jingjiren") != null);
        store.findViewById(R.id.rl_agent_store_focus).performClick();
        // Runs the main-thread work posted by the click before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.lastReceived("my/guanzhu/jia"));
        // A visitor's detail request is expected to carry no userid.
        assertNull(server.lastReceived("detail/jingjiren").query("userid"));
    }

    @Test
    public void storeFromAVideoKnowsTheAgentIsFollowed() {
        loginAs("100001");
        // As the player's agent icon opens it.
        Intent open = new Intent(app(), AgentStoreActivity.class).putExtra("agentid", "6001").putExtra("agentname", "王伟");
        // AgentStoreActivity, not AgentStoreActivity1, is the store the player opens. A click is
        // expected to unfollow 6001, which holds only if the screen learned that user 100001
        // already follows that agent.
        AgentStoreActivity store = Robolectric.buildActivity(AgentStoreActivity.class, open).setup().get();
        TextView name = store.findViewById(R.id.tv_agent_store_agent_name);
        waitFor(() -> "王伟".equals(name.getText().toString()));
        assertEquals("安家房产东城王府井店", ((TextView) store.findViewById(R.id.tv_agent_store_mengdian)).getText().toString());
        store.findViewById(R.id.rl_agent_store_focus).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.jingjiren").contains("6001"));
    }

    @Test
    public void chatAfterLoggingInFromTheListOpensTheChat() {
        // The controller is kept so the same list instance can be paused, stopped and restarted
        // later.
        ActivityController<AgentListActivity> screen = Robolectric.buildActivity(AgentListActivity.class).setup();
        AgentListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        tapChatOfFirstRow(rows);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Logged in there, the user comes back to the same list.
        screen.pause().stop();
        loginAs("100001");
        screen.restart().resume();
        tapChatOfFirstRow(rows);
        assertEquals(P2PMessageActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatAfterLoggingInFromTheStoreOpensTheChat() {
        Intent open = new Intent(app(), AgentStoreActivity.class).putExtra("agentid", "6001").putExtra("agentname", "王伟");
        ActivityController<AgentStoreActivity> screen = Robolectric.buildActivity(AgentStoreActivity.class, open).setup();
        AgentStoreActivity store = screen.get();
        waitFor(() -> server.lastReceived("detail/jingjiren") != null);
        // The online-question button opens the chat, or the login screen for a visitor.
        store.findViewById(R.id.bt_agent_store_online_q).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());

        screen.pause().stop();
        loginAs("100001");
        screen.restart().resume();
        store.findViewById(R.id.bt_agent_store_online_q).performClick();
        assertEquals(P2PMessageActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoreLeftBeforeItsDetailsArriveStaysClosed() {
        Intent open = new Intent(app(), AgentStoreActivity.class).putExtra("agentid", "6001").putExtra("agentname", "王伟");
        // Holding the server keeps the answer back until the user has left, as over a slow network.
        synchronized (server) {
            Robolectric.buildActivity(AgentStoreActivity.class, open).setup().pause().stop().destroy();
        }
        // Apart from this wait, the test has no assertion. It relies on the late answer being
        // handled without error once the screen is gone.
        waitFor(() -> server.lastReceived("detail/jingjiren") != null);
    }

    /**
     * Lays out the rows first so that getChildAt(0) returns a row view; only then is its message
     * icon clicked.
     */
    private static void tapChatOfFirstRow(RecyclerView rows) {
        ScreenTree.layout(rows);
        rows.getChildAt(0).findViewById(R.id.iv_agent_xiaoxi).performClick();
    }
}
