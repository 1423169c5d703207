/*
 * Serves a fixed list of pre-built views to a ViewPager. instantiateItem adds the view at a
 * position and returns that view as the page key, so isViewFromObject is an identity check and
 * destroyItem removes the same view.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CagegoryViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public CagegoryViewPagerAdapter(List<View> lv) {
        super();
        this.mViewList = lv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
