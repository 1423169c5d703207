package com.obvator.bqfang.social;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows, for the social tests: lays a view tree out and reads or taps its texts. */
final class Screen {

    private Screen() {
    }

    /** Measures and lays out the view on a tall screen, so that every row of its lists exists. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown TextViews under view (laid out first), in layout order. */
    static List<String> texts(View view) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /** The texts of the shown views with that id under view (laid out first). */
    static List<String> texts(View view, int id) {
        layout(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts, id);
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

    /** Taps the shown TextView with exactly that text (or the row holding it). */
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

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}
