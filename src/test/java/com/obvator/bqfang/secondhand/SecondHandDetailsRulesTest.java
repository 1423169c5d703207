/*
 * Robolectric tests of the second-hand home details screen's rules and error paths. Each test logs
 * in if it needs to, opens the screen through the ershoufangid extra and taps views with tap,
 * which waits until the view is shown and has a size, then idles the looper. Jobs run behind a
 * waiting dialog, so tests wait for it to close and then check the server's per-user records or
 * the last request. started drains Robolectric's queue of started intents. readCode turns the
 * share poster's code image back into text.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AppointmentSeeHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import standin.server.Json;
import standin.server.Request;

/** The rules the details screen's jobs rest on, and their error paths. */
public class SecondHandDetailsRulesTest extends AppTest {

    @Test
    public void unknownHomeIsReportedAndTheScreenCloses() {
        ActivityController<SecondHouseDetailsActivity> c = controller("29999");
        // The screen finishes on its own for an unknown id; the toast is read once it has.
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
        // The booking screen first loads the user's info, and the date is chosen only after that
        // request.
        waitFor(() -> server.lastReceived("/my/xinxi") != null);
        // Tomorrow is used so the day is never in the past.
        LocalDate day = LocalDate.now().plusDays(1);
        tap(booking.findViewById(R.id.tv_appointment_see_house_date));
        // The date picker is answered directly with request code 2041 and the chosen day's year,
        // month and day.
        shadowOf(booking).receiveResult(shadowOf(booking).getNextStartedActivityForResult().intent, 2041,
                new Intent().putExtra("selectyear", day.getYear()).putExtra("selectmonth", day.getMonthValue())
                        .putExtra("selectday", day.getDayOfMonth()));

        tap(booking.findViewById(R.id.bt_submit_appointment_see_house));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Home 20002 has no agent, so the request carries no yuangongid and the server stores no
        // booking.
        assertNull(server.lastReceived("/my/yuyue/xinzeng").param("yuangongid"));
        assertTrue(server.user("100001").records("yuyue").isEmpty());
        assertFalse(booking.isFinishing());
        assertFalse(started(booking, P2PMessageActivity.class));
    }

    @Test
    public void homeClaimedByAnotherOwnerIsRefused() {
        loginAs("100003");
        SecondHouseDetailsActivity first = open("20002");
        // The first claim, by user 100003, is accepted: a zijian record is kept and
        // WhiteZiJianActivity opens.
        claim(first);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(started(first, WhiteZiJianActivity.class));
        assertEquals(1, server.user("100003").records("zijian").size());

        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        // A second owner's claim on the same home is refused and leaves no record.
        claim(details);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(server.user("100001").records("zijian").isEmpty());
        assertFalse(started(details, WhiteZiJianActivity.class));
    }

    @Test
    public void browsingRecordEndsWhenTheScreenStops() {
        loginAs("100001");
        ActivityController<SecondHouseDetailsActivity> c = controller("20002");
        waitFor(() -> server.user("100001").records("liulan").size() == 1);
        JsonObject record = server.user("100001").records("liulan").get(0);
        // While the screen is open the record has no end time.
        assertEquals(0, Json.num(record, "jieshu"), 0);

        // Stopping the screen sends /liulan/time with the record's uuid, which sets jieshu.
        c.pause().stop();
        waitFor(() -> Json.num(record, "jieshu") > 0);

        assertEquals(Json.str(record, "uuid"), server.lastReceived("/liulan/time").param("uuid"));
        assertEquals("ershoufang", Json.str(record, "kind"));
    }

    @Test
    public void sharePosterCodeHoldsTheHomesLink() throws Exception {
        loginAs("100001");
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.iv_two_house_share));
        // The share window is reached through the static ShareViewUtil.popupWindow, set when the
        // share icon is tapped.
        tap(ShareViewUtil.popupWindow.getContentView().findViewById(R.id.tv_wx));
        waitFor(() -> server.lastReceived("/user/share") != null);

        Request share = server.lastReceived("/user/share");
        assertEquals("20002", share.query("index"));
        assertEquals("3", share.query("fangshi"));
        // The recorded share request is answered again to get the envelope's data.ma, a Base64
        // PNG.
        String ma = Json.str(Json.obj(server.answer(share).envelope(), "data"), "ma");
        byte[] png = Base64.getDecoder().decode(ma);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        // The app's own decoding of the same string must give an image of the same width.
        assertEquals(image.getWidth(), details.stringtoBitmap(ma).getWidth());
        // The code holds the server's share link for the home, tagged with the sharing user's id.
        assertEquals(server.baseUrl() + "share/20002?from=100001", readCode(image));
    }

    @Test
    public void sharingAHomeWithoutPhotosEndsTheWait() {
        loginAs("100001");
        // The home's photos are replaced by an empty array; the share must still close the wait
        // dialog.
        server.data().find("ershoufang", "20002").add("photos", new JsonArray());
        SecondHouseDetailsActivity details = open("20002");
        tap(details.findViewById(R.id.iv_two_house_share));
        tap(ShareViewUtil.popupWindow.getContentView().findViewById(R.id.tv_wx));
        waitFor(() -> server.lastReceived("/user/share") != null);

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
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

    /**
     * Each call consumes the intents it reads, so a later call sees only intents started after it,
     * or those left after a match.
     */
    private static boolean started(android.app.Activity from, Class<?> screen) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text of a poster code: 6-pixel modules inside a 2-module margin, a dark module a 1 bit,
     * row by row; a two-byte length, then the UTF-8 bytes.
     */
    private static String readCode(BufferedImage image) {
        // Width over 6 gives the module count, and 4 margin modules are taken away: a 150-pixel
        // image gives 21 modules a side.
        int side = image.getWidth() / 6 - 4;
        // For 21 modules a side this is 441 bits, or 55 whole bytes; the bits left over are not
        // read.
        byte[] bytes = new byte[side * side / 8];
        for (int bit = 0; bit < bytes.length * 8; bit++) {
            // The +3 samples the centre of each module: bit 0 reads pixel (15, 15).
            int x = (bit % side + 2) * 6 + 3;
            int y = (bit / side + 2) * 6 + 3;
            // Only the lowest 8 bits of the RGB value are compared; under 128 counts as dark.
            if ((image.getRGB(x, y) & 0xff) < 128) {
                // Bits fill each byte from its highest bit down.
                bytes[bit / 8] |= 1 << (7 - bit % 8);
            }
        }
        // The length is big-endian: bytes 0x01 and 0x02 mean 258.
        int length = (bytes[0] & 0xff) << 8 | bytes[1] & 0xff;
        return new String(bytes, 2, length, StandardCharsets.UTF_8);
    }

    private static void tap(View v) {
        // The assertion fails with "no size to tap" if the view is never shown with a size.
        assertTrue("no size to tap", waitUntil(() -> v.isShown() && hasSize(v)));
        v.performClick();
        // Idling runs the work that the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
