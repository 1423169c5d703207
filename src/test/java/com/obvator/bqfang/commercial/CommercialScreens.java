package com.obvator.bqfang.commercial;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvator.bqfang.ScreenTree;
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
final class CommercialScreens extends ScreenTree {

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

    /** Pulls the list up to its end, as a user does to load the next page. */
    static void pullUp(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lets windows and animations settle. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
