/*
 * Drives the second-hand home details screen under Robolectric against the test server. Each test
 * first calls open, which waits until the price text is filled, so later checks see loaded data.
 * tap stands in for a user: it waits for a shown view with a size, clicks, and drains the main
 * looper. Screens the details screen starts are taken with started and built by hand, since
 * Robolectric only records them. Results are read from the server's recorded requests and per-user
 * records, from toasts, from the IM message store and from map markers. Tests that act as a user
 * call loginAs, and chat tests also imLogin, before open.
 */
package com.obvator.bqfang.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiStore;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HouseDetailsToPeripheralActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.server.Json;

/** A second-hand home's details screen (ershoufangid) and the actions started from it. */
public class SecondHandDetailsTest extends AppTest {

    @Test
    public void detailsShowPriceAreaLayoutAndEstate() {
        SecondHouseDetailsActivity details = open("20005");

        assertEquals("1280万", text(details, R.id.tv_two_house_details_shou_jia));
        assertEquals("130.9㎡", text(details, R.id.tv_two_house_details_jianzhu_mianji));
        assertEquals("3室2厅", text(details, R.id.tv_two_house_details_size));
        assertEquals("国贸公寓", text(details, R.id.tv_two_house_details_xiaoqu_mingcheng));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConsultButtonShowsItsOwnOrangeBackground() {
        View button = open("20005").findViewById(R.id.bt_two_house_details_zaixian_wen);
        // The bitmap takes the button's laid-out size, and draw paints real pixels into it only
        // because the test runs in NATIVE graphics mode.
        Bitmap picture = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(picture));
        // Left of its text, where only the background shows (shape_button_orange_theme).
        assertEquals(0xFFFFB27F, picture.getPixel(4, button.getHeight() / 2));
    }

    @Test
    public void followThenUnfollow() {
        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");

        // The same icon toggles the follow. The toast text tells the test that the server's answer
        // has been handled before it reads the user's followed ids.
        tap(details.findViewById(R.id.iv_two_house_gaunzhu));
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("100001").ids("guanzhu.ershoufang").contains("20002"));

        // A second tap on a followed home cancels the follow, and the cancel request must carry
        // type "1".
        tap(details.findViewById(R.id.iv_two_house_gaunzhu));
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.ershoufang").contains("20002"));
        assertEquals("1", server.lastReceived("/my/guanzhu/quxiao").param("type"));
    }

    @Test
    public void chatPutsHouseCardInAgentSession() {
        loginAs("100001");
        imLogin("u100001");
        SecondHouseDetailsActivity details = open("20002");

        // Tapping consult only records a started chat screen. The chat activity is then built from
        // that intent so it can run and send.
        tap(details.findViewById(R.id.bt_two_house_details_zaixian_wen));
        Robolectric.buildActivity(P2PMessageActivity.class, started(details, P2PMessageActivity.class)).setup();
        // The auto reply is asked for two seconds after the chat opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The agent's session a6002 must end with two messages: the house card sent from u100001,
        // then the agent's text reply that names the agent.
        waitFor(() -> session("a6002").size() == 2);

        List<IMMessage> session = session("a6002");
        MyOrderAttachment card = (MyOrderAttachment) session.get(0).getAttachment();
        assertEquals("u100001", session.get(0).getFromAccount());
        assertEquals("20002", card.getRoomCharId());
        assertEquals("757万", card.getRoomPrice());
        assertEquals("a6002", session.get(1).getFromAccount());
        assertEquals(MsgTypeEnum.text, session.get(1).getMsgType());
        assertTrue(session.get(1).getContent(), session.get(1).getContent().contains("李洋"));
        // The server also records the action, with the home id sent as index.
        assertEquals("20002", server.lastReceived("/action/add").param("index"));
    }

    @Test
    public void viewingIsBooked() {
        loginAs("100001");
        imLogin("u100001");
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.tv_second_house_appointment_see_house));
        AppointmentSeeHouseActivity booking = Robolectric.buildActivity(AppointmentSeeHouseActivity.class,
                started(details, AppointmentSeeHouseActivity.class)).setup().get();
        // Waiting for the phone number shows that the booking screen's first load has been handled
        // before the form is used.
        waitFor(() -> "13800138000".equals(text(booking, R.id.tv_appointment_see_house_phone_number)));

        // The date is computed from today, so the asserted shijian and message text match whatever
        // day the test runs.
        LocalDate day = LocalDate.now().plusDays(3);
        tap(booking.findViewById(R.id.tv_appointment_see_house_date));
        // No date picker runs. The result it would return, with year, month and day extras, is
        // handed back to the booking screen for the request the date tap started.
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent, 2041,
                new Intent().putExtra("selectyear", day.getYear()).putExtra("selectmonth", day.getMonthValue())
                        .putExtra("selectday", day.getDayOfMonth()));
        tap(booking.findViewById(R.id.tv_appointment_see_house_takelook));
        // The confirm dialog's 确定 is found by walking its view tree for that text.
        click(ShadowDialog.getLatestDialog(), "确定");
        tap(booking.findViewById(R.id.bt_submit_appointment_see_house));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("预约提交成功"));

        // The user's first yuyue record must hold the home, agent id 6002, the day in the
        // yyyy-MM-dd form that LocalDate.toString gives, and the nickname.
        JsonObject viewing = server.user("100001").records("yuyue").get(0);
        assertEquals("20002", Json.str(viewing, "fangyuan"));
        assertEquals("6002", Json.str(viewing, "yuangongid"));
        assertEquals(day.toString(), Json.str(viewing, "shijian"));
        assertEquals("张先生", Json.str(viewing, "nicheng"));
        // The agent's chat opens with the card, and the booking's text follows.
        Robolectric.buildActivity(P2PMessageActivity.class, started(booking, P2PMessageActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The booking screen finishes itself once the chat has been opened and the booking text
        // sent.
        waitFor(booking::isFinishing);
        List<IMMessage> session = session("a6002");
        assertTrue(session.get(session.size() - 1).getContent().contains("期望日期：" + day.getYear() + "年"));
    }

    @Test
    public void ownerLetterIsSaved() {
        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.tv_second_house_my_intention));
        // Confirming the warning creates a claim on the server before the write screen starts.
        // Waiting for a started screen ensures that round trip is done.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_sure_window));
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent write = started(details, WhiteZiJianActivity.class);
        JsonObject claim = server.user("100001").records("zijian").get(0);
        // The write screen is given the server claim's index, so the letter is saved to that
        // claim.
        assertEquals(Json.str(claim, "index"), write.getStringExtra("index"));
        WhiteZiJianActivity letter = Robolectric.buildActivity(WhiteZiJianActivity.class, write).setup().get();
        ((EditText) letter.findViewById(R.id.et_white_zijian)).setText("南向采光好，业主自住，保养很好。");
        tap(letter.findViewById(R.id.bt_white_zijian_submit));
        waitFor(letter::isFinishing);

        assertEquals("南向采光好，业主自住，保养很好。", Json.str(claim, "neirong"));
        // A freshly opened details screen shows the saved text in the owner section.
        assertEquals("南向采光好，业主自住，保养很好。", text(open("20002"), R.id.tv_yezhu_content));
    }

    @Test
    public void nearbyListsPlacesOfCategory() {
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.tv_two_house_details_ditu_zhoubian));
        Intent intent = started(details, HouseDetailsToPeripheralActivity.class);
        HouseDetailsToPeripheralActivity nearby = Robolectric.buildActivity(HouseDetailsToPeripheralActivity.class, intent)
                .setup().get();
        // The home's point is rebuilt from the lat and long extras, so places can tell the home
        // pin apart by exact equality.
        LatLng home = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("long", 0));
        // More than one marker means the map has drawn places besides a single pin.
        waitFor(() -> markers(nearby).size() > 1);

        RecyclerView tabs = nearby.findViewById(R.id.ry_house_peripheral);
        // The second tab, at child index 1, must be 教育.
        TextView education = tabs.getChildAt(1).findViewById(R.id.tv_house_peripheral_type);
        assertEquals("教育", education.getText().toString());
        tap(education);
        // The same search, within 5000 of the home for 教育, gives the reference list. At most 10
        // places are expected on the map, so 14 results would give 10 markers and 6 would give 6.
        List<PoiInfo> schools = PoiStore.searchNearby(home, 5000, "教育", false);
        waitFor(() -> places(nearby, home).size() == Math.min(10, schools.size()));

        List<LatLng> shown = places(nearby, home);
        // Each of the first shown.size() search results must be among the marked places.
        for (PoiInfo school : schools.subList(0, shown.size())) {
            assertTrue(school.name, shown.contains(school.location));
        }
        // None of the 公交 places may stay marked once 教育 is chosen.
        for (PoiInfo stop : PoiStore.searchNearby(home, 5000, "公交", false)) {
            assertFalse(stop.name, shown.contains(stop.location));
        }
    }

    @Test
    public void guestIsSentToLoginToFollow() {
        SecondHouseDetailsActivity details = open("20002");

        // With no login, the follow tap must start the login screen and send no follow request.
        tap(details.findViewById(R.id.iv_two_house_gaunzhu));

        assertNotNull(started(details, LoginActivity.class));
        assertNull(server.lastReceived("/my/guanzhu/jia"));
    }

    @Test
    public void aRentalOfTheSameEstateOpensItsRentDetails() {
        SecondHouseDetailsActivity details = open("20002");

        // The 同小区 tab fills the same-estate list, which must hold two rentals.
        tap(details.findViewById(R.id.tv_two_house_details_tong_xiaoqu_zhu));
        RecyclerView same = details.findViewById(R.id.ry_two_house_details_tong_xiaoqu);
        assertEquals(2, same.getAdapter().getItemCount());
        // The list is laid out so getChildAt(0) returns a bound row to click.
        ScreenTree.layout(same);
        same.getChildAt(0).findViewById(R.id.rl_second_house_details_tong_xiaoqu).performClick();

        assertEquals("30007", started(details, RentHouseDetailsActivity.class).getStringExtra("zufangid"));
    }

    // ---- helpers ----

    private SecondHouseDetailsActivity open(String id) {
        // setup runs the screen through create, start and resume, with the home id as the
        // ershoufangid extra.
        SecondHouseDetailsActivity details = Robolectric.buildActivity(SecondHouseDetailsActivity.class,
                new Intent(app(), SecondHouseDetailsActivity.class).putExtra("ershoufangid", id)).setup().get();
        // The details arrive after the screen starts, so an empty price means the load is not done
        // yet.
        waitFor(() -> !text(details, R.id.tv_two_house_details_shou_jia).isEmpty());
        return details;
    }

    /** The first screen of that class started since the last look (the others are passed over). */
    private static Intent started(android.app.Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes the intent it returns. Intents of other screens
        // passed over here are gone for later calls, and null is returned when none matches.
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** A user's tap, once the view is shown with a size: the click, then the main looper runs what it queued. */
    private static void tap(android.view.View v) {
        // Fails with "no size to tap" when the view never becomes visible with a size, since a
        // user could not tap it either.
        assertTrue("no size to tap", waitUntil(() -> v.isShown() && hasSize(v)));
        v.performClick();
        // Idling runs the work the click posted, so its effects can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view under id must be a TextView, or the cast fails.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in to the IM as the app does after a login (its account is also its token). */
    private static void imLogin(String account) {
        // Both the saved account and the token hold the account. The method blocks until the
        // status is LOGINED, so later messages go out from that account.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(account);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, account));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    private static List<IMMessage> session(String account) {
        // A blocking read of the P2P session with that account from the local message store.
        return NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(account, SessionTypeEnum.P2P);
    }

    private static void click(Dialog dialog, String label) {
        // Searches the dialog's whole view tree from its decor view. Nothing is clicked if no text
        // matches.
        clickText(dialog.getWindow().getDecorView(), label);
    }

    /**
     * Depth-first search that taps the first TextView whose text equals label exactly. Returning
     * true stops the search at the first match.
     */
    private static boolean clickText(android.view.View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            tap(v);
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Marker> markers(HouseDetailsToPeripheralActivity nearby) {
        MapView map = nearby.findViewById(R.id.bmapview_house_peripheral);
        // Bounds from (-89, -179) to (89, 179) span almost the whole globe, so in practice every
        // marker on the map is returned.
        return map.getMap().getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-89, -179)).include(new LatLng(89, 179)).build());
    }

    /** The places marked on the map, that is every marker but the home's pin. */
    private static List<LatLng> places(HouseDetailsToPeripheralActivity nearby, LatLng home) {
        List<LatLng> out = new ArrayList<>();
        for (Marker m : markers(nearby)) {
            // Only a marker at exactly the home's point is dropped; a place at that very point
            // would be dropped too.
            if (!m.getPosition().equals(home)) {
                out.add(m.getPosition());
            }
        }
        return out;
    }
}
