/*
 * Opens the strict-selection screen as the home tab's entrance does, then checks its request and
 * its refusal. The city comes from the preferences, so it must be set before the screen is built.
 * A logged-in unknown user gets the server's message in a toast.
 */
package com.obvator.bqfang.goodhomes;

import static com.obvator.bqfang.goodhomes.GoodHomesScreens.homes;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.sorted;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToGoodHouseActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Json;

/**
 * What the strict-selection screen asks for: the city chosen on the home page and the user; an
 * unknown user is refused and the screen says why.
 */
public class GoodHomesRequestTest extends AppTest {

    @Test
    public void theListIsOfTheChosenCity() {
        // Set before the screen is built, so its request carries 310100 and the list holds that
        // city's strict homes.
        SharedPreferencesUtil.setParam(app(), "citycode", "310100");
        View page = openStrictScreen();

        List<String> shanghai = homes(server.data(), "310100", home -> Json.hasFlag(home, "yanxuan"));
        waitFor(() -> sorted(titles(page)).equals(shanghai));
        assertEquals("310100", server.lastReceived("/main/yanxuan_2").query("citycode"));
    }

    @Test
    public void anUnknownUserIsRefusedAndTheScreenSaysSo() {
        // The request for an unknown user is refused: the toast carries the server's message, the
        // loading view is hidden and no rows are listed.
        loginAs("999999");
        View page = openStrictScreen();

        waitFor(() -> "用户不存在：999999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.ll_good_house_two_fragment_loading).isShown());
        assertTrue(titles(page).isEmpty());
    }

    /** The screen as the home tab's 严选 entrance opens it. */
    private View openStrictScreen() {
        Intent intent = new Intent(app(), HomeToGoodHouseActivity.class).putExtra("yanxuangoodhouse", true);
        // The decor view holds the whole window, so titles() and findViewById search every view
        // the activity shows.
        return Robolectric.buildActivity(HomeToGoodHouseActivity.class, intent).setup().get()
                .getWindow().getDecorView();
    }
}
