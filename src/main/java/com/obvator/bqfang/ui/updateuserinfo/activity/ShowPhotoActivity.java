package com.obvator.bqfang.ui.updateuserinfo.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.PhotoView;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.updateuserinfo.adapter.PhotoViewPager;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: shows the pictures of an ImagesBean (extra "imgs") full screen on black, one zoomable
 * page each, with "n/m" at the top when there are several. Opened for the user's avatar
 * (MyFragment), an agent's avatar (AgentStoreActivity) and a certificate's pictures. The optional
 * int extra "currentPosition" picks the first page shown. A tap on a picture or the back icon
 * closes the screen.
 */
public class ShowPhotoActivity extends BaseActivity {

    private PhotoViewPager mVpShowPhoto;
    private LinearLayout mLyShowPhotoTitle;
    private ImageView mIvShowPhotoBack;
    private TextView mTvShowPhotoCount;
    private TextView mTvShowPhotoNoData;
    /**
     * The addresses shown, in page order; pictures without an address are left out.
     */
    private final List<String> mUrls = new ArrayList<>();

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_show_photo, null);
        mVpShowPhoto = view.findViewById(R.id.vp_show_photo);
        mLyShowPhotoTitle = view.findViewById(R.id.ly_show_photo_title);
        mIvShowPhotoBack = view.findViewById(R.id.iv_show_photo_back);
        mTvShowPhotoCount = view.findViewById(R.id.tv_show_photo_count);
        mTvShowPhotoNoData = view.findViewById(R.id.tv_show_photo_no_data);
        // The frame's title bar is hidden, so the screen's own row keeps clear of the status bar.
        mLyShowPhotoTitle.setPadding(mLyShowPhotoTitle.getPaddingLeft(), getStatusBarHeight(),
                mLyShowPhotoTitle.getPaddingRight(), 0);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Nothing is asked of the server: Glide loads each page as it is shown.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        mIvShowPhotoBack.setOnClickListener(v -> finish());

        Serializable extra = getIntent().getSerializableExtra("imgs");
        if (extra instanceof ImagesBean && ((ImagesBean) extra).getImages() != null) {
            for (ImagesBean.ImagesBeanList image : ((ImagesBean) extra).getImages()) {
                if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                    mUrls.add(image.getUrl());
                }
            }
        }
        if (mUrls.isEmpty()) {
            mTvShowPhotoNoData.setVisibility(View.VISIBLE);
            mTvShowPhotoCount.setVisibility(View.GONE);
            return;
        }
        mVpShowPhoto.setAdapter(new PhotoPagerAdapter(this, mUrls));
        int position = getIntent().getIntExtra("currentPosition", 0);
        if (position < 0 || position >= mUrls.size()) {
            position = 0;
        }
        mVpShowPhoto.setCurrentItem(position, false);
        showCount(position);
        mVpShowPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
    }

    /**
     * One-based counter, e.g. the third of five pictures shows "3/5"; hidden for a single picture.
     */
    private void showCount(int position) {
        if (mUrls.size() > 1) {
            mTvShowPhotoCount.setVisibility(View.VISIBLE);
            mTvShowPhotoCount.setText((position + 1) + "/" + mUrls.size());
        } else {
            mTvShowPhotoCount.setVisibility(View.GONE);
        }
    }

    /**
     * One PhotoView page per address; a tap on a page closes the screen.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        private final Context mContext;
        private final List<String> mPhotoUrls;

        PhotoPagerAdapter(Context context, List<String> urls) {
            mContext = context;
            mPhotoUrls = urls;
        }

        @Override
        public int getCount() {
            return mPhotoUrls.size();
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
            photoView.setOnClickListener(v -> finish());
            Glide.with(mContext)
                    .load(mPhotoUrls.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1))
                    .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
