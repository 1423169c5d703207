package com.obvator.bqfang.mine;

import com.obvator.bqfang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ProbeMineTest extends MineScreens {
    @Test
    public void probe() {
        loginAs("100001");
        ActivityController<MainActivity> c = openTab();
        MainActivity main = c.get();
        waitFor(() -> server.lastReceived("/my/info") != null);
        for (int i = 0; i < 5; i++) { waitFor(() -> true); }
        System.out.println("TEXTS " + texts(main));
    }
}
