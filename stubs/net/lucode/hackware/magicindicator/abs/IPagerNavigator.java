// Stand-in for the MagicIndicator library (not served): what a MagicIndicator shows and drives.
package net.lucode.hackware.magicindicator.abs;

/**
 * The content of a MagicIndicator. It is attached when set on the indicator and receives the
 * pager's page events through it.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
