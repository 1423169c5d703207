/*
 * Shows a list of second-hand house listings in a RecyclerView with three row kinds, chosen from
 * each item's datatype. Type 2 and any unlisted datatype both use the same house-card layout,
 * bound by near-identical code in ViewHolder and BottomViewHolder; type 3 is a one-line text row.
 * A caller first hands over a list with setGoodHouseTwoSecondListData, then appends pages or
 * replaces content through the two other setters, which mutate that same list and then call
 * notifyDataSetChanged. Card rows open SecondHouseDetailsActivity when tapped, and can open a
 * popup over a combined badge that dims the host activity while it is showing.
 */
package com.obvator.bqfang.ui.fragment.threegoodhouse.adapter;

import android.annotation.SuppressLint;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.threegoodhouse.model.GoodHouseTwoSecondBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter, so onBindViewHolder tells the three holder kinds apart with
 * instanceof checks rather than through a generic type.
 */
public class HouseListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list object itself, not a copy, so the append and refresh setters also
     * change the caller's list. When null, getItemCount reports 0 and no row is bound.
     */
    private List<GoodHouseTwoSecondBean.DataBean.ErshoufangBean> mErshoufangBeanList;//精品二手房列表
    /**
     * Used for inflation, Glide, drawables and starting the detail screen.
     */
    private Context mContext;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * View type values: 2 and 3 match the item datatype values checked in getItemViewType, and 4
     * covers every other datatype.
     */
    public static final int TYPE_TOP = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_BOTTOM = 4;

    /**
     * Only used to change the window background alpha while the badge popup is open.
     */
    Activity mActivity;


    /**
     * Both references are kept for the adapter's lifetime; the data list stays null until
     * setGoodHouseTwoSecondListData is called.
     */
    public HouseListAdapter(Context mContext, Activity mActivity) {
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    /**
     * TYPE_TOP and the fallback branch inflate the same item_second_good_house layout but wrap it
     * in different holder classes, so both card paths in onBindViewHolder look up identical view
     * ids.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            return new CenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house, parent, false);
            return new BottomViewHolder(view);
        }
    }


    /**
     * The position is used only to read the bean when the row is bound; the click lambdas capture
     * the bean itself, so a later shift in positions does not change which listing a tap opens.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every branch sets each view's state, including GONE, INVISIBLE or a null listener,
        // because recycled holders keep whatever the previous row left on them.
        if (mErshoufangBeanList != null) {
            if (holder instanceof ViewHolder) {
                // This bind fills in cover image, badges, title, a layout/area/orientation/estate
                // line joined with "|", sale price, average price, a price-drop row that is hidden
                // when getJiangjia is null or empty, a VR animation, tag chips, click handlers and
                // a video icon shown when getShipin is 1.
                GoodHouseTwoSecondBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);

                // Placeholder and error image are the same drawable, so a missing or failing cover
                // URL looks the same as a cover that is still loading.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1);
                // Loading into the holder's ImageView through Glide replaces any earlier request
                // on that view, so a recycled card does not end up showing the previous row's
                // cover.
                Glide.with(mContext).load(ershoufangBean.getFengmian()).apply(requestOptions.transform(new GlideRoundTransform(mContext))).into(((ViewHolder) holder).mIvSecondGoodHouseIcon);


                // getZhenxuan() == 1 wins whatever getYanxuan() holds, so the first two branches
                // give the same icon; for example zhenxuan 0 with yanxuan 1 falls to the third
                // branch, and both 0 hides the icon.
                if (ershoufangBean.getYanxuan() == 1 && ershoufangBean.getZhenxuan() == 1) {
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else if (ershoufangBean.getZhenxuan() == 1) {
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else if (ershoufangBean.getYanxuan() == 1) {
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.GONE);
                }

                // When getShikan() is 1 the title gets a leading inline icon; otherwise plain
                // title text is set, which also drops any span left from the row this holder
                // showed before.
                if (ershoufangBean.getShikan() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    // The icon is drawn 6dp narrower and 4dp shorter than its intrinsic minimum
                    // size; setBounds is required, since an ImageSpan draws its drawable using
                    // those bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // Two leading spaces: the first is replaced by the image span, and the second
                    // stays as a gap between icon and title.
                    SpannableString spannableString = new SpannableString("  " + ershoufangBean.getBiaoti());//名称
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    // The span covers index 0 only, so just the first space turns into the icon.
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    ((ViewHolder) holder).mTvSecondGoodHouseListName.setText(spannableString);
                } else {
                    ((ViewHolder) holder).mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());//名称

                }

                ((ViewHolder) holder).mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() + "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
                ((ViewHolder) holder).mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia());//售价
                ((ViewHolder) holder).mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());//均价
                ((ViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
                ((ViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ?  View.GONE : View.VISIBLE);

                // getVr() takes precedence over getQuanjing(): vr 1 plays the golden_vrdata
                // animation, quanjing 1 alone plays vrdata, and both animations loop. With neither
                // flag the whole container is GONE.
                if (ershoufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);

                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else if (ershoufangBean.getQuanjing() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);

                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((ViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);

                }

                ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);

                // The four branches are the four ways of picking three of badges 1, 2, 3 and 5, so
                // badge 4 shows exactly when at least three of those flags are 1. Example:
                // xinshang 1, jishou 1, peishou 0, linbao 1 matches the second branch. The check
                // reads visibilities, so those four setVisibility calls must come first. INVISIBLE
                // keeps badge 4's space in the row.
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

                // getBiaoqian() must return a non-null list, because size() is called on it
                // directly.
                List<String> biaoqian = ershoufangBean.getBiaoqian();

                // An empty tag list clears the inner RecyclerView's adapter on this holder.
                if (biaoqian.size() != 0) {
                    // A fresh adapter and layout manager are built on every bind instead of
                    // reusing the unused biaoQianAdapter field.
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // Flex row with wrapping, so tags flow onto extra lines when they do not fit
                    // across the card.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        // Turning off vertical scrolling lets the tag list size itself to its
                        // content and leaves scrolling to the outer list.
                        @Override
                        public boolean canScrollVertically() {
                            // Returning false from canScrollVertically is what stops the tag list
                            // scrolling inside the card.
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                    // Data is handed over before the adapter is attached, so the first layout pass
                    // already sees the tags.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);

                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }

                // The popup click handler is wired only while badge 4 is visible. The else branch
                // calls setClickable(false) as well as clearing the listener, because
                // setOnClickListener had made the view clickable and passing null does not undo
                // that.
                if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {

                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {

                        // The popup content is inflated afresh on each tap, with no parent.
                        View contentView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                        // The popup is anchored to badge 4; the location drawable is passed
                        // through ColorUtil.getResources().
                        final HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4, mContext, contentView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        // The dismiss listener is registered before the popup is shown, so every
                        // way of closing it restores the dimmed background.
                        popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                // Alpha 1.0 undoes the 0.6 dimming applied when the popup opened.
                                GeneralUtil.backgroundAlpha(mActivity, 1.0f);
                            }
                        });

                        // Offsets are relative to badge 4: x = -(width/3 - dp_10) and y = -dp_120,
                        // so the popup sits above the badge. Example: width 120px with dp_10 at
                        // 20px gives x = -(40 - 20) = -20px.
                        popWindow.showPopWindowAsViewLocation(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                                -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                        // Dimming happens after show, and the dismiss listener above reverses it.
                        GeneralUtil.backgroundAlpha(mActivity, 0.6f);

                    });
                } else {
                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                    ((ViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
                }



                ((ViewHolder) holder).mRlSecondGoodHouseList.setOnClickListener(v -> {
                    // Tapping the whole card opens the detail screen; mContext must be able to
                    // start an activity.
                    Intent houseDetailIntent = new Intent(mContext, SecondHouseDetailsActivity.class);
                    // The detail screen reads the listing's getIndex() value under the key
                    // "ershoufangid".
                    houseDetailIntent.putExtra("ershoufangid", ershoufangBean.getIndex());
                    // Starting from the adapter's context; the bean used here is the one captured
                    // when the row was bound.
                    mContext.startActivity(houseDetailIntent);
                });

                ((ViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

            } else if (holder instanceof CenterViewHolder) {
                // Center rows only show getFangxing() in their single text view; no click handler
                // is set on them.
                GoodHouseTwoSecondBean.DataBean.ErshoufangBean bean = mErshoufangBeanList.get(position);
                ((CenterViewHolder) holder).mTvTuiJianText.setText(bean.getFangxing());
            } else if (holder instanceof BottomViewHolder) {
                // Same binding as the TYPE_TOP card, applied to BottomViewHolder's fields; a
                // change to one path has to be mirrored in the other to keep both card kinds
                // alike.
                GoodHouseTwoSecondBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);

                // Shared placeholder and error drawable, just as in the top card.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1);
                // Rounded-corner cover load; Glide replaces any request this recycled ImageView
                // still had.
                Glide.with(mContext).load(ershoufangBean.getFengmian()).apply(requestOptions.transform(new GlideRoundTransform(mContext))).into(((BottomViewHolder) holder).mIvSecondGoodHouseIcon);


                // Same icon rule as the top card: zhenxuan 1 shows the zhen icon whatever yanxuan
                // holds, yanxuan alone shows the yanxuan icon, and neither flag hides it.
                if (ershoufangBean.getYanxuan() == 1 && ershoufangBean.getZhenxuan() == 1) {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else if (ershoufangBean.getZhenxuan() == 1) {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else if (ershoufangBean.getYanxuan() == 1) {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
                } else {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.GONE);
                }

                // getShikan() == 1 prefixes the title with the inline spot icon; otherwise plain
                // text is set, which replaces any earlier span.
                if (ershoufangBean.getShikan() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                    // Bounds shrink the icon by 6dp in width and 4dp in height from its minimum
                    // size; without bounds the span would draw nothing.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                    // Index 0 becomes the icon, and the second space separates it from the title.
                    SpannableString spannableString = new SpannableString("  " + ershoufangBean.getBiaoti());//名称
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    // The span covers only the first character.
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(spannableString);
                } else {
                    ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());//名称

                }
                ((BottomViewHolder) holder).mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() + "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
                ((BottomViewHolder) holder).mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia());//售价
                ((BottomViewHolder) holder).mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());//均价

                // VR flag first, then panorama; both loop their animation, and with neither flag
                // the container is GONE.
                if (ershoufangBean.getVr() == 1) {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);

                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else if (ershoufangBean.getQuanjing() == 1) {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);

                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                    ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
                } else {
                    ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.GONE);

                }

                ((BottomViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
                ((BottomViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
                ((BottomViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);

                ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
                ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);

                // Badge 4 shows when at least three of badges 1, 2, 3 and 5 are visible, so those
                // four must be set before this check runs.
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

                // Here the popup wiring comes before the tag list, unlike the top card. The else
                // branch clears both listener and clickable state left by a recycled row.
                if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {

                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {

                        // Fresh popup content is inflated for each tap.
                        View contentView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                        // Anchored to this holder's badge 4 view, as in the top card.
                        final HouseManagerPopWindow popWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4, mContext, contentView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                        popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                // Restores full window alpha once the popup closes.
                                GeneralUtil.backgroundAlpha(mActivity, 1.0f);
                            }
                        });

                        // Same offset formula as the top card: x = -(badge4 width / 3 - dp_10), y
                        // = -dp_120.
                        popWindow.showPopWindowAsViewLocation(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                                -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                        // Dims the activity to 0.6 only after the popup has been shown.
                        GeneralUtil.backgroundAlpha(mActivity, 0.6f);

                    });
                } else {
                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                    ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
                }
                // An empty list detaches the tag adapter, so tags from a recycled row are not left
                // behind.
                List<String> biaoqian = ershoufangBean.getBiaoqian();

                // getBiaoqian must not be null here either. An empty list clears the tag
                // RecyclerView.
                if (biaoqian.size() != 0) {
                    // A new tag adapter on every bind; nothing is shared between rows.
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                    // Wrapping flex rows with vertical scrolling turned off, so the tag list grows
                    // to fit its content inside the card.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                    // Data is set before attaching, so the first layout already has the tags.
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);

                } else {
                    ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                ((BottomViewHolder) holder).mRlSecondGoodHouseList.setOnClickListener(v -> {
                    // Opens the detail screen for the bean captured at bind time.
                    Intent houseDetailIntent = new Intent(mContext, SecondHouseDetailsActivity.class);
                    houseDetailIntent.putExtra("ershoufangid", ershoufangBean.getIndex());
                    mContext.startActivity(houseDetailIntent);
                });
                ((BottomViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

            }

        }
    }


    /**
     * RecyclerView only asks for view types and bindings at positions below this count, so a null
     * list never reaches getItemViewType.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mErshoufangBeanList == null ? 0 : mErshoufangBeanList.size();
    }


    /**
     * Stores the reference without calling notify, so the caller must notify, or set the data
     * before the adapter is attached, for rows to appear. The given list must be mutable, because
     * the other two setters call addAll and clear on it.
     */
    public void setGoodHouseTwoSecondListData(List<GoodHouseTwoSecondBean.DataBean.ErshoufangBean> strongCommendBeanList) {
        mErshoufangBeanList = strongCommendBeanList;
    }

    /**
     * Expects setGoodHouseTwoSecondListData to have stored a non-null list first. Appended items
     * go to the end, and a full notifyDataSetChanged rebinds every visible row.
     */
    public void setSecondGoodHouseListMoreData(List<GoodHouseTwoSecondBean.DataBean.ErshoufangBean> ershoufang_list) {
        mErshoufangBeanList.addAll(ershoufang_list);
        notifyDataSetChanged();
    }
    /**
     * Clears first and then copies, so the argument must be a different list object from the one
     * held; passing the held list would empty it before addAll runs.
     */
    public void setSecondGoodHouseListRefreshData(List<GoodHouseTwoSecondBean.DataBean.ErshoufangBean> ershoufangList) {
        mErshoufangBeanList.clear();
        mErshoufangBeanList.addAll(ershoufangList);
        notifyDataSetChanged();
    }

    /**
     * Relies on the list being non-null, which getItemCount ensures by returning 0 when it is
     * null.
     */
    @Override
    public int getItemViewType(int position) {
        // The datatype of each item decides which holder and layout onCreateViewHolder builds.
        GoodHouseTwoSecondBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
        // Example: datatype 2 gives TYPE_TOP, 3 gives TYPE_CENTER, and values such as 0, 1 or 5
        // all give TYPE_BOTTOM.
        if (ershoufangBean.getDatatype() == 2) {
            return TYPE_TOP;
        } else if (ershoufangBean.getDatatype() == 3) {
            return TYPE_CENTER;
        } else {
            return TYPE_BOTTOM;
        }
    }

    /**
     * Holder for TYPE_TOP cards; every view is looked up once here and then reused for each row
     * bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondGoodHouseIcon;
        ImageView mTvSecondGoodHouseListTuijian;
        TextView mTvSecondGoodHouseListName;
        LinearLayout mLlSecondGoodHouseListName;
        TextView mTvSecondGoodHouseListHuxing;
        TextView mTvSecondGoodHouseListPrice;
        TextView mTvSecondGoodHouseListSquarePrice;
        LinearLayout mLlSecondGoodHouseListInfo;
        RelativeLayout mRlSecondGoodHouseList;
        LottieAnimationView mIvSecondGoodHousesListQuanJing;
        LinearLayout mLySecondHouseBiaoQian;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        public TextView mTvSecondHouseJiang;
        public View mView1;
        public LinearLayout mLySecondHouseJiang;
        public RecyclerView mRySecondHouseBiaoqian;
        public ImageView mIvHomeToSecondHousesListVideo;
        public View view_line;
        public RelativeLayout rl_quanjing;
        /**
         * The casts depend on item_second_good_house holding views of these exact types under
         * these ids; findViewById returns null for an id the layout lacks.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondGoodHouseIcon = (ImageView) itemView.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = (ImageView) itemView.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = (LinearLayout) itemView.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = (LinearLayout) itemView.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = (RelativeLayout) itemView.findViewById(R.id.rl_second_good_house_list);
            mIvSecondGoodHousesListQuanJing = (LottieAnimationView) itemView.findViewById(R.id.iv_second_good_houses_list_quanjing);
            mLySecondHouseBiaoQian = (LinearLayout) itemView.findViewById(R.id.ly_second_house_biao_qian);
            mIvHouseBiaoQian1 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_5);
            mTvSecondHouseJiang = (TextView) itemView.findViewById(R.id.tv_second_house_jiang);
            mView1 = itemView.findViewById(R.id.view_1);
            mLySecondHouseJiang = (LinearLayout) itemView.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = (RecyclerView) itemView.findViewById(R.id.ry_second_house_biaoqian);
            mIvHomeToSecondHousesListVideo = (ImageView) itemView.findViewById(R.id.iv_home_to_second_houses_list_video);
            view_line = itemView.findViewById(R.id.view_line);
            rl_quanjing = (RelativeLayout) itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for TYPE_BOTTOM cards, built from the same layout and ids as ViewHolder; it is a
     * separate class so onBindViewHolder can tell the two view types apart with instanceof.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondGoodHouseIcon;
        ImageView mTvSecondGoodHouseListTuijian;
        TextView mTvSecondGoodHouseListName;
        LinearLayout mLlSecondGoodHouseListName;
        TextView mTvSecondGoodHouseListHuxing;
        TextView mTvSecondGoodHouseListPrice;
        TextView mTvSecondGoodHouseListSquarePrice;
        LinearLayout mLlSecondGoodHouseListInfo;
        RelativeLayout mRlSecondGoodHouseList;
        LottieAnimationView mIvSecondGoodHousesListQuanJing;
        LinearLayout mLySecondHouseBiaoQian;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        TextView mTvSecondHouseJiang;
        View mView1;
        LinearLayout mLySecondHouseJiang;
        RecyclerView mRySecondHouseBiaoqian;
        ImageView mIvHomeToSecondHousesListVideo;
        View view_line;

        RelativeLayout rl_quanjing;

        /**
         * Looks up the same ids as ViewHolder, so both classes depend on item_second_good_house in
         * the same way.
         */
        public BottomViewHolder(View itemView) {
            super(itemView);
            mIvSecondGoodHouseIcon = (ImageView) itemView.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = (ImageView) itemView.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = (LinearLayout) itemView.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = (TextView) itemView.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = (LinearLayout) itemView.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = (RelativeLayout) itemView.findViewById(R.id.rl_second_good_house_list);
            mIvSecondGoodHousesListQuanJing = (LottieAnimationView) itemView.findViewById(R.id.iv_second_good_houses_list_quanjing);
            mLySecondHouseBiaoQian = (LinearLayout) itemView.findViewById(R.id.ly_second_house_biao_qian);
            mIvHouseBiaoQian1 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = (ImageView) itemView.findViewById(R.id.iv_house_biaoqian_5);
            mTvSecondHouseJiang = (TextView) itemView.findViewById(R.id.tv_second_house_jiang);
            mView1 = itemView.findViewById(R.id.view_1);
            mLySecondHouseJiang = (LinearLayout) itemView.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = (RecyclerView) itemView.findViewById(R.id.ry_second_house_biaoqian);
            mIvHomeToSecondHousesListVideo = (ImageView) itemView.findViewById(R.id.iv_home_to_second_houses_list_video);
            view_line = itemView.findViewById(R.id.view_line);
            rl_quanjing = (RelativeLayout) itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for datatype 3 rows, built from item_search_house_tuijian.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTuiJianText;

        /**
         * Only tv_tuijian_text is looked up, since onBindViewHolder sets nothing else on this row.
         */
        public CenterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTuiJianText = (TextView) itemView.findViewById(R.id.tv_tuijian_text);
        }
    }


}
