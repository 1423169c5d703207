/*
 * Shows a single-page ViewPager whose only page is either a VR-viewing list or a second-hand list,
 * chosen by the "vrkanfang" argument. onCreateView inflates the layout, binds the pager through
 * ButterKnife, copies two boolean arguments into static fields and then builds the pager in
 * initView. Whenever the fragment resumes or becomes visible again it sets a transparent status
 * bar with dark icons. The binding is released in onDestroyView, and onDestroy only unbinds if
 * that has not already happened.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.fragment.threegoodhouse.adapter.ThreeFragmentPagerAdapter;
import com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1.TwoHouseFragment;
import com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1.VRHouseFragment;
import com.obvator.bqfang.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StrictGoodHouseFragment extends Fragment{


	@BindView(R.id.vp_yanxuan_goodhouse)
	ViewPager mVpYanxuanGoodhouse;

	private Unbinder unbinder;

	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> mFragmentTitle = new ArrayList<>();


	private ThreeFragmentPagerAdapter mThreeFragmentPagerAdapter;
	private VRHouseFragment vrHouseFragment;
	private TwoHouseFragment mTwoHouseFragment;

	/**
	 * Static, so every instance shares these values and the latest onCreateView that had arguments
	 * wins; with null arguments an instance keeps whatever an earlier one stored.
	 */
	public static boolean mYanXuan = false;
	public static boolean mVrKanFang = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yan_xuan_fang, container, false);
		unbinder = ButterKnife.bind(this, view);
		Bundle arguments = getArguments();

		if (arguments != null) {
			arguments.getBoolean("isShowFanhui");
			// A missing key gives false, so a bundle without "vrkanfang" selects the second-hand
			// page.
			mVrKanFang = arguments.getBoolean("vrkanfang",false);
			mYanXuan = arguments.getBoolean("yanxuangoodhouse",false);

		}
		initView();
		return view;
	}


	private void initView() {
		// The lists are fields and onCreateView can run again for the same instance when its view
		// is recreated; without clearing, each rebuild would add one more page and title.
		mFragments.clear();
		mFragmentTitle.clear();
		if (mVrKanFang) {
			vrHouseFragment = new VRHouseFragment();
			mFragments.add(vrHouseFragment);
			mFragmentTitle.add("VR看房");

		}else {
			mTwoHouseFragment = new TwoHouseFragment();
			mFragments.add(mTwoHouseFragment);
			mFragmentTitle.add("二手房");

		}

		// The child fragment manager makes the pages belong to this fragment rather than to the
		// activity.
		mThreeFragmentPagerAdapter = new ThreeFragmentPagerAdapter(getChildFragmentManager(), mFragments, mFragmentTitle);
		mVpYanxuanGoodhouse.setAdapter(mThreeFragmentPagerAdapter);

	}


	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("严选好房--执行onResume");

		ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.i("wrui", "onHiddenChanged: 严选好房="+hidden);
		// Reapplies the status bar style only when the fragment becomes visible, because a sibling
		// tab may have changed it while this one was hidden.
		if (hidden == false){
			ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
		}
	}



	/**
	 * The generated binding attaches this to the root view, so it receives taps on the whole
	 * inflated layout through a debouncing listener.
	 */
	@OnClick
	public void onClick(View view) {

		Intent intent = new Intent();
		switch (view.getId()) {

			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the field after unbinding matters because a second unbind throws
		// IllegalStateException, and onDestroy checks the same field.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After a normal onDestroyView the field is already null, so this unbinds only if
		// onDestroyView did not run.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}


}
