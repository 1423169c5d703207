/*
 * Shows a swipeable pager of images whose URL list and start index come from the launching Intent,
 * with an "n/total" counter kept in step with the current page. createView supplies the inflated
 * layout, and initAction hides the title bar, sets the status bar style and reports a successful
 * network state. It then runs initView before initData, because initData uses the pager and
 * counter that initView looks up.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.updateuserinfo.adapter.PhotoViewPager;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {

    private MyImageAdapter adapter;
    private List<String> Urls;
    public static final String TAG = PhotoViewActivity.class.getSimpleName();
    private int currentPosition;
    private PhotoViewPager mViewPager;
    private TextView mTvImageCount;

    public PhotoViewActivity() {
        Urls = new ArrayList<>();
    }

    @Override
    public View createView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_big_photo_view, null);
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setBlackStatus("");
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        mTvImageCount = findViewById(R.id.tv_image_count);

        // The back icon closes the activity.
        findViewById(R.id.iv_see_big_pic_back).setOnClickListener(view -> finish());
    }

    private void initData() {
        Intent intent = getIntent();
        Urls.clear();
        // The start index defaults to 0 when the "currentPosition" extra is absent.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        Urls = intent.getStringArrayListExtra("imageList");
        adapter = new MyImageAdapter(Urls, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: index 2 with five URLs shows "3/5".
        mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index is stored on each swipe so the counter always matches the visible
                // page.
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

}
