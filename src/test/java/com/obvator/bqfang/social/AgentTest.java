/*
 * Tests the agent list's paging, district filter and sorting, and an agent's store
 * (AgentStoreActivity1) with its content, honours link and follow toggle. It also covers the list
 * of followed agents and a refresh that cannot reach the server. Which agents a user follows is
 * seeded and checked through server.user(id).ids("guanzhu.jingjiren"), so the follow tests can
 * compare screen and server state.
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.agent.activity.AgentListActivity;
import com.obvator.bqfang.agent.activity.FocusAgentActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Agents: the list with its filters and pages, an agent's store and following, the followed agents. */
public class AgentTest extends AppTest {

    @Test
    public void listFiltersAndPages() {
        loginAs("100001");
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        // The first page holds ten rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // The next page brings the city's eleventh agent.
        ((SmartRefreshLayout) list.findViewById(R.id.smr_agent_list)).autoLoadMore();
        // Eleven rows after the load, with page=2 in the request, means the second page's single
        // agent was appended rather than replacing the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("2", server.lastReceived("page/jingjiren").query("page"));

        // 朝阳区, then by score.
        ScreenTree.tap(ScreenTree.root(list), "区域");
        ScreenTree.tap(list.findViewById(R.id.listview1), "朝阳区");
        // 朝阳区 narrows the list to five agents.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        ScreenTree.tap(ScreenTree.root(list), "排序");
        ScreenTree.tap(ScreenTree.root(list), "评分从高到低");
        // Waits for the sort request with paixu=1 before reading names, because the rows keep
        // their old order until that answer is in.
        waitFor(() -> "1".equals(server.lastReceived("page/jingjiren").query("paixu")));
        waitFor(() -> ScreenTree.texts(rows, R.id.tv_agent_name).equals(
                Arrays.asList("张敏", "李洋", "何静", "杨芳", "郭亮")));
        // The district code 110105 is still sent with the sort, so the two filters combine.
        assertEquals("110105", server.lastReceived("page/jingjiren").query("quyu"));
    }

    @Test
    public void storeShowsTheAgentAndFollows() {
        loginAs("100003");
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ry_agent_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The row is tapped by the agent's name. The intent it starts is then used to build the
        // store, so the store's extras come from the list.
        ScreenTree.tap(rows, "李洋");
        Intent open = shadowOf(list).getNextStartedActivity();
        AgentStoreActivity1 store = Robolectric.buildActivity(AgentStoreActivity1.class, open).setup().get();
        TextView name = store.findViewById(R.id.tv_agent_name);
        waitFor(() -> "李洋".equals(name.getText().toString()));
        List<String> shown = ScreenTree.texts(ScreenTree.root(store));
        // All texts in the store's view tree are collected; containsAll checks each expected
        // string regardless of where it sits.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李洋的商店", "安家房产",
                "共获得2个荣誉称号", "3人评价", "67%", "回复及时，房源信息真实", "五星服务经纪人")));

        // The honours page of the agent.
        store.findViewById(R.id.tv_rongyu_name).performClick();
        // The honours page gets the web path "rongyu" and the agent id 6002 as extras.
        Intent honours = shadowOf(store).getNextStartedActivity();
        assertEquals("rongyu", honours.getStringExtra("weburl"));
        assertEquals("6002", honours.getStringExtra("jingjirenid"));
        // Runs the work posted by the honours click before the follow clicks start.
        shadowOf(Looper.getMainLooper()).idle();

        store.findViewById(R.id.rl_agent_store_focus).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each click toggles the follow. The server set is checked after each toast, so a follow
        // followed by an unfollow leaves 6002 out.
        assertTrue(server.user("100003").ids("guanzhu.jingjiren").contains("6002"));
        store.findViewById(R.id.rl_agent_store_focus).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100003").ids("guanzhu.jingjiren").contains("6002"));
    }

    @Test
    public void storeOfAFollowedAgentShowsItAndUnfollows() {
        loginAs("100001");
        // Seeded before the store opens, so the selected icon has to come from the first load.
        server.user("100001").ids("guanzhu.jingjiren").add("6002");
        Intent toStore = new Intent(app(), AgentStoreActivity1.class)
                .putExtra("agentid", "6002").putExtra("agentname", "李洋");
        AgentStoreActivity1 store = Robolectric.buildActivity(AgentStoreActivity1.class, toStore).setup().get();
        ImageView icon = store.findViewById(R.id.iv_agent_guanzhu);
        // The drawable is set only after the details arrive, so this waits for it before comparing
        // the resource it was created from.
        waitFor(() -> icon.getDrawable() != null);
        assertEquals(R.drawable.icon_guanzhu_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());

        store.findViewById(R.id.rl_agent_store_focus).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.jingjiren").contains("6002"));
        assertEquals(R.drawable.nav_collect_gray1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void followedAgentsAreListed() {
        loginAs("100001");
        server.user("100001").ids("guanzhu.jingjiren").add("6024");
        FocusAgentActivity focus = Robolectric.buildActivity(FocusAgentActivity.class).setup().get();
        RecyclerView rows = focus.findViewById(R.id.ry_focus_agent);
        // Two rows are expected: the seeded 6024 and one agent the user already follows.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("林雪", "王伟"), ScreenTree.texts(rows, R.id.tv_focus_agent_name));
        // Followed agents are asked for with leixing 5.
        assertEquals("5", server.lastReceived("my/guanzhu").query("leixing"));
    }

    @Test
    public void aRefreshThatFailsEnds() {
        loginAs("100001");
        // The network is down: nothing answers at the server's address.
        System.setProperty("bqfang.baseUrl", "http://127.0.0.1:1/");
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        SmartRefreshLayout refresh = list.findViewById(R.id.smr_agent_list);
        refresh.autoRefresh();
        // Each poll moves the main looper clock on by 100 ms, so the refresh layout's timed
        // callbacks run. The test passes once the state returns to None, meaning the failed
        // refresh ended instead of spinning.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }
}
