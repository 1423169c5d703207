// Stand-in for the MagicIndicator library (not served): supplies the titles and indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies CommonNavigator with its title count, one title view per index and the indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** Returns the title for index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Returns the indicator, or null for none; it is shown only if it is a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
