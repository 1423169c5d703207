/*
 * Drives the certificate list and the owner-letter screen of the "my" tab against the test server.
 * It checks both what the screens show and what the server has stored after each step. The @Before
 * method runs every test logged in as user 100001. Each step waits for the screen to show its
 * result before the next tap, because the screens change only after the server answers. The
 * confirm helper taps the sure button of the most recent dialog, so it must come right after the
 * tap that opens that dialog.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvator.bqfang.R;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;
import com.obvator.bqfang.zhengjian.activity.YeZhuZiJianActivity;
import com.obvator.bqfang.zhengjian.activity.ZhengJianListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The papers of the "my" tab: certificates (upload, confirm, delete) and the owner's letters. */
public class PapersTest extends MineScreens {

    /**
     * Runs before each test, so every screen here opens with 100001 logged in and the server
     * records read back below are that user's.
     */
    @Before
    public void logIn() {
        loginAs("100001");
    }

    /** Taps the sure button of the app's confirmation window. */
    private static void confirm() {
        // Reads the latest dialog at call time; if that dialog has no such button, findViewById
        // returns null and the click throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_sure_window).performClick();
    }

    @Test
    public void certificateUploadedConfirmedAndDeleted() {
        ZhengJianListActivity list = Robolectric.buildActivity(ZhengJianListActivity.class).setup().get();
        // The user has no certificates at first, so the list's empty view becomes visible once the
        // first load is done, and only then is upload tapped.
        waitFor(() -> list.findViewById(R.id.ly_zheng_jian_nodata).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.bt_zheng_jian_upload).performClick();
        // Upload first asks for the certificate's name in an AlertDialog; its first EditText takes
        // the name, and the positive button moves on to the choice of photo source.
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        firstOf(name.getWindow().getDecorView(), EditText.class).setText("房产证");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The source window is a plain dialog, so the album entry is found by its text; two PNG
        // files are then given as the chosen photos.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择照片");
        pick(list, pngFile("deed-1.png"), pngFile("deed-2.png"));
        waitFor(() -> texts(list).contains("房产证"));

        // A new certificate shows as waiting for confirmation with the count of its photos, and
        // the server keeps one record with both images under tupian.
        assertTrue(texts(list).contains("待确认"));
        assertTrue(texts(list).contains("共2张图片"));
        // The check after the confirmation reads this same object, so it sees the change only if
        // the server updates the record in place.
        JsonObject kept = server.user("100001").records("zhengjian").get(0);
        assertEquals(2, kept.getAsJsonArray("tupian").size());

        // Confirming goes through the app's confirmation window; after it the label reads 已确认 and
        // the record's zhuangtai is 1.
        list.findViewById(R.id.tv_zhengjian_queren).performClick();
        confirm();
        waitFor(() -> texts(list).contains("已确认"));
        assertEquals(1, kept.get("zhuangtai").getAsInt());

        // Deleting the only certificate brings the empty view back and leaves the user's zhengjian
        // records empty.
        list.findViewById(R.id.tv_zhengjian_delete).performClick();
        confirm();
        waitFor(() -> list.findViewById(R.id.ly_zheng_jian_nodata).getVisibility() == View.VISIBLE);
        assertTrue(server.user("100001").records("zhengjian").isEmpty());
    }

    @Test
    public void ownerLetterWrittenAndDeleted() {
        // The user claimed a home as its owner on the home's details screen.
        String letterId = post(server, "/my/zijian/renling", "{\"userid\":\"100001\",\"index\":\"20002\"}")
                .get("data").getAsString();
        YeZhuZiJianActivity letters = Robolectric.buildActivity(YeZhuZiJianActivity.class).setup().get();
        waitFor(() -> texts(letters).contains("东直门花园 2室1厅 南 近地铁"));

        tap(letters, "写自荐");
        ShadowActivity.IntentForResult write = shadowOf(letters).getNextStartedActivityForResult();
        // The write button passes the claim's id as the index extra, the same value the claim
        // request returned under data.
        assertEquals(letterId, write.intent.getStringExtra("index"));
        // The write screen is built from the started intent itself, so it gets the same index
        // extra.
        WhiteZiJianActivity letter = Robolectric.buildActivity(WhiteZiJianActivity.class, write.intent).setup().get();
        ((EditText) letter.findViewById(R.id.et_white_zijian)).setText("南向两居，业主自住，装修保养好。");
        letter.findViewById(R.id.bt_white_zijian_submit).performClick();
        waitFor(letter::isFinishing);
        // The two screens were built separately, so the write screen's RESULT_OK is handed to the
        // list by hand, and the list then shows the new letter.
        shadowOf(letters).receiveResult(write.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(letters).contains("南向两居，业主自住，装修保养好。"));
        // With a letter present, the write entry reads 修改自荐 instead of 写自荐.
        assertTrue(texts(letters).contains("修改自荐"));

        // Deleting through the confirmation window empties the list and the server's zijian
        // records, and the screen shows a 删除成功 toast.
        tap(letters, "删除");
        confirm();
        waitFor(() -> letters.findViewById(R.id.ly_ye_zhu_zi_jian_nodata).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.user("100001").records("zijian").isEmpty());
    }
}
