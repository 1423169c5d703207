package com.obvator.bqfang.onboarding;

import com.obvator.bqfang.AppTest;

import java.util.function.BooleanSupplier;

/**
 * AppTest's waitFor for the onboarding helpers, which are not tests themselves.
 */
abstract class AppTestAccess extends AppTest {

    static void until(BooleanSupplier done) {
        waitFor(done);
    }
}
