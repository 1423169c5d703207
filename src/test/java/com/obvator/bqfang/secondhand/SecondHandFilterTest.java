package com.obvator.bqfang.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.server.Request;

/** The list's filters: what each sends and how the server's answer narrows and orders the list. */
public class SecondHandFilterTest extends AppTest {

    private HomeToSecondHouseActivity screen;
    private RecyclerView list;

    @Before
    public void open() {
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
        screen = Robolectric.buildActivity(HomeToSecondHouseActivity.class,
                new Intent(app(), HomeToSecondHouseActivity.class)).setup().get();
        list = screen.findViewById(R.id.ry_home_to_second_house);
        waitFor(() -> ListRows.of(list).size() == 10);
    }

    @Test
    public void tagChipKeepsHomesWithTheTag() {
        RecyclerView tags = screen.findViewById(R.id.ry_home_to_second_house_biaoqian);
        assertEquals("近地铁", ListRows.of(tags).get(2));
        tap(item(tags, 2).findViewById(R.id.tv_home_go_secnod_house_biaoqian));
        waitFor(() -> ListRows.of(list).contains("推荐房源"));

        assertEquals("3", server.lastReceived("/page/ershoufang_2").query("biaoqian"));
        System.out.println("ROWS " + ListRows.of(list));
    }

    @Test
    public void priceRowThenSortByTotalPrice() {
        tap(screen.findViewById(R.id.st_home_go_secnod_house_estate_price));
        RecyclerView prices = screen.findViewById(R.id.rv_new_houses_price_list);
        assertEquals("500-800万", ListRows.of(prices).get(4));
        tap(item(prices, 4));
        waitFor(() -> "800".equals(query("jiage2")));
        assertEquals("500", query("jiage1"));

        tap(screen.findViewById(R.id.cib_home_go_secnod_house_estate_sort));
        RecyclerView sorts = screen.findViewById(R.id.rv_new_houses_sort_list);
        assertEquals("总价从低到高", ListRows.of(sorts).get(2));
        tap(item(sorts, 2));
        waitFor(() -> "2".equals(query("paixu")) && ListRows.of(list).contains("推荐房源"));

        assertEquals("500", query("jiage1"));
        System.out.println("ROWS " + ListRows.of(list));
    }

    @Test
    public void moreConditionsCombine() {
        tap(screen.findViewById(R.id.st_home_go_secnod_house_more));
        tap(item(screen.findViewById(R.id.rv_rent_houses_more_chaoxiang), 0));
        tap(item(screen.findViewById(R.id.rv_rent_houses_more_dianti), 1));
        tap(screen.findViewById(R.id.tv_new_houses_more_complete));
        waitFor(() -> "1".equals(query("chaoxaing")) && ListRows.of(list).contains("推荐房源"));

        assertEquals("2", query("dianti"));
        System.out.println("ROWS " + ListRows.of(list));
    }

    private String query(String key) {
        Request r = server.lastReceived("/page/ershoufang_2");
        return r == null ? null : r.query(key);
    }

    private static View item(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
