/*
 * Drives the sale form, the rental form and the user's list of entrusts through Robolectric as a
 * logged-in user, using the ServiceScreens helpers for taps, typing, wheels, dialogs and the
 * estate chooser. Each result is checked twice: on screen through the rows the list binds or the
 * latest toast, and on the test server through the records it keeps per user or the last request
 * it got on a path. A form that succeeds finishes its activity, so tests wait on isFinishing
 * before going on. A refused form shows a toast and posts nothing, which the null from
 * lastReceived proves.
 */
package com.obvator.bqfang.services;

import static com.obvator.bqfang.services.ServiceScreens.chooseEstate;
import static com.obvator.bqfang.services.ServiceScreens.click;
import static com.obvator.bqfang.services.ServiceScreens.confirmPicker;
import static com.obvator.bqfang.services.ServiceScreens.pickWheel;
import static com.obvator.bqfang.services.ServiceScreens.pressDialog;
import static com.obvator.bqfang.services.ServiceScreens.row;
import static com.obvator.bqfang.services.ServiceScreens.rows;
import static com.obvator.bqfang.services.ServiceScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.weituo.activity.MyWeiTuoActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChuZuActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.server.Request;

/**
 * Entrusts: to sell and to let a home (the estate picked in the chooser, the layout on the wheels),
 * then the user's list of them, where they are deleted; what the forms and the list refuse.
 */
public class EntrustTest extends AppTest {

    @Before
    public void loggedIn() {
        // The server records checked later are looked up under this same account, so the two must
        // match.
        loginAs("100003");
        // Stored before any test builds a screen, so it is in place from the first onCreate.
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
    }

    @Test
    public void saleAndRentalEntrustedThenListedAndOneDeleted() {
        WeiTuoMaiFangActivity sale = Robolectric.buildActivity(WeiTuoMaiFangActivity.class,
                new Intent(app(), WeiTuoMaiFangActivity.class)).setup().get();
        TextView salePhone = sale.findViewById(R.id.tv_mai_weituo_phone_number);
        // The contact fields fill in only some time after setup, so the test waits for the phone
        // before reading both.
        waitFor(() -> salePhone.getText().length() > 0);
        // The contact comes from the account: nickname and phone.
        assertEquals("王先生", ((TextView) sale.findViewById(R.id.et_mai_weituo_chenghu)).getText().toString());
        assertEquals("13700137000", salePhone.getText().toString());

        // Choosing the estate also fills the address field, which the next line checks.
        chooseEstate(sale, R.id.tv_mai_weituo_choose_xiaoqu, "金宝街", "金宝街小区");
        assertEquals("东城区王府井北街8号", ((TextView) sale.findViewById(R.id.tv_mai_weituo_choose_dizhi)).getText().toString());
        click(sale.findViewById(R.id.tv_choose_house_type));
        // By the row asserted later, index 2 on the first wheel ends as 3室, index 2 on the second
        // as 2厅 and index 1 on the third as 1卫.
        pickWheel(R.id.wheelView, 2);
        pickWheel(R.id.wheelView2, 2);
        pickWheel(R.id.wheelView3, 1);
        confirmPicker();
        click(sale.findViewById(R.id.tv_choose_house_chaoxiang));
        // Confirmed without turning a wheel, so the first row stays; the list later shows it as
        // 南北.
        confirmPicker();
        type(sale, R.id.et_mai_weituo_mainji, "89.5");
        // The price is typed in 万: 1050 is listed as 期望售价1050万.
        type(sale, R.id.et_mai_weituo_xiwang_price, "1050");
        click(sale.findViewById(R.id.bt_mai_weituo_fabu));
        // Finishing is the only sign of a successful send the test waits on.
        waitFor(sale::isFinishing);

        WeiTuoChuZuActivity rental = Robolectric.buildActivity(WeiTuoChuZuActivity.class,
                new Intent(app(), WeiTuoChuZuActivity.class)).setup().get();
        TextView rentalPhone = rental.findViewById(R.id.tv_zu_weituo_phone_number);
        // Same wait as on the sale form, so the account's contact is in place before the rental is
        // sent.
        waitFor(() -> rentalPhone.getText().length() > 0);
        chooseEstate(rental, R.id.tv_zu_weituo_xiaoqu, "三里屯", "三里屯雅园");
        type(rental, R.id.et_zu_weituo_zujing, "8500");
        click(rental.findViewById(R.id.bt_zu_weituo_fabu));
        waitFor(rental::isFinishing);

        MyWeiTuoActivity mine = Robolectric.buildActivity(MyWeiTuoActivity.class,
                new Intent(app(), MyWeiTuoActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.ry_my_weituo);
        // rows() returns an empty list while the list is hidden or has no adapter, so this also
        // waits out the first load.
        waitFor(() -> rows(list).size() == 2);
        List<String> rows = rows(list);
        // Newest first.
        assertTrue(rows.get(0), rows.get(0).startsWith("出租 三里屯雅园 朝阳区三里屯南路63号 期望租金8500元/月"));
        assertTrue(rows.get(1), rows.get(1).startsWith("出售 金宝街小区 东城区王府井北街8号 3室2厅1卫 89.5㎡ 南北 期望售价1050万"));

        // Row 0 is the rental, the newer entrust; deleting asks for confirmation first.
        click(row(list, 0).findViewById(R.id.tv_my_weituo_delete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("出售 金宝街小区"));
        // One record left on the server shows the delete reached it and did not only drop the row.
        assertEquals(1, server.user("100003").records("weituo").size());
    }

    @Test
    public void saleWithoutPriceNotSent() {
        WeiTuoMaiFangActivity sale = Robolectric.buildActivity(WeiTuoMaiFangActivity.class,
                new Intent(app(), WeiTuoMaiFangActivity.class)).setup().get();
        // Tapped with nothing filled in: the estate is the first thing refused.
        click(sale.findViewById(R.id.bt_mai_weituo_fabu));
        assertEquals("小区名称或地址不能为空", ShadowToast.getTextOfLatestToast());
        chooseEstate(sale, R.id.tv_mai_weituo_choose_xiaoqu, "金宝街", "金宝街小区");
        click(sale.findViewById(R.id.bt_mai_weituo_fabu));
        // With an estate but no price, the next refusal is about the price.
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused tap posted anything.
        assertNull(server.lastReceived("weituo/maifang"));
    }

    @Test
    public void areaThatIsNoNumberNotSent() {
        WeiTuoMaiFangActivity sale = Robolectric.buildActivity(WeiTuoMaiFangActivity.class,
                new Intent(app(), WeiTuoMaiFangActivity.class)).setup().get();
        chooseEstate(sale, R.id.tv_mai_weituo_choose_xiaoqu, "金宝街", "金宝街小区");
        // A lone point is no number, so the area is refused even though estate and price are
        // valid.
        type(sale, R.id.et_mai_weituo_mainji, ".");
        type(sale, R.id.et_mai_weituo_xiwang_price, "1050");
        click(sale.findViewById(R.id.bt_mai_weituo_fabu));
        assertEquals("面积格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastReceived("weituo/maifang"));

        WeiTuoChuZuActivity rental = Robolectric.buildActivity(WeiTuoChuZuActivity.class,
                new Intent(app(), WeiTuoChuZuActivity.class)).setup().get();
        chooseEstate(rental, R.id.tv_zu_weituo_xiaoqu, "三里屯", "三里屯雅园");
        // The rental form's area field is found under this id too; "90平" carries a unit and so is
        // no number.
        type(rental, R.id.et_mai_weituo_mainji, "90平");
        type(rental, R.id.et_zu_weituo_zujing, "8500");
        click(rental.findViewById(R.id.bt_zu_weituo_fabu));
        assertEquals("面积格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastReceived("weituo/chuzu"));
    }

    @Test
    public void entrustGoneMeanwhileReported() {
        // An entrust made elsewhere, listed here, then deleted elsewhere before it is deleted here.
        String body = "{\"userid\":\"100003\",\"xiaoquid\":\"1005\",\"zujin\":\"9000\"}";
        // Posts straight to the server as another client would, so the entrust exists before the
        // list screen opens.
        server.answer(new Request("POST", "/weituo/chuzu", null, null, body.getBytes(StandardCharsets.UTF_8)));
        MyWeiTuoActivity mine = Robolectric.buildActivity(MyWeiTuoActivity.class,
                new Intent(app(), MyWeiTuoActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.ry_my_weituo);
        waitFor(() -> rows(list).size() == 1);
        // The row shows the estate's name and address that go with the xiaoquid in the posted
        // body.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("出租 国贸公寓 朝阳区国贸北街52号 期望租金9000元/月"));
        // Removes the entrust on the server only; the row stays on screen.
        server.user("100003").records("weituo").clear();

        click(row(list, 0).findViewById(R.id.tv_my_weituo_delete));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The reply to the delete comes later, so the test waits for this toast, which carries the
        // entrust's id.
        waitFor(() -> "委托不存在：w1".equals(ShadowToast.getTextOfLatestToast()));
    }
}
