/*
 * ViewPager adapter that shows one zoomable PhotoView for each URL in the list, which it holds by
 * reference. instantiateItem builds the page, starts a Glide load into it and adds it to the
 * container. It returns the view itself as the page key, and isViewFromObject and destroyItem both
 * rely on that key being the view.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * Pager adapter of {@link PhotoViewActivity}: one zoomable page per image URL, loaded with Glide
 * and fitted to the screen.
 */
public class MyImageAdapter extends PagerAdapter {

    private final List<String> mImageUrls;
    private final Context mContext;

    public MyImageAdapter(List<String> imageUrls, Context context) {
        this.mImageUrls = imageUrls;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a crash.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mImageUrls.get(position)).into(photoView);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager asks for the page again through instantiateItem when it needs it, so the view
        // is removed here rather than kept.
        container.removeView((View) object);
    }
}
