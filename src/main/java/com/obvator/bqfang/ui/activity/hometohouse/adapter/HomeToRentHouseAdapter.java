/*
 * Binds the home-page rental list: each entry of one shared list gets one of three row layouts,
 * picked from its getDatatype() value in getItemViewType and turned by onCreateViewHolder into a
 * ViewHolder, CenterViewHolder or BottomViewHolder. onBindViewHolder fills full rows with a Glide
 * cover image, a title that may start with an icon, a pipe-joined info line, the price, a Lottie
 * badge, flag icons and a nested flexbox tag list, and makes a row tap open
 * RentHouseDetailsActivity; centre rows show only one text. The adapter keeps the list passed to
 * setHomeToRentHouseListData, and the append and replace setters change that same list, so that
 * setter has to run first. Tapping the tag area of a row with enough flags opens a popup that dims
 * mActivity until the popup is dismissed.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToRentHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

/**
 * 首页租房列表
 */
public class HomeToRentHouseAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows, Glide loads, drawables and starting the detail screen; the
     * background dimming goes through mActivity instead.
     */
    private Context mContext;
    /**
     * Window whose background alpha drops to 0.6 while a tag popup is open and goes back to 1 when
     * the popup is dismissed.
     */
    Activity mActivity;
    /**
     * Rows on screen, held by reference and not copied, so the append and replace setters also
     * change the caller's list; it is null until setHomeToRentHouseListData, which makes
     * getItemCount return 0.
     */
    private List<HomeToRentHouseBean.DataBean.ZufangBean> mZufangBeanList;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * The type values equal the getDatatype() codes they come from: code 2 gives TYPE_TOP, code 3
     * gives TYPE_CENTER, and any other code becomes TYPE_BOTTOM.
     */
    public static final int TYPE_TOP = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_BOTTOM = 4;

    /**
     * No list is set here, so a new adapter shows no rows until a setter supplies data.
     */
    public HomeToRentHouseAdapter(Context context,Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_TOP or TYPE_CENTER, TYPE_BOTTOM included, takes the last
        // branch, so a holder is returned for every type.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == TYPE_TOP) {
            // Top rows inflate with the parent's context and the others with mContext;
            // attachToRoot is false because RecyclerView adds the row view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_to_rent_house, parent, false);
            holder = new  ViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            holder = new CenterViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // getItemCount is 0 for a null list, so binding runs with a list set, and the holder's
        // class decides which block below fills the row.
        if (mZufangBeanList != null) {
            if (holder instanceof ViewHolder) {
                // Holders are recycled between rows, so every visibility, span, animation and
                // listener below is set again on each bind, and nothing from the row bound earlier
                // survives.
                final HomeToRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                // Glide shows the loading drawable while fetching and the same drawable on error,
                // then rounds the corners through GlideRoundTransform.
                Glide.with(mContext).load(zufangBean.getFengmian())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)//错误图片
                                .transform(new GlideRoundTransform(mContext)))//圆角
                        .into(((ViewHolder) holder).mIvHomeToRentHousessListIcon);
                ((ViewHolder) holder).mTvHomeToRentHousesListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);

                // When getShikan() is 1 the title gets a leading icon; for any other value it is
                // plain text, which also clears a span left by a recycled row.
                if ((zufangBean.getShikan()) == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    // The icon is shrunk below its minimum size: with a 40x30 px drawable and
                    // offsets that convert to 12 and 8 px, the bounds become 28x22 px.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // Two leading spaces: the first is replaced by the icon and the second keeps a
                    // gap before the title text.
                    SpannableString spannableString = new SpannableString("  " + zufangBean.getBiaoti());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    // The span covers index 0 up to 1, the first space only, and
                    // CenterAlignImageSpan draws the drawable there in place of that character.
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    ((ViewHolder) holder).mTvHomeToRentHousesListName.setText(spannableString);
                } else {
                    ((ViewHolder) holder).mTvHomeToRentHousesListName.setText(zufangBean.getBiaoti());
                }

                ((ViewHolder) holder).mTvHomeToRentHousesListHuxing.setText(zufangBean.getMianji() + "|" + zufangBean.getFangxing() + "|" + zufangBean.getChaoxiang() + "|" + zufangBean.getXiaoqu());
                ((ViewHolder) holder).mTvHomeToRentHouseListPrice.setText(zufangBean.getZujin());

                // getVr() is checked before getQuanjing(), so when both are 1 the golden animation
                // plays; loop(true) keeps either badge repeating, and the else branch hides the
                // whole container.
                if (zufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.playAnimation();
                } else if (zufangBean.getQuanjing() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mTvHomeToRentHousesListQuanJing.playAnimation();
                } else {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                }

                ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(zufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(zufangBean.getShouci() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(zufangBean.getSuishi() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(zufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(zufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

                // 任意三个标签同时显示时，显示更多标签按钮
                if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE
                        && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                }
                // The four branches above cover every triple of icons 1, 2, 3 and 5, so icon 4 is
                // visible exactly when at least three of them are shown; e.g. flags 1, 0, 1, 1
                // match the last triple. INVISIBLE keeps its space in the layout, unlike GONE.
                // Only then does the tag container get a popup listener; otherwise the listener is
                // removed and clicks are turned off, so a recycled holder keeps no handler from an
                // earlier row.
                if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // The popup content is inflated again on each tap, so no popup view is
                            // shared between taps or rows.
                            View contentView = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                            // Icon 4 is the anchor the popup is positioned against; the drawable
                            // from ColorUtil's resources is passed to HouseManagerPopWindow with
                            // the content view.
                            final HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4, mContext, contentView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                            // The dismiss listener is set before the popup is shown, so closing it
                            // in any way brings the window back to full alpha.
                            popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    //隐藏popUpWindow首页恢复正常
                                    GeneralUtil.backgroundAlpha(mActivity, 1f);
                                }

                            });

                            ///设置popUpWindow布局属性
                            popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                            // Dimming follows the show call, which places the popup at x offset
                            // -(width/3 - dp_10) and y offset -dp_120 from icon 4; e.g. a 90 px
                            // icon with dp_10 at 20 px gives -(30 - 20) = -10 px, and width/3 is
                            // integer division, so 100 px gives 33.
                            GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                        }
                    });
                } else {
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                    ((ViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                }
                ///设置第二层标签－－－－－－－－－－－－－－－－－－－－－－－
                List<String> biaoqian = zufangBean.getBiaoqian();
                // With an empty tag list the nested list is cleared.
                if (biaoqian.size() != 0) {
                    // A new tag adapter and layout manager are made on every bind, so the nested
                    // list never holds tags from the row this holder showed before.
                    final BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // ROW with WRAP lays the tags left to right and starts a new line when the row
                    // width is used up.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        //把RecyclerView是否可滚动给禁用掉
                        @Override
                        public boolean canScrollVertically() {
                            // Turning off vertical scrolling stops the nested list from scrolling
                            // inside the outer list's row.
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                    // The tags are given to the adapter before it is attached, so the first layout
                    // pass already sees them.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }

                ((ViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the bean's getIndex() under the key zufangid; the
                        // bean was captured as final at bind time, so the tap uses the data of the
                        // row as it was bound.
                        Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                        intent.putExtra("zufangid", zufangBean.getIndex());
                        mContext.startActivity(intent);
                    }
                });
            } else if (holder instanceof CenterViewHolder) {
                // Centre rows only show getFangxing() as their text and get no click handling.
                final HomeToRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                ((CenterViewHolder) holder).mTvTuiJianText.setText(zufangBean.getFangxing());
            } else if (holder instanceof BottomViewHolder) {
                final HomeToRentHouseBean.DataBean.ZufangBean zufangBean = mZufangBeanList.get(position);
                // A null entry leaves the content views unset and shows the no-data layout instead
                // of filling the row.
                if (zufangBean != null) {
                    // Bottom rows repeat the full-row binding against BottomViewHolder's views,
                    // with the same loading drawable and rounded corners.
                    Glide.with(mContext).load(zufangBean.getFengmian())
                            .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)//错误图片
                                    .transform(new GlideRoundTransform(mContext)))//圆角
                            .into(((BottomViewHolder) holder).mIvRentGoodHouseListIcon);
                    ((BottomViewHolder) holder).mTvRentGoodHouseListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);

                    // Same leading icon rule as full rows: only getShikan() equal to 1 adds the
                    // span, and any other value sets plain text.
                    if ((zufangBean.getShikan()) == 1) {
                        Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                        // The same shrink as in full rows: minimum width less the converted 6 dp
                        // and minimum height less the converted 4 dp.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                        SpannableString spannableString = new SpannableString("  " + zufangBean.getBiaoti());
                        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                        // The span replaces only the first of the two spaces, leaving one space
                        // between icon and title.
                        spannableString.setSpan(imageSpan, 0, 1, 1);
                        ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(spannableString);
                    } else {
                        ((BottomViewHolder) holder).mTvRentGoodHouseListName.setText(zufangBean.getBiaoti());
                    }
                    ((BottomViewHolder) holder).mTvHomeRentGoodHouseListHuxing.setText(zufangBean.getMianji() + "|" + zufangBean.getFangxing() + "|" + zufangBean.getChaoxiang() + "|" + zufangBean.getXiaoqu());
                    ((BottomViewHolder) holder).mTvRentGoodHouseListPrice.setText(zufangBean.getZujin());

                    // As in full rows, getVr() wins over getQuanjing() when both are 1, and with
                    // neither the badge container is hidden.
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

                    ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(zufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                    ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(zufangBean.getShouci() == 1 ? View.VISIBLE : View.GONE);
                    ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(zufangBean.getSuishi() == 1 ? View.VISIBLE : View.GONE);
                    ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(zufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
                    ((BottomViewHolder) holder).mIvHomeToRentHousesListVideo.setVisibility(zufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

                    // 任意三个标签同时显示时，显示更多标签按钮
                    if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE
                            && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
                    } else {
                        ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
                    }
                    ///设置第二层标签－－－－－－－－－－－－－－－－－－－－－－－
                    List<String> biaoqian = zufangBean.getBiaoqian();
                    // Here the tag list is filled before the popup listener is wired, the reverse
                    // of full rows; the two steps touch different views, so the order does not
                    // change the result.
                    if (biaoqian.size() != 0) {
                        // A fresh adapter on each bind, as in full rows, so tags from a recycled
                        // row never show.
                        final BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                            //把RecyclerView是否可滚动给禁用掉
                            @Override
                            public boolean canScrollVertically() {
                                // The nested tag list must not scroll on its own inside the row.
                                return false;
                            }
                        };
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                        // Data goes in before setAdapter, as in full rows.
                        biaoQianAdapter.setBiaoQianData(biaoqian);
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                    } else {
                        ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                    }
                    // The popup listener is kept only while icon 4 is visible, which the branches
                    // above allow only when at least three of icons 1, 2, 3 and 5 are visible.
                    if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // The popup layout is inflated again for each tap.
                                View contentView = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                                // Icon 4 of this bottom row anchors the popup.
                                final HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4, mContext, contentView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                                // Registered before showing so the window alpha always goes back
                                // to 1 on dismiss.
                                popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        //隐藏popUpWindow首页恢复正常
                                        GeneralUtil.backgroundAlpha(mActivity, 1f);
                                    }

                                });

                                ///设置popUpWindow布局属性
                                popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                                // Dims the window after the popup is placed with the same offsets
                                // as full rows.
                                GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                            }
                        });
                    } else {
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setOnClickListener(null);
                        ((BottomViewHolder) holder).mLyRentHouseBiaoQian.setClickable(false);
                    }

                    ((BottomViewHolder) holder).mRlHomeToRentHousesList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same detail navigation as full rows, passing getIndex() under
                            // zufangid.
                            Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                            intent.putExtra("zufangid", zufangBean.getIndex());
                            mContext.startActivity(intent);
                        }
                    });
                }else {
                    ((BottomViewHolder) holder).mLlRentGoodHousesListNoData.setVisibility(View.VISIBLE);
                }

            }
        } else {
            ((ViewHolder) holder).mLlRentHousesListNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returning 0 for a null list keeps RecyclerView from calling getItemViewType or binding
     * before any data is set.
     */
    @Override
    public int getItemCount() {
        return mZufangBeanList == null ? 0 : mZufangBeanList.size();
    }

    /**
     * Keeps the given list object itself and rebinds all rows; a null argument brings the count
     * back to 0.
     */
    public void setHomeToRentHouseListData(List<HomeToRentHouseBean.DataBean.ZufangBean> zufangBeanList) {
        this.mZufangBeanList = zufangBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list kept since setHomeToRentHouseListData, so that call must have been
     * made with a non-null list first; the caller's list grows too, and notifyDataSetChanged
     * rebinds every row, not just the new ones.
     */
    public void setHomeToRentHouseListMoreData(List<HomeToRentHouseBean.DataBean.ZufangBean> zufangBeanList) {
        mZufangBeanList.addAll(zufangBeanList);
        notifyDataSetChanged();
    }

    /**
     * Swaps the contents in place and keeps the same list object; passing the list already held
     * leaves it empty, because clear runs before addAll.
     */
    public void setHomeToRentHouseListSearchData(List<HomeToRentHouseBean.DataBean.ZufangBean> zufangBeanList) {
        mZufangBeanList.clear();
        mZufangBeanList.addAll(zufangBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so the list is non-null here; e.g.
        // datatype 3 gives TYPE_CENTER, and datatype 1 or 4 both give TYPE_BOTTOM.
        HomeToRentHouseBean.DataBean.ZufangBean houseBean = mZufangBeanList.get(position);
        if ((houseBean.getDatatype() == 2)) {
            return TYPE_TOP;
        } else if ((houseBean.getDatatype() == 3)) {
            return TYPE_CENTER;
        } else {
            return TYPE_BOTTOM;
        }
    }

    /**
     * Views of item_home_to_rent_house, looked up once here so that each bind does not have to
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomeToRentHousessListIcon;
        public ImageView mTvHomeToRentHousesListTuijian;
        public TextView mTvHomeToRentHousesListName;
        public LinearLayout mLlHomeToRentHousesListName;
        public TextView mTvHomeToRentHousesListHuxing;
        public TextView mTvHomeToRentHouseListPrice;
        public LinearLayout mLlHomeToRentHousesListInfo;
        public RelativeLayout mRlHomeToRentHousesList;
        /**
         * Made visible only by the outer else branch of onBindViewHolder; no full-row bind shows
         * or hides it.
         */
        public LinearLayout mLlRentHousesListNoData;
        /**
         * Lottie view that plays one of two badge animations; its visibility is controlled through
         * rl_quanjing.
         */
        public LottieAnimationView mTvHomeToRentHousesListQuanJing;
        public ImageView mIvHouseBiaoQian1;
        public ImageView mIvHouseBiaoQian2;
        public ImageView mIvHouseBiaoQian3;
        /**
         * Shown when at least three of icons 1, 2, 3 and 5 are visible; it also anchors the tag
         * popup and supplies the width used for the popup offset.
         */
        public ImageView mIvHouseBiaoQian4;
        public ImageView mIvHouseBiaoQian5;
        /**
         * Clickable container that opens the tag popup; its listener is set or cleared on every
         * bind.
         */
        public LinearLayout mLyRentHouseBiaoQian;
        public ImageView mIvHomeToRentHousesListVideo;
        /**
         * Nested tag list that gets a new flexbox layout manager and adapter on each bind.
         */
        public RecyclerView mRySecondHouseBiaoqian;
        /**
         * Container that shows or hides the Lottie badge as a whole.
         */
        public RelativeLayout rl_quanjing;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvHomeToRentHousessListIcon = itemView.findViewById(R.id.iv_home_to_rent_housess_list_icon);
            mTvHomeToRentHousesListTuijian = itemView.findViewById(R.id.tv_home_to_rent_houses_list_tuijian);
            mTvHomeToRentHousesListName = itemView.findViewById(R.id.tv_home_to_rent_houses_list_name);
            mLlHomeToRentHousesListName = itemView.findViewById(R.id.ll_home_to_rent_houses_list_name);
            mTvHomeToRentHousesListHuxing = itemView.findViewById(R.id.tv_home_to_rent_houses_list_huxing);
            mTvHomeToRentHouseListPrice = itemView.findViewById(R.id.tv_home_to_rent_house_list_price);
            mLlHomeToRentHousesListInfo = itemView.findViewById(R.id.ll_home_to_rent_houses_list_info);
            mRlHomeToRentHousesList = itemView.findViewById(R.id.rl_home_to_rent_houses_list);
            mLlRentHousesListNoData = itemView.findViewById(R.id.ll_rent_houses_list_no_data);
            mTvHomeToRentHousesListQuanJing = itemView.findViewById(R.id.tv_home_to_rent_houses_list_quanjing);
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
     * Centre row with a single text view, filled from getFangxing().
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTuiJianText;

        public CenterViewHolder(View view) {
            super(view);

            mTvTuiJianText = (TextView) view.findViewById(R.id.tv_tuijian_text);
        }
    }

    /**
     * Views of item_rent_good_house; the icon, tag container, video, nested list, badge container
     * and row ids match those in ViewHolder, so the two layouts need to keep these ids alike for
     * both binds to find them.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Made visible when the entry at this position is null.
         */
        LinearLayout mLlRentGoodHousesListNoData;
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        RelativeLayout mRlHomeToRentHousesList;
        /**
         * Lottie badge for bottom rows, shown or hidden through rl_quanjing.
         */
        LottieAnimationView mIvRentGoodHousesListQuanJing;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        /**
         * Same rule as in ViewHolder: shown when at least three of icons 1, 2, 3 and 5 are
         * visible, and it anchors the popup.
         */
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLyRentHouseBiaoQian;
        ImageView mIvHomeToRentHousesListVideo;
        RecyclerView mRySecondHouseBiaoqian;
        RelativeLayout rl_quanjing;


        /**
         * Looks up all views once; the ids for icons 1 to 5, the tag container, the video icon and
         * the nested list are the same as in ViewHolder.
         */
        public BottomViewHolder(View itemView) {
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

}
