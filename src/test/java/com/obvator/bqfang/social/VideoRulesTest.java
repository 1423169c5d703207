/*
 * Checks rules of the video tab and the short-video player against the test server. Each test logs
 * a user in, opens either MainActivity's video tab or the player on the video titled TITLE, acts
 * on one view, and then checks the next started activity, a view's visibility, the refresh state,
 * or the requests and records the server holds. Answers arrive asynchronously, so the tests poll
 * with waitFor or advance the main looper's clock. The like test logs in with loginAs and expects
 * the login screen, while the watch-time and consult tests use loginWithIm.
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** The rules under the video tab and the player: login, empty categories, watch time, consulting. */
public class VideoRulesTest extends SocialTest {

    /**
     * Passed to both play and page to pick the same video, so it must match the video's title text
     * exactly.
     */
    private static final String TITLE = "实拍金宝街小区 1室1厅，满五唯一";

    @Test
    public void likeWithoutImAccountOpensLogin() {
        loginAs("100001");
        PlayKanDianVideoActivity player = play("二手房", TITLE);
        page(player, TITLE).findViewById(R.id.iv_dian_zan_icon).performClick();
        // The like tap starts the login screen instead of liking.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Idling the main looper lets queued work run, so the null check below shows that no
        // vd/dianzan request was ever sent, not merely that it had not arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastReceived("vd/dianzan"));
    }

    @Test
    public void categoryWithoutVideosShowsNoData() {
        loginAs("100001");
        // Adds a category that no video carries, so the list request for it returns nothing.
        server.data().app().getAsJsonArray("video_categories").add("别墅");
        MainActivity main = openVideoTab();
        ScreenTree.tap(main.findViewById(R.id.ry_video_label), "别墅");
        View noData = main.findViewById(R.id.ly_no_data);
        // The category request answers asynchronously, so the test polls until the empty-data view
        // shows.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.sm_video_list).getVisibility());
        assertEquals("别墅", server.lastReceived("main/kandian").query("type"));
    }

    @Test
    public void aReloadThatFindsNoVideosEndsTheRefresh() {
        loginAs("100001");
        MainActivity main = openVideoTab();
        SmartRefreshLayout refresh = main.findViewById(R.id.sm_video_list);
        // Changes every video's city, so the reload that follows finds no video for this user.
        for (JsonObject video : server.data().list("videos")) {
            video.addProperty("city", "none");
        }
        // Advancing the clock before autoRefresh and again after the request lets the layout's
        // timed steps finish; RefreshState.None then shows the refresh ended and did not stay
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        waitFor(() -> server.lastReceived("page/kandian") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void leavingThePlayerRecordsTheWatchTime() {
        loginWithIm("100001");
        PlayKanDianVideoActivity player = play("二手房", TITLE);
        // Five seconds of clock pass in the player, so the recorded watch time in haomiao must be
        // at least 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.findViewById(R.id.ib_back_play).performClick();
        // Leaving through the back button posts the record; exactly one record is expected.
        waitFor(() -> server.records("vd.shichang").size() == 1);
        JsonObject watched = server.records("vd.shichang").get(0);
        assertEquals("8001", watched.get("video").getAsString());
        assertEquals("100001", watched.get("user").getAsString());
        assertTrue(watched.toString(), watched.get("haomiao").getAsInt() >= 5000);
        assertTrue(player.isFinishing());
    }

    @Test
    public void consultSendsTheHouseCardToTheAgent() {
        loginWithIm("100001");
        PlayKanDianVideoActivity player = play("二手房", TITLE);
        page(player, TITLE).findViewById(R.id.tv_zixun).performClick();
        // The chat screen is started asynchronously, so the test waits for the intent and then
        // builds P2PMessageActivity from it.
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        assertEquals("a6001", chat.getAccount());
        // The house card arrives as the chat's one message, and its texts include the listing line
        // and the price 548万.
        waitFor(() -> chat.getMessages().size() == 1);
        List<String> shown = ScreenTree.texts(ScreenTree.root(chat));
        assertTrue(shown.toString(), shown.contains("金宝街小区 1室1厅 南北 满五唯一"));
        assertTrue(shown.toString(), shown.contains("548万"));
    }
}
