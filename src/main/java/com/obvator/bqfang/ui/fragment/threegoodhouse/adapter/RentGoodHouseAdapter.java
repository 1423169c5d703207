/*
 * Binds a list of rental listing beans to a RecyclerView as three kinds of row, chosen per item by
 * the bean's datatype value. getItemViewType picks the kind, onCreateViewHolder inflates a layout
 * and wraps it in the matching holder, and onBindViewHolder fills the row according to the
 * holder's class. Top and bottom rows share one layout and one fill routine, while center rows
 * show only a single text. The list is one shared reference: setGoodHouseRentListData must run
 * first, because the append and refresh methods call addAll and clear on that list. Clicking a row
 * opens RentHouseDetailsActivity, and clicking its tag strip can open a popup that dims the
 * activity's window.
 */
package com.obvator.bqfang.ui.fragment.threegoodhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.threegoodhouse.model.RentGoodHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

/**
 * Works on the raw RecyclerView.ViewHolder type, so every bind branch checks the holder's class
 * with instanceof and casts before touching any field.
 */
public class RentGoodHouseAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference rather than copied. The append and refresh methods therefore change the
     * caller's own list object, and a null value leaves the adapter empty.
     */
    private List<RentGoodHouseBean.DataBean.ZufangBean> mZufangBeanList;
    /**
     * Used for layout inflation, Glide loads, drawable lookups and starting the detail screen.
     */
    private Context mContext;
    /**
     * Replaced with a new instance on every bind that has tags, so it only points at the last one
     * created. Each row's nested RecyclerView keeps its own instance through setAdapter.
     */
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * Passed to GeneralUtil.backgroundAlpha, with 0.6 when a tag popup opens and 1 when that popup
     * is dismissed.
     */
    Activity mActivity;

    /**
     * Both arguments are stored as given. The activity is only used for the popup's window
     * dimming; everything else goes through the context.
     */
    public RentGoodHouseAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * These values do double duty: they are matched against each bean's datatype and also returned
     * as RecyclerView view-type ids.
     */
    public static final int TYPE_TOP = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_BOTTOM = 4;

    /**
     * TYPE_TOP and any unmatched type both inflate item_rent_good_house. The differing holder
     * classes are what let onBindViewHolder tell those rows apart.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed with attachToRoot false, so the row gets the parent's layout
        // params, while RecyclerView still does the attaching itself.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            return new CenterViewHolder(view);
        } else {
            // Any view type other than 2 or 3 ends up here, so every value getItemViewType can
            // return has a holder.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house, parent, false);
            return new BottomViewHolder(view);
        }
    }

    /**
     * Holders are recycled across positions. For that reason each branch sets every visibility and
     * click listener explicitly in both directions, so that no state from an earlier row is left
     * behind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list, getItemCount returns 0, so in normal use this guard only skips work
        // that would not be requested anyway.
        if (mZufangBeanList != null) {
            if (holder instanceof ViewHolder) {
                // The position is the adapter position within mZufangBeanList, and it is read
                // fresh on each bind.
                RentGoodHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                // The placeholder shows while the cover loads, and the same drawable is used on
                // error. GlideRoundTransform is applied to every loaded cover.
                Glide.with(mContext)
                        .load(zufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                                .error(R.drawable.logo_loading_list1)
                                .transform(new GlideRoundTransform(mContext)))
                        .into(((ViewHolder) holder).mIvRentGoodHouseListIcon);
                ((ViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
                // getVr wins over getQuanjing: with both equal to 1, the golden animation plays.
                // When neither is 1, the container is hidden and the Lottie view is left as it
                // was.
                if (zufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else if (zufangBean.getQuanjing() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                } else {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                }

                // For rows with getShikan equal to 1, an icon is drawn in front of the title. Its
                // bounds are the drawable's minimum size less dip2px(6) in width and dip2px(4) in
                // height. For example, a 60x60 px minimum with dip2px giving 18 and 12 yields
                // 42x48 bounds.
                if (zufangBean.getShikan() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth() - GeneralUtil.dip2px(6),
                            drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // Two leading spaces are added, but the span below covers only index 0 to 1.
                    // The first space becomes the icon and the second stays as a gap before the
                    // title text.
                    SpannableString title = new SpannableString("  " + zufangBean.getBiaoti());

                    // Replace blank spaces with image
                    title.setSpan(new CenterAlignImageSpan(drawable), 0, 1, ImageSpan.ALIGN_BASELINE);
                    ((ViewHolder) holder).mTvRentGoodHouseListName.setText(title);
                } else {
                    ((ViewHolder) holder).mTvRentGoodHouseListName.setText(zufangBean.getBiaoti());
                }
                ((ViewHolder) holder).mTvHomeRentGoodHouseListHuxing.setText(zufangBean.getMianji() + "|"
                        + zufangBean.getFangxing() + "|"
                        + zufangBean.getChaoxiang() + "|"
                        + zufangBean.getXiaoqu());
                ((ViewHolder) holder).mTvRentGoodHouseListPrice.setText(zufangBean.getZujin() + zufangBean.getDanwei());
                ((ViewHolder) holder).mIvRentGoodHousesListQuanJing.setVisibility(zufangBean.getVr() == 1 || zufangBean.getQuanjing() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(zufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);

                ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(zufangBean.getShouci() == 1 ? View.VISIBLE : View.GONE);

                ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(zufangBean.getSuishi() == 1 ? View.VISIBLE : View.GONE);

                ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(zufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);

                // The four branches cover every set of three chosen from icons 1, 2, 3 and 5. Icon
                // 4 therefore shows when at least three of getXinshang, getShouci, getSuishi and
                // getLinbao are 1. With 1,0,1,1 the {1,3,5} branch matches; with 1,0,0,1 it falls
                // to INVISIBLE, which keeps the icon's space in the layout, unlike GONE.
                if ((((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE)) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if ((((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if ((((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if ((((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) && (((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                }
                // The tag strip reacts to taps only when icon 4 shows. setOnClickListener marks a
                // view clickable, but passing null does not undo that, which is why the else
                // branch also calls setClickable(false) on a recycled row.
                if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(view -> {
                        View contentView;
                        // A fresh content view and popup are built on every tap, so no popup
                        // instance outlives a single show.
                        contentView = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                        // The popup is anchored to icon 4, with home_check_location as its
                        // background drawable.
                        HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4
                                , mContext
                                , contentView
                                , ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        //设置添加屏幕监听
                        popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                            // This restores full opacity, undoing the 0.6 dim that is applied
                            // right after the popup is shown.
                            @Override
                            public void onDismiss() {
                                //当popWindow消失时设置背景透明度
                                GeneralUtil.backgroundAlpha(mActivity, 1f);
                            }
                        });

                        // The offsets are computed at tap time, so getWidth reflects the laid-out
                        // icon. For example, a 120 px icon with dp_10 resolving to 30 px gives
                        // offsetX = -(40 - 30) = -10; integer division drops any remainder of
                        // width/3.
                        int offsetY = -GeneralUtil.getDimens(R.dimen.dp_120);
                        int offsetX = -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10));
                        // Both popup dimensions wrap their content. The window is dimmed only
                        // after the show call returns.
                        popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, offsetX, offsetY);
                        //设置背景透明度
                        GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                    });
                } else {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                }

                // An empty tag list sets the nested adapter to null. This clears tags that a
                // recycled row may still be showing.
                List<String> biaoqian = zufangBean.getBiaoqian();
                if (biaoqian.size() != 0) {
                    // A new adapter and layout manager are made per bind, so nothing is shared
                    // between rows.
                    biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // Items flow left to right and wrap onto new lines. Vertical scrolling is
                    // turned off so the nested list never scrolls inside the outer list.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                    // The data is given to the adapter before setAdapter, so the first layout pass
                    // already sees the tags.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                ((ViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(v -> {
                    // The lambda captures this bind's bean. Each rebind replaces the listener, so
                    // a tap always opens the row currently shown, passing its getIndex value as
                    // the "zufangid" extra.
                    Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                    intent.putExtra("zufangid", zufangBean.getIndex());
                    mContext.startActivity(intent);
                });
                ((ViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(zufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);
            } else if (holder instanceof CenterViewHolder) {
                // Center rows display only getFangxing in their single text view; none of the
                // other bean fields are read.
                RentGoodHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                ((CenterViewHolder) holder).mTvTuiJianText.setText(zufangBean.getFangxing());
            } else if (holder instanceof BottomViewHolder) {
                // Bottom rows go through the same steps as top rows, with BottomViewHolder casts;
                // only the holder class differs.
                RentGoodHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                // When the entry is present, the full row is filled. Otherwise the else branch
                // makes the no-data layout visible and leaves the rest of the row untouched.
                if (zufangBean != null) {
                    Glide.with(mContext)
                            .load(zufangBean.getFengmian())
                            .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                                    .error(R.drawable.logo_loading_list1)
                                    .transform(new GlideRoundTransform(mContext)))
                            .into(((BottomViewHolder) holder).mIvRentGoodHouseListIcon);
                    ((BottomViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);

                    // Same precedence as for top rows: getVr first, then getQuanjing, else the
                    // container is hidden.
                    if (zufangBean.getVr() == 1) {
                        ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                    } else if (zufangBean.getQuanjing() == 1) {
                        ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.loop(true);
                        ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.playAnimation();
                    } else {
                        ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                    }
                    // Here too the icon's bounds are shrunk by dip2px(6) and dip2px(4) from its
                    // minimum size before it becomes the title's leading span.
                    if (zufangBean.getShikan() == 1) {
                        Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                        drawable.setBounds(0, 0,
                                drawable.getMinimumWidth() - GeneralUtil.dip2px(6),
                                drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                        // Only the first of the two spaces is replaced by the image, so one
                        // visible space separates the icon from the title.
                        SpannableString title = new SpannableString("  " + zufangBean.getBiaoti());

                        // Replace blank spaces with image
                        title.setSpan(new CenterAlignImageSpan(drawable), 0, 1, ImageSpan.ALIGN_BASELINE);
                        ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(title);
                    } else {
                        ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(zufangBean.getBiaoti());
                    }
                    ((BottomViewHolder) holder).mTvHomeRentGoodHouseListHuxing.setText(zufangBean.getMianji() + "|"
                            + zufangBean.getFangxing() + "|"
                            + zufangBean.getChaoxiang() + "|"
                            + zufangBean.getXiaoqu());
                    ((BottomViewHolder) holder).mTvRentGoodHouseListPrice.setText(zufangBean.getZujin() + zufangBean.getDanwei());
                    ((BottomViewHolder) holder).mIvRentGoodHousesListQuanJing.setVisibility(zufangBean.getVr() == 1 || zufangBean.getQuanjing() == 1 ? View.VISIBLE : View.GONE);
                    ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(zufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);

                    ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(zufangBean.getShouci() == 1 ? View.VISIBLE : View.GONE);

                    ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(zufangBean.getSuishi() == 1 ? View.VISIBLE : View.GONE);


                    ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(zufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);

                    // This is the same at-least-three-of-four rule used for top rows. Any two-flag
                    // mix, such as 0,1,0,1, leaves icon 4 INVISIBLE.
                    if ((((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE)) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if ((((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if ((((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if ((((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) && (((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE)) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                    }

                    // The strip gets a popup listener only when icon 4 shows. Otherwise the
                    // listener and the clickable flag are both cleared for the recycled view.
                    if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(view -> {
                            View contentView;
                            // The popup content is inflated with a null parent because the popup
                            // window, not the row, hosts it.
                            contentView = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                            // The anchor is this bottom row's icon 4, so the popup appears next to
                            // the row that was tapped.
                            HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4
                                    , mContext
                                    , contentView
                                    , ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                            //设置添加屏幕监听
                            popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                                // Dismissal is the only place the full opacity of 1 is restored
                                // after a tap.
                                @Override
                                public void onDismiss() {
                                    //当popWindow消失时设置背景透明度
                                    GeneralUtil.backgroundAlpha(mActivity, 1f);
                                }
                            });

                            // For example, an icon 90 px wide with dp_10 at 30 px gives offsetX =
                            // -(30 - 30) = 0. The vertical offset is always the negated dp_120
                            // dimension.
                            int offsetY = -GeneralUtil.getDimens(R.dimen.dp_120);
                            int offsetX = -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10));
                            // The dim of 0.6 follows the show call, and it lasts until the dismiss
                            // listener above runs.
                            popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, offsetX, offsetY);
                            //设置背景透明度
                            GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                        });
                    } else {
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                    }

                    // An empty list leaves the nested RecyclerView without an adapter, so a
                    // recycled row shows no stale tags.
                    List<String> biaoqian = zufangBean.getBiaoqian();
                    if (biaoqian.size() != 0) {
                        biaoQianAdapter = new BiaoQianAdapter(mContext);
                        // A row-direction flexbox with wrapping puts as many tags on a line as
                        // fit. Returning false from canScrollVertically keeps the nested list from
                        // scrolling.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                        // The tag data is set before attaching the adapter, as in the top-row
                        // branch.
                        biaoQianAdapter.setBiaoQianData(biaoqian);
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                    } else {
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                    }
                    ((BottomViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(v -> {
                        // A tap opens RentHouseDetailsActivity for this bean. The lambda is
                        // re-created on each bind, so it always uses the current bean's getIndex.
                        Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                        intent.putExtra("zufangid", zufangBean.getIndex());
                        mContext.startActivity(intent);
                    });
                    ((BottomViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(zufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

                } else {
                    ((BottomViewHolder) holder).mLlRentGoodHousesListNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A null list counts as zero rows, which also keeps onBindViewHolder and getItemViewType from
     * being called.
     */
    @Override
    public int getItemCount() {
        return mZufangBeanList == null ? 0 : mZufangBeanList.size();
    }

    /**
     * Only swaps the reference and does not call any notify method. It must precede the append and
     * refresh methods, which dereference the stored list.
     */
    public void setGoodHouseRentListData(List<RentGoodHouseBean.DataBean.ZufangBean> zufangBeans) {
        this.mZufangBeanList = zufangBeans;
    }

    /**
     * Appends into the stored list, which is also the caller's earlier list object, and then
     * rebinds every row rather than just the new range.
     */
    public void setRentGoodHouseListMoreData(List<RentGoodHouseBean.DataBean.ZufangBean> zufangBeans) {
        this.mZufangBeanList.addAll(zufangBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the stored list in place. If the argument is that same list object, clear
     * empties it before addAll runs, and the adapter ends up with zero rows.
     */
    public void setRentGoodHouseListRefreshData(List<RentGoodHouseBean.DataBean.ZufangBean> zufangBeans) {
        this.mZufangBeanList.clear();
        this.mZufangBeanList.addAll(zufangBeans);
        notifyDataSetChanged();
    }

    /**
     * Holds the same view references as ViewHolder, looked up by the same ids in the same layout.
     * The separate class only marks rows whose datatype is neither 2 nor 3.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * This no-data layout is set visible in one place only, the else branch of the bottom-row
         * bind.
         */
        LinearLayout mLlRentGoodHousesListNoData;
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        /**
         * Plays golden_vrdata or vrdata in a loop, depending on the bean's getVr and getQuanjing
         * flags.
         */
        LottieAnimationView mIvRentGoodHousesListQuanJing;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        /**
         * Shown by the three-of-four rule, and used as the popup anchor and as the base for its
         * horizontal offset.
         */
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        ImageView mIvHomeToRentHousesListVideo;
        /**
         * The tap target for the popup. It is left unclickable whenever icon 4 is not visible.
         */
        LinearLayout mLyRentHouseBiaoQian;
        /**
         * The nested RecyclerView that receives a fresh BiaoQianAdapter and flexbox layout on each
         * bind with tags.
         */
        RecyclerView mRySecondHouseBiaoqian;
        /**
         * The whole-row tap target that opens the detail screen.
         */
        RelativeLayout mRlHomeToRentHousesList;
        /**
         * The container around the Lottie view. It is hidden when neither getVr nor getQuanjing is
         * 1.
         */
        RelativeLayout rl_quanjing;


        /**
         * All lookups happen once per holder, at creation, so binding a recycled row does no
         * findViewById calls.
         */
        BottomViewHolder(View view) {
            super(view);
            mLlRentGoodHousesListNoData = view.findViewById(R.id.ll_rent_good_houses_list_no_data);
            mIvRentGoodHouseListIcon = view.findViewById(R.id.iv_rent_good_house_list_icon);
            mTvRentGoodHouseListTuijian = view.findViewById(R.id.tv_rent_good_house_list_tuijian);
            mTvRentGoodHouseListName = view.findViewById(R.id.tv_rent_good_house_list_name);
            mLlRentGoodHouseListName = view.findViewById(R.id.ll_rent_good_house_list_name);
            mTvHomeRentGoodHouseListHuxing = view.findViewById(R.id.tv_home_rent_good_house_list_huxing);
            mTvRentGoodHouseListPrice = view.findViewById(R.id.tv_rent_good_house_list_price);
            mLlRentGoodHouseListInfo = view.findViewById(R.id.ll_rent_good_house_list_info);
            mRlHomeToRentHousesList = view.findViewById(R.id.rl_home_to_rent_houses_list);
            mIvRentGoodHousesListQuanJing = view.findViewById(R.id.iv_rent_good_houses_list_quanjing);
            mLyRentHouseBiaoQian = view.findViewById(R.id.ly_rent_house_biaoqian);
            mIvHouseBiaoQian1 = view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = view.findViewById(R.id.iv_house_biaoqian_5);
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);
            mIvHomeToRentHousesListVideo = view.findViewById(R.id.iv_home_to_rent_houses_list_video);
            rl_quanjing = view.findViewById(R.id.rl_quanjing);

        }
    }

    /**
     * The holder for TYPE_TOP rows, built from the same layout and ids as BottomViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up here, but the top-row bind branch never reads or changes it.
         */
        LinearLayout mLlRentGoodHousesListNoData;
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        LottieAnimationView mIvRentGoodHousesListQuanJing;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        ImageView mIvHomeToRentHousesListVideo;
        LinearLayout mLyRentHouseBiaoQian;
        RecyclerView mRySecondHouseBiaoqian;
        RelativeLayout mRlHomeToRentHousesList;
        RelativeLayout rl_quanjing;

        /**
         * Public, unlike BottomViewHolder's package-private constructor, but it caches the same
         * views the same way.
         */
        public ViewHolder(View view) {
            super(view);
            mLlRentGoodHousesListNoData = view.findViewById(R.id.ll_rent_good_houses_list_no_data);
            mIvRentGoodHouseListIcon = view.findViewById(R.id.iv_rent_good_house_list_icon);
            mTvRentGoodHouseListTuijian = view.findViewById(R.id.tv_rent_good_house_list_tuijian);
            mTvRentGoodHouseListName = view.findViewById(R.id.tv_rent_good_house_list_name);
            mLlRentGoodHouseListName = view.findViewById(R.id.ll_rent_good_house_list_name);
            mTvHomeRentGoodHouseListHuxing = view.findViewById(R.id.tv_home_rent_good_house_list_huxing);
            mTvRentGoodHouseListPrice = view.findViewById(R.id.tv_rent_good_house_list_price);
            mLlRentGoodHouseListInfo = view.findViewById(R.id.ll_rent_good_house_list_info);
            mRlHomeToRentHousesList = view.findViewById(R.id.rl_home_to_rent_houses_list);
            mIvRentGoodHousesListQuanJing = view.findViewById(R.id.iv_rent_good_houses_list_quanjing);
            mLyRentHouseBiaoQian = view.findViewById(R.id.ly_rent_house_biaoqian);
            mIvHouseBiaoQian1 = view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = view.findViewById(R.id.iv_house_biaoqian_5);
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);
            mIvHomeToRentHousesListVideo = view.findViewById(R.id.iv_home_to_rent_houses_list_video);
            rl_quanjing = view.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Reads datatype directly from the list, so the list must be non-null whenever there are
     * items. For example, datatype 2 returns 2, datatype 3 returns 3, and 0, 1, 4 or any other
     * value returns TYPE_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        RentGoodHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
        if (zufangBean.getDatatype() == TYPE_TOP) {
            return TYPE_TOP;
        }
        if (zufangBean.getDatatype() == TYPE_CENTER) {
            return TYPE_CENTER;
        }
        return TYPE_BOTTOM;
    }

    /**
     * Wraps item_search_house_tuijian and caches its one text view, which the bind step fills from
     * getFangxing.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTuiJianText;

        public CenterViewHolder(View itemView) {
            super(itemView);
            // Looked up once at creation, so each bind of a center row only sets its text.
            mTvTuiJianText = itemView.findViewById(R.id.tv_tuijian_text);
        }
    }
}
