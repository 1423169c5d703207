/*
 * Shows one agent's store page and lets the user call, chat with, view the photo of, or toggle the
 * follow state of that agent. createView inflates the layout, binds the views and gets the request
 * interface. initAction then reads the saved login, the agent id and the agent name, and starts a
 * details request. The response fills the header, up to 20 recommended houses, the follow icon and
 * four label pairs, and it builds the image bean used by the avatar click. The click handlers
 * depend on agentStoreDetailsBeanData, loginState and isGuanZhu, which these callbacks set.
 * onResume rereads the login state, and onDestroy unbinds the views.
 */
package com.obvator.bqfang.agent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.adapter.AgentStoreRecommendedHouseAdapter;
import com.obvator.bqfang.agent.model.AgentStoreDetailsBean;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.ShowPhotoActivity;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AgentStoreActivity extends BaseActivity {

    /**
     * Stays null until a details response with a body arrives. Most click branches check it first,
     * so taps made before loading do nothing.
     */
    private AgentStoreDetailsBean.DataBean agentStoreDetailsBeanData;
    private RetrofitRequestInterface mRequestInterface;
    private AgentStoreRecommendedHouseAdapter mStoreRecommendedHouseAdapter;
    @BindView(R.id.civ_agent_store_icon)
    ImageView mCivAgentStoreIcon;
    @BindView(R.id.civ_agent_store_icon1)
    ImageView mCivAgentStoreIcon1;
    @BindView(R.id.tv_agent_store_mengdian)
    TextView mTvAgentStoreMengdian;
    @BindView(R.id.tv_agent_store_address_service_length)
    TextView mTvAgentStoreAddressServiceLength;
    @BindView(R.id.ry_agent_store_recommended_house)
    RecyclerView mRyAgentStoreRecommendedHouse;
    @BindView(R.id.bt_agent_store_phone_chat)
    Button mBtAgentStorePhoneChat;
    @BindView(R.id.bt_agent_store_online_q)
    Button mBtAgentStoreOnlineQ;
    @BindView(R.id.tv_agent_store_agent_name)
    TextView mTvAgentStoreAgentName;
    /**
     * 用户id
     */
    private String mUserId;
    private String mAgentId;
    private String mAgentName;
    /**
     * Sent unchanged as the "type" value in both follow and unfollow requests.
     */
    private int mType = 5;
    /**
     * A value of 1 is treated as logged in. Any other value, including the default 0 when nothing
     * is saved, leads to LoginActivity or the grey follow icon.
     */
    private int loginState;
    /**
     * Decides which request the focus row sends: agentQuXiaoGuanZhu when true, agentJiaGuanZhu
     * when false. It changes only after a successful response.
     */
    private boolean isGuanZhu;
    /**
     * Created just before a follow or unfollow request and closed in both of its callbacks.
     */
    private Dialog loadingDialog;
    @BindView(R.id.rl_agent_store_focus)
    RelativeLayout mRlAgentStoreFocus;

    @BindView(R.id.tv_shujuliang1)
    TextView mTvShuJuLiang1;
    @BindView(R.id.tv_shujuliang2)
    TextView mTvShuJuLiang2;
    @BindView(R.id.tv_shujuliang3)
    TextView mTvShuJuLiang3;
    @BindView(R.id.tv_shujuliang4)
    TextView mTvShuJuLiang4;
    @BindView(R.id.tv_shujuxiang1)
    TextView mTvShuJuXiang1;
    @BindView(R.id.tv_shujuxiang2)
    TextView mTvShuJuXiang2;
    @BindView(R.id.tv_shujuxiang3)
    TextView mTvShuJuXiang3;
    @BindView(R.id.tv_shujuxiang4)
    TextView mTvShuJuXiang4;
    @BindView(R.id.iv_agent_guanzhu)
    ImageView mIvAgentGuanZhu;
    /**
     * Built in setAgentStoreView from the avatar URL and passed to ShowPhotoActivity when the
     * avatar is tapped.
     */
    private List<ImagesBean.ImagesBeanList> mImagesBeanList;
    private ImagesBean imagesBeen;
    private String newToux;

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_agent_store, null);
        // Keeps the Unbinder so onDestroy can release the bound views.
        bind = ButterKnife.bind(this, inflate);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return inflate;
    }

    @Override
    public void initAction() {
        super.initAction();
        // The login may be missing. In that case mUserId stays null and loginState stays 0.
        LoginStateBean login = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (login != null) {
            mUserId = login.getUserId();
            loginState = login.getLoginState();
        }
        mAgentId = getIntent().getStringExtra("agentid");
        mAgentName = getIntent().getStringExtra("agentname");
        // Appends the fixed suffix to the agent name passed in. A missing extra produces the text
        // "null" at the start of the title.
        setBlackStatus(mAgentName + "的商店");
        setDividerShow(false);

        ImageView right = new ImageView(this);
        right.setPadding(0, 0, 50, 0);
        right.setImageResource(R.drawable.icon_tip);
        setLlRightTitle(right);

        mStoreRecommendedHouseAdapter = new AgentStoreRecommendedHouseAdapter(this);
        mRyAgentStoreRecommendedHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyAgentStoreRecommendedHouse.setAdapter(mStoreRecommendedHouseAdapter);
        // The right title icon opens HuiHuaListActivity with no extras.
        right.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(AgentStoreActivity.this, HuiHuaListActivity.class);
            startActivity(intent);
        });
        getAgentStoreDetails();

    }

    /**
     * Both outcomes report NetWorkState.Success, so the page state is the same whether or not
     * details arrived. Views are filled only when a body is returned and the page is still open.
     */
    private void getAgentStoreDetails() {
        // The request is asynchronous, so the views stay empty until responseSuccess runs.
        mRequestInterface.getAgentStoreDetailsInfo(mUserId, mAgentId).enqueue(new ExtedRetrofitCallback<AgentStoreDetailsBean>() {
            @Override
            public void responseSuccess(AgentStoreDetailsBean agentStoreDetailsBean) {
                // Skips all view updates if the page was destroyed while the request was in
                // flight.
                if (AgentStoreActivity.this.isDestroyed()) {
                    return;
                }
                if (agentStoreDetailsBean != null) {
                    agentStoreDetailsBeanData = agentStoreDetailsBean.getData();
                    AgentStoreActivity.this.setAgentStoreView(agentStoreDetailsBeanData);
                }
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return AgentStoreDetailsBean.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }
        });
    }

    /**
     * Fills every view from one details object. It also sets the follow flag and the photo bean
     * that the click handlers read later.
     */
    private void setAgentStoreView(AgentStoreDetailsBean.DataBean agentStoreDetailsBeanData) {
        Glide.with(this)
                .load(agentStoreDetailsBeanData.getTouxiang())
                .apply(new RequestOptions()
                        .transform(new GlideCircularTransform(this))
                        .placeholder(R.drawable.icon_touxiang))
                .error(R.drawable.icon_touxiang)
                .into(mCivAgentStoreIcon);
        // The store label is shown here, once data exists.
        mTvAgentStoreMengdian.setVisibility(View.VISIBLE);
        mTvAgentStoreAgentName.setText(agentStoreDetailsBeanData.getXingming());
        mTvAgentStoreMengdian.setText(agentStoreDetailsBeanData.getMengdian());
        mTvAgentStoreAddressServiceLength.setText(agentStoreDetailsBeanData.getJianjie());
        // Caps the recommended list at 20. For example, 25 entries pass subList(0, 20), the first
        // 20 items, while 12 entries pass through unchanged.
        if (agentStoreDetailsBeanData.getDianping().size() > 20) {
            mStoreRecommendedHouseAdapter.setAgentRecommendedData(agentStoreDetailsBeanData.getDianping().subList(0, 20));
        } else {
            mStoreRecommendedHouseAdapter.setAgentRecommendedData(agentStoreDetailsBeanData.getDianping());
        }
        imagesBeen = new ImagesBean();
        mImagesBeanList = new ArrayList<>();
        ImagesBean.ImagesBeanList imagesBeanList = new ImagesBean.ImagesBeanList();
        // Cuts the last 8 characters off the avatar URL and then adds ".jpg". For example, a
        // 40-character URL keeps its first 32 characters plus the suffix. The result also feeds
        // the Glide load in the avatar click.
        newToux = agentStoreDetailsBeanData.getTouxiang().substring(0, agentStoreDetailsBeanData.getTouxiang().length() - 8);
        LogUtil.e("devnewToux-" + newToux);
        imagesBeanList.setUrl(newToux + ".jpg");
        mImagesBeanList.add(imagesBeanList);
        imagesBeen.setImages(mImagesBeanList);

        // The server's follow flag is used only when the user is logged in (getGuanzhu() == 1
        // gives the filled icon). Otherwise the icon is grey and isGuanZhu is false, whatever the
        // server sent.
        if (loginState == 1) {
            if (agentStoreDetailsBeanData.getGuanzhu() == 1) {
                mIvAgentGuanZhu.setImageResource(R.drawable.collect);
                isGuanZhu = true;
            } else {
                mIvAgentGuanZhu.setImageResource(R.drawable.nav_collect_gray);
                isGuanZhu = false;
            }
        } else {
            mIvAgentGuanZhu.setImageResource(R.drawable.nav_collect_gray);
            isGuanZhu = false;
        }

        List<String> shujuxiang = agentStoreDetailsBeanData.getShujuxiang();
        List<String> shujuliang = agentStoreDetailsBeanData.getShujuliang();
        // Fills the four label views from indexes 0 to 3. A null or empty list leaves the labels
        // with their layout text.
        if (shujuxiang != null && shujuxiang.size() > 0) {
            mTvShuJuXiang1.setText(shujuxiang.get(0));
            mTvShuJuXiang2.setText(shujuxiang.get(1));
            mTvShuJuXiang3.setText(shujuxiang.get(2));
            mTvShuJuXiang4.setText(shujuxiang.get(3));
        }
        // The value views follow the same rule, using the second list.
        if (shujuliang != null && shujuliang.size() > 0) {
            mTvShuJuLiang1.setText(shujuliang.get(0));
            mTvShuJuLiang2.setText(shujuliang.get(1));
            mTvShuJuLiang3.setText(shujuliang.get(2));
            mTvShuJuLiang4.setText(shujuliang.get(3));
        }

    }

    /**
     * A single handler serves the four bound clicks and tells them apart by view id.
     */
    @OnClick({R.id.bt_agent_store_phone_chat, R.id.bt_agent_store_online_q, R.id.civ_agent_store_icon, R.id.rl_agent_store_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_agent_store_phone_chat:
                // Calling needs loaded details and a non-empty phone number. With an empty number
                // the user only sees a toast.
                if (agentStoreDetailsBeanData != null) {
                    if (!TextUtils.isEmpty(agentStoreDetailsBeanData.getShoujihao())) {
                        GeneralUtil.callPhone(agentStoreDetailsBeanData.getShoujihao(), AgentStoreActivity.this);
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                }
                break;
            case R.id.bt_agent_store_online_q:
                if (agentStoreDetailsBeanData != null) {
                    // Logged-in users get a chat session with the agent's getYx() account when it
                    // is non-empty. Logged-out users go to LoginActivity instead.
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(agentStoreDetailsBeanData.getYx())) {
                            SessionHelper.startP2PSession(this, agentStoreDetailsBeanData.getYx());
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(AgentStoreActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.civ_agent_store_icon:
                // The photo viewer opens only when mUserId is non-empty and the details have built
                // imagesBeen.
                if (!TextUtils.isEmpty(mUserId)) {
                    if (imagesBeen != null) {
                        // open the photo viewer once the full-size avatar has loaded
                        Glide.with(this).load(newToux + ".jpg").listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its normal failure
                                // handling. On failure no viewer is opened.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Intent intent = new Intent();
                                intent.setClass(AgentStoreActivity.this, ShowPhotoActivity.class);
                                intent.putExtra("imgs", imagesBeen);
                                startActivity(intent);
                                // Returning false lets Glide also put the image into
                                // mCivAgentStoreIcon1.
                                return false;
                            }
                        }).into(mCivAgentStoreIcon1);
                    }
                }

                break;
            case R.id.rl_agent_store_focus:
                // Logged-out users are sent to LoginActivity. Logged-in users need loaded details,
                // because the request body reads getIndex() from them.
                if (loginState == 1) {
                    if (agentStoreDetailsBeanData == null) {
                        break;
                    }
                    // The dialog is shown before the request and closed in responseSuccess or
                    // responseError, whichever runs.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(AgentStoreActivity.this, "请稍等");
                    if (isGuanZhu) {
                        agentQuXiaoGuanZhu();
                    } else {
                        agentJiaGuanZhu();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(AgentStoreActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the shared parameters to getHouseGuanZhu. On success it sets the flag and the filled
     * icon, and posts a GuanZhuUpdataStateBean(4) event so other screens can refresh.
     */
    private void agentJiaGuanZhu() {
        JSONObject jiaGuanZhuAgentParameter = getJiaGuanZhuAgentParameter();
        RequestBody reuqestBody = RequestUtil.getReuqestBody(jiaGuanZhuAgentParameter);
        mRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // A null body or isSuccess() false leaves the flag, the icon and the toast as they
                // were. Only the dialog is closed.
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = true;
                    mIvAgentGuanZhu.setImageResource(R.drawable.collect);
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));//刷新我的关注
                    ToastUtils.show("关注成功");
                }

            }

            @Override
            public void responseError() {
                // The base class's error handling runs first, then the dialog is closed, so it
                // never stays open after a failure.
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
     * Mirrors agentJiaGuanZhu but calls getHouseQuXiaoGuanZhu. On success it clears the flag and
     * shows the grey icon.
     */
    private void agentQuXiaoGuanZhu() {
        JSONObject jiaGuanZhuAgentParameter = getJiaGuanZhuAgentParameter();
        RequestBody reuqestBody = RequestUtil.getReuqestBody(jiaGuanZhuAgentParameter);
        mRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // As with following, state changes only on a non-null body whose isSuccess() is
                // true.
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvAgentGuanZhu.setImageResource(R.drawable.nav_collect_gray);
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));//刷新我的关注
                    ToastUtils.show("取消关注成功");
                }
            }

            @Override
            public void responseError() {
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
     * Shared body for follow and unfollow, sent only after details have loaded.
     */
    private JSONObject getJiaGuanZhuAgentParameter() {
        // Holds the three keys the follow requests send: "userid", "type" and "index".
        JSONObject object = new JSONObject();
        try {
            /** 用户id */
            object.put("userid", mUserId);
            object.put("type", mType);
            // Reads the index from the loaded details. The onClick branch has already checked that
            // they are not null.
            object.put("index", agentStoreDetailsBeanData.getIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Set in createView and released in onDestroy.
     */
    private Unbinder bind;

    @Override
    protected void onResume() {
        super.onResume();
        // The login is read again, so logging in from the login screen opened here counts.
        LoginStateBean login = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        // Keeps the previous values when no login is saved, for example after logging out
        // elsewhere.
        if (login != null) {
            mUserId = login.getUserId();
            loginState = login.getLoginState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check means nothing is unbound when createView never ran.
        if (bind != null) {
            bind.unbind();
        }
    }
}
