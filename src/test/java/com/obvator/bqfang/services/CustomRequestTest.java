/*
 * Walks the custom-request screens. The buy flow builds each step from the intent the previous
 * step started for result, then hands the results back by hand so every step closes. The rent flow
 * uses its own second step, which submits directly. The list screen shows requests as rows and
 * deletes one after a confirm dialog, checked against the server's dingzhi records. Other tests
 * check the first step's texts and colours in each mode, a teardown while the phone lookup is held
 * back, and that the delete dialog's buttons are actually drawn. click, type, pickOption, row,
 * rows and pressDialog come from ServiceScreens.
 */
package com.obvator.bqfang.services;

import static com.obvator.bqfang.services.ServiceScreens.click;
import static com.obvator.bqfang.services.ServiceScreens.pickOption;
import static com.obvator.bqfang.services.ServiceScreens.pressDialog;
import static com.obvator.bqfang.services.ServiceScreens.row;
import static com.obvator.bqfang.services.ServiceScreens.rows;
import static com.obvator.bqfang.services.ServiceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiHouseOneActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiListDataActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiMaiHouseFourActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiMaiHouseTwoActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiZuHouseTwoActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Custom requests: to buy (budget, then the home wanted, then the phone and submit) or to rent
 * (budget, then the home wanted and submit), listed in 我的定制, where they can be deleted.
 */
public class CustomRequestTest extends AppTest {

    @Before
    public void inBeijing() {
        // Set before each test, so every screen opened reads the same city code.
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
    }

    @Test
    public void buyRequestSubmittedListedThenDeleted() {
        loginAs("100003");
        DingZhiHouseOneActivity one = open(DingZhiHouseOneActivity.class);
        type(one, R.id.et_min_price, "60");
        type(one, R.id.et_max_price, "90");
        // A first home: the down payment is 30 % of the total.
        assertEquals("300.00万", ((TextView) one.findViewById(R.id.tv_dingzhi_maifang_zongjia)).getText().toString());
        click(one.findViewById(R.id.bt_dingzhi_maifang_next));
        // The intent started for result builds step two. The same intent is later passed to
        // receiveResult to match the request.
        ShadowActivity.IntentForResult toTwo = shadowOf(one).getNextStartedActivityForResult();

        DingZhiMaiHouseTwoActivity two = Robolectric.buildActivity(DingZhiMaiHouseTwoActivity.class, toTwo.intent).setup().get();
        ViewGroup districts = two.findViewById(R.id.fl_dingzhi_two_quyu);
        // Five districts and a visible requirements group mean the options have loaded, so
        // pickOption can find them.
        waitFor(() -> districts.getChildCount() == 5 && two.findViewById(R.id.ly_dingzhi_two_yaoqiu).getVisibility() == View.VISIBLE);
        pickOption(two, R.id.fl_dingzhi_two_housetype, "二手房");
        pickOption(two, R.id.fl_dingzhi_two_huxing, "3室");
        pickOption(two, R.id.fl_dingzhi_two_quyu, "朝阳区");
        pickOption(two, R.id.fl_dingzhi_two_mianji, "90m²-110m²");
        pickOption(two, R.id.fl_dingzhi_two_chaoxiang, "南北");
        pickOption(two, R.id.fl_dingzhi_two_yaoqiu, "近地铁");
        type(two, R.id.et_dingzhi_two_xiangfa, "想要电梯房");
        click(two.findViewById(R.id.bt_dingzhi_two_next));
        ShadowActivity.IntentForResult toFour = shadowOf(two).getNextStartedActivityForResult();

        DingZhiMaiHouseFourActivity four = Robolectric.buildActivity(DingZhiMaiHouseFourActivity.class, toFour.intent).setup().get();
        TextView phone = four.findViewById(R.id.tv_dingzhi_four_phone_number);
        // The phone number is loaded for the logged-in user. Waiting for it ensures that load is
        // done before submitting.
        waitFor(() -> phone.getText().toString().equals("13700137000"));
        click(four.findViewById(R.id.tv_dingzhi_four_next));
        waitFor(four::isFinishing);
        // The success passes up and closes the whole flow.
        shadowOf(two).receiveResult(toFour.intent, shadowOf(four).getResultCode(), null);
        shadowOf(one).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), null);
        assertTrue(two.isFinishing() && one.isFinishing());

        DingZhiListDataActivity list = open(DingZhiListDataActivity.class);
        RecyclerView requests = list.findViewById(R.id.ry_dingzhi_list);
        waitFor(() -> rows(requests).size() == 1);
        String row = rows(requests).get(0);
        assertTrue(row, row.startsWith("买房 · 二手房 "));
        // The area option 90m²-110m² is shown as 90-110㎡, and the chosen requirement and the typed
        // text are joined with ；.
        assertTrue(row, row.endsWith(" 预算：60-90万 户型：3室 区域：朝阳区 面积：90-110㎡ 朝向：南北 说明：近地铁；想要电梯房 删除"));

        click(row(requests, 0).findViewById(R.id.tv_dingzhi_list_delete));
        // Confirming the dialog deletes the request. The no-data view then shows and the user's
        // dingzhi records are empty.
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.findViewById(R.id.ly_dingzhi_list_nodata).getVisibility() == View.VISIBLE);
        assertTrue(server.user("100003").records("dingzhi").isEmpty());
    }

    @Test
    public void leavingTheLastBuyStepBeforeThePhoneArrives() {
        loginAs("100003");
        // Holding the server keeps the answer back until the user has left the screen.
        synchronized (server) {
            ActivityController<DingZhiMaiHouseFourActivity> four = Robolectric.buildActivity(DingZhiMaiHouseFourActivity.class,
                    new Intent(app(), DingZhiMaiHouseFourActivity.class)).setup();
            // The screen is built and torn down while the server is held. The test then only waits
            // for the /dingzhi/info request to be recorded.
            four.pause().stop().destroy();
        }
        waitFor(() -> server.lastReceived("/dingzhi/info") != null);
    }

    @Test
    public void rentRequestSubmittedFromItsOwnTab() {
        loginAs("100003");
        DingZhiHouseOneActivity one = open(DingZhiHouseOneActivity.class);
        // The rent tab is chosen first, and the budget goes into the rent fields.
        click(one.findViewById(R.id.rl_dingzhi_mai_zufang_fang));
        type(one, R.id.et_zu_min_price, "3000");
        type(one, R.id.et_zu_max_price, "5000");
        click(one.findViewById(R.id.bt_dingzhi_maifang_next));
        ShadowActivity.IntentForResult toTwo = shadowOf(one).getNextStartedActivityForResult();
        // In rent mode the next button starts the rent second step, not the buy one.
        assertEquals(DingZhiZuHouseTwoActivity.class.getName(), toTwo.intent.getComponent().getClassName());

        DingZhiZuHouseTwoActivity two = Robolectric.buildActivity(DingZhiZuHouseTwoActivity.class, toTwo.intent).setup().get();
        ViewGroup districts = two.findViewById(R.id.fl_dingzhi_zu_two_quyu);
        waitFor(() -> districts.getChildCount() == 5);
        pickOption(two, R.id.fl_dingzhi_zu_two_quyu, "海淀区");
        pickOption(two, R.id.fl_dingzhi_zu_two_mianji, "50m²-70m²");
        click(two.findViewById(R.id.bt_dingzhi_zu_two_submit));
        waitFor(two::isFinishing);

        // The budget is sent as the JSON array yusuan, whose first item is the minimum, 3000.
        assertEquals("3000", server.lastReceived("dingzhi/zufang").jsonObject().getAsJsonArray("yusuan").get(0).getAsString());
        RecyclerView requests = open(DingZhiListDataActivity.class).findViewById(R.id.ry_dingzhi_list);
        waitFor(() -> rows(requests).size() == 1);
        List<String> rows = rows(requests);
        assertTrue(rows.get(0), rows.get(0).startsWith("租房 "));
        // Layout and facing were not picked, so they show 不限.
        assertTrue(rows.get(0), rows.get(0).contains(" 预算：3000-5000元/月 户型：不限 区域：海淀区 面积：50-70㎡ 朝向：不限 删除"));
    }

    @Test
    public void existingRequestListed() {
        // 100001's request from the data: to buy in 朝阳区, 600-900万, 3 rooms.
        loginAs("100001");
        RecyclerView requests = open(DingZhiListDataActivity.class).findViewById(R.id.ry_dingzhi_list);
        waitFor(() -> rows(requests).size() == 1);
        // A stored request is shown as a whole row, including its stored date.
        assertEquals("买房 · 不限 2025-05-18 预算：600-900万 户型：3室 区域：朝阳区 删除", rows(requests).get(0));
    }

    @Test
    public void firstStepShowsOneModeWithItsOwnHeader() {
        DingZhiHouseOneActivity one = open(DingZhiHouseOneActivity.class);
        // Texts are gathered from the decor view, so they cover everything on the window.
        View screen = one.getWindow().getDecorView();
        // To buy: one back arrow, one 买房/租房 pair with 买房 chosen, 首套 (the default) chosen.
        assertEquals(List.of("买房", "租房", "首套", "二套", "下一步"), ScreenTree.texts(screen));
        // In buy mode the rent panel's back arrow is hidden, so only one arrow shows.
        assertFalse(one.findViewById(R.id.iv_dingzhi_zu_one_back).isShown());
        assertEquals(ORANGE, textColor(one, R.id.tv_dingzhi_mai_maifang));
        assertEquals(GRAY, textColor(one, R.id.tv_dingzhi_mai_zufang_fang));
        assertEquals(Color.WHITE, textColor(one, R.id.bt_dingzhi_maifang_shoutao));
        GradientDrawable chosen = (GradientDrawable) one.findViewById(R.id.bt_dingzhi_maifang_shoutao).getBackground();
        assertEquals(ORANGE, chosen.getColor().getDefaultColor());
        assertEquals(GRAY, textColor(one, R.id.bt_dingzhi_maifang_ertao));

        // Switching to rent leaves only the 买房/租房 pair and the next button, with the buy panel's
        // arrow hidden.
        click(one.findViewById(R.id.rl_dingzhi_mai_zufang_fang));
        // To rent: the rent panel's own arrow and pair, 租房 chosen.
        assertEquals(List.of("买房", "租房", "下一步"), ScreenTree.texts(screen));
        assertFalse(one.findViewById(R.id.iv_dingzhi_one_back).isShown());
        assertEquals(GRAY, textColor(one, R.id.tv_dingzhi_zu_maifang));
        assertEquals(ORANGE, textColor(one, R.id.tv_dingzhi_zu_zufang));
        // The rent panel's arrow closes the whole first step.
        click(one.findViewById(R.id.iv_dingzhi_zu_one_back));
        assertTrue(one.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deleteConfirmShowsItsButtons() {
        loginAs("100001");
        RecyclerView requests = open(DingZhiListDataActivity.class).findViewById(R.id.ry_dingzhi_list);
        waitFor(() -> rows(requests).size() == 1);
        click(row(requests, 0).findViewById(R.id.tv_dingzhi_list_delete));
        assertButtonsShow(ShadowDialog.getLatestDialog());
    }

    /**
     * Text colour of the chosen tab and option.
     */
    private static final int ORANGE = 0xFFFF7000;
    /**
     * Text colour of the unchosen tab and option.
     */
    private static final int GRAY = 0xFF666666;

    private static int textColor(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    /**
     * The dialog's two buttons, as its window draws them: each text in a colour that is not the
     * colour of the dialog behind it, and drawn there.
     */
    private static void assertButtonsShow(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the window's first frame
        View window = dialog.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // button1 and button2 are the platform ids of an alert dialog's positive and negative
        // buttons.
        for (int id : new int[]{android.R.id.button1, android.R.id.button2}) {
            TextView button = window.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The pixel at the button's top-left corner is taken as the colour behind it.
            int behind = picture.getPixel(at[0], at[1]);
            int drawn = 0;
            for (int x = at[0]; x < at[0] + button.getWidth(); x++) {
                for (int y = at[1]; y < at[1] + button.getHeight(); y++) {
                    // Counts the pixels in the button's bounds that differ from that colour. Any
                    // count above zero means something was drawn there.
                    drawn += picture.getPixel(x, y) != behind ? 1 : 0;
                }
            }
            // The text colour must differ from the colour behind it, so the label can be read.
            assertNotEquals(button.getText().toString(), behind, button.getCurrentTextColor());
            assertTrue(button.getText() + " not drawn", drawn > 0);
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup runs the screen through create, start and resume with a plain intent and no
        // extras.
        return Robolectric.buildActivity(screen, new Intent(app(), screen)).setup().get();
    }
}
