/*
 * Robolectric tests of the good-homes lists against the server that AppTest provides. Each test
 * starts MainActivity, or builds HomeToGoodHouseActivity from an Intent. It then waits with
 * waitFor until the titles on screen match what GoodHomesScreens.homes derives from the server's
 * data for Beijing under a predicate, and checks the request sent or the screen started. The
 * expected lists come from the server's data rather than from its answers, so a wrong query that
 * the server still answers shows up as a mismatch. The screen's titles are sorted before each
 * comparison, so the tests do not depend on the order in which rows are shown.
 */
package com.obvator.bqfang.goodhomes;

import static com.obvator.bqfang.goodhomes.GoodHomesScreens.BEIJING;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.choose;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.homes;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.row;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.sorted;
import static com.obvator.bqfang.goodhomes.GoodHomesScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToGoodHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.server.Json;

/**
 * The jobs of the good homes: the third tab lists the strict ones and a filter narrows them, the
 * home tab's 严选 and VR entrances open their lists, a home opens its details.
 */
public class GoodHomesTest extends AppTest {

    @Test
    public void thirdTabListsTheStrictHomesAndTheRoomFilterNarrowsThem() {
        MainActivity main = startMain();
        View page = openThirdTab(main);
        // Expected rows: the Beijing homes that carry the yanxuan flag.
        List<String> strict = homes(server.data(), BEIJING, home -> Json.hasFlag(home, "yanxuan"));
        // The list arrives asynchronously, so this polls until the screen holds exactly those
        // titles.
        waitFor(() -> sorted(titles(page)).equals(strict));
        // The strict list must have asked with yanxuan=1, not just filtered on the device.
        assertEquals("1", server.lastReceived("/main/yanxuan_2").query("yanxuan"));

        // Opens the house-type filter of the third tab before 一室 is chosen in it.
        main.findViewById(R.id.st_good_two_estate_house_type).performClick();
        choose(page, "一室");

        // After the filter only strict homes with exactly one room may remain, and the expected
        // list is recomputed from the data with both conditions.
        assertEquals(homes(server.data(), BEIJING, home -> Json.hasFlag(home, "yanxuan")
                && Json.integer(home, "rooms") == 1), sorted(titles(page)));
        // The count must drop, so the data must hold strict homes with other room counts;
        // otherwise the check above would pass even if the filter did nothing.
        assertTrue(titles(page).size() < strict.size());
        // Called for its assertion: it fails when nothing shows 一室, as the catch in the VR test
        // relies on.
        GoodHomesScreens.text(page, "一室");
    }

    @Test
    public void homeStrictEntranceOpensTheStrictListWithABackButton() {
        MainActivity main = startMain();
        // The 严选 entrance on the home tab; the Intent it starts is taken from the activity's
        // shadow.
        main.findViewById(R.id.rl_yx).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeToGoodHouseActivity.class.getName(), intent.getComponent().getClassName());

        // Building the screen from that Intent keeps the extras the entrance set.
        HomeToGoodHouseActivity strict = Robolectric.buildActivity(HomeToGoodHouseActivity.class, intent).setup().get();
        View page = strict.getWindow().getDecorView();
        List<String> strictHomes = homes(server.data(), BEIJING, home -> Json.hasFlag(home, "yanxuan"));
        waitFor(() -> sorted(titles(page)).equals(strictHomes));

        // The back button must be visible and must finish the screen, not just be present in the
        // layout.
        View back = strict.findViewById(R.id.iv_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(strict.isFinishing());
    }

    @Test
    public void theStrictScreenMadeAgainShowsOnePageOfTheStrictHomes() {
        // Sets the same yanxuangoodhouse extra that the home entrance sets, so the screen can be
        // made without going through MainActivity.
        Intent intent = new Intent(app(), HomeToGoodHouseActivity.class).putExtra("yanxuangoodhouse", true);
        HomeToGoodHouseActivity strict = Robolectric.buildActivity(HomeToGoodHouseActivity.class, intent).setup().get();
        Fragment host = strict.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Detaching and attaching the hosted fragment with commitNow tears down and rebuilds its
        // view at once, as when the screen is made again.
        strict.getSupportFragmentManager().beginTransaction().detach(host).commitNow();
        strict.getSupportFragmentManager().beginTransaction().attach(host).commitNow();

        View page = strict.getWindow().getDecorView();
        List<String> strictHomes = homes(server.data(), BEIJING, home -> Json.hasFlag(home, "yanxuan"));
        waitFor(() -> sorted(titles(page)).equals(strictHomes));
        // After the rebuild the pager must still hold a single page.
        assertEquals(1, ((ViewPager) strict.findViewById(R.id.vp_yanxuan_goodhouse)).getAdapter().getCount());
    }

    @Test
    public void vrEntranceListsOnlyTheHomesWithVr() {
        MainActivity main = startMain();
        // The VR entrance appears only once the home data has loaded. GoodHomesScreens.text throws
        // AssertionError until then, so the error is turned into false and waitFor tries again.
        waitFor(() -> {
            try {
                GoodHomesScreens.text(main.getWindow().getDecorView(), "VR看房");
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        choose(main.getWindow().getDecorView(), "VR看房");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeToGoodHouseActivity.class.getName(), intent.getComponent().getClassName());

        HomeToGoodHouseActivity vr = Robolectric.buildActivity(HomeToGoodHouseActivity.class, intent).setup().get();
        View page = vr.getWindow().getDecorView();
        // VR homes are those flagged either vr or quanjing.
        List<String> vrHomes = homes(server.data(), BEIJING,
                home -> Json.hasFlag(home, "vr") || Json.hasFlag(home, "quanjing"));
        waitFor(() -> sorted(titles(page)).equals(vrHomes));
        // Some Beijing homes must lack both flags; otherwise the list above would match with no
        // filtering at all.
        assertTrue(vrHomes.size() < homes(server.data(), BEIJING, home -> true).size());
        GoodHomesScreens.text(page, "VR看房");
    }

    @Test
    public void aHomeOpensItsDetails() {
        MainActivity main = startMain();
        View page = openThirdTab(main);
        // At least one row must be shown before a title can be picked.
        waitFor(() -> !titles(page).isEmpty());

        String title = titles(page).get(0);
        // Taps the row of the first shown title.
        row(page, title).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondHouseDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen gets the home's id as ershoufangid. Looking that id up in the
        // server's ershoufang data must give back the tapped title, so the id belongs to that row.
        String id = intent.getStringExtra("ershoufangid");
        assertEquals(title, Json.str(server.data().find("ershoufang", id), "title"));
        // MainActivity stays open underneath, so back returns to the list.
        assertFalse(main.isFinishing());
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the main layout to be shown before any tab or entrance is tapped.
        waitFor(() -> main.findViewById(R.id.ly_main_layout).isShown());
        return main;
    }

    /** Taps the third tab (好房) and returns its page once shown. */
    static View openThirdTab(MainActivity main) {
        main.findViewById(R.id.navigation_item3).performClick();
        // The page of the third tab exists only after the tap has been handled, so findViewById is
        // polled until it stops returning null.
        waitFor(() -> main.findViewById(R.id.ly_good_two_house) != null);
        return main.findViewById(R.id.ly_good_two_house);
    }
}
