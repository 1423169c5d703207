/*
 * Checks what a launch does on a fresh install: a guest user, the home info and its tabs, the
 * version check, a logout for a closed account, and the push id. launch() starts MainActivity from
 * the package's launcher intent and waits for ly_main_layout to show; userModel() reads the
 * LoginStateBean saved under user_model in shared preferences. Each test may first change the
 * server data or log a user in, then launches, and compares the saved model and MainActivity's
 * views and dialogs with what the server received and stores. LoginTest and LoginRulesTest reuse
 * both helpers.
 */
package com.obvator.bqfang.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.fragment.tab.HomePageFragment;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;
import standin.server.Request;
import standin.server.User;

/**
 * The app's first start from the launcher: a guest user, the home info with its tabs, the version
 * check and the push id.
 */
public class FirstStartTest extends AppTest {

    /** Starts the launcher activity and waits until the home info has been shown. */
    static MainActivity launch() {
        // The launcher intent makes the start match Android's own, so the manifest decides which
        // activity opens.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // ly_main_layout turning VISIBLE is the sign that the home info has been shown.
        waitFor(() -> main.findViewById(R.id.ly_main_layout).getVisibility() == View.VISIBLE);
        return main;
    }

    static LoginStateBean userModel() {
        // Reads the model the app saves under the key user_model and casts it to LoginStateBean.
        return (LoginStateBean) SharedPreferencesUtil.getObject(app(), "user_model");
    }

    @Test
    public void firstStartCreatesGuestAndShowsFiveTabs() {
        MainActivity main = launch();

        LoginStateBean model = userModel();
        // A login state of 0 means the saved user is not logged in; its id still names a user on
        // the server, one not registered.
        assertEquals(0, model.getLoginState());
        User guest = server.user(model.getUserId());
        assertNotNull("the server has the new guest", guest);
        assertFalse(guest.registered());
        // The home request carries the guest's id, so the guest was created before the home info
        // was asked for.
        assertEquals(model.getUserId(), server.lastReceived("/main/shouye_v2").text("userid"));
        // The video tab's navigation item shows, and the main_view container holds the home
        // fragment.
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_item2).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_view) instanceof HomePageFragment);
    }

    @Test
    public void withoutKandianFourTabs() {
        // With kandian turned off, navigation_item2 is hidden while navigation_item5 still shows.
        server.data().app().addProperty("kandian", false);

        MainActivity main = launch();

        assertEquals(View.GONE, main.findViewById(R.id.navigation_item2).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation_item5).getVisibility());
    }

    @Test
    public void newerVersionIsOffered() {
        // Storage permissions are granted as in olderVersionIsNotOffered, so the two tests differ
        // only in version_index: 2 here is offered, 0 there is not.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JsonObject version = server.data().app().getAsJsonObject("version");
        version.addProperty("version_index", 2);
        version.addProperty("version_no", "1.1.0");

        launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        // Its buttons are not drawn in white on the white dialog.
        assertNotEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertNotEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        // The dialog shows the server's version message, and version_no is saved under
        // appversioncode.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("首页推荐房源"));
        assertEquals("1.1.0", SharedPreferencesUtil.getParam(app(), "appversioncode", ""));
    }

    @Test
    public void olderVersionIsNotOffered() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.data().app().getAsJsonObject("version").addProperty("version_index", 0);

        launch();
        // Waiting for the version request makes sure the check has run before asserting that no
        // dialog appeared.
        waitFor(() -> server.lastReceived("/version/info/android") != null);

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The empty default comes back, so no version was saved.
        assertEquals("", SharedPreferencesUtil.getParam(app(), "appversioncode", ""));
    }

    @Test
    public void accountClosedWhileLoggedInIsLoggedOut() {
        // 100002's account is closed, yet it is the saved logged-in user at launch.
        loginAs("100002");

        MainActivity main = launch();

        Intent[] next = new Intent[1];
        // The array holds the intent from inside the lambda; getNextStartedActivity takes the
        // intent off the queue, so it is read only once.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The saved id is kept while the login state drops to 0, and the server's state for the
        // user is 0 too.
        assertEquals("100002", userModel().getUserId());
        assertEquals(0, userModel().getLoginState());
        assertEquals(0, server.user("100002").state());
    }

    @Test
    public void pushIdIsSent() {
        launch();
        // The push id request is sent asynchronously after launch.
        waitFor(() -> server.lastReceived("/user/jiguang") != null);

        Request sent = server.lastReceived("/user/jiguang");
        String registrationId = JPushInterface.getRegistrationID(app());
        assertEquals(registrationId, sent.text("registrationid"));
        // The id sent as registrationid is the one JPush reports, and the server stores it as the
        // user's push id.
        assertEquals(registrationId, server.user(userModel().getUserId()).pushId());
    }
}
