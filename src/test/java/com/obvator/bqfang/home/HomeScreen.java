package com.obvator.bqfang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.Request;
import standin.server.StandInServer;

/**
 * The home tab of a started MainActivity, seen as a user sees it: its views, the rows of its five
 * lists, and frames drawn as the screen would draw them (pagers and scrollers move on draw).
 */
final class HomeScreen {

    /** The five lists' keys in the home answer's tuijian part, in the order of the tabs. */
    static final String[] LISTS = {"tuijian", "ershoufang", "xinfang", "zufang", "shangye"};

    private final MainActivity activity;

    HomeScreen(MainActivity activity) {
        this.activity = activity;
    }

    /** Whether the home data has arrived (the loading cover is gone). */
    boolean loaded() {
        View cover = activity.findViewById(R.id.ll_home_page_fragment_loading);
        return cover != null && cover.getVisibility() == View.GONE;
    }

    <T extends View> T view(int id) {
        T v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    /** The shown view with that text (an entrance, a city) in the activity's window. */
    View text(String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The view with that text under root, once it is shown with a size. */
    static View text(View root, String text) {
        AppTest.waitUntil(() -> AppTest.hasSize(find(root, text)));
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        return v;
    }

    /** Taps the entrance of the sideways row with that name (scrolling the row to it). */
    void entrance(String name) {
        RecyclerView row = view(R.id.topicRecyclerView);
        if (find(row, name) == null) {
            row.scrollBy(row.getWidth(), 0);
            frames(2);
        }
        ((View) text(row, name).getParent()).performClick();
    }

    /** Runs the tap and returns the Intent of the screen it started, which must be cls. */
    Intent opens(Class<?> cls, Runnable tap) {
        tap.run();
        // Lets the click guards of the screen's views reset, as between two real taps.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started for " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the tab with that title and lets the pager settle on its page. */
    void tab(String title) {
        text(view(R.id.tablayout_home_page), title).performClick();
        frames(40);
    }

    /** The list of the tab at that index (0 为您推荐 ... 4 商业办公). */
    RecyclerView list(int index) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_view);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpage_home_page + ":" + index);
        assertNotNull("no page " + index, page);
        return page.getView().findViewById(R.id.ry_home_tab_list);
    }

    /** What each row of the list shows (scrolled into view in turn): its texts joined with " ". */
    List<String> rows(int index) {
        RecyclerView list = list(index);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            frames(1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i + " not shown", holder);
            rows.add(texts(holder.itemView, new StringBuilder()).toString());
        }
        return rows;
    }

    /** Draws n frames, 16 ms apart. */
    void frames(int n) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
    }

    /** The URL the web screen's view was given to load (no page is fetched under test). */
    static String loadedUrl(Activity web) {
        ViewGroup frame = web.findViewById(R.id.home_to_more_webview);
        return shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
    }

    /** The server's answer (data) to a request it received. */
    static JsonObject answerTo(StandInServer server, Request request) {
        return server.answer(request).envelope().getAsJsonObject("data");
    }

    /** The titles of rows of an answer (new homes are titled by their project name). */
    static List<String> titles(JsonArray rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            titles.add(row.has("biaoti") ? row.get("biaoti").getAsString() : row.get("loupan").getAsString());
        }
        return titles;
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
