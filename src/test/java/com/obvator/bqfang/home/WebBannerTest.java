/*
 * Robolectric test of a web banner. It starts MainActivity, taps the 二手房 entrance through
 * HomeScreen.opens and builds HomeToSecondHouseActivity from the Intent that was started. It then
 * waits for the banner pager to hold three pages, jumps to the third and taps it. The started
 * Intent must lead to LoadingdWebViewActivity, whose WebView must be given the banner's page under
 * the server's base URL. current finds the shown page by matching a child's left edge with the
 * pager's scroll.
 */
package com.obvator.bqfang.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A banner of web type, on the list the home tab's 二手房 entrance opens, opens the web screen with
 * the banner's page.
 */
public class WebBannerTest extends AppTest {

    @Test
    public void aWebBannerOpensTheWebScreenWithItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeScreen home = new HomeScreen(main);
        waitFor(home::loaded);
        // Reuses the Intent the entrance started, so the list screen gets the same extras.
        Intent list = home.opens(HomeToSecondHouseActivity.class, () -> home.view(R.id.rl_two_house).performClick());

        HomeToSecondHouseActivity second = Robolectric.buildActivity(HomeToSecondHouseActivity.class, list).setup().get();
        ViewGroup banner = second.findViewById(R.id.home_to_second_house_banner);
        // The banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The pager's adapter is set only once the banner data arrives, so this waits for it to
        // hold all three pages.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // The third banner is the web one: the user swipes to it and taps it.
        pages.setCurrentItem(2, false);
        // Layout may not have placed the page yet, so this waits until one sits at the pager's
        // scroll offset.
        waitFor(() -> current(pages) != null);
        current(pages).performClick();

        Intent web = shadowOf(second).getNextStartedActivity();
        assertEquals(LoadingdWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner passes a key, mubiao, which the web screen resolves to the page under the
        // server's base URL.
        assertEquals("mubiao", web.getStringExtra("weburl"));
        LoadingdWebViewActivity page = Robolectric.buildActivity(LoadingdWebViewActivity.class, web).setup().get();
        assertEquals(server.baseUrl() + "h5/zhaopin.html", HomeScreen.loadedUrl(page));
    }

    /** The page the pager shows. */
    private static View current(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            // A page with a size whose left edge equals the pager's scroll offset is the one on
            // screen; earlier and later pages sit to its left and right.
            if (child.getWidth() > 0 && child.getLeft() == pages.getScrollX()) {
                return child;
            }
        }
        // null while no page has been laid out at the offset; the caller waits and tries again.
        return null;
    }
}
