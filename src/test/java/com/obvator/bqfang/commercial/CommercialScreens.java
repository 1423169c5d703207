package com.obvator.bqfang.commercial;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * What the commercial screens show, for their tests: lays a view tree out on a tall screen, reads
 * and taps its texts, pulls a list up; and more listings for the server, so lists have pages.
 */
final class CommercialScreens {

    static final String BEIJING = "110100";

    private CommercialScreens() {
    }

    /** The city the screens read from the preferences, as the home tab keeps it. */
    static void chooseBeijing() {
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "citycode", BEIJING);
        SharedPreferencesUtil.setParam(RuntimeEnvironment.getApplication(), "cityname", "北京");
    }

    /**
     * Adds n listings of a kind and deal in Beijing to the server's data, copies of the first one
     * with their own ids, buildings ("... 2号楼") and older listing dates, without flags; answers
     * the one copied.
     */
    static JsonObject addListings(StandInServer server, String file, boolean sale, int n) {
        JsonArray records = server.data().file(file).getAsJsonArray();
        JsonObject model = null;
        for (int i = 0; i < records.size() && model == null; i++) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (BEIJING.equals(r.get("city").getAsString()) && sale == "sale".equals(r.get("deal").getAsString())) {
                model = r;
            }
        }
        assertNotNull("no " + file + " to copy", model);
        int base = 58000 + 200 * java.util.Arrays.asList("shangpu", "xiezilou", "changfang").indexOf(file) + (sale ? 0 : 100);
        for (int i = 1; i <= n; i++) {
            JsonObject copy = model.deepCopy();
            copy.addProperty("id", String.valueOf(base + i));
            copy.addProperty("building", model.get("building").getAsString() + " " + (i + 1) + "号楼");
            copy.addProperty("listed", String.format("2024-01-%02d", i));
            copy.add("flags", new JsonArray());
            records.add(copy);
        }
        return model;
    }

    /** Measures and lays out the view on a tall screen, so that every row of its lists exists. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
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

    /** The texts with that id of every row of a list (each row bound on its own), in order. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> rowTexts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.addAll(texts(holder.itemView, id));
        }
        return texts;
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

    /** Pulls the list up to its end, as a user does to load the next page. */
    static void pullUp(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lets windows and animations settle. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The screen the app started last (consumed), or a failure when it started none. */
    static Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }
}
