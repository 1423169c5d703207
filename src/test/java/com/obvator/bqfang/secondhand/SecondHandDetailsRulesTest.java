package com.obvator.bqfang.secondhand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.utils.ShareViewUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.server.Json;
import standin.server.Request;

/** The rules the details screen's jobs rest on, and their error paths. */
public class SecondHandDetailsRulesTest extends AppTest {

    @Test
    public void unknownHomeIsReportedAndTheScreenCloses() {
        ActivityController<SecondHouseDetailsActivity> c = controller("29999");
        waitFor(() -> c.get().isFinishing());

        assertEquals("房源不存在：29999", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewingWithoutAnAgentIsRefusedAndNothingIsKept() {
        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.tv_second_house_appointment_see_house));
        AppointmentSeeHouseActivity booking = Robolectric.buildActivity(AppointmentSeeHouseActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> server.lastReceived("/my/xinxi") != null);
        LocalDate day = LocalDate.now().plusDays(1);
        tap(booking.findViewById(R.id.tv_appointment_see_house_date));
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent, 2041,
                new Intent().putExtra("selectyear", day.getYear()).putExtra("selectmonth", day.getMonthValue())
                        .putExtra("selectday", day.getDayOfMonth()));

        tap(booking.findViewById(R.id.bt_submit_appointment_see_house));
        waitFor(() -> server.lastReceived("/my/yuyue/xinzeng") != null);

        assertNull(server.lastReceived("/my/yuyue/xinzeng").param("yuangongid"));
        assertTrue(server.user("100001").records("yuyue").isEmpty());
        assertFalse(booking.isFinishing());
        assertNull(shadowOf(booking).getNextStartedActivity());
    }

    @Test
    public void homeClaimedByAnotherOwnerIsRefused() {
        loginAs("100003");
        claim(open("20002"));
        waitFor(() -> server.user("100003").records("zijian").size() == 1);

        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        claim(details);
        waitFor(() -> server.lastReceived("/my/zijian/renling").param("userid").equals("100001"));

        assertTrue(server.user("100001").records("zijian").isEmpty());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void browsingRecordEndsWhenTheScreenStops() {
        loginAs("100001");
        ActivityController<SecondHouseDetailsActivity> c = controller("20002");
        waitFor(() -> server.user("100001").records("liulan").size() == 1);
        JsonObject record = server.user("100001").records("liulan").get(0);
        assertEquals(0, Json.num(record, "jieshu"), 0);

        c.pause().stop();
        waitFor(() -> Json.num(record, "jieshu") > 0);

        assertEquals(Json.str(record, "uuid"), server.lastReceived("/liulan/time").param("uuid"));
        assertEquals("ershoufang", Json.str(record, "kind"));
    }

    @Test
    public void shareAsksForThePosterCodeOfTheHome() {
        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.iv_two_house_share));
        tap(ShareViewUtil.popupWindow.getContentView().findViewById(R.id.tv_wx));
        waitFor(() -> server.lastReceived("/user/share") != null);

        Request share = server.lastReceived("/user/share");
        assertEquals("20002", share.query("index"));
        assertEquals("3", share.query("fangshi"));
        JsonObject kept = server.records("share").get(0);
        assertEquals(server.baseUrl() + "share/20002?from=100001", Json.str(kept, "link"));
        for (int i = 0; i < 100; i++) { waitFor(() -> true); }
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog() + " toast " + ShadowToast.getTextOfLatestToast());
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    private static void claim(SecondHouseDetailsActivity details) {
        tap(details.findViewById(R.id.tv_second_house_my_intention));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_sure_window));
    }

    private static ActivityController<SecondHouseDetailsActivity> controller(String id) {
        return Robolectric.buildActivity(SecondHouseDetailsActivity.class,
                new Intent(app(), SecondHouseDetailsActivity.class).putExtra("ershoufangid", id)).setup();
    }

    private static SecondHouseDetailsActivity open(String id) {
        SecondHouseDetailsActivity details = controller(id).get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_two_house_details_shou_jia)).getText().length() > 0);
        return details;
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
