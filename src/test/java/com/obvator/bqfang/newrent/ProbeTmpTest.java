package com.obvator.bqfang.newrent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProbeTmpTest extends ImTest {

    private void startNext(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        System.out.println("STARTED " + (i == null ? null : i.getComponent() + " " + i.getExtras()));
        if (i != null && i.getComponent() != null) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
                Activity a = Robolectric.buildActivity(c, i).setup().get();
                waitFor(() -> true);
                System.out.println("  TEXTS " + Views.texts(a.getWindow().getDecorView()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Test
    public void newHome() {
        loginAs("100001");
        imLogin("u100001");
        NewHouseDetailsActivity d = Robolectric.buildActivity(NewHouseDetailsActivity.class,
                new Intent(app(), NewHouseDetailsActivity.class).putExtra("xinfangid", "40001").putExtra("mianji", "89-143㎡")).setup().get();
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_new_house_details_build_name)).getText().length() > 0);
        System.out.println("DETAILS " + Views.texts(d.getWindow().getDecorView()));
        for (int id : new int[]{R.id.bt_new_house_details_call_dianhua, R.id.bt_new_house_details_quan_jing,
                R.id.civ_new_house_details_bottom_icon, R.id.tv_new_house_details_ditu_zhoubian, R.id.iv_new_house_share}) {
            d.findViewById(id).performClick();
            waitFor(() -> true);
            startNext(d);
        }
        d.onItemClickListener("wx");
        waitFor(() -> server.lastReceived("/user/share") != null);
        waitFor(() -> true);
    }

    @Test
    public void rent() {
        loginAs("100001");
        imLogin("u100001");
        RentHouseDetailsActivity d = Robolectric.buildActivity(RentHouseDetailsActivity.class,
                new Intent(app(), RentHouseDetailsActivity.class).putExtra("zufangid", "30001")).setup().get();
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_rent_house_details_build_name)).getText().length() > 0);
        System.out.println("DETAILS " + Views.texts(d.getWindow().getDecorView()));
        for (int id : new int[]{R.id.bt_rent_house_details_call_dianhua, R.id.civ_rent_house_details_bottom_icon,
                R.id.tv_rent_house_details_ditu_zhoubian, R.id.iv_rent_house_share}) {
            d.findViewById(id).performClick();
            waitFor(() -> true);
            startNext(d);
        }
        d.onItemClickListener("pyq");
        waitFor(() -> server.lastReceived("/user/share") != null);
        waitFor(() -> true);
    }
}
