/*
 * Opens the topic details screen with a zhutiId extra and checks what it shows: title,
 * description, which sections are visible, and the homes, shops or offices listed. open() builds
 * the activity and waits for either a title or a toast. It therefore returns both for a known
 * topic and for one the server refuses. Topic ids and hot business area ids go through the same
 * extra and screen.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.started;
import static com.obvator.bqfang.estates.Screens.tapFirst;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A topic's details ("zhutiId", as the topic cards and the hot business areas put it). */
public class TopicTest extends AppTest {

    @Before
    public void inBeijing() {
        chooseCity(BEIJING, "北京");
    }

    private View open(String zhutiId) {
        Intent intent = new Intent(app(), ZhuTiXiangQingActivity.class).putExtra("zhutiId", zhutiId);
        ZhuTiXiangQingActivity activity = Robolectric.buildActivity(ZhuTiXiangQingActivity.class, intent).setup().get();
        View root = root(activity);
        // Any toast ends the wait as well, so an id the server refuses still returns here; callers
        // check which of the two happened.
        waitFor(() -> !texts(root, R.id.tv_zhu_ti_xiang_qing_biaoti).isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        return root;
    }

    /**
     * Reads only the view's own visibility, not its parents'. findViewById returns null for an id
     * not in the tree, and the call then throws.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aTopicShowsItsHomesAndOneOpensItsDetails() {
        // Topic 12 lists homes for sale only; the rent and new-home sections are hidden.
        View root = open("12");
        assertEquals(Arrays.asList("地铁沿线"), texts(root, R.id.tv_zhu_ti_xiang_qing_biaoti));
        assertEquals(Arrays.asList("通勤更便捷"), texts(root, R.id.tv_zhu_ti_xiang_qing_miaoshu));
        List<String> homes = texts(root, R.id.tv_second_good_house_list_name);
        assertFalse(homes.isEmpty());
        // Every home shows the topic's tag among its tags.
        List<String> tags = texts(root.findViewById(R.id.ry_zhu_ti_second_house), R.id.tv_biao_qian);
        // The tag count equals the home count when each home shows 近地铁 exactly once.
        assertEquals(homes.size(), Collections.frequency(tags, "近地铁"));
        assertFalse(shown(root, R.id.ly_zhu_ti_rent_house));
        assertFalse(shown(root, R.id.ly_zhu_ti_new_house));

        tapFirst(root, R.id.tv_second_good_house_list_name);
        Intent details = started();
        assertEquals(SecondHouseDetailsActivity.class.getName(), details.getComponent().getClassName());
        String id = details.getStringExtra("ershoufangid");
        // The opened home's record in the server's data carries the same tag.
        assertTrue(server.data().find("ershoufang", id).get("tags").toString().contains("近地铁"));
    }

    @Test
    public void aShopTopicGathersTheShopsToRentWithItsTag() {
        // Topic 15 shows the shops-to-rent section instead of the homes for sale, and one row
        // reads "国贸商业街|95㎡".
        View root = open("15");
        assertTrue(shown(root, R.id.ly_zhu_ti_zu_shang_pu));
        assertFalse(shown(root, R.id.ly_zhu_ti_second_house));
        assertTrue(texts(root.findViewById(R.id.ry_zhu_ti_zu_shang_pu)).contains("国贸商业街|95㎡"));
    }

    @Test
    public void aHotBusinessAreaShowsItsShopsAndOfficesToRent() {
        // A hot business area id opens the same screen: its name as title, district and 商圈 as
        // description, and both shop and office sections.
        View root = open("11010501");
        assertEquals(Arrays.asList("国贸"), texts(root, R.id.tv_zhu_ti_xiang_qing_biaoti));
        assertEquals(Arrays.asList("朝阳区 · 商圈"), texts(root, R.id.tv_zhu_ti_xiang_qing_miaoshu));
        assertTrue(shown(root, R.id.ly_zhu_ti_zu_shang_pu));
        assertTrue(shown(root, R.id.ly_zhu_ti_zu_xie_zi_lou));
        assertTrue(texts(root.findViewById(R.id.ry_zhu_ti_zu_xie_zi_lou)).toString(),
                texts(root.findViewById(R.id.ry_zhu_ti_zu_xie_zi_lou)).get(0).contains("330㎡"));
    }

    @Test
    public void anUnknownTopicShowsTheServersMessage() {
        // An unknown id shows the server's message in a toast and leaves the title empty.
        View root = open("99");
        assertEquals("主题不存在：99", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root, R.id.tv_zhu_ti_xiang_qing_biaoti).isEmpty());
    }
}
