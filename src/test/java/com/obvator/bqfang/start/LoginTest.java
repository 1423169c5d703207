/*
 * Drives the login screen the way a guest reaches it and checks where each login lands. The static
 * helpers, shared with LoginRulesTest, open the screen through a first launch and the messages
 * tab, type into fields, click views once they show with a size, ask for an SMS code through the
 * notice dialog, wait for the next started screen and assert a logged-in state. assertLoggedIn
 * checks three places together: the saved LoginStateBean, the IM client's status and account, and
 * the server's user.
 */
package com.obvator.bqfang.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.ImClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.FindPassWordActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.RecommendedAgentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.User;

/**
 * Logging in from the login screen as the app opens it: with an SMS code, with phone and
 * password, and after finding the password.
 */
public class LoginTest extends AppTest {

    /**
     * The login screen as a guest reaches it: first start, then the messages tab, which asks a
     * guest to log in.
     */
    static LoginActivity openLogin() {
        // Tapping navigation_item4 as a guest must start LoginActivity, which is then built from
        // that same intent.
        MainActivity main = FirstStartTest.launch();
        main.findViewById(R.id.navigation_item4).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, without a keyboard; the field's own filters still apply, as the
     * six-digit code check shows.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // Fails with the message "no size to tap" when the view never shows with a size, instead
        // of clicking a view that is not shown.
        View view = screen.findViewById(id);
        assertTrue("no size to tap", waitUntil(() -> view.isShown() && hasSize(view)));
        view.performClick();
    }

    /** Switches to code login, types the phone and asks for a code through the notice dialog. */
    static void askForCode(LoginActivity login, String phone) {
        // Switches to quick login, then the code button opens a notice dialog.
        click(login, R.id.tv_phone_quick_login);
        type(login, R.id.et_phone_number, phone);
        click(login, R.id.tv_get_verification_code);
        // The latest dialog is that notice; confirming it sends the request, and the success toast
        // shows the code was sent.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_warning_sure_window).performClick();
        waitFor(() -> "发送验证码成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits until the screen has started its next screen after logging in and returns it. */
    static Intent nextScreen(Activity screen) {
        // The array carries the intent out of the lambda, since getNextStartedActivity removes it
        // from the queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertLoggedIn(User user) {
        LoginStateBean model = FirstStartTest.userModel();
        // A login state of 1 with the user's id, and the IM client logged in as the user's im
        // account.
        assertEquals(1, model.getLoginState());
        assertEquals(user.id(), model.getUserId());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(user.im(), ImClient.get().getAccount());
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity login = openLogin();
        String guestId = FirstStartTest.userModel().getUserId();

        // A phone the server does not know yet.
        askForCode(login, "13600136000");
        type(login, R.id.et_set_verification_code, server.lastCode("13600136000"));
        click(login, R.id.bt_login_submit);

        // A new phone: the guest becomes its account, which has no agent of its own yet.
        Intent next = nextScreen(login);
        assertEquals(RecommendedAgentActivity.class.getName(), next.getComponent().getClassName());
        User user = server.userByPhone("13600136000");
        assertEquals(guestId, user.id());
        assertEquals(1, user.state());
        assertLoggedIn(user);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = openLogin();

        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.et_set_pass_word, "123456");
        // The phone field groups the digits; the filled form lights the button up.
        assertEquals("138 0013 8000", ((TextView) login.findViewById(R.id.et_phone_number)).getText().toString());
        // With phone and password filled, the button's background is the orange theme shape.
        assertEquals(R.drawable.shape_button_orange_hight_theme,
                shadowOf(login.findViewById(R.id.bt_login_submit).getBackground()).getCreatedFromResId());
        click(login, R.id.bt_login_submit);

        Intent next = nextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started with loginToMain set to true.
        assertTrue(next.getBooleanExtra("loginToMain", false));
        assertLoggedIn(server.userByPhone("13800138000"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPassWordActivity.class.getName(), intent.getComponent().getClassName());
        FindPassWordActivity find = Robolectric.buildActivity(FindPassWordActivity.class, intent).setup().get();

        type(find, R.id.et_find_password_phone, "13800138000");
        click(find, R.id.tv_find_password_get_code);
        waitFor(() -> server.lastCode("13800138000") != null);
        type(find, R.id.et_find_password_code, server.lastCode("13800138000"));
        type(find, R.id.et_find_password_new, "abc12345");
        type(find, R.id.et_find_password_confirm, "abc12345");
        click(find, R.id.bt_find_password_submit);
        // The screen finishes after the change, and the toast asks to log in again.
        waitFor(find::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // The login screen built before stays open, so the new password is typed into that same
        // instance.
        type(login, R.id.et_phone_number, "13800138000");
        type(login, R.id.et_set_pass_word, "abc12345");
        click(login, R.id.bt_login_submit);

        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertLoggedIn(server.userByPhone("13800138000"));
    }
}
