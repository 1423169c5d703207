/*
 * Checks the new-home list's first load, its tag filter and its paging, each against what it sent
 * to /page/xinfang. Every test calls open first, which waits until the adapter has items. The
 * paging tests then pull up through the SmartRefreshLayout. The last two tests cover paging edges:
 * a failed next page must leave the footer idle, and a tag chosen after page two must start over
 * at page one.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToNewHouseActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Request;

/**
 * The new-home list, opened as the home tab's 新房 entrance opens it (no extras; the city the home
 * tab chose, here none: the server's first city, 北京).
 */
public class NewHomeListTest extends AppTest {

    private HomeToNewHouseActivity screen;
    private RecyclerView list;

    /**
     * Builds the screen and waits for the first page; getAdapter is null-checked because it can be
     * unset at first.
     */
    private void open() {
        screen = Robolectric.buildActivity(HomeToNewHouseActivity.class,
                new Intent(app(), HomeToNewHouseActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_home_to_new_house_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void listLoads() {
        open();
        // The first page holds ten projects.
        assertEquals(10, list.getAdapter().getItemCount());
        // Recommended projects first, the latest opening first among them.
        assertEquals("中关村壹号院", ScreenTree.shownTexts(list).get(0));
        // A project's info line joins city, district and area range with bars.
        assertTrue(ScreenTree.shownTexts(list).contains("北京|海淀区|96-144㎡"));
        assertTrue(ScreenTree.shownTexts(screen.findViewById(R.id.ry_home_to_new_house_biaoqian)).contains("别墅"));
    }

    @Test
    public void tagNarrowsList() {
        open();
        // The 别墅 tag sends biaoqian 5 with page 1 and leaves one project.
        ScreenTree.click(screen.findViewById(R.id.ry_home_to_new_house_biaoqian), "别墅");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("中关村林语墅", ScreenTree.shownTexts(list).get(0));
        Request sent = server.lastReceived("/page/xinfang");
        assertEquals("5", sent.query("biaoqian"));
        assertEquals("1", sent.query("page"));
    }

    @Test
    public void nextPageLoads() {
        open();
        ((SmartRefreshLayout) screen.findViewById(R.id.sml_refresh_home_to_new_house)).autoLoadMore();
        // Page two adds two projects to the first ten, twelve in all, and is asked for with page
        // 2.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", server.lastReceived("/page/xinfang").query("page"));
    }

    @Test
    public void aFailedNextPageEndsTheLoading() {
        open();
        SmartRefreshLayout refresh = screen.findViewById(R.id.sml_refresh_home_to_new_house);
        // The network is gone when the user pulls up for the next page.
        server.stop();
        // With the server stopped, the load-more request fails and the screen toasts its network
        // error.
        refresh.autoLoadMore();
        waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The footer's closing runs after its short animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // RefreshState.None means the footer finished and did not stay in its loading state.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aTagAfterTheNextPageStartsAtPageOne() {
        open();
        ((SmartRefreshLayout) screen.findViewById(R.id.sml_refresh_home_to_new_house)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // After page two, choosing a tag replaces the list with its single project and asks again
        // from page 1.
        ScreenTree.click(screen.findViewById(R.id.ry_home_to_new_house_biaoqian), "别墅");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", server.lastReceived("/page/xinfang").query("page"));
    }
}
