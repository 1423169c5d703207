package com.obvator.bqfang.commercial;

import static com.obvator.bqfang.commercial.CommercialScreens.BEIJING;
import static com.obvator.bqfang.commercial.CommercialScreens.addListings;
import static com.obvator.bqfang.commercial.CommercialScreens.chooseBeijing;
import static com.obvator.bqfang.commercial.CommercialScreens.pullUp;
import static com.obvator.bqfang.commercial.CommercialScreens.rowTexts;
import static com.obvator.bqfang.commercial.CommercialScreens.settle;
import static com.obvator.bqfang.commercial.CommercialScreens.started;
import static com.obvator.bqfang.commercial.CommercialScreens.tap;
import static com.obvator.bqfang.commercial.CommercialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;
import com.obvator.bqfang.ui.businesssearch.activity.BusinessSearchingActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.server.Request;

/**
 * The commercial hub (商业办公 of the home tab): its hot business areas and its six tabs, each
 * with the listings of its kind and deal and more of them as the list is pulled up.
 */
public class CommercialHubTest extends CommercialBase {

    /** The tabs in order: data file, deal word of the endpoints, list and refresh layout ids. */
    private static final Object[][] TABS = {
            {"shangpu", "zu", R.id.ry_zu_shangpu, R.id.sml_zu_shangpu},
            {"shangpu", "shou", R.id.ry_mai_shangpu, R.id.sml_mai_shangpu},
            {"xiezilou", "zu", R.id.ry_zu_xiezilou, R.id.sml_zu_xiezilou},
            {"xiezilou", "shou", R.id.ry_mai_xiezilou, R.id.sml_mai_xiezilou},
            {"changfang", "zu", R.id.ry_zu_chang_fang, R.id.sml_zu_chang_fang},
            {"changfang", "shou", R.id.ry_mai_changf, R.id.sml_mai_changf},
    };

    /**
     * Set only by openHub(); it stays null in any test that never opens the hub, and closeHub()
     * checks for that.
     */
    private ActivityController<ShangYeBanGongActivity> controller;

    /** The hub's data goes to its tabs over the app's bus, which starts empty with the app. */
    @Before
    public void emptyBus() {
        // EventBus delivers a leftover sticky event to a new sticky subscriber when it registers,
        // so an event left by an earlier test could fill a tab with stale data.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Closes the hub, as the user leaves it (its tabs then leave the bus). */
    @After
    public void closeHub() {
        if (controller != null) {
            // Steps the hub down through pause, stop and destroy in lifecycle order, so its tabs
            // unregister from the bus before the next test starts.
            controller.pause().stop().destroy();
        }
    }

    private ShangYeBanGongActivity openHub() {
        // setup() runs the hub to resumed. The controller is kept so the hub can be destroyed
        // after the test.
        controller = Robolectric.buildActivity(ShangYeBanGongActivity.class).setup();
        return controller.get();
    }

    @Test
    public void firstTabShowsItsShopsWhenTheAnswerComesAfterTheScreenIsBuilt() {
        chooseBeijing();
        ShangYeBanGongActivity hub;
        // Holding the server keeps the answer back until the screen and its first tabs are built,
        // as over a real network.
        synchronized (server) {
            hub = openHub();
        }
        RecyclerView shops = hub.findViewById(R.id.ry_zu_shangpu);
        // The adapter may not exist until the answer is handled, so the wait checks for null
        // before it counts rows.
        waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);

        // The empty-state view must be hidden once rows have arrived.
        assertEquals(View.GONE, hub.findViewById(R.id.ly_zu_shangpu_no_data).getVisibility());
        // No listings are added in this test, so all of Beijing's shops for rent are expected on
        // the first tab.
        assertEquals(buildings("shangpu", false), new HashSet<>(texts(shops, R.id.tv_sydc_shang_ye_loupan)));
        // Tab 0 holds rentals, so every price is monthly.
        for (String price : texts(shops, R.id.tv_sydc_shang_ye_jiage)) {
            assertTrue(price, price.endsWith("元/月"));
        }
        // rowTexts creates and binds a holder for each row, so it reads every hot area in adapter
        // order, including rows that are not laid out.
        List<String> hotAreas = rowTexts(hub.findViewById(R.id.rl_shangye_remen_sq), R.id.tv_rent_house_hot_sales_loupan_name);
        assertEquals("中关村", hotAreas.get(0));
        assertTrue(hotAreas.toString(), hotAreas.contains("三里屯"));
    }

    @Test
    public void eachTabShowsItsListingsAndLoadsTheNextPage() {
        chooseBeijing();
        for (Object[] tab : TABS) {
            // Ten copies are added per tab so that the first answer fills 10 rows and pulling up
            // has a second page to load.
            addListings(server, (String) tab[0], "shou".equals(tab[1]), 10);
        }
        ShangYeBanGongActivity hub = openHub();
        TabLayout tabs = hub.findViewById(R.id.tb_shang_ye_dc);
        for (int i = 0; i < TABS.length; i++) {
            String file = (String) TABS[i][0];
            boolean sale = "shou".equals(TABS[i][1]);
            // Tabs are tapped by index, so TABS must list them in the TabLayout's order.
            tabs.getTabAt(i).view.performClick();
            settle();
            RecyclerView list = hub.findViewById((Integer) TABS[i][2]);
            // The total is taken after the copies were added, so it counts both pages.
            int all = buildings(file, sale).size();
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            // Only the first page is shown here, so its buildings must be a subset of the expected
            // set, not equal to it.
            assertTrue(buildings(file, sale).containsAll(texts(list, R.id.tv_sydc_shang_ye_loupan)));
            for (String price : texts(list, R.id.tv_sydc_shang_ye_jiage)) {
                // Sale tabs show prices in 万 and rental tabs show 元/月.
                assertTrue(file + ": " + price, price.endsWith(sale ? "万" : "元/月"));
            }

            // Pulling up must bring the list to every listing. The latest request to the tab's
            // endpoint must ask for page 2.
            pullUp(hub.findViewById((Integer) TABS[i][3]));
            waitFor(() -> list.getAdapter().getItemCount() == all);
            assertEquals("2", server.lastReceived("/page/" + file + "/" + TABS[i][1]).query("page"));
            assertEquals(buildings(file, sale), new HashSet<>(texts(list, R.id.tv_sydc_shang_ye_loupan)));
        }
    }

    @Test
    public void aNextPageThatFailsEndsTheLoading() {
        chooseBeijing();
        // The tabs tested are positions 0, 3 and 4: shops for rent, offices for sale and factories
        // for rent.
        int[] failing = {0, 3, 4};
        for (int t : failing) {
            addListings(server, (String) TABS[t][0], "shou".equals(TABS[t][1]), 10);
        }
        ShangYeBanGongActivity hub = openHub();
        // The test waits until the hub's own request has reached the server before stopping it, so
        // only the later page requests find no server.
        waitFor(() -> server.lastReceived("/main/shangye_v2") != null);
        // The network is gone when the user pulls up for the next page.
        server.stop();
        for (int t : failing) {
            showTab(hub, t);
            RecyclerView list = hub.findViewById((Integer) TABS[t][2]);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = hub.findViewById((Integer) TABS[t][3]);
            pullUp(refresh);
            waitFor(() -> {
                // Each check advances the main looper by 100 ms so the refresh layout's timers
                // run. The wait ends only when the layout returns to RefreshState.None, which
                // shows the failed load was ended.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return refresh.getState() == RefreshState.None;
            });
        }
    }

    @Test
    public void anEmptyTabLoadsItsListingsWhenPulledDown() {
        chooseBeijing();
        // No factories for sale in Beijing when the tab first asks.
        JsonArray factories = server.data().file("changfang").getAsJsonArray();
        List<JsonElement> forSale = new ArrayList<>();
        // The loop runs backwards so a removal never shifts an index still to be visited. For
        // example, removing index 5 leaves indexes 0 to 4 where they were.
        for (int i = factories.size() - 1; i >= 0; i--) {
            JsonObject r = factories.get(i).getAsJsonObject();
            if (BEIJING.equals(r.get("city").getAsString()) && "sale".equals(r.get("deal").getAsString())) {
                forSale.add(factories.remove(i));
            }
        }
        ShangYeBanGongActivity hub = openHub();
        TabLayout tabs = hub.findViewById(R.id.tb_shang_ye_dc);
        // Tab 5 is factories for sale, and with none in the data its no-data view must become
        // visible.
        tabs.getTabAt(5).view.performClick();
        settle();
        // The tab's views may not exist until the pager builds it, so the lookup is checked for
        // null first.
        waitFor(() -> hub.findViewById(R.id.ly_mai_changf_no_data) != null
                && hub.findViewById(R.id.ly_mai_changf_no_data).getVisibility() == View.VISIBLE);

        // They come back, and pulling the empty tab down shows them.
        forSale.forEach(factories::add);
        SmartRefreshLayout refresh = hub.findViewById(R.id.sml_mai_changf);
        // The refresh layout must stay shown while the no-data view is up, or a user could not
        // pull the empty tab down.
        assertTrue("the empty tab can be pulled down", refresh.isShown());
        refresh.autoRefresh();
        RecyclerView list = hub.findViewById(R.id.ry_mai_changf);
        // After the refresh, the list must hold exactly the records put back, and the no-data view
        // must be hidden again.
        waitFor(() -> list.getAdapter().getItemCount() == forSale.size());
        assertEquals(View.GONE, hub.findViewById(R.id.ly_mai_changf_no_data).getVisibility());
        assertEquals(buildings("changfang", true), new HashSet<>(texts(list, R.id.tv_sydc_shang_ye_loupan)));
    }

    @Test
    public void aTabShownAgainLoadsThePageAfterItsFirstOne() {
        chooseBeijing();
        // The tabs that show the hub's own first page, and a tab far enough away that theirs is
        // built again on the way back.
        int[][] tabsAndAway = {{0, 5}, {3, 0}, {4, 0}};
        for (int[] t : tabsAndAway) {
            // Ten copies per tested tab give it a second page.
            addListings(server, (String) TABS[t[0]][0], "shou".equals(TABS[t[0]][1]), 10);
        }
        ShangYeBanGongActivity hub = openHub();
        for (int[] t : tabsAndAway) {
            Object[] tab = TABS[t[0]];
            String path = "/page/" + tab[0] + "/" + tab[1];
            int all = buildings((String) tab[0], "shou".equals(tab[1])).size();
            showTab(hub, t[0]);
            RecyclerView list = hub.findViewById((Integer) tab[2]);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            pullUp(hub.findViewById((Integer) tab[3]));
            waitFor(() -> list.getAdapter().getItemCount() == all);

            // Moving away and back rebuilds the tab, and the rebuilt list shows only the first 10
            // rows again.
            showTab(hub, t[1]);
            showTab(hub, t[0]);
            RecyclerView again = hub.findViewById((Integer) tab[2]);
            waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 10);
            // The last request is kept so the wait below can tell a new request from it by
            // identity.
            Request before = server.lastReceived(path);
            pullUp(hub.findViewById((Integer) tab[3]));
            waitFor(() -> server.lastReceived(path) != before);
            // The rebuilt tab must ask for page 2 again, not continue from the page its earlier
            // instance reached.
            assertEquals(tab[0] + "/" + tab[1], "2", server.lastReceived(path).query("page"));
            waitFor(() -> again.getAdapter().getItemCount() == all);
        }
    }

    @Test
    public void aHotAreaOpensItsTopicAndTheSearchBoxOpensTheSearch() {
        chooseBeijing();
        ShangYeBanGongActivity hub = openHub();
        RecyclerView hotAreas = hub.findViewById(R.id.rl_shangye_remen_sq);
        waitFor(() -> hotAreas.getAdapter().getItemCount() > 0);

        // Tapping a hot area starts the topic screen with that area's id under zhutiId.
        tap(hotAreas, "中关村");
        Intent topic = started();
        assertEquals(ZhuTiXiangQingActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("11010801", topic.getStringExtra("zhutiId"));

        // Tapping the search box starts the business search screen rather than accepting text on
        // the hub.
        hub.findViewById(R.id.et_home_to_shangye_search).performClick();
        assertEquals(BusinessSearchingActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Taps a tab and lets the pager scroll to it, frame by frame as the screen draws it. */
    private static void showTab(ShangYeBanGongActivity hub, int i) {
        ((TabLayout) hub.findViewById(R.id.tb_shang_ye_dc)).getTabAt(i).view.performClick();
        // The bitmap matches the decor view's size so every view is drawn.
        View decor = hub.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty frames of 16 ms advance about a second of looper time. The view is drawn each
        // frame so that work driven by drawing, such as the pager's scroll, keeps running.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    /** The buildings of the Beijing listings of a kind and deal in the server's data. */
    private Set<String> buildings(String file, boolean sale) {
        Set<String> out = new HashSet<>();
        for (JsonObject r : server.data().inCity(file, BEIJING)) {
            // Comparing the boolean with the deal test keeps records whose deal is "sale" when
            // sale is true, and records with any other deal when it is false.
            if (sale == "sale".equals(r.get("deal").getAsString())) {
                out.add(r.get("building").getAsString());
            }
        }
        return out;
    }
}
