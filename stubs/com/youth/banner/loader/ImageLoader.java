// Stand-in for the Banner 1.4 library (not served): loads one banner image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads banner images. The app subclasses it to load through its image library.
 */
public abstract class ImageLoader {

    /** Shows path (an item of the list given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view for one page; a cropped, full-size ImageView. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
