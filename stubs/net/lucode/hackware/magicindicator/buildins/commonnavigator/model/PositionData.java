// Stand-in for the MagicIndicator library (not served): where one title sits in a CommonNavigator's strip.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of one title in strip coordinates: the whole view (mLeft..mBottom) and the part that
 * holds its content, e.g. the text (mContentLeft..mContentBottom).
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int contentHeight() {
        return mContentBottom - mContentTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    public int verticalCenter() {
        return mTop + height() / 2;
    }
}
