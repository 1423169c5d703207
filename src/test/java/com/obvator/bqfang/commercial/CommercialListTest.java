package com.obvator.bqfang.commercial;

import static com.obvator.bqfang.commercial.CommercialScreens.addListings;
import static com.obvator.bqfang.commercial.CommercialScreens.chooseBeijing;
import static com.obvator.bqfang.commercial.CommercialScreens.pullUp;
import static com.obvator.bqfang.commercial.CommercialScreens.root;
import static com.obvator.bqfang.commercial.CommercialScreens.settle;
import static com.obvator.bqfang.commercial.CommercialScreens.tap;
import static com.obvator.bqfang.commercial.CommercialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeMaiChangFangActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeMaiXieZiLouActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeZuChangFangActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeZuXieZiLouActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.server.Request;

/**
 * The six commercial list screens: first page and filter options from /main/KIND/DEAL, every
 * filter, sort, search and further page from /page/KIND/DEAL.
 */
public class CommercialListTest extends CommercialBase {

    /** Screen, data file, deal word, list, refresh layout and filter window ids. */
    private static final Object[][] SCREENS = {
            {MaiShangPuActivity.class, "shangpu", "shou", R.id.ry_mai_shang_pu, R.id.smr_mai_shang_pu, R.id.ll_mai_shang_pu_list_conditions},
            {ZuShangPuActivity.class, "shangpu", "zu", R.id.ry_zu_shang_pu, R.id.smr_zu_shang_pu, R.id.ll_zu_shang_pu_list_conditions},
            {ShangYeMaiXieZiLouActivity.class, "xiezilou", "shou", R.id.ry_mai_xiezi_lou_shangpu, R.id.smr_mai_xiezi_lou, R.id.ll_mai_xiezi_lou_list_conditions},
            {ShangYeZuXieZiLouActivity.class, "xiezilou", "zu", R.id.ry_zu_xiezi_lou_shangpu, R.id.smr_zu_xiezilou, R.id.ll_zu_xiezilou_list_conditions},
            {ShangYeMaiChangFangActivity.class, "changfang", "shou", R.id.ry_mai_xiezi_lou_shangpu, R.id.smr_mai_xiezi_lou, R.id.ll_mai_xiezi_lou_list_conditions},
            {ShangYeZuChangFangActivity.class, "changfang", "zu", R.id.ry_zu_xiezi_lou_shangpu, R.id.smr_zu_xiezilou, R.id.ll_zu_xiezilou_list_conditions},
    };

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> screen, Intent intent) {
        // The unchecked cast holds because every class passed in is an Activity subclass. setup()
        // runs the screen to resumed.
        return Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        // Returning -1 separates a list with no adapter yet from an empty one, so a wait for zero
        // rows cannot pass too early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void eachListPagesAndNarrowsToADistrict() {
        chooseBeijing();
        for (Object[] s : SCREENS) {
            String file = (String) s[1];
            String deal = (String) s[2];
            // The copied record is kept because its district is used for the filter below.
            JsonObject model = addListings(server, file, "shou".equals(deal), 10);
            // The total is taken after the 10 copies were added, so it spans both pages.
            int all = count(file, deal);
            Activity screen = open((Class<?>) s[0], new Intent(app(), (Class<?>) s[0]));
            RecyclerView list = screen.findViewById((Integer) s[3]);
            waitFor(() -> count(list) == 10);

            // The last /page request must ask for page 2.
            pullUp(screen.findViewById((Integer) s[4]));
            waitFor(() -> count(list) == all);
            assertEquals("2", server.lastReceived("/page/" + file + "/" + deal).query("page"));

            // The district code comes from the copied record, so at least that record and its
            // copies fall in the district. districtName turns the code into the label shown in the
            // filter.
            String district = model.get("district").getAsString();
            String name = server.data().districtName(district);
            // Tapping the 区域 text opens the district filter, whose options are in listview1.
            tap(root(screen), "区域");
            settle();
            ListView districts = screen.findViewById(R.id.listview1);
            tap(districts, name);
            // Choosing a district starts again from page 1, and that request carries the district
            // code as quyu.
            waitFor(() -> server.lastReceived("/page/" + file + "/" + deal).query("page").equals("1"));
            Request sent = server.lastReceived("/page/" + file + "/" + deal);
            assertEquals(district, sent.query("quyu"));
            // The first page holds at most 10 rows. For example, 14 listings in the district give
            // 10 rows, and 3 give 3.
            waitFor(() -> count(list) == Math.min(10, inDistrict(file, deal, district)));
            for (String info : texts(list, R.id.tv_sydc_shang_ye_info)) {
                // Each row's info line must start with the district's name followed by " | ".
                assertTrue(file + ": " + info, info.startsWith(name + " | "));
            }
        }
    }

    @Test
    public void sortByRentAndSearchAKeyword() {
        chooseBeijing();
        Activity screen = open(ShangYeZuXieZiLouActivity.class, new Intent(app(), ShangYeZuXieZiLouActivity.class));
        RecyclerView list = screen.findViewById(R.id.ry_zu_xiezi_lou_shangpu);
        // No listings are added here, so every Beijing office for rent fits on the first page.
        waitFor(() -> count(list) == count("xiezilou", "zu"));

        // The sort button opens the options, and tapping 价格从低到高 sends a /page request with paixu
        // set to 2.
        screen.findViewById(R.id.cib_shangye_zu_xiezi_lou_estate_sort).performClick();
        settle();
        tap(screen.findViewById(R.id.ll_zu_xiezilou_list_conditions), "价格从低到高");
        waitFor(() -> server.lastReceived("/page/xiezilou/zu") != null);
        assertEquals("2", server.lastReceived("/page/xiezilou/zu").query("paixu"));
        // The test waits until the lowest rent comes first, because the old order stays on screen
        // until the answer arrives.
        waitFor(() -> texts(list, R.id.tv_sydc_shang_ye_jiage).get(0).equals("34200元/月"));
        assertEquals(Arrays.asList("34200元/月", "59800元/月", "151500元/月"), texts(list, R.id.tv_sydc_shang_ye_jiage));

        EditText search = screen.findViewById(R.id.et_shangye_zu_xiezi_lou_search);
        search.setText("国贸");
        // Calling onEditorAction with the search action starts the search just as the keyboard's
        // search key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(list) == 1);
        Request sent = server.lastReceived("/page/xiezilou/zu");
        // The search request must carry both the keyword and the earlier sort, so the search keeps
        // the chosen sort.
        assertEquals("国贸", sent.query("guanjianci"));
        assertEquals("2", sent.query("paixu"));
        assertEquals("朝阳区 | 330㎡", texts(list, R.id.tv_sydc_shang_ye_info).get(0));
    }

    @Test
    public void aNameFromTheDetailsScreenStartsTheSearch() {
        chooseBeijing();
        // A name under maishangpuname, as the details screen's nearby button sends it, becomes the
        // keyword of the screen's first request.
        Intent intent = new Intent(app(), MaiShangPuActivity.class).putExtra("maishangpuname", "王府井");
        Activity screen = open(MaiShangPuActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.ry_mai_shang_pu);
        waitFor(() -> count(list) == 1);

        // The keyword goes on the /main request that loads the first page, and the search box
        // shows it too.
        assertEquals("王府井", server.lastReceived("/main/shangpu/shou").query("guanjianci"));
        assertEquals("王府井", ((EditText) screen.findViewById(R.id.et_mai_shang_pu_search)).getText().toString());
        assertEquals("721万", texts(list, R.id.tv_sydc_shang_ye_jiage).get(0));
    }

    @Test
    public void aFailedFirstPageShowsTheRetryViewAndRetryAsksAgain() {
        chooseBeijing();
        // Nothing answers at this address.
        System.setProperty("bqfang.baseUrl", "http://127.0.0.1:9/");
        Activity screen = open(ZuShangPuActivity.class, new Intent(app(), ZuShangPuActivity.class));
        // The failed first page must show the network-failure toast and the retry text, with no
        // filter bar (no 区域).
        waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(root(screen)).contains("网络不给力，点击重新加载"));
        assertTrue(!texts(root(screen)).contains("区域"));

        System.setProperty("bqfang.baseUrl", server.baseUrl());
        tap(root(screen), "网络不给力，点击重新加载");
        // Retrying sends the /main request for the first page again.
        waitFor(() -> server.lastReceived("/main/shangpu/zu") != null);
    }

    /** How many Beijing listings of the kind and deal the server has. */
    private int count(String file, String deal) {
        // A null district matches every district, so the result counts all Beijing listings of
        // that kind and deal.
        return inDistrict(file, deal, null);
    }

    private int inDistrict(String file, String deal, String district) {
        int n = 0;
        for (JsonObject r : server.data().inCity(file, CommercialScreens.BEIJING)) {
            // The deal word matches a record when "shou" pairs with a "sale" record, or any other
            // word pairs with any other deal.
            if ("shou".equals(deal) == "sale".equals(r.get("deal").getAsString())
                    && (district == null || district.equals(r.get("district").getAsString()))) {
                n++;
            }
        }
        return n;
    }
}
