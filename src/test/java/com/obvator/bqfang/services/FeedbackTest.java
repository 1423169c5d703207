/*
 * Drives the feedback list and its add screen as a logged-in user. The list starts empty and shows
 * its no-data view. An entry is added on a screen opened for result, whose result code is then
 * handed back to the list. The entry is removed by swiping its row left and tapping delete in the
 * menu that opens. The server's records confirm each step, and a text of only spaces is sent empty
 * and does not close the add screen.
 */
package com.obvator.bqfang.services;

import static com.obvator.bqfang.services.ServiceScreens.click;
import static com.obvator.bqfang.services.ServiceScreens.row;
import static com.obvator.bqfang.services.ServiceScreens.rows;
import static com.obvator.bqfang.services.ServiceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.jianyi.activity.AddFanKuaiJianYiActivity;
import com.obvator.bqfang.ui.jianyi.activity.FanKuaiJianYiActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Feedback: written on its own screen, listed, swiped away; an empty text is not kept. */
public class FeedbackTest extends AppTest {

    @Before
    public void loggedIn() {
        // The server records checked below belong to this account.
        loginAs("100003");
    }

    @Test
    public void feedbackAddedListedAndSwipedAway() {
        FanKuaiJianYiActivity list = Robolectric.buildActivity(FanKuaiJianYiActivity.class,
                new Intent(app(), FanKuaiJianYiActivity.class)).setup().get();
        View noData = list.findViewById(R.id.ly_fankuai_jianyi_nodata);
        // The no-data view shows once the first load of an empty list has finished.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.iv_fan_kuai_jianyi));
        // The add screen is built from the intent the list started, as the framework would on the
        // tap.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        AddFanKuaiJianYiActivity add = Robolectric.buildActivity(AddFanKuaiJianYiActivity.class, asked.intent).setup().get();
        // The spaces at both ends are not in the listed row, which begins with the trimmed text.
        type(add, R.id.et_add_jianyi, "  地图找房希望能按地铁线筛选  ");
        click(add.findViewById(R.id.bt_jianyi_submit));
        waitFor(add::isFinishing);
        // Hands the add screen's result code back to the list, with no data intent, as on return
        // from it.
        shadowOf(list).receiveResult(asked.intent, shadowOf(add).getResultCode(), null);

        RecyclerView rows = list.findViewById(R.id.ry_fankuai_jianyi);
        waitFor(() -> rows(rows).size() == 1);
        // After the text comes a space and text starting with 20; the rest is not pinned.
        assertTrue(rows(rows).get(0), rows(rows).get(0).startsWith("地图找房希望能按地铁线筛选 20"));

        SwipeMenuLayout item = (SwipeMenuLayout) row(rows, 0);
        swipeLeft(rows, item);
        // The delete button sits in the right menu, and click() needs it shown with a size, so the
        // menu must be open first.
        assertTrue(item.isRightMenuOpen());
        click(item.findViewById(R.id.tv_fankuai_jianyi_delete));
        // The no-data view comes back once the last row is gone.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(server.user("100003").records("jianyi").isEmpty());
    }

    @Test
    public void emptyTextNotKept() {
        AddFanKuaiJianYiActivity add = Robolectric.buildActivity(AddFanKuaiJianYiActivity.class,
                new Intent(app(), AddFanKuaiJianYiActivity.class)).setup().get();
        type(add, R.id.et_add_jianyi, "   ");
        click(add.findViewById(R.id.bt_jianyi_submit));
        Dialog loading = ShadowDialog.getLatestDialog();
        // A loading dialog opens on submit; waiting until it closes means the server has answered.
        waitFor(() -> !loading.isShowing());

        // The request is still sent, with the spaces trimmed to an empty text.
        assertEquals("", server.lastReceived("jianyi/xinzeng").text("neirong"));
        assertFalse(add.isFinishing());
        assertTrue(server.user("100003").records("jianyi").isEmpty());
    }

    /** Drags the row from its right edge to the left, as a finger swipes it. */
    private static void swipeLeft(RecyclerView list, View item) {
        // Touches at the row's vertical middle.
        float y = item.getTop() + item.getHeight() / 2f;
        // Starts 10 px inside the right edge so the touch lands on the row.
        float from = item.getRight() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 60 px every 20 ms, so the drag is a steady swipe and not a fling.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from - i * 60, y, 0));
        }
        // Lifts 600 px left of the start, at 220 ms, the point after the tenth move.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, from - 600, y, 0));
        // Gives the menu a second to finish opening before anyone checks it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
