package com.obvator.bqfang.ui.updateuserinfo.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

/**
 * 查看单张图片: shows one picture full screen on black, here the home's verification code image
 * from the second-hand details ("code_url", with the code itself under "Verify_code" written
 * beneath it). A tap on the picture or the back icon closes the screen.
 */
public class SingleSeePhotoActivity extends BaseActivity {

    private ImageView mIvSingleSeePhoto;
    private ImageView mIvSingleSeePhotoBack;
    private TextView mTvSingleSeePhotoCode;
    private LinearLayout mLySingleSeePhotoTitle;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_single_see_photo, null);
        mIvSingleSeePhoto = view.findViewById(R.id.iv_single_see_photo);
        mIvSingleSeePhotoBack = view.findViewById(R.id.iv_single_see_photo_back);
        mTvSingleSeePhotoCode = view.findViewById(R.id.tv_single_see_photo_code);
        mLySingleSeePhotoTitle = view.findViewById(R.id.ly_single_see_photo_title);
        // The title bar of the base page is hidden, so the screen's own title row keeps clear of
        // the status bar by its height.
        mLySingleSeePhotoTitle.setPadding(mLySingleSeePhotoTitle.getPaddingLeft(), getStatusBarHeight(),
                mLySingleSeePhotoTitle.getPaddingRight(), 0);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Nothing is requested from the server: the page shows at once and Glide fills the image.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        String photoUrl = getIntent().getStringExtra("code_url");
        String verifyCode = getIntent().getStringExtra("Verify_code");
        if (TextUtils.isEmpty(verifyCode)) {
            mTvSingleSeePhotoCode.setVisibility(View.GONE);
        } else {
            mTvSingleSeePhotoCode.setVisibility(View.VISIBLE);
            mTvSingleSeePhotoCode.setText("房源核验码 " + verifyCode);
        }
        if (TextUtils.isEmpty(photoUrl)) {
            ToastUtils.show("图片地址为空");
        } else {
            Glide.with(this)
                    .load(photoUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1))
                    .into(mIvSingleSeePhoto);
        }
        mIvSingleSeePhoto.setOnClickListener(v -> finish());
        mIvSingleSeePhotoBack.setOnClickListener(v -> finish());
    }
}
