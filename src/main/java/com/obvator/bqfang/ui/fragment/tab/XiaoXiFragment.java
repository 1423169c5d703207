/*
 * Shows the message tab screen: onCreateView inflates the layout, finds the back button, the
 * report button and the title bar, and wires their clicks. The back button finishes the host
 * activity, and the report button opens JuBaoMessageActivity. Each time the screen becomes
 * visible, through onResume or by being shown again after a hide, it pads the title bar by the
 * status bar height and applies a transparent status bar with dark icons.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.bqfang.R;
import com.obvator.bqfang.utils.LogUtil;

/**
 * 消息
 */
public class XiaoXiFragment extends Fragment {
    private ImageView mIvXiaoXiFanHui;
    private TextView mIvXiaoxiJuBao;
    private LinearLayout ly_xiaoxi_title;
    private Unbinder bind;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoxi, container, false);
        // The returned Unbinder is kept so onDestroy can release the binding. The fields carry no
        // binding annotations, so they are looked up by id below.
        bind = ButterKnife.bind(this, view);
        mIvXiaoXiFanHui = view.findViewById(R.id.iv_xiaoxi_fanhui);
        mIvXiaoxiJuBao = view.findViewById(R.id.iv_xiaoxi_jubao);
        ly_xiaoxi_title= view.findViewById(R.id.ly_xiaoxi_title);

        // The back button's visibility is set only when arguments exist. With no arguments it
        // keeps the layout's default. INVISIBLE keeps its space in the title row, so the title
        // does not shift.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getBoolean("isShowFanhui")) {
                mIvXiaoXiFanHui.setVisibility(View.VISIBLE);
            } else {
                mIvXiaoXiFanHui.setVisibility(View.INVISIBLE);
            }
        }

        // Back closes the whole host activity rather than popping this fragment.
        mIvXiaoXiFanHui.setOnClickListener(v -> getActivity().finish());
        mIvXiaoxiJuBao.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), JuBaoMessageActivity.class);
            startActivity(intent);
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("消息--执行onResume");
        // The title is pushed down by the status bar height because the status bar is made
        // transparent and drawn over the content.
        ly_xiaoxi_title.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("wrui", "onHiddenChanged: 消息=" +hidden );
        // Hide and show through a fragment transaction do not call onResume, so the padding and
        // status bar style are applied here again when the fragment becomes visible.
        if (!hidden) {
            ly_xiaoxi_title.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind stays null if the view was never created.
        if (bind != null) {
            bind.unbind();
        }
    }
}
