/*
 * Exercises the profile, settings and own-agent screens against the server and then checks three
 * things: the UI, the server's user record and the saved preferences. openProfile() logs in user
 * 100001 and waits until the masked phone shows, which means the profile fetch has finished.
 * askCodeFor() drives the phone dialog as far as the code request. Because the screens make their
 * requests asynchronously, each step waits with waitFor on a toast, a text or a server record
 * rather than asserting at once.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.RecommendedAgentActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.SettingActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.ShowPhotoActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.UpdatePersonalInformationActivity;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules of the account screens: the phone proved by a code, the avatar, closing, the own agent. */
public class AccountRulesTest extends MineScreens {

    /** The profile screen as the tab opens it for user 100001. */
    private UpdatePersonalInformationActivity openProfile() {
        loginAs("100001");
        // The nickname is passed as an extra, just as the tab passes it when it opens this screen.
        Intent intent = new Intent(app(), UpdatePersonalInformationActivity.class).putExtra("nicheng", "张先生");
        UpdatePersonalInformationActivity profile =
                Robolectric.buildActivity(UpdatePersonalInformationActivity.class, intent).setup().get();
        // The phone 13800138000 shows with its middle four digits masked, 138****8000; until it
        // does, the profile answer has not arrived.
        waitFor(() -> "138****8000".equals(text(profile, R.id.tv_personal_phone)));
        return profile;
    }

    /** Opens the phone dialog, types the new phone and asks for a code. */
    private static AlertDialog askCodeFor(UpdatePersonalInformationActivity profile, String phone) {
        // The row opens an AlertDialog; its first EditText takes the phone, and the 获取验证码 text is
        // tapped to ask for the code.
        profile.findViewById(R.id.ly_personal_phone).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        firstOf(dialog.getWindow().getDecorView(), EditText.class).setText(phone);
        tap(dialog.getWindow().getDecorView(), "获取验证码");
        return dialog;
    }

    @Test
    public void newPhoneIsProvedWithCode() {
        UpdatePersonalInformationActivity profile = openProfile();
        AlertDialog dialog = askCodeFor(profile, "13600136000");
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code request for the new number reached the server with type 4.
        assertEquals(4, server.sms().lastType("13600136000"));

        // The dialog's second field is the code.
        allOf(dialog.getWindow().getDecorView(), EditText.class).get(1).setText(server.lastCode("13600136000"));
        // The positive button sends the phone together with the code the server issued for it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A successful change shows up in three places: the masked label (13600136000 becomes
        // 136****6000), the server's user record and the phoneNumber preference.
        assertEquals("136****6000", text(profile, R.id.tv_personal_phone));
        assertEquals("13600136000", server.user("100001").phone());
        assertEquals("13600136000", SharedPreferencesUtil.getParam(app(), "phoneNumber", ""));
    }

    @Test
    public void phoneOfAnotherAccountIsRefused() {
        UpdatePersonalInformationActivity profile = openProfile();
        // 13700137000 already belongs to another account, so the code request is answered with
        // 该手机号已注册.
        askCodeFor(profile, "13700137000");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // No code is issued for a refused number, and the user's phone stays as it was.
        assertNull(server.lastCode("13700137000"));
        assertEquals("13800138000", server.user("100001").phone());
    }

    @Test
    public void avatarIsUploadedAndShownLarge() {
        UpdatePersonalInformationActivity profile = openProfile();
        profile.findViewById(R.id.ly_personal_touxiang).performClick();
        // The album option starts the picture selector for a result; pick() answers it with a
        // 16×12 PNG.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择照片");
        pick(profile, pngFile("me.png"));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = server.user("100001").avatar();
        assertTrue(avatar, avatar.startsWith("upload/"));

        // The tab shows the new avatar; a tap on it opens it full screen.
        MainActivity main = openTab().get();
        // The nickname appearing shows that the tab has loaded the profile, avatar included.
        waitFor(() -> "张先生".equals(text(main, R.id.tv_username_or_login)));
        main.findViewById(R.id.civ_my_touxiang).performClick();
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), photo.getComponent().getClassName());
        ImagesBean images = (ImagesBean) photo.getSerializableExtra("imgs");
        assertEquals(server.baseUrl() + avatar, images.getImages().get(0).getUrl());
        ShowPhotoActivity shown = Robolectric.buildActivity(ShowPhotoActivity.class, photo).setup().get();
        // One avatar gives the photo viewer's pager exactly one page.
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.vp_show_photo)).getAdapter().getCount());
    }

    @Test
    public void closingTheAccountShowsTheNoticeAndDropsTheId() {
        loginAs("100001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app(), SettingActivity.class).putExtra("nicheng", "张先生")).setup().get();
        setting.findViewById(R.id.ly_setting_close_account).performClick();
        // The wait holds until the shown dialog has its warning text view, because the notice is
        // built only after its text is fetched.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_content) != null);

        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice must show the server's deleteinfo text word for word.
        String text = server.data().app().get("deleteinfo").getAsString();
        assertEquals(text, ((TextView) notice.findViewById(R.id.tv_warning_content)).getText().toString());
        notice.findViewById(R.id.tv_warning_sure_window).performClick();
        waitFor(setting::isFinishing);

        // Closing marks the server record closed and frees its phone, so no user is found by
        // 13800138000 any more.
        assertTrue(server.user("100001").closed());
        assertNull(server.userByPhone("13800138000"));
        LoginStateBean model = (LoginStateBean) SharedPreferencesUtil.getObject(app(), "user_model");
        // Unlike logout in MyTabTest, closing also clears the saved user id, not just the login
        // state.
        assertNull(model.getUserId());
        assertEquals(0, model.getLoginState());
    }

    @Test
    public void ownAgentIsChosenFromTheSearch() {
        // User 100003 is used here and saves agent 6002 below.
        loginAs("100003");
        ActivityController<RecommendedAgentActivity> controller = Robolectric.buildActivity(RecommendedAgentActivity.class,
                new Intent(app(), RecommendedAgentActivity.class).putExtra("isRecommended", true)).setup();
        RecommendedAgentActivity agents = controller.get();
        // The agent list shows entries as store.name, here 东城王府井店.王伟.
        waitFor(() -> texts(agents).contains("东城王府井店.王伟"));

        ((EditText) agents.findViewById(R.id.cet_recommended_agent_search)).setText("李洋");
        // Advancing the main looper 300 ms lets a search that was posted with a delay after typing
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> !texts(agents).contains("东城王府井店.王伟"));
        // The typed name reaches the search request as its guanjianci parameter.
        assertEquals("李洋", server.lastReceived("/search/yuangong").query("guanjianci"));
        tap(agents, "朝阳国贸店.李洋");
        agents.findViewById(R.id.tv_recommended_agent_save).performClick();
        // Saving sets the user's empid on the server to the chosen agent, 6002.
        waitFor(() -> "6002".equals(server.user("100003").empid()));

        waitFor(agents::isFinishing);
        // After saving, the screen finishes and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(agents).getNextStartedActivity().getComponent().getClassName());
    }
}
