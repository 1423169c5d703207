/*
 * Covers user 100001's chats with agents through P2PMessageActivity and LocalImServer: sending and
 * receiving text, and the custom cards (GuessAttachment, MyOrderAttachment, PhoneAttachment). It
 * also covers the sessions list and sending a report. chatWithCard delivers a card before opening
 * the chat, so each card test finds its card in the history. Agent 6002's IM account is expected
 * to be "a6002" and the user's "u100001".
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.LocalImServer;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.fragment.tab.JuBaoMessageActivity;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.session.extension.GuessAttachment;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.yunxin.session.extension.PhoneAttachment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Messages: a chat with an agent, the sessions list, and reporting a message. */
public class MessageTest extends SocialTest {

    /**
     * Maps each message to its getContent text, in list order, so a chat's history can be compared
     * with a plain list of strings.
     */
    private static List<String> texts(List<IMMessage> messages) {
        List<String> out = new ArrayList<>();
        for (IMMessage m : messages) {
            out.add(m.getContent());
        }
        return out;
    }

    @Test
    public void sessionsListShowsAChatAndOpensIt() {
        loginWithIm("100001");
        // The user writes to an agent from the agent's store; the agent answers.
        Intent toStore = new Intent(app(), AgentStoreActivity1.class)
                .putExtra("agentid", "6002").putExtra("agentname", "李洋");
        AgentStoreActivity1 store = Robolectric.buildActivity(AgentStoreActivity1.class, toStore).setup().get();
        TextView name = store.findViewById(R.id.tv_agent_name);
        waitFor(() -> "李洋".equals(name.getText().toString()));
        store.findViewById(R.id.bt_agent_store_online_q).performClick();
        ActivityController<P2PMessageActivity> chatScreen = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(store).getNextStartedActivity()).setup();
        P2PMessageActivity chat = chatScreen.get();
        // The store's chat button opens the chat with agent 6002's IM account, "a6002".
        assertEquals("a6002", chat.getAccount());
        // The first EditText found in the chat's view tree is taken to be the message input.
        EditText input = findInput(ScreenTree.root(chat));
        input.setText("你好，想周末看房");
        ScreenTree.tap(ScreenTree.root(chat), "发送");
        // The IM server is expected to hold exactly one message: the one just sent.
        waitFor(() -> LocalImServer.allMessages().size() == 1);
        // The chat is destroyed before the reply arrives, so the reply comes in with no chat open.
        chatScreen.pause().stop().destroy();
        LocalImServer.deliverText("a6002", "u100001", "您好，我是李洋，周末可以带看");

        // The sessions list (the store's message icon) shows the chat; a tap opens it.
        store.findViewById(R.id.ivshangye_bangong_msg).performClick();
        HuiHuaListActivity sessions = Robolectric.buildActivity(HuiHuaListActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        RecyclerView list = sessions.findViewById(R.id.social_ry_hui_hua_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<String> row = ScreenTree.texts(list);
        // The row is expected to show the account, the latest message and the count 1, for the one
        // reply received while no chat was open.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("a6002", "您好，我是李洋，周末可以带看", "1")));
        ScreenTree.tap(list, "您好，我是李洋，周末可以带看");
        P2PMessageActivity opened = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(sessions).getNextStartedActivity()).setup().get();
        assertEquals("a6002", opened.getAccount());
        // The reopened chat holds both messages, the sent one first.
        assertEquals(Arrays.asList("你好，想周末看房", "您好，我是李洋，周末可以带看"), texts(opened.getMessages()));
        assertTrue(ScreenTree.texts(ScreenTree.root(opened)).contains("您好，我是李洋，周末可以带看"));
    }

    @Test
    public void guessCardShowsNoPhoneLineAndOpensTheHomesDetails() {
        loginWithIm("100001");
        GuessAttachment card = new GuessAttachment();
        card.setGetKeyTitle("金宝街小区 1室1厅");
        // A room source of "2" leads to the second-hand home's details. The rental test below uses
        // "1" for a rental.
        card.setGetRoomSource("2");
        card.setGetCharId("20001");
        P2PMessageActivity chat = chatWithCard(card);
        List<String> shown = ScreenTree.texts(ScreenTree.root(chat));
        // A guess card is expected to show its title without the 客服电话 line.
        assertTrue(shown.toString(), shown.contains("金宝街小区 1室1厅") && !shown.contains("客服电话"));
        ScreenTree.tap(ScreenTree.root(chat), "金宝街小区 1室1厅");
        SecondHouseDetailsActivity details = Robolectric.buildActivity(SecondHouseDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView price = details.findViewById(R.id.tv_two_house_details_shou_jia);
        // Waits for the details of home 20001 to load, showing a price of 548万.
        waitFor(() -> "548万".equals(price.getText().toString()));
    }

    @Test
    public void rentalGuessCardOpensTheRentalsDetails() {
        loginWithIm("100001");
        GuessAttachment card = new GuessAttachment();
        card.setGetKeyTitle("公主坟西苑 2室1厅");
        card.setGetRoomSource("1");
        card.setGetCharId("30005");
        P2PMessageActivity chat = chatWithCard(card);
        ScreenTree.tap(ScreenTree.root(chat), "公主坟西苑 2室1厅");
        RentHouseDetailsActivity details = Robolectric.buildActivity(RentHouseDetailsActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView yajin = details.findViewById(R.id.tv_rent_house_details_yajin);
        // Rental 30005 is expected to load with the deposit terms 押一付一.
        waitFor(() -> "押一付一".equals(yajin.getText().toString()));
    }

    @Test
    public void shopCardWithoutTagsIsShown() {
        loginWithIm("100001");
        MyOrderAttachment card = new MyOrderAttachment();
        card.setRoomCharId("50001");
        card.setRoomName("国贸底商");
        card.setRoomPrice("2万/月");
        // No tags are set on this card; the test expects the name and price to show anyway.
        card.setRoomType("租商铺");
        P2PMessageActivity chat = chatWithCard(card);
        List<String> shown = ScreenTree.texts(ScreenTree.root(chat));
        assertTrue(shown.toString(), shown.contains("国贸底商") && shown.contains("2万/月"));
    }

    @Test
    public void phoneCardOpensTheDialerWithItsNumber() {
        loginWithIm("100001");
        PhoneAttachment card = new PhoneAttachment();
        card.setGetPhone("13800138000");
        P2PMessageActivity chat = chatWithCard(card);
        ScreenTree.tap(ScreenTree.root(chat), "13800138000");
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void reportIsSent() {
        loginWithIm("100001");
        HuiHuaListActivity sessions = Robolectric.buildActivity(HuiHuaListActivity.class).setup().get();
        // The sessions screen's 举报 entry opens the report form.
        ScreenTree.tap(ScreenTree.root(sessions), "举报");
        JuBaoMessageActivity report = Robolectric.buildActivity(JuBaoMessageActivity.class,
                shadowOf(sessions).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.et_jubao_obj)).setText("a6002");
        ((EditText) report.findViewById(R.id.et_ju_bao_message)).setText("经纪人发送广告信息");
        report.findViewById(R.id.bt_ju_bao_message_submit).performClick();
        // The form finishes once the report is accepted. The toast and the report stored under the
        // user's jubao records, with its duixiang and neirong fields, are checked after that.
        waitFor(report::isFinishing);
        assertEquals("消息建议提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> kept = server.user("100001").records("jubao");
        assertEquals(1, kept.size());
        assertEquals("a6002", kept.get(0).get("duixiang").getAsString());
        assertEquals("经纪人发送广告信息", kept.get(0).get("neirong").getAsString());
    }

    /** The chat with agent a6002 opened after the agent has sent the card to user 100001. */
    private static P2PMessageActivity chatWithCard(MsgAttachment card) {
        // The card is delivered before the chat is built, so it is already in the history the chat
        // loads.
        LocalImServer.deliverCustom("a6002", "u100001", card);
        return Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent(app(), P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "a6002")).setup().get();
    }

    /**
     * Searches depth-first in child order and returns the first EditText, or null if the tree
     * holds none.
     */
    private static EditText findInput(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
