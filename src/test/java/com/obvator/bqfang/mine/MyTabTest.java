/*
 * Checks the "my" tab for a logged-in user and for a guest, then the nickname change and the
 * logout. Both of those flows start from the tab and reach the profile or settings screen through
 * next(). openTab() returns the controller so a test can pause and resume the main screen, which
 * makes the tab read its state again after a change made on another screen. Every step waits with
 * waitFor, because the tab and the screens load their data from the server asynchronously.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.SettingActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.UpdatePersonalInformationActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "my" tab as a logged-in user and a guest see it, the nickname change and the logout. */
public class MyTabTest extends MineScreens {

    @Test
    public void loggedInTabShowsServerProfile() {
        loginAs("100001");
        MainActivity main = openTab().get();

        // The server's nickname replacing the login label shows the /my/info answer has been
        // applied.
        waitFor(() -> "张先生".equals(text(main, R.id.tv_username_or_login)));
        // The follow kinds stand side by side: at least four fit in the list's width.
        RecyclerView follows = main.findViewById(R.id.ry_my_guanzhu);
        // More than three child views means at least four follow kinds were laid out side by side.
        assertTrue(follows.getChildCount() >= 4);
        // The follow grid counts what the user follows, and the own home is valued from its estate.
        assertTrue(texts(main).contains("二手房(2)"));
        // 东直门花园 on the tab is the user's own home, which the tab values from its estate.
        assertTrue(texts(main).contains("东直门花园"));
        // The info request carries the logged-in user's id.
        assertEquals("100001", server.lastReceived("/my/info").query("userid"));
    }

    @Test
    public void guestTapGoesToLogin() {
        MainActivity main = openTab().get();
        // Waiting for the info request means the guest label below is the final one, not a
        // placeholder.
        waitFor(() -> server.lastReceived("/my/info") != null);

        assertEquals("登录/注册", text(main, R.id.tv_username_or_login));
        tap(main, "登录/注册");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The tab's login intent carries backFlag 4.
        assertEquals(4, login.getIntExtra("backFlag", 0));
        // A service behind login goes there too.
        tap(main, "合同查询");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameChangeShowsNewName() {
        loginAs("100001");
        ActivityController<MainActivity> tab = openTab();
        MainActivity main = tab.get();
        waitFor(() -> "张先生".equals(text(main, R.id.tv_username_or_login)));
        tap(main, "张先生");
        // Tapping the nickname opens the profile screen.
        UpdatePersonalInformationActivity profile = next(main, UpdatePersonalInformationActivity.class);
        waitFor(() -> "138****8000".equals(text(profile, R.id.tv_personal_phone)));

        profile.findViewById(R.id.ly_personal_nicheng).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        firstOf(dialog.getWindow().getDecorView(), EditText.class).setText("老张");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new nickname shows on the profile screen and is stored on the server.
        assertEquals("老张", text(profile, R.id.tv_personal_nicheng));
        assertEquals("老张", server.user("100001").nickname());
        // Pausing and resuming stands for coming back to the tab, which must then show the new
        // name.
        tab.pause().resume();
        waitFor(() -> "老张".equals(text(main, R.id.tv_username_or_login)));
    }

    @Test
    public void logOutReturnsToGuestState() {
        loginAs("100001");
        // Setting the server state to 1 first makes the logout's change to 0 visible.
        server.user("100001").setState(1);
        ActivityController<MainActivity> tab = openTab();
        MainActivity main = tab.get();
        waitFor(() -> "张先生".equals(text(main, R.id.tv_username_or_login)));
        // The settings icon opens the settings screen.
        main.findViewById(R.id.iv_seetting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);

        setting.findViewById(R.id.tv_setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_warning_sure_window).performClick();
        waitFor(setting::isFinishing);

        // Logout sets the server state to 0 and keeps the saved user id, but with login state 0.
        assertEquals(0, server.user("100001").state());
        LoginStateBean model = (LoginStateBean) SharedPreferencesUtil.getObject(app(), "user_model");
        assertEquals("100001", model.getUserId());
        assertEquals(0, model.getLoginState());
        // After the screen resumes, the tab shows the guest label and prompt again.
        tab.pause().resume();
        assertEquals("登录/注册", text(main, R.id.tv_username_or_login));
        assertEquals("登录后体验更多服务", text(main, R.id.tv_my_user_info));
    }
}
