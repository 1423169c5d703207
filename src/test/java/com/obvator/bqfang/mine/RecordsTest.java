/*
 * Checks the viewing and browsing records screen and the contracts screen of the "my" tab, each
 * against the data the test server holds or has just been sent. Records are made through the same
 * requests the app sends. A booking is posted directly, and a browse comes from showing and then
 * leaving a home's details screen. One test switches the records screen's kind inside a block
 * synchronized on the server while the next page is still loading. It then checks that the
 * load-more footer still settles.
 */
package com.obvator.bqfang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.TradingContract.activity.TradingContractActivity;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.seehouserecord.activity.SeeHouseRecordActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The records of the "my" tab: booked and browsed viewings, and the contracts with their steps. */
public class RecordsTest extends MineScreens {

    @Test
    public void viewingAndBrowsingRecords() {
        loginAs("100001");
        // Three days ahead keeps the booking in the future; month and day are sent without leading
        // zeros, while the screen is expected to show LocalDate's padded form.
        LocalDate day = LocalDate.now().plusDays(3);
        post(server, "/my/yuyue/xinzeng", "{\"userid\":\"100001\",\"yuangongid\":\"6002\",\"citycode\":\"110100\","
                + "\"index\":\"20002\",\"leixing\":1,\"time\":\"" + day.getYear() + "-" + day.getMonthValue() + "-"
                + day.getDayOfMonth() + "\",\"nicheng\":\"张先生\",\"shoujihao\":\"13800138000\"}");
        // Browsing a home: its details screen records the visit while it is shown.
        ActivityController<SecondHouseDetailsActivity> details = Robolectric.buildActivity(SecondHouseDetailsActivity.class,
                new Intent(app(), SecondHouseDetailsActivity.class).putExtra("ershoufangid", "20005")).setup();
        // Showing the details screen sends /liulan/jia, and pausing and stopping it sends
        // /liulan/time; both must arrive before the records are read.
        waitFor(() -> server.lastReceived("/liulan/jia") != null);
        details.pause().stop();
        waitFor(() -> server.lastReceived("/liulan/time") != null);

        // The records screen is reached from the main screen through its 浏览记录 entry.
        MainActivity main = openTab().get();
        tap(main, "浏览记录");
        SeeHouseRecordActivity records = next(main, SeeHouseRecordActivity.class);
        // The browsed home's title is taken from the server's data, and its appearance on screen
        // marks the browse list as loaded.
        String browsed = server.data().find("ershoufang", "20005").get("title").getAsString();
        waitFor(() -> texts(records).contains(browsed));

        List<String> texts = texts(records);
        // The booking shows its padded date, the waiting status and the agent of employee 6002;
        // the records request asked for leixing 1, the kind the booking was posted with.
        assertTrue(texts.contains("看房时间：" + day));
        assertTrue(texts.contains("待带看"));
        assertTrue(texts.contains("带看经纪人：李洋"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("已浏览")));
        assertEquals("1", server.lastReceived("/my/kanfang").query("leixing"));
    }

    @Test
    public void anotherKindWhileTheNextPageLoads() {
        loginAs("100001");
        SeeHouseRecordActivity records = Robolectric.buildActivity(SeeHouseRecordActivity.class).setup().get();
        // The first-page request must reach the server before load-more starts, so that the next
        // request is the old kind's second page.
        waitFor(() -> server.lastReceived("/my/kanfang") != null);
        SmartRefreshLayout refresh = records.findViewById(R.id.smr_see_house_record);
        // The rentals tab is tapped while the next page of second-hand homes is still on its way.
        synchronized (server) {
            // Load-more and two seconds of main-looper time start the next-page request, and the
            // rentals tab is then tapped inside the same block.
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            records.findViewById(R.id.tv_see_house_record_rent).performClick();
        }
        // The first page, the next page of the old kind and the first page of rentals.
        waitFor(() -> server.received().stream().filter(r -> r.path().equals("/my/kanfang")).count() == 3);
        // One more second lets the footer's closing run; the layout must end in RefreshState.None
        // and not stay loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void contractsAndTheirProgress() {
        loginAs("100001");
        TradingContractActivity contracts = Robolectric.buildActivity(TradingContractActivity.class).setup().get();
        // The sale's contract number appearing marks the list as loaded.
        waitFor(() -> texts(contracts).contains("合同编号：BJ-MM-2025-0318-001"));

        List<String> texts = texts(contracts);
        // The last signed first: the sale waits for its transfer, the rental is done.
        assertTrue(texts.indexOf("合同编号：BJ-MM-2025-0318-001") < texts.indexOf("合同编号：BJ-ZL-2025-0105-017"));
        // The sale shows its amount in 万 with step 待缴税过户, and the rental shows a monthly amount
        // with 已完成.
        assertTrue(texts.contains("待缴税过户"));
        assertTrue(texts.contains("合同金额：1260万"));
        assertTrue(texts.contains("已完成"));
        assertTrue(texts.contains("合同金额：9800元/月"));

        // 查看进度 loads the steps from /my/hetong/guohu with index 13001; a filled dot marks a done
        // step with its date, and a hollow dot a step still ahead.
        tap(contracts, "查看进度");
        waitFor(() -> texts(contracts).contains("● 签订买卖合同  2025-03-18"));
        assertTrue(texts(contracts).contains("○ 缴税过户"));
        assertEquals("13001", server.lastReceived("/my/hetong/guohu").query("index"));
    }
}
