package com.obvator.bqfang.goodhomes;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import standin.server.Json;
import standin.server.ServerData;

/**
 * What the good-homes page shows, read from its views as a user sees them: the titles of the list
 * rows, the rows of an open filter window, the views that carry a text.
 */
final class GoodHomesScreens {

    private GoodHomesScreens() {
    }

    /** Beijing, the city the app asks for until another is chosen. */
    static final String BEIJING = "110100";

    /** The titles of the city's homes for sale in the server's data that pass the test, sorted. */
    static List<String> homes(ServerData data, String city, Predicate<JsonObject> test) {
        List<String> titles = new ArrayList<>();
        for (JsonObject home : data.inCity("ershoufang", city)) {
            if (test.test(home)) {
                titles.add(Json.str(home, "title"));
            }
        }
        Collections.sort(titles);
        return titles;
    }

    /** A list of titles, sorted. */
    static List<String> sorted(List<String> titles) {
        List<String> copy = new ArrayList<>(titles);
        Collections.sort(copy);
        return copy;
    }

    /** The home list of the page under root. */
    static RecyclerView list(View root) {
        return root.findViewById(R.id.ry_good_two_house);
    }

    /**
     * The rows of the list, each bound by the list's own adapter as it is when scrolled into view
     * (the test screen shows only the first few).
     */
    static List<View> rows(View root) {
        RecyclerView list = list(root);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The titles of the rows of the list, top to bottom. */
    static List<String> titles(View root) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(root)) {
            titles.add(title(row));
        }
        return titles;
    }

    /** The tappable row of the list whose title is the text. */
    static View row(View root, String title) {
        for (View row : rows(root)) {
            if (title(row).equals(title)) {
                return row.findViewById(R.id.rl_second_good_house_list);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** A row's title; the leading blanks hold the icon of a home seen in person. */
    private static String title(View row) {
        TextView name = row.findViewById(R.id.tv_second_good_house_list_name);
        return name.getText().toString().trim();
    }

    /**
     * The view under root whose text is exactly the text (the view itself, not a parent), once it
     * is shown with a size.
     */
    static TextView text(View root, String text) {
        AppTest.waitUntil(() -> AppTest.hasSize(findText(root, text)));
        TextView found = findText(root, text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row of an open filter window (or the entry) that shows the text, once the window
     * has been laid out: the looper's clock runs on by frames until it shows.
     */
    static void choose(View root, String text) {
        for (int frame = 0; frame < 10 && findText(root, text) == null; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View row = text(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
