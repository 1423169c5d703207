package com.obvator.bqfang.ui.fragment.tab.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面和标题按下标一一对应。
 * <p>
 * It keeps the pager's classic behaviour: the page on screen gets setUserVisibleHint(true) and
 * the others false, which pages that refresh themselves on becoming visible rely on.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @SuppressWarnings("deprecation")
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * The title at the page's index, or null when there are fewer titles than pages.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleList == null || position >= mTitleList.size()) {
            return null;
        }
        return mTitleList.get(position);
    }
}
