package com.obvator.bqfang.secondhand;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity2;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewPlayVideoActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.viewutil.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProbeA8Test extends AppTest {

    @Test
    public void media() {
        SecondHouseDetailsActivity a = Robolectric.buildActivity(SecondHouseDetailsActivity.class,
                new Intent(app(), SecondHouseDetailsActivity.class).putExtra("ershoufangid", "20001")).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_two_house_details_shou_jia)).getText().length() > 0);
        ViewPager vp = a.findViewById(R.id.vp_two_house_details_photo);
        System.out.println("PAGES " + vp.getAdapter().getCount() + " current " + vp.getCurrentItem() + " children " + vp.getChildCount());
        for (int p = 0; p < vp.getAdapter().getCount(); p++) {
            vp.setCurrentItem(p, false);
            shadowOf(Looper.getMainLooper()).idle();
            android.view.View page = null;
            for (int k = 0; k < vp.getChildCount(); k++) {
                android.view.View c = vp.getChildAt(k);
                TextView count = c.findViewById(R.id.tv_items_showimg_count);
                if (count != null && count.getText().toString().startsWith((p + 1) + "/")) page = c;
            }
            if (page == null) { System.out.println("no page " + p); continue; }
            android.view.View target = page.findViewById(R.id.rl_quanjing).getVisibility() == 0 ? page.findViewById(R.id.rl_quanjing) : page.findViewById(R.id.items_housedetail_showimag);
            if (page.findViewById(R.id.img_video_paly).getVisibility() == 0) target = page.findViewById(R.id.img_video_paly);
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(a).getNextStartedActivity();
            System.out.println("PAGE " + p + " -> " + i + " " + (i == null ? "" : i.getExtras()));
            if (i == null) continue;
            try {
                if (i.getComponent().getClassName().endsWith("PhotoViewActivity")) Robolectric.buildActivity(PhotoViewActivity.class, i).setup();
                if (i.getComponent().getClassName().endsWith("NewPlayVideoActivity")) Robolectric.buildActivity(NewPlayVideoActivity.class, i).setup();
                if (i.getComponent().getClassName().endsWith("LoadingdWebViewActivity2")) {
                    LoadingdWebViewActivity2 w = Robolectric.buildActivity(LoadingdWebViewActivity2.class, i).setup().get();
                    for (int k = 0; k < 20; k++) waitFor(() -> true);
                }
                System.out.println("OPENED ok; toast " + ShadowToast.getTextOfLatestToast());
            } catch (Throwable t) { t.printStackTrace(System.out); }
        }
        for (standin.server.Request r : server.received()) if (!r.path().startsWith("/img")) System.out.println("REQ " + r.line());
    }
}
