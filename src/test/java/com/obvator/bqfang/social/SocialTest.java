package com.obvator.bqfang.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Base of the social tests: logins (the app's and the IM's), the video tab and the player. */
public abstract class SocialTest extends AppTest {

    /**
     * Logs the server user in as the login screen does, then into the IM as the home page does
     * with the account the server gives (the IM account is also the token), and keeps it.
     */
    protected void loginWithIm(String userId) {
        loginAs(userId);
        String account = server.user(userId).im();
        NimUIKit.login(new LoginInfo(account, account), null);
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(account);
    }

    /** The main screen openVideoTab started, to pause and resume it. */
    ActivityController<MainActivity> mainScreen;

    /** The video tab of the main screen (its second tab while the home info says kandian). */
    MainActivity openVideoTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        View tab = main.findViewById(R.id.navigation_item2);
        waitFor(() -> tab.getVisibility() == View.VISIBLE);
        tab.performClick();
        waitFor(() -> main.findViewById(R.id.ry_video_list) != null
                && ((RecyclerView) main.findViewById(R.id.ry_video_list)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Opens the player from the tab's category on the video with that title. */
    PlayKanDianVideoActivity play(String category, String title) {
        MainActivity main = openVideoTab();
        RecyclerView videos = main.findViewById(R.id.ry_video_list);
        ScreenTree.tap(main.findViewById(R.id.ry_video_label), category);
        waitFor(() -> ScreenTree.texts(videos, R.id.tv_kan_dian_title).contains(title)
                && ScreenTree.texts(videos, R.id.tv_kan_dian_title).size() == videos.getAdapter().getItemCount()
                && category.equals(server.lastReceived("main/kandian").query("type")));
        ScreenTree.tap(videos, title);
        Intent open = shadowOf(main).getNextStartedActivity();
        PlayKanDianVideoActivity player = Robolectric.buildActivity(PlayKanDianVideoActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return player;
    }

    /** The player's page of the video with that title. */
    static View page(PlayKanDianVideoActivity player, String title) {
        RecyclerView pages = (RecyclerView) ((ViewGroup) player.findViewById(R.id.super_short_video_view_play_fragment)).getChildAt(0);
        ScreenTree.layout(ScreenTree.root(player));
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_shipin_biaoti)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page of " + title);
    }

    /** The dialog on screen if it holds the view, else null. */
    static Dialog shownDialog(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null ? dialog : null;
    }
}
