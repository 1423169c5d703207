/*
 * Robolectric tests of the overseas project details screen. Each test opens the screen by the id
 * extra and then reads views, clicks buttons or checks the intent the click would start. Both open
 * helpers end in open(Intent), which waits until the project name is shown and then idles the main
 * looper, so lists have rows before a test reads them. One test edits the server's data before
 * opening, because the screen reads that data only when it loads. The chat test needs both an app
 * login and a NetEase IM login before the chat screen is built, and reads the IM session
 * afterwards.
 */
package com.obvator.bqfang.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HouseDetailsToPeripheralActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateActivity;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateDetailsActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * An overseas project's details (extra overseasRealhouseid): what they show, and the ways to reach
 * its agents (chat with the agent's auto reply, call, the agent's page) and its surroundings.
 */
public class OverseasDetailsTest extends AppTest {

    @Test
    public void aListRowOpensItsDetails() {
        // The list screen is opened as a user reaches it, so the row's click builds the details
        // intent.
        OverseasRealEstateActivity list = Robolectric.buildActivity(OverseasRealEstateActivity.class,
                new Intent(app(), OverseasRealEstateActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.ry_overseas_all_house);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Robolectric records the started intent instead of launching it, so it is read back here
        // and opened by hand.
        rows.getChildAt(0).findViewById(R.id.rl_overseas_real_houses_list).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("45009", intent.getStringExtra("overseasRealhouseid"));

        OverseasRealEstateDetailsActivity details = open(intent);
        assertEquals("南岸艺术区公寓", Screens.text(details, R.id.tv_overseas_house_details_build_name));
        assertEquals("45000元/㎡", Screens.text(details, R.id.tv_overseas_house_details_junjia));
        assertEquals("在售", Screens.text(details, R.id.tv_overseas_house_details_zaishou));
        assertEquals("公寓", Screens.text(details, R.id.tv_overseas_house_details_yongtu));
        assertEquals("2025-05-05", Screens.text(details, R.id.tv_overseas_house_details_kaipan));
        assertEquals("墨尔本南岸城市路120号", Screens.text(details, R.id.tv_overseas_house_details_dizhi));
        assertEquals(Arrays.asList("永久产权", "学区", "近电车"), Arrays.asList(
                Screens.text(details, R.id.tv_overseas_house_details_build_type1),
                Screens.text(details, R.id.tv_overseas_house_details_build_type2),
                Screens.text(details, R.id.tv_overseas_house_details_build_type3)));
        // The project has three tags, so the fourth tag view is hidden rather than left empty.
        assertEquals(View.GONE, details.findViewById(R.id.tv_overseas_house_details_build_type4).getVisibility());
        RecyclerView layouts = details.findViewById(R.id.ry_overseas_house_details_hu_xing);
        // Two floor plans; the first row's shown texts are rooms, area with orientation, and total
        // price.
        assertEquals(2, layouts.getAdapter().getItemCount());
        assertEquals(Arrays.asList("1室1厅1卫", "50㎡朝北", "225万"), Screens.shownTexts(layouts.getChildAt(0)));
        // The first agent's comment, and the agent at the bottom.
        assertEquals("吴磊", Screens.text(details, R.id.tv_overseas_house_details_bottom_ren_name));
        assertEquals("安家房产静安静安寺店", Screens.text(details, R.id.tv_overseas_house_details_bottom_dian_name));
        // The other projects of the country.
        RecyclerView others = details.findViewById(R.id.ry_overseas_house_details_xihuan);
        // The "other projects" list holds only projects of the same country as this one.
        assertEquals(2, others.getAdapter().getItemCount());
    }

    @Test
    public void similarHouseWithFourTagsShowsTheFirstThree() {
        // 北悉尼港湾, a project of the same country, gets two more tags.
        server.data().find("haiwai", "45010").getAsJsonArray("tags").add("学区");
        server.data().find("haiwai", "45010").getAsJsonArray("tags").add("近电车");
        // The screen must open after the edit, because it reads the tags only on load.
        OverseasRealEstateDetailsActivity details = open("45009");
        RecyclerView similar = details.findViewById(R.id.ry_overseas_house_details_tuijian);
        List<String> row = Screens.texts(similar.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("海景房", "永久产权", "学区")));
        // Four tags are available, but a similar-project row shows only the first three.
        assertFalse(row.contains("近电车"));
    }

    @Test
    public void chatSendsTheHouseCardAndTheAgentReplies() {
        loginAs("100001");
        // The IM preferences hold the same value as account and token, matching the LoginInfo
        // below.
        Preferences.saveUserAccount("u100001");
        Preferences.saveUserToken("u100001");
        NIMClient.getService(AuthService.class).login(new LoginInfo("u100001", "u100001"));
        // The chat button needs a live IM session, so the test waits for LOGINED before the screen
        // opens.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        OverseasRealEstateDetailsActivity details = open("45004");

        details.findViewById(R.id.bt_overseas_house_details_zaixian_wen).performClick();
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // Building the chat activity from the captured intent is what sends the house card into
        // the session.
        Robolectric.buildActivity(P2PMessageActivity.class, chat).setup();
        // The agent's auto reply is asked for two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The session should then hold exactly the card and the agent's reply, in that order.
        waitFor(() -> session("a6011").size() == 2);

        List<IMMessage> session = session("a6011");
        MyOrderAttachment card = (MyOrderAttachment) session.get(0).getAttachment();
        assertEquals("45004", card.getRoomCharId());
        assertEquals("赤坂公馆", card.getRoomName());
        assertEquals("海外房产", card.getRoomType());
        assertEquals("98000元/平", card.getRoomPrice());
        // The room info joins city, district and area with "|".
        assertEquals("东京|港区|30㎡", card.getRoomInfo());
        assertEquals(MsgTypeEnum.text, session.get(1).getMsgType());
        assertEquals("a6011", session.get(1).getFromAccount());
        // The auto reply is also reported to the server, and its fasong value is the agent's chat
        // account.
        assertEquals("a6011", server.lastReceived("/tongzhi/huifu").param("fasong"));
    }

    @Test
    public void callDialsTheAgent() {
        Preferences.saveUserAccount("u100001");
        OverseasRealEstateDetailsActivity details = open("45004");
        details.findViewById(R.id.bt_overseas_house_details_call_dianhua).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer; nothing is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900016011", dial.getDataString());
    }

    @Test
    public void bottomAgentOpensTheAgentsPage() {
        OverseasRealEstateDetailsActivity details = open("45004");
        details.findViewById(R.id.civ_overseas_house_details_bottom_icon).performClick();
        Intent agent = shadowOf(details).getNextStartedActivity();
        assertEquals(AgentStoreActivity1.class.getName(), agent.getComponent().getClassName());
        // The agent id has no "a" in front, unlike the chat account a6011 of the same agent.
        assertEquals("6011", agent.getStringExtra("agentid"));
        assertEquals("赵婷", agent.getStringExtra("agentname"));
    }

    @Test
    public void surroundingsOpenAtTheProject() {
        OverseasRealEstateDetailsActivity details = open("45004");
        RecyclerView types = details.findViewById(R.id.ry_house_peripheral_type);
        // Screens.click picks the surroundings type by its shown text.
        Screens.click(types, "教育");
        Intent nearby = shadowOf(details).getNextStartedActivity();
        assertEquals(HouseDetailsToPeripheralActivity.class.getName(), nearby.getComponent().getClassName());
        assertEquals("教育", nearby.getStringExtra("peripheralType"));
        // Coordinates are compared within 1e-9; a missing extra would read as the default 0 and
        // fail.
        assertEquals(139.7341, nearby.getDoubleExtra("long", 0), 1e-9);
        assertEquals(35.6712, nearby.getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void vrOpensTheProjectsPanorama() throws Exception {
        OverseasRealEstateDetailsActivity details = open("45004");
        // The VR entry is found by its text from the root view, not by an id.
        Screens.tap(Screens.root(details), "VR看房");
        LoadingdWebViewActivity web = Robolectric.buildActivity(LoadingdWebViewActivity.class, Screens.started()).setup().get();
        ViewGroup frame = web.findViewById(R.id.home_to_more_webview);
        // The WebView is added at runtime as the frame's first child, and its shadow keeps the
        // last URL it loaded.
        String url = shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("index=45004"));
        // A real HTTP request to the loaded URL must answer 200, so the panorama page is actually
        // served.
        assertEquals(url, 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void unknownProjectIsTold() {
        // Id 49999 has no project on the server; the only visible effect checked is the toast.
        Robolectric.buildActivity(OverseasRealEstateDetailsActivity.class, new Intent(app(), OverseasRealEstateDetailsActivity.class)
                .putExtra("overseasRealhouseid", "49999")).setup();
        waitFor(() -> "海外楼盘不存在：49999".equals(ShadowToast.getTextOfLatestToast()));
    }

    private OverseasRealEstateDetailsActivity open(String id) {
        return open(new Intent(app(), OverseasRealEstateDetailsActivity.class).putExtra("overseasRealhouseid", id));
    }

    /**
     * Shared by the list test's captured intent and the open-by-id helper.
     */
    private OverseasRealEstateDetailsActivity open(Intent intent) {
        OverseasRealEstateDetailsActivity details = Robolectric.buildActivity(OverseasRealEstateDetailsActivity.class, intent)
                .setup().get();
        // An empty name means the details have not arrived yet; every other view is read only
        // after this.
        waitFor(() -> !Screens.text(details, R.id.tv_overseas_house_details_build_name).isEmpty());
        // Lets the lists lay out their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return details;
    }

    private static List<IMMessage> session(String account) {
        // A blocking read of the local P2P history with that account; the chat test reads index 0
        // as the card and 1 as the reply.
        return NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(account, SessionTypeEnum.P2P);
    }
}
