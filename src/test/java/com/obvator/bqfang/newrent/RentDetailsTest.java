/*
 * Opens a rental's details screen with the zufangid extra the list passes and checks what it
 * shows. It also covers the follow toggle and the login it asks for, the chat card, a booked
 * viewing, the owner's letter, sharing and an unknown id. Each test opens the screen through open,
 * which waits until the building-name view has text before any view is read. The booking test goes
 * through the booking screen's date and agent pickers. It then checks the server's yuyue record
 * and the chat the booking starts, so it logs in to both the app and the IM.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import standin.server.Json;

/**
 * A rental's details, opened as the list opens them (extra zufangid), and the viewing booked
 * from them.
 */
public class RentDetailsTest extends ImTest {

    @Test
    public void showsTheRental() {
        RentHouseDetailsActivity details = open("30001");
        // The building-name line joins rent type, decoration and estate name with two spaces.
        assertEquals("整租  简装  金融街丽苑", text(details, R.id.tv_rent_house_details_build_name));
        assertEquals("押一付三", text(details, R.id.tv_rent_house_details_yajin));
        assertEquals("2室1厅", text(details, R.id.tv_rent_house_details_fangxing));
        assertEquals("75.4㎡", text(details, R.id.tv_rent_house_details_mianji));
        // The floor shows as a level band and the total number of floors.
        assertEquals("中楼层/共22层", text(details, R.id.tv_rent_house_details_louceng));
        assertEquals("南", text(details, R.id.tv_rent_house_details_jianzhu_chaoxiang));
        assertEquals("西城区金融街西巷41号", text(details, R.id.tv_rent_house_location));
        assertEquals("李洋", text(details, R.id.tv_rent_house_details_bottom_ren_name));
    }

    @Test
    public void unfollowThenFollow() {
        loginAs("100001");
        // The seeded user follows 30002, so the first tap unfollows it.
        RentHouseDetailsActivity details = open("30002");
        // Each tap flips the follow state, and the server's guanzhu.zufang ids follow it.
        details.findViewById(R.id.iv_rent_house_gaunzhu).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.zufang").contains("30002"));

        details.findViewById(R.id.iv_rent_house_gaunzhu).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("100001").ids("guanzhu.zufang").contains("30002"));
        // A rental's follow is sent with type 2.
        assertEquals("2", server.lastReceived("/my/guanzhu/jia").param("type"));
    }

    @Test
    public void loginFromTheRentalCountsOnReturn() {
        // The controller is kept so the screen can be stopped and restarted around the login.
        ActivityController<RentHouseDetailsActivity> c = Robolectric.buildActivity(RentHouseDetailsActivity.class,
                new Intent(app(), RentHouseDetailsActivity.class).putExtra("zufangid", "30001")).setup();
        RentHouseDetailsActivity details = c.get();
        waitFor(() -> !text(details, R.id.tv_rent_house_details_build_name).isEmpty());
        // With no one logged in, the follow tap starts LoginActivity and sends no follow.
        details.findViewById(R.id.iv_rent_house_gaunzhu).performClick();
        // Idling runs the work the tap posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The screen is paused and stopped, the user logs in, then it restarts and resumes; the
        // next follow tap must now count the user as logged in.
        c.pause().stop();
        loginAs("100001");
        c.restart().start().resume();
        details.findViewById(R.id.iv_rent_house_gaunzhu).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("100001").ids("guanzhu.zufang").contains("30001"));
    }

    @Test
    public void chatSendsTheHouseCard() {
        loginAs("100001");
        imLogin("u100001");
        RentHouseDetailsActivity details = open("30001");

        details.findViewById(R.id.bt_rent_house_details_zaixian_wen).performClick();
        // The online-ask button starts the P2P chat screen; building it from this intent leads to
        // the rental's card being sent.
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        Robolectric.buildActivity(P2PMessageActivity.class, chat).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Two messages are expected in the session with a6002: the card, then the agent's text
        // reply.
        waitFor(() -> session("a6002").size() == 2);

        List<IMMessage> session = session("a6002");
        MyOrderAttachment card = (MyOrderAttachment) session.get(0).getAttachment();
        assertEquals("30001", card.getRoomCharId());
        assertEquals("金融街丽苑", card.getRoomName());
        assertEquals("租房", card.getRoomType());
        assertEquals("10100元/月", card.getRoomPrice());
        // For a rental the info line joins layout, area without its unit and orientation.
        assertEquals("2室1厅|75.4|南", card.getRoomInfo());
        assertEquals(MsgTypeEnum.text, session.get(1).getMsgType());
        assertEquals("a6002", session.get(1).getFromAccount());
    }

    @Test
    public void viewingIsBooked() {
        loginAs("100001");
        imLogin("u100001");
        RentHouseDetailsActivity details = open("30001");
        // The appointment link starts the booking screen, which is built from that same intent.
        details.findViewById(R.id.tv_rent_house_appointment_see_house).performClick();
        AppointmentSeeRentHouseActivity booking = Robolectric.buildActivity(AppointmentSeeRentHouseActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The phone 13800138000 showing means the booking screen has loaded the user's details.
        waitFor(() -> "13800138000".equals(text(booking, R.id.tv_appointment_see_house_phone_number)));

        // Two days ahead keeps the date in the future.
        LocalDate day = LocalDate.now().plusDays(2);
        booking.findViewById(R.id.tv_appointment_see_house_date).performClick();
        Intent pickDate = shadowOf(booking).getNextStartedActivity();
        // The date picker's answer arrives as a result with request code 2041, carrying year,
        // month and day as ints.
        shadowOf(booking).receiveResult(pickDate, 2041,
                new Intent().putExtra("selectyear", day.getYear()).putExtra("selectmonth", day.getMonthValue())
                        .putExtra("selectday", day.getDayOfMonth()));
        booking.findViewById(R.id.tv_appointment_see_house_takelook).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The agent picker is the latest dialog; 确定 sets the agent, shown as shop and agent name
        // joined by a dot.
        ScreenTree.click(picker.getWindow().getDecorView(), "确定");
        assertEquals("安家房产朝阳国贸店.李洋", text(booking, R.id.tv_appointment_see_house_takelook));
        booking.findViewById(R.id.bt_submit_appointment_see_house).performClick();
        // Submitting both stores the yuyue record and starts the chat screen, and the wait needs
        // both.
        waitFor(() -> !server.user("100001").records("yuyue").isEmpty() && shadowOf(booking).peekNextStartedActivity() != null);

        JsonObject viewing = server.user("100001").records("yuyue").get(0);
        assertEquals("30001", Json.str(viewing, "fangyuan"));
        // The record keeps the rental as fangyuan, kind 2, agent 6002 and the date in ISO form.
        assertEquals("2", Json.str(viewing, "leixing"));
        assertEquals("6002", Json.str(viewing, "yuangongid"));
        assertEquals(day.toString(), Json.str(viewing, "shijian"));
        // The agent's chat opens with the rental's card; the booking follows as text.
        Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(booking).getNextStartedActivity()).setup();
        // Three seconds of main-looper time cover the delayed messages, and the booking screen
        // finishes after handing over to the chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(booking::isFinishing);
        List<IMMessage> session = session("a6002");
        assertEquals("30001", ((MyOrderAttachment) session.get(0).getAttachment()).getRoomCharId());
        // The second message is the booking text, with the expected date written in Chinese year
        // form.
        assertTrue(session.get(1).getContent().contains("期望日期：" + day.getYear() + "年"));
    }

    @Test
    public void claimedRentalShowsTheOwnersLetter() {
        loginAs("100001");
        RentHouseDetailsActivity details = open("30003");
        // Before a letter exists, the owner-letter block is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ly_yezhu_zijian).getVisibility());
        // The my-intent link asks through the confirmation window, and the screen starts the
        // letter writer after the sure tap.
        details.findViewById(R.id.tv_rent_house_my_intent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_sure_window).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent write = shadowOf(details).getNextStartedActivity();
        assertEquals(WhiteZiJianActivity.class.getName(), write.getComponent().getClassName());
        WhiteZiJianActivity letter = Robolectric.buildActivity(WhiteZiJianActivity.class, write).setup().get();
        ((EditText) letter.findViewById(R.id.et_white_zijian)).setText("家电齐全，房东好沟通。");
        letter.findViewById(R.id.bt_white_zijian_submit).performClick();
        waitFor(letter::isFinishing);

        // A freshly opened details screen shows the submitted letter in the owner-letter block.
        RentHouseDetailsActivity again = open("30003");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_yezhu_zijian).getVisibility());
        assertEquals("家电齐全，房东好沟通。", text(again, R.id.tv_yezhu_content));
    }

    @Test
    public void sharingARentalWithoutPhotosEndsTheWait() {
        loginAs("100001");
        // Replacing 30002's photos with an empty array makes the share run with no image.
        server.data().find("zufang", "30002").add("photos", new JsonArray());
        RentHouseDetailsActivity details = open("30002");
        details.findViewById(R.id.iv_rent_house_share).performClick();
        // ShareViewUtil keeps its popup in a static field, read here to tap the tv_wx entry.
        ShareViewUtil.popupWindow.getContentView().findViewById(R.id.tv_wx).performClick();
        waitFor(() -> server.lastReceived("/user/share") != null);

        // The waiting dialog must close even though there is no photo to share.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownRentalIsToldAndCloses() {
        RentHouseDetailsActivity details = Robolectric.buildActivity(RentHouseDetailsActivity.class,
                new Intent(app(), RentHouseDetailsActivity.class).putExtra("zufangid", "39999")).setup().get();
        waitFor(details::isFinishing);
        assertEquals("房源不存在：39999", ShadowToast.getTextOfLatestToast());
    }

    private RentHouseDetailsActivity open(String id) {
        RentHouseDetailsActivity details = Robolectric.buildActivity(RentHouseDetailsActivity.class,
                new Intent(app(), RentHouseDetailsActivity.class).putExtra("zufangid", id)).setup().get();
        // The building-name view gets text once the details reply is shown, so other views are
        // read only after this wait.
        waitFor(() -> !text(details, R.id.tv_rent_house_details_build_name).isEmpty());
        return details;
    }

    private static String text(Activity a, int id) {
        // A view that is not a TextView throws a ClassCastException, and an id missing from the
        // layout throws a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
