// Stand-in for the MagicIndicator library (not served): one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title (a View) in the strip. CommonNavigator tells it when its page becomes the selected one
 * and when it stops being so.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
