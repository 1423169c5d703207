/*
 * Opens the estate details screen with a "findxiaoquid" extra and checks what it shows and what
 * its buttons start or send. open() returns as soon as a name is shown or a toast has appeared, so
 * the same helper serves real estates and the unknown id 9999. Following is checked on the
 * server's per-user set "guanzhu.xiaoqu". The test keeps the Set that ids() returns and reads it
 * again after each click, so it relies on that set showing the current follows. Started screens
 * are read with started(); clicks on bound views need an idle main looper before their effect
 * shows.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.started;
import static com.obvator.bqfang.estates.Screens.tap;
import static com.obvator.bqfang.estates.Screens.tapFirst;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.FindXiaoQuDetails;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** An estate's details as the find-estates list opens them ("findxiaoquid"). */
public class EstateDetailsTest extends AppTest {

    @Before
    public void inBeijing() {
        chooseCity(BEIJING, "北京");
    }

    private View open(String estateId) {
        Intent intent = new Intent(app(), FindXiaoQuDetails.class).putExtra("findxiaoquid", estateId);
        FindXiaoQuDetails activity = Robolectric.buildActivity(FindXiaoQuDetails.class, intent).setup().get();
        View root = root(activity);
        // An unknown estate never shows a name, so waiting on the name alone would not end; its
        // toast ends the wait instead.
        waitFor(() -> !texts(root, R.id.tv_xiaoqu_details_build_name).isEmpty()
                || ShadowToast.getTextOfLatestToast() != null);
        return root;
    }

    @Test
    public void detailsShowTheEstateAndFollowingIsKeptByTheServer() {
        loginAs("100001");
        View root = open("1002");
        assertEquals(Arrays.asList("东直门花园"), texts(root, R.id.tv_xiaoqu_details_build_name));
        assertEquals(Arrays.asList("97950元/平"), texts(root, R.id.tv_xiaoqu_details_jun_jia));
        assertEquals(Arrays.asList("6月挂牌均价"), texts(root, R.id.tv_xiaoqu_details_yue_jun_jia));
        assertEquals(Arrays.asList("1999年"), texts(root, R.id.tv_xiaoqu_details_niandai));
        assertEquals(Arrays.asList("北京 | 东城区 | 东城区东直门南路19号"), texts(root, R.id.tv_xiaoqu_details_build_type2));
        // The price trend is not shown, and neither is its heading.
        assertFalse(root.findViewById(R.id.xiaoqu_details_scoreTrendView).isShown());
        assertFalse(texts(root).contains("价格走势"));
        // The estate has no agent: no contact bar with a blank name and dead buttons.
        assertFalse(root.findViewById(R.id.civ_xiaoqu_details_bottom_icon).isShown());
        assertFalse(texts(root).contains("在线咨询") || texts(root).contains("电话咨询"));

        // The set is taken once and read again after each click.
        Set<String> follows = server.user("100001").ids("guanzhu.xiaoqu");
        assertFalse(follows.contains("1002"));
        root.findViewById(R.id.iv_xiaoqu_gaunzhu).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows.contains("1002"));
        // An estate follow is sent to /my/guanzhu/jia with type 4.
        assertEquals("4", server.lastReceived("/my/guanzhu/jia").param("type"));

        // The same button toggles, so a second click unfollows and removes 1002 again.
        root.findViewById(R.id.iv_xiaoqu_gaunzhu).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(follows.contains("1002"));
    }

    @Test
    public void anEstateFollowedBeforeIsUnfollowed() {
        loginAs("100001");
        // User 100001 already follows 1001, so the first click here unfollows.
        View root = open("1001");
        root.findViewById(R.id.iv_xiaoqu_gaunzhu).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.xiaoqu").contains("1001"));
    }

    @Test
    public void aGuestTappingFollowIsSentToLogin() {
        // There is no loginAs here, so the follow tap is made as a guest.
        View root = open("1003");
        root.findViewById(R.id.iv_xiaoqu_gaunzhu).performClick();
        // The click guard of the bound views is lifted by a task on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // A null last request shows that no follow request reached the server.
        assertEquals(null, server.lastReceived("/my/guanzhu/jia"));
    }

    @Test
    public void itsHomesForSaleAndToRentOpenTheirDetails() {
        View root = open("1005");
        // Before any tab is tapped the prices end in 万; after the rent tap they end in 元/月, which
        // is how the switch is detected.
        List<String> prices = texts(root, R.id.tv_second_house_details_loupan_zongjia);
        assertFalse(prices.isEmpty());
        assertTrue(prices.get(0).endsWith("万"));
        tapFirst(root, R.id.tv_second_house_details_loupan_zongjia);
        Intent sale = started();
        assertEquals(SecondHouseDetailsActivity.class.getName(), sale.getComponent().getClassName());
        // The listing id from the started intent is looked up in the server data and must belong
        // to estate 1005.
        assertEquals("1005", server.data().find("ershoufang", sale.getStringExtra("ershoufangid")).get("estate").getAsString());

        tap(root, "在租");
        waitFor(() -> texts(root, R.id.tv_second_house_details_loupan_zongjia).get(0).endsWith("元/月"));
        tapFirst(root, R.id.tv_second_house_details_loupan_zongjia);
        Intent rent = started();
        assertEquals(RentHouseDetailsActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("1005", server.data().find("zufang", rent.getStringExtra("zufangid")).get("estate").getAsString());
    }

    @Test
    public void theEstatesHomesAfterItsSaleTabAreSearchedAsHomesForSale() {
        View root = open("1002");
        tap(root, "在售");
        // Idling after the tab tap lets the switch settle before the button that reads it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.bt_xiaoqu_details_tong_xiaoqu_house_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = started();
        assertEquals(HouseSeachActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("东直门花园", search.getStringExtra("searchKey"));

        HouseSeachActivity results = Robolectric.buildActivity(HouseSeachActivity.class, search).setup().get();
        waitFor(() -> server.lastReceived("/loupan") != null
                && !texts(root(results), R.id.tv_house_seach_type).isEmpty()
                && texts(root(results), R.id.tv_house_seach_type).get(0).startsWith("二手房 “东直门花园” 共找到"));
        // With the sale tab chosen the search asks /loupan with fanwei 0.
        assertEquals("0", server.lastReceived("/loupan").query("fanwei"));
    }

    @Test
    public void nearbyPlacesAreListedByCategory() {
        View root = open("1001");
        // The first category listed is bus, so its entries mention "公交".
        waitFor(() -> !texts(root, R.id.tv_house_ditu_zhoubian_dizhi).isEmpty());
        assertTrue(texts(root, R.id.tv_house_ditu_zhoubian_dizhi).get(0).contains("公交"));
        List<String> buses = texts(root, R.id.tv_house_ditu_zhoubian_dizhi);
        RecyclerView types = root.findViewById(R.id.ry_house_peripheral_type);
        types.scrollToPosition(1);
        // A view holder for position 1 exists only after layout; without this,
        // findViewHolderForAdapterPosition would return null.
        Screens.layout(root);
        TextView education = types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_peripheral_type);
        assertEquals("教育", education.getText().toString());
        education.performClick();
        // Waiting for the entries to differ from the bus list, rather than for set text, covers
        // the reload after the tap.
        waitFor(() -> !texts(root, R.id.tv_house_ditu_zhoubian_dizhi).equals(buses));
        assertFalse(texts(root, R.id.tv_house_ditu_zhoubian_dizhi).get(0).contains("公交"));
    }

    @Test
    public void anUnknownEstateShowsTheServersMessage() {
        View root = open("9999");
        // The toast carries the server's message with the requested id.
        assertEquals("小区不存在：9999", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root, R.id.tv_xiaoqu_details_build_name).isEmpty());
    }

    @Test
    public void theEntriesOfAnEstateThatDidNotLoadOpenNothing() {
        View root = open("9999");
        // Idling after each click lets queued tasks run before the next one, and at the end no
        // screen has been started by any of the three.
        for (int id : new int[] {R.id.bt_xiaoqu_details_more_house, R.id.ly_zaishou_house, R.id.ly_zaizu_house}) {
            root.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
