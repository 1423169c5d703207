package com.obvator.bqfang.commercial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvator.bqfang.AppTest;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The commercial tests' base. The screens' clicks go through ButterKnife's debouncer, which lets
 * one click through and opens again from a message on the main looper; a test that ends right
 * after a click drops that message with the looper, and every later click of the run would be
 * lost. So each test starts with clicks open and ends with the looper run.
 */
abstract class CommercialBase extends AppTest {

    @Before
    public void openClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void runLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
