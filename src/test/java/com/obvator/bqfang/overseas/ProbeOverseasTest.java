package com.obvator.bqfang.overseas;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateActivity;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ProbeOverseasTest extends AppTest {

    @Test
    public void probe() {
        OverseasRealEstateActivity a = Robolectric.buildActivity(OverseasRealEstateActivity.class,
                new Intent(app(), OverseasRealEstateActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.ry_overseas_all_house);
        waitFor(() -> server.lastReceived("/main/haiwai") != null);
        for (int i = 0; i < 50; i++) { waitFor(() -> true); }
        System.out.println("PROBE count=" + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " children=" + list.getChildCount());
        System.out.println("PROBE texts=" + texts(a.findViewById(android.R.id.content)));
        System.out.println("PROBE toast=" + ShadowToast.getTextOfLatestToast());
        OverseasRealEstateDetailsActivity d = Robolectric.buildActivity(OverseasRealEstateDetailsActivity.class,
                new Intent(app(), OverseasRealEstateDetailsActivity.class).putExtra("overseasRealhouseid", "45004")).setup().get();
        waitFor(() -> server.lastReceived("/detail/haiwai") != null);
        for (int i = 0; i < 50; i++) { waitFor(() -> true); }
        System.out.println("PROBE details=" + texts(d.findViewById(android.R.id.content)));
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
