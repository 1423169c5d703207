/*
 * Runs the app's bottom-tab home screen. onCreate binds the views, starts a loading spinner and
 * reads the stored push ID, IM account and token, and user model from preferences. It then sends
 * requests for a version check, the video licence, and the home data. Home data is fetched
 * directly when a user model is stored; otherwise a temporary-user request goes first and its
 * callback fetches it. The home-data answer sets isKanDian, builds mFragments with five or four
 * tabs, shows index 0 and hides the spinner; tab clicks call switchFramgnt, which indexes
 * mFragments and so needs that answer first. An IM online-status observer is registered in
 * onCreate and removed in onDestroy; a status that cannot auto-login clears the token and returns
 * to LoginActivity.
 */
package com.obvator.bqfang.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tencent.rtmp.TXLiveBase;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.R;
import com.obvator.bqfang.model.login.LoginQuickBean;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.LoginHelper;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.model.JPushRegistrationBean;
import com.obvator.bqfang.ui.activity.model.TemporaryUserBean;
import com.obvator.bqfang.ui.activity.model.VideoLicenseBean;
import com.obvator.bqfang.ui.fragment.tab.HomePageFragment;
import com.obvator.bqfang.ui.fragment.tab.MyFragment;
import com.obvator.bqfang.ui.fragment.tab.VideoWatchFragment;
import com.obvator.bqfang.ui.fragment.tab.XiaoXiFragment;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1.TwoHouseFragment;
import com.obvator.bqfang.utils.ActivityManagerUtil;
import com.obvator.bqfang.utils.AppUpdataInfoBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NotifyListener;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.UpdateManager;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

import java.lang.ref.WeakReference;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NotifyListener {

    /**
     * Starts at 0, so the first back press always shows the toast, because the current time minus
     * 0 is far more than 5000 ms.
     */
    private long exitTime = 0;//上次按返回键的时间
    /**
     * Tab fragments in bottom-bar order, indexed the same way as lastfragment and switchFramgnt.
     * The array has five entries when isKanDian is true and four when it is false. It stays null
     * until the home-data answer arrives.
     */
    private Fragment[] mFragments;
    private HomePageFragment mHomePageFragment;

    /**
     * Both storage permissions must be granted before the update prompt is shown; lacksPermission
     * checks them in this order.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Links the requestPermissions call in initPermissions to the matching branch in
     * onRequestPermissionsResult.
     */
    public final int OPEN_SET_REQUEST_CODE = 100;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private String account;//网易云信ID
    private String token;//网易云信TOKEN
    private String useId;//用户ID
    private String citycode="";
    private AppUpdataInfoBean mAppUpdataInfoBean;
    /**
     * Copied from the stored LoginStateBean when the news tab is opened. A value of 0, together
     * with an empty IM account or token, sends the user to LoginActivity. It keeps its default of
     * 0 if no bean is stored.
     */
    private int mLoginState;
    private Message mMessage;
    //====================================MainView========================//
    private LinearLayout main_view;
    private LinearLayout ly_main_layout;
    private LinearLayout llMainLoading;
    private ImageView mIvMainLoad;
    //====================================Navigation========================//
    private LinearLayout navigationItem1;
    private LinearLayout navigationItem2;
    private LinearLayout navigationItem3;
    private LinearLayout navigationItem4;
    private LinearLayout navigationItem5;
    private ImageView iconItem1;
    private ImageView iconItem1_1;
    private TextView textItem1;
    private ImageView iconItem2;
    private ImageView iconItem3;
    private ImageView iconItem4;
    private ImageView iconItem5;
    private TextView textItem2;
    private TextView textItem3;
    private TextView textItem4;
    private TextView textItem5;
    /**
     * Holds an index into mFragments, not a navigation item number. For example, with isKanDian
     * false, navigation item 3 maps to index 1.
     */
    private int lastfragment;//用来记载上个选择的Fragment
    private XiaoXiFragment mXiaoXiFragment;
    private TwoHouseFragment mStrictGoodHouseFragment;
    private MyFragment mMyFragment;
    /**
     * Set only from the home-data answer and false until then. It picks the five-tab or four-tab
     * index mapping in the click handlers and the icon styling in switchFramgnt.
     */
    private boolean isKanDian;
    private VideoWatchFragment videoWatchFragment;


    /**
     * Receives IM online-status changes. Only codes for which wontAutoLogin is true lead to
     * kickOut; every other code is ignored.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            mMessage = new Message();
            if (code.wontAutoLogin()) {
                kickOut(code);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The observer is registered before the views are bound. initView must run before
        // initAction, because initAction animates mIvMainLoad and sets listeners on the navigation
        // items.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        registerObservers(true);
        //===================================获取ID==============================//
        initView();
        // Registers the activity with ActivityManagerUtil so that the exit() call in onKeyDown can
        // close it along with the others.
        ActivityManagerUtil.getInstance().addActivity(new WeakReference<Activity>(this));
        initAction();
    }

    /**
     * Looks up every view that the rest of the activity touches; any later use of these fields
     * relies on this having run.
     */
    private void initView() {
        //初始化控件
        main_view = (LinearLayout) findViewById(R.id.main_view);
        ly_main_layout = (LinearLayout) findViewById(R.id.ly_main_layout);
        llMainLoading = (LinearLayout) findViewById(R.id.ll_main_loading);
        mIvMainLoad = (ImageView) findViewById(R.id.iv_main_load);
        navigationItem1 = (LinearLayout) findViewById(R.id.navigation_item1);
        navigationItem2 = (LinearLayout) findViewById(R.id.navigation_item2);
        navigationItem3 = (LinearLayout) findViewById(R.id.navigation_item3);
        navigationItem4 = (LinearLayout) findViewById(R.id.navigation_item4);
        navigationItem5 = (LinearLayout) findViewById(R.id.navigation_item5);
        iconItem1 = (ImageView) findViewById(R.id.icon_item1);
        // Alternate home icon. In five-tab mode it replaces iconItem1 whenever a tab other than
        // home is selected.
        iconItem1_1 = (ImageView) findViewById(R.id.icon_item1_1);
        textItem1 = (TextView) findViewById(R.id.text_item1);
        iconItem2 = (ImageView) findViewById(R.id.icon_item2);
        iconItem3 = (ImageView) findViewById(R.id.icon_item3);
        iconItem4 = (ImageView) findViewById(R.id.icon_item4);
        iconItem5 = (ImageView) findViewById(R.id.icon_item5);
        textItem2 = (TextView) findViewById(R.id.text_item2);
        textItem3 = (TextView) findViewById(R.id.text_item3);
        textItem4 = (TextView) findViewById(R.id.text_item4);
        textItem5 = (TextView) findViewById(R.id.text_item5);

    }

    /**
     * Starts the spinner, records the push ID, loads the IM credentials and user ID, and starts
     * the network calls. It then wires the five navigation items to switchFramgnt.
     */
    public void initAction() {
        //主页加载框
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.refreshloading);
        // The animation keeps running until the home-data callback clears it. If that callback
        // never runs, the loading view stays on screen.
        mIvMainLoad.setAnimation(animation);
        animation.start();
        //获取推送的ID
        String registrationID = JPushInterface.getRegistrationID(this);
        LogUtil.i("wruiApplication极光注册ID=" + registrationID);
        // The stored jpushid is written only when it is empty, so the first registration ID seen
        // is kept. postJPushRegistrationID later reads it from here and skips the upload while it
        // is still empty.
        String jpushid = (String) SharedPreferencesUtil.getParam(this, "jpushid", "");
        // Passed to getHomeInfo; it defaults to an empty string when none is stored.
        citycode= (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        if (TextUtils.isEmpty(jpushid)) {
            SharedPreferencesUtil.setParam(this, "jpushid", registrationID);
        }
        //获取网易云信用户信息
        account = Preferences.getUserAccount();
        token = Preferences.getUserToken();
        //获取请求接口
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        //获取用户ID
        useId = (String) SharedPreferencesUtil.getParam(this, "userid", "");
        boolean loginToMain = getIntent().getBooleanExtra("loginToMain", false);
        // The version check runs whatever the login state is.
        startVersion();//检查版本更新
        final Object user_model = SharedPreferencesUtil.getObject(this, "user_model");
        // A stored model with non-empty text supplies the user ID, and home data and the push
        // upload start at once. A missing or empty model goes through getTemporaryUserData, whose
        // callback makes the same two calls. On either path getShouYeData is called exactly once
        // here.
        if (user_model != null) {
            if (!TextUtils.isEmpty(user_model.toString())) {
                //获取数据
                useId = ((LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model")).getUserId();
                LogUtil.e("wruiuseId="+useId);
                getShouYeData();
                postJPushRegistrationID();

            } else {
                getTemporaryUserData();
            }
        } else {
            getTemporaryUserData();
        }
        // The licence request does not depend on the user and runs alongside the other requests.
        getTencentVideoLicense();


        // Each handler switches only when the target differs from lastfragment, so tapping the
        // current tab does nothing. Home is always index 0.
        navigationItem1.setOnClickListener((view -> {
            if (lastfragment != 0) {
                switchFramgnt(lastfragment, 0);
                lastfragment = 0;
            }

        }));

        // Always targets index 1. This item is hidden with GONE when isKanDian is false, so in
        // four-tab mode it is not shown at all.
        navigationItem2.setOnClickListener((view -> {
            if (lastfragment != 1) {
                switchFramgnt(lastfragment, 1);
                lastfragment = 1;
            }

        }));

        // With isKanDian true this item targets index 2; with it false, the missing tab shifts it
        // down to index 1.
        navigationItem3.setOnClickListener((view -> {
            if (isKanDian) {
                if (lastfragment != 2) {
                    switchFramgnt(lastfragment, 2);
                    lastfragment = 2;
                }
            } else {
                if (lastfragment != 1) {
                    switchFramgnt(lastfragment, 1);
                    lastfragment = 1;
                }
            }

        }));

        // After switching, the handler re-reads the stored user model. If its state is 0 and the
        // IM account or token is empty, it opens LoginActivity with backFlag 3. For example, state
        // 0 with an empty token shows the news tab, then the login screen on top of it.
        navigationItem4.setOnClickListener((view -> {
            if (isKanDian) {
                if (lastfragment != 3) {
                    switchFramgnt(lastfragment, 3);
                    lastfragment = 3;
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
                    if (loginStateBean != null) {
                        useId = loginStateBean.getUserId();
                        mLoginState = loginStateBean.getLoginState();
                    }

                    if (mLoginState == 0 && (TextUtils.isEmpty(account) || TextUtils.isEmpty(token))) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        intent.putExtra("backFlag", 3);
                        startActivity(intent);
                    }
                }
            } else {
                // This is the four-tab version of the branch above: the same login check, with the
                // target shifted to index 2.
                if (lastfragment != 2) {
                    switchFramgnt(lastfragment, 2);
                    lastfragment = 2;
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
                    if (loginStateBean != null) {
                        useId = loginStateBean.getUserId();
                        mLoginState = loginStateBean.getLoginState();
                    }

                    if (mLoginState == 0 && (TextUtils.isEmpty(account) || TextUtils.isEmpty(token))) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        intent.putExtra("backFlag", 3);
                        startActivity(intent);
                    }
                }
            }

        }));
        // Targets index 4 in five-tab mode and index 3 in four-tab mode, which is the last entry
        // of mFragments in both cases.
        navigationItem5.setOnClickListener((view -> {
            if (isKanDian) {
                if (lastfragment != 4) {
                    switchFramgnt(lastfragment, 4);
                    lastfragment = 4;
                }
            } else {
                if (lastfragment != 3) {
                    switchFramgnt(lastfragment, 3);
                    lastfragment = 3;
                }
            }

        }));
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Passes the licence URL and key from the response to TXLiveBase.setLicence, using this
     * activity as the context. Nothing is done when the response is null.
     */
    private void getTencentVideoLicense() {
        //获取腾讯云视频的鉴权
        mRetrofitRequestInterface.getTokenTencentLicenseData().enqueue(new ExtedRetrofitCallback<VideoLicenseBean>() {
            @Override
            public void responseSuccess(VideoLicenseBean response) {
                if (response!=null){
                    String licenseUrl = response.getData().getLicenseUrl();
                    String licenseKey = response.getData().getLicenseKey();
                    // licenseUrl 用于和 SDK 通信的 licence 地址
                    // licenseKey 用于校验 licence 合法性的 key
                    TXLiveBase.getInstance().setLicence(MainActivity.this, licenseUrl, licenseKey);
                }

            }

            @Override
            public Class getClazz() {
                return VideoLicenseBean.class;
            }
        });
    }

    /**
     * Sends the home request only when a stored user model has a non-empty user ID. Otherwise it
     * returns without a request, and the loading view is left visible.
     */
    private void getShouYeData() {
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            if (!TextUtils.isEmpty(loginStateBean.getUserId())) {
                useId = loginStateBean.getUserId();
                mRetrofitRequestInterface.getHomeInfo(citycode, useId).enqueue(new ExtedRetrofitCallback<HomePageInfoBean>() {
                    @Override
                    public void responseSuccess(HomePageInfoBean response) {
                        // An answer that arrives after the app is closed has no screen to fill.
                        if (isDestroyed()) {
                            return;
                        }
                        if (response!=null){
                            HomePageInfoBean.DataBean data = response.getData();
                            // Every answer builds new fragment instances and replaces the array.
                            // The order here decides what each tab index shows.
                            isKanDian = data.isKandian();
                            if (isKanDian) {
                                navigationItem2.setVisibility(View.VISIBLE);
                                videoWatchFragment = new VideoWatchFragment();
                                mHomePageFragment = new HomePageFragment();
                                mStrictGoodHouseFragment = new TwoHouseFragment();
                                mXiaoXiFragment = new XiaoXiFragment();
                                mMyFragment = new MyFragment();
                                mFragments = new Fragment[]{mHomePageFragment, videoWatchFragment, mStrictGoodHouseFragment, mXiaoXiFragment, mMyFragment};
                            } else {
                                navigationItem2.setVisibility(View.GONE);
                                mHomePageFragment = new HomePageFragment();
                                mStrictGoodHouseFragment = new TwoHouseFragment();
                                mXiaoXiFragment = new XiaoXiFragment();
                                mMyFragment = new MyFragment();
                                mFragments = new Fragment[]{mHomePageFragment, mStrictGoodHouseFragment, mXiaoXiFragment, mMyFragment};
                            }
                            // Resets the selection to home, matching the fragment that is put into
                            // main_view on the next line.
                            lastfragment = 0;
                            // replace removes whatever main_view held, so only home is attached at
                            // this point. The other tabs are added lazily by switchFramgnt on
                            // their first visit.
                            getSupportFragmentManager().beginTransaction().replace(R.id.main_view, mHomePageFragment).show(mHomePageFragment).commit();
                            // When the server flags the account with isZhuxiao, a logout request
                            // is posted for useId. A reply with data stores a state-0 model under
                            // the same ID and clears the saved password, phone and name. It then
                            // logs out of IM, clears the IM caches and opens LoginActivity.
                            if (data.isZhuxiao()) {
                                //注销推出
                                mRetrofitRequestInterface.postUserLoginOut(useId).enqueue(new ExtedRetrofitCallback<LoginQuickBean>() {
                                    @Override
                                    public void responseSuccess(LoginQuickBean response) {

                                        if (response.getData() != null) {
                                            LoginStateBean loginStateBean = new LoginStateBean();
                                            loginStateBean.setUserId(useId);
                                            loginStateBean.setLoginState(0);
                                            SharedPreferencesUtil.setObject(MainActivity.this, "user_model", loginStateBean);
                                            SharedPreferencesUtil.setParam(MainActivity.this, "userpassword", "");
                                            SharedPreferencesUtil.setParam(MainActivity.this, "phoneNumber", "");
                                            SharedPreferencesUtil.setParam(MainActivity.this, "username", "");
                                            NIMClient.getService(AuthService.class).logout();
                                            clearIMInfo();
                                            Preferences.exitString();
                                            Intent intent = new Intent();
                                            intent.setClass(MainActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public Class getClazz() {
                                        return LoginQuickBean.class;
                                    }
                                });

                            }
                        }
                        // These lines run even when the response is null, so the loading view is
                        // removed whenever any answer arrives.
                        llMainLoading.setVisibility(View.GONE);
                        ly_main_layout.setVisibility(View.VISIBLE);
                        mIvMainLoad.clearAnimation();//首页loading退出

                    }

                    @Override
                    public Class getClazz() {
                        return HomePageInfoBean.class;
                    }
                });
            }
        }
    }

    /**
     * An update is offered only when the local version code is strictly lower than the server's
     * version_index. For example, local 12 against server 13 calls initPermissions, while 13
     * against 13 does nothing. The response is kept in mAppUpdataInfoBean because the permission
     * callback needs it later.
     */
    private void startVersion() {
        //检查版本更新
        mRetrofitRequestInterface.getAppVersioCode().enqueue(new ExtedRetrofitCallback<AppUpdataInfoBean>() {
            @Override
            public void responseSuccess(AppUpdataInfoBean response) {
                if (response != null) {
                    mAppUpdataInfoBean = response;
                    int localVersionCode = UpdateManager.getVersionCode(MainActivity.this);
                    int versionIndex = response.getData().getVersion_index();
                    if (localVersionCode < versionIndex) {
                        initPermissions();//查看权限后更新
                    }
                }
            }

            @Override
            public Class getClazz() {
                return AppUpdataInfoBean.class;
            }
        });
    }

    /**
     * 初始化权限
     */
    private void initPermissions() {
        // If a permission is missing, the prompt waits for onRequestPermissionsResult; if both are
        // granted, it is shown at once.
        if (lacksPermission(this.permissions)) {
            ActivityCompat.requestPermissions(this, permissions, OPEN_SET_REQUEST_CODE);
        } else {
            tipsUpdataApk(mAppUpdataInfoBean);
        }
    }

    //权限判断
    public boolean lacksPermission(String[] permission) {
        // Returns true at the first permission that is not granted; an empty array returns false.
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    //版本更新
    public void tipsUpdataApk(AppUpdataInfoBean bean) {
        // Saves version_no under the key appversioncode, then joins the describe lines, each
        // followed by \r\n. For example, "a" and "b" become "a\r\nb\r\n". That text, the file
        // name, version index, URL and is_update go to UpdateManager, which then runs checkUpdate.
        SharedPreferencesUtil.setParam(MainActivity.this, "appversioncode", bean.getData().getVersion_no());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bean.getData().getDescribe().size(); i++) {
            sb.append(bean.getData().getDescribe().get(i) + "\r\n");
        }
        UpdateManager updateManager = new UpdateManager(MainActivity.this, MainActivity.this, "bqfangApp.apk", bean.getData().getVersion_index(), bean.getData().getUrl(), sb.toString(), "1", bean.getData().getIs_update());
        Log.e("wrui", "下载应用的apk路径为:" + bean.getData().getUrl());
        updateManager.checkUpdate();
    }

    /**
     * Requests a temporary user when no model is stored. It saves a model only if the response
     * carries non-empty data, and then always calls getShouYeData and postJPushRegistrationID.
     */
    private void getTemporaryUserData() {
        mRetrofitRequestInterface.getTemporaryUserInfo().enqueue(new ExtedRetrofitCallback<TemporaryUserBean>() {
            @Override
            public void responseSuccess(TemporaryUserBean response) {
                LogUtil.e("wrui调用getTemporaryUserData");
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getData())) {
                        // An existing userid preference is kept and marked as state 1. Without
                        // one, the temporary ID from the response becomes the user ID with state
                        // 0.
                        if (!TextUtils.isEmpty(useId)) {
                            LoginStateBean loginStateBean = new LoginStateBean();
                            loginStateBean.setUserId(useId);
                            loginStateBean.setLoginState(1);
                            SharedPreferencesUtil.setObject(MainActivity.this, "user_model", loginStateBean);
                        } else {
                            LoginStateBean loginStateBean = new LoginStateBean();
                            loginStateBean.setUserId(response.getData());
                            loginStateBean.setLoginState(0);
                            SharedPreferencesUtil.setObject(MainActivity.this, "user_model", loginStateBean);
                        }
                    }
                }
                // These calls also run when nothing was saved, and getShouYeData then proceeds
                // only if a model was already stored.
                getShouYeData();
                postJPushRegistrationID();
            }

            @Override
            public Class getClazz() {
                return TemporaryUserBean.class;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the update permission request is handled here. Any single denial returns without
        // prompting. An empty result array, which means the request was interrupted, is logged as
        // a failure.
        if (requestCode == OPEN_SET_REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        Log.i("wrui", "权限开启失败");
                        return;
                    }
                }
                Log.i("wrui", "权限开启成功");
                tipsUpdataApk(mAppUpdataInfoBean);
            } else {
                Log.i("wrui", "权限开启失败 ");
            }
        }
    }


    /**
     * 功能描述: 替换fragment
     *
     * @param lastIndex 上个Fragment的index
     * @param index     当前的Fragment的index
     */
    private void switchFramgnt(int lastIndex, int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //分别将fragment隐藏并且展示
        transaction.hide(mFragments[lastIndex]);//隐藏上个Fragment
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.main_view, mFragments[index]);

        }
        transaction.show(mFragments[index]).commitAllowingStateLoss();
        //显示目标Fragment
        //修改图标选中状态

        if (isKanDian) {
            // In five-tab mode, home uses two views. iconItem1 is shown, with textItem1 hidden,
            // only while home is selected; any other tab swaps in iconItem1_1 and shows the label.
            switch (index) {
                case 0:
                    iconItem1.setVisibility(View.VISIBLE);
                    iconItem1_1.setVisibility(View.GONE);
                    iconItem1.setImageResource(R.drawable.iconhomeselected);
                    textItem1.setVisibility(View.GONE);
                    iconItem2.setImageResource(R.drawable.tab_kand_n);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem2.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 1:
                    iconItem1.setVisibility(View.GONE);
                    iconItem1_1.setVisibility(View.VISIBLE);
                    iconItem1_1.setImageResource(R.drawable.iconhome);
                    textItem1.setVisibility(View.VISIBLE);
                    iconItem2.setImageResource(R.drawable.tab_kand_s);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem2.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 2:
                    iconItem1.setVisibility(View.GONE);
                    iconItem1_1.setVisibility(View.VISIBLE);
                    iconItem1_1.setImageResource(R.drawable.iconhome);
                    textItem1.setVisibility(View.VISIBLE);
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem2.setImageResource(R.drawable.tab_kand_n);
                    iconItem3.setImageResource(R.drawable.icongoodselected);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem2.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem3.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 3:
                    iconItem1.setVisibility(View.GONE);
                    iconItem1_1.setVisibility(View.VISIBLE);
                    iconItem1_1.setImageResource(R.drawable.iconhome);
                    textItem1.setVisibility(View.VISIBLE);
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem2.setImageResource(R.drawable.tab_kand_n);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news_selected);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem2.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 4:
                    iconItem1.setVisibility(View.GONE);
                    iconItem1_1.setVisibility(View.VISIBLE);
                    iconItem1_1.setImageResource(R.drawable.iconhome);
                    textItem1.setVisibility(View.VISIBLE);
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem2.setImageResource(R.drawable.tab_kand_n);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonalselected);
                    textItem2.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    break;
            }
        } else {
            // In four-tab mode, item 2 is hidden, so its icon and text are left alone, and the
            // indices 1 to 3 cover items 3 to 5.
            switch (index) {
                case 0:
                    iconItem1.setImageResource(R.drawable.iconhomeselected);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 1:
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem3.setImageResource(R.drawable.icongoodselected);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem3.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 2:
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news_selected);
                    iconItem5.setImageResource(R.drawable.iconpersonal);
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.black));
                    break;
                case 3:
                    iconItem1.setImageResource(R.drawable.iconhome);
                    iconItem3.setImageResource(R.drawable.icongood);
                    iconItem4.setImageResource(R.drawable.icon_news);
                    iconItem5.setImageResource(R.drawable.iconpersonalselected);
                    textItem3.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem4.setTextColor(ColorUtil.getColor(R.color.black));
                    textItem5.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                    break;
            }
        }

    }

    /**
     * NotifyListener callback; it does nothing in this activity.
     */
    @Override
    public void end(int power) {

    }

    /**
     * NotifyListener callback; it does nothing in this activity.
     */
    @Override
    public void start() {

    }

    // 执行系统“返回键”按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击“返回键”----双击退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The exit needs a second press within 5000 ms. A press at t followed by one at t+3000
            // exits; a press at t+6000 instead shows the toast again and restarts the timer.
            if ((System.currentTimeMillis() - exitTime) > 5000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManagerUtil.getInstance().exit();
            }
            // Returning true consumes every back press, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The same observer instance is passed with true to subscribe and with false to unsubscribe,
     * so both calls refer to one registration.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private void kickOut(StatusCode code) {
        // The stored IM token is cleared first, for both the password-error case and the kicked
        // case.
        Preferences.saveUserToken("");

        // Only PWD_ERROR shows the login-failed toast; every other code is just logged before the
        // shared logout.
        if (code == StatusCode.PWD_ERROR) {
            com.netease.nim.uikit.common.util.log.LogUtil.e("Auth", "user password error");
            Toast.makeText(this, R.string.login_failed, Toast.LENGTH_SHORT).show();
        } else {
            com.netease.nim.uikit.common.util.log.LogUtil.i("Auth", "Kicked!");
        }
        onLogout();
    }

    /**
     * Opens LoginActivity before finishing this activity, then stops push delivery through the
     * application context.
     */
    private void onLogout() {
        // 清理缓存&注销监听&清除状态
        LoginHelper.logout();
        //清除网易云信数据
        Preferences.exitString();
        LoginActivity.start(this, true);
        finish();
        JPushInterface.stopPush(getApplicationContext());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops kickOut from being called after this activity is destroyed.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
        ActivityManagerUtil.getInstance().removeActivity(new WeakReference<Activity>(this));


    }

    /**
     * Does nothing while the stored jpushid is empty. Otherwise it refreshes useId from the stored
     * model, builds a JSON body and posts it. A successful reply is only logged.
     */
    private void postJPushRegistrationID() {
        String registrationID = (String) SharedPreferencesUtil.getParam(this, "jpushid", "");
        if (!TextUtils.isEmpty(registrationID)) {
            final LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
            if (loginStateBean != null) {
                useId = loginStateBean.getUserId();
            }
            final RequestBody body = RequestUtil.getReuqestBody(jPushregistrationIdPamers(registrationID));
            mRetrofitRequestInterface.postJPushRegistrationID(body).enqueue(new ExtedRetrofitCallback<JPushRegistrationBean>() {
                @Override
                public void responseSuccess(JPushRegistrationBean response) {
                    if (response != null) {
                        if (response.isSuccess()) {
                            LogUtil.e("wrui极光注册提交成功");
                        }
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
     * Builds the JSON object with keys userid, registrationid and xinghao, taking the last value
     * from GeneralUtil.model. Any exception is printed, and the object built up to that point is
     * returned.
     */
    private JSONObject jPushregistrationIdPamers(String registrationID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", useId);
            jsonObject.put("registrationid", registrationID);
            jsonObject.put("xinghao", GeneralUtil.model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Clears the IM data cache and DemoCache, resets the login sync status and destroys
     * DropManager. It is called from the isZhuxiao logout path after the IM logout.
     */
    public void clearIMInfo() {
        // 清理缓存
        DataCacheManager.clearDataCache();
        DemoCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
        DropManager.getInstance().destroy();

    }

}
