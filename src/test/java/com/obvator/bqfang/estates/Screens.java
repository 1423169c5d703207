package com.obvator.bqfang.estates;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows, for the estate tests: lays a view tree out, reads and taps its texts. */
final class Screens {

    static final String BEIJING = "110100";

    private Screens() {
    }

    /** The city the screens read from the preferences, as the city switch keeps it. */
    static void chooseCity(String code, String name) {
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "citycode", code);
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "cityname", name);
    }

    /** Measures and lays out the view on a tall screen, so that every row of its lists exists. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 12000);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown views with that id under view (laid out first), in layout order. */
    static List<String> texts(View view, int id) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts, id);
        return texts;
    }

    /** Every shown text under view (laid out first). */
    static List<String> texts(View view) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    private static void collect(View view, List<String> texts, Integer id) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (id == null || view.getId() == id)
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, id);
            }
        }
    }

    /** Taps the shown TextView with exactly that text, or the row or list item holding it. */
    static void tap(View root, String text) {
        layout(root);
        View found = find(root, text);
        if (found == null) {
            fail("no \"" + text + "\" on screen: " + texts(root));
        }
        while (!found.hasOnClickListeners() && found.getParent() instanceof View && found != root) {
            View parent = (View) found.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(found);
                list.performItemClick(found, position, list.getItemIdAtPosition(position));
                return;
            }
            found = parent;
        }
        found.performClick();
    }

    /** Taps the first shown view with that id (or the row holding it). */
    static void tapFirst(View root, int id) {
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View f = find(group.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The screen the app started last (consumed), or a failure when it started none. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return intent;
    }
}
