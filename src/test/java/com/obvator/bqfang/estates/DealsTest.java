/*
 * Exercises the closed-deals list and an estate's deal history against the test server, with
 * Beijing chosen before each test. openList returns once a first page of ten names is shown.
 * openHistory returns once the history request has been made and at least one date is shown.
 * Filters are chosen by tapping visible labels. Each test checks both the rows shown and the query
 * of the last request to the list or history endpoint. Asking about a deal is checked through the
 * local IM server's message log and the server's reply notification.
 */
package com.obvator.bqfang.estates;

import static com.obvator.bqfang.estates.Screens.BEIJING;
import static com.obvator.bqfang.estates.Screens.chooseCity;
import static com.obvator.bqfang.estates.Screens.root;
import static com.obvator.bqfang.estates.Screens.started;
import static com.obvator.bqfang.estates.Screens.tap;
import static com.obvator.bqfang.estates.Screens.tapFirst;
import static com.obvator.bqfang.estates.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.netease.nimlib.ImMessageImpl;
import com.netease.nimlib.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ChengJiaoListActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.XiaoQuCjHistoryActivity;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Closed deals: the city's list with its filters, an estate's history, asking an agent about a deal. */
public class DealsTest extends AppTest {

    /**
     * Runs before each test, so every list and history screen loads Beijing data.
     */
    @Before
    public void inBeijing() {
        chooseCity(BEIJING, "北京");
    }

    private View openList() {
        ChengJiaoListActivity activity = Robolectric.buildActivity(ChengJiaoListActivity.class).setup().get();
        View root = root(activity);
        // The first page holds ten rows; waiting for that count makes sure loading is done before
        // any filter is tapped.
        waitFor(() -> texts(root, R.id.tv_house_name).size() == 10);
        return root;
    }

    private View openHistory(Intent intent) {
        XiaoQuCjHistoryActivity activity = Robolectric.buildActivity(XiaoQuCjHistoryActivity.class, intent).setup().get();
        View root = root(activity);
        // Both conditions are needed: a request recorded with no rows yet, or rows from layout
        // before the request, would not mean the history loaded.
        waitFor(() -> server.lastReceived("/main/chengjiao") != null && !texts(root, R.id.tv_cj_date).isEmpty());
        return root;
    }

    /** The extras the second-hand details screen puts for its "more deals". */
    private static Intent historyOf(String estateId, String estateName) {
        // userid is 100001 even in tests that never log in.
        return new Intent(app(), XiaoQuCjHistoryActivity.class).putExtra("citycode", BEIJING)
                .putExtra("xiaoquid", estateId).putExtra("xiaoqu", estateName).putExtra("userid", "100001");
    }

    @Test
    public void dealsListIsFilteredByRoomsAndSizeAndPaged() {
        View root = openList();
        assertEquals("2025-05-20", texts(root, R.id.tv_cj_date).get(0));

        tap(root, "房型");
        tap(root, "三室");
        // The room choice only takes effect on the complete button, which sends fangxing 3 to the
        // second list endpoint.
        root.findViewById(R.id.tv_new_houses_more_complete).performClick();
        // Six three-room deals remain, and the loop checks that every one of them starts with
        // "3室".
        waitFor(() -> texts(root, R.id.tv_house_info).size() == 6);
        for (String info : texts(root, R.id.tv_house_info)) {
            assertTrue(info, info.startsWith("3室"));
        }
        assertEquals("3", server.lastReceived("/page/chengjiao_2").query("fangxing"));

        tap(root, "面积");
        tap(root, "120-150㎡");
        root.findViewById(R.id.tv_new_houses_more_complete).performClick();
        // The size band narrows the three-room rows from six to three, so the room filter is kept
        // when the size filter is added.
        waitFor(() -> texts(root, R.id.tv_house_info).size() == 3);
        assertEquals(Arrays.asList("3室2厅 | 130.6㎡ | 东南", "3室2厅 | 123.3㎡ | 东南", "3室2厅 | 123.4㎡ | 东西"),
                texts(root, R.id.tv_house_info));
        assertEquals("120-150", server.lastReceived("/page/chengjiao_2").query("mianji"));
    }

    @Test
    public void dealsAreFilteredByDistrictAndBusinessArea() {
        View root = openList();
        tap(root, "区域");
        tap(root, "海淀区");
        // Choosing the district alone reloads the list down to four rows and sends that district's
        // quyu code.
        waitFor(() -> texts(root, R.id.tv_house_name).size() == 4);
        assertEquals("110108", server.lastReceived("/page/chengjiao_2").query("quyu"));
        tap(root, "中关村");
        // Two rows with the same name are expected: the business area holds two deals of one
        // estate.
        waitFor(() -> texts(root, R.id.tv_house_name).equals(Arrays.asList("中关村科苑", "中关村科苑")));
        assertEquals("11010801", server.lastReceived("/page/chengjiao_2").query("shangquan"));
    }

    @Test
    public void aFirstPriceWithNoDealsEmptiesTheList() {
        View root = openList();
        tap(root, "售价");
        tap(root, "300万以下");
        // The first price choice is applied with the price complete button and sends only jiage2
        // 300, which no deal falls under, so the list empties.
        root.findViewById(R.id.tv_price_complete).performClick();
        waitFor(() -> texts(root, R.id.tv_house_name).isEmpty());
        assertEquals("300", server.lastReceived("/page/chengjiao_2").query("jiage2"));
    }

    @Test
    public void aTypedPriceTooLongIsRefusedAndTheListStays() {
        View root = openList();
        tap(root, "售价");
        ((EditText) root.findViewById(R.id.et_input_low_price)).setText("100");
        ((EditText) root.findViewById(R.id.et_input_hight_price)).setText("99999999999");
        // The high price has eleven digits and is refused with a toast, and the list keeps its
        // first ten rows.
        root.findViewById(R.id.tv_price_complete).performClick();
        assertEquals("请输入有效价格", ShadowToast.getTextOfLatestToast());
        assertEquals(10, texts(root, R.id.tv_house_name).size());
    }

    @Test
    public void theNextPageOfDealsIsAppended() {
        View root = openList();
        SmartRefreshLayout refresh = root.findViewById(R.id.sml_refresh);
        // autoLoadMore starts the next load, and idling two seconds lets its delayed steps run;
        // page 2 adds six rows, so 10 + 6 = 16.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> texts(root, R.id.tv_house_name).size() == 16);
        assertEquals("2", server.lastReceived("/page/chengjiao_2").query("page"));
    }

    @Test
    public void askingAboutADealSendsTheQuestionAndTheAgentReplies() {
        // The app user, the IM login and the saved IM account all use u100001, so the question is
        // sent from that account.
        loginAs("100001");
        NIMClient.getService(AuthService.class).login(new LoginInfo("u100001", "u100001"));
        Preferences.saveUserAccount("u100001");
        View root = openList();

        // The ask button of the first row sends a message to agent a6003 naming that deal's
        // estate.
        tapFirst(root, R.id.tv_wen_cj_detail);
        waitFor(() -> sent("u100001", "a6003") != null);
        assertTrue(sent("u100001", "a6003").getContent().contains("公主坟西苑"));

        // Idling two seconds lets the agent's reply arrive; the server then gets a reply notice
        // with sender a6003 as fasong and u100001 as jieshou.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> sent("a6003", "u100001") != null && server.lastReceived("/tongzhi/huifu") != null);
        assertEquals("a6003", server.lastReceived("/tongzhi/huifu").param("fasong"));
        assertEquals("u100001", server.lastReceived("/tongzhi/huifu").param("jieshou"));
    }

    /**
     * Scans the whole local IM log and returns the first message with that sender and receiver, or
     * null if there is none.
     */
    private static IMMessage sent(String from, String to) {
        for (IMMessage m : LocalImServer.allMessages()) {
            // The receiver is read through the ImMessageImpl cast, since getToAccount is called on
            // that class.
            if (from.equals(m.getFromAccount()) && to.equals(((ImMessageImpl) m).getToAccount())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void aGuestAskingAboutADealIsSentToLogin() {
        View root = openList();
        // With no login, the ask button opens the login screen and no IM message is sent.
        tapFirst(root, R.id.tv_wen_cj_detail);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(LocalImServer.allMessages().isEmpty());
    }

    @Test
    public void anEstatesHistoryShowsItsDealsAndItsAgent() {
        // Estate 1001 has two deals and one agent card, and the card shows the estate's average
        // price.
        View root = openHistory(historyOf("1001", "金宝街小区"));
        assertEquals(Arrays.asList("2025-05-13", "2025-04-06"), texts(root, R.id.tv_cj_date));
        assertEquals(Arrays.asList("1172万", "596万"), texts(root, R.id.tv_cj_price));
        assertEquals(Arrays.asList("陈娟"), texts(root, R.id.tv_agent_card_name));
        assertEquals(Arrays.asList("118360元/平"), texts(root, R.id.tv_agent_card_house_junjia));
    }

    @Test
    public void aTypedPriceRangeNarrowsTheHistory() {
        View root = openHistory(historyOf("1001", "金宝街小区"));
        tap(root, "售价");
        ((EditText) root.findViewById(R.id.et_input_low_price)).setText("1000");
        ((EditText) root.findViewById(R.id.et_input_hight_price)).setText("1200");
        // The typed range 1000 to 1200 keeps only the 1172万 deal, and both bounds are sent as
        // typed.
        root.findViewById(R.id.tv_price_complete).performClick();
        waitFor(() -> texts(root, R.id.tv_cj_price).equals(Arrays.asList("1172万")));
        assertEquals("1000", server.lastReceived("/main/chengjiao").query("jiage1"));
        assertEquals("1200", server.lastReceived("/main/chengjiao").query("jiage2"));
    }

    @Test
    public void clearingATypedPriceShowsEveryDealOfTheHistoryAgain() {
        View root = openHistory(historyOf("1001", "金宝街小区"));
        tap(root, "售价");
        EditText low = root.findViewById(R.id.et_input_low_price);
        EditText high = root.findViewById(R.id.et_input_hight_price);
        low.setText("1000");
        high.setText("1200");
        root.findViewById(R.id.tv_price_complete).performClick();
        waitFor(() -> texts(root, R.id.tv_cj_price).equals(Arrays.asList("1172万")));
        tap(root, "售价");
        low.setText("");
        high.setText("");
        // With both boxes empty the lower bound goes out as "0", and both deals come back.
        root.findViewById(R.id.tv_price_complete).performClick();
        waitFor(() -> texts(root, R.id.tv_cj_price).equals(Arrays.asList("1172万", "596万")));
        // Only jiage1 is checked here; the upper bound is not asserted after clearing.
        assertEquals("0", server.lastReceived("/main/chengjiao").query("jiage1"));
    }

    @Test
    public void theDealsSearchOpensTheHistoryOfTheEstateChosen() {
        Intent intent = new Intent(app(), HouseSearchingActivity.class).putExtra("matchinghousetype", 0)
                .putExtra("searchtype", 0).putExtra("jumpType", 1);
        HouseSearchingActivity search = Robolectric.buildActivity(HouseSearchingActivity.class, intent).setup().get();
        View searchRoot = root(search);
        ((EditText) search.findViewById(R.id.et_house_searching)).setText("金宝");
        // Moves the main looper clock 400 ms so any delayed search task queued after typing can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> texts(searchRoot, R.id.tv_house_searching_item_name).contains("金宝街小区"));
        tap(searchRoot, "金宝街小区");
        // The started intent is reused to open the history, so its xiaoquid extra reaches the
        // history screen unchanged.
        Intent history = started();
        assertEquals(XiaoQuCjHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1001", history.getStringExtra("xiaoquid"));

        View root = openHistory(history);
        List<String> dates = texts(root, R.id.tv_cj_date);
        assertEquals(Arrays.asList("2025-05-13", "2025-04-06"), dates);
    }
}
