/*
 * Supplies PictureSelector with image loading through Glide, as one shared instance. Each method
 * starts a Glide request tied to the given context. The preview load decodes to a bitmap so its
 * size can be tested, then shows it either in the subsampling view or in the ordinary ImageView,
 * with exactly one of them visible. The callback is told when loading starts and when it ends or
 * fails. Folder covers and grid cells are decoded at reduced size.
 */
package com.obvator.bqfang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading for PictureSelector, done with Glide: full images for the preview (long images
 * go to the subsampling view), small rounded covers for the album list and square thumbnails for
 * the grid.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine; the engine keeps no other state.
     */
    private static GlideEngine instance;

    /**
     * Private so the only way to get an engine is createGlideEngine.
     */
    private GlideEngine() {
    }

    /** The shared engine. */
    public static synchronized GlideEngine createGlideEngine() {
        // The method is synchronized, so two threads cannot both see null and create two engines.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size is set, so Glide sizes the request from the view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview load: a long image is shown in the subsampling view (so it can be scrolled at full
     * resolution), any other in the plain ImageView. The callback brackets the load.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The target is bound to imageView, so Glide ties the request to that view even when the
        // result ends up in longImageView.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // super puts the placeholder on imageView.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // super puts the error drawable on imageView; the loading indicator is hidden so
                // it does not stay up after a failure.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Hidden before the null check, so the indicator also goes away when no bitmap
                // arrives.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Whether an image counts as long is decided by the library from its width and
                // height.
                boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (isLong && longImageView != null) {
                    longImageView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    // Centre-crop as the minimum scale fills the view width, so a tall image is
                    // scrolled vertically.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // The state is built as scale 0, centre (0, 0) and orientation 0.
                    longImageView.setImage(ImageSource.cachedBitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // Without a long view, every image, long or not, goes to the plain ImageView.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /** Album cover: a small centre-cropped bitmap with rounded corners. */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) with sizeMultiplier(0.5f) gives roughly 90 × 90 px. RoundedCorners(8)
        // is a radius in pixels and comes after CenterCrop, so the corners are cut from the
        // cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    /** Grid thumbnail: a square centre-cropped image. */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded to a 200 × 200 px target and centre-cropped, so each cell is filled with no
        // empty bands.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }
}
