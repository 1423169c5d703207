/*
 * Shows the sales history for one residential community. One list request returns the sale rows,
 * the filter options and an agent card; the user narrows the list by room type, price and floor
 * area through drop-down panels. initAction reads the launch extras and starts the first load.
 * Each filter confirmation stores its choice in a field and calls getCjListData again, which sends
 * all current filters together. Only one panel shows at a time, over a dim mask, and three open
 * flags plus the spinner states track which one. Tapping a row while logged in opens a chat with
 * that row's contact and posts an auto-reply request two seconds later.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.CjHistoryAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ChengJiaoDataBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives spinner taps through isOpenState and list-row taps through onItemClickListener. The
 * bound views are filled by ButterKnife in createView, so they can only be used after createView
 * has returned.
 */
public class XiaoQuCjHistoryActivity extends BaseActivity implements SpinnerText.SpinnerViewClickListener, CjHistoryAdapter.OnItemClickListener {

    @BindView(R.id.iv_agent_cardcall_phone)
    ImageView ivAgentCardcallPhone;
    @BindView(R.id.iv_agent_crad_xiaoxi)
    ImageView ivAgentCradXiaoxi;
    @BindView(R.id.civ_agent_card_icon)
    CircleImageView civAgentCardIcon;
    @BindView(R.id.tv_agent_card_house_name)
    TextView tvAgentCardHouseName;
    @BindView(R.id.tv_agent_card_house_junjia)
    TextView tvAgentCardHouseJunjia;
    @BindView(R.id.tv_agent_card_name)
    TextView tvAgentCardName;
    @BindView(R.id.tv_agent_card_mengdian)
    TextView tvAgentCardMengdian;
    @BindView(R.id.ry_cj_data_list)
    RecyclerView ryCjDataList;
    @BindView(R.id.st_house_type)
    SpinnerText stHouseType;
    @BindView(R.id.st_house_price)
    SpinnerText stHousePrice;
    @BindView(R.id.st_house_size)
    SpinnerText stHouseSize;
    @BindView(R.id.ll_house_state_conditions)
    LinearLayout llHouseStateConditions;
    @BindView(R.id.ll_second_houses_list_conditions)
    LinearLayout mLlSecondHousesListConditions;
    @BindView(R.id.fl_second_houses_container)
    FrameLayout mFlSecondHousesContainer;
    @BindView(R.id.cons_layout)
    ConstraintLayout mConsLayout;
    @BindView(R.id.ly_agent_card)
    LinearLayout lyAgentCard;
    @BindView(R.id.ly_agent_card_info)
    LinearLayout lyAgentCardInfo;
    @BindView(R.id.rl_agent_card)
    RelativeLayout rlAgentCard;
    @BindView(R.id.tv_xiaoqu_detail)
    TextView tv_xiaoqu_detail;
    private RetrofitRequestInterface retrofitRequestInterface;
    private CjHistoryAdapter cjHistoryAdapter;
    /**
     * 1 means logged in. Any other value, including the default 0 when no saved user model exists,
     * sends message and row taps to LoginActivity. It is read once in initAction and refreshed
     * only by the phone button.
     */
    private int loginState;
    private String mCitycode;
    /**
     * Sale rows from the latest response. Row taps index into this list, so it must match what the
     * adapter is showing.
     */
    private List<ChengJiaoDataBean.Data.Chengjiao> chengjiao;
    /**
     * Filter options from the latest response. Each panel builds its choices from it, and
     * isOpenState will not open a panel while it or the needed list is null.
     */
    private ChengJiaoDataBean.Data.Chaxun chaxun;
    /**
     * Getindex values of the selected room types, joined with '|', or empty when none are
     * selected. Sent unchanged on every list request.
     */
    private String fangxing = "";
    /**
     * Price bounds, sent to the server truncated to int (150.7 becomes 150). Both stay 0 when no
     * price filter is set.
     */
    private double jiage1 = 0d;
    private double jiage2 = 0d;
    /**
     * Selected area ranges as 'low-high' pairs joined with '|'; empty when none are selected.
     */
    private String mianji = "";
    /**
     * The joined 'low-high' text of the selected preset price interval, rebuilt by
     * completeHousePriceCondition.
     */
    private String price = "";
    /**
     * These four values are copied from the launch Intent in initAction and passed unchanged in
     * every list request. mUserid also goes into the auto-reply body and the tracking call.
     */
    private String mErshoufangid;
    private String mXiaoqu;
    private String mXiaoquid;
    private String mUserid;


    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_xiao_qu_cj_history, null);
        // Binds every @BindView field to this inflated view; until this runs those fields are
        // null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("小区成交历史");
        setDividerShow(false);
        // If no model is saved, loginState stays 0, which the click handlers treat as logged out.
        LoginStateBean model = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (model != null) {
            loginState = model.getLoginState();
        }
        Intent intent = getIntent();
        mCitycode = intent.getStringExtra("citycode");
        mErshoufangid = intent.getStringExtra("ershoufangid");
        mXiaoquid = intent.getStringExtra("xiaoquid");
        mXiaoqu = intent.getStringExtra("xiaoqu");
        mUserid = intent.getStringExtra("userid");
        // The mask is created once and reused. windowAnimationStart attaches it and the end of the
        // close animation detaches it.
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        stHousePrice.setSpinner_text("售价");
        stHouseType.setSpinner_text("房型");
        stHouseSize.setSpinner_text("面积");
        // Each spinner reports taps through isOpenState with its own view id, and that id selects
        // the panel.
        stHousePrice.setSpinnerViewClickListener(this);
        stHouseType.setSpinnerViewClickListener(this);
        stHouseSize.setSpinnerViewClickListener(this);
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        cjHistoryAdapter = new CjHistoryAdapter(this);
        cjHistoryAdapter.setOnItemClickListener(this);
        ryCjDataList.setLayoutManager(new LinearLayoutManager(this));
        ryCjDataList.setAdapter(cjHistoryAdapter);
        // Opens the community detail screen, passing the same xiaoquid this page was launched
        // with.
        tv_xiaoqu_detail.setOnClickListener(v -> {
            Intent intent1 = new Intent();
            intent1.setClass(XiaoQuCjHistoryActivity.this, FindXiaoQuDetails.class);
            intent1.putExtra("findxiaoquid",mXiaoquid);
            startActivity(intent1);
        });
        // The first load runs with no filters: fangxing and mianji are empty and both price bounds
        // are 0.
        getCjListData();
    }

    /**
     * 获取成交列表
     */
    private void getCjListData() {
        // Sends every filter field at once, so a filter change only has to update its own field
        // and call this method again. The price doubles are cast to int here. A successful
        // response replaces chaxun and chengjiao and rebinds the agent card.
        retrofitRequestInterface.getMainChengJiaoListData(mCitycode, mErshoufangid, mXiaoquid, mXiaoqu, mUserid, (int) jiage1, (int) jiage2, mianji, fangxing).enqueue(new ExtedRetrofitCallback<ChengJiaoDataBean>() {
            @Override
            public void responseSuccess(ChengJiaoDataBean data) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (data != null) {
                    // Only data itself is null-checked. A non-null body is expected to carry a
                    // non-null getData() and getZhuanjia().
                    chaxun = data.getData().getChaxun();
                    chengjiao = data.getData().getChengjiao();
                    ChengJiaoDataBean.Data.Zhuanjia zhuanjia = data.getData().getZhuanjia();
                    // An empty index hides the whole agent card; otherwise every card field is
                    // filled from the same zhuanjia object.
                    if (TextUtils.isEmpty(zhuanjia.getIndex())){
                        mConsLayout.setVisibility(View.GONE);
                    }else {
                        mConsLayout.setVisibility(View.VISIBLE);
                        tvAgentCardHouseName.setText(zhuanjia.getLoupan());
                        tvAgentCardHouseJunjia.setText(zhuanjia.getJunjia());
                        // Loads the avatar as a circle, with the default icon shown while loading
                        // and on error.
                        Glide.with(XiaoQuCjHistoryActivity.this).load(zhuanjia.getTouxiang()).apply(new RequestOptions().transform(new GlideCircularTransform(XiaoQuCjHistoryActivity.this)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(civAgentCardIcon);
                        tvAgentCardName.setText(zhuanjia.getXingming());
                        tvAgentCardMengdian.setText(zhuanjia.getMengdian());
                    }
                    // These listeners are reattached on every response and read the data captured
                    // in this closure. The message button uses the cached loginState, and an empty
                    // yx account makes the tap do nothing.
                    ivAgentCradXiaoxi.setOnClickListener(view12 -> {
                        if (loginState == 1){
                            if (!TextUtils.isEmpty(data.getData().getZhuanjia().getYx())) {
                                SessionHelper.startP2PSession(XiaoQuCjHistoryActivity.this, data.getData().getZhuanjia().getYx());
                            }
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(XiaoQuCjHistoryActivity.this,LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    ivAgentCardcallPhone.setOnClickListener(view1 -> {
                        // Re-reads the saved user model on each tap, so a login finished after the
                        // page opened is seen here. The result is then shared with the other
                        // handlers through loginState.
                        LoginStateBean model = (LoginStateBean) SharedPreferencesUtil.getObject(XiaoQuCjHistoryActivity.this, "user_model");
                        loginState = model != null ? model.getLoginState() : 0;
                        if (loginState == 1){
                            if (!TextUtils.isEmpty(data.getData().getZhuanjia().getShoujihao())) {
                                GeneralUtil.callPhone(data.getData().getZhuanjia().getShoujihao(), XiaoQuCjHistoryActivity.this);
                            } else {
                                ToastUtils.show("拨打的手机号码不能为空");
                            }
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(XiaoQuCjHistoryActivity.this,LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Hands the new rows to the adapter. Row positions reported later refer to
                    // this same list.
                    cjHistoryAdapter.setCjListData(chengjiao);
                }
            }

            @Override
            public Class getClazz() {
                return ChengJiaoDataBean.class;
            }
        });
    }
    /**
     * 根据当前控件显示出相应筛选条件的布局
     *
     * @param id 被点击的筛选控件id
     * @param isOpenWindow 当前筛选条件布局是否打开中，默认未打开
     */
    @Override
    public void isOpenState(int id, boolean isOpenWindow) {
        // Each case toggles its own panel: if its open flag is true the panel is closed with the
        // animation, otherwise it is built and shown. Without option data the spinner is forced
        // back to closed and a toast explains why, so no panel is ever built from a null list.
        switch (id) {
            case R.id.st_house_type:
                if (chaxun != null && chaxun.getFangxing()!= null) {
                    if (mHouseTypeWindowOpen) {
                        mHouseTypeWindowOpen = false;
                        windowAnimationClose(mHouseTypeView);

                    } else {
                        mHouseTypeWindowOpen = true;
                        showHouseTypeWindow();
                    }
                } else {
                    stHouseType.setOpenState(false);
                    ToastUtils.show("户型选项数据为空");
                }
                break;
            case R.id.st_house_size:
                if (chaxun != null && chaxun.getMianji() != null) {
                    if (mHouseSizeWindowOpen) {
                        mHouseSizeWindowOpen = false;
                        windowAnimationClose(mSizeView);

                    } else {
                        mHouseSizeWindowOpen = true;
                        showHouseSizeWindow();
                    }
                } else {
                    stHouseSize.setOpenState(false);
                    ToastUtils.show("面积选项数据为空");
                }
                break;
            case R.id.st_house_price:
                if (chaxun != null && chaxun.getJiage() != null) {
                    if (mPriceWindowOpen) {
                        mPriceWindowOpen = false;
                        windowAnimationClose(mPriceView);

                    } else {
                        mPriceWindowOpen = true;
                        showPriceWindow();
                    }
                } else {
                    stHousePrice.setOpenState(false);
                    ToastUtils.show("价格选项数据为空");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 关闭当前显示的筛选条件布局，并重置对应控件的打开状态
     */
    private void outsideDismiss() {
        // The conditions container holds at most one panel, so child 0 is the panel currently
        // shown.
        View windowView = mLlSecondHousesListConditions.getChildAt(0);
        windowAnimationClose(windowView);

        // Clears the open flag and spinner state of whichever panel was shown. A view that matches
        // none of the three panels is left as it is.
        if (windowView != null) {
            if (windowView == mPriceView) {
                stHousePrice.setOpenState(false);
                mPriceWindowOpen = false;

            } else if (windowView == mHouseTypeView) {
                stHouseType.setOpenState(false);
                mHouseTypeWindowOpen = false;
            } else if (windowView == mSizeView) {
                stHouseSize.setOpenState(false);
                mHouseSizeWindowOpen = false;
            }
        }
    }
    /**
     * 开始动画
     *
     * @param windowView 需要展示的布局
     */
    private void windowAnimationStart(View windowView) {

        View child = mLlSecondHousesListConditions.getChildAt(0);//当前正在显示的筛选条件布局（可能为null）
        if (child != null) {
            // The panel being replaced gets no close animation, so its spinner is reset here
            // instead.
            if (child == mPriceView) {
                stHousePrice.setOpenState(false);
            } else if (child == mHouseTypeView) {
                stHouseType.setOpenState(false);
            } else if (child == mSizeView) {
                stHouseSize.setOpenState(false);
            }
        }
        // Removes the old panel at once, so switching filters never leaves two panels in the
        // container.
        mLlSecondHousesListConditions.removeAllViews();
        windowView.setFocusableInTouchMode(true);
        windowView.setFocusable(true);
        windowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透，设置空的OnClickListener
            }
        });
        windowView.setEnabled(true);
        mLlSecondHousesListConditions.addView(windowView);

        // Clears the other two open flags, so a later tap on another spinner opens its panel
        // rather than trying to close it.
        judgeWindowOpenState(windowView);//判断正在显示筛选条件布局

        // A pivot at the top edge makes scaleY grow the panel downward from the filter bar.
        windowView.setPivotX(1f);
        windowView.setPivotY(0f);

        //遮罩未添加时添加遮罩
        if (mBlackMaskView.getParent() == null && mFlSecondHousesContainer.getChildCount() == 2) {
            mFlSecondHousesContainer.addView(mBlackMaskView, 1);//添加遮罩
            mLlSecondHousesListConditions.setFocusableInTouchMode(true);//当mLlSecondHousesListConditions重新addView时，
            // 防止 mLlConditionsList下被点击的控件获取到点击事件
        }
        // The mask fade-in and the panel expansion start together, and each runs for 100 ms.
        ObjectAnimator maskAlphaAnim = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0f, 1f);//渐显动画
        maskAlphaAnim.setDuration(100);
        maskAlphaAnim.start();
        //启动scaleY动画
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(windowView, "scaleY", 0f, 1f);//展开动画
        scaleYAnim.setDuration(100);
        scaleYAnim.start();
    }
    /**
     * 根据正在显示的筛选条件布局，重置其他布局的打开状态
     *
     * @param windowView 正在显示的布局
     */
    private void judgeWindowOpenState(View windowView) {
        if (windowView == mPriceView) {
            mHouseTypeWindowOpen = false;
            mHouseSizeWindowOpen = false;

        } else if (windowView == mHouseTypeView) {
            mPriceWindowOpen = false;
            mHouseSizeWindowOpen = false;

        } else if (windowView == mSizeView) {
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
        }
    }

    private ObjectAnimator mAlphaAnimator;
    private ObjectAnimator mScaleAnimator;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd. While it is true, further close
     * requests are ignored, so repeated taps cannot start a second close.
     */
    private boolean mCloseAnimatorPlaying;
    /**
     * 统一关闭筛选条件布局动画
     *
     * @param windowView 需要关闭的布局
     */
    private void windowAnimationClose(View windowView) {
        if (!mCloseAnimatorPlaying) {
            windowView.setPivotX(1f);
            windowView.setPivotY(0f);
            // The mask fades out over the same 100 ms as the panel collapse.
            mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1f, 0f);//渐隐动画
            mAlphaAnimator.setDuration(100);
            mAlphaAnimator.start();
            mScaleAnimator = ObjectAnimator.ofFloat(windowView, "scaleY", 1f, 0f);//收起动画
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //动画结束回调
                    mFlSecondHousesContainer.removeView(mBlackMaskView);//移除遮罩
                    mLlSecondHousesListConditions.removeView(windowView);

                    // Clears the flags of the other two panels. The closed panel's own flag is set
                    // by the caller, before this method in isOpenState and after it in
                    // outsideDismiss.
                    judgeWindowOpenState(windowView);

                    mCloseAnimatorPlaying = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mCloseAnimatorPlaying = true;
                }
            });
            mScaleAnimator.setDuration(100);
            mScaleAnimator.start();
        }
    }

    private View mHouseTypeView;
    /**
     * The last room-type selection, restored each time the panel is rebuilt.
     */
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap;

    /**
     * 点击户型条件
     */
    private void showHouseTypeWindow() {
        // Inflated on first use and kept, so later openings reuse the same view and only rebind
        // its data.
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(this, R.layout.items_new_houses_more, null);//获取布局
        }
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    private void bindHouseTypeWindowData(View view) {
        View tv_complete = view.findViewById(R.id.tv_new_houses_more_complete);
        View tv_reset = view.findViewById(R.id.tv_new_houses_more_reset);

        //隐藏状态选项
        RecyclerView rv_state = view.findViewById(R.id.rv_new_houses_more_state);
        TextView tv_state = view.findViewById(R.id.tv_new_houses_more_state);
        // This layout is shared with the area panel, and neither filter uses the state row, so it
        // is hidden.
        rv_state.setVisibility(View.GONE);
        tv_state.setVisibility(View.GONE);

        //户型：
        RecyclerView rv_property = view.findViewById(R.id.rv_new_houses_more_property);
        TextView tv_property = view.findViewById(R.id.tv_new_houses_more_property);
        tv_property.setText("房型");
        tv_property.setTypeface(null, Typeface.BOLD);

        // This local list of labels shadows the fangxing field; the field is written only in
        // completeHouseTypeCondition.
        List<String> fangxing = new ArrayList<>();
        final List<ChengJiaoDataBean.Data.Chaxun.Fangxing> fangxingList = chaxun.getFangxing();
        for (int i = 0; i < fangxingList.size(); i++) {
            fangxing.add(fangxingList.get(i).getMingcheng());
        }
        rv_property.setLayoutManager(new GridLayoutManager(this, 4));
        // The view is reused across openings, so the decoration is added only once. Adding it each
        // time would stack the spacing.
        if (rv_property.getItemDecorationCount() == 0) {
            rv_property.addItemDecoration(new TablesDecoration());
        }
        // A new adapter is created on each opening, so earlier choices come back only through
        // mHouseTypeSelectionsMap.
        final NewHousesConditionAdapter fangxing_adapter = new NewHousesConditionAdapter(this, fangxing);
        fangxing_adapter.setCanMultiSelect(true);//可以多选
        fangxing_adapter.setTextGravity(Gravity.CENTER);//文字居中
        // Reset clears the selection and applies it at once, reloading with an empty room-type
        // filter while the panel stays open.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fangxing_adapter.resetSelectionNoSelect();
                completeHouseTypeCondition(fangxing_adapter, fangxingList);
            }
        });
        if (mHouseTypeSelectionsMap != null) {
            fangxing_adapter.setSelectPosition(mHouseTypeSelectionsMap);
        }
        // Confirm closes the panel first, then stores the selection and reloads.
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                completeHouseTypeCondition(fangxing_adapter, fangxingList);
            }
        });
        rv_property.setAdapter(fangxing_adapter);
    }
    /**
     * 完成户型条件
     *
     * @param fangxing_adapter 户型选项适配器
     */
    private void completeHouseTypeCondition(NewHousesConditionAdapter fangxing_adapter, List<ChengJiaoDataBean.Data.Chaxun.Fangxing> fangxingList) {
        // Keeps the adapter's map so the next opening can restore it. Each selected option's
        // Fangxing getIndex value is appended, with '|' before every value after the first. Two
        // selected options with indexes A and B give 'A|B'; none gives an empty string, which
        // removes the filter.
        mHouseTypeSelectionsMap = fangxing_adapter.getSelectPosition();
        StringBuilder houseType = new StringBuilder();
        int count = 0;
        for (int i = 0; i < mHouseTypeSelectionsMap.size(); i++) {
            if (mHouseTypeSelectionsMap.get(i)) {
                if (count == 0) {
                    houseType.append(fangxingList.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                } else {
                    houseType.append("|"+fangxingList.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                }
                count++;
            }
        }
        fangxing = houseType.toString();//二手房户型
        getCjListData();
    }


    private View mPriceView;
    private int mPriceWindowIndex;
    /**
     * The last preset price selection, restored when the panel is rebuilt.
     */
    private ArrayMap<Integer, Boolean> mHousePriceSelectionsMap;

    private void showPriceWindow() {
        if (mPriceView == null) {
            // Inflated on first use and kept across openings, like the other two panels.
            mPriceView = View.inflate(this, R.layout.items_price_filtrate, null);//获取布局
        }
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);//选择出布局，并使用动画显示布局
    }

    private void bindPriceWindowData(View priceWindowView) {
        EditText et_low_price = priceWindowView.findViewById(R.id.et_input_low_price);
        EditText et_hight_price = priceWindowView.findViewById(R.id.et_input_hight_price);
        RecyclerView rv_choose_price_interval = priceWindowView.findViewById(R.id.rv_choose_prcie_interval);
        TextView tv_price_complete = priceWindowView.findViewById(R.id.tv_price_complete);
        TextView tv_price_reset = priceWindowView.findViewById(R.id.tv_price_reset);

        List<String> jiage_data = new ArrayList<>();
        final List<ChengJiaoDataBean.Data.Chaxun.Jiage> jiageList = chaxun.getJiage();
        for (int i = 0; i < jiageList.size(); i++) {
            jiage_data.add(jiageList.get(i).getMingcheng());
        }
        rv_choose_price_interval.setLayoutManager(new GridLayoutManager(this, 3));
        if (rv_choose_price_interval.getItemDecorationCount() == 0) {
            rv_choose_price_interval.addItemDecoration(new TablesDecoration());
        }
        final NewHousesConditionAdapter price_adapter = new NewHousesConditionAdapter(this, jiage_data);
        // Single selection, so at most one preset interval can be active at a time.
        price_adapter.setCanMultiSelect(false);//不可以多选
        price_adapter.setTextGravity(Gravity.CENTER);

        if (mHousePriceSelectionsMap != null) {
            price_adapter.setSelectPosition(mHousePriceSelectionsMap);//恢复之前选中的价格
        }
        rv_choose_price_interval.setAdapter(price_adapter);

        // There are four cases. Only the low field filled, or only the high field filled, shows a
        // toast and keeps the panel open. Both empty falls back to the preset interval through
        // completeHousePriceCondition. Both filled sets custom bounds and reloads directly, so low
        // 100 and high 200 send 100 and 200.
        tv_price_complete.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(et_low_price.getText().toString().trim()) && TextUtils.isEmpty(et_hight_price.getText().toString().trim())) {
                ToastUtils.show("请输入最高价");
            } else if (!TextUtils.isEmpty(et_hight_price.getText().toString().trim()) && TextUtils.isEmpty(et_low_price.getText().toString().trim())) {
                ToastUtils.show("请输入最低价");
            } else if (TextUtils.isEmpty(et_low_price.getText().toString().trim()) && TextUtils.isEmpty(et_hight_price.getText().toString().trim())) {
                outsideDismiss();
                // Zeroed first so that, with no preset selected, the request carries bounds of 0.
                jiage1 = 0d;
                jiage2 = 0d;
                completeHousePriceCondition(price_adapter,jiageList);
            } else {
                outsideDismiss();
                // The trimmed text of each field is parsed with Double.parseDouble; getCjListData
                // truncates the result to int.
                jiage1 = Double.parseDouble(et_low_price.getText().toString().trim());
                jiage2 = Double.parseDouble(et_hight_price.getText().toString().trim());
                getCjListData();
            }
        });

        // Reset clears the preset selection, both fields and both bounds, then reloads at once.
        tv_price_reset.setOnClickListener(v -> {
            price_adapter.resetSelectionNoSelect();
            et_low_price.setText("");
            et_hight_price.setText("");
            jiage1 = 0d;
            jiage2 = 0d;
            getCjListData();
        });
//        输入自定义最低价时自动取消选中
        et_low_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty check matters here. The item-click handler below clears these fields
                // with setText(""), which fires this callback with empty text; without the check
                // it would undo the preset that was just chosen.
                if (!TextUtils.isEmpty(s.toString())) {
                    price_adapter.resetSelectionNoSelect();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//        输入自定义最高价时自动取消选中
        et_hight_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    price_adapter.resetSelectionNoSelect();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //        点击默认价格区间时清空自定义价格输入框
        price_adapter.setOnItemClickListener((position, view) -> {
            et_low_price.setText("");
            et_hight_price.setText("");
        });
    }


    private void completeHousePriceCondition(NewHousesConditionAdapter price_adapter, List<ChengJiaoDataBean.Data.Chaxun.Jiage> jiageList) {
        // Only the first selected interval sets jiage1 and jiage2; with single selection there is
        // at most one. An interval with bounds 100 and 200 gives price '100-200' and sends 100 and
        // 200.
        mHousePriceSelectionsMap = price_adapter.getSelectPosition();
        StringBuilder housePrice = new StringBuilder();
        int count = 0;
        for (int pos : mHousePriceSelectionsMap.keySet()) {
            if (mHousePriceSelectionsMap.get(pos)) {
                if (count == 0) {
                    jiage1 = jiageList.get(pos).getJiage1();
                    jiage2 = jiageList.get(pos).getJiage2();
                    housePrice.append(jiageList.get(pos).getJiage1()+"-"+jiageList.get(pos).getJiage2());
                } else {
                    housePrice.append("|"+jiageList.get(pos).getJiage1()+"-"+jiageList.get(pos).getJiage2());
                }
                count++;
            }
        }
        price = housePrice.toString();
        // Empties the builder after its text has been copied into price.
        housePrice.delete(0, price.length());
        getCjListData();
    }

    private View mSizeView;
    private ArrayMap<Integer, Boolean> mHousemianjiSelectionsMap;

    /**
     * 点击面积条件框
     */

    private void showHouseSizeWindow() {
        if (mSizeView == null) {
            // Uses the same layout as the room-type panel, but as a separate view, so the two
            // panels never share selections.
            mSizeView = View.inflate(this, R.layout.items_new_houses_more, null);//获取布局
        }
        bindHouseSizeData(mSizeView);
        windowAnimationStart(mSizeView);//选择出布局，并使用动画显示布局
    }

    private void bindHouseSizeData(View sizeView) {
        TextView tv_state = sizeView.findViewById(R.id.tv_new_houses_more_state);
        RecyclerView rv_state = sizeView.findViewById(R.id.rv_new_houses_more_state);
        //面积：
        TextView tv_property = sizeView.findViewById(R.id.tv_new_houses_more_property);
        RecyclerView rv_property = sizeView.findViewById(R.id.rv_new_houses_more_property);
        TextView tv_complete = sizeView.findViewById(R.id.tv_new_houses_more_complete);
        TextView tv_reset = sizeView.findViewById(R.id.tv_new_houses_more_reset);

        // Neither filter uses the state row, so it is hidden here as in the room-type panel.
        tv_state.setVisibility(View.GONE);
        rv_state.setVisibility(View.GONE);
        tv_property.setText("面积");
        tv_property.setTypeface(null, Typeface.BOLD);

        List<String> mianji_data = new ArrayList<>();
        final List<ChengJiaoDataBean.Data.Chaxun.Mianji> mianjiList = chaxun.getMianji();
        for (int i = 0; i < mianjiList.size(); i++) {
            mianji_data.add(mianjiList.get(i).getMingcheng());
        }
        rv_property.setLayoutManager(new GridLayoutManager(this, 4));
        if (rv_property.getItemDecorationCount() == 0) {
            rv_property.addItemDecoration(new TablesDecoration());
        }
        final NewHousesConditionAdapter mianji_adapter = new NewHousesConditionAdapter(this, mianji_data);
        // Several area ranges can be selected at once; completeHouseSizeCondition joins them all.
        mianji_adapter.setCanMultiSelect(true);//可以多选
        mianji_adapter.setTextGravity(Gravity.CENTER);//文字居中
        if (mHousemianjiSelectionsMap != null) {
            mianji_adapter.setSelectPosition(mHousemianjiSelectionsMap);
        }
        rv_property.setAdapter(mianji_adapter);
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                completeHouseSizeCondition(mianji_adapter, mianjiList);
            }
        });
        // Reset only clears the selected options. The area filter changes only when confirm is
        // pressed.
        tv_reset.setOnClickListener(v -> mianji_adapter.resetSelectionNoSelect());
    }

    private void completeHouseSizeCondition(NewHousesConditionAdapter mianji_adapter, List<ChengJiaoDataBean.Data.Chaxun.Mianji> mianjiList) {
        // Keeps the map for restoring the panel later. Each selected range contributes
        // 'mianji1-mianji2'. For example, ranges 50-70 and 90-110 give '50-70|90-110'; no
        // selection gives an empty string.
        mHousemianjiSelectionsMap = mianji_adapter.getSelectPosition();
        StringBuilder houseSize = new StringBuilder();
        int count = 0;
        for (int pos : mHousemianjiSelectionsMap.keySet()) {
            if (mHousemianjiSelectionsMap.get(pos)) {
                if (count == 0) {
                    houseSize.append(mianjiList.get(pos).getMianji1()+"-"+mianjiList.get(pos).getMianji2());
                } else {
                    houseSize.append("|"+mianjiList.get(pos).getMianji1()+"-"+mianjiList.get(pos).getMianji2());
                }
                count++;
            }
        }
        mianji = houseSize.toString();
        houseSize.delete(0, mianji.length());
        getCjListData();
    }

    /**
     * Open flags for the three panels. isOpenState toggles on them, and judgeWindowOpenState keeps
     * at most one of them true.
     */
    private boolean mHouseSizeWindowOpen;
    private boolean mHouseTypeWindowOpen;
    private boolean mPriceWindowOpen;
    private ImageView mBlackMaskView;

    /**
     * 列表点击事件
     *
     * @param position 被点击的条目位置
     */
    @Override
    public void onItemClickListener(int position) {
        // When logged in, sends the row's getZixun text as a P2P text message to the row's yx
        // account, opens that chat and sets its title, then posts the auto-reply request two
        // seconds later. When logged out, goes to LoginActivity.
        if (loginState == 1){
            // Returns without doing anything when no rows are loaded.
            if (chengjiao == null || chengjiao.size() <= 0) return;
            ChengJiaoDataBean.Data.Chengjiao chengjiaoItem = chengjiao.get(position);
            String text = chengjiaoItem.getZixun();
            IMMessage textMessage = MessageBuilder.createTextMessage(chengjiaoItem.getYx(), SessionTypeEnum.P2P, text);
            NIMClient.getService(MsgService.class).sendMessage(textMessage, true);
            SessionHelper.startP2PSession(this,chengjiaoItem.getYx());
            // Sets the chat title to the display name resolved for the row's yx account.
            UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(chengjiaoItem.getYx(), SessionTypeEnum.P2P));
            // A new Handler runs the request after 2000 ms. The position is captured now, but the
            // row is read from chengjiao when the request runs.
            new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
            // Records the tap through MaiDianActionUtils with the row's getYuangongid; the numeric
            // arguments are fixed codes.
            MaiDianActionUtils.maiDianAction(mUserid, 1, 4, 1, "", chengjiaoItem.getYuangongid());
        }else{
            Intent intent = new Intent();
            intent.setClass(XiaoQuCjHistoryActivity.this,LoginActivity.class);
            startActivity(intent);
        }

    }

    private void postZiDongHuiFu(int position) {
        // Sends the JSON built below; a successful response is accepted and nothing further is
        // done with it.
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        retrofitRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }

            @Override
            public void responseSuccess(ZiDongHuiFuBean bean) {

            }
        });
    }

    /**
     * fasong carries the row's yx account and jieshou the current user's account, so the reply
     * goes from that contact to this user. If a JSONException occurs it is printed, and the partly
     * filled object is still returned.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserid);
            jsonObject.put("fasong", chengjiao.get(position).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", chengjiao.get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
