package com.obvator.bqfang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen shows, for the area tests: lays a view tree out, reads its shown texts and taps
 * the view that shows a text. The areas' own helpers extend it with what only they need.
 */
public class ScreenTree {

    protected ScreenTree() {
    }

    /** Measures and lays out the view on a tall screen, so that every row of its lists exists. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown views with that id under view (laid out first), in layout order. */
    public static List<String> texts(View view, int id) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts, id);
        return texts;
    }

    /** Every shown text under view (laid out first). */
    public static List<String> texts(View view) {
        layout(view);
        return shownTexts(view);
    }

    /** Every shown text under view as it is laid out now, in layout order. */
    public static List<String> shownTexts(View view) {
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

    /**
     * Taps the TextView with exactly that text, once it is shown with a size, or the row or list
     * item holding it.
     */
    public static void tap(View root, String text) {
        AppTest.waitUntil(() -> {
            layout(root);
            return AppTest.hasSize(find(root, text));
        });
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

    /**
     * Taps the view showing exactly text as it is laid out now (or its nearest clickable parent),
     * once it is shown with a size.
     */
    public static void click(View root, String text) {
        AppTest.waitUntil(() -> AppTest.hasSize(find(root, text)));
        View target = find(root, text);
        if (target == null) {
            fail("no \"" + text + "\" shown in " + shownTexts(root));
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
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
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, as the touch screen hands it to the window. */
    public static void touch(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last (consumed), or a failure when it started none. */
    public static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return intent;
    }
}
