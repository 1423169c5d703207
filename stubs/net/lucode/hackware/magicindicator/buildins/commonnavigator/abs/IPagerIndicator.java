// Stand-in for the MagicIndicator library (not served): the indicator drawn under the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * An indicator (usually a View) that CommonNavigator lays over its title strip. It follows the
 * pager through the page callbacks and learns where each title sits through
 * {@link #onPositionDataProvide(List)}.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called after every layout of the title strip with one entry per title, in strip
     * coordinates.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
