/*
 * Opens a new-home project's details screen with the extras the list passes. It checks what the
 * screen shows, its follow toggle, the chat it starts, the building-info and panorama screens it
 * opens, and how it handles an unknown id. Each test opens the screen through open, which waits
 * until the building-name view has text before any other view is read. The chat test logs in to
 * both the app and the IM before opening the screen.
 */
package com.obvator.bqfang.newrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LouPanInfoActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/**
 * A new-home project's details, opened as the list opens them (extras xinfangid and mianji).
 */
public class NewHomeDetailsTest extends ImTest {

    @Test
    public void showsTheProject() {
        NewHouseDetailsActivity details = open("40001");
        // The average price is shown with its unit 元/平, and the same string goes into the chat
        // card.
        assertEquals("112000元/平", text(details, R.id.tv_new_house_details_junjia));
        assertEquals("东城区东直门大街20号", text(details, R.id.tv_new_house_details_dizhi));
        assertEquals("在售", text(details, R.id.tv_new_house_details_zaishou));
        assertEquals("住宅", text(details, R.id.tv_new_house_details_yongtu));
        assertEquals("2025-03-08", text(details, R.id.tv_new_house_details_kaipan));
        // The agent of the first comment, at the bottom.
        assertEquals("张敏", text(details, R.id.tv_new_house_details_bottom_ren_name));
        assertEquals("安家房产东城王府井店", text(details, R.id.tv_new_house_details_bottom_dian_name));
    }

    @Test
    public void unfollowThenFollow() {
        loginAs("100001");
        // The seeded user follows 40001, so the first tap unfollows it.
        NewHouseDetailsActivity details = open("40001");
        // Each tap flips the follow state, the server's guanzhu.xinfang ids follow it, and the
        // toast tells which way it went.
        details.findViewById(R.id.iv_new_house_gaunzhu).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("100001").ids("guanzhu.xinfang").contains("40001"));

        details.findViewById(R.id.iv_new_house_gaunzhu).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user("100001").ids("guanzhu.xinfang").contains("40001"));
        // Following a new-home project sends type 3 to /my/guanzhu/jia, while a rental's follow
        // sends 2.
        assertEquals("3", server.lastReceived("/my/guanzhu/jia").param("type"));
    }

    @Test
    public void chatSendsTheHouseCard() {
        loginAs("100001");
        // The IM account u100001 is logged in before the screen opens, so the chat sends as this
        // user.
        imLogin("u100001");
        NewHouseDetailsActivity details = open("40001");

        details.findViewById(R.id.bt_new_house_details_zaixian_wen).performClick();
        // The online-ask button starts the IM's P2P chat screen; building that screen from the
        // intent is what leads to the house card being sent.
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        Robolectric.buildActivity(P2PMessageActivity.class, chat).setup();
        // The agent's auto reply is asked for two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Two messages are expected in the session with a6003: the card from u100001 first, then
        // the agent's text reply.
        waitFor(() -> session("a6003").size() == 2);

        List<IMMessage> session = session("a6003");
        MyOrderAttachment card = (MyOrderAttachment) session.get(0).getAttachment();
        assertEquals("u100001", session.get(0).getFromAccount());
        assertEquals("40001", card.getRoomCharId());
        assertEquals("金茂府", card.getRoomName());
        assertEquals("新房", card.getRoomType());
        assertEquals("112000元/平", card.getRoomPrice());
        // The info line joins city, district and an area, 北京|东城区|89㎡; the area is the low end of
        // the mianji extra 89-143㎡ that open passes.
        assertEquals("北京|东城区|89㎡", card.getRoomInfo());
        assertEquals(MsgTypeEnum.text, session.get(1).getMsgType());
        assertEquals("a6003", session.get(1).getFromAccount());
    }

    @Test
    public void buildingInfoOpensFromTheDetails() {
        NewHouseDetailsActivity details = open("40001");
        // The see-all link starts LouPanInfoActivity, and that same intent is used to build the
        // screen, so whatever extras it carries reach it.
        details.findViewById(R.id.tv_see_all_info).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(LouPanInfoActivity.class.getName(), intent.getComponent().getClassName());

        LouPanInfoActivity info = Robolectric.buildActivity(LouPanInfoActivity.class, intent).setup().get();
        assertEquals("金茂府", text(info, R.id.tv_loupan_name));
        // The address line joins city, district and full address with spaces; the bottom agent is
        // the same 张敏 as on the details screen.
        assertEquals("北京 东城区 东城区东直门大街20号", text(info, R.id.tv_loupan_dizhi));
        assertEquals("华远地产", text(info, R.id.tv_loupan_kaifa));
        assertEquals("4栋", text(info, R.id.tv_loupan_zhuangshu));
        assertEquals("70年", text(info, R.id.tv_loupan_nianxian));
        assertEquals("4.5元/㎡/月", text(info, R.id.tv_loupan_wuyefei));
        assertEquals("张敏", text(info, R.id.tv_new_house_details_bottom_ren_name));
    }

    @Test
    public void projectWithoutCommentsStillOpensItsInfo() {
        // The server's data object for 40002 is changed in place before the screen asks for it, so
        // the reply has an empty agent and no comments.
        JsonObject project = server.data().find("xinfang", "40002");
        project.addProperty("agent", "");
        project.add("remarks", new JsonArray());
        NewHouseDetailsActivity details = open("40002");

        // Tapping the agent icon with an empty agent, then the info link, checks that neither step
        // throws and that the info screen still opens.
        details.findViewById(R.id.civ_new_house_details_bottom_icon).performClick();
        // Idling the main looper runs whatever the icon tap posted before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.tv_see_all_info).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(LouPanInfoActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void panoramaLoadsThePageTheServerHas() throws Exception {
        NewHouseDetailsActivity details = open("40001");
        // The panorama button starts a web screen whose WebView is the first child of
        // home_to_more_webview.
        details.findViewById(R.id.bt_new_house_details_quan_jing).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        LoadingdWebViewActivity web = Robolectric.buildActivity(LoadingdWebViewActivity.class, intent).setup().get();

        ViewGroup frame = web.findViewById(R.id.home_to_more_webview);
        String url = shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
        // The last URL the WebView loaded is fetched over HTTP and must answer 200; the URL itself
        // is the failure message.
        assertEquals(url, 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void unknownProjectIsToldAndCloses() {
        // Only xinfangid is passed here; for an id the server lacks, the screen toasts 楼盘不存在 with
        // the id and finishes.
        NewHouseDetailsActivity details = Robolectric.buildActivity(NewHouseDetailsActivity.class,
                new Intent(app(), NewHouseDetailsActivity.class).putExtra("xinfangid", "49999")).setup().get();
        waitFor(details::isFinishing);
        assertEquals("楼盘不存在：49999", ShadowToast.getTextOfLatestToast());
    }

    private NewHouseDetailsActivity open(String id) {
        // Both extras are passed as the list passes them, with mianji as a range string.
        NewHouseDetailsActivity details = Robolectric.buildActivity(NewHouseDetailsActivity.class,
                new Intent(app(), NewHouseDetailsActivity.class).putExtra("xinfangid", id)
                        .putExtra("mianji", "89-143㎡")).setup().get();
        // The building-name view gets text once the details reply is shown, so tests read other
        // views only after this wait.
        waitFor(() -> !text(details, R.id.tv_new_house_details_build_name).isEmpty());
        return details;
    }

    static String text(Activity a, int id) {
        // A view that is not a TextView throws a ClassCastException, and an id missing from the
        // layout throws a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
