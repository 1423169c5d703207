/*
 * Checks the rules under the messages screens, using SocialTest for the combined app and IM login.
 * A visitor is sent to the login screen, a user without an IM login sees a prompt, and a message
 * delivered through LocalImServer reaches an open sessions list. It also covers the report form's
 * check for blank fields and its state after a network failure.
 */
package com.obvator.bqfang.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.LocalImServer;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.fragment.tab.JuBaoMessageActivity;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules under the messages: who sees the sessions, live updates, the report's fields. */
public class MessageRulesTest extends SocialTest {

    @Test
    public void visitorGetsTheLoginScreen() {
        HuiHuaListActivity sessions = Robolectric.buildActivity(HuiHuaListActivity.class).setup().get();
        Intent next = shadowOf(sessions).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The sessions screen starts the login screen and also finishes itself.
        assertTrue(sessions.isFinishing());
    }

    @Test
    public void withoutImLoginTheListAsksToLogIn() {
        // Only the app login happens here, with no IM login, which is what produces the prompt.
        loginAs("100001");
        HuiHuaListActivity sessions = Robolectric.buildActivity(HuiHuaListActivity.class).setup().get();
        TextView noData = sessions.findViewById(R.id.social_tv_hui_hua_no_data);
        assertEquals("登录后查看消息", noData.getText().toString());
    }

    @Test
    public void aMessageArrivingWhileShownAddsItsSession() {
        loginWithIm("100001");
        HuiHuaListActivity sessions = Robolectric.buildActivity(HuiHuaListActivity.class).setup().get();
        RecyclerView list = sessions.findViewById(R.id.social_ry_hui_hua_list);
        // The empty-state text before any message arrives.
        assertEquals("暂无消息", ((TextView) sessions.findViewById(R.id.social_tv_hui_hua_no_data)).getText().toString());
        // The agent account a6003 sends to u100001 while the sessions screen is open.
        LocalImServer.deliverText("a6003", "u100001", "新上了一套朝阳的两居");
        // The screen is not rebuilt, so the open list has to pick up the incoming message by
        // itself.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(ScreenTree.texts(list).contains("新上了一套朝阳的两居"));
    }

    @Test
    public void reportNeedsItsTargetAndText() {
        loginAs("100001");
        JuBaoMessageActivity report = Robolectric.buildActivity(JuBaoMessageActivity.class).setup().get();
        ((EditText) report.findViewById(R.id.et_ju_bao_message)).setText("骚扰信息");
        ((EditText) report.findViewById(R.id.et_jubao_obj)).setText("   ");
        // A target of only spaces is expected to count as empty.
        report.findViewById(R.id.bt_ju_bao_message_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("举报对象或内容不能为空", ShadowToast.getTextOfLatestToast());
        // Failing the check sends nothing to the server.
        assertNull(server.lastReceived("jianyi/jubao"));
    }

    @Test
    public void aReportThatCannotBeSentLeavesTheFormUsable() {
        loginAs("100001");
        // The network is down: nothing answers at the server's address.
        System.setProperty("bqfang.baseUrl", "http://127.0.0.1:1/");
        JuBaoMessageActivity report = Robolectric.buildActivity(JuBaoMessageActivity.class).setup().get();
        ((EditText) report.findViewById(R.id.et_jubao_obj)).setText("a6002");
        ((EditText) report.findViewById(R.id.et_ju_bao_message)).setText("骚扰信息");
        report.findViewById(R.id.bt_ju_bao_message_submit).performClick();
        waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the latest dialog is expected to be dismissed and the form left open
        // for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(report.isFinishing());
    }
}
