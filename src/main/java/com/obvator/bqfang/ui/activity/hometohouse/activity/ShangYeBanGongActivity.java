/*
 * Builds a commercial-property home screen: createView inflates and binds the layout, pads the
 * search bar below a transparent status bar and hides the base title, and initAction then wires
 * six fragment pages behind a tab strip, sets up a horizontal list and starts one network request.
 * The request uses the saved user id and city code. A successful response with non-null data is
 * posted as a sticky EventBus event, feeds its shangquan list into the horizontal adapter and
 * marks the network state as successful. Clicks either open the search screen, open the message
 * list or close the activity.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.SYMaiChangFFragment;
import com.obvator.bqfang.ui.activity.hometohouse.SYMaiShangPuFragment;
import com.obvator.bqfang.ui.activity.hometohouse.SYMaiXieZiLouFragment;
import com.obvator.bqfang.ui.activity.hometohouse.SYZuChangFFragment;
import com.obvator.bqfang.ui.activity.hometohouse.SYZuShangPuFragment;
import com.obvator.bqfang.ui.activity.hometohouse.SYZuXieZiLouFragment;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.FragmentTabAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SYReMenShangQuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.businesssearch.activity.BusinessSearchingActivity;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShangYeBanGongActivity extends BaseActivity {


    @BindView(R.id.et_home_to_shangye_search)
    EditText mEtHomeToShangyeSearch;
    @BindView(R.id.rl_home_to_shangye_search)
    LinearLayout mRlHomeToShangyeSearch;
    @BindView(R.id.iv_shangye_bangong_back)
    ImageView mIvShangyeBangongBack;
    @BindView(R.id.ivshangye_bangong_msg)
    ImageView mIvShangyeBangongMsg;
    @BindView(R.id.rl_shangye_remen_sq)
    RecyclerView rlShangyeRemenSq;
    @BindView(R.id.vp_shang_ye_dc)
    ViewPager vpShangYeDc;
    @BindView(R.id.tb_shang_ye_dc)
    TabLayout tbShangYeDc;
    /**
     * Passed to FragmentTabAdapter together with fragmentList, so position i of this array must
     * stay aligned with the fragment added at position i in initAction.
     */
    private String[] tabTitle = {"租商铺", "买商铺", "租写字楼", "买写字楼", "租厂房", "买厂房"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentTabAdapter fragmentTabAdapter;
    private RetrofitRequestInterface mRetrofitRequestInterface;


    /**
     * Stays null when no login object is saved, and is then sent to the request as null.
     */
    private String mUserId;
    /**
     * Defaults to an empty string when no city code has been saved.
     */
    private String mCityCode;
    /**
     * Holds the data of the latest non-null response; it is only written here.
     */
    private ShangYeBean.DataBean shangYeBeanData;
    private SYReMenShangQuanAdapter syReMenShangQuanAdapter;

    @Override
    public View createView() {
        // Inflated with a null parent, and bound immediately so that the bound fields are non-null
        // before the padding call below uses them.
        View inflate = LayoutInflater.from(ShangYeBanGongActivity.this).inflate(R.layout.activity_shang_ye, null);
        ButterKnife.bind(this, inflate);
        // Top padding is the status bar height plus 8dp, so the bar clears the transparent status
        // bar; for example, with a 72px status bar on a 3x-density screen, dip2px(8) gives 24, so
        // top is 96px and bottom is 24px.
        mRlHomeToShangyeSearch.setPadding(0, ShangYeBanGongActivity.this.getStatusBarHeight() + ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8));
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The layout carries its own search bar, so the base activity's title and divider are
        // hidden.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        return inflate;
    }

    @Override
    public void initAction() {
        super.initAction();
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // The object stored under "user_model" is null when nobody is logged in, and the null
        // check keeps mUserId null in that case.
        LoginStateBean loginBean = (LoginStateBean) SharedPreferencesUtil.getObject(ShangYeBanGongActivity.this, "user_model");
        if (loginBean != null) {

            mUserId = loginBean.getUserId();
        }

        mCityCode = (String) SharedPreferencesUtil.getParam(ShangYeBanGongActivity.this, "citycode", "");
        fragmentList.add(new SYZuShangPuFragment());
        fragmentList.add(new SYMaiShangPuFragment());
        fragmentList.add(new SYZuXieZiLouFragment());
        fragmentList.add(new SYMaiXieZiLouFragment());
        fragmentList.add(new SYZuChangFFragment());
        fragmentList.add(new SYMaiChangFFragment());
        // The adapter receives the fragments and titles as separate collections, so the order of
        // the six add calls above fixes which title labels which page.
        fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, tabTitle);
        vpShangYeDc.setAdapter(fragmentTabAdapter);
        // With autoRefresh false, the tabs are created once from the adapter's titles and are not
        // rebuilt if the adapter's data set later changes.
        tbShangYeDc.setupWithViewPager(vpShangYeDc, false);
        syReMenShangQuanAdapter = new SYReMenShangQuanAdapter(ShangYeBanGongActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShangYeBanGongActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlShangyeRemenSq.setLayoutManager(linearLayoutManager);
        rlShangyeRemenSq.setAdapter(syReMenShangQuanAdapter);
        // Not focusable, so a tap reaches onClick and opens the search screen instead of raising
        // the keyboard here.
        mEtHomeToShangyeSearch.setFocusable(false);
        // The listener is added after setupWithViewPager, so the tab already selected at that
        // point keeps its default text style until the selection changes. Each callback lazily
        // gives the tab the tab_text_layout custom view, which must contain android.R.id.text1.
        tbShangYeDc.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(ShangYeBanGongActivity.this, R.style.TabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(ShangYeBanGongActivity.this, R.style.TabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs last, because the success callback writes into syReMenShangQuanAdapter and that
        // adapter must already exist.
        getShangYeData(mUserId, mCityCode);
    }

    private void getShangYeData(String userId, String cityCode) {
        // The call is asynchronous. When the response has null data, nothing is posted, the list
        // is left empty and the network state is not set to Success.
        mRetrofitRequestInterface.getShangYeInfo(userId, cityCode).enqueue(new ExtedRetrofitCallback<ShangYeBean>() {
            @Override
            public void responseSuccess(ShangYeBean shangYeBean) {
                if (shangYeBean.getData() != null) {
                    // Posting it sticky keeps the latest ShangYeBean on the default bus, so a
                    // subscriber that registers after this point still receives it.
                    EventBus.getDefault().postSticky(shangYeBean);
                    shangYeBeanData = shangYeBean.getData();
                    syReMenShangQuanAdapter.setShangQuanData(shangYeBeanData.getShangquan());
                    netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                }
            }

            @Override
            public Class getClazz() {
                return ShangYeBean.class;
            }
        });
    }

    /**
     * Both the search field and its surrounding bar lead to BusinessSearchingActivity; the back
     * icon only finishes this activity.
     */
    @OnClick({R.id.et_home_to_shangye_search, R.id.iv_shangye_bangong_back, R.id.ivshangye_bangong_msg, R.id.rl_home_to_shangye_search})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.et_home_to_shangye_search:
            case R.id.rl_home_to_shangye_search:
                intent.setClass(ShangYeBanGongActivity.this, BusinessSearchingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_shangye_bangong_back:
                ShangYeBanGongActivity.this.finish();
                break;
            case R.id.ivshangye_bangong_msg:
                intent.setClass(ShangYeBanGongActivity.this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
