/*
 * Drives the shop and office details screens under Robolectric to book viewings and to file an
 * owner's letter, then checks what the local server and the IM service recorded. Both booking
 * tests go through book(). It logs in to the app and to IM, opens the details with open(), fills
 * the booking form by feeding back a date result and confirming the agent dialog, submits, and
 * returns the booking the server stored. Each test then checks the agent id and kind on that
 * booking. open() waits for the listing's title as the server holds it, and picks the collection
 * to read from the id's prefix. The letter test goes from the details screen through the warning
 * dialog to the letter screen, then reopens the details to see the letter.
 */
package com.obvator.bqfang.commercial;

import static com.obvator.bqfang.commercial.CommercialScreens.chooseBeijing;
import static com.obvator.bqfang.commercial.CommercialScreens.root;
import static com.obvator.bqfang.commercial.CommercialScreens.tap;
import static com.obvator.bqfang.commercial.CommercialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeMaiShangPuHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeZuXieZiLouActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import standin.server.Json;

/**
 * Booking a viewing of a shop and of an office from their details screens (kept by the server
 * with the commercial kind, leixing 6, and told to the chosen agent in the chat); and the owner's
 * letter of a claimed office, which its details then show.
 */
public class CommercialViewingTest extends CommercialBase {

    @Test
    public void aViewingOfAShopForSaleIsBooked() {
        // Id 50001 starts with "50", so open() reads its title from the shangpu data; agent a6001
        // is expected to come back as yuangongid 6001.
        JsonObject viewing = book(MaiShangPuDetailsActivity.class, "maishangpuid", "50001",
                R.id.tv_mai_shangpu_appointment_see_house, AppointmentSeeMaiShangPuHouseActivity.class,
                "安家房产东城王府井店.王伟", "a6001", "买商铺");
        assertEquals("6001", Json.str(viewing, "yuangongid"));
        assertEquals("shangpu", Json.str(viewing, "kind"));
    }

    @Test
    public void aViewingOfAnOfficeToRentIsBooked() {
        // Id 52002 does not start with "50", so open() resolves its title in the xiezilou data.
        JsonObject viewing = book(ZuXieZiLouDetailsActivity.class, "zuxiezilou", "52002",
                R.id.tv_zu_xiezilou_appointment_see_house, AppointmentSeeZuXieZiLouActivity.class,
                "安家房产朝阳国贸店.李洋", "a6002", "租写字楼");
        assertEquals("6002", Json.str(viewing, "yuangongid"));
        assertEquals("xiezilou", Json.str(viewing, "kind"));
    }

    @Test
    public void aClaimedOfficeShowsItsOwnersLetter() {
        chooseBeijing();
        loginAs("100001");
        Activity details = open(ZuXieZiLouDetailsActivity.class, "zuxiezilou", "52004");
        // The letter must be absent at first, so the final check proves the submit put it there
        // and not the seed data.
        assertTrue(!texts(root(details)).contains("经营多年，业主直租。"));
        tap(root(details), "我有意向");
        // The interest tap only shows a warning dialog; nothing is started until its confirm
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_sure_window).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        Intent write = shadowOf(details).getNextStartedActivity();
        assertEquals(WhiteZiJianActivity.class.getName(), write.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the letter screen is built
        // from the captured intent to keep its extras.
        WhiteZiJianActivity letter = Robolectric.buildActivity(WhiteZiJianActivity.class, write).setup().get();
        ((EditText) letter.findViewById(R.id.et_white_zijian)).setText("经营多年，业主直租。");
        letter.findViewById(R.id.bt_white_zijian_submit).performClick();
        // The letter screen finishing is the sign that the submit was handled.
        waitFor(letter::isFinishing);

        // A fresh details instance loads the listing again, so the letter shown must come from the
        // server's current data.
        Activity again = open(ZuXieZiLouDetailsActivity.class, "zuxiezilou", "52004");
        assertEquals("经营多年，业主直租。", ((TextView) again.findViewById(R.id.tv_yezhu_content)).getText().toString());
    }

    /**
     * Books a viewing of the listing for the day after tomorrow with its first agent, as user
     * 100001, and checks the chat the agent gets; answers the booking the server keeps.
     */
    private JsonObject book(Class<? extends Activity> detailsType, String key, String id, int bookButton,
                            Class<? extends Activity> bookingType, String agent, String agentIm, String cardType) {
        // City, app login and IM login all come before the details open, so the booking can be
        // submitted and the agent chat sent as u100001.
        chooseBeijing();
        loginAs("100001");
        imLogin("u100001");
        Activity details = open(detailsType, key, id);
        details.findViewById(bookButton).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later call after submit
        // gets the chat intent, not this one.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(bookingType.getName(), intent.getComponent().getClassName());
        Activity booking = Robolectric.buildActivity(bookingType, intent).setup().get();
        // The form is ready once the phone field holds 13800138000; the same number is expected as
        // shoujihao in the stored booking.
        waitFor(() -> "13800138000".equals(text(booking, R.id.tv_appointment_see_house_phone_number)));

        // The expected shijian is this date's ISO text (yyyy-MM-dd, from LocalDate.toString), so
        // the form must send the picked day in that form.
        LocalDate day = LocalDate.now().plusDays(2);
        booking.findViewById(R.id.tv_appointment_see_house_date).performClick();
        // The date picker is never run; its result is fed back with request code 2041 and a
        // 1-based month from getMonthValue.
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent, 2041,
                new Intent().putExtra("selectyear", day.getYear()).putExtra("selectmonth", day.getMonthValue())
                        .putExtra("selectday", day.getDayOfMonth()));
        booking.findViewById(R.id.tv_appointment_see_house_takelook).performClick();
        // Confirming the dialog without choosing keeps its preselected agent, which the next line
        // expects as the "store.name" label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(agent, text(booking, R.id.tv_appointment_see_house_takelook));
        booking.findViewById(R.id.bt_submit_appointment_see_house).performClick();
        // The server record is waited for first; the success toast alone would not prove the
        // booking was stored.
        waitFor(() -> !server.user("100001").records("yuyue").isEmpty());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("预约提交成功"));

        // The agent's chat opens with the listing's card; the booking follows as text.
        Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(booking).getNextStartedActivity()).setup();
        // Moves the main looper clock three seconds so delayed work in the chat and booking
        // screens runs before the booking is expected to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(booking::isFinishing);
        List<IMMessage> session = NIMClient.getService(MsgService.class)
                .queryMessageListBySessionBlock(agentIm, SessionTypeEnum.P2P);
        // Message order is fixed: index 0 must be the listing card and index 1 the booking text.
        MyOrderAttachment card = (MyOrderAttachment) session.get(0).getAttachment();
        assertEquals(id, card.getRoomCharId());
        assertEquals(cardType, card.getRoomType());
        // The message text is passed as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(session.get(1).getContent(), session.get(1).getContent().contains("期望日期：" + day.getYear() + "年"));

        JsonObject viewing = server.user("100001").records("yuyue").get(0);
        assertEquals(id, Json.str(viewing, "fangyuan"));
        // Shop and office bookings are both stored with leixing 6.
        assertEquals("6", Json.str(viewing, "leixing"));
        assertEquals(day.toString(), Json.str(viewing, "shijian"));
        assertEquals("13800138000", Json.str(viewing, "shoujihao"));
        return viewing;
    }

    private Activity open(Class<? extends Activity> type, String key, String id) {
        Activity details = Robolectric.buildActivity(type, new Intent(app(), type).putExtra(key, id)).setup().get();
        // The prefix picks the collection: "50001" gives shangpu, while "52002" and "52004" give
        // xiezilou.
        String title = server.data().find(id.startsWith("50") ? "shangpu" : "xiezilou", id).get("title").getAsString();
        waitFor(() -> texts(root(details)).contains(title));
        return details;
    }

    /**
     * The account name is used as both the saved token and the password, then the call waits until
     * the SDK status is LOGINED.
     */
    private static void imLogin(String account) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(account);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, account));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
