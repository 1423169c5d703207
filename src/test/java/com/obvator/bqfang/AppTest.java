package com.obvator.bqfang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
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

    /** The OkHttp client of the app's API (RetrofitUtils), built on the first call. */
    private static final Field API_CLIENT;

    static {
        try {
            API_CLIENT = RetrofitUtils.class.getDeclaredField("sClient");
            API_CLIENT.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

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
    public void stopServer() {
        settle();
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, where the app's network answers arrive, until the condition holds,
     * then until the app has handled the answers of the calls still under way (a request the
     * server has received is answered before the test acts again); fails after ten seconds.
     */
    protected static void waitFor(BooleanSupplier done) {
        if (!waitUntil(done)) {
            fail("timed out waiting for the app");
        }
    }

    /**
     * Waits as waitFor does, for the tap helpers, which fail with their own assertion when the
     * view never shows: whether the condition came to hold within the ten seconds.
     */
    public static boolean waitUntil(BooleanSupplier done) {
        if (!poll(done)) {
            return false;
        }
        settle();
        return true;
    }

    /** Runs the main looper until no call of the app's API client is under way and none of its answers waits. */
    private static void settle() {
        if (!poll(() -> callsUnderWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle())) {
            fail("timed out waiting for the app");
        }
    }

    private static int callsUnderWay() {
        try {
            OkHttpClient client = (OkHttpClient) API_CLIENT.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the view exists and is laid out with a size that a finger can touch. */
    public static boolean hasSize(View view) {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Runs the main looper until the condition holds (true) or ten seconds have passed (false). */
    private static boolean poll(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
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
