/*
 * Full-screen picture viewer with a title bar showing the picture's name and a back button.
 * createView inflates the layout and pads the custom title bar by the status bar height.
 * initAction then hides the base title layout, sets a black status bar, reports the state as
 * Success and reads photo_url and photo_name from the launching Intent. Glide then loads the
 * picture into the large image view.
 */
package com.obvator.bqfang.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;

/**
 * 查看大图
 */
public class SeeBigPictureActvity extends BaseActivity {
    private String mPhotoUrl;
    private String mPhotoName;
    private ImageView mLargeImage;
    private ImageView mIvSeeBigPicBack;
    private TextView mTvSeeBigPicTitle;
    private RelativeLayout mRlSeeBigPicTitle;

    @Override
    public View createView() {
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_see_big_picture, null);
        mLargeImage = mView.findViewById(R.id.large_image);
        mIvSeeBigPicBack = mView.findViewById(R.id.iv_see_big_pic_back);
        mTvSeeBigPicTitle = mView.findViewById(R.id.tv_see_big_pic_title);
        mRlSeeBigPicTitle = mView.findViewById(R.id.rl_see_big_pic_title);

        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        mRlSeeBigPicTitle.setPadding(0, getStatusBarHeight(), 0, 0);
        return mView;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setBlackStatus("");
        // The state is set straight to Success because nothing in this screen waits on a request
        // before showing content.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        mPhotoUrl = getIntent().getStringExtra("photo_url");
        mPhotoName = getIntent().getStringExtra("photo_name");
        // A missing photo_name extra gives null, which TextView shows as empty text.
        mTvSeeBigPicTitle.setText(mPhotoName);

        Glide.with(this).load(mPhotoUrl).into(mLargeImage);

        mIvSeeBigPicBack.setOnClickListener(v -> {
            finish();
        });
    }
}
