/*
 * Drives the home tab of the app. onCreateView binds the views, registers with EventBus, builds a
 * five-page ViewPager with a MagicIndicator title strip and fetches the home payload for the
 * stored city. getHomePageInfo fills the counters, city label, banner list and entrance grid, and
 * posts the payload on EventBus to the page fragments; when loginState is 1 it also logs into the
 * NIM chat service. Pull-to-refresh and load-more both go through getHomePageMoreData, which uses
 * dataType (the current page) and its page counter to fetch one more page and post it. Picking a
 * city in the popup, or receiving a CityCodeChangeState event, rewrites citycode and cityname in
 * SharedPreferences and reloads everything.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToFindXiaoQuActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToGoodHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToNewHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HomeToSecondHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiHouseOneActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiListDataActivity;
import com.obvator.bqfang.ui.fragment.tab.adapter.FragmentAdapter;
import com.obvator.bqfang.ui.fragment.tab.adapter.HomeChangCityAdapter;
import com.obvator.bqfang.ui.fragment.tab.adapter.TopicAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.CommercialOfficeFragment;
import com.obvator.bqfang.ui.fragment.tab.model.HomeNewHouseFragment;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageMoreDataBean;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageMoreNewHouseBean;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageRentHouseBean;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageShangYeBean;
import com.obvator.bqfang.ui.fragment.tab.model.HomeRentHouseFragment;
import com.obvator.bqfang.ui.fragment.tab.model.HomeSecondHouseFragment;
import com.obvator.bqfang.ui.fragment.tab.model.RecommendToYouFragment;
import com.obvator.bqfang.ui.gujia.activity.FangWuGuJiaActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChuZuActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MyLinePagerIndicator;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.config.preference.UserPreferences;
import com.yxing.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Fragment
 */

public class HomePageFragment extends Fragment implements TopicAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private static final String TAG = HomePageFragment.class.getSimpleName();
    /**
     * Root view inflated in onCreateView; initTypeRecyclerView finds the entrance grid and its
     * scroll line through it, so it must be set before the first home response arrives.
     */
    private View inflate;
    @BindView(R.id.tablayout_home_page)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpage_home_page)
    ViewPager mViewPageHomePage;
    private Unbinder bind;
    @BindView(R.id.nested_home)
    NestedScrollView nested_home;
    @BindView(R.id.ly_home_title)
    LinearLayout ly_home_title;
    @BindView(R.id.rl_maifang)
    RelativeLayout rl_maifang;
    @BindView(R.id.rl_zhao_fang)
    RelativeLayout rl_zhao_fang;
    /**
     * Copied from the stored LoginStateBean in onCreateView and onResume and stays 0 when no user
     * model is stored. Branches compare it with 1 (chat login, customisation, valuation) or with 0
     * (login redirect for selling and renting).
     */
    private int loginState;
    @BindView(R.id.tv_zong_dingzhi)
    TextView mTvZongDingZhi;
    @BindView(R.id.tv_tijiao_num)
    TextView mTvTiJiaoNum;
    /**
     * Total customisation count from the last home response; it fills both counter labels and is
     * stored under "zongdingzhi".
     */
    private String mZongdz;
    @BindView(R.id.tv_choose_city_location)
    TextView mTvChooseCityLocation;
    private RetrofitRequestInterface mRequestInterface;
    private List<String> mImageList = new ArrayList<>();//存储banner图片地址初始化
    /**
     * Sent with every request; loaded from SharedPreferences, where citycode falls back to "520"
     * and cityname to an empty string, and reloaded after each city change.
     */
    private String citycode = "";
    private String cityname = "";
    private List<HomePageInfoBean.DataBean.LunboBean> lunboBeans;
    private List<HomePageInfoBean.DataBean.ZhutiBean> zhuti;
    /**
     * Created only when a city is picked in the popup; the next home response closes it and
     * onDestroy cancels one still open.
     */
    private Dialog loadingDialog;
    /**
     * Current user's customisation count from dingzhi.wo in the last response; 0 sends the
     * customise entry to the first step of the flow, any other value to the list screen.
     */
    private int wodingzhi = 0;
    /**
     * City list from the last home response; it backs the city popup, whose adapter positions
     * index it directly.
     */
    private List<HomePageInfoBean.DataBean.ChengshiBean> chengshi;
    @BindView(R.id.iv_home_page_fragment_load)
    ImageView mIvHomePageFragmentLoad;//刷新图片
    @BindView(R.id.ll_home_page_fragment_loading)
    LinearLayout mLlHomePageFragmentLoading;
    /**
     * Kept parallel with mTitleList: the fragment at index i is titled by the string at index i,
     * and both the pager adapter and the indicator read them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Index 0 is never used, because dataType and the request states start at 1.
     */
    private int[] page = {1, 1, 1, 1, 1, 1, 1};//每个列表的页码，按状态码(1..6)取
    private String mZhaoPinUrl;//招聘链接
    private String mZDaiKanUrl;//房贷计算链接
    /**
     * Set to position+1 by the pager listener, so the five pages give 1 to 5; it picks both the
     * page counter and the request branch in getHomePageMoreData.
     */
    private int dataType = 1;//默认显示数据
    @BindView(R.id.sm_home_page_refresh)
    SmartRefreshLayout mSmHomePageRefresh;
    private String userid;
    /**
     * Built by setViewPageData; onTopicItemClick switches on the names stored here.
     */
    private List<ModelHomeEntrance> homeEntrances;
    @BindView(R.id.et_home_search)
    TextView mEtHomeSearch;
    @BindView(R.id.ly_home_search)
    LinearLayout mLyHomeSearch;
    @BindView(R.id.iv_home_page_xiaoxi)
    ImageView mIvHomePageXiaoXi;
    @BindView(R.id.rl_new_house)
    RelativeLayout mRlNewHouse;
    @BindView(R.id.rl_two_house)
    RelativeLayout mRlTwoHouse;
    @BindView(R.id.rl_zu_house)
    RelativeLayout mRlZuHouse;
    @BindView(R.id.rl_sybg)
    RelativeLayout mRlSybg;
    @BindView(R.id.rl_yx)
    RelativeLayout mRlYx;
    @BindView(R.id.ly_home_page_dingzhi)
    LinearLayout mLyHomePageDingZhi;
    @BindView(R.id.tv_liji_dingzhi)
    TextView mTvLiJiDingZhi;
    @BindView(R.id.tv_liji_dingzhi_mf)
    TextView mTvLiJiDingZhiMf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must happen before any @BindView field is touched below; the Unbinder is
        // released in onDestroy.
        bind = ButterKnife.bind(this,inflate);
        // Paired with the unregister in onDestroy, so the two @Subscribe methods keep receiving
        // events for the fragment's whole life, including while it is hidden.
        EventBus.getDefault().register(this);
        // Must be set before getHomePageInfo runs at the end of this method.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // When a user model is stored, its id and login state are copied into fields and the id is
        // mirrored under "userid"; onResume repeats the same read.
        Object userModel = SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (userModel != null && !TextUtils.isEmpty(userModel.toString())) {
            LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
            userid = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
            SharedPreferencesUtil.setParam(getContext(),"userid",userid);
        }
        // "520" applies only when nothing is stored; the empty default for cityname later makes
        // getHomePageInfo adopt the first city of the response.
        citycode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "520");
        cityname = (String) SharedPreferencesUtil.getParam(getContext(), "cityname", "");
        // The loading image animates until the home response clears it in responseSuccess.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.refreshloading);//对应动画xml文件
        mIvHomePageFragmentLoad.setAnimation(anim);
        anim.start();
        mSmHomePageRefresh.setOnRefreshListener(this);
        mSmHomePageRefresh.setOnLoadMoreListener(this);
        mSmHomePageRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmHomePageRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Titles and fragments must be added in the same order, because dataType = position+1 ties
        // each page to a request state: for example 租房 at position 3 requests state 4 and 商业办公 at
        // position 4 requests state 5.
        mTitleList.add("为您推荐");
        mTitleList.add("二手房");
        mTitleList.add("新房");
        mTitleList.add("租房");
        mTitleList.add("商业办公");
        fragmentList.add(new RecommendToYouFragment());
        fragmentList.add(new HomeSecondHouseFragment());
        fragmentList.add(new HomeNewHouseFragment());
        fragmentList.add(new HomeRentHouseFragment());
        fragmentList.add(new CommercialOfficeFragment());
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, mTitleList);
        mViewPageHomePage.setAdapter(fragmentAdapter);
        // With five pages, a limit of 5 keeps every page on either side of the current one, so no
        // page fragment is destroyed while swiping between tabs.
        mViewPageHomePage.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Supplies one title view per entry of mTitleList and a single shared indicator bar.
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selection changes the typeface as well as the colour, so the current title is
                // black and bold and the others gray and normal.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.BOLD);//选中为粗体
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//未选中为正常
                    }
                };
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ColorUtil.getColor(R.color.gray_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                // Tapping a title moves the pager; the pager listener then updates dataType.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPageHomePage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Sizes are converted from dp so the bar keeps its look across screen densities:
                // 26dp wide, 8dp high, 6dp corner radius and a 3dp Y offset, with an
                // orange-to-white gradient.
                MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(SizeUtils.dp2px(getContext(), 6));
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(getContext(), 8));
                linePagerIndicator.setGradientColors(getResources().getColor(R.color.orange_FF8C00), getResources().getColor(R.color.white));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(getContext(), 26));
                linePagerIndicator.setMode(2);
                linePagerIndicator.setYOffset(SizeUtils.dp2px(getContext(), 3));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator, so the bar and the bold title
        // follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPageHomePage);
        //设置标签到状态栏的距离
        ly_home_title.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        mViewPageHomePage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback rather than only on selection; position is the
                // page at the left edge, so once the pager settles on page 2 dataType is 3 and the
                // next load-more targets the new-house list.
                dataType = position+1;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSmHomePageRefresh.setNestedScrollingEnabled(false);
        // Runs last, after the pager, indicator and request interface exist, because its callback
        // fills bound views and posts to the page fragments.
        getHomePageInfo();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置状态栏不遮挡title栏，
        LogUtil.e("homelog","首页--执行onResume");
        // 20dp side padding and a top padding of the status bar height plus 14dp keep the title
        // row below the transparent status bar; this replaces the padding set in onCreateView on
        // every resume.
        ly_home_title.setPadding(ScreenUtil.dip2px(20), ImmersionBar.getStatusBarHeight(getActivity())+ScreenUtil.dip2px(14), ScreenUtil.dip2px(20), 0);
        // Applied again on every resume, since another screen may have styled the status bar; the
        // dark font keeps the icons readable over the light header.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Re-read here so a login finished in LoginActivity (started from this tab with backFlag
        // 1) updates userid and loginState when the user comes back, without the view being
        // rebuilt.
        Object userModel = SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (userModel != null && !TextUtils.isEmpty(userModel.toString())) {
            LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
            userid = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
            SharedPreferencesUtil.setParam(getContext(),"userid",userid);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("homelog", "onHiddenChanged: 首页="+hidden);
        // Hide and show transactions do not call onResume, so the status bar style is applied
        // again when the tab becomes visible.
        if (!hidden){
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    private void getHomePageInfo() {
        // Requests the whole home payload for the current citycode and userid; city changes and
        // follow updates call it again, and each success rebuilds the screen and resets the list
        // counters.
        mRequestInterface.getHomeInfo(citycode,userid).enqueue(new ExtedRetrofitCallback<HomePageInfoBean>() {
            @Override
            public void responseSuccess(HomePageInfoBean homePageInfoBean) {
                // An answer that arrives after the page is gone has no views to fill.
                if (!isAdded()) {
                    return;
                }
//                请求数据完毕关闭dialog
                DialogLogingUtil.closeDialog(loadingDialog);
                if (homePageInfoBean != null) {
                    HomePageInfoBean.DataBean data = homePageInfoBean.getData();
                    lunboBeans = data.getLunbo();
                    zhuti = data.getZhuti();
                    mZhaoPinUrl = data.getZhaopin_url();
                    mZDaiKanUrl = data.getDaikuan_url();
                    // Set before posting, so every subscriber receives this initial payload with
                    // moreData false. Every list restarts at page 1, so its counter does too.
                    data.setMoreData(false);//发送给fragment的数据
                    Arrays.fill(page, 1);
                    //发送第一次更多数据到viewapge中
                    EventBus.getDefault().post(data);
                    // Both counts are also stored in SharedPreferences under "wodingzhi" and
                    // "zongdingzhi", so the latest values survive beyond this view.
                    wodingzhi = data.getDingzhi().getWo();
                    mZongdz = data.getDingzhi().getZong2();
                    SharedPreferencesUtil.setParam(getContext(),"wodingzhi",wodingzhi);
                    SharedPreferencesUtil.setParam(getContext(),"zongdingzhi",mZongdz);
                    // An empty total shows the 30-second prompt instead of a count; a total of
                    // "128" shows "128人已定制".
                    if(TextUtils.isEmpty(mZongdz)){
                        mTvZongDingZhi.setText("30秒可完成定制");
                    }else{
                        mTvZongDingZhi.setText(mZongdz + "人已定制");
                    }
                    mTvTiJiaoNum.setText(mZongdz + "人已提交");
                    chengshi = data.getChengshi();
                    // Because citycode falls back to "520", this branch is normally reached
                    // through an empty cityname, as on first launch: the first city of chengshi is
                    // displayed and its code and name are stored, while the citycode and cityname
                    // fields keep their values until they are next read from SharedPreferences.
                    if(TextUtils.isEmpty(citycode) || TextUtils.isEmpty(cityname)){
                        if(chengshi != null && chengshi.size() > 0){
                            mTvChooseCityLocation.setText(chengshi.get(0).getMingcheng());
                            SharedPreferencesUtil.setParam(getContext(),"citycode",chengshi.get(0).getBianhao());
                            SharedPreferencesUtil.setParam(getContext(),"cityname",chengshi.get(0).getMingcheng());
                        }
                    }else {
                        mTvChooseCityLocation.setText(cityname);
                    }
                    //登录云信聊天
                    if(loginState == 1){
                        loginYunXin(data.getYx());
                    }
//                    设置数据
                    setBannerData();
                    setViewPageData();
                }
                // The overlay is hidden and the animation cleared after any successful response,
                // including one with a null body.
                mLlHomePageFragmentLoading.setVisibility(View.GONE);
                mIvHomePageFragmentLoad.clearAnimation();

            }

            @Override
            public Class getClazz() {
                return HomePageInfoBean.class;
            }
        });
    }
//    加载更多数据
    private void getHomePageMoreData(int state){
        // The branches differ only in the response class that is parsed and posted: states 1 and 2
        // share HomePageMoreDataBean, 3 and 6 share HomePageMoreNewHouseBean, 4 uses the rent bean
        // and 5 the commercial bean, so subscribers can tell the lists apart by the type of the
        // posted object. Any other state sends no request.
        if(state ==1 || state == 2){
            // page[state] was already set by the caller: reset to 1 by onRefresh or increased by
            // onLoadMore.
            mRequestInterface.getHomePageGengDuoData(page[state],state,citycode).enqueue(new ExtedRetrofitCallback<HomePageMoreDataBean>() {
                @Override
                public void responseSuccess(HomePageMoreDataBean homePageMoreDataBean) {
                    // One method serves both pull-to-refresh and load-more, so every branch
                    // finishes both states of the refresh layout, while the page is still there.
                    if (!isAdded()) {
                        return;
                    }
                    mSmHomePageRefresh.finishLoadMore();
                    mSmHomePageRefresh.finishRefresh();
                    // A null body or null data posts nothing; the refresh layout has already been
                    // finished above, so the spinner still stops.
                    if(homePageMoreDataBean != null && homePageMoreDataBean.getData() != null){
                        //发送更多数据到viewapge中
                        EventBus.getDefault().post(homePageMoreDataBean.getData());
                    }
                }

                @Override
                public Class getClazz() {
                    return HomePageMoreDataBean.class;
                }
            });
        }else if(state  == 3 || state == 6){
            // New-house data for states 3 and 6 has its own bean, so it needs its own callback
            // type.
            mRequestInterface.getHomePageGengDuoData(page[state],state,citycode).enqueue(new ExtedRetrofitCallback<HomePageMoreNewHouseBean>() {
                @Override
                public void responseSuccess(HomePageMoreNewHouseBean homePageMoreDataBean) {
                    if (!isAdded()) {
                        return;
                    }
                    mSmHomePageRefresh.finishLoadMore();
                    mSmHomePageRefresh.finishRefresh();
                    if(homePageMoreDataBean != null && homePageMoreDataBean.getData() != null){
                        //发送更多数据到viewapge中
                        EventBus.getDefault().post(homePageMoreDataBean.getData());
                    }
                }

                @Override
                public Class getClazz() {
                    return HomePageMoreNewHouseBean.class;
                }
            });
        } else if(state == 4){//租房
            // Same flow as above, parsed as HomePageRentHouseBean.
            mRequestInterface.getHomePageGengDuoData(page[state],state,citycode).enqueue(new ExtedRetrofitCallback<HomePageRentHouseBean>() {
                @Override
                public void responseSuccess(HomePageRentHouseBean homePageRentHouseBean) {
                    if (!isAdded()) {
                        return;
                    }
                    mSmHomePageRefresh.finishLoadMore();
                    mSmHomePageRefresh.finishRefresh();
                    if(homePageRentHouseBean != null && homePageRentHouseBean.getData() != null){
//                        发送更多数据到viewapge中
                        EventBus.getDefault().post(homePageRentHouseBean.getData());
                    }
                }

                @Override
                public Class getClazz() {
                    return HomePageRentHouseBean.class;
                }
            });
        } else if(state == 5){
//            商业办公
            mRequestInterface.getHomePageGengDuoData(page[state],state,citycode).enqueue(new ExtedRetrofitCallback<HomePageShangYeBean>() {
                @Override
                public void responseSuccess(HomePageShangYeBean homePageShangYeBean) {
                    if (!isAdded()) {
                        return;
                    }
                    mSmHomePageRefresh.finishLoadMore();
                    mSmHomePageRefresh.finishRefresh();
                    if (homePageShangYeBean != null && homePageShangYeBean.getData() != null) {
                        EventBus.getDefault().post(homePageShangYeBean.getData());
                    }
                }

                @Override
                public Class getClazz() {
                    return HomePageShangYeBean.class;
                }
            });
        }
    }



    //    设置banner的数据
    private void setBannerData() {
        // Cleared first so a reload after a city change or follow update does not add a second
        // copy: three carousel entries always give exactly three addresses. The search field below
        // is made non-focusable so a tap reaches onClick and opens the search screen instead of
        // the keyboard.
        mImageList.clear();
        if (lunboBeans != null && lunboBeans.size() > 0) {
            for (int i = 0; i < lunboBeans.size(); i++) {
                mImageList.add(lunboBeans.get(i).getDizhi());
            }
        }
        /**
         * 输入框不获取焦点
         */
        mEtHomeSearch.setFocusable(false);
        Intent intent = new Intent();
    }

    /**
     * 设置首页入口数据
     */
    private void setViewPageData() {
        // Rebuilt with the same seven fixed entries on every home response. The names double as
        // switch keys in onTopicItemClick, so renaming one here needs the same change there.
        homeEntrances = new ArrayList<>();
        homeEntrances.add(new ModelHomeEntrance("VR看房", R.drawable.index_menu_vr));
        homeEntrances.add(new ModelHomeEntrance("地图找房", R.drawable.index_menu_dtzf));
        homeEntrances.add(new ModelHomeEntrance("我要出租", R.drawable.index_menu_wycz));
        homeEntrances.add(new ModelHomeEntrance("我要卖房", R.drawable.index_menu_wymf));
        homeEntrances.add(new ModelHomeEntrance("房屋估价", R.drawable.index_menu_gujia));
        homeEntrances.add(new ModelHomeEntrance("找小区", R.drawable.index_menu_xq));
        homeEntrances.add(new ModelHomeEntrance("房贷计算", R.drawable.index_menu_fzjisuan));
        // One span with horizontal orientation lays the entries out in a single row that scrolls
        // sideways.
        initTypeRecyclerView(1);
    }


    /**
     * Attaches a fresh adapter to the entrance grid and moves the main_line bar across
     * parent_layout in proportion to how far the grid has scrolled.
     */
    private void initTypeRecyclerView(int columns) {
        RecyclerView topicRecyclerView = inflate.findViewById(R.id.topicRecyclerView);
        View parentView = inflate.findViewById(R.id.parent_layout);
        View mainLineV = inflate.findViewById(R.id.main_line);
        TopicAdapter topicAdapter = new TopicAdapter(getContext(), homeEntrances);
        topicAdapter.setOnItemClickListener(this);
        topicRecyclerView.setAdapter(topicAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columns);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topicRecyclerView.setLayoutManager(gridLayoutManager);
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
                int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();

                // The farthest the content can scroll is range minus extent: a range of 1000 and
                // an extent of 400 give 600, so an offset of 300 yields 0.5.
                int movedPositionX = computeHorizontalScrollRange - computeHorizontalScrollExtent;
                float positionPercent = computeHorizontalScrollOffset / (movedPositionX * 1.0f);

                // The bar can travel the parent's width minus its own: with a 100px parent and a
                // 40px bar it can move 60px, so 0.5 places it 30px from the left.
                int parentRange = parentView.getWidth() - mainLineV.getWidth();
                mainLineV.setTranslationX(parentRange * positionPercent);
            }
        });

    }

    @OnClick({R.id.et_home_search, R.id.iv_home_page_xiaoxi, R.id.rl_new_house,
            R.id.rl_two_house, R.id.rl_zu_house, R.id.rl_sybg, R.id.rl_yx, R.id.tv_choose_city_location,
            R.id.ly_home_search, R.id.rl_zhao_fang, R.id.rl_maifang,R.id.tv_liji_dingzhi,R.id.tv_liji_dingzhi_mf,
            R.id.ly_home_page_dingzhi})
    public void onClick(View view) {
        // One intent serves every branch; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.et_home_search:
            case R.id.ly_home_search:
//                找房
                intent.setClass(getContext(), HouseSearchingActivity.class);
                intent.putExtra("matchinghousetype", 2);
                startActivity(intent);
                break;
            case R.id.iv_home_page_xiaoxi:
                intent.setClass(getContext(), HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_new_house:
//                新房找房
                intent.setClass(getContext(), HomeToNewHouseActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_two_house:
//                二手房源
                intent.setClass(getContext(), HomeToSecondHouseActivity.class);
                // Second-hand and rent are opened with request code 2088; onActivityResult reacts
                // to that code when the result code is 2099.
                startActivityForResult(intent,2088);
                break;
            case R.id.rl_zu_house:
//                租房屋
                intent.setClass(getContext(), HomeToRentHouseActivity.class);
                startActivityForResult(intent,2088);
                break;
            case R.id.rl_sybg:
//                商业办公
                intent.setClass(getContext(), ShangYeBanGongActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_yx:
//                严选好房
                intent.setClass(getContext(), HomeToGoodHouseActivity.class);
                intent.putExtra("yanxuangoodhouse", true);
                startActivity(intent);
                break;
            case R.id.tv_choose_city_location:
//                改变城市定位
                showHomeChooseLocation();
                break;
            case R.id.rl_zhao_fang:
            case R.id.tv_liji_dingzhi:
//                定制找房
                if(loginState == 1){
                    if(wodingzhi == 0){
                        intent.setClass(getContext(), DingZhiHouseOneActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(getContext(), DingZhiListDataActivity.class);
                        startActivity(intent);
                    }
                }else {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.rl_maifang:
            case R.id.tv_liji_dingzhi_mf:
//                我要卖房
                if(loginState == 0){
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 1);
                    startActivity(intent);
                }else {
                    intent.setClass(getContext(), WeiTuoMaiFangActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 登录云信
     */
    public AbortableFuture<LoginInfo> loginRequest;

    /**
     * Logs into NIM with yx as both account and token, only when loginState is 1 and no account or
     * token is stored yet. Success saves both values, so later home responses skip the login, and
     * sets up notifications. Failure and exception callbacks do nothing, so nothing is saved and
     * the next home response tries again.
     */
    private void loginYunXin(String yx) {
        String clientId = Preferences.getUserAccount();
        String password = Preferences.getUserToken();
        if (loginState == 1) {
            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(password)) {
                loginRequest = NimUIKit.login(new LoginInfo(yx, yx), new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        DemoCache.setAccount(yx);
                        saveLoginInfo(yx, yx);
                        // 初始化消息提醒 开启消息提醒
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        }

    }

    //    展示切换城市列表信息
    private void showHomeChooseLocation() {
        // Builds the city popup from chengshi, which must already hold the list from a home
        // response; popup positions index that list directly.
        View conentView = View.inflate(getContext(), R.layout.home_location_change, null);
        RecyclerView ry_change_city = (RecyclerView) conentView.findViewById(R.id.ry_home_change_city);
        HomeChangCityAdapter homeChangCityAdapter = new HomeChangCityAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        ry_change_city.setLayoutManager(manager);
        homeChangCityAdapter.setHomeChangeCityData(chengshi);
        ry_change_city.setAdapter(homeChangCityAdapter);
        final HouseManagerPopWindow houseManagerPopWindow = new HouseManagerPopWindow(mTvChooseCityLocation, getContext(), conentView, getResources().getDrawable(R.drawable.home_check_location1));
        // The label comes from the tapped row's text, while code and name come from chengshi at
        // the same position. After storing them, the fields are read back from SharedPreferences,
        // a loading dialog is shown and the home payload is fetched again for the new city.
        homeChangCityAdapter.setOnItemClickListener((view, position) -> {
            TextView tv_location_one = (TextView) view.findViewById(R.id.tv_location_one);
            mTvChooseCityLocation.setText(tv_location_one.getText());
            SharedPreferencesUtil.setParam(getContext(), "citycode", chengshi.get(position).getBianhao());
            SharedPreferencesUtil.setParam(getContext(), "cityname", chengshi.get(position).getMingcheng());
            houseManagerPopWindow.setPopupWindowDismiss();
            citycode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
            cityname = (String) SharedPreferencesUtil.getParam(getContext(), "cityname", "");
            loadingDialog = DialogLogingUtil.createLoadingDialog(getContext(), "");
            getHomePageInfo();

        });
        // The activity is dimmed to 0.6 alpha while the popup is open; dismissing it restores full
        // opacity.
        houseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                GeneralUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
        int width = GeneralUtil.getDimens(R.dimen.dp_60);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Shifts the popup left by a third of the label width minus dp_10: a 150px label with
        // dp_10 at 30px gives -(50 - 30) = -20; a label narrower than three times dp_10 gives a
        // positive offset.
        int xOffSet = -(mTvChooseCityLocation.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10));
        int yOffSet = -GeneralUtil.getDimens(R.dimen.dp_1);
        houseManagerPopWindow.showPopWindowAsViewLocation(width, height, xOffSet, yOffSet);
        GeneralUtil.backgroundAlpha(getActivity(), 0.6f);
    }


    /**
     * Any follow-state update reloads the whole home payload, which also resets every list counter
     * to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guanZhuUpdataStateEventBus(GuanZhuUpdataStateBean guanZhuUpdataStateBean) {
        if (guanZhuUpdataStateBean != null) {
            //当关注更新成功后，刷新数据
            getHomePageInfo();
        }
    }

    /**
     * City changes made elsewhere arrive here; the new values are read from SharedPreferences
     * rather than from the event, so the sender must store them before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityCodeState(CityCodeChangeState cityCodeChangeState) {
        if (cityCodeChangeState != null) {
            cityname = (String) SharedPreferencesUtil.getParam(getContext(), "cityname", "");
            citycode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
            mTvChooseCityLocation.setText(cityname);
            getHomePageInfo();
        }
    }

    //    定义接口，一个点击事件
    public interface OnButtonClick {
        public void onClick(View view, int position);
    }

    public OnButtonClick getOnButtonClick() {
        return this.onButtonClick;
    }

    public void setOnButtonClick(OnButtonClick generalOnClick) {
        this.onButtonClick = generalOnClick;
    }

    private OnButtonClick onButtonClick;

    @Override
    public void onTopicItemClick(ModelHomeEntrance homeEntrance) {
        if (homeEntrances != null && homeEntrances.size() > 0) {
            Intent intent = new Intent();
            switch (homeEntrance.getName()) {
                case "生活广场":
                    intent.setClass(getContext(), LoadingdWebViewActivity.class);
                    intent.putExtra("weburl", "guangchang");
                    startActivity(intent);
                    break;
                case "找小区":
                    intent.setClass(getContext(), HomeToFindXiaoQuActivity.class);
                    startActivity(intent);
                    break;
                case "严选好房":
                    intent.setClass(getContext(), HomeToGoodHouseActivity.class);
                    intent.putExtra("yanxuangoodhouse", true);
                    startActivity(intent);
                    break;
                case "新房":
//                新房找房
                    intent.setClass(getContext(), HomeToNewHouseActivity.class);
                    startActivity(intent);
                    break;
                case "二手房":
//                二手房源
                    intent.setClass(getContext(), HomeToSecondHouseActivity.class);
                    startActivityForResult(intent,2088);
                    break;
                case "租房":
//                租房屋
                    intent.setClass(getContext(), HomeToRentHouseActivity.class);
                    startActivityForResult(intent,2088);
                    break;
                case "商业办公":
//                商业办公
                    intent.setClass(getContext(), ShangYeBanGongActivity.class);
                    startActivity(intent);
                    break;
                case "房贷计算":
//                房贷计算
                    intent.setClass(getContext(), LoadingdWebViewActivity.class);
                    intent.putExtra("weburl", "jisuanqi");
                    // The calculator link comes from daikuan_url of the last home response and is
                    // null before the first one.
                    intent.putExtra("jisuanqiurl", mZDaiKanUrl);
                    startActivity(intent);
                    break;
                case "地图找房":
//                地图找房
                    intent.setClass(getContext(), HomeToMapFindHouseActivity.class);
                    startActivity(intent);
                    break;
                case "VR看房":
                    intent.setClass(getContext(), HomeToGoodHouseActivity.class);
                    intent.putExtra("vrkanfang", true);
                    startActivity(intent);
                    break;
                case "招聘":
                    intent.setClass(getContext(), LoadingdWebViewActivity.class);
                    intent.putExtra("weburl", "zhaopin");
                    // The recruitment link comes from zhaopin_url of the last home response.
                    intent.putExtra("zhaopinurl", mZhaoPinUrl);
                    startActivity(intent);
                    break;
                case "我要卖房":
                    // As in onClick, only a login state of 0 redirects to LoginActivity here.
                    if(loginState == 0){
                        intent.setClass(getContext(), LoginActivity.class);
                        intent.putExtra("backFlag", 1);
                        startActivity(intent);
                    }else {
                        intent.setClass(getContext(), WeiTuoMaiFangActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "房屋估价":
//                房屋估价
                    if(loginState == 1){
                        intent.setClass(getContext(), FangWuGuJiaActivity.class);
                        startActivity(intent);
                    }else {
                        intent.setClass(getContext(), LoginActivity.class);
                        intent.putExtra("backFlag", 1);
                        startActivity(intent);
                    }
                    break;
                case "便民服务":
                    ToastUtils.show("待确认便民服务链接，完善中！");
                    break;
                case "我要出租":
                    // Renting follows the selling rule: only 0 redirects to LoginActivity.
                    if(loginState == 0){
                        intent.setClass(getContext(), LoginActivity.class);
                        intent.putExtra("backFlag", 1);
                        startActivity(intent);
                    }else {
//                我要出租
                        intent.setClass(getContext(), WeiTuoChuZuActivity.class);
                        startActivity(intent);
                    }
                    break;


            }
        }

    }

    /**
     * Stores the NIM account and token in Preferences; loginYunXin reads them back to decide
     * whether to log in again.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Applies the stored notification toggle, then the status bar settings; when none are stored,
     * the DemoCache settings are used and saved, so later calls find them in UserPreferences.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2088){
            if(resultCode == 2099){
                if(onButtonClick != null){
                    onButtonClick.onClick(mIvHomePageXiaoXi,loginState);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so after a refresh and two load-mores the server is
        // asked for page 3. Each tab's list has its own counter.
        page[dataType]+=1;
        getHomePageMoreData(dataType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts only the current list at page 1 and fetches it again; the other lists
        // keep their counters.
        page[dataType] = 1;
        getHomePageMoreData(dataType);
    }
    @Override
    public void onDestroy() {
        // Undoes the work of onCreateView: EventBus is unregistered, the ButterKnife bindings are
        // released and a loading dialog still showing is cancelled.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(bind != null){
            bind.unbind();
        }
        if(loadingDialog != null){
            loadingDialog.cancel();
        }
    }
}
