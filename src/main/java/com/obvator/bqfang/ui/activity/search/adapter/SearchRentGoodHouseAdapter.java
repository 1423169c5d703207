/*
 * Feeds a RecyclerView from one flat list of rental search records, and each record's datatype
 * picks one of four row layouts: an agent card, two house-row holders that are bound with the same
 * content, and a text-only row. getItemViewType maps the type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from the record at that position. The list is
 * handed in by reference through setGoodHouseRentListData, and it must be set before the paging or
 * refresh methods, which change it in place and redraw every row. Login state is read from the
 * saved "user_model" object into two fields, and the agent card's chat and call buttons check them
 * on each tap.
 */
package com.obvator.bqfang.ui.activity.search.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.model.SearchRentHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class SearchRentGoodHouseAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, loading images with Glide, building intents and starting
     * activities; mActivity is kept apart because only the popup's background dimming needs an
     * Activity.
     */
    private Context mContext;

    /**
     * Held by reference: setGoodHouseRentListData stores the caller's list, and the paging and
     * refresh methods then add to it and clear it directly, so the caller's list changes too.
     */
    private List<SearchRentHouseBean.DataBean.ZufangBean> mZufangBeanList;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * Both login fields are filled only when a saved "user_model" object exists; otherwise they
     * keep earlier values, which start as null and 0.
     */
    private String mUserId;
    private int loginState;

    /**
     * Passed to GeneralUtil.backgroundAlpha to dim the window to 0.6 while a tag popup is open and
     * to restore it to 1 when the popup is dismissed.
     */
    Activity mActivity;

    /**
     * The context and the activity are stored separately, so callers may pass the same object for
     * both.
     */
    public SearchRentGoodHouseAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Called at the start of each chat or call tap, so the check uses whatever login state was
     * saved most recently, not the state from when the row was bound.
     */
    private void loadLoginState() {
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
    }

    /**
     * Re-reads the saved login state every time a holder is created. The chat and call click
     * handlers reload it when the click happens, so they see the current saved state.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /**
         * 从登录实体类中获取登录状态和用户ID
         */
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        // When nothing is saved under "user_model", the fields are left as they were, so a user
        // who was never logged in keeps loginState 0.
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }

        // Each view type value comes from getItemViewType, so adding a datatype means changing
        // both methods.
        if (viewType == TYPE_TITLE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_agent_card2, parent, false);
            return new TitleViewHolder(inflate);
        } else if (viewType == TYPE_TOP) {
            // TYPE_TOP and the final branch inflate the same layout, but they wrap it in different
            // holder classes, so onBindViewHolder's instanceof checks can tell the two row kinds
            // apart.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house_2, parent, false);
            return new ViewHolder(inflate);
        } else if (viewType == TYPE_CENTER) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            return new CenterViewHolder(inflate);
        } else {
            // This branch takes TYPE_BOTTOM and any other value, which matches getItemViewType
            // sending every unknown datatype to TYPE_BOTTOM.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house_2, parent, false);
            return new BottomViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // With no list set there is nothing to bind; getItemCount also reports 0 in this case, so
        // no rows should reach this point.
        if (mZufangBeanList == null) {
            return;
        }

        // The agent card reuses the house record's fields for agent data: fengmian is the avatar,
        // fangxing the agent name, mianji the store, fangshi the chat account, chaoxiang the phone
        // number and index the agent id.
        if (holder instanceof TitleViewHolder) {
            SearchRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
            //圆形头像
            Glide.with(mContext)
                    .load(zufangBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(((TitleViewHolder) holder).mCivAgentCardIcon);

            ((TitleViewHolder) holder).mTvAgentCardHouseName.setText(zufangBean.getXiaoqu());
            //经纪人姓名
            ((TitleViewHolder) holder).mTvAgentCardName.setText(zufangBean.getFangxing());
            ((TitleViewHolder) holder).mTvAgentCardHouseJunjia.setText(zufangBean.getDanwei());
            //经纪人所属门店
            ((TitleViewHolder) holder).mTvAgentCardMengdian.setText(zufangBean.getMianji());

            //给经纪人发送消息
            ((TitleViewHolder) holder).mIvAgentCradXiaoxi.setOnClickListener(view1 -> {
                // The login state is re-read at tap time, because the user may have logged in or
                // out after this row was bound.
                loadLoginState();
                // Only the value 1 counts as logged in; 0, which is the state when nothing was
                // saved, or any other value opens LoginActivity instead.
                if (loginState == 1) {
                    // When logged in with an empty chat account, the tap does nothing at all, with
                    // no toast, unlike the call button below.
                    if (!TextUtils.isEmpty(zufangBean.getFangshi())) {
                        // The chat session is opened first, and the tracking event is sent only
                        // after it; neither happens without an account.
                        SessionHelper.startP2PSession(mContext, zufangBean.getFangshi());
                        //点击经纪人--私聊
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 3, 2, "", "");
                    }
                } else {
                    // Starting from mContext has no new-task flag, so mContext has to be an
                    // Activity context for this launch to work from a list row.
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            //给经纪人打电话
            ((TitleViewHolder) holder).mIvAgentCardcallPhone.setOnClickListener(view1 -> {
                // The same tap-time re-read as the chat button, so both buttons always agree on
                // the current login state.
                loadLoginState();
                if (loginState == 1) {
                    // Here chaoxiang is read as a phone number, while house rows show the same
                    // field as part of the layout text.
                    if (!TextUtils.isEmpty(zufangBean.getChaoxiang())) {
                        //给经纪人打电话
                        GeneralUtil.callPhone(zufangBean.getChaoxiang(), mContext);
                        //点击经纪人--拨打电话
                        MaiDianActionUtils.maiDianAction(mUserId, 2, 3, 2, "", "");
                    } else {
                        // Only the call path warns the user about a missing value; the message
                        // says the phone number to call cannot be empty.
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                } else {
                    // Same login redirect as the chat button, used whenever loginState is not 1.
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            //点击经纪人详情
            ((TitleViewHolder) holder).mRlAgentCard.setOnClickListener(v -> {
                // Opens the agent's store page with the card's name and id; this works without any
                // login check.
                Intent intent = new Intent();
                intent.setClass(mContext, AgentStoreActivity1.class);
                intent.putExtra("agentname", zufangBean.getFangxing());
                // agentid is the record's index, the same field that house rows send to
                // RentHouseDetailsActivity as zufangid.
                intent.putExtra("agentid", zufangBean.getIndex());
                mContext.startActivity(intent);
            });
        } else if (holder instanceof ViewHolder) {
            //查询不到数据的情况下，添加缺省类
            SearchRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
            // A null entry shows the row's no-data layout and binds nothing else, so it still
            // counts as one row of the list.
            if (null != zufangBean) {
                // The same loading logo is shown while the image loads and when it fails, and the
                // cover is drawn with rounded corners by GlideRoundTransform.
                Glide.with(mContext).load(zufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                                .error(R.drawable.logo_loading_list1)
                                .transform(new GlideRoundTransform(mContext)))
                        .into(((ViewHolder) holder).mIvRentGoodHouseListIcon);

                // Recommendation badge: only the value 1 shows it; 0 or any other value removes it
                // with GONE.
                if (zufangBean.getTuijian() == 1) {
                    ((ViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(GONE);
                }

                //根据vr和全景字段显示对应标签
                if (zufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(VISIBLE);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else if (zufangBean.getQuanjing() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(VISIBLE);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(GONE);
                }

                // For on-site-viewed houses, an icon is drawn in front of the title; its bounds
                // are shrunk from the drawable's minimum size by 6 and 4 units passed through
                // dip2px.
                if (zufangBean.getShikan() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6),
                            drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // Two spaces are added in front: the span covers only index 0, so the first
                    // space becomes the icon and the second keeps a gap; for a title "ABC" the
                    // text is "  ABC", with the icon on character 0.
                    String houseName = "  " + zufangBean.getBiaoti();
                    SpannableString spannableString = new SpannableString(houseName);
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    // CenterAlignImageSpan draws the icon; the plain ImageSpan type is only the
                    // variable's type.
                    spannableString.setSpan(span, 0, 1, 1);
                    ((ViewHolder) holder).mTvRentGoodHouseListName.setText(spannableString);
                } else {
                    ((ViewHolder) holder).mTvRentGoodHouseListName.setText(zufangBean.getBiaoti());
                }

                //户型的详细信息：主要包括，平方数，几室几厅，朝向，小区名称
                String houseXingInfo = zufangBean.getMianji() + "|" +
                        zufangBean.getFangxing() + "|" +
                        zufangBean.getChaoxiang() + "|" +
                        zufangBean.getXiaoqu();
                ((ViewHolder) holder).mTvHomeRentGoodHouseListHuxing.setText(houseXingInfo);

                //房子价格
                ((ViewHolder) holder).mTvRentGoodHouseListPrice.setText(zufangBean.getZujin());

                // 1.新上 2.首次 3.随时看房 4.更多 5.邻宝
                if (zufangBean.getXinshang() == 1) {
                    ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(GONE);
                }

                // Each of the four tag flags sets its image to VISIBLE only for the value 1 and to
                // GONE otherwise, and the check for the "more" tag below reads these visibilities
                // back.
                if (zufangBean.getShouci() == 1) {
                    ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(GONE);
                }

                // Tag 3 follows the same 1-or-GONE rule as tags 1 and 2.
                if (zufangBean.getSuishi() == 1) {
                    ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(GONE);
                }

                // Tag 5 is checked before the "more" decision, because that decision reads its
                // visibility.
                if (zufangBean.getLinbao() == 1) {
                    ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(GONE);
                }

                // Video badge; it plays no part in the "more" tag decision.
                if (zufangBean.getShipin() == 1) {
                    ((ViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(GONE);
                }

                // The four branches cover every set of three among tags 1, 2, 3 and 5, so "more"
                // shows exactly when at least three of them are visible; for example xinshang=1,
                // shouci=0, suishi=1 and linbao=1 match the fourth branch. Otherwise it is
                // INVISIBLE, which still keeps its space.
                if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE &&
                        ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(INVISIBLE);
                }

                // The popup listener is attached only when "more" is visible; otherwise it is
                // removed and clicks are turned off, so a reused holder never keeps a listener
                // from an earlier record.
                if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == VISIBLE) {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(view -> {
                        // The popup's content and window are built anew on each tap, so nothing
                        // about the popup is kept in the holder between taps.
                        View inflate = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                        HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4,
                                mContext, inflate, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        // The dismiss listener restores full window alpha and undoes the 0.6
                        // dimming applied after the popup is shown.
                        popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                GeneralUtil.backgroundAlpha(mActivity, 1);
                            }
                        });
                        // The x value moves the popup left by a third of the "more" icon's width
                        // less dp_10; with a width of 100 px and dp_10 at 20 px, it is -(33 - 20)
                        // = -13, since width / 3 uses integer division.
                        popWindow.showPopWindowAsViewLocation(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)),
                                -GeneralUtil.getDimens(R.dimen.dp_120));
                        //设置背景屏幕透明度
                        GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                    });
                } else {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                }

                List<String> biaoqian = zufangBean.getBiaoqian();
                // getBiaoqian() must be non-null here. When it is empty, the nested tag list is
                // cleared in this bind.
                if (biaoqian.size() != 0) {
                    // A new tag adapter and layout manager are made for each bind, so the nested
                    // list always shows this record's tags and never tags left from a reused
                    // holder.
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // The flexbox manager wraps tags into rows, and it reports that it cannot
                    // scroll vertically, so the nested list does not scroll inside the outer list.
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(manager);
                    // The tag data is set before the adapter is attached, so the nested list's
                    // first layout already has this record's tags.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }

                //item点击事件
                ((ViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(v -> {
                    // The whole row opens the rental detail page, with the record's index sent as
                    // "zufangid".
                    Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                    intent.putExtra("zufangid", zufangBean.getIndex());
                    mContext.startActivity(intent);
                });
            } else {
                ((ViewHolder) holder).mLlRentGoodHousesListNoData.setVisibility(VISIBLE);
            }
        } else if (holder instanceof CenterViewHolder) {
            // The center row binds only fangxing into its single text view; it has no click
            // handling, and it does not check for a null record.
            SearchRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
            ((CenterViewHolder) holder).mTvTuiJianText.setText(zufangBean.getFangxing());
        } else if (holder instanceof BottomViewHolder) {
            //查询不到数据的情况下，添加缺省类
            SearchRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
            // Bottom rows bind the same content as top rows, with the same no-data layout for a
            // null record.
            if (null != zufangBean) {
                // The cover uses the same loading logo for placeholder and error, and the same
                // rounded transform as top rows.
                Glide.with(mContext).load(zufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                                .error(R.drawable.logo_loading_list1)
                                .transform(new GlideRoundTransform(mContext)))
                        .into(((BottomViewHolder) holder).mIvRentGoodHouseListIcon);

                // Same recommendation badge rule as top rows: only the value 1 shows it.
                if (zufangBean.getTuijian() == 1) {
                    ((BottomViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(GONE);
                }

                //根据vr和全景字段显示对应标签
                if (zufangBean.getVr() == 1) {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(VISIBLE);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else if (zufangBean.getQuanjing() == 1) {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(VISIBLE);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(GONE);
                }

                // Same title icon handling as top rows: the icon is drawn at index 0 of a title
                // with two spaces added in front.
                if (zufangBean.getShikan() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6),
                            drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // The two leading spaces are needed because the image span replaces the
                    // character at index 0.
                    String houseName = "  " + zufangBean.getBiaoti();
                    SpannableString spannableString = new SpannableString(houseName);
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    // The span covers only the first character, so the second space stays as a gap
                    // before the title.
                    spannableString.setSpan(span, 0, 1, 1);
                    ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(spannableString);
                } else {
                    ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(zufangBean.getBiaoti());
                }

                //户型的详细信息：主要包括，平方数，几室几厅，朝向，小区名称
                String houseXingInfo = zufangBean.getMianji() + "|" +
                        zufangBean.getFangxing() + "|" +
                        zufangBean.getChaoxiang() + "|" +
                        zufangBean.getXiaoqu();
                ((BottomViewHolder) holder).mTvHomeRentGoodHouseListHuxing.setText(houseXingInfo);

                //房子价格
                ((BottomViewHolder) holder).mTvRentGoodHouseListPrice.setText(zufangBean.getZujin());

                // 1.新上 2.首次 3.随时看房 4.更多 5.邻宝
                if (zufangBean.getXinshang() == 1) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(GONE);
                }

                // The tag visibilities set here are read back by the "more" check below, so these
                // four blocks have to run before it.
                if (zufangBean.getShouci() == 1) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(GONE);
                }

                // Tag 3 uses the 1-or-GONE rule.
                if (zufangBean.getSuishi() == 1) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(GONE);
                }

                // Tag 5 uses the 1-or-GONE rule.
                if (zufangBean.getLinbao() == 1) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(GONE);
                }

                // The video badge does not affect the "more" tag.
                if (zufangBean.getShipin() == 1) {
                    ((BottomViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(GONE);
                }

                // "More" is visible when any three of tags 1, 2, 3 and 5 are visible, and
                // INVISIBLE otherwise, which keeps the row's spacing.
                if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == VISIBLE &&
                        ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == VISIBLE) {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(INVISIBLE);
                }

                // Here the nested tag list is bound before the popup listener, unlike top rows;
                // the two steps do not depend on each other, so either order gives the same
                // result.
                List<String> biaoqian = zufangBean.getBiaoqian();
                // An empty tag list detaches the adapter, so a reused holder does not keep an
                // earlier record's tags.
                if (biaoqian.size() != 0) {
                    // A new adapter is made per bind, the same as in top rows.
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // The layout wraps tags into rows and turns off vertical scrolling, so the
                    // outer list handles all scrolling.
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(manager);
                    // The tag data is set before the adapter is attached to the nested list.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }

                // The tap listener is set only while "more" is visible; otherwise it is removed
                // and the tag strip is made not clickable.
                if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == VISIBLE) {
                    ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(view -> {
                        // A popup and its content are built fresh on each tap.
                        View inflate = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                        HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4,
                                mContext, inflate, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        // Dismissing the popup restores the window alpha to 1.
                        popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                GeneralUtil.backgroundAlpha(mActivity, 1);
                            }
                        });
                        // Offsets follow the same rule as top rows: left by a third of the "more"
                        // icon's width less dp_10, and up by dp_120.
                        popWindow.showPopWindowAsViewLocation(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)),
                                -GeneralUtil.getDimens(R.dimen.dp_120));
                        //设置背景屏幕透明度
                        GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                    });
                } else {
                    ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                    ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                }

                //item点击事件
                ((BottomViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(v -> {
                    // Opens the rental detail page with the record's index sent as "zufangid".
                    Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                    intent.putExtra("zufangid", zufangBean.getIndex());
                    mContext.startActivity(intent);
                });
            } else {
                ((BottomViewHolder) holder).mLlRentGoodHousesListNoData.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Reports 0 when no list has been set, so the RecyclerView never asks for a view type or a
     * bind before setGoodHouseRentListData is called.
     */
    @Override
    public int getItemCount() {
        return (mZufangBeanList == null) ? 0 : mZufangBeanList.size();
    }

    /**
     * Holds the views of a top house row; it is bound only in the ViewHolder branch of
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        LinearLayout mLlRentGoodHousesListNoData;
        RelativeLayout mRlHomeToRentHousesList;
        LottieAnimationView mIvRentGoodHousesListQuanJing;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLyRentHouseBiaoQian;
        ImageView mIvHomeToRentHousesListVideo;
        RecyclerView mRySecondHouseBiaoqian;
        RelativeLayout rl_quanjing;

        /**
         * All lookups run once when the holder is created, so binds only set content and never
         * search the view tree.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLlRentGoodHousesListNoData = itemView.findViewById(R.id.ll_rent_good_houses_list_no_data);
            mIvRentGoodHouseListIcon = itemView.findViewById(R.id.iv_rent_good_house_list_icon);
            mTvRentGoodHouseListTuijian = itemView.findViewById(R.id.tv_rent_good_house_list_tuijian);
            mTvRentGoodHouseListName = itemView.findViewById(R.id.tv_rent_good_house_list_name);
            mLlRentGoodHouseListName = itemView.findViewById(R.id.ll_rent_good_house_list_name);
            mTvHomeRentGoodHouseListHuxing = itemView.findViewById(R.id.tv_home_rent_good_house_list_huxing);
            mTvRentGoodHouseListPrice = itemView.findViewById(R.id.tv_rent_good_house_list_price);
            mLlRentGoodHouseListInfo = itemView.findViewById(R.id.ll_rent_good_house_list_info);
            mRlHomeToRentHousesList = itemView.findViewById(R.id.rl_home_to_rent_houses_list);
            mIvRentGoodHousesListQuanJing = itemView.findViewById(R.id.iv_rent_good_houses_list_quanjing);
            mIvHouseBiaoQian1 = itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLyRentHouseBiaoQian = itemView.findViewById(R.id.ly_rent_house_biaoqian);
            mIvHomeToRentHousesListVideo = itemView.findViewById(R.id.iv_home_to_rent_houses_list_video);
            mIvHomeToRentHousesListVideo = itemView.findViewById(R.id.iv_home_to_rent_houses_list_video);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for the text-only row; its single text view is filled from the record's fangxing.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {
        public CenterViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvTuiJianText = itemView.findViewById(R.id.tv_tuijian_text);
        }

        TextView mTvTuiJianText;
    }

    /**
     * Holder for bottom house rows; it is the same layout and the same view ids as ViewHolder,
     * kept as a separate class only so onBindViewHolder can tell the two row kinds apart.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        LinearLayout mLlRentGoodHousesListNoData;
        RelativeLayout mRlHomeToRentHousesList;
        LottieAnimationView mIvRentGoodHousesListQuanJing;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLyRentHouseBiaoQian;
        ImageView mIvHomeToRentHousesListVideo;
        RecyclerView mRySecondHouseBiaoqian;
        RelativeLayout rl_quanjing;

        /**
         * Looks up each view once at creation, using the same ids as ViewHolder.
         */
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);

            mLlRentGoodHousesListNoData = itemView.findViewById(R.id.ll_rent_good_houses_list_no_data);
            mIvRentGoodHouseListIcon = itemView.findViewById(R.id.iv_rent_good_house_list_icon);
            mTvRentGoodHouseListTuijian = itemView.findViewById(R.id.tv_rent_good_house_list_tuijian);
            mTvRentGoodHouseListName = itemView.findViewById(R.id.tv_rent_good_house_list_name);
            mLlRentGoodHouseListName = itemView.findViewById(R.id.ll_rent_good_house_list_name);
            mTvHomeRentGoodHouseListHuxing = itemView.findViewById(R.id.tv_home_rent_good_house_list_huxing);
            mTvRentGoodHouseListPrice = itemView.findViewById(R.id.tv_rent_good_house_list_price);
            mLlRentGoodHouseListInfo = itemView.findViewById(R.id.ll_rent_good_house_list_info);
            mRlHomeToRentHousesList = itemView.findViewById(R.id.rl_home_to_rent_houses_list);
            mIvRentGoodHousesListQuanJing = itemView.findViewById(R.id.iv_rent_good_houses_list_quanjing);
            mIvHouseBiaoQian1 = itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLyRentHouseBiaoQian = itemView.findViewById(R.id.ly_rent_house_biaoqian);
            mIvHomeToRentHousesListVideo = itemView.findViewById(R.id.iv_home_to_rent_houses_list_video);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for the agent card: the avatar, the name and store texts, the chat and call buttons,
     * and the container that opens the agent's store page.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {


        /**
         * Each view used by the agent-card bind is looked up here once.
         */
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
            mRlAgentCard = itemView.findViewById(R.id.rl_agent_card);

        }

        TextView mTvAgentCardHouseName;
        TextView mTvAgentCardHouseJunjia;
        ImageView mCivAgentCardIcon;
        TextView mTvAgentCardName;
        TextView mTvAgentCardMengdian;
        ImageView mIvAgentCradXiaoxi;
        ImageView mIvAgentCardcallPhone;
        LinearLayout mLyAgentCard;
        RelativeLayout mRlAgentCard;
    }

    //设置列表数据，不刷新界面
    public void setGoodHouseRentListData(List<SearchRentHouseBean.DataBean.ZufangBean> zufangBean) {
        // Stores the list without notifying the adapter, so the caller has to refresh the view; it
        // must be called before the paging or refresh methods, which would fail on a null list.
        mZufangBeanList = zufangBean;
    }

    //上拉加载
    public void setRentGoodHouseListMoreData(List<SearchRentHouseBean.DataBean.ZufangBean> zufangBeans) {
        // New items are appended to the stored list in place, and then every row is redrawn; the
        // stored list must accept additions.
        mZufangBeanList.addAll(zufangBeans);
        notifyDataSetChanged();
    }

    //集合内容刷新
    public void setRentGoodHouseListRefreshData(List<SearchRentHouseBean.DataBean.ZufangBean> zufangBeans) {
        // The stored list is cleared and refilled in place, which also changes the caller's list
        // that was passed to setGoodHouseRentListData.
        mZufangBeanList.clear();
        mZufangBeanList.addAll(zufangBeans);
        notifyDataSetChanged();
    }

    /**
     * These values are returned by getItemViewType and checked by onCreateViewHolder; each matches
     * a datatype from 1 to 4.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TOP = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_BOTTOM = 4;

    @Override
    public int getItemViewType(int position) {
        // Only runs for positions below getItemCount, so mZufangBeanList is non-null here; the
        // record at that position must itself be non-null, since its datatype is read.
        SearchRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);

        // Datatype 1 makes an agent card, 2 a top house row, 3 a text-only row, and any other
        // value, 4 included, a bottom house row.
        if (zufangBean.getDatatype() == 1) {
            return TYPE_TITLE;
        }
        if (zufangBean.getDatatype() == 2) {
            return TYPE_TOP;
        }
        if (zufangBean.getDatatype() == 3) {
            return TYPE_CENTER;
        } else {
            return TYPE_BOTTOM;
        }
    }
}
