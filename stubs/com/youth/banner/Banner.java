// Stand-in for the Banner 1.4 library (not served): a small image pager that turns its pages by itself.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout holding a ViewPager with one page per image. Each page is an ImageView filled by
 * the ImageLoader. After start() the pages advance every delay ms while the banner is attached
 * to a window, wrapping from the last page to the first, and pause while a finger is down. A
 * click on a page reports the page's index to the OnBannerListener.
 */
public class Banner extends FrameLayout {
    /** Delay between pages when setDelayTime is not called. */
    private static final int DEFAULT_DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final List<Object> mImageUrls = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = DEFAULT_DELAY_TIME;
    private boolean mPlaying;

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets the time each page is shown, in ms. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Sets the images; each item is handed as is to the ImageLoader. Takes effect on start(). */
    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images set so far, shows the first one and starts turning them.
     * Calling it again after new images rebuilds the pages.
     */
    public Banner start() {
        mViewPager.setAdapter(new ImagePagerAdapter(new ArrayList<>(mImageUrls)));
        mViewPager.setCurrentItem(0, false);
        updatePlaying();
        return this;
    }

    /** Plays only after start() built more than one page, while attached to a window. */
    private void updatePlaying() {
        boolean play = pageCount() > 1 && isAttachedToWindow();
        mHandler.removeCallbacks(mAdvance);
        if (play) {
            mHandler.postDelayed(mAdvance, mDelayTime);
        }
        mPlaying = play;
    }

    private int pageCount() {
        PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAdvance);
        mPlaying = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mAdvance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPlaying) {
                mHandler.removeCallbacks(mAdvance);
                mHandler.postDelayed(mAdvance, mDelayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** One ImageView page per image, loaded by the ImageLoader and reporting its clicks. */
    private class ImagePagerAdapter extends PagerAdapter {
        private final List<Object> mUrls;

        ImagePagerAdapter(List<Object> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Context context = container.getContext();
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(context) : null;
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (mImageLoader != null) {
                mImageLoader.displayImage(context, mUrls.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
