/*
 * Shows a paged list of completed sales for the saved city, filtered through area, price,
 * room-type and size dropdown panels, and lets a logged-in user message the agent of a row.
 * initAction binds the views and loads the first page together with the option lists (chaxun) that
 * the panels are built from. Each filter choice stores its value in a field, sets page to 1 and
 * calls getMoreChengJiaoData, which copies every filter field into the shared mCjUrl map before
 * sending the request. One panel at a time sits as child 0 of mLlSecondHousesListConditions;
 * windowAnimationStart opens it, windowAnimationClose removes it, and four open flags track which
 * one is showing. Pull-to-refresh and load-more reuse the same request, and the mIsRefreshState
 * and mIsLoadModeState flags decide how the response is merged into the list.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ChengJiaoListAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.MainChengJiaoListBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.MoreCjDataBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成交列表
 */
public class ChengJiaoListActivity extends BaseActivity implements SpinnerText.SpinnerViewClickListener,
        AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {


    /**
     * Views filled by ButterKnife.bind in createView; they stay null until that bind has run, so
     * initAction and every later method depend on it.
     */
    @BindView(R.id.st_house_area)
    SpinnerText stHouseArea;
    @BindView(R.id.st_house_price)
    SpinnerText stHousePrice;
    @BindView(R.id.st_house_type)
    SpinnerText stHouseType;
    @BindView(R.id.st_house_size)
    SpinnerText stHouseSize;
    /**
     * FrameLayout that receives the dim mask at index 1 while a panel is shown.
     */
    @BindView(R.id.fl_second_houses_container)
    FrameLayout mFlSecondHousesContainer;
    /**
     * Holds the open dropdown panel as its child 0; outsideDismiss and windowAnimationStart find
     * the open panel by reading that child.
     */
    @BindView(R.id.ll_second_houses_list_conditions)
    LinearLayout mLlSecondHousesListConditions;
    @BindView(R.id.iv_cj_zixun)
    ImageView mIvCjZiXun;

    @BindView(R.id.et_searching_home_search)
    EditText etSearchingHomeSearch;
    @BindView(R.id.ly_searching_home_search)
    LinearLayout lySearchingHomeSearch;
    @BindView(R.id.ry_cjx_list)
    RecyclerView ryCjxList;
    @BindView(R.id.ll_house_state_conditions)
    LinearLayout llHouseStateConditions;
    @BindView(R.id.sml_refresh)
    SmartRefreshLayout mSmrHomeRefresh;
    @BindView(R.id.ly_search_cj)
    LinearLayout lySearchCj;
    /**
     * Read once in initAction from saved preferences and sent with every list request; mUserId
     * stays null when no login model is saved, and mCityCode defaults to an empty string.
     */
    private String mUserId, mCityCode;

    /**
     * Column picker inside the area panel; it is looked up again on each opening, and onItemClick
     * uses it to move selections and fill the columns.
     */
    private ListChoiceAreaOptions mListViewOptions;
    private ObjectAnimator mScaleAnimator;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;

    private View mAreaView;//热门区域
    /**
     * Open flags are flipped by isOpenState; judgeWindowOpenState sets the other three to false
     * whenever a panel opens or finishes closing.
     */
    private boolean mAreaWindowOpen;
    /**
     * Index of the last chosen area in chaxun's area list. A value of 0 restores only the first
     * column on reopening, and second-column clicks read their sub-areas from this index.
     */
    private int mCurrentCityPosition;

    private View mHouseTypeView;//房型
    private boolean mHouseTypeWindowOpen;
    /**
     * Selection maps from option position to selected state. Each is taken from the adapter when
     * the choice is applied and handed to the new adapter when the panel reopens; it is null until
     * the first time a choice is applied.
     */
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap;

    private View mPriceView;
    private boolean mPriceWindowOpen;
    private ArrayMap<Integer, Boolean> mHousePriceSelectionsMap;

    private View mSizeView;
    private boolean mHouseSizeWindowOpen;
    private ArrayMap<Integer, Boolean> mHousemianjiSelectionsMap;

    private ChengJiaoListAdapter chengJiaoListAdapter;

    /**
     * Semi-transparent overlay created in initAction; it is attached to the container only while a
     * panel is shown.
     */
    private ImageView mBlackMaskView;
    /**
     * True from the start to the end of a close animation; windowAnimationClose ignores any call
     * made while it is set.
     */
    private boolean mCloseAnimatorPlaying;
    private ObjectAnimator mAlphaAnimator;

    /**
     * Response of the first-page request; bindAreaWindowData and onItemClick read the area list
     * from it, so the area panel needs that request to have succeeded.
     */
    private MainChengJiaoListBean.DataDTO data;
    /**
     * Row whose agent was last messaged; getZiDongHuiFuParameter reads its yx and xingming.
     */
    private MainChengJiaoListBean.DataDTO.ChengjiaoDTO chengJiaoBean;
    /**
     * A value of 1 lets clickWenCj send a message. Any other value, including the default 0 when
     * no login model is saved, opens LoginActivity instead.
     */
    private int loginState;
    /**
     * Option lists for the four dropdowns; isOpenState won't open a panel while this object or the
     * list it needs is null.
     */
    private MainChengJiaoListBean.DataDTO.ChaxunDTO chaxun;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_cheng_jiao, null);
        // Fills every @BindView field from this inflated view; the rest of the class uses those
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("");
        setTitleLayout(View.GONE);
        // When no login model is saved, mUserId and loginState keep their defaults of null and 0.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // Pushes the search row down by the status-bar height so it is not drawn under the status
        // bar.
        lySearchCj.setPadding(0,getStatusBarHeight(),0,0);
        mBlackMaskView = new ImageView(this);
        // 设置半透明层
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        stHouseArea.setSpinner_text("区域");
        stHousePrice.setSpinner_text("售价");
        stHouseType.setSpinner_text("房型");
        stHouseSize.setSpinner_text("面积");
        mSmrHomeRefresh.finishLoadMore();
        // This class implements both listeners: pulling down calls onRefresh and pulling up calls
        // onLoadMore.
        mSmrHomeRefresh.setOnLoadMoreListener(this);
        mSmrHomeRefresh.setOnRefreshListener(this);
        mSmrHomeRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmrHomeRefresh.setRefreshHeader(new ClassicsHeader(this));
        // All four spinners report taps to isOpenState, which tells them apart by view id.
        stHouseArea.setSpinnerViewClickListener(this);
        stHousePrice.setSpinnerViewClickListener(this);
        stHouseType.setSpinnerViewClickListener(this);
        stHouseSize.setSpinnerViewClickListener(this);
        // Must be set before the getMainChengJiaoListData call at the end of this method and
        // before any list or reply request.
        requestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Anonymous adapter subclass; the adapter calls clickWenCj with the position of a row in
        // its current list.
        chengJiaoListAdapter = new ChengJiaoListAdapter(this) {
            @Override
            public void clickWenCj(int position) {
                super.clickWenCj(position);
                // For a logged-in user, sends the row's zixun text as a P2P message to the agent
                // account yx. It then opens that chat, sets its title, records a tracking action
                // and schedules the auto-reply request.
                if(loginState==1){
                    List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> chengjiaoData = chengJiaoListAdapter.getChengjiaoDTOList();
                    // A null or empty adapter list makes the click do nothing.
                    if (chengjiaoData != null && chengjiaoData.size() > 0) {
                        chengJiaoBean = chengjiaoData.get(position);
                        String zixun = chengJiaoBean.getZixun();
                        IMMessage message = MessageBuilder.createTextMessage(chengJiaoBean.getYx(), SessionTypeEnum.P2P, zixun);
                        NIMClient.getService(MsgService.class).sendMessage(message, true);
                        SessionHelper.startP2PSession(ChengJiaoListActivity.this, chengJiaoBean.getYx());
                        UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(chengJiaoBean.getYx(),SessionTypeEnum.P2P));
                        MaiDianActionUtils.maiDianAction(mUserId,1,4,1,"",chengJiaoBean.getYuangongid());
                        // The auto-reply request fires 2000 ms later and reads the chengJiaoBean
                        // field, so this click's item is put back into it before the request is built.
                        MainChengJiaoListBean.DataDTO.ChengjiaoDTO clickedBean = chengJiaoBean;
                        // The Handler is created on the calling UI thread, so the delayed block
                        // runs there about 2000 ms later, after the chat screen has been started.
                        new Handler().postDelayed(() -> {
                            chengJiaoBean = clickedBean;
                            postZiDongHuiFu(position);
                        }, 2000);
                    }
                }else {
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(ChengJiaoListActivity.this,LoginActivity.class);
                    startActivity(loginIntent);
                }
            }
        };

        ryCjxList.setLayoutManager(new LinearLayoutManager(this));
        ryCjxList.setAdapter(chengJiaoListAdapter);
        // First load; on success it fills the list and sets data and chaxun, which the filter
        // panels need.
        getMainChengJiaoListData();
    }

    @OnClick({R.id.ly_searching_home_search, R.id.iv_cj_zixun,R.id.et_searching_home_search})
    public void clickView(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.et_searching_home_search:
            case R.id.ly_searching_home_search:
                intent.setClass(this, HouseSearchingActivity.class);
                intent.putExtra("matchinghousetype", 0);
                intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);
                intent.putExtra("jumpType", HouseSearchingActivity.JUMP_TYPE_CHENG_JIAO);
                startActivity(intent);
                break;
            case R.id.iv_cj_zixun:
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 自动回复
     */
    private void postZiDongHuiFu(int position) {
        // The body is built from the JSON made by getZiDongHuiFuParameter. The response is not
        // read, so the reply request has no effect on this screen.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        requestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }

            @Override
            public void responseSuccess(ZiDongHuiFuBean mZiDongHuiFu) {

            }
        });
    }

    private JSONObject getZiDongHuiFuParameter(int position) {
        // Account of the current user, sent as the receiving side.
        String yx = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            // The agent's account goes in as the sender (fasong) and the current user's account as
            // the receiver (jieshou).
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", chengJiaoBean.getYx()); //发送yx
            jsonObject.put("jieshou", yx);
            jsonObject.put("xingming", chengJiaoBean.getXingming());

            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private void getMainChengJiaoListData() {
        // Requests the first page for the city and user with no filter values; this is the only
        // request that fills data and chaxun.
        requestInterface.getMainChengJiao2(mCityCode,mUserId).enqueue(new ExtedRetrofitCallback<MainChengJiaoListBean>() {
            @Override
            public void responseSuccess(MainChengJiaoListBean mainChengJiaoListBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null data field leaves the list, data and chaxun unchanged, so the dropdowns
                // keep showing their "empty options" toast.
                if (mainChengJiaoListBean.getData() != null) {
                    data = mainChengJiaoListBean.getData();
                    chaxun = data.getChaxun();
                    chengJiaoListAdapter.setChengJiaoListData(data.getChengjiao());
                }
            }

            @Override
            public Class getClazz() {
                return MainChengJiaoListBean.class;
            }
        });
    }


    /**
     * One-based page number; every filter change and onRefresh set it to 1, and onLoadMore adds 1.
     */
    private int page = 1;
    /**
     * Filter fields copied into mCjUrl by initParameter; their initial empty strings and zeros are
     * what gets sent before any filter is chosen.
     */
    private String fangxing = "";
    private int jiage1 = 0;
    private int jiage2 = 0;
    private String mianji = "";
    private String price = "";

    private String quyu = "";
    private String shangquan = "";

    /**
     * Set by onRefresh and onLoadMore to pick the merge branch in getMoreChengJiaoData; when
     * neither is set, the response belongs to a filter change.
     */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;
    /**
     * Query map reused by every paged request; initParameter overwrites the same eight keys each
     * time, so it always matches the current fields.
     */
    private Map<String, Object> mCjUrl = new HashMap<>();

    /**
     * Most recently converted page; every non-empty response replaces it with a fresh list.
     */
    private List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> dtoList = new ArrayList<>();
    private RetrofitRequestInterface requestInterface;

    //翻页接口
    private void getMoreChengJiaoData(boolean refresh) {
        // Runs initParameter again here, so the map matches the fields even when a caller did not
        // refresh it. The refresh argument picks replace over append in the load-more and filter
        // branches; the pull-to-refresh branch always replaces.
        initParameter();
        requestInterface.getPageChengJiao2(mCityCode,mUserId, mCjUrl).enqueue(new ExtedRetrofitCallback<MoreCjDataBean>() {

            @Override
            public void responseSuccess(MoreCjDataBean dataBeans) {
                // The first three branches handle a non-empty page; the last handles an empty one.
                if (dataBeans != null && dataBeans.getData().size() > 0) {
                    // Pull-to-refresh: stops the header, converts the page, replaces the whole
                    // list through setChengJiaoListData and clears the flag.
                    if (mIsRefreshState) {
                        mSmrHomeRefresh.finishRefresh();
                        dtoList = new ArrayList<>();
                        List<MoreCjDataBean.DataDTO> data = dataBeans.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // Each MoreCjDataBean item is copied field by field into the
                            // ChengjiaoDTO type that the adapter and clickWenCj use. Because yx,
                            // zixun and yuangongid are copied too, rows from later pages can be
                            // messaged like first-page rows.
                            MainChengJiaoListBean.DataDTO.ChengjiaoDTO allTaoBanBean = new MainChengJiaoListBean.DataDTO.ChengjiaoDTO();
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setFengmian(data.get(i).getFengmian());
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setMiaoshu(data.get(i).getMiaoshu());
                            allTaoBanBean.setJiage(data.get(i).getJiage());
                            allTaoBanBean.setJunjia(data.get(i).getJunjia());
                            allTaoBanBean.setShijian(data.get(i).getShijian());
                            allTaoBanBean.setTouxiang(data.get(i).getTouxiang());
                            allTaoBanBean.setYx(data.get(i).getYx());
                            allTaoBanBean.setStar(data.get(i).getStar());
                            allTaoBanBean.setMendian(data.get(i).getMendian());
                            allTaoBanBean.setPingpai(data.get(i).getPingpai());
                            allTaoBanBean.setXingming(data.get(i).getXingming());
                            allTaoBanBean.setYuangongid(data.get(i).getYuangongid());
                            allTaoBanBean.setZixun(data.get(i).getZixun());
                            dtoList.add(allTaoBanBean);
                        }
                        chengJiaoListAdapter.setChengJiaoListData(dtoList);
                        mIsRefreshState = false;
                    } else if (mIsLoadModeState) {
                        mSmrHomeRefresh.finishLoadMore();
                        dtoList = new ArrayList<>();
                        List<MoreCjDataBean.DataDTO> data = dataBeans.getData();
                        for (int i = 0; i < data.size(); i++) {
                            MainChengJiaoListBean.DataDTO.ChengjiaoDTO allTaoBanBean = new MainChengJiaoListBean.DataDTO.ChengjiaoDTO();
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setFengmian(data.get(i).getFengmian());
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setMiaoshu(data.get(i).getMiaoshu());
                            allTaoBanBean.setJiage(data.get(i).getJiage());
                            allTaoBanBean.setJunjia(data.get(i).getJunjia());
                            allTaoBanBean.setShijian(data.get(i).getShijian());
                            allTaoBanBean.setTouxiang(data.get(i).getTouxiang());
                            allTaoBanBean.setYx(data.get(i).getYx());
                            allTaoBanBean.setStar(data.get(i).getStar());
                            allTaoBanBean.setMendian(data.get(i).getMendian());
                            allTaoBanBean.setPingpai(data.get(i).getPingpai());
                            allTaoBanBean.setXingming(data.get(i).getXingming());
                            allTaoBanBean.setYuangongid(data.get(i).getYuangongid());
                            allTaoBanBean.setZixun(data.get(i).getZixun());
                            dtoList.add(allTaoBanBean);
                        }
                        if (refresh) {
                            chengJiaoListAdapter.setListRefreshData(dtoList);
                        } else {
                            chengJiaoListAdapter.setListMoreData(dtoList);
                        }
                        mIsLoadModeState = false;
                    } else {
                        dtoList = new ArrayList<>();
                        List<MoreCjDataBean.DataDTO> data = dataBeans.getData();
                        for (int i = 0; i < data.size(); i++) {
                            MainChengJiaoListBean.DataDTO.ChengjiaoDTO allTaoBanBean = new MainChengJiaoListBean.DataDTO.ChengjiaoDTO();
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setFengmian(data.get(i).getFengmian());
                            allTaoBanBean.setXiaoqu(data.get(i).getXiaoqu());
                            allTaoBanBean.setMiaoshu(data.get(i).getMiaoshu());
                            allTaoBanBean.setJiage(data.get(i).getJiage());
                            allTaoBanBean.setJunjia(data.get(i).getJunjia());
                            allTaoBanBean.setShijian(data.get(i).getShijian());
                            allTaoBanBean.setTouxiang(data.get(i).getTouxiang());
                            allTaoBanBean.setYx(data.get(i).getYx());
                            allTaoBanBean.setStar(data.get(i).getStar());
                            allTaoBanBean.setMendian(data.get(i).getMendian());
                            allTaoBanBean.setPingpai(data.get(i).getPingpai());
                            allTaoBanBean.setXingming(data.get(i).getXingming());
                            allTaoBanBean.setYuangongid(data.get(i).getYuangongid());
                            allTaoBanBean.setZixun(data.get(i).getZixun());
                            dtoList.add(allTaoBanBean);
                        }
                        if (refresh) {
                            chengJiaoListAdapter.setListRefreshData(dtoList);
                        } else {
                            chengJiaoListAdapter.setListMoreData(dtoList);
                        }
                    }
                } else {
                    // Empty page: after a filter change the shown list is emptied. The toast then
                    // shows, and both header and footer are stopped so neither spinner keeps
                    // running. For example, choosing an area with no sales clears the list.
                    if (refresh) {
                        if (dtoList != null && dtoList.size() > 0) {
                            dtoList.clear();
                        }
                        chengJiaoListAdapter.setListRefreshData(dtoList);
                    }
                    ToastUtils.show("没有更多数据了~");
                    mSmrHomeRefresh.finishLoadMore();
                    // 下拉刷新无数据时也要结束刷新状态
                    mSmrHomeRefresh.finishRefresh();
                    mIsRefreshState = false;
                }
            }

            @Override
            public Class getClazz() {
                return MoreCjDataBean.class;
            }

        });
    }

    /**
     * Example: after picking area bianhao "A" and typing prices 100 and 300, the map holds page=1,
     * quyu="A", shangquan="", jiage1=100 and jiage2=300, plus the current mianji and fangxing
     * strings. guanjianci is always sent as an empty string.
     */
    private void initParameter() {
        mCjUrl.put("page", page);
        mCjUrl.put("quyu", quyu);
        mCjUrl.put("shangquan", shangquan);
        mCjUrl.put("jiage1", jiage1);
        mCjUrl.put("jiage2", jiage2);
        mCjUrl.put("mianji", mianji);
        mCjUrl.put("fangxing", fangxing);
        mCjUrl.put("guanjianci","");
    }


    @Override
    public void isOpenState(int viewId, boolean isOpen) {
        switch (viewId) {
            case R.id.st_house_area:
                // chaxun is set only by a successful getMainChengJiaoListData, so the dropdowns
                // depend on that first load. A missing chaxun or option list resets the spinner
                // arrow and shows a toast instead of opening.
                if (chaxun != null && chaxun.getQuyu()!=null) {
                    if (mAreaWindowOpen) {
                        //展开状态
                        mAreaWindowOpen = false;
                        windowAnimationClose(mAreaView);
                    } else {
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }
                } else {
                    stHouseArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }
                break;
            case R.id.st_house_price:
                if (chaxun != null && chaxun.getJiage()!=null) {
                    if (mPriceWindowOpen) {
                        //展开状态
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
            case R.id.st_house_type:
                if (chaxun != null && chaxun.getFangxing()!=null) {
                    if (mHouseTypeWindowOpen) {
                        //展开状态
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
                if (chaxun != null && chaxun.getMianji()!=null) {
                    if (mHouseSizeWindowOpen) {
                        //展开状态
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
        }
    }

    /**
     * Closes whichever panel is child 0. It then compares that view by identity with the four
     * panel views and resets the matching spinner arrow and open flag; it is called after a choice
     * is applied.
     */
    private void outsideDismiss() {
        View selection = mLlSecondHousesListConditions.getChildAt(0);
        windowAnimationClose(selection);
        if (selection != null) {
            if (selection == mPriceView) {
                stHousePrice.setOpenState(false);
                mPriceWindowOpen = false;
            } else if (selection == mHouseTypeView) {
                stHouseType.setOpenState(false);
                mHouseTypeWindowOpen = false;
            } else if (selection == mSizeView) {
                stHouseSize.setOpenState(false);
                mHouseSizeWindowOpen = false;
            } else if (selection == mAreaView) {
                stHouseArea.setOpenState(false);
                mAreaWindowOpen = false;
            }
        }
    }

    /**
     * Switches panels without a close animation. The previous panel's arrow is reset and the panel
     * is removed at once; the target is then added and grows from its top edge while the mask
     * fades in, both over 100 ms.
     */
    private void windowAnimationStart(View targetView) {
        //开启动画效果
        View contentView = mLlSecondHousesListConditions.getChildAt(0);
        if (contentView != null) {
            if (contentView == mPriceView) {
                stHousePrice.setOpenState(false);
            } else if (contentView == mHouseTypeView) {
                stHouseType.setOpenState(false);
            } else if (contentView == mSizeView) {
                stHouseSize.setOpenState(false);
            } else if (contentView == mAreaView) {
                stHouseArea.setOpenState(false);
            }
        }
        mLlSecondHousesListConditions.removeAllViews();
        //设置焦点能获取，否则EditText无法获取
        targetView.setFocusableInTouchMode(true);
        //获取焦点
        targetView.setFocusable(true);
        //拦截下面的点击
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //消耗掉点击事件
        targetView.setEnabled(true);
        mLlSecondHousesListConditions.addView(targetView);
        // Sets the other three open flags to false; isOpenState has already set the target's own
        // flag.
        judgeWindowOpenState(targetView);
        //设置缩放动画起点
        targetView.setPivotX(1);
        targetView.setPivotY(0);

        // FrameLayout draws its children in index order, so inserting at index 1 while it has two
        // children places the mask above child 0 and below the other child. The parent check stops
        // the mask from being added twice when one panel replaces another.
        if (mBlackMaskView.getParent() == null && mFlSecondHousesContainer.getChildCount() == 2) {
            mFlSecondHousesContainer.addView(mBlackMaskView, 1);
            mLlSecondHousesListConditions.setFocusableInTouchMode(true);
        }
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(100);
        alphaAnimator.start();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 0.0f, 1.0f);
        scaleAnimator.setDuration(100);
        scaleAnimator.start();
    }

    /**
     * Shrinks the panel to zero height and fades the mask over 100 ms. The mask and panel stay
     * attached until the scale animation ends, and a second close during those 100 ms does
     * nothing.
     */
    private void windowAnimationClose(View targetView) {
        if (mCloseAnimatorPlaying) {
            //如果关闭动画正在执行，就不再执行任何操作，直到上一次动画执行完毕
            return;
        }
        //关闭动画效果
        targetView.setPivotX(1);
        targetView.setPivotY(0);

        mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1.0f, 0.0f);
        mAlphaAnimator.setDuration(100);
        mAlphaAnimator.start();
        mScaleAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 0.0f);
        mScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                mFlSecondHousesContainer.removeView(mBlackMaskView);
                mLlSecondHousesListConditions.removeView(targetView);
                judgeWindowOpenState(targetView);
                mCloseAnimatorPlaying = false;
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                mCloseAnimatorPlaying = true;
            }
        });
        mScaleAnimator.setDuration(100);
        mScaleAnimator.start();
    }

    /**
     * Example: for mPriceView it sets the type, size and area flags to false and leaves
     * mPriceWindowOpen unchanged.
     */
    private void judgeWindowOpenState(View targetView) {
        if (targetView == mPriceView) {
            mHouseTypeWindowOpen = false;
            mHouseSizeWindowOpen = false;
            mAreaWindowOpen = false;
        } else if (targetView == mHouseTypeView) {
            mPriceWindowOpen = false;
            mHouseSizeWindowOpen = false;
            mAreaWindowOpen = false;
        } else if (targetView == mSizeView) {
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mAreaWindowOpen = false;
        } else if (targetView == mAreaView) {
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mHouseSizeWindowOpen = false;
        }
    }

    //--------------------------------下面是4个窗口------------------------------------------

    /**
     * 区域选择
     */

    private void showAreaWindow() {
        // Inflated on first opening and reused afterwards, so the column widgets persist between
        // openings while the data is bound again each time.
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }
        mListViewOptions = mAreaView.findViewById(R.id.lcao_new_house_area);
        bindAreaWindowData(mListViewOptions);
        windowAnimationStart(mAreaView);
        mAreaWindowOpen = true;
    }

    private void bindAreaWindowData(ListChoiceAreaOptions choiceAreaOptions) {
        // Only the first column shows on opening; a click in that column reveals the second.
        choiceAreaOptions.setShowView(new boolean[]{true, false, false});
        // All three columns send their clicks to onItemClick, which tells them apart by the list's
        // id.
        choiceAreaOptions.setListItem1ClickListener(this);
        choiceAreaOptions.setListItem2ClickListener(this);
        choiceAreaOptions.setListItem3ClickListener(this);
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.QuyuDTO> quyu = data.getChaxun().getQuyu();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < quyu.size(); i++) {
            strings.add(quyu.get(i).getMingcheng());
        }
        choiceAreaOptions.setLeftData(strings);
        choiceAreaOptions.setItems1Position(mCurrentCityPosition);
        // Position 0 shows only the first column. Any other remembered area with a sub-area list
        // also refills the second column with its sub-areas and selects the first one.
        if (mCurrentCityPosition != 0 && quyu.get(mCurrentCityPosition).getShangquan() != null) {
            List<MainChengJiaoListBean.DataDTO.ChaxunDTO.QuyuDTO.ShangquanBean> shCityAreaList = quyu.get(mCurrentCityPosition).getShangquan();
            LogUtil.e(shCityAreaList.size() + "");
            List<String> centerAreaList = new ArrayList<>();
            for (int i = 0; i < shCityAreaList.size(); i++) {
                centerAreaList.add(shCityAreaList.get(i).getMingcheng());
            }
            choiceAreaOptions.setCenterData(centerAreaList);
            choiceAreaOptions.setItems2Position(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the area list from data, so any click here needs the first-page request to have
        // succeeded.
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.QuyuDTO> quyu = data.getChaxun().getQuyu();
        switch (parent.getId()) {
            // First column: the chosen area's bianhao becomes quyu, shangquan is cleared, and page
            // 1 is reloaded. Example: tapping position 3 stores 3 in mCurrentCityPosition and
            // fills the second column with that area's sub-area names. An area whose sub-area list
            // is null or empty also closes the panel.
            case R.id.listview1:
                mListViewOptions.setItems1Position(position);
                List<MainChengJiaoListBean.DataDTO.ChaxunDTO.QuyuDTO.ShangquanBean> shang = quyu.get(position).getShangquan();
                List<String> tapList = new ArrayList<>();
                if (shang != null && shang.size() > 0) {
                    for (int i = 0; i < shang.size(); i++) {
                        tapList.add(shang.get(i).getMingcheng());
                    }
                }else if(shang == null){
                    outsideDismiss();
                }else if(tapList.size()==0){
                    outsideDismiss();
                }
                mListViewOptions.setCenterData(tapList);
                this.quyu = quyu.get(position).getBianhao();
                shangquan = "";
                page = 1;
                initParameter();
                getMoreChengJiaoData(true);
                mCurrentCityPosition = position;
                // The second and third columns go back to their first entry for the newly chosen
                // area.
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setItems3Position(0);
                mListViewOptions.setShowView(new boolean[]{true, true, false});
                break;
            case R.id.listview2:
                // Second column: reads the sub-areas of the area at mCurrentCityPosition, applies
                // the clicked one as shangquan alongside quyu, reloads page 1 and closes the
                // panel.
                mListViewOptions.setItems2Position(position);
                List<MainChengJiaoListBean.DataDTO.ChaxunDTO.QuyuDTO.ShangquanBean> shang2 = quyu.get(mCurrentCityPosition).getShangquan();
                List<String> tapList2 = new ArrayList<>();
                if (shang2 != null && shang2.size() > 0) {
                    for (int i = 0; i < shang2.size(); i++) {
                        tapList2.add(shang2.get(i).getMingcheng());
                    }
                }else if(quyu.get(mCurrentCityPosition).getShangquan().get(position).getIndex().equals("0")){
                    outsideDismiss();
                }else if(tapList2.size()==0){
                    outsideDismiss();
                }
                // Reads from the same sub-area list that filled the second column, so position
                // matches the entry that was shown.
                shangquan = quyu.get(mCurrentCityPosition).getShangquan().get(position).getIndex();
                mListViewOptions.setRightData(tapList2);
                page = 1;
                initParameter();
                getMoreChengJiaoData(true);
                outsideDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 房型
     */
    private void showHouseTypeWindow() {
        // Uses the same layout as the size panel but a separately inflated view; outsideDismiss
        // and judgeWindowOpenState tell the two panels apart by view identity.
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    private void bindHouseTypeWindowData(View view) {
        View tvComplete = view.findViewById(R.id.tv_new_houses_more_complete);
        View tvReset = view.findViewById(R.id.tv_new_houses_more_reset);
        RecyclerView rvState = view.findViewById(R.id.rv_new_houses_more_state);
        TextView tvState = view.findViewById(R.id.tv_new_houses_more_state);
        // The layout's state row is hidden; only the property grid is used, relabelled as room
        // type.
        rvState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        RecyclerView rvProperty = view.findViewById(R.id.rv_new_houses_more_property);

        TextView tvProperty = view.findViewById(R.id.tv_new_houses_more_property);
        tvProperty.setText("房型");
        tvProperty.setTypeface(null, Typeface.BOLD);

        List<String> strings = new ArrayList<>();
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.FangxingDTO> fangxing = chaxun.getFangxing();
        for (int i = 0; i < fangxing.size(); i++) {
            strings.add(fangxing.get(i).getMingcheng());
        }
        rvProperty.setLayoutManager(new GridLayoutManager(this, 4));
        // Because the view is reused, the decoration is added on the first binding only; adding it
        // on each opening would stack another decoration every time.
        if (rvProperty.getItemDecorationCount() == 0) {
            rvProperty.addItemDecoration(new TablesDecoration());
        }
        // A new multi-select adapter is built on each opening, and the selections from the last
        // applied choice are restored into it.
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, strings);
        adapter.setCanMultiSelect(true);
        adapter.setTextGravity(Gravity.CENTER);
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.FangxingDTO> finalPropertyValues1 = fangxing;
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the selection and applies it at once, so the list reloads while the
                // panel stays open.
                adapter.resetSelectionNoSelect();
                completeHouseTypeCondition(adapter, finalPropertyValues1);
            }
        });
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.FangxingDTO> finalPropertyValues = fangxing;
        if (mHouseTypeSelectionsMap != null) {
            adapter.setSelectPosition(mHouseTypeSelectionsMap);
        }
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Complete closes the panel first and then applies the selection.
                outsideDismiss();
                completeHouseTypeCondition(adapter, finalPropertyValues);
            }
        });
        rvProperty.setAdapter(adapter);
    }

    private void completeHouseTypeCondition(NewHousesConditionAdapter adapter,
                                            List<MainChengJiaoListBean.DataDTO.ChaxunDTO.FangxingDTO> finalPropertyValues) {
        // Keeps the selection map for the next opening, then joins the index values of the
        // selected options with "|". Example: two selected options with index values "2" and "4"
        // give fangxing "2|4"; no selection gives "". Page 1 is then reloaded.
        mHouseTypeSelectionsMap = adapter.getSelectPosition();
        StringBuilder selectionString = new StringBuilder();
        int selectionCount = 0;
        for (int i = 0; i < mHouseTypeSelectionsMap.size(); i++) {
            if (mHouseTypeSelectionsMap.get(i)) {
                if (selectionCount == 0) {
                    selectionString.append(finalPropertyValues.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                } else {
                    selectionString.append("|" + finalPropertyValues.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                }
                selectionCount += 1;
            }
        }
        fangxing = selectionString.toString();
        page = 1;
        initParameter();
        getMoreChengJiaoData(true);
    }

    /**
     * 房屋价格
     */
    private void showPriceWindow() {
        // Inflated on first opening and reused afterwards; the typed prices stay in the boxes
        // between openings.
        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_price_filtrate, null);
        }
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);
    }

    private void bindPriceWindowData(View view) {

        EditText etLowPrice = view.findViewById(R.id.et_input_low_price);
        EditText et_input_hight_price = view.findViewById(R.id.et_input_hight_price);

        RecyclerView rvPriceFiltrate = view.findViewById(R.id.rv_choose_prcie_interval);
        TextView tvComplete = view.findViewById(R.id.tv_price_complete);
        TextView tvReset = view.findViewById(R.id.tv_price_reset);
        List<String> strings = new ArrayList<>();
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.JiageDTO> finalPriceValues1 = chaxun.getJiage();
        for (int i = 0; i < finalPriceValues1.size(); i++) {
            strings.add(finalPriceValues1.get(i).getMingcheng());
        }
        // Three-column grid of single-select price buckets, with the previous bucket selection
        // restored.
        rvPriceFiltrate.setLayoutManager(new GridLayoutManager(this, 3));
        if (rvPriceFiltrate.getItemDecorationCount() == 0) {
            rvPriceFiltrate.addItemDecoration(new TablesDecoration());
        }
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, strings);
        adapter.setCanMultiSelect(false);
        adapter.setTextGravity(Gravity.CENTER);
        if (mHousePriceSelectionsMap != null) {
            adapter.setSelectPosition(mHousePriceSelectionsMap);
        }
        rvPriceFiltrate.setAdapter(adapter);
        tvComplete.setOnClickListener(v -> {
            // Complete validates the custom range. One box filled without the other shows a toast
            // and keeps the panel open. Both empty applies the selected bucket; both filled
            // applies the typed range.
            if (!TextUtils.isEmpty(etLowPrice.getText().toString().trim()) && TextUtils.isEmpty(et_input_hight_price.getText().toString().trim())) {
                ToastUtils.show("请输入最高价");
                return;
            } else if (!TextUtils.isEmpty(et_input_hight_price.getText().toString().trim()) && TextUtils.isEmpty(etLowPrice.getText().toString().trim())) {
                ToastUtils.show("请输入最低价");
                return;
            } else if (TextUtils.isEmpty(etLowPrice.getText().toString().trim()) && TextUtils.isEmpty(et_input_hight_price.getText().toString().trim())) {
                outsideDismiss();
                // completeHousePriceCondition then overwrites jiage1 and jiage2 from the selected
                // bucket, so the zeros stay only when no bucket is selected.
                jiage1 = 0;
                jiage2 = 0;
                completeHousePriceCondition(adapter, finalPriceValues1);
                return;
            } else {
                int low;
                int high;
                // Example: "100" and "300" give jiage1=100 and jiage2=300. Text such as "abc", or
                // a number beyond the int range, fails to parse, shows a toast and changes
                // nothing.
                try {
                    low = Integer.parseInt(etLowPrice.getText().toString().trim());
                    high = Integer.parseInt(et_input_hight_price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入有效价格");
                    return;
                }
                // A typed range does not pass through completeHousePriceCondition, so
                // mHousePriceSelectionsMap keeps its earlier value.
                outsideDismiss();
                jiage1 = low;
                jiage2 = high;
                page = 1;
                initParameter();
                getMoreChengJiaoData(true);
            }
        });
        tvReset.setOnClickListener(v -> {
            // Reset clears the bucket selection and both boxes, zeroes the range and reloads page
            // 1 at once.
            adapter.resetSelectionNoSelect();
            etLowPrice.setText("");
            et_input_hight_price.setText("");
            jiage1 = 0;
            jiage2 = 0;
            page = 1;
            initParameter();
            getMoreChengJiaoData(true);
        });
        // Typing a non-empty value clears the bucket selection, so a typed range and a bucket are
        // not shown together. Emptying a box does nothing, which lets the item-click handler below
        // clear the boxes without undoing the bucket just picked.
        etLowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    adapter.resetSelectionNoSelect();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_input_hight_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    adapter.resetSelectionNoSelect();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Picking a bucket empties both boxes, so Complete takes the both-empty path and applies
        // that bucket.
        adapter.setOnItemClickListener((position, parentView) -> {
            etLowPrice.setText("");
            et_input_hight_price.setText("");
        });
    }

    private void completeHousePriceCondition(NewHousesConditionAdapter adapter, List<MainChengJiaoListBean.DataDTO.ChaxunDTO.JiageDTO> finalPriceValues) {
        // Keeps the selection map for the next opening. The first selected bucket sets the range,
        // rounded to whole numbers: a bucket of 99.5 to 200 gives jiage1=100 and jiage2=200. The
        // price field gets the text "low-high", with further buckets joined by "|".
        mHousePriceSelectionsMap = adapter.getSelectPosition();
        StringBuilder selectionString = new StringBuilder();
        int selectionCount = 0;
        for (int i : mHousePriceSelectionsMap.keySet()) {
            if (mHousePriceSelectionsMap.get(i)) {
                if (selectionCount == 0) {
                    jiage1 = (int) Math.round(finalPriceValues.get(i).getJiage1());
                    jiage2 = (int) Math.round(finalPriceValues.get(i).getJiage2());
                    selectionString.append(finalPriceValues.get(i).getJiage1() + "-" + finalPriceValues.get(i).getJiage2());
                } else {
                    selectionString.append("|" + finalPriceValues.get(i).getJiage1() + "-" + finalPriceValues.get(i).getJiage2());
                }
                selectionCount += 1;
            }
        }
        price = selectionString.toString();
        // Only the builder is emptied here; price already holds its own String from toString().
        selectionString.delete(0, price.length());
        page = 1;
        initParameter();
        getMoreChengJiaoData(true);
    }


    /**
     * 面积
     */
    private void showHouseSizeWindow() {
        // Inflated on first opening and reused, separately from the room-type panel that uses the
        // same layout.
        if (mSizeView == null) {
            mSizeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        bindHouseSizeData(mSizeView);
        windowAnimationStart(mSizeView);
    }

    private void bindHouseSizeData(View view) {
        TextView tvState = view.findViewById(R.id.tv_new_houses_more_state);
        RecyclerView rvState = view.findViewById(R.id.rv_new_houses_more_state);
        tvState.setVisibility(View.GONE);
        rvState.setVisibility(View.GONE);
        TextView tvProperty = view.findViewById(R.id.tv_new_houses_more_property);
        RecyclerView rvProperty = view.findViewById(R.id.rv_new_houses_more_property);
        TextView complete = view.findViewById(R.id.tv_new_houses_more_complete);
        TextView reset = view.findViewById(R.id.tv_new_houses_more_reset);
        tvProperty.setText("面积");
        tvProperty.setTypeface(null, Typeface.BOLD);
        List<String> strings = new ArrayList<>();
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.MianjiDTO> mianji = chaxun.getMianji();
        for (int i = 0; i < mianji.size(); i++) {
            strings.add(mianji.get(i).getMingcheng());
        }
        // Four-column multi-select grid, like the room-type panel, with the previous size
        // selection restored.
        rvProperty.setLayoutManager(new GridLayoutManager(this, 4));
        if (rvProperty.getItemDecorationCount() == 0) {
            rvProperty.addItemDecoration(new TablesDecoration());
        }
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, strings);
        adapter.setCanMultiSelect(true);
        adapter.setTextGravity(Gravity.CENTER);
        if (mHousemianjiSelectionsMap != null) {
            adapter.setSelectPosition(mHousemianjiSelectionsMap);
        }
        rvProperty.setAdapter(adapter);
        List<MainChengJiaoListBean.DataDTO.ChaxunDTO.MianjiDTO> finalPropertyValues = mianji;
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                completeHouseSizeCondition(adapter, finalPropertyValues);
            }
        });
        // Unlike the room-type panel, Reset here only clears the selection; nothing is applied
        // until Complete is tapped.
        reset.setOnClickListener(v -> adapter.resetSelectionNoSelect());
    }

    private void completeHouseSizeCondition(NewHousesConditionAdapter adapter, List<MainChengJiaoListBean.DataDTO.ChaxunDTO.MianjiDTO> finalPropertyValues) {
        // Keeps the selection map for the next opening. Iterating keySet makes i the option
        // position itself, and each selected option adds "mianji1-mianji2" with "|" between
        // entries, so options (a1,a2) and (b1,b2) give "a1-a2|b1-b2". Page 1 is then reloaded.
        mHousemianjiSelectionsMap = adapter.getSelectPosition();
        StringBuilder selectionString = new StringBuilder();
        int selectionCount = 0;
        for (int i : mHousemianjiSelectionsMap.keySet()) {
            if (mHousemianjiSelectionsMap.get(i)) {
                if (selectionCount == 0) {
                    selectionString.append(finalPropertyValues.get(i).getMianji1() + "-" + finalPropertyValues.get(i).getMianji2());
                } else {
                    selectionString.append("|" + finalPropertyValues.get(i).getMianji1() + "-" + finalPropertyValues.get(i).getMianji2());
                }
                selectionCount += 1;
            }
        }
        mianji = selectionString.toString();
        selectionString.delete(0, mianji.length());
        page = 1;
        initParameter();
        getMoreChengJiaoData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page with the current filters; the flag selects the load-more branch,
        // and refresh=false appends the rows through setListMoreData.
        mIsLoadModeState = true;
        page += 1;
        initParameter();
        getMoreChengJiaoData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads page 1 with the current filters. The flag selects the pull-to-refresh branch,
        // which replaces the whole list through setChengJiaoListData whatever the false argument
        // says.
        mIsRefreshState = true;
        page = 1;
        initParameter();
        getMoreChengJiaoData(false);
    }
}
