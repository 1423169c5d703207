/*
 * Exercises the video tab's listing and paging and the player's like, comment and house-card
 * actions against the test server. Tab tests open MainActivity's video tab and drive its category
 * label list and SmartRefreshLayout, checking the type and page query values of the main/kandian
 * requests for a first page and the page/kandian requests for further pages. Player tests log in
 * with IM, open one video by category and title, act on views of that video's page, and read the
 * results from toasts, dialogs, started intents and the server's records. The private helper
 * loadMore pulls one more page and waits for its request; pressActionKey imitates a soft
 * keyboard's action key.
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.server.Request;

/** The video tab and the player: categories, likes, comments and the house card of a video. */
public class VideoTest extends SocialTest {

    @Test
    public void tabListsTheVideosOfACategory() {
        loginAs("100001");
        MainActivity main = openVideoTab();
        RecyclerView videos = main.findViewById(R.id.ry_video_list);
        assertEquals(7, videos.getAdapter().getItemCount());
        ScreenTree.tap(main.findViewById(R.id.ry_video_label), "租房");
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("带你看公主坟西苑 2居室合租", "带你看金融街丽苑 2居室整租"),
                ScreenTree.texts(videos, R.id.tv_kan_dian_title));
        assertEquals("租房", server.lastReceived("main/kandian").query("type"));
    }

    @Test
    public void aCategoryAndTheReloadPageFromTheirFirstPage() {
        loginAs("100001");
        MainActivity main = openVideoTab();
        SmartRefreshLayout refresh = main.findViewById(R.id.sm_video_list);
        // A page is loaded under the default category first, so the checks below show that a
        // category tap starts paging over.
        loadMore(refresh);
        ScreenTree.tap(main.findViewById(R.id.ry_video_label), "二手房");
        waitFor(() -> "二手房".equals(server.lastReceived("main/kandian").query("type")));
        // The next page after switching to 二手房 is page 2, which means the category restarted at
        // page 1.
        loadMore(refresh);
        assertEquals("二手房", server.lastReceived("page/kandian").query("type"));
        assertEquals("2", server.lastReceived("page/kandian").query("page"));

        // Back from the player: the tab reloads 推荐.
        mainScreen.pause().resume();
        // The reload sends an empty type, while the page request after it carries no type at all,
        // so one check compares with "" and the other with null.
        waitFor(() -> "".equals(server.lastReceived("main/kandian").query("type")));
        loadMore(refresh);
        assertNull(server.lastReceived("page/kandian").query("type"));
        assertEquals("2", server.lastReceived("page/kandian").query("page"));
    }

    /** Pulls the list up for its next page and lets the answer arrive. */
    private void loadMore(SmartRefreshLayout refresh) {
        // Kept to compare by identity: the new request is another object even when its query
        // equals the last one.
        Request last = server.lastReceived("page/kandian");
        // The clock advances before the pull and after the answer, so the layout's timed work runs
        // in test time before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // The request is the sign that the pull went through; the second clock advance lets the
        // answer reach the list.
        waitFor(() -> server.lastReceived("page/kandian") != last);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aCommentIsSentWithTheKeyboardsActionKey() {
        loginWithIm("100001");
        String title = "实拍金宝街小区 1室1厅，满五唯一";
        PlayKanDianVideoActivity player = play("二手房", title);
        EditText box = page(player, title).findViewById(R.id.et_ping_lun);
        box.setText("采光很好");
        pressActionKey(box);
        waitFor(() -> server.records("vd.pinglun").size() == 1);
    }

    /**
     * Presses the soft keyboard's action key as a keyboard does: a box that asks for no action
     * (a multi-line one) gets a line break, any other box its action.
     */
    private static void pressActionKey(EditText box) {
        // onCreateInputConnection fills info.imeOptions with what the box declares, as a real
        // keyboard would read it.
        EditorInfo info = new EditorInfo();
        InputConnection input = box.onCreateInputConnection(info);
        // The flag bit decides the path. Otherwise the mask keeps only the action id: for
        // imeOptions IME_ACTION_SEND | IME_FLAG_NO_FULLSCREEN, performEditorAction receives
        // IME_ACTION_SEND.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            input.commitText("\n", 1);
        } else {
            input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }

    @Test
    public void playerLikesCommentsAndOpensTheHouseCard() {
        loginWithIm("100001");
        String title = "实拍金宝街小区 1室1厅，满五唯一";
        PlayKanDianVideoActivity player = play("二手房", title);
        View page = page(player, title);
        // The page's label joins the category and the estate name with " | ".
        assertEquals("二手房 | 金宝街小区", ((TextView) page.findViewById(R.id.tv_loupan_name)).getText().toString());

        // Like.
        page.findViewById(R.id.iv_dian_zan_icon).performClick();
        // The like answers with a toast; after it the server lists video 8001 among the user's
        // likes and the shown count reads 41.
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("100001").ids("vd.dianzan").contains("8001"));
        assertEquals("41", ((TextView) page.findViewById(R.id.tv_dian_zan)).getText().toString());

        // The comments, then a new one.
        page.findViewById(R.id.tv_pin_lun).performClick();
        // The comment dialog is found through a view it contains and polled because it opens
        // asynchronously.
        waitFor(() -> shownDialog(R.id.tv_all_ping_lun_size) != null);
        Dialog comments = shownDialog(R.id.tv_all_ping_lun_size);
        List<String> shown = ScreenTree.texts(comments.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部评论(1)", "张先生", "拍得很清楚，想约看")));
        // The dialog's entry is tapped before typing, and the comment is then sent with tv_send.
        comments.findViewById(R.id.tv_ping_lun_list).performClick();
        ((EditText) comments.findViewById(R.id.et_ping_lun_list)).setText("户型方正，采光好");
        comments.findViewById(R.id.tv_send).performClick();
        waitFor(() -> server.records("vd.pinglun").size() == 1);
        // Reopening the dialog reloads its list, so the test waits until the header counts 2
        // comments.
        page.findViewById(R.id.tv_pin_lun).performClick();
        waitFor(() -> shownDialog(R.id.tv_all_ping_lun_size) != null
                && ScreenTree.texts(shownDialog(R.id.tv_all_ping_lun_size).getWindow().getDecorView()).contains("全部评论(2)"));
        List<String> again = ScreenTree.texts(shownDialog(R.id.tv_all_ping_lun_size).getWindow().getDecorView());
        // The new comment is listed above the older one.
        assertTrue(again.toString(), again.indexOf("户型方正，采光好") < again.indexOf("拍得很清楚，想约看"));
        // Dismissed so it no longer shows when the house card opens.
        shownDialog(R.id.tv_all_ping_lun_size).dismiss();

        // The house card, and from it the home's details.
        page.findViewById(R.id.tv_loupan_name).performClick();
        waitFor(() -> shownDialog(R.id.rl_house_info) != null);
        Dialog card = shownDialog(R.id.rl_house_info);
        List<String> cardTexts = ScreenTree.texts(card.getWindow().getDecorView());
        // The card shows the price and a line of layout, area, orientation and estate.
        assertTrue(cardTexts.toString(), cardTexts.containsAll(Arrays.asList("548万", "1室1厅 | 47㎡ | 南北 | 金宝街小区")));
        card.findViewById(R.id.rl_house_info).performClick();
        Intent details = shadowOf(player).getNextStartedActivity();
        assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the card opens the listing's details with its id 20001 in the extra
        // ershoufangid.
        assertEquals("20001", details.getStringExtra("ershoufangid"));
    }
}
