/*
 * Turns a list of search-result entries into a RecyclerView with four row kinds, chosen by each
 * entry's datatype: an agent card, two house-listing rows that share one layout, and a one-line
 * text row. getItemViewType maps datatype to a view type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills that holder from the same list position. The list
 * reference is shared state: one setter stores it, and the paging and refresh methods change it in
 * place and then call notifyDataSetChanged. The agent card's chat and call buttons re-read the
 * stored login record before they either act or open LoginActivity.
 */
package com.obvator.bqfang.ui.activity.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.model.SearchSecondHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * picks its branch with instanceof checks instead of generics. The order of those checks does not
 * matter, because the four holder classes are unrelated siblings.
 */
public class SearchHouseListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating, Glide loads, reading preferences and starting every activity opened from
     * a click.
     */
    private Context mContext;
    /**
     * Backing list, null until setGoodHouseTwoSecondListData runs; while it is null, getItemCount
     * reports 0. The field holds the caller's own reference, so the paging and refresh methods
     * also change the list the caller passed in.
     */
    private List<SearchSecondHouseBean.DataBean.ErshoufangBean> mErshoufangBeanList;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * User id from the last read of the stored login record; it is passed to the tracking call
     * after a chat or call action.
     */
    private String mUserId;
    /**
     * Login flag from the last read. Click handlers treat exactly 1 as logged in and any other
     * value, including the default 0, as logged out.
     */
    private int loginState;
    /**
     * These constants line up with datatype: 1, 2 and 3 map to TYPE_TITLE, TYPE_TOP and
     * TYPE_CENTER. Every other datatype falls through to TYPE_BOTTOM, so datatype 4 and datatype 0
     * both end up as 4.
     */
    public static final int TYPE_TITLE = 1; // 不同的类型，定义
    public static final int TYPE_TOP = 2; // 不同的类型，定义
    public static final int TYPE_CENTER = 3; // 不同的类型，定义
    public static final int TYPE_BOTTOM = 4; // 不同的类型，定义
    /**
     * Used only to dim the window while the badge popup is open and to restore it afterwards; all
     * other work goes through mContext.
     */
    Activity mActivity;

    /**
     * Stores both references and loads nothing; no row appears until a list is supplied through
     * setGoodHouseTwoSecondListData.
     */
    public SearchHouseListAdapter(Context context,Activity activity) {
        mContext = context;
        mActivity = activity;
    }


    /**
     * Runs only when RecyclerView has no recycled holder of the requested type, so it runs far
     * less often than binding. It creates the holder and does no data binding.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Login state is re-read from preferences when a holder is created and again when chat or
        // call is tapped. The click handlers read mUserId and loginState as of the last
        // read. If nothing is stored, the fields keep their old values, which start as null
        // and 0, so the user counts as logged out.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // TYPE_TOP and the fallback both inflate item_second_good_house but wrap it in different
        // holder classes. An unknown view type therefore still gets a full house row, filled by
        // the BottomViewHolder branch.
        View view;
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_card, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_TOP) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            return new CenterViewHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house, parent, false);
        return new BottomViewHolder(view);
    }

    /**
     * Fills the holder from the entry at this position and installs fresh click listeners on every
     * call. Because of this, a recycled holder never keeps the previous entry's actions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no list nothing is bound. Otherwise each branch reads the entry at the same
        // position that getItemViewType used to choose this holder's type.
        if (mErshoufangBeanList != null) {
            if (holder instanceof TitleViewHolder) {
                SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
                ((TitleViewHolder) holder).mLyAgentCardInfo.setVisibility(View.VISIBLE);
                // Glide loads the avatar asynchronously and circle-crops it; the load is tied to
                // mContext.
                Glide.with(mContext).load(ershoufangBean.getFengmian()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((TitleViewHolder) holder).mCivAgentCardIcon);
                ((TitleViewHolder) holder).mTvAgentCardHouseName.setText(ershoufangBean.getXiaoqu());
                ((TitleViewHolder) holder).mTvAgentCardName.setText(ershoufangBean.getFangxing());
                ((TitleViewHolder) holder).mTvAgentCardHouseJunjia.setText(ershoufangBean.getJunjia());
                ((TitleViewHolder) holder).mTvAgentCardName.setText(ershoufangBean.getFangxing());
                ((TitleViewHolder) holder).mTvAgentCardMengdian.setText(ershoufangBean.getMianji());
                ((TitleViewHolder) holder).mIvAgentCradXiaoxi.setOnClickListener(v -> {
                    // Reads the stored record again at tap time, so a login completed after the
                    // row was bound takes effect on this tap.
                    refreshLoginState();
                    // When logged in with a non-empty getShoujia value, this opens a peer-to-peer
                    // chat using that value as the account id, then sends the tracking event. An
                    // empty value does nothing and shows no message. Any login flag other than 1
                    // opens LoginActivity instead.
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(ershoufangBean.getShoujia())) {
                            //第一个参数：mContext
                            //第二个参数：聊天对象的accountId
                            SessionHelper.startP2PSession(mContext, ershoufangBean.getShoujia());
                            //埋点方法
                            MaiDianActionUtils.maiDianAction(mUserId, 1, 3, 1, "", "");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                ((TitleViewHolder) holder).mIvAgentCardcallPhone.setOnClickListener(v -> {
                    refreshLoginState();
                    // Same login gate as the chat button, but the number comes from getChaoxiang.
                    // An empty number shows a toast rather than doing nothing. The tracking call
                    // differs from the chat one only in its second argument, 2 instead of 1.
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(ershoufangBean.getChaoxiang())) {
                            //打电话
                            GeneralUtil.callPhone(ershoufangBean.getChaoxiang(), mContext);
                            //拨打电话埋点
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 3, 1, "", "");
                        } else {
                            ToastUtils.show("拨打的手机号码不能为空");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                ((TitleViewHolder) holder).mRlAgentCard.setOnClickListener(v -> {
                    // Opening the agent store needs no login check. It passes getFangxing under
                    // agentname and getIndex under agentid.
                    Intent intent = new Intent();
                    intent.setClass(mContext, AgentStoreActivity1.class);
                    intent.putExtra("agentname", ershoufangBean.getFangxing());
                    intent.putExtra("agentid", ershoufangBean.getIndex());
                    mContext.startActivity(intent);
                });
            } else if (holder instanceof ViewHolder) {
                // Each view state below is set in both directions (visible and gone, listener and
                // no listener) because RecyclerView reuses holders. A branch that set only one
                // side would leave the previous item's icon, animation or action in place. For the
                // same reason, an empty getJiangjia hides both the divider mView1 and the
                // price-drop block, even though the text is still set.
                SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
                //填充的值
                Glide.with(mContext)
                        .load(ershoufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                        .into(((ViewHolder) holder).mIvSecondGoodHouseIcon);
                // Tag icon choice: zhenxuan 1 shows the zhen drawable whatever yanxuan is. Yanxuan
                // 1 with zhenxuan 0 shows the yanxuan drawable, and both at 0 hide the icon. For
                // example, yanxuan 1 and zhenxuan 1 gives zhen, while yanxuan 0 and zhenxuan 0
                // gives GONE.
                if (ershoufangBean.getYanxuan() == 1) {
                    if (ershoufangBean.getZhenxuan() == 1) {
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ershoufangBean.getZhenxuan() == 1) {
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.GONE);
                    }
                }
                // A shikan value of 1 puts an inline icon before the title. Two spaces are
                // prepended and the image span covers only index 0, so the icon replaces the first
                // space and the second space stays as a gap before the title text.
                if (ershoufangBean.getShikan() == 1) {
                    Drawable pointDrawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    // The icon is shrunk from its minimum size by 6 dp in width and 4 dp in
                    // height. For example, if dip2px(6) returns 18 and the minimum width is 48 px,
                    // the drawn width is 30 px.
                    pointDrawable.setBounds(0, 0, pointDrawable.getMinimumWidth() - GeneralUtil.dip2px(6), pointDrawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    String houseName = "  " + ershoufangBean.getBiaoti();
                    SpannableString spannableString = new SpannableString(houseName);
                    CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(pointDrawable);
                    spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);
                    ((ViewHolder) holder).mTvSecondGoodHouseListName.setText(spannableString);
                } else {
                    ((ViewHolder) holder).mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());
                }
                ((ViewHolder) holder).mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() + "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
                ((ViewHolder) holder).mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia());
                ((ViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
                ((ViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());
                //黄金VR为1的时候东西
                if (ershoufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else {
                    // Reached only when vr is not 1, so the golden animation always takes
                    // priority. A quanjing of 1 loops the plain animation; with neither flag set,
                    // the whole rl_quanjing container is hidden.
                    if (ershoufangBean.getQuanjing() == 1) {
                        ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                        ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                        ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                    } else {
                        ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                    }
                }
                ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHomeTwoHouseDanjieDi.setVisibility(ershoufangBean.getDanjiadi() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);
                // The extra badge mIvHouseBiaoQian4 shows when at least three of the four flags
                // xinshang, jishou, peishou and linbao are 1; the four branches are exactly the
                // four three-of-four combinations. With xinshang 1, jishou 0, peishou 1 and linbao
                // 1, the last branch matches. With only two flags set, the badge becomes
                // INVISIBLE, which keeps its space, unlike the GONE used above. The check reads
                // the visibilities just set, so those lines must run first.
                if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                }
                // Only a visible extra badge makes the badge row open the popup. Otherwise the
                // listener is cleared and clickable is switched off explicitly:
                // View.setOnClickListener marks a view clickable even when given null, so
                // setClickable(false) has to come after it.
                if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {
                        // A fresh popup layout is inflated on every tap, and the popup is anchored
                        // to the extra badge view.
                        View inflate = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                        HouseManagerPopWindow houseManagerPopWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4, mContext, inflate, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        // The dismiss listener is attached before the popup is shown, so closing
                        // the popup in any way brings the window alpha back to 1.0.
                        houseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                GeneralUtil.backgroundAlpha(mActivity, 1.0f);
                            }
                        });
                        // Offsets are computed from the anchor with integer division: x is minus
                        // (badge width / 3 - dp_10) and y is minus dp_120. For example, a 120 px
                        // badge with dp_10 at 30 px gives x = -(40 - 30) = -10.
                        houseManagerPopWindow.showPopWindowAsViewLocation(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                        // Dims the activity window to 0.6 right after the popup is shown; the
                        // dismiss listener restores it.
                        GeneralUtil.backgroundAlpha(mActivity, 0.6F);
                    });
                } else {
                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
                }
                // A non-empty tag list gets a new tag adapter and a new flexbox manager on every
                // bind. An empty list detaches the adapter, so a recycled row shows no stale tags.
                List<String> biaoqian = ershoufangBean.getBiaoqian();
                if (biaoqian.size() != 0) {
                    //创建适配器
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    //创建FlexboxLayoutManager，用于流式布局
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        //禁止滑动
                        @Override
                        public boolean canScrollVertically() {
                            // With vertical scrolling off, the nested tag list does not scroll by
                            // itself inside the row; tags run left to right and wrap onto new
                            // lines.
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(manager);
                    // The data is handed over before setAdapter, so the list's first layout
                    // already holds the tags.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                //为每个条目设置点击事件
                ((ViewHolder) holder).mRlSecondGoodHouseList.setOnClickListener(v -> {
                    // Opens SecondHouseDetailsActivity with getIndex under ershoufangid. The
                    // lambda captures this bind's entry, and rebinding replaces the listener, so a
                    // tap always targets the current item.
                    Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                    intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                    mContext.startActivity(intent);
                });
            } else if (holder instanceof CenterViewHolder) {
                // The center row only shows the getFangxing text and has no click handling.
                SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
                ((CenterViewHolder) holder).mTvTuiJianText.setText(ershoufangBean.getFangxing());
            } else if (holder instanceof BottomViewHolder) {
                // BottomViewHolder is filled by a copy of the house-row logic above, against the
                // same layout. A change to one branch must be repeated in the other, or the two
                // row types will differ.
                SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
                //填充的值
                Glide.with(mContext)
                        .load(ershoufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                        .into(((BottomViewHolder) holder).mIvSecondGoodHouseIcon);
                // Same icon rule as the house row: zhenxuan 1 wins, yanxuan alone shows its own
                // drawable, and neither hides the view.
                if (ershoufangBean.getYanxuan() == 1) {
                    if (ershoufangBean.getZhenxuan() == 1) {
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    } else {
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ershoufangBean.getZhenxuan() == 1) {
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                    }else {
                        ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.GONE);
                    }
                }
                // Same two-space title prefix with the icon drawn over the first space whenever
                // shikan is 1.
                if (ershoufangBean.getShikan() == 1) {
                    Drawable pointDrawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    pointDrawable.setBounds(0, 0, pointDrawable.getMinimumWidth() - GeneralUtil.dip2px(6), pointDrawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    String houseName = "  " + ershoufangBean.getBiaoti();
                    SpannableString spannableString = new SpannableString(houseName);
                    CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(pointDrawable);
                    spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(spannableString);
                } else {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());
                }
                ((BottomViewHolder) holder).mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() + "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
                ((BottomViewHolder) holder).mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia());
                ((BottomViewHolder) holder).mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());
                ((BottomViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
                ((BottomViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                ((BottomViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                //黄金VR为1的时候东西
                if (ershoufangBean.getVr() == 1) {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else {
                    // Plays the plain animation only when vr is not 1 and quanjing is 1; otherwise
                    // the container is hidden.
                    if (ershoufangBean.getQuanjing() == 1) {
                        ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                        ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                        ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                    } else {
                        ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                    }
                }
                ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHomeTwoHouseDanjieDi.setVisibility(ershoufangBean.getDanjiadi() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);
                // Same three-of-four rule as the house row. For example, jishou, peishou and
                // linbao at 1 with xinshang 0 match the third branch and show the extra badge.
                if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                }
                // Same popup wiring, with the listener cleared and clickable switched off when the
                // extra badge is not visible.
                if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {
                        View inflate = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                        HouseManagerPopWindow houseManagerPopWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4, mContext, inflate, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        houseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                GeneralUtil.backgroundAlpha(mActivity, 1.0f);
                            }
                        });
                        houseManagerPopWindow.showPopWindowAsViewLocation(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                        GeneralUtil.backgroundAlpha(mActivity, 0.6F);
                    });
                } else {
                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
                }
                // Builds a new tag adapter and flexbox manager per bind when there are tags, and
                // detaches the adapter when there are none.
                List<String> biaoqian = ershoufangBean.getBiaoqian();
                if (biaoqian.size() != 0) {
                    //创建适配器
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    //创建FlexboxLayoutManager，用于流式布局
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        //禁止滑动
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(manager);
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                //为每个条目设置点击事件
                ((BottomViewHolder) holder).mRlSecondGoodHouseList.setOnClickListener(v -> {
                    // Passes this entry's getIndex under ershoufangid, the same key the house row
                    // uses.
                    Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                    intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                    mContext.startActivity(intent);
                });
            }
        }
    }

    /**
     * Performs the same preference read as onCreateViewHolder, called from the chat and call taps
     * so the login decision reflects the record stored at tap time. When nothing is stored, the
     * fields keep their previous values.
     */
    private void refreshLoginState() {
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero while no list is set, so RecyclerView does not ask getItemViewType or
        // onBindViewHolder about any position.
        return mErshoufangBeanList == null ? 0 : mErshoufangBeanList.size();
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a notify or set
     * the list before the adapter is attached. Later paging and refresh calls change this same
     * object, so it must be a mutable list.
     */
    public void setGoodHouseTwoSecondListData(List<SearchSecondHouseBean.DataBean.ErshoufangBean> sdata) {
        mErshoufangBeanList = sdata;
    }

    /**
     * Appends a page to the stored list and redraws all rows; it calls addAll on the field, so a
     * list must already have been set.
     */
    public void setSecondGoodHouseListMoreData(List<SearchSecondHouseBean.DataBean.ErshoufangBean> mdata) {
        mErshoufangBeanList.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * Empties and refills the stored list in place, keeping the list object the caller passed
     * earlier, then redraws all rows.
     */
    public void setSecondGoodHouseListRefreshData(List<SearchSecondHouseBean.DataBean.ErshoufangBean> sdata) {
        mErshoufangBeanList.clear();
        mErshoufangBeanList.addAll(sdata);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Runs for each position before a holder is created or bound, and its result selects the
        // branch in both methods. For example, datatype 2 gives TYPE_TOP, which inflates
        // item_second_good_house into a ViewHolder.
        SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
        if (ershoufangBean.getDatatype() == 1) {
            return TYPE_TITLE;
        } else if (ershoufangBean.getDatatype() == 2) {
            return TYPE_TOP;
        } else if (ershoufangBean.getDatatype() == 3) {
            return TYPE_CENTER;
        }
        return TYPE_BOTTOM;
    }

    /**
     * Holds the agent-card views, looked up once per inflation; onBindViewHolder sets the info
     * block visible and replaces the three click listeners on every bind.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAgentCardHouseName, mTvAgentCardHouseJunjia, mTvAgentCardName, mTvAgentCardMengdian;
        ImageView mCivAgentCardIcon, mIvAgentCradXiaoxi, mIvAgentCardcallPhone;
        LinearLayout mLyAgentCard, mLyAgentCardInfo;
        RelativeLayout mRlAgentCard;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAgentCardHouseName = itemView.findViewById(R.id.tv_agent_card_house_name);
            mTvAgentCardHouseJunjia = itemView.findViewById(R.id.tv_agent_card_house_junjia);
            mCivAgentCardIcon = itemView.findViewById(R.id.civ_agent_card_icon);
            mTvAgentCardName = itemView.findViewById(R.id.tv_agent_card_name);
            mTvAgentCardMengdian = itemView.findViewById(R.id.tv_agent_card_mengdian);
            mIvAgentCradXiaoxi = itemView.findViewById(R.id.iv_agent_crad_xiaoxi);
            mIvAgentCardcallPhone = itemView.findViewById(R.id.iv_agent_cardcall_phone);
            mLyAgentCard = itemView.findViewById(R.id.ly_agent_card);
            mLyAgentCardInfo = itemView.findViewById(R.id.ly_agent_card_info);
            mRlAgentCard = itemView.findViewById(R.id.rl_agent_card);
        }
    }

    /**
     * Holds the single text view of the datatype 3 row.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTuiJianText;

        public CenterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTuiJianText = itemView.findViewById(R.id.tv_tuijian_text);
        }
    }

    /**
     * Views of item_second_good_house used by TYPE_TOP. It has the same ids and fields as
     * BottomViewHolder and exists as a separate class so onBindViewHolder can tell the two types
     * apart with instanceof.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSecondGoodHouseIcon, mTvSecondGoodHouseListTuijian, mIvHouseBiaoQian1, mIvHouseBiaoQian2, mIvHouseBiaoQian3, mIvHouseBiaoQian4, mIvHouseBiaoQian5, mIvHomeTwoHouseDanjieDi, mIvHomeToSecondHousesListVideo;
        TextView mTvSecondGoodHouseListName, mTvSecondGoodHouseListHuxing, mTvSecondGoodHouseListPrice, mTvSecondGoodHouseListSquarePrice, mTvSecondHouseJiang;
        LinearLayout mLlSecondGoodHouseListName, mLlSecondGoodHouseListInfo, mLySecondHouseBiaoQian,mLySecondHouseJiang;
        RelativeLayout mRlSecondGoodHouseList, rl_quanjing;
        LottieAnimationView mIvSecondGoodHousesListQuanJing;
        android.view.View mView1;
        RecyclerView mRySecondHouseBiaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvSecondGoodHouseIcon = itemView.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = itemView.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = itemView.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = itemView.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = itemView.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = itemView.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = itemView.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = itemView.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = itemView.findViewById(R.id.rl_second_good_house_list);
            mIvSecondGoodHousesListQuanJing = itemView.findViewById(R.id.iv_second_good_houses_list_quanjing);
            mIvHouseBiaoQian1 = itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian = itemView.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi = itemView.findViewById(R.id.iv_home_two_house_danjiedi);
            mIvHomeToSecondHousesListVideo = itemView.findViewById(R.id.iv_home_to_second_houses_list_video);
            mTvSecondHouseJiang = itemView.findViewById(R.id.tv_second_house_jiang);
            mView1 = itemView.findViewById(R.id.view_1);
            mLySecondHouseJiang = itemView.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Same lookups as ViewHolder against the same layout, used for entries whose datatype is not
     * 1, 2 or 3.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSecondGoodHouseIcon, mTvSecondGoodHouseListTuijian, mIvHouseBiaoQian1, mIvHouseBiaoQian2, mIvHouseBiaoQian3, mIvHouseBiaoQian4, mIvHouseBiaoQian5, mIvHomeTwoHouseDanjieDi, mIvHomeToSecondHousesListVideo;
        TextView mTvSecondGoodHouseListName, mTvSecondGoodHouseListHuxing, mTvSecondGoodHouseListPrice, mTvSecondGoodHouseListSquarePrice, mTvSecondHouseJiang;
        LinearLayout mLlSecondGoodHouseListName, mLlSecondGoodHouseListInfo, mLySecondHouseBiaoQian, mLySecondHouseJiang;
        RelativeLayout mRlSecondGoodHouseList, rl_quanjing;
        LottieAnimationView mIvSecondGoodHousesListQuanJing;
        android.view.View mView1;
        RecyclerView mRySecondHouseBiaoqian;

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvSecondGoodHouseIcon = itemView.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = itemView.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = itemView.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = itemView.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = itemView.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = itemView.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = itemView.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = itemView.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = itemView.findViewById(R.id.rl_second_good_house_list);
            mIvSecondGoodHousesListQuanJing = itemView.findViewById(R.id.iv_second_good_houses_list_quanjing);
            mIvHouseBiaoQian1 = itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian = itemView.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi = itemView.findViewById(R.id.iv_home_two_house_danjiedi);
            mIvHomeToSecondHousesListVideo = itemView.findViewById(R.id.iv_home_to_second_houses_list_video);
            mTvSecondHouseJiang = itemView.findViewById(R.id.tv_second_house_jiang);
            mView1 = itemView.findViewById(R.id.view_1);
            mLySecondHouseJiang = itemView.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }
}
