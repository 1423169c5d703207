package com.obvator.bqfang.estates;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

/** What a screen shows, for the estate tests: lays a view tree out, reads and taps its texts. */
final class Screens extends ScreenTree {

    static final String BEIJING = "110100";

    private Screens() {
    }

    /** The city the screens read from the preferences, as the city switch keeps it. */
    static void chooseCity(String code, String name) {
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "citycode", code);
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "cityname", name);
    }

    /** Taps the first view with that id once it is shown with a size (or the row holding it). */
    static void tapFirst(View root, int id) {
        AppTest.waitUntil(() -> {
            layout(root);
            return AppTest.hasSize(first(root, id));
        });
        layout(root);
        View found = first(root, id);
        if (found == null) {
            fail("no view " + id + " on screen");
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View && found != root) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View first(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View f = first(group.getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
