/*
 * Checks what the login and find-password screens refuse, reusing LoginTest's static helpers to
 * open screens, type and click. The login refusals end with submitRefused, which waits for the
 * server's message as a toast, and assertStillGuest, which checks that the first start's guest is
 * still the saved user, not logged in to the IM client, with no next screen started. The
 * find-password refusals check that no code or password change reached the server.
 */
package com.obvator.bqfang.start;

import static com.obvator.bqfang.start.LoginTest.askForCode;
import static com.obvator.bqfang.start.LoginTest.click;
import static com.obvator.bqfang.start.LoginTest.nextScreen;
import static com.obvator.bqfang.start.LoginTest.openLogin;
import static com.obvator.bqfang.start.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.login.FindPassWordActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the login and find-password screens refuse: the server's message is shown and nothing is
 * saved.
 */
public class LoginRulesTest extends AppTest {

    /** Submits the login form and waits for the server's refusal to be shown. */
    private static void submitRefused(LoginActivity login, String message) {
        click(login, R.id.bt_login_submit);
        // String.valueOf turns a missing toast into "null", so the comparison works before any
        // toast has shown.
        waitFor(() -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The guest of the first start is still the saved user, not logged in anywhere. */
    private static void assertStillGuest(LoginActivity login, String guestId) {
        LoginStateBean model = FirstStartTest.userModel();
        assertEquals(0, model.getLoginState());
        assertEquals(guestId, model.getUserId());
        // The IM client must not be in LOGINED status, and no next screen may be queued.
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = openLogin();
        String guestId = FirstStartTest.userModel().getUserId();

        askForCode(login, "13800138000");
        // Picks a code that cannot be the real one: if the server sent 999999, 999998 is typed,
        // otherwise 999999.
        String wrong = "999999".equals(server.lastCode("13800138000")) ? "999998" : "999999";
        // The field takes the codes' six digits and no more.
        type(login, R.id.et_set_verification_code, wrong + "0000");
        // Typing 9999990000 leaves only 999999 in the field.
        assertEquals(wrong, ((EditText) login.findViewById(R.id.et_set_verification_code)).getText().toString());
        submitRefused(login, "验证码错误");

        assertStillGuest(login, guestId);
        // The phone's account on the server stays at state 0.
        assertEquals(0, server.userByPhone("13800138000").state());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        String guestId = FirstStartTest.userModel().getUserId();

        type(login, R.id.et_phone_number, "13800138000");
        // 1234567 is not this phone's password, which tooShortNewPasswordIsRefused shows to be
        // 123456.
        type(login, R.id.et_set_pass_word, "1234567");
        submitRefused(login, "手机号或密码错误");

        assertStillGuest(login, guestId);
    }

    @Test
    public void usedCodeIsRefused() {
        LoginActivity login = openLogin();
        askForCode(login, "13800138000");
        // The code is used once to log in; nextScreen waits until that login has finished.
        String code = server.lastCode("13800138000");
        type(login, R.id.et_set_verification_code, code);
        click(login, R.id.bt_login_submit);
        nextScreen(login);

        // Logged out again (as the kick-out does), the same code can't log in a second time.
        LoginActivity.start(login, false);
        // The login screen is built from the intent LoginActivity.start queued, and the
        // quick-login form is filled again with the same code.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(again, R.id.tv_phone_quick_login);
        type(again, R.id.et_phone_number, "13800138000");
        type(again, R.id.et_set_verification_code, code);
        // The agreement box is ticked here before submitting the reused code.
        click(again, R.id.cb_login_agreed_agreement);
        submitRefused(again, "验证码已失效，请重新获取");
    }

    @Test
    public void unregisteredPhoneGetsNoResetCode() {
        FindPassWordActivity find = openFindPassword();

        type(find, R.id.et_find_password_phone, "13600136000");
        click(find, R.id.tv_find_password_get_code);
        // The server answers a phone it has no account for with this toast.
        waitFor(() -> "该手机号未注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // No code was created for that phone.
        assertNull(server.lastCode("13600136000"));
    }

    @Test
    public void tooShortNewPasswordIsRefused() {
        FindPassWordActivity find = openFindPassword();
        type(find, R.id.et_find_password_phone, "13800138000");
        click(find, R.id.tv_find_password_get_code);
        waitFor(() -> server.lastCode("13800138000") != null);

        type(find, R.id.et_find_password_code, server.lastCode("13800138000"));
        // abc12 has five characters, one short of six.
        type(find, R.id.et_find_password_new, "abc12");
        type(find, R.id.et_find_password_confirm, "abc12");
        click(find, R.id.bt_find_password_submit);

        // The refusal is shown at once, without waiting: no /user/forget request reaches the
        // server and the password stays 123456.
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastReceived("/user/forget"));
        assertEquals("123456", server.userByPhone("13800138000").password());
    }

    private static FindPassWordActivity openFindPassword() {
        // Reaches the find-password screen through the login screen's link and builds it from the
        // started intent.
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_password);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(FindPassWordActivity.class, intent).setup().get();
    }
}
