package com.obvator.bqfang.services;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.WheelView.widget.WheelView;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeServicesTest extends AppTest {

    @Test
    public void probe() {
        loginAs("100003");
        SharedPreferencesUtil.setParam(app(), "citycode", "110100");
        WeiTuoMaiFangActivity form = Robolectric.buildActivity(WeiTuoMaiFangActivity.class,
                new Intent(app(), WeiTuoMaiFangActivity.class)).setup().get();
        TextView phone = form.findViewById(R.id.tv_mai_weituo_phone_number);
        waitFor(() -> phone.getText().length() > 0);
        System.out.println("PHONE " + phone.getText() + " name " + ((TextView) form.findViewById(R.id.et_mai_weituo_chenghu)).getText());
        form.findViewById(R.id.tv_choose_house_type).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        View content = pop.getContentView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WheelView w = content.findViewById(R.id.wheelView);
        System.out.println("WHEEL h=" + w.getHeight() + " w=" + w.getWidth() + " shown=" + pop.isShowing());
        content.findViewById(R.id.tv_sumbit).performClick();
        System.out.println("TYPE " + ((TextView) form.findViewById(R.id.tv_choose_house_type)).getText());
    }
}
