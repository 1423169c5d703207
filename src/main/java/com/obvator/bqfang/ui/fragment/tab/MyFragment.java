/*
 * Shows the user's personal-center tab: it reads the login record stored under "user_model" in
 * SharedPreferences, switches between logged-in and logged-out layouts, and fills avatar,
 * nickname, follow counts and a house list from the getHasLoginSucess request. When no user id is
 * stored, onResume first requests a temporary id, saves it, and then loads the profile and posts
 * the push registration id. Three RecyclerViews use anonymous adapter subclasses that route taps
 * by label to other activities, and two scroll listeners slide indicator lines. The fields userid,
 * loginState and data are shared by every handler and are reread from preferences at many points,
 * so their values depend on which callback ran last. EventBus registration in onCreateView pairs
 * with unregistration in onDestroy.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.activity.FocusAgentActivity;
import com.obvator.bqfang.model.login.LoginSucessNoticeService;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.TradingContract.activity.TradingContractActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuListActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuNewHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuRentHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuShangYeBanGongActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.GuanZhuXiaoQuHouseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.model.JPushRegistrationBean;
import com.obvator.bqfang.ui.activity.model.TemporaryUserBean;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiHouseOneActivity;
import com.obvator.bqfang.ui.dingzhi.activity.DingZhiListDataActivity;
import com.obvator.bqfang.ui.fragment.tab.adapter.MyFuWuAdapter;
import com.obvator.bqfang.ui.fragment.tab.adapter.MyGuanZhuAdapter;
import com.obvator.bqfang.ui.fragment.tab.adapter.MyHouseAdapter;
import com.obvator.bqfang.ui.fragment.tab.adapter.MyWeiTuoAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.FuWuIconBean;
import com.obvator.bqfang.ui.fragment.tab.model.GuanZhuIconBean;
import com.obvator.bqfang.ui.jianyi.activity.FanKuaiJianYiActivity;
import com.obvator.bqfang.ui.seehouserecord.activity.SeeHouseRecordActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.RecommendedAgentActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.SettingActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.ShowPhotoActivity;
import com.obvator.bqfang.ui.updateuserinfo.activity.UpdatePersonalInformationActivity;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.ui.weituo.activity.MyWeiTuoActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChuZuActivity;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.UpdataMangerUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.zhengjian.activity.YeZhuZiJianActivity;
import com.obvator.bqfang.zhengjian.activity.ZhengJianListActivity;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

public class MyFragment extends Fragment implements View.OnClickListener {
    private RecyclerView mRyMyGuanZhu;
    /**
     * Rebuilt on each profile load with six entries whose labels must match the cases in
     * itemClickGuanzhu.
     */
    private List<GuanZhuIconBean> guanZhuIconBeans;
    /**
     * Root view from onCreateView; initView resolves its unbound views from it, so it must be set
     * before initView runs.
     */
    private View inflate;
    /**
     * Id of the stored user, either a logged-in account or a temporary id from
     * getTemporaryUserData; sent with the profile request and the push registration body.
     */
    private String userid;
    /**
     * Last successful profile payload; null until the first response arrives, so the click
     * handlers check it before reading the nickname.
     */
    private LoginSucessNoticeService.DataBean data;
    private TextView tvUserNameOrLogin;
    /**
     * Bound by ButterKnife and assigned again by findViewById in initView with the same id, so
     * both steps yield the same view.
     */
    @BindView(R.id.iv_seetting)
    ImageView mIvSeetTing;
    private RelativeLayout rl_my_house_no_login;
    private LinearLayout ly_my_house_login;
    private String userName;
    @BindView(R.id.ly_my_house)
    LinearLayout ly_my_house;
    @BindView(R.id.ly_my_maifang)
    LinearLayout mLyMyMaiFang;
    @BindView(R.id.ly_my_chuzu)
    LinearLayout mLyMyChuZu;
    @BindView(R.id.ly_my_setting)
    LinearLayout mLyMySetting;
    @BindView(R.id.civ_my_touxiang)
    CircleImageView mCivMyTouxiang;
    @BindView(R.id.tv_username_or_login)
    TextView mTvUsernameOrLogin;
    @BindView(R.id.tv_my_user_info)
    TextView mTvMyUserInfo;
    @BindView(R.id.iv_kefu)
    ImageView mIvKeFu;
    @BindView(R.id.ry_my_fuwu)
    RecyclerView ry_my_fuwu;
    @BindView(R.id.my_fragment_versioncode)
    TextView my_fragment_versioncode;
    private String appversioncode;
    private List<FuWuIconBean> fuWuIconBeans;
    private MyFuWuAdapter myFuWuAdapter;
    /**
     * 1 is treated as logged in by the view setup; this class writes 0 for temporary or logged-out
     * users. It stays 0 until a stored record is read, and keeps its last value when no record is
     * stored.
     */
    private int loginState;
    /*-----我定制的数量---*/
    private int mWoDingzhi;
    @BindView(R.id.tv_liji_dingzhi)
    TextView mTvLiJiDingZhi;
    @BindView(R.id.rl_indicator_guanzhu)
    RelativeLayout mRlIndicatorGuanzhu;
    @BindView(R.id.main_line_guanzhu)
    View mainLineGuanzhu;
    private MyGuanZhuAdapter myGuanZhuAdapter;
    @BindView(R.id.ry_my_house)
    RecyclerView mRyMyHouse;
    @BindView(R.id.rl_indicator_house)
    RelativeLayout mRlIndicatorHouse;
    @BindView(R.id.main_line_house)
    View mainLineHouse;

    private MyHouseAdapter myHouseAdapter;
    private boolean isCarryOut;
    /**
     * Set in onCreateView before initData or onResume can start a request; every network method
     * here uses it.
     */
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Released in onDestroy.
     */
    private Unbinder bind;

    /**
     * One-item image list holding the avatar URL, passed to the photo viewer; null until a profile
     * has loaded.
     */
    private ImagesBean imagesBeen;
    private List<ImagesBean.ImagesBeanList> mImagesBeanList;
    private MyWeiTuoAdapter myWeiTuoAdapter;


    /**
     * Order matters: ButterKnife must bind before the bound views are touched, and initView must
     * run before initData because initData changes the visibility of rl_my_house_no_login and
     * ly_my_house_login, which only initView assigns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_my, container, false);
        LogUtil.e("执行onCreateView");
        EventBus.getDefault().register(this);
        bind = ButterKnife.bind(this, inflate);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Top padding equal to the status bar height keeps the header below the transparent status
        // bar set in onResume.
        mLyMySetting.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        initView();
        initData();
        return inflate;
    }

    /**
     * Runs on every return to the tab, so login state and nickname are reread from preferences and
     * the profile is fetched again rather than trusting the values from initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("myframent--执行onResume");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        userName = (String) SharedPreferencesUtil.getParam(getContext(), "username", "");
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            userid = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }

        // Logged in: show the house section and load the profile with the account id.
        if (loginState == 1) {
            rl_my_house_no_login.setVisibility(View.GONE);
            ly_my_house_login.setVisibility(View.VISIBLE);
            ly_my_house.setVisibility(View.VISIBLE);
            mTvUsernameOrLogin.setText(userName);
            mTvMyUserInfo.setText("完善个人资料，获取更优质服务");
            loginSucessNoticeSerive(userid);
        } else {
            ly_my_house.setVisibility(View.GONE);
            ly_my_house_login.setVisibility(View.GONE);
            mTvUsernameOrLogin.setText("登录/注册");
            mTvMyUserInfo.setText("登录后体验更多服务");
            // No stored id yet: request a temporary id first. getTemporaryUserData then loads the
            // profile and posts the push id. A stored id that is logged out still loads its
            // profile, so follow counts come from the server.
            if (TextUtils.isEmpty(userid)) {
                getTemporaryUserData();
            } else {
                loginSucessNoticeSerive(userid);
            }
        }
    }

    /**
     * With show/hide tab switching, onResume does not run when the tab reappears, so the status
     * bar style and header padding are applied again here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("wrui", "onHiddenChanged: myfragment=" + hidden);
        if (!hidden) {
            mLyMySetting.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Sets the first layout from stored values only, without a network call; the profile request
     * comes from onResume.
     */
    private void initData() {
        LogUtil.e("执行initData");
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            userid = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        userName = (String) SharedPreferencesUtil.getParam(getContext(), "username", "");
        appversioncode = (String) SharedPreferencesUtil.getParam(getContext(), "appversioncode", "");
        // The label shows the version name from UpdataMangerUtil, not the stored appversioncode
        // value.
        my_fragment_versioncode.setText("APP版本号 " + UpdataMangerUtil.getVersionName(getContext()));
        if (loginState == 1) {
            rl_my_house_no_login.setVisibility(View.GONE);
            ly_my_house.setVisibility(View.VISIBLE);
            ly_my_house_login.setVisibility(View.VISIBLE);
            mTvUsernameOrLogin.setText(userName);
            mTvMyUserInfo.setText("完善个人资料，获取更优质服务");
        } else {
            ly_my_house_login.setVisibility(View.GONE);
            ly_my_house.setVisibility(View.GONE);
            mTvUsernameOrLogin.setText("登录/注册");
            mTvMyUserInfo.setText("登录后体验更多服务");
        }
    }


    /**
     * Resolves the views ButterKnife does not bind, routes header clicks to onClick, and builds
     * the follow, house and service lists with their click dispatch.
     */
    private void initView() {
        rl_my_house_no_login = inflate.findViewById(R.id.rl_my_house_no_login);
        ly_my_house_login = inflate.findViewById(R.id.ly_my_house_login);
        mRyMyGuanZhu = inflate.findViewById(R.id.ry_my_guanzhu);
        tvUserNameOrLogin = inflate.findViewById(R.id.tv_username_or_login);
        mIvSeetTing = inflate.findViewById(R.id.iv_seetting);
        // tvUserNameOrLogin and the bound mTvUsernameOrLogin share an id, so this listener serves
        // the header name text.
        tvUserNameOrLogin.setOnClickListener(this);
        mIvSeetTing.setOnClickListener(this);
        mTvLiJiDingZhi.setOnClickListener(this);
        mTvMyUserInfo.setOnClickListener(this);
        mCivMyTouxiang.setOnClickListener(this);
        my_fragment_versioncode.setOnClickListener(this);
        mLyMyMaiFang.setOnClickListener(this);
        mLyMyChuZu.setOnClickListener(this);
        mIvKeFu.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRyMyGuanZhu.setLayoutManager(layoutManager);
        //设置适配器
        myGuanZhuAdapter = new MyGuanZhuAdapter(getContext()) {

            @Override
            public void itemClickGuanzhu(int pos) {
                super.itemClickGuanzhu(pos);
                // Reads the adapter's own list so pos indexes the data currently shown, not the
                // fragment field that may be rebuilt later.
                List<GuanZhuIconBean> guanZhuIconBeans = myGuanZhuAdapter.getGuanZhuIconBeans();
                String name = guanZhuIconBeans.get(pos).getName();
                Intent intent = new Intent();
                switch (name) {
                    case "二手房":
                        // Uses the loginState field as last refreshed by onResume or onClick;
                        // preferences are not reread here.
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), GuanZhuListActivity.class);
                            intent.putExtra("guanzhutype", 1);
                            startActivity(intent);
                        }
                        break;
                    case "新房":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), GuanZhuNewHouseActivity.class);
                            intent.putExtra("guanzhutype", 3);
                            startActivity(intent);
                        }
                        break;
                    case "租房":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), GuanZhuRentHouseActivity.class);
                            intent.putExtra("guanzhutype", 2);
                            startActivity(intent);
                        }
                        break;
                    case "小区":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), GuanZhuXiaoQuHouseActivity.class);
                            intent.putExtra("guanzhutype", 4);
                            startActivity(intent);
                        }
                        break;
                    case "商业":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), GuanZhuShangYeBanGongActivity.class);
                            intent.putExtra("guanzhutype", 6);
                            startActivity(intent);
                        }
                        break;
                    case "经纪人":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                           intent.setClass(getContext(), FocusAgentActivity.class);
                           startActivity(intent);
                        }
                        break;
                    // Labels without a case are ignored.
                    default:
                        break;
                }
            }
        };
        mRyMyGuanZhu.setAdapter(myGuanZhuAdapter);
        // Moves mainLineGuanzhu along its track in proportion to how far the horizontal list has
        // scrolled.
        mRyMyGuanZhu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("wrui", "onScrolled: 执行");
                //最大的偏移值
                int scrollRange = mRyMyGuanZhu.computeHorizontalScrollRange() <= 0 ? 0 : mRyMyGuanZhu.computeHorizontalScrollRange();
                int maxScrollOffset = scrollRange - mRyMyGuanZhu.computeHorizontalScrollExtent();
                // When the content fits, the max offset is zero or negative and the fraction is
                // fixed at 0, which avoids a division by zero.
                float scrollFraction = maxScrollOffset <= 0 ? 0f : (float) (mRyMyGuanZhu.computeHorizontalScrollOffset() * 1.0 / maxScrollOffset);
                float maxdistance = mRlIndicatorGuanzhu.getWidth() - mainLineGuanzhu.getWidth();
                mainLineGuanzhu.setTranslationX(scrollFraction * maxdistance);
            }
        });
        //我的房子的View
        myHouseAdapter = new MyHouseAdapter(getContext()) {
            @Override
            public void liJiWeiTuo() {
                super.liJiWeiTuo();
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
                Intent intent = new Intent();
                if (loginStateBean != null) {
                    userid = loginStateBean.getUserId();
                    loginState = loginStateBean.getLoginState();
                }
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    if (myHouseAdapter.getFcBeanList() != null && myHouseAdapter.getFcBeanList().size() > 0) {
                        int getpositionNum = myHouseAdapter.getpositionNum();
                        // The index comes from the adapter, which must keep it within the list it
                        // holds.
                        LoginSucessNoticeService.DataBean.FCBean fcBean = myHouseAdapter.getFcBeanList().get(getpositionNum);
                        intent.setClass(getContext(), WeiTuoMaiFangActivity.class);
                        intent.putExtra("xiaoqu", fcBean.getXiaoqu());
                        intent.putExtra("dizhi", fcBean.getDizhi());
                        // The xiaoquid value is sent under the key "xiaoquindex".
                        intent.putExtra("xiaoquindex", fcBean.getXiaoquid());
                        intent.putExtra("mianji", fcBean.getMianji());
                        intent.putExtra("chaoxiang", fcBean.getChaoxiang());
                        intent.putExtra("fangxing", fcBean.getFangxing());
                        startActivity(intent);
                    }

                }
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        //设置布局管理器
        mRyMyHouse.setLayoutManager(layoutManager1);
        //设置适配器
        mRyMyHouse.setAdapter(myHouseAdapter);
        // Same indicator math as the follow list, applied to the house list and its own track.
        mRyMyHouse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollRange = mRyMyHouse.computeHorizontalScrollRange() <= 0 ? 0 : mRyMyHouse.computeHorizontalScrollRange();
                int maxScrollOffset = scrollRange - mRyMyHouse.computeHorizontalScrollExtent();
                float scrollFraction = maxScrollOffset <= 0 ? 0f : (float) (mRyMyHouse.computeHorizontalScrollOffset() * 1.0 / maxScrollOffset);
                float maxdistance = mRlIndicatorHouse.getWidth() - mainLineHouse.getWidth();
                mainLineHouse.setTranslationX(scrollFraction * maxdistance);
            }
        });

        // Nine entries in grid order; each label is also the key matched in clickItemFuWu.
        fuWuIconBeans = new ArrayList<>();
        fuWuIconBeans.add(new FuWuIconBean("我要卖房", R.drawable.fw_11));
        fuWuIconBeans.add(new FuWuIconBean("我要出租", R.drawable.fw_12));
        fuWuIconBeans.add(new FuWuIconBean("我的委托", R.drawable.fw_4));
        fuWuIconBeans.add(new FuWuIconBean("业主自荐", R.drawable.fw_5));
        fuWuIconBeans.add(new FuWuIconBean("我的定制", R.drawable.fw_9));
        fuWuIconBeans.add(new FuWuIconBean("证件上传", R.drawable.fw_6));
        fuWuIconBeans.add(new FuWuIconBean("浏览记录", R.drawable.fw_1));
        fuWuIconBeans.add(new FuWuIconBean("意见反馈", R.drawable.fw_7));
        fuWuIconBeans.add(new FuWuIconBean("合同查询", R.drawable.fw_3));
        // 创建对象
        myFuWuAdapter = new MyFuWuAdapter(getContext(), fuWuIconBeans) {
            @Override
            public void clickItemFuWu(int pos) {
                super.clickItemFuWu(pos);
                List<FuWuIconBean> fuWuIconBeans = myFuWuAdapter.getFuWuIconBeans();
                String name = fuWuIconBeans.get(pos).getName();
                Intent intent = new Intent();
                switch (name) {
                    case "我的委托":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), MyWeiTuoActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "我的定制":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), DingZhiListDataActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "面试入职":

                        break;
                    case "推荐经纪人":
                        intent.setClass(getContext(), RecommendedAgentActivity.class);
                        startActivityForResult(intent, 2100);
                        break;
                    case "证件上传":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), ZhengJianListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    // Both labels fall through to the same viewing-record screen.
                    case "浏览记录":
                    case "看房记录":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), SeeHouseRecordActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "意见反馈":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), FanKuaiJianYiActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "我要卖房":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), WeiTuoMaiFangActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "我要出租":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), WeiTuoChuZuActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "业主自荐":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), YeZhuZiJianActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case "合同查询":
                        if (loginState == 0) {
                            intent.setClass(getContext(), LoginActivity.class);
                            intent.putExtra("backFlag", 4);
                            startActivity(intent);
                        } else {
                            intent.setClass(getContext(), TradingContractActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        };

        //设置layoutmanager
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4);
        ry_my_fuwu.setLayoutManager(layoutManager2);
        //创建适配器，并且设置
        ry_my_fuwu.setAdapter(myFuWuAdapter);

    }

    /***
     * 网络请求用户登录信息
     *
     * @param usedid
     */
    private void loginSucessNoticeSerive(String usedid) {
        Call<BaseJsonBean> loginSucessCall = mRetrofitRequestInterface.getHasLoginSucess(usedid);
        loginSucessCall.enqueue(new ExtedRetrofitCallback<LoginSucessNoticeService>() {
            @Override
            public void responseSuccess(LoginSucessNoticeService response) {
                // Skips a null body and a fragment no longer attached to an activity, so no views
                // are updated after detach.
                if (response != null && getActivity() != null) {
                    if (response.isSuccess()) {
                        data = response.getData();
                        setMyFragmentViewData(data);
                    } else {
                        // A response the server marks unsuccessful only shows its message; data
                        // and the views keep their earlier values.
                        ToastUtils.show(response.getMes());
                    }
                }
            }

            @Override
            public Class getClazz() {
                return LoginSucessNoticeService.class;
            }
        });
    }

    /**
     * 网络请求userid用户ID
     */
    private void getTemporaryUserData() {
        Call<BaseJsonBean> temporaryUserBeanCall = mRetrofitRequestInterface.getTemporaryUserInfo();
        temporaryUserBeanCall.enqueue(new ExtedRetrofitCallback<TemporaryUserBean>() {
            @Override
            public void responseSuccess(TemporaryUserBean temporaryUserBean) {
               LogUtil.e("wrui调用getTemporaryUserData");
                if (temporaryUserBean != null) {
                    if (!TextUtils.isEmpty(temporaryUserBean.getData())) {
                        LoginStateBean loginStateBean = new LoginStateBean();
                        loginStateBean.setUserId(temporaryUserBean.getData());
                        loginStateBean.setLoginState(0);
                        SharedPreferencesUtil.setObject(getContext(), "user_model", loginStateBean);
                        loginSucessNoticeSerive(temporaryUserBean.getData());
                    }
                }
                // Runs whether or not an id arrived. When one did, it runs after the new record is
                // saved, so the push request reads the new id.
                postJPushRegistrationID();
            }

            @Override
            public Class getClazz() {
                return TemporaryUserBean.class;
            }
        });
    }

    /***
     * 设置个人中心界面的数据
     */
    private void setMyFragmentViewData(LoginSucessNoticeService.DataBean data) {
        // Built in both branches so the avatar tap in onClick has an image list once any profile
        // has loaded.
        imagesBeen= new ImagesBean();
          mImagesBeanList = new ArrayList<>();
        ImagesBean.ImagesBeanList imagesBeanList = new ImagesBean.ImagesBeanList();
        imagesBeanList.setUrl(data.getTouxiang());
        mImagesBeanList.add(imagesBeanList);
        imagesBeen.setImages(mImagesBeanList);
        if (loginState == 1) {
            Glide.with(getActivity())
                    .load(data.getTouxiang())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(getContext())).placeholder(R.drawable.icon_head))
                    .into(mCivMyTouxiang);
            // An empty nickname while logged in is treated as an invalid session, and rongError
            // switches the app to logged-out state.
            if (TextUtils.isEmpty(data.getNicheng())) {
                rongError();
            } else {
                mTvUsernameOrLogin.setText(data.getNicheng());
            }
            mWoDingzhi = data.getWodingzhi();
            guanZhuIconBeans = new ArrayList<>();
            // Same six labels and order in both branches; only the counts differ.
            guanZhuIconBeans.add(new GuanZhuIconBean("二手房", R.drawable.icon_house, data.getGuanzhu().getErshoufang()));
            guanZhuIconBeans.add(new GuanZhuIconBean("新房", R.drawable.icon_new, data.getGuanzhu().getXinfang()));
            guanZhuIconBeans.add(new GuanZhuIconBean("租房", R.drawable.icon_hire, data.getGuanzhu().getZufang()));
            guanZhuIconBeans.add(new GuanZhuIconBean("小区", R.drawable.icon_quarters, data.getGuanzhu().getXiaoqu()));
            guanZhuIconBeans.add(new GuanZhuIconBean("商业", R.drawable.icon_business, data.getGuanzhu().getShangye()));
            guanZhuIconBeans.add(new GuanZhuIconBean("经纪人", R.drawable.icon_broker, data.getGuanzhu().getJingjiren()));
            myGuanZhuAdapter.setGuanzhuListData(guanZhuIconBeans);
            setMyWeiTuoHouse();
        } else {
            mCivMyTouxiang.setImageResource(R.drawable.icon_head);
            mTvUsernameOrLogin.setText("登录/注册");
            guanZhuIconBeans = new ArrayList<>();
            guanZhuIconBeans.add(new GuanZhuIconBean("二手房", R.drawable.icon_house, 0));
            guanZhuIconBeans.add(new GuanZhuIconBean("新房", R.drawable.icon_new, 0));
            guanZhuIconBeans.add(new GuanZhuIconBean("租房", R.drawable.icon_hire, 0));
            guanZhuIconBeans.add(new GuanZhuIconBean("小区", R.drawable.icon_quarters, 0));
            guanZhuIconBeans.add(new GuanZhuIconBean("商业", R.drawable.icon_business, 0));
            guanZhuIconBeans.add(new GuanZhuIconBean("经纪人", R.drawable.icon_broker, 0));
            myGuanZhuAdapter.setGuanzhuListData(guanZhuIconBeans);
            mWoDingzhi = data.getWodingzhi();
        }
        // After rongError this writes the empty nickname back over the username it had just
        // cleared.
        SharedPreferencesUtil.setParam(getContext(), "username", data.getNicheng());
    }

    /**
     * 设置我的房源数据
     */
    private void setMyWeiTuoHouse() {
        // The static isEmpty below treats both null and an empty collection as no houses.
        if (!isEmpty(data.getFc())) {
            try {
                ly_my_house_login.setVisibility(View.VISIBLE);
                ly_my_house.setVisibility(View.VISIBLE);
                rl_my_house_no_login.setVisibility(View.GONE);
                mRlIndicatorHouse.setVisibility(View.VISIBLE);
                // The list arrives as raw Gson maps, not typed beans, so each field is read by key
                // and converted by hand.
                ArrayList<LinkedTreeMap<Object, Object>> fc = (ArrayList) data.getFc();
                ArrayList<LoginSucessNoticeService.DataBean.FCBean> list = new ArrayList<>();
                for (int i = 0; i < fc.size(); i++) {
                    LinkedTreeMap<Object, Object> map = fc.get(i);
                    LoginSucessNoticeService.DataBean.FCBean fcBeanNew = new LoginSucessNoticeService.DataBean.FCBean();
                    // A missing key makes toString throw on null; the catch below then logs it,
                    // leaving the section visible but the adapter data unchanged.
                    fcBeanNew.setIndex(map.get("index").toString());
                    fcBeanNew.setFengmian(map.get("fengmian").toString());
                    // Gson stores JSON numbers in untyped maps as Double, so a value of 2 arrives
                    // as 2.0 and intValue turns it into 2.
                    Double zhuangtai = (Double) map.get("zhuangtai");
                    fcBeanNew.setZhuangtai(zhuangtai.intValue());
                    fcBeanNew.setXiaoqu(map.get("xiaoqu").toString());
                    fcBeanNew.setXiaoquid(map.get("xiaoquid").toString());
                    fcBeanNew.setMiaoshu(map.get("miaoshu").toString());
                    fcBeanNew.setZhangfu(map.get("zhangfu").toString());
                    fcBeanNew.setCankaojia(map.get("cankaojia").toString());
                    fcBeanNew.setDizhi(map.get("dizhi").toString());
                    fcBeanNew.setJunjia(map.get("junjia").toString());
                    fcBeanNew.setMianji(map.get("mianji").toString());
                    fcBeanNew.setChaoxiang(map.get("chaoxiang").toString());
                    fcBeanNew.setFangxing(map.get("fangxing").toString());
                    list.add(fcBeanNew);
                }
                myHouseAdapter.setMyHouseListData(list);
            } catch (Exception e) {
                Log.e("wrui", "setMyFragmentViewData: Exception" + e.toString());
            }

        } else {
            ly_my_house_login.setVisibility(View.GONE);
            ly_my_house.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the login record once at the top. Some cases copy it into userid and loginState, while
     * tv_liji_dingzhi and civ_my_touxiang use the field as last set elsewhere.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        switch (view.getId()) {
            case R.id.tv_username_or_login:
                if (loginStateBean != null) {
                    userid = loginStateBean.getUserId();
                    loginState = loginStateBean.getLoginState();
                }
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    // Logged in but no profile loaded yet: the tap does nothing.
                    if (data != null) {
                        intent.setClass(getContext(), UpdatePersonalInformationActivity.class);
                        intent.putExtra("nicheng", data.getNicheng());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_seetting:
                LoginStateBean loginStateBeans = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
                if (loginStateBeans != null) {
                    userid = loginStateBeans.getUserId();
                    loginState = loginStateBeans.getLoginState();
                }
                if (loginState == 1) {
                    // Settings opens only when a profile with a non-empty nickname has loaded;
                    // otherwise a logged-in tap does nothing.
                    if (data != null && !TextUtils.isEmpty(data.getNicheng())) {
                        intent.setClass(getContext(), SettingActivity.class);
                        intent.putExtra("nicheng", data.getNicheng());
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_user_info:
                LoginStateBean loginStateBanes = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
                if (loginStateBanes != null) {
                    userid = loginStateBanes.getUserId();
                    loginState = loginStateBanes.getLoginState();
                }
                if (loginState == 1) {
                    if (data != null && !TextUtils.isEmpty(data.getNicheng())) {
                        intent.setClass(getContext(), UpdatePersonalInformationActivity.class);
                        intent.putExtra("nicheng", data.getNicheng());
                        startActivity(intent);
                    }
                } else {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                }
                break;
            case R.id.tv_liji_dingzhi:
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    intent.setClass(getContext(), DingZhiHouseOneActivity.class);
                    // Started through the host activity, so result code 2038 is delivered to the
                    // activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 2038);
                }
                break;
            case R.id.civ_my_touxiang:
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    intent.setClass(getContext(), ShowPhotoActivity.class);
                    // imagesBeen is null if no profile has loaded yet.
                    intent.putExtra("imgs", imagesBeen);
                    startActivity(intent);
                }
                break;
            // Same behavior as liJiWeiTuo in the house adapter: the selected house's fields
            // prefill the sale form.
            case R.id.ly_my_maifang:
                if (loginStateBean != null) {
                    userid = loginStateBean.getUserId();
                    loginState = loginStateBean.getLoginState();
                }
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    if (myHouseAdapter.getFcBeanList() != null && myHouseAdapter.getFcBeanList().size() > 0) {
                        int getpositionNum = myHouseAdapter.getpositionNum();
                        LoginSucessNoticeService.DataBean.FCBean fcBean = myHouseAdapter.getFcBeanList().get(getpositionNum);
                        intent.setClass(getContext(), WeiTuoMaiFangActivity.class);
                        intent.putExtra("xiaoqu", fcBean.getXiaoqu());
                        intent.putExtra("dizhi", fcBean.getDizhi());
                        intent.putExtra("xiaoquindex", fcBean.getXiaoquid());
                        intent.putExtra("mianji", fcBean.getMianji());
                        intent.putExtra("chaoxiang", fcBean.getChaoxiang());
                        intent.putExtra("fangxing", fcBean.getFangxing());
                        startActivity(intent);
                    }

                }
                break;
            case R.id.ly_my_chuzu:
                if (loginStateBean != null) {
                    userid = loginStateBean.getUserId();
                    loginState = loginStateBean.getLoginState();
                }
                if (loginState == 0) {
                    intent.setClass(getContext(), LoginActivity.class);
                    intent.putExtra("backFlag", 4);
                    startActivity(intent);
                } else {
                    intent.setClass(getContext(), WeiTuoChuZuActivity.class);
                    startActivity(intent);
                }
                break;
            // Uses the stored IM account instead of loginState to decide whether the call sheet
            // may open. Without it, login starts through the context and gets no backFlag extra.
            case R.id.iv_kefu:
                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.call_phone_dialog);
                    dialog.show();
                    TextView phoneNum = dialog.findViewById(R.id.tv_phone_num);
                    dialog.findViewById(R.id.tv_close_dialog).setOnClickListener(v -> dialog.dismiss());
                    phoneNum.setText("呼叫  400 555 0100");
                    // Tapping the number closes the sheet before dialing.
                    phoneNum.setOnClickListener(v -> {
                        dialog.dismiss();
                        GeneralUtil.callPhone("4005550100", getContext());
                    });
                } else {
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
                break;
        }
    }

    /**
     * 提交极光推送注册ID
     */
    private void postJPushRegistrationID() {
        String JPushRegistrationID = (String) SharedPreferencesUtil.getParam(getContext(), "jpushid", "");
        if (!TextUtils.isEmpty(JPushRegistrationID)) {
            LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
            if (loginStateBean != null) {
                // Refreshes userid so the body built below carries the id saved last, such as a
                // temporary id written just before.
                userid = loginStateBean.getUserId();
            }
            Call<BaseJsonBean> jPushRegistrationBeanCall = mRetrofitRequestInterface.postJPushRegistrationID(RequestUtil.getReuqestBody(jPushregistrationIdPamers(JPushRegistrationID)));
            jPushRegistrationBeanCall.enqueue(new ExtedRetrofitCallback<JPushRegistrationBean>() {
                @Override
                public void responseSuccess(JPushRegistrationBean jPushRegistrationBean) {
                    if (jPushRegistrationBean != null && jPushRegistrationBean.isSuccess()) {
                        LogUtil.e("wrui极光注册提交成功");
                    }
                }

                @Override
                public Class getClazz() {
                    return JPushRegistrationBean.class;
                }
            });
        }

    }

    /**
     * Builds the push registration body. If userid is null, org.json's put removes the key, so
     * "userid" is left out of the JSON.
     */
    private JSONObject jPushregistrationIdPamers(String jPushRegistrationID) {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userid);
            json.put("registrationid", jPushRegistrationID);
            json.put("xinghao", GeneralUtil.model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Delivered on the main thread. Any non-null follow-state event reloads the profile for the
     * current userid, which refreshes the follow counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guanZhuUpdataStateEventBus(GuanZhuUpdataStateBean guanZhuUpdataStateBean) {
        if (guanZhuUpdataStateBean != null) {
            loginSucessNoticeSerive(userid);
        }
    }

    /**
     * Logs out locally: resets the header to its logged-out look, stores the same userid with
     * state 0, clears stored password, phone and username, and signs out of the IM service. It
     * reads data, so it must only run after a profile has been stored.
     */
    private void rongError() {
        mCivMyTouxiang.setImageResource(R.drawable.icon_head);
        mTvUsernameOrLogin.setText("登录/注册");
        mTvMyUserInfo.setText("登录后体验更多服务");
        mWoDingzhi = data.getWodingzhi();
        LoginStateBean loginStateBean = new LoginStateBean();
        loginStateBean.setUserId(userid);
        loginStateBean.setLoginState(0);
        SharedPreferencesUtil.setObject(getContext(), "user_model", loginStateBean);
        SharedPreferencesUtil.setParam(getContext(), "userpassword", "");
        SharedPreferencesUtil.setParam(getContext(), "phoneNumber", "");
        SharedPreferencesUtil.setParam(getContext(), "username", "");
        NIMClient.getService(AuthService.class).logout();
        clearIMInfo();
        Preferences.exitString();
    }

    /**
     * Clears the IM UI-kit caches and the app's cache, resets the login sync observer, and
     * destroys the drop manager so no state from the previous account remains.
     */
    public void clearIMInfo() {// 清理缓存&注销监听&清除状态
        DataCacheManager.clearDataCache();
        DemoCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
        DropManager.getInstance().destroy();
    }

    //判断对象是否为空
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if ((value instanceof CharSequence) && ((CharSequence) value).length() == 0) {
            return true;
        }
        if (value.getClass().isArray() && Array.getLength(value) == 0) {
            return true;
        }
        if (value instanceof Collection && ((Collection) value).isEmpty()) {
            return true;
        }
        if (value instanceof Map && ((Map) value).isEmpty()) {
            return true;
        }
        if (value instanceof SimpleArrayMap && ((SimpleArrayMap) value).isEmpty()) {
            return true;
        }
        if (value instanceof SparseArray && ((SparseArray) value).size() == 0) {
            return true;
        }
        if (value instanceof SparseBooleanArray && ((SparseBooleanArray) value).size() == 0) {
            return true;
        }
        if (value instanceof SparseIntArray && ((SparseIntArray) value).size() == 0) {
            return true;
        }
        // SparseLongArray exists only from API 18, so the type check is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (value instanceof SparseLongArray && ((SparseLongArray) value).size() == 0) {
                return true;
            }
        }
        if (value instanceof LongSparseArray && ((LongSparseArray) value).size() == 0) {
            return true;
        }
        // On API 16 and later this last check decides the result, giving false for any object not
        // matched above. Below 16 the method returns false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return value instanceof android.util.LongSparseArray && ((android.util.LongSparseArray) value).size() == 0;
        }
        return false;
    }

    /**
     * Undoes the EventBus registration and the ButterKnife binding made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }
}
