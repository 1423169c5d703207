package com.obvator.bqfang.commercial;

import static com.obvator.bqfang.commercial.CommercialScreens.chooseBeijing;
import static com.obvator.bqfang.commercial.CommercialScreens.root;
import static com.obvator.bqfang.commercial.CommercialScreens.settle;
import static com.obvator.bqfang.commercial.CommercialScreens.started;
import static com.obvator.bqfang.commercial.CommercialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.utils.ShareViewUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/**
 * The six commercial details screens, opened as the list rows open them (the listing's id under
 * the screen's own key): what each shows of its listing, and following it.
 */
public class CommercialDetailsTest extends CommercialBase {

    /**
     * Screen, id key, a listing (not followed by 100001), and what its screen must show: title,
     * price, unit price, size, agent, a field of its kind.
     */
    private static final Object[][] SCREENS = {
            {MaiShangPuDetailsActivity.class, "maishangpuid", "50003", R.id.iv_mai_shangpu_gaunzhu,
                    new String[]{"1109万", "92381元/㎡", "120", "张敏", "附近在租1套商铺"}},
            {ZuShangPuDetailsActivity.class, "zushangpuid", "50002", R.id.iv_zu_shangpu_gaunzhu,
                    new String[]{"17000元/月", "12.6元/㎡/天", "45", "李洋", "押一付三", "15天"}},
            {MaiXieZiLouDetailsActivity.class, "maixiezilou", "52001", R.id.iv_mai_xiezilou_gaunzhu,
                    new String[]{"2311万", "88895元/㎡", "260", "王伟", "40个", "72%"}},
            {ZuXieZiLouDetailsActivity.class, "zuxiezilou", "52002", R.id.iv_zu_xiezilou_gaunzhu,
                    new String[]{"34200元/月", "7.6元/㎡/天", "150", "李洋", "22个", "75%"}},
            {MaiChangFangDetailsActivity.class, "maichangfang", "54001", R.id.iv_mai_xiezilou_gaunzhu,
                    new String[]{"2868万", "23898元/㎡", "1200", "王伟", "90%"}},
            {ZuChangFangDetailsActivity.class, "zuchangfang", "54002", R.id.iv_zu_xiezilou_gaunzhu,
                    new String[]{"88800元/月", "3.7元/㎡/天", "800", "李洋", "60个", "88%"}},
    };

    /**
     * Builds the row's screen with the row's id put under the row's own extra key, and setup()
     * runs it to resumed and visible. The unchecked cast holds because the first cell of every row
     * passed in is an Activity subclass.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Object[] screen) {
        Class<Activity> type = (Class<Activity>) screen[0];
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra((String) screen[1], (String) screen[2]))
                .setup().get();
    }

    /**
     * Searches the shangpu, xiezilou and changfang files in that order and returns the title of
     * the first record with the id. An id found in none of them fails the test with an
     * AssertionError instead of returning null.
     */
    private String title(String id) {
        for (String file : new String[]{"shangpu", "xiezilou", "changfang"}) {
            if (server.data().find(file, id) != null) {
                return server.data().find(file, id).get("title").getAsString();
            }
        }
        throw new AssertionError("no listing " + id);
    }

    @Test
    public void eachDetailsScreenShowsItsListing() {
        chooseBeijing();
        for (Object[] s : SCREENS) {
            Activity screen = open(s);
            String title = title((String) s[2]);
            // The screen asks the server for its listing after it is built, so its texts are read
            // only once the listing's title has appeared.
            waitFor(() -> texts(root(screen)).contains(title));
            // The texts are read once, so every expected string for this screen is checked against
            // the same view tree.
            List<String> shown = texts(root(screen));
            for (String expected : (String[]) s[4]) {
                assertTrue(s[0] + " shows no " + expected + ": " + shown, shown.contains(expected));
            }
            // No VR button that does nothing over the photos.
            assertFalse(s[0] + " shows VR看房", shown.contains("VR看房"));
            // The screen must stay open here, unlike the unknown and other-deal ids in the test
            // further down.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void followAndUnfollowEachKind() {
        chooseBeijing();
        loginAs("100001");
        // The set is fetched once and checked after each click below, so the test reads the
        // follows the server records for 100001.
        Set<String> follows = server.user("100001").ids("guanzhu.shangye");
        for (Object[] s : SCREENS) {
            String id = (String) s[2];
            Activity screen = open(s);
            waitFor(() -> texts(root(screen)).contains(title(id)));
            ImageView follow = screen.findViewById((Integer) s[3]);
            // Each listing in SCREENS starts unfollowed by 100001, so the icon starts on the
            // collection drawable.
            assertEquals(R.drawable.collection, shadowOf(follow.getDrawable()).getCreatedFromResId());

            // The first click follows the listing. The test waits for the success toast before it
            // checks the server's set and the icon, which switches to collect.
            follow.performClick();
            waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(follows.contains(id));
            assertEquals(R.drawable.collect, shadowOf(follow.getDrawable()).getCreatedFromResId());

            // The second click undoes the follow, so each listing ends unfollowed, as the next
            // test run and the other tests expect.
            follow.performClick();
            waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(follows.contains(id));
            assertEquals(R.drawable.collection, shadowOf(follow.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aGuestIsAskedToLogInAndAFollowedListingShowsFollowed() {
        chooseBeijing();
        // Only three cells are given, because open() reads nothing past index 2.
        Object[] shop = {MaiShangPuDetailsActivity.class, "maishangpuid", "50001"};
        Activity guest = open(shop);
        waitFor(() -> texts(root(guest)).contains(title("50001")));
        guest.findViewById(R.id.iv_mai_shangpu_gaunzhu).performClick();
        // A guest's tap on follow starts the login screen instead of sending a follow.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // 100001 follows the shop 50001 (users.json).
        loginAs("100001");
        // A new screen is opened after logging in, so it reads the follow state for 100001 from
        // the start without any click.
        Activity screen = open(shop);
        waitFor(() -> texts(root(screen)).contains(title("50001")));
        ImageView follow = screen.findViewById(R.id.iv_mai_shangpu_gaunzhu);
        assertEquals(R.drawable.collect, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    /** Each screen's share button and bottom agent avatar. */
    private static final int[][] BUTTONS = {
            {R.id.iv_mai_shangpu_share, R.id.civ_mai_shangpu_details_bottom_icon},
            {R.id.iv_zu_shangpu_share, R.id.civ_zu_shangpu_details_bottom_icon},
            {R.id.iv_mai_xiezilou_share, R.id.civ_mai_xiezilou_details_bottom_icon},
            {R.id.iv_zu_xiezilou_share, R.id.civ_zu_xiezilou_details_bottom_icon},
            {R.id.iv_mai_xiezilou_share, R.id.civ_mai_xiezilou_details_bottom_icon},
            {R.id.iv_zu_xiezilou_share, R.id.civ_zu_xiezilou_details_bottom_icon},
    };

    @Test
    public void aListingWithoutPhotosOrAgentsCanBeSharedAndItsAvatarTapped() {
        chooseBeijing();
        loginAs("100001");
        // An index is used because BUTTONS row i holds the buttons of SCREENS row i.
        for (int i = 0; i < SCREENS.length; i++) {
            Object[] s = SCREENS[i];
            String id = (String) s[2];
            // The ternary keeps the first file that has the id and stops searching once it is
            // found. If no file has the id, the listing stays null and the next line fails with a
            // NullPointerException.
            JsonObject listing = null;
            for (String file : new String[]{"shangpu", "xiezilou", "changfang"}) {
                listing = listing != null ? listing : server.data().find(file, id);
            }
            // This changes the server's record in place before the screen is built, so the screen
            // receives a listing with no photos, no remarks and an empty agent.
            listing.add("photos", new JsonArray());
            listing.add("remarks", new JsonArray());
            listing.addProperty("agent", "");
            Activity screen = open(s);
            waitFor(() -> texts(root(screen)).contains(title(id)));

            // The avatar is tapped first and the share button second, with settle() after each so
            // any window they open is drawn before the next tap.
            screen.findViewById(BUTTONS[i][1]).performClick();
            settle();
            screen.findViewById(BUTTONS[i][0]).performClick();
            settle();
            // The share window is reached through ShareViewUtil's static popupWindow field, which
            // the share tap fills. Tapping its tv_wx item sends the /user/share request.
            ShareViewUtil.popupWindow.getContentView().findViewById(R.id.tv_wx).performClick();
            // The test waits until the last share request carries this listing's id as index, so a
            // request from an earlier screen in the loop cannot satisfy the wait.
            waitFor(() -> server.lastReceived("/user/share") != null
                    && id.equals(server.lastReceived("/user/share").query("index")));
            assertFalse(s[0] + " keeps its loading dialog", ShadowDialog.getLatestDialog().isShowing());
            assertFalse(s[0] + " closed", screen.isFinishing());
        }
    }

    @Test
    public void anUnknownListingOrOneOfAnotherDealClosesTheScreen() {
        chooseBeijing();
        // 59999 is in none of the data files. The screen finishes on its own and toasts the
        // missing id.
        Activity unknown = open(new Object[]{ZuShangPuDetailsActivity.class, "zushangpuid", "59999"});
        waitFor(unknown::isFinishing);
        assertEquals("房源不存在：59999", ShadowToast.getTextOfLatestToast());

        // 50001 is a shop for sale, not one to rent.
        Activity otherDeal = open(new Object[]{ZuShangPuDetailsActivity.class, "zushangpuid", "50001"});
        // A listing of the wrong deal is turned away the same way as an unknown id, with the same
        // toast wording.
        waitFor(otherDeal::isFinishing);
        assertEquals("房源不存在：50001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNearbyButtonListsShopsByTheListingsName() {
        chooseBeijing();
        Activity screen = open(new Object[]{MaiShangPuDetailsActivity.class, "maishangpuid", "50001"});
        waitFor(() -> texts(root(screen)).contains(title("50001")));
        // The nearby button starts the shop list with the listing's title under maishangpuname,
        // which CommercialListTest's search test uses, and it also finishes the details screen.
        screen.findViewById(R.id.bt_mai_shangpu_details_fujing_number).performClick();
        Intent list = started();
        assertEquals(MaiShangPuActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(title("50001"), list.getStringExtra("maishangpuname"));
        assertTrue(screen.isFinishing());
    }
}
