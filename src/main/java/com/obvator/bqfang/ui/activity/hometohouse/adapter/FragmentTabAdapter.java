package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with tabs: one fragment per page, and the title of the same position as the
 * page title, which TabLayout.setupWithViewPager shows on the tab. Fragments and titles must come
 * in the same order.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final String[] mTabTitles;

    /**
     * Only the page on screen is resumed; the pages beside it are created but stay started.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] tabTitles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
        mTabTitles = tabTitles;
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
     * A position without a title gets none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTabTitles != null && position < mTabTitles.length) {
            return mTabTitles[position];
        }
        return null;
    }
}
