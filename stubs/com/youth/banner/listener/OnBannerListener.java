// Stand-in for the Banner 1.4 library (not served): told which banner image was clicked.
package com.youth.banner.listener;

/**
 * Receives clicks on banner images.
 */
public interface OnBannerListener {

    /** position is the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
