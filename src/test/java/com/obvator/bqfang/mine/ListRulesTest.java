/*
 * Tests the rules behind the visit-record and certificate lists. A booking is posted straight to
 * the server and must appear only on its kind's tab. A certificate record added on the server
 * opens a details dialog and then the photo viewer. An upload is refused when the picked file is
 * not a picture. Every test runs logged in as 100001 and waits on toasts, texts or server
 * requests, because the screens load asynchronously.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.seehouserecord.activity.SeeHouseRecordActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.ShowPhotoActivity;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.zhengjian.activity.ZhengJianListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;

import standin.server.Json;

/** The rules under the lists: records kept apart by kind, certificate details, what an upload takes. */
public class ListRulesTest extends MineScreens {

    @Before
    public void logIn() {
        loginAs("100001");
    }

    @Test
    public void recordsOfEachKindAreOnTheirTab() {
        // Tomorrow's date is sent without zero padding (month 6 as "6"), while the assertion below
        // expects LocalDate's padded form ("06").
        LocalDate day = LocalDate.now().plusDays(1);
        // The booking is for rental 30002 (leixing 2), with agent 6002.
        post(server, "/my/yuyue/xinzeng", "{\"userid\":\"100001\",\"yuangongid\":\"6002\",\"citycode\":\"110100\","
                + "\"index\":\"30002\",\"leixing\":2,\"time\":\"" + day.getYear() + "-" + day.getMonthValue() + "-"
                + day.getDayOfMonth() + "\",\"nicheng\":\"张先生\",\"shoujihao\":\"13800138000\"}");
        SeeHouseRecordActivity records = Robolectric.buildActivity(SeeHouseRecordActivity.class).setup().get();
        // The records screen opens on a tab that holds no record, because the only booking is a
        // rental.
        waitFor(() -> "暂无看房记录".equals(ShadowToast.getTextOfLatestToast()));

        tap(records, "租房");
        String rental = server.data().find("zufang", "30002").get("title").getAsString();
        waitFor(() -> texts(records).contains(rental));
        // Switching to 租房 asks the server for type 2.
        assertEquals("2", server.lastReceived("/my/kanfang").query("leixing"));
        assertTrue(texts(records).contains("看房时间：" + day));
    }

    @Test
    public void certificateDetailsShowItsPictures() {
        // The record is added directly to the server with status 0 and one relative picture path.
        server.user("100001").records("zhengjian").add(Json.obj("index", "75001", "mingcheng", "身份证",
                "zhuangtai", 0, "shijian", "2025-06-01 10:00",
                "tupian", Json.array(Collections.singletonList("img/id-front.png")), "queren", ""));
        ZhengJianListActivity list = Robolectric.buildActivity(ZhengJianListActivity.class).setup().get();
        waitFor(() -> texts(list).contains("身份证"));

        tap(list, "身份证");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(details).getMessage().toString();
        // Status 0 is shown as 待确认, together with a remark asking the user to check the pictures.
        assertTrue(message, message.contains("状态：待确认"));
        assertTrue(message, message.contains("备注：请核对证件图片，无误后确认"));
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent photo = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), photo.getComponent().getClassName());
        ImagesBean images = (ImagesBean) photo.getSerializableExtra("imgs");
        // The picture's relative path is shown prefixed with the server's base URL.
        assertEquals(server.baseUrl() + "img/id-front.png", images.getImages().get(0).getUrl());
    }

    @Test
    public void onlyPicturesAreTakenForCertificates() throws IOException {
        // The file is named .png but holds plain text, so a refusal shows the check does not rely
        // on the extension.
        File notPicture = new File(Files.createTempDirectory("picked").toFile(), "scan.png");
        Files.write(notPicture.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        ZhengJianListActivity list = Robolectric.buildActivity(ZhengJianListActivity.class).setup().get();
        // Waiting for the first list request keeps that load from racing the upload below.
        waitFor(() -> server.lastReceived("/my/zhengjian") != null);

        // The upload runs through a name dialog, then a source dialog, then the picture selector.
        list.findViewById(R.id.bt_zheng_jian_upload).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        firstOf(name.getWindow().getDecorView(), EditText.class).setText("户口本");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择照片");
        pick(list, notPicture);
        waitFor(() -> "只能上传图片".equals(ShadowToast.getTextOfLatestToast()));

        // Nothing is stored on the server, and the entered name never appears in the list.
        assertTrue(server.user("100001").records("zhengjian").isEmpty());
        assertFalse(texts(list).contains("户口本"));
    }
}
