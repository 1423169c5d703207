/*
 * Shows an agent's store page. It reads the agent id and name from the launching Intent, loads one
 * detail record from the server, and fills the header, four count fields, four stat fields, a
 * review list, a recommended list and an honours grid from it. The stored login record supplies
 * the user id and login state, which gate following and chat; when not logged in, those taps open
 * LoginActivity. The detail answer is kept in data, and follow (when logged in), chat and call
 * taps do nothing until it arrives. Following toggles through two requests that share one
 * parameter builder; their success branches keep isGuanZhu and the icon in step and post a state
 * change on EventBus.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.AgentPingJiaAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.AgentRongYuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.AgentStoreRecommendedHouseAdapter1;
import com.obvator.bqfang.ui.activity.hometohouse.model.AgentDetailBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.utils.BaseJsonBean;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

public class AgentStoreActivity1 extends BaseActivity {


    @BindView(R.id.iv_shangye_bangong_back)
    ImageView ivShangyeBangongBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.ivshangye_bangong_msg)
    ImageView ivshangyeBangongMsg;
    @BindView(R.id.ry_agent_store_title)
    RelativeLayout ryAgentStoreTitle;
    @BindView(R.id.iv_rongyu_icon)
    ImageView mIvRongyYuIcon;
    @BindView(R.id.tv_rongyu_name)
    TextView tvRongyuName;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.cv_agent_icon)
    CircleImageView cvAgentIcon;
    @BindView(R.id.tv_pingpai_name)
    TextView tvPingpaiName;
    @BindView(R.id.tv_area_dmp)
    TextView tvAreaDmp;
    @BindView(R.id.iv_agent_guanzhu)
    ImageView ivAgentGuanzhu;
    @BindView(R.id.rl_agent_store_focus)
    RelativeLayout rlAgentStoreFocus;
    @BindView(R.id.tv_house_buy_num)
    TextView tvHouseBuyNum;
    @BindView(R.id.tv_house_rent_num)
    TextView tvHouseRentNum;
    @BindView(R.id.tv_house_new_num)
    TextView tvHouseNewNum;
    @BindView(R.id.tv_pin_feng_num)
    TextView tvPinFengNum;
    @BindView(R.id.tv_shuju_1)
    TextView mTvShuJu1;
    @BindView(R.id.tv_shuju_2)
    TextView mTvShuJu2;
    @BindView(R.id.tv_shuju_3)
    TextView mTvShuJu3;
    @BindView(R.id.tv_shuju_4)
    TextView mTvShuJu4;
    @BindView(R.id.tv_bai_fen_num)
    TextView tvBaiFenNum;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.rl_custom_pingjia)
    RelativeLayout mRlCustomPingJia;
    @BindView(R.id.ry_custom_ping_jia)
    RecyclerView ryCustomPingJia;
    @BindView(R.id.ry_tui_jian_house)
    RecyclerView ryTuiJianHouse;
    @BindView(R.id.ry_shu_ju_xiang)
    RecyclerView ryShuJuXiang;
    @BindView(R.id.bt_agent_store_online_q)
    TextView btAgentStoreOnlineQ;
    @BindView(R.id.bt_agent_store_phone_chat)
    TextView btAgentStorePhoneChat;
    /**
     * Agent id from the "agentid" extra; sent with the detail request and passed to both web
     * pages.
     */
    private String mAgentId;
    /**
     * User id from the stored "user_model" record; stays null when no record is stored.
     */
    private String mUserId;
    /**
     * Created on each follow tap and closed by either callback of the follow or unfollow request.
     */
    private Dialog loadingDialog;
    /**
     * Detail answer; null until the first successful detail response, which is why the click
     * handlers check it before using agent fields.
     */
    private AgentDetailBean.Data data;
    private AgentPingJiaAdapter agentPingJiaAdapter;
    private AgentStoreRecommendedHouseAdapter1 mStoreRecommendedHouseAdapter;
    private RetrofitRequestInterface retrofitRequestInterface;
    private String magentName;
    private AgentRongYuAdapter agentRongYuAdapter;
    /**
     * Sent as the "type" field of the follow parameters; nothing here changes it.
     */
    private int mType = 5;
    /**
     * Current follow state; selects which request a follow tap sends.
     */
    private boolean isGuanZhu;
    /**
     * Login state from the stored record; only the value 1 counts as logged in here, and it is
     * read once in initAction.
     */
    private int loginState;

    /**
     * Binds views to the inflated layout first, then reads the Intent, because the title text set
     * at the end needs the agent name. The base title bar is hidden and the status bar made
     * transparent; the layout's own title row shows the name.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_agent_store_1, null);
        ButterKnife.bind(this, view);
        initIntent();
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Example: an agent name A gives the title A的商店.
        mTvTitleName.setText(magentName + "的商店");
        return view;
    }

    private void initIntent() {
        mAgentId = this.getIntent().getStringExtra("agentid");
        magentName = this.getIntent().getStringExtra("agentname");
    }

    /**
     * Gets the request interface, loads the login record and attaches all three adapters, and only
     * then starts the detail request, because its success callback uses that interface and writes
     * into those adapters.
     */
    @Override
    public void initAction() {
        super.initAction();
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        agentPingJiaAdapter = new AgentPingJiaAdapter(this);
        ryCustomPingJia.setLayoutManager(new LinearLayoutManager(this));
        ryCustomPingJia.setAdapter(agentPingJiaAdapter);

        mStoreRecommendedHouseAdapter = new AgentStoreRecommendedHouseAdapter1(this);
        ryTuiJianHouse.setLayoutManager(new LinearLayoutManager(this));
        ryTuiJianHouse.setAdapter(mStoreRecommendedHouseAdapter);

        agentRongYuAdapter = new AgentRongYuAdapter(this);
        // Lays honour items out in wrapping rows; vertical scrolling is switched off so this list
        // does not scroll on its own inside the page.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ryShuJuXiang.setLayoutManager(manager);
        ryShuJuXiang.setAdapter(agentRongYuAdapter);
        getAgentDetailInfo();
    }

    /**
     * Sends the agent id and user id and, on success, fills every section from one
     * AgentDetailBean. It relies on the answer carrying data, at least four entries each in
     * shujuliang and shujuxiang (read at indexes 0 to 3), and a non-null dianping list.
     */
    private void getAgentDetailInfo() {
        Call<BaseJsonBean> call = retrofitRequestInterface.getAgentDetailData(mAgentId, mUserId);
        call.enqueue(new ExtedRetrofitCallback<AgentDetailBean>() {
            @Override
            public void responseSuccess(AgentDetailBean bean) {
                // Marks the page's network state as success before filling the views.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                data = bean.getData();
                // A zero honour count hides both the icon and the caption; any other count shows
                // them, for example 3 gives 共获得3个荣誉称号.
                if (data.getRongyushu() == 0) {
                    mIvRongyYuIcon.setVisibility(View.GONE);
                    tvRongyuName.setVisibility(View.GONE);
                } else {
                    tvRongyuName.setText("共获得" + data.getRongyushu() + "个荣誉称号");
                    mIvRongyYuIcon.setVisibility(View.VISIBLE);
                    tvRongyuName.setVisibility(View.VISIBLE);
                }
                // Loads the avatar cropped to a circle, showing the default avatar while loading
                // and on failure.
                Glide.with(AgentStoreActivity1.this)
                        .load(data.getTouxiang())
                        .apply(new RequestOptions().transform(new GlideCircularTransform(AgentStoreActivity1.this)).placeholder(R.drawable.icon_touxiang))
                        .error(R.drawable.icon_touxiang)
                        .into(cvAgentIcon);
                tvAgentName.setText(data.getXingming());
                tvPingpaiName.setText(data.getPingpai());
                tvAreaDmp.setText(data.getJianjie());

                tvHouseBuyNum.setText(data.getShujuliang().get(0));
                tvHouseRentNum.setText(data.getShujuliang().get(1));
                tvHouseNewNum.setText(data.getShujuliang().get(2));
                tvPinFengNum.setText(data.getShujuliang().get(3));
                mTvShuJu1.setText(data.getShujuxiang().get(0));
                mTvShuJu2.setText(data.getShujuxiang().get(1));
                mTvShuJu3.setText(data.getShujuxiang().get(2));
                mTvShuJu4.setText(data.getShujuxiang().get(3));

                tvBaiFenNum.setText(data.getHaoping());
                tvPingjiaNum.setText(data.getPingjiashu() + "人评价");
                // The review block is shown only for a non-null, non-empty list.
                if (data.getPingjia() != null && data.getPingjia().size() > 0) {
                    mRlCustomPingJia.setVisibility(View.VISIBLE);
                    agentPingJiaAdapter.setPingjiaData(data.getPingjia());
                } else {
                    mRlCustomPingJia.setVisibility(View.GONE);
                }
                // At most 20 recommended items are handed over. For example, 35 entries become the
                // first 20 through subList, which is a view over the same list; 20 or fewer
                // entries pass unchanged.
                if (data.getDianping().size() > 20) {
                    mStoreRecommendedHouseAdapter.setAgentRecommendedData(data.getDianping().subList(0, 20));
                } else {
                    mStoreRecommendedHouseAdapter.setAgentRecommendedData(data.getDianping());
                }
                agentRongYuAdapter.setRongYuListData(data.getRongyu());
                // The follow icon reflects the server flag only when loginState is 1.
                if (loginState == 1 && data.getGuanzhu() == 1) {
                    ivAgentGuanzhu.setImageResource(R.drawable.icon_guanzhu_selected);
                    isGuanZhu = true;
                } else {
                    ivAgentGuanzhu.setImageResource(R.drawable.nav_collect_gray1);
                    isGuanZhu = false;
                }
            }

            @Override
            public Class getClazz() {
                return AgentDetailBean.class;
            }
        });
    }

    /**
     * One handler for seven views. A fresh Intent is built for each tap, and only the cases that
     * start an activity use it.
     */
    @OnClick({R.id.rl_agent_store_focus, R.id.bt_agent_store_online_q, R.id.bt_agent_store_phone_chat, R.id.iv_shangye_bangong_back, R.id.ivshangye_bangong_msg, R.id.tv_rongyu_name, R.id.tv_pingjia_num})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_shangye_bangong_back:
                finish();
                break;
            case R.id.ivshangye_bangong_msg:
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_agent_store_focus:
                if (loginState == 1) {
                    // This check must come before the request, because the follow parameters read
                    // data.getIndex().
                    if (data == null) {
                        break;
                    }
                    // Created before the request; the chosen request's success and error callbacks
                    // close it.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    // isGuanZhu picks unfollow or follow. It starts from the detail answer's
                    // guanzhu and is changed by the success branches of those two requests.
                    if (isGuanZhu) {
                        agentQuXiaoGuanZhu();
                    } else {
                        agentJiaGuanZhu();
                    }
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bt_agent_store_online_q:
                // Chat needs both the detail answer and login; an empty yx id makes the tap do
                // nothing.
                if (data != null) {
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(data.getYx())) {
                            SessionHelper.startP2PSession(this, data.getYx());
                        }
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.bt_agent_store_phone_chat:
                if (data != null) {
                    // A missing phone number shows a toast instead of dialling.
                    if (!TextUtils.isEmpty(data.getShoujihao())) {
                        GeneralUtil.callPhone(data.getShoujihao(), this);
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                }
                break;
            case R.id.tv_rongyu_name:
                // Both text links open the same web page activity; weburl picks the page and
                // jingjirenid passes the agent id.
                intent.setClass(this, LoadingdWebViewActivity.class);
                intent.putExtra("weburl", "rongyu");
                intent.putExtra("jingjirenid", mAgentId);
                startActivity(intent);
                break;
            case R.id.tv_pingjia_num:
                intent.setClass(this, LoadingdWebViewActivity.class);
                intent.putExtra("weburl", "pingjia");
                intent.putExtra("jingjirenid", mAgentId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 关注经纪人
     */
    private void agentJiaGuanZhu() {

        // Posts the shared parameters to the follow endpoint. Only a non-null answer with
        // isSuccess set turns isGuanZhu true, swaps the icon and posts GuanZhuUpdataStateBean(4)
        // for EventBus subscribers. An answer without the flag just closes the dialog and leaves
        // the state unchanged.
        RequestBody body = RequestUtil.getReuqestBody(getJiaGuanZhuAgentParameter());
        Call<BaseJsonBean> call = retrofitRequestInterface.getHouseGuanZhu(body);
        call.enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    isGuanZhu = true;
                    ivAgentGuanzhu.setImageResource(R.drawable.icon_guanzhu_selected);
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("关注成功");
                }
            }
            @Override
            public void responseError() {
                // Keeps the base error handling, then closes the dialog so it is not left open
                // after a failed request.
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });

    }

    /**
     * 取消关注经纪人
     */
    private void agentQuXiaoGuanZhu() {
        // Sends the same body as following, but to the unfollow endpoint. Success sets isGuanZhu
        // back to false, restores the grey icon and posts the same event value.
        RequestBody body = RequestUtil.getReuqestBody(getJiaGuanZhuAgentParameter());
        Call<BaseJsonBean> call = retrofitRequestInterface.getHouseQuXiaoGuanZhu(body);
        call.enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    isGuanZhu = false;
                    ivAgentGuanzhu.setImageResource(R.drawable.nav_collect_gray1);
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("取消关注成功");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // Mirrors the follow error path: the base handling runs, then the dialog is
                // closed.
                DialogLogingUtil.closeDialog(loadingDialog);
            }


            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });

    }

    /**
     * 经纪人关注参数
     */
    private JSONObject getJiaGuanZhuAgentParameter() {
        // Builds userid, type and index. Index comes from the detail answer, so this runs only
        // after data is set, which the follow tap checks. Example: user id u1 and index 7 give
        // userid u1, type 5 and index 7.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", mUserId);
            object.put("type", mType);
            object.put("index", data.getIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
