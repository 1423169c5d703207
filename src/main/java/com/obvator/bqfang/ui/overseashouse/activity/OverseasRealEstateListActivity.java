/*
 * Sets up the overseas property list screen. It inflates and binds its layout, configures the
 * shared title bar with a tip icon, marks the page as loaded successfully, and releases the
 * binding when the activity is destroyed.
 */
package com.obvator.bqfang.ui.overseashouse.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

public class OverseasRealEstateListActivity extends BaseActivity {

    private Unbinder bind;

    @Override
    public View createView() {
        // With a null root, the layout params of the layout's top element are not resolved against
        // a parent here.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_overseas_real_estate_list, null);
        // Binds against the inflated hierarchy before it is returned to the base class, so lookups
        // run on the detached view tree.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAction() {
        //修改状态栏的显示
        setBlackStatus("海外房源列表");

        //不显示头部下划线
        setDividerShow(false);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_tip);
        setRlBaseTitleLayout(imageView);

        //设置当前页面的网络加载状态
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is null if createView never ran, so unbind() is skipped then.
        if (bind != null) {
            bind.unbind();
        }
    }
}
