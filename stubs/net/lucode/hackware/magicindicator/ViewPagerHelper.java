// Stand-in for the MagicIndicator library (not served): ties a MagicIndicator to a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Links a ViewPager to a MagicIndicator.
 */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Passes every page event of viewPager on to magicIndicator, and shows the pager's current
     * page as selected right away. It adds a listener, so a listener set with
     * setOnPageChangeListener later does not replace it.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
