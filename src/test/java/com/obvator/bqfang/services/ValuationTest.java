package com.obvator.bqfang.services;

import static com.obvator.bqfang.services.ServiceScreens.chooseEstate;
import static com.obvator.bqfang.services.ServiceScreens.click;
import static com.obvator.bqfang.services.ServiceScreens.confirmPicker;
import static com.obvator.bqfang.services.ServiceScreens.pickWheel;
import static com.obvator.bqfang.services.ServiceScreens.rows;
import static com.obvator.bqfang.services.ServiceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.gujia.activity.FangGuJiaJieGuoActivity;
import com.obvator.bqfang.ui.gujia.activity.FangWuGuJiaActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Valuation: the form sends the home, the server values it from the estate's latest average price
 * (金宝街小区: 118360 元/㎡), the size and the floor, and the result screen shows it with similar homes.
 */
public class ValuationTest extends AppTest {

    @Before
    public void loggedIn() {
        loginAs("100003");
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
    }

    @Test
    public void valuationComputedFromPriceSizeAndFloor() {
        FangGuJiaJieGuoActivity result = valuate(4, 17);

        // 118360 × 100 ㎡ × 0.98 (5th of 18 floors: lower third) = 1159.928万.
        assertEquals("1159.9万", text(result, R.id.tv_gujia_jieguo_pinggujia));
        assertEquals("118360元/㎡", text(result, R.id.tv_gujia_jieguo_junjia));
        assertEquals("3室1厅1卫0阳台 | 100㎡ | 南北 | 第5层-共18层 | 豪装", text(result, R.id.tv_gujia_jieguo_house_info));
        assertEquals("3栋2单元501室", text(result, R.id.tv_gujia_jieguo_fanghao));
        // The estate's homes for sale nearest in size first, then its district's.
        List<String> similar = rows(result.findViewById(R.id.ry_gujia_jieguo_similar));
        assertEquals(5, similar.size());
        assertTrue(similar.get(0), similar.get(0).startsWith("金宝街小区 东南 2室2厅|86.9㎡|东南 984万 113234元/平 满五唯一 精装修"));
        assertTrue(similar.get(1), similar.get(1).startsWith("金宝街小区 南北 1室1厅|47㎡|南北"));
        assertTrue(similar.get(2), similar.get(2).startsWith("东直门花园 西南 3室1厅|100.8㎡"));
    }

    @Test
    public void groundFloorValuedLowerAndCounted() {
        FangGuJiaJieGuoActivity result = valuate(0, 5);

        // 118360 × 100 ㎡ × 0.95 (ground floor of 6) = 1124.42万.
        assertEquals("1124.4万", text(result, R.id.tv_gujia_jieguo_pinggujia));
        assertEquals(1, server.records("gujia").size());
        FangWuGuJiaActivity again = Robolectric.buildActivity(FangWuGuJiaActivity.class,
                new Intent(app(), FangWuGuJiaActivity.class)).setup().get();
        waitFor(() -> text(again, R.id.tv_house_gujia_number).equals("已经超过1次估价请求"));
    }

    /**
     * Fills the form for a 3室1厅1卫 of 100 ㎡ facing 南北 in 金宝街小区, building 3 unit 2 room 501, on
     * the floor and of the height at those wheel rows (第1层 and 共1层 at row 0), submits it and opens
     * the result screen the form starts.
     */
    private FangGuJiaJieGuoActivity valuate(int floorRow, int floorsRow) {
        FangWuGuJiaActivity form = Robolectric.buildActivity(FangWuGuJiaActivity.class,
                new Intent(app(), FangWuGuJiaActivity.class)).setup().get();
        waitFor(() -> text(form, R.id.tv_house_gujia_number).startsWith("已经超过"));
        chooseEstate(form, R.id.tv_gujia_choose_xiaoqu, "金宝街", "金宝街小区");
        type(form, R.id.et_gujia_lou_dong, "3");
        type(form, R.id.et_gujia_danyuan, "2");
        type(form, R.id.et_gujia_fanghao, "501");
        type(form, R.id.et_gujia_mianji, "100");
        click(form.findViewById(R.id.tv_gujia_huxing));
        pickWheel(R.id.wheelView, 2);
        pickWheel(R.id.wheelView2, 1);
        pickWheel(R.id.wheelView3, 1);
        confirmPicker();
        click(form.findViewById(R.id.tv_gujia_chaoxiang));
        confirmPicker();
        click(form.findViewById(R.id.tv_gujia_louceng));
        pickWheel(R.id.wheelView, floorRow);
        pickWheel(R.id.wheelView2, floorsRow);
        confirmPicker();
        click(form.findViewById(R.id.bt_gujia_submit));
        waitFor(form::isFinishing);
        Intent shown = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(FangGuJiaJieGuoActivity.class, shown).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
