package com.obvator.bqfang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import com.netease.nimlib.LocalImServer;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import standin.server.StandInServer;

/**
 * Base of the app's tests: each test gets a fresh stand-in server on loopback, with the app's base
 * URL setting pointed at it, an empty in-memory IM and a fresh EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife turns every bound click off until its main-looper post runs; a post that a
        // test left in the queue would keep them off for the tests after it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The picture selector ignores a tap within 800 ms of the last one, in any test.
        Field lastClick = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // Screens of earlier tests stay registered on the default EventBus; a fresh one keeps
        // their subscribers and sticky events out of this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LocalImServer.reset();
        server = StandInServer.start(0);
        System.setProperty("bqfang.baseUrl", server.baseUrl());
    }

    /**
     * Ends what the test started before the next one begins: the app's calls still under way are
     * answered and handled, then every window the test opened is closed, so that no answer or
     * layout frame of this test runs while Robolectric sets up the next one.
     */
    @After
    public void stopServer() throws ReflectiveOperationException {
        Field client = RetrofitUtils.class.getDeclaredField("sClient");
        client.setAccessible(true);
        waitFor(() -> {
            try {
                OkHttpClient http = (OkHttpClient) client.get(null);
                return (http == null || http.dispatcher().runningCallsCount() == 0)
                        && shadowOf(Looper.getMainLooper()).isIdle();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, where the app's network answers arrive, until the condition holds;
     * fails after ten seconds.
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Saves the login state the way the login screen does, for the given server user.
     */
    protected static void loginAs(String userId) {
        LoginStateBean state = new LoginStateBean();
        state.setUserId(userId);
        state.setLoginState(1);
        SharedPreferencesUtil.setObject(app(), "user_model", state);
    }
}
