/*
 * Shows a list of agents for the saved city code, with an area picker, a sort picker, a search
 * box, pull-to-refresh and load-more. At start, one request fetches the full agent list together
 * with the area and sort options, and neither picker will open until those options are stored.
 * After that, non-empty search text, an area or district pick, a sort pick, a refresh or a load
 * more each update the shared filter fields quyu, shangquan, paixu, guanjianci and page. Each then
 * calls getPageAgentListData, which hands the rows to the adapter. The two pickers share one
 * container and one dimming mask. Opening one removes the other, and closing plays a 300 ms fade
 * and shrink before the view and the mask are detached.
 */
package com.obvator.bqfang.agent.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.adapter.AgentListAdapter;
import com.obvator.bqfang.agent.model.AgentListBean;
import com.obvator.bqfang.agent.model.AgentListPageBean;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SearchView;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own listener for the two spinner headers' toggles, for the area picker's list clicks
 * and for the refresh layout's refresh and load-more events, so all of those callbacks land on
 * this instance.
 */
public class AgentListActivity extends BaseActivity implements SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Header for the area filter; its label is replaced by the picked district's name, or by 不限
     * when a picked area has no districts.
     */
    @BindView(R.id.st_agent_list_estate_area)
    SpinnerText mStAgentListEstateArea;
    /**
     * Header for the sort filter; its toggles arrive in isOpenState.
     */
    @BindView(R.id.st_agent_list_estate_sort)
    SpinnerText mStAgentListEstateSort;
    @BindView(R.id.ry_agent_list)
    RecyclerView mRyAgentList;
    /**
     * Parent frame into which the dimming mask is inserted at child index 1, and only while the
     * frame has exactly two children.
     */
    @BindView(R.id.fl_find_xiaoqu_container)
    FrameLayout mFlFindXiaoquContainer;
    /**
     * Holds the open picker view; windowAnimationStart removes every child before adding one, so
     * at most one picker sits here.
     */
    @BindView(R.id.ll_find_xiaoqu_list_conditions)
    LinearLayout mLlFindXiaoquListConditions;
    @BindView(R.id.ll_agent_list_conditions)
    LinearLayout mLlAgentListConditions;
    /**
     * Refresh layout that is hidden, and the no-data view shown in its place, when a request other
     * than a load more returns no rows.
     */
    @BindView(R.id.smr_agent_list)
    SmartRefreshLayout mSmrAgentList;
    /**
     * Search field; initAction's TextWatcher starts a filtered query for any non-empty text.
     */
    @BindView(R.id.et_search_agent)
    SearchView mEtSearchAgent;
    /**
     * Empty-state view, shown when a request other than a load more returns nothing and hidden
     * again as soon as a page brings rows.
     */
    @BindView(R.id.ly_agent_list_no_data)
    LinearLayout mLyAgentListNoData;
    /**
     * unbinder
     */
    private Unbinder bind;
    /**
     * 全部经纪人实体类
     */
    private AgentListBean.DataBean agentListBeanData;

    /**
     * 全部经纪人列表数据
     */
    private List<AgentListBean.DataBean.JingjirenBean> beanDataJingjiren;
    /**
     * 分页经纪人筛选网络数据
     */
    private List<AgentListPageBean.DataBean> agentListPageBeanData;

    /**
     * 分页经纪人列表封装数据
     */
    private List<AgentListBean.DataBean.JingjirenBean> mAgentBeans = new ArrayList<>();
    /**
     * 经纪人列表适配器
     */
    private AgentListAdapter mAgentListAdapter;
    /**
     * 网络请求接口
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * User id from the stored user_model, sent with both list requests; it stays null when nothing
     * is stored.
     */
    private String mUserId;
    /**
     * 登陆状态
     */
    private int loginState;
    /**
     * City code read once from the citycode preference, with an empty string when absent, and sent
     * with both list requests.
     */
    private String mCityCode;
    //***********************************************筛选框字段*******************************************************************
    /**
     * 区域
     */
    private String quyu="";
    /**
     * 商圈
     */
    private String shangquan="";
    /**
     * 排序索引
     */
    private int paixu;
    /**
     * 分页序号
     */
    private int page=1;
    //****************************************************刷新状态******************************************************
    /**
     * 刷新状态
     */
    private boolean mIsRefreshState=false;
    /**
     * 加载更多状态
     */
    private boolean mIsLoadModeState=false;

    /**
     * 关键词
     */
    private String guanjianci;
    //****************************************************筛选框弹窗************************************************************
    /**
     * 最大的一个黑色背景
     */
    private ImageView mBlackMaskView;
    /**
     * 区域弹窗View
     */
    private View mAreaView;
    /**
     * 显示区域弹窗
     */
    private boolean mAreaWindowOpen;
    /**
     * 区域二级联动弹窗View
     */
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * 排序弹窗View
     */
    private View mSortView;
    /**
     * 显示排序弹窗
     */
    private boolean mSortWindowOpen;
    /**
     * 动画对象
     */
    private ObjectAnimator mAlphaAnimator,mScaleAnimator;
    /**
     * 排序当前选中条目
     */
    private int mSortWindowIndex;
    /**
     * 商圈当前选中条目
     */
    private int mCurrentZipPosition;
    /**
     * 三级列表当前选中条目
     */
    private int mCurrentAreaPosition;
    /**
     * 区域当前选中条目
     */
    private int mCurrentCityPosition;

    /**
     * 动画是否正在运行
     */
    private boolean mCloseAnimatorPlaying;

    /**
     * Inflates and binds the layout, reads the stored user and city for later requests, and puts
     * the tip icon in the title bar.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_agent_list, null);
        //绑定一个类
        bind = ButterKnife.bind(this, view);
        // Both list requests go through this interface, so it has to be set before any fetch
        // starts.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // When nothing is stored under user_model, mUserId stays null and loginState keeps its
        // default of 0.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if(userModel!=null){
            mUserId = userModel.getUserId();
            loginState = userModel.getLoginState();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        setBlackStatus("经纪人");
        setDividerShow(false);
        // The tip icon gets 50 px of right padding and becomes the title bar's right-hand view.
        ImageView imageView=new ImageView(this);
        imageView.setPadding(0,0,50,0);
        imageView.setImageResource(R.drawable.icon_tip);
        setLlRightTitle(imageView);
        imageView.setOnClickListener(v->{
            Intent it = new Intent();
            // Only loginState 1 opens the session list. Any other value, including the default 0,
            // opens login instead. It is read again on each tap, as a login may have come since.
            LoginStateBean currentState = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
            loginState = currentState != null ? currentState.getLoginState() : 0;
            if(loginState==1){
                it.setClass(this, HuiHuaListActivity.class);
            }else{
                it.setClass(this, LoginActivity.class);
            }     startActivity(it);
        });
        return view;
    }

    /**
     * Wires the list, the pickers, the refresh layout and the search box, then starts the
     * full-list request that the pickers depend on.
     */
    @Override
    public void initAction() {
        // The mask is created once and reused; windowAnimationStart attaches it and the end of a
        // close animation detaches it.
        mBlackMaskView=new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        mAgentListAdapter = new AgentListAdapter(this);
        mRyAgentList.setLayoutManager(new LinearLayoutManager(this));
        mRyAgentList.setAdapter(mAgentListAdapter);
        // Default header labels, shown until an area or district is picked; picking a sort does
        // not change the sort label.
        mStAgentListEstateArea.setSpinner_text("区域");
        mStAgentListEstateSort.setSpinner_text("排序");
        mStAgentListEstateArea.setSpinnerViewClickListener(this);
        mStAgentListEstateSort.setSpinnerViewClickListener(this);
        mSmrAgentList.finishLoadMore();
        // This activity handles both refresh and load more; see onRefresh and onLoadMore.
        mSmrAgentList.setOnLoadMoreListener(this);
        mSmrAgentList.setOnRefreshListener(this);
        mSmrAgentList.setRefreshFooter(new ClassicsFooter(this));
        mSmrAgentList.setRefreshHeader(new ClassicsHeader(this));
        mEtSearchAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text resets page to 1, sort to 0 and area and district to "", then
                // fetches with index=true so the results replace the list.
                if(!TextUtils.isEmpty(s.toString())){
                    page=1;
                    paixu=0;
                    quyu="";
                    shangquan="";
                    guanjianci=s.toString();
                    getPageAgentListData(true);
                }else{
                    // Clearing the text only empties the keyword and sends no request, so the list
                    // shown stays until the next filter change, refresh or load more.
                    guanjianci="";
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //获得全部经纪人列表信息
        getAgentListData();
    }

    /**
     * 全部经纪人列表
     */
    private void getAgentListData() {
        // Requests the unfiltered agent list for the city and user; the response also carries the
        // chaxun area and sort options that both pickers read.
        Call<BaseJsonBean> call = mRequestInterface.getAgentListListInfo(
                mCityCode,
                mUserId);

        call.enqueue(new ExtedRetrofitCallback<AgentListBean>() {
            @Override
            public void responseSuccess(AgentListBean body) {
                // Success is reported before the body is checked, so a null body still leaves the
                // page in the success state.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if(body!=null){
                    //全部经纪人实体类
                    agentListBeanData = body.getData();
                    // agentListBeanData is stored before this check, so the pickers can open even
                    // when the agent list itself is null.
                    if(agentListBeanData.getJingjiren()!=null){
                        //全部经纪人列表信息
                        beanDataJingjiren = agentListBeanData.getJingjiren();
                        mAgentListAdapter.setAgentListData(beanDataJingjiren);
                    }
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // An error reports the same Success state as a good response; agentListBeanData
                // then stays null, and isOpenState refuses to open either picker.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return AgentListBean.class;
            }
        });
    }

    /**
     * 经纪人按条件列表查询
     */
    private void getPageAgentListData(boolean index) {
            // Every current filter goes out together: page (counted from 1), paixu (the sort
            // entry's index), quyu (the area's bianhao), shangquan (the district's index) and
            // guanjianci (the keyword, null until text is first typed). The index argument chooses
            // between setAgentPageListRefreshData (true) and setAgentPageListMoreData (false) in
            // the branches that read it.
            Call<BaseJsonBean> call = mRequestInterface.getPageAgentListInfo(mCityCode, mUserId, page, paixu, quyu, shangquan, guanjianci);

            call.enqueue(new ExtedRetrofitCallback<AgentListPageBean>() {
                @Override
                public void responseSuccess(AgentListPageBean body) {
                    //封装相关网络请求要素
                    if(body.getData()!=null&&body.getData().size()>0){
                        // Any non-empty page brings the list back if an earlier empty result had
                        // hidden it.
                        mLyAgentListNoData.setVisibility(View.GONE);
                        mSmrAgentList.setVisibility(View.VISIBLE);
                        agentListPageBeanData = body.getData();
                        // The branch follows the flag the caller set: refresh first, then load
                        // more, then a filter change with neither flag. Each branch copies the
                        // page rows into new JingjirenBean objects, the type the adapter takes, in
                        // a fresh mAgentBeans list.
                        if(mIsRefreshState){
                            mSmrAgentList.finishRefresh();
                            mAgentBeans = new ArrayList<>();
                            for (int i = 0; i < agentListPageBeanData.size(); i++) {
                                AgentListBean.DataBean.JingjirenBean agentListPageBean=new AgentListBean.DataBean.JingjirenBean();
                                agentListPageBean.setIndex(agentListPageBeanData.get(i).getIndex());
                                agentListPageBean.setTouxiang(agentListPageBeanData.get(i).getTouxiang());
                                agentListPageBean.setXingming(agentListPageBeanData.get(i).getXingming());
                                agentListPageBean.setPingfen(agentListPageBeanData.get(i).getPingfen());
                                agentListPageBean.setQuyu(agentListPageBeanData.get(i).getQuyu());
                                agentListPageBean.setDongtai(agentListPageBeanData.get(i).getDongtai());
                                agentListPageBean.setShoujihao(agentListPageBeanData.get(i).getShoujihao());
                                agentListPageBean.setYx(agentListPageBeanData.get(i).getYx());
                                mAgentBeans.add(agentListPageBean);
                            }
                            // A refresh ignores index and hands the rows to setAgentListData, the
                            // same call that showed the first full list.
                            mAgentListAdapter.setAgentListData(mAgentBeans);
                            // Clearing the flag sends the next filter change's response to the
                            // last branch.
                            mIsRefreshState=false;
                        }else if(mIsLoadModeState){
                            // onLoadMore passes false, so this branch reaches
                            // setAgentPageListMoreData; index is true here only when a filter
                            // change's response arrives while the load-more flag is still set.
                            mSmrAgentList.finishLoadMore();
                            mAgentBeans = new ArrayList<>();
                            for (int i = 0; i < agentListPageBeanData.size(); i++) {
                                AgentListBean.DataBean.JingjirenBean agentListPageBean=new AgentListBean.DataBean.JingjirenBean();
                                agentListPageBean.setIndex(agentListPageBeanData.get(i).getIndex());
                                agentListPageBean.setTouxiang(agentListPageBeanData.get(i).getTouxiang());
                                agentListPageBean.setXingming(agentListPageBeanData.get(i).getXingming());
                                agentListPageBean.setPingfen(agentListPageBeanData.get(i).getPingfen());
                                agentListPageBean.setQuyu(agentListPageBeanData.get(i).getQuyu());
                                agentListPageBean.setDongtai(agentListPageBeanData.get(i).getDongtai());
                                agentListPageBean.setShoujihao(agentListPageBeanData.get(i).getShoujihao());
                                agentListPageBean.setYx(agentListPageBeanData.get(i).getYx());
                                mAgentBeans.add(agentListPageBean);
                            }
                            if(index){
                                mAgentListAdapter.setAgentPageListRefreshData(mAgentBeans);
                            }else{
                                mAgentListAdapter.setAgentPageListMoreData(mAgentBeans);
                            }
                            mIsLoadModeState=false;
                        }else{
                            // No refresh or load more is pending, so nothing on the refresh layout
                            // needs finishing; the search, area and sort picks all pass true.
                            mAgentBeans = new ArrayList<>();
                            for (int i = 0; i < agentListPageBeanData.size(); i++) {
                                AgentListBean.DataBean.JingjirenBean agentListPageBean=new AgentListBean.DataBean.JingjirenBean();
                                agentListPageBean.setIndex(agentListPageBeanData.get(i).getIndex());
                                agentListPageBean.setTouxiang(agentListPageBeanData.get(i).getTouxiang());
                                agentListPageBean.setXingming(agentListPageBeanData.get(i).getXingming());
                                agentListPageBean.setPingfen(agentListPageBeanData.get(i).getPingfen());
                                agentListPageBean.setQuyu(agentListPageBeanData.get(i).getQuyu());
                                agentListPageBean.setDongtai(agentListPageBeanData.get(i).getDongtai());
                                agentListPageBean.setShoujihao(agentListPageBeanData.get(i).getShoujihao());
                                agentListPageBean.setYx(agentListPageBeanData.get(i).getYx());
                                mAgentBeans.add(agentListPageBean);
                            }
                            if(index){
                                mAgentListAdapter.setAgentPageListRefreshData(mAgentBeans);
                            }else{
                                mAgentListAdapter.setAgentPageListMoreData(mAgentBeans);
                            }
                        }
                    }else{
                        //无数据时清空列表
                        if(index){
                            // Only a filter change (index true) empties the list on screen; after
                            // a refresh or a load more the old rows stay in the adapter.
                            if(mAgentBeans!=null&&mAgentBeans.size()>0){
                                mAgentBeans.clear();
                            }
                            mAgentListAdapter.setAgentPageListRefreshData(mAgentBeans);
                        }
                        //显示无数据视图
                        if(!mIsLoadModeState){
                            // Outside a load more, an empty result swaps the refresh layout for
                            // the no-data view; an empty load-more page keeps the rows already
                            // shown.
                            mLyAgentListNoData.setVisibility(View.VISIBLE);
                            mSmrAgentList.setVisibility(View.GONE);
                        }
                        // The same message shows for every empty result, whether it is a first
                        // page or a later one.
                        ToastUtils.show("没有更多数据了~");
                        // Both finish calls and both flag resets run whatever mode started the
                        // request, so the next request starts with no mode set.
                        mSmrAgentList.finishLoadMore();
                        mSmrAgentList.finishRefresh();
                        mIsRefreshState=false;
                        mIsLoadModeState=false;
                    }
                }

                @Override
                public Class getClazz() {
                    return AgentListPageBean.class;
                }

                @Override
                public void responseError() {
                    super.responseError();
                    // Undoes onLoadMore's increment: a failed request for page 3 leaves page at 2,
                    // so the next load more asks for page 3 again.
                    if(mIsLoadModeState){
                        page--;
                    }
                    mSmrAgentList.finishRefresh();
                    mSmrAgentList.finishLoadMore();
                    mIsRefreshState=false;
                    mIsLoadModeState=false;
                }
            });
    }

    //*****************************************************************筛选框弹窗********************************************************
    @Override
    public void isOpenState(int viewID, boolean isOpen) {
        //根据Id与状态处理相关逻辑
        switch (viewID) {
            // The isOpen argument is not read; each picker keeps its own open flag, and a tap on
            // its header toggles that flag. When agentListBeanData is still null, the header is
            // forced back to closed and a toast is shown instead.
            case R.id.st_agent_list_estate_area:
                if (agentListBeanData != null) {
                    if (mAreaWindowOpen) {
                        mAreaWindowOpen = false;
                        // Closing only starts the animation; the view stays in the container until
                        // the animation ends.
                        windowAnimationClose(mAreaView);
                    } else {
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }
                } else {
                    mStAgentListEstateArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }
                break;
            case R.id.st_agent_list_estate_sort:
                //数据是否加载完毕
                if (agentListBeanData != null) {
                    //排序是否打开
                    if (mSortWindowOpen) {
                        mSortWindowOpen = false;
                        //关闭排序筛选框动画
                        windowAnimationClose(mSortView);
                    } else {
                        mSortWindowOpen = true;
                        showSortWindow();
                    }
                } else {
                    mStAgentListEstateSort.setOpenState(false);
                    ToastUtils.show("价格选项数据为空");
                }
                break;
            default:
                break;
        }
    }
    /**
     * 筛选区域事件处理
     */
    private void showAreaWindow() {
        // The picker view is inflated once and reused, while its data is rebound on every opening
        // from the stored positions.
        if(mAreaView==null){
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null,false);
        }
        //填充筛选框
        mListViewOptions=mAreaView.findViewById(R.id.lcao_new_house_area);
        // Rebinding on each opening restores the highlighted area and district from
        // mCurrentCityPosition and mCurrentZipPosition.
        bindAreaWindowData(mListViewOptions);
        windowAnimationStart(mAreaView);
        mAreaWindowOpen=true;
    }
    /**
     *  判断哪个筛选框子条目动画执行
     * @param childView
     */
    private void windowAnimationStart(View childView) {
        // If the other picker is still shown, its header is marked closed before that picker is
        // removed, so only one header looks open.
        View childAt = mLlFindXiaoquListConditions.getChildAt(0);
        if (childAt != null) {
            if (childAt == mAreaView) {
                mStAgentListEstateArea.setOpenState(false);
            } else if (childAt == mSortView) {
                mStAgentListEstateSort.setOpenState(false);
            }
        }
        //清空筛选框容器
        mLlFindXiaoquListConditions.removeAllViews();
        //限制条目事件穿透
        childView.setFocusableInTouchMode(true);
        childView.setFocusable(true);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        childView.setEnabled(true);
        mLlFindXiaoquListConditions.addView(childView);
        //记录现在筛选框的状态
        judgeWindowOpenState(childView);
        //设置筛选框动画初始轴点;title的底部
        childView.setPivotX(1);
        childView.setPivotY(0);
        //添加筛选黑色背景到父容器
        if (mBlackMaskView.getParent() == null && mFlFindXiaoquContainer.getChildCount() == 2) {
            // The two-children check keeps the mask from being added twice. Index 1 puts it
            // between the frame's first child and the child that was at index 1, which then draws
            // above it.
            mFlFindXiaoquContainer.addView(mBlackMaskView, 1);
            //获取焦点，限制事件穿透
            mLlFindXiaoquListConditions.setFocusableInTouchMode(true);
        }
        //执行动画 - 黑色背景透明度渐变
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0, 1f);
        // The fade-in starts again from 0 even when the mask is still attached from an earlier
        // opening.
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        //执行动画 - 宫格View高度渐变
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(childView, "scaleY", 0, 1f);
        // The open animations live only in local variables, unlike the close ones, and nothing
        // records whether they are still running.
        scaleAnimator.setDuration(300);
        scaleAnimator.start();

    }
    /**
     *  筛选得到的View，判断哪个打开，关闭
     * @param closeView
     */
    private void windowAnimationClose(View closeView) {
        // A close request is dropped while a close animation runs; the flag is set in
        // onAnimationStart and cleared in onAnimationEnd.
        if(!mCloseAnimatorPlaying){
            //设置筛选框的动画轴点
            closeView.setPivotX(1);
            closeView.setPivotY(0);
            //执行动画 - 黑色背景透明度渐变
            mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1f, 0f);
            // The mask fades over the same 300 ms as the shrink, but it is detached only when the
            // shrink ends.
            mAlphaAnimator.setDuration(300);
            mAlphaAnimator.start();
            //执行动画 - 宫格View高度渐变
            mScaleAnimator = ObjectAnimator.ofFloat(closeView, "scaleY", 1f, 0f);
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //移除背景
                    mFlFindXiaoquContainer.removeView(mBlackMaskView);
                    //移除view
                    mLlFindXiaoquListConditions.removeView(closeView);
                    //记录现在筛选框的状态
                    judgeWindowOpenState(closeView);
                    // Clearing the flag here lets the next close request through only after both
                    // views are removed.
                    mCloseAnimatorPlaying=false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mCloseAnimatorPlaying=true;
                }
            });
            mScaleAnimator.setDuration(300);
            mScaleAnimator.start();
        }

    }
    /**
     * 外部点击外部，筛选框关闭
     */
    private void outsideDismiss() {
        // Closes whichever picker is in the container, and resets that picker's header and open
        // flag at once, before its close animation finishes.
        View childAt = mLlFindXiaoquListConditions.getChildAt(0);
        windowAnimationClose(childAt);
        if (childAt != null) {
            if (childAt == mAreaView) {
                mStAgentListEstateArea.setOpenState(false);
                mAreaWindowOpen = false;
            } else if (childAt == mSortView) {
                mStAgentListEstateSort.setOpenState(false);
                mSortWindowOpen = false;
            }
        }
    }

    /**
     * 判断哪个筛选框现在打开状态
     * @param openWindowView
     */
    private void judgeWindowOpenState(View openWindowView) {
        // The picker passed in marks the other picker as closed; its own flag is left unchanged.
        if (openWindowView == mAreaView) {
            mSortWindowOpen = false;
        } else if (openWindowView == mSortView) {
            mAreaWindowOpen = false;
        }
    }

    /**
     * 区域弹窗数据
     *
     * @param listChoiceAreaOptions
     */
    private void bindAreaWindowData(ListChoiceAreaOptions listChoiceAreaOptions) {
        //设置view显示的数量
        listChoiceAreaOptions.setShowView(new boolean[]{true, false, false});
        // All three columns report clicks to onItemClick, which acts only on the first two lists.
        listChoiceAreaOptions.setListItem1ClickListener(this);
        listChoiceAreaOptions.setListItem2ClickListener(this);
        listChoiceAreaOptions.setListItem3ClickListener(this);
        // Area names come from the chaxun options of the full-list response, not from the filtered
        // pages.
        List<AgentListBean.DataBean.ChaxunBean.QuyuBean> quyu = agentListBeanData.getChaxun().getQuyu();

        List<String> listViewDataParent = new ArrayList<>();
        for (int i = 0; i < quyu.size(); i++) {
            listViewDataParent.add(quyu.get(i).getMingcheng());
        }
        //设置左侧列表数据+设置列表活动状态
        listChoiceAreaOptions.setLeftData(listViewDataParent);
        // Position 0 counts as nothing chosen: the district column is filled only for a non-zero
        // area position.
        listChoiceAreaOptions.setItems1Position(mCurrentCityPosition);
        if (mCurrentCityPosition != 0) {
            List<AgentListBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquan = quyu.get(mCurrentCityPosition).getShangquan();
            List<String> listViewData = new ArrayList<>();
            for (int i = 0; i < shangquan.size(); i++) {
                listViewData.add(shangquan.get(i).getMingcheng());
            }
            listChoiceAreaOptions.setCenterData(listViewData);
            listChoiceAreaOptions.setItems2Position(0);
        }
        // With a district chosen, the centre column is refilled from the same area and highlights
        // mCurrentZipPosition, and the right column gets that same district list. For example,
        // area 2 and district 3 give left highlight 2 and centre highlight 3.
        if (mCurrentZipPosition != 0) {

            List<AgentListBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquan = quyu.get(mCurrentCityPosition).getShangquan();
            List<String> listViewData = new ArrayList<>();
            for (int i = 0; i < shangquan.size(); i++) {
                listViewData.add(shangquan.get(i).getMingcheng());
            }
            listChoiceAreaOptions.setCenterData(listViewData);
            listChoiceAreaOptions.setItems2Position(mCurrentZipPosition);

            List<AgentListBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> quyus = quyu.get(mCurrentCityPosition).getShangquan();
            List<String> listViewData1 = new ArrayList<>();
            for (int i = 0; i < quyus.size(); i++) {
                listViewData1.add(quyus.get(i).getMingcheng());
            }
            listChoiceAreaOptions.setRightData(listViewData1);
            listChoiceAreaOptions.setItems3Position(0);
        }

    }

    /**
     * 房源筛选商圈点击改变事件
     *
     * @param parent
     * @param view
     * @param position 商圈点击成功刷新
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists read the same chaxun area list; a district click finds its area through the
        // stored mCurrentCityPosition.
        List<AgentListBean.DataBean.ChaxunBean.QuyuBean> quyu = agentListBeanData.getChaxun().getQuyu();
        //区域筛选框
        switch (parent.getId()) {
            case R.id.listview1:
                //一级条目单击事件处理
                mListViewOptions.setItems1Position(position);
                //处理一级条目下，二级条目的联动
                List<AgentListBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquan = quyu.get(position).getShangquan();
                List<String> getListViewData = new ArrayList<>();
                // A null or empty district list means the area has nothing finer to pick, so the
                // header shows 不限 and the picker closes, while the area filter below is still
                // applied.
                if (shangquan != null && shangquan.size() > 0) {
                    for (int i = 0; i < shangquan.size(); i++) {
                        getListViewData.add(shangquan.get(i).getMingcheng());
                    }
                } else {
                    if (shangquan == null) {
                        mStAgentListEstateArea.setSpinner_text("不限");
                        outsideDismiss();
                    } else {
                        if (getListViewData.size() == 0) {
                            mStAgentListEstateArea.setSpinner_text("不限");
                            outsideDismiss();
                        }
                    }
                }
                mListViewOptions.setCenterData(getListViewData);
                // The area filter takes the entry's bianhao, while the district filter takes the
                // district's index; the district is cleared because it belonged to the previous
                // area.
                this.quyu = quyu.get(position).getBianhao();
                page=1;
                this.shangquan="";
                //请求网络数据更新列表
                getPageAgentListData(true);
                // Storing the new area and resetting the district to 0 stops bindAreaWindowData
                // from restoring a district that belonged to another area.
                mCurrentCityPosition = position;
                mCurrentZipPosition = 0;
                mCurrentAreaPosition = 0;
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setItems3Position(0);
                // Shows the district column next to the areas, while the third column stays
                // hidden.
                mListViewOptions.setShowView(new boolean[]{true, true, false});
                break;
            case R.id.listview2:
                //二级条目单击事件处理
                mListViewOptions.setItems2Position(position);
                //处理二级条目下，区域条目的联动
                List<AgentListBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> quyu1 = quyu.get(mCurrentCityPosition).getShangquan();
                // The district names of the stored area are rebuilt here and become the right
                // column's data.
                List<String> getListViewData1 = new ArrayList<>();
                if (quyu1 != null && quyu1.size() > 0) {
                    for (int i = 0; i < quyu1.size(); i++) {
                        getListViewData1.add(quyu1.get(i).getMingcheng());
                    }
                } else {
                    if (quyu.get(mCurrentCityPosition).getShangquan().get(position).getIndex().equals("0")) {
                        outsideDismiss();
                    } else {
                        if (getListViewData1.size() == 0) {
                            outsideDismiss();
                        }
                    }
                }
                // A district pick keeps the area filter from the first list, replaces only
                // shangquan, and fetches from page 1.
                this.shangquan = quyu.get(mCurrentCityPosition).getShangquan().get(position).getIndex();
                mListViewOptions.setRightData(getListViewData1);
                page=1;
                getPageAgentListData(true);
                mStAgentListEstateArea.setSpinner_text(quyu.get(mCurrentCityPosition).getShangquan().get(position).getMingcheng());
                //********************************************
                mCurrentZipPosition = position;
                mCurrentAreaPosition = 0;
                //弹窗消失
                outsideDismiss();
                break;
            // Clicks from the third column, or from any other list, end here and change nothing.
            default:
                break;
        }
    }
    /**
     * 显示排序弹窗
     */
    private void showSortWindow() {
        //筛选窗口内容填充
        if(mSortView==null){
            // The sort view is inflated once; a new adapter is built for it on every opening.
            mSortView = View.inflate(this, R.layout.items_agent_list_paixu, null);
        }
        bindSortWindowData(mSortView);
        // Unlike showAreaWindow, this does not set its open flag; isOpenState sets mSortWindowOpen
        // before calling it.
        windowAnimationStart(mSortView);
    }

    /**
     * 绑定排序弹窗数据
     */
    private void bindSortWindowData(View sortView) {
        RecyclerView rv_new_houses_price_list = sortView.findViewById(R.id.rv_new_houses_price_list);
        //筛选内容展示处理区域
        List<String> getListViewData = new ArrayList<>();
        // Sort labels come from the chaxun options of the full-list response.
        List<AgentListBean.DataBean.ChaxunBean.PaixuBean> paixuBeans = agentListBeanData.getChaxun().getPaixu();
        for (int i = 0; i < paixuBeans.size(); i++) {
            getListViewData.add(paixuBeans.get(i).getMingcheng());
        }
        rv_new_houses_price_list.setLayoutManager(new LinearLayoutManager(this));
        NewHousesConditionAdapter mAdapter = new NewHousesConditionAdapter(this, getListViewData);
        // The saved position highlights and scrolls to the last choice; it is 0 until a sort is
        // picked.
        mAdapter.setSelectIndex(mSortWindowIndex);
        //滚动到当前选中条目
        rv_new_houses_price_list.scrollToPosition(mSortWindowIndex);
        mAdapter.setTextSize(15);
        mAdapter.setIsBoundLine(true);
        mAdapter.setTextGravity(Gravity.CENTER);
        mAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // paixu stores the entry's own index value sent to the server. mSortWindowIndex
                // keeps the list position so the highlight can be restored on the next open.
                paixu=paixuBeans.get(position).getIndex();
                page=1;
                mSortWindowIndex = position;
                // A sort pick keeps the area, district and keyword filters and restarts at page 1.
                outsideDismiss();
                getPageAgentListData(true);
            }
        });
        rv_new_houses_price_list.setAdapter(mAdapter);
    }


    /**
     * 加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The flag sends the response to the load-more branch, and index false sends non-empty
        // rows to setAgentPageListMoreData.
        mIsLoadModeState=true;
        page++;
        getPageAgentListData(false);
    }

    /**
     * 刷新网络请求
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh keeps every filter but restarts at page 1; its rows go through the refresh
        // branch to setAgentListData.
        mIsRefreshState=true;
        page=1;
        getPageAgentListData(false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding when createView never set bind.
        if(bind!=null){
            bind.unbind();
        }
    }
}
