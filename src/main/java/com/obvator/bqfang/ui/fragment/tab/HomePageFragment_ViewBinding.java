/*
 * Binds the views of a HomePageFragment layout into the fragment's fields and sends clicks on
 * fourteen of them to the fragment's onClick. The constructor finds each view in the source tree,
 * checks its type and stores it on the fragment. For each clickable view it also keeps its own
 * reference, so unbind can later detach the listener. unbind clears every bound field and
 * listener, can run once per binding, and the fragment must not use these fields after it.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private HomePageFragment target;

    /**
     * References to the clickable views, held only so unbind can remove their click listeners.
     * Each is assigned in the constructor right after its view is found.
     */
    private View view7f090857;
    private View view7f09044f;
    private View view7f0901dd;
    private View view7f09044e;
    private View view7f0902ef;
    private View view7f09096a;
    private View view7f090969;
    private View view7f0905f2;
    private View view7f0905c0;
    private View view7f0905ed;
    private View view7f0905c7;
    private View view7f0905f8;
    private View view7f0905e5;
    private View view7f0905f1;

    /**
     * Looks up all twenty-three views in source in a fixed order. If a required view is missing or
     * has the wrong type, the lookup throws, and the views bound before it stay assigned with
     * their listeners attached.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // A scratch variable, reused for each clickable view before it is cast and stored.
        View view;
        // The description string names the field and the method, and it appears in the exception
        // thrown when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.tv_choose_city_location, "field 'mTvChooseCityLocation' and method 'onClick'");
        // castView throws if the found view is not a TextView, so the layout's view type and the
        // field type must agree.
        target.mTvChooseCityLocation = Utils.castView(view, R.id.tv_choose_city_location, "field 'mTvChooseCityLocation'", TextView.class);
        // Stored before the listener is attached, so unbind can reach this exact view.
        view7f090857 = view;
        // The debouncing listener filters rapid repeat clicks and passes the clicked view to
        // target.onClick. The anonymous class captures target, so the view keeps the fragment
        // reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search bar follows the same find, cast, store and listen sequence as the city label
        // above.
        view = Utils.findRequiredView(source, R.id.ly_home_search, "field 'mLyHomeSearch' and method 'onClick'");
        target.mLyHomeSearch = Utils.castView(view, R.id.ly_home_search, "field 'mLyHomeSearch'", LinearLayout.class);
        view7f09044f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_home_search, "field 'mEtHomeSearch' and method 'onClick'");
        target.mEtHomeSearch = Utils.castView(view, R.id.et_home_search, "field 'mEtHomeSearch'", TextView.class);
        view7f0901dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one call. They get no tracking field,
        // because unbind has no listener to remove from them.
        target.mTvZongDingZhi = Utils.findRequiredViewAsType(source, R.id.tv_zong_dingzhi, "field 'mTvZongDingZhi'", TextView.class);
        target.mLlHomePageFragmentLoading = Utils.findRequiredViewAsType(source, R.id.ll_home_page_fragment_loading, "field 'mLlHomePageFragmentLoading'", LinearLayout.class);
        target.mIvHomePageFragmentLoad = Utils.findRequiredViewAsType(source, R.id.iv_home_page_fragment_load, "field 'mIvHomePageFragmentLoad'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_home_page_dingzhi, "field 'mLyHomePageDingZhi' and method 'onClick'");
        target.mLyHomePageDingZhi = Utils.castView(view, R.id.ly_home_page_dingzhi, "field 'mLyHomePageDingZhi'", LinearLayout.class);
        view7f09044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_page_xiaoxi, "field 'mIvHomePageXiaoXi' and method 'onClick'");
        target.mIvHomePageXiaoXi = Utils.castView(view, R.id.iv_home_page_xiaoxi, "field 'mIvHomePageXiaoXi'", ImageView.class);
        view7f0902ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liji_dingzhi_mf, "field 'mTvLiJiDingZhiMf' and method 'onClick'");
        target.mTvLiJiDingZhiMf = Utils.castView(view, R.id.tv_liji_dingzhi_mf, "field 'mTvLiJiDingZhiMf'", TextView.class);
        view7f09096a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liji_dingzhi, "field 'mTvLiJiDingZhi' and method 'onClick'");
        target.mTvLiJiDingZhi = Utils.castView(view, R.id.tv_liji_dingzhi, "field 'mTvLiJiDingZhi'", TextView.class);
        view7f090969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The tab indicator, the pager and the refresh layout are only stored here. This binding
        // does not connect the indicator to the pager.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tablayout_home_page, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPageHomePage = Utils.findRequiredViewAsType(source, R.id.viewpage_home_page, "field 'mViewPageHomePage'", ViewPager.class);
        target.mSmHomePageRefresh = Utils.findRequiredViewAsType(source, R.id.sm_home_page_refresh, "field 'mSmHomePageRefresh'", SmartRefreshLayout.class);
        // All fourteen listeners call the same target.onClick with the clicked view, and that view
        // is the only thing that tells one click from another.
        view = Utils.findRequiredView(source, R.id.rl_zhao_fang, "field 'rl_zhao_fang' and method 'onClick'");
        target.rl_zhao_fang = Utils.castView(view, R.id.rl_zhao_fang, "field 'rl_zhao_fang'", RelativeLayout.class);
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_maifang, "field 'rl_maifang' and method 'onClick'");
        target.rl_maifang = Utils.castView(view, R.id.rl_maifang, "field 'rl_maifang'", RelativeLayout.class);
        view7f0905c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ly_home_title = Utils.findRequiredViewAsType(source, R.id.ly_home_title, "field 'ly_home_title'", LinearLayout.class);
        target.mTvTiJiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_tijiao_num, "field 'mTvTiJiaoNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_two_house, "field 'mRlTwoHouse' and method 'onClick'");
        target.mRlTwoHouse = Utils.castView(view, R.id.rl_two_house, "field 'mRlTwoHouse'", RelativeLayout.class);
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_house, "field 'mRlNewHouse' and method 'onClick'");
        target.mRlNewHouse = Utils.castView(view, R.id.rl_new_house, "field 'mRlNewHouse'", RelativeLayout.class);
        view7f0905c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zu_house, "field 'mRlZuHouse' and method 'onClick'");
        target.mRlZuHouse = Utils.castView(view, R.id.rl_zu_house, "field 'mRlZuHouse'", RelativeLayout.class);
        view7f0905f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sybg, "field 'mRlSybg' and method 'onClick'");
        target.mRlSybg = Utils.castView(view, R.id.rl_sybg, "field 'mRlSybg'", RelativeLayout.class);
        view7f0905e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yx, "field 'mRlYx' and method 'onClick'");
        target.mRlYx = Utils.castView(view, R.id.rl_yx, "field 'mRlYx'", RelativeLayout.class);
        view7f0905f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last lookup. Reaching it means every required view was found and every click
        // listener is set.
        target.nested_home = Utils.findRequiredViewAsType(source, R.id.nested_home, "field 'nested_home'", NestedScrollView.class);
    }

    /**
     * Clears the binding in three steps: detach from the fragment, null the fragment's view
     * fields, then remove the listeners from the stored views.
     */
    @Override
    public void unbind() {
        // Works on a local copy, because the field is nulled just below.
        HomePageFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment holds no references to the old view tree.
        target.mTvChooseCityLocation = null;
        target.mLyHomeSearch = null;
        target.mEtHomeSearch = null;
        target.mTvZongDingZhi = null;
        target.mLlHomePageFragmentLoading = null;
        target.mIvHomePageFragmentLoad = null;
        target.mLyHomePageDingZhi = null;
        target.mIvHomePageXiaoXi = null;
        target.mTvLiJiDingZhiMf = null;
        target.mTvLiJiDingZhi = null;
        target.magicIndicator = null;
        target.mViewPageHomePage = null;
        target.mSmHomePageRefresh = null;
        target.rl_zhao_fang = null;
        target.rl_maifang = null;
        target.ly_home_title = null;
        target.mTvTiJiaoNum = null;
        target.mRlTwoHouse = null;
        target.mRlNewHouse = null;
        target.mRlZuHouse = null;
        target.mRlSybg = null;
        target.mRlYx = null;
        target.nested_home = null;

        // Removing each listener drops the view's hold on the anonymous listener and on the
        // fragment it captured. The stored reference is then cleared as well.
        view7f090857.setOnClickListener(null);
        view7f090857 = null;
        view7f09044f.setOnClickListener(null);
        view7f09044f = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
        view7f09044e.setOnClickListener(null);
        view7f09044e = null;
        view7f0902ef.setOnClickListener(null);
        view7f0902ef = null;
        view7f09096a.setOnClickListener(null);
        view7f09096a = null;
        view7f090969.setOnClickListener(null);
        view7f090969 = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f0905c0.setOnClickListener(null);
        view7f0905c0 = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f0905c7.setOnClickListener(null);
        view7f0905c7 = null;
        view7f0905f8.setOnClickListener(null);
        view7f0905f8 = null;
        view7f0905e5.setOnClickListener(null);
        view7f0905e5 = null;
        view7f0905f1.setOnClickListener(null);
        view7f0905f1 = null;
    }
}
