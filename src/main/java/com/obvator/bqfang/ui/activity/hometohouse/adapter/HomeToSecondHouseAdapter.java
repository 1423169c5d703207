/*
 * Binds a list of second-hand house listing beans into a RecyclerView, using one of three row
 * layouts per item based on the bean's datatype field. getItemViewType maps each bean to a type
 * constant, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder's views from the bean at the same position. The two detailed rows share the same
 * flag-to-visibility rules, a nested flexbox tag list, a popup on the tag strip and a row click
 * that opens SecondHouseDetailsActivity. The list is held by reference and must be set with
 * setErShouFangListData before the append or replace methods run; while it is null the adapter
 * reports zero rows.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder tells the three holder classes
 * apart with instanceof rather than through a generic holder type.
 */
public class HomeToSecondHouseAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating the center and bottom layouts, for Glide loads, drawables and the tag
     * popup, and for starting the details screen.
     */
    private Context mContext;
    /**
     * The caller's list, kept by reference rather than copied; it stays null until
     * setErShouFangListData runs, and while null getItemCount returns 0.
     */
    private List<HomeToSecondHouseBean.DataBean.ErshoufangBean> mErshoufangBeanList;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * The values returned by getItemViewType: 2 and 3 equal the bean datatype values that select
     * them, and 4 stands for every other datatype.
     */
    public static final int TYPE_TOP = 2;
    public static final int TYPE_CENTER = 3;
    public static final int TYPE_BOTTOM = 4;
    /**
     * Only passed to GeneralUtil.backgroundAlpha when the tag popup opens and when it is
     * dismissed.
     */
    Activity mActivity;

    /**
     * Both arguments are stored as given: the context drives views and navigation, and the
     * activity is used only for the popup's background alpha calls.
     */
    public HomeToSecondHouseAdapter(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 2 and 3 are matched exactly, so any other viewType, TYPE_BOTTOM included, gets the
        // bottom layout and a BottomViewHolder. The top layout is inflated with the parent's
        // context, the other two with mContext. Passing false for attachToRoot leaves attaching
        // the row to the RecyclerView.
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_to_second_house, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_CENTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_house_tuijian, parent, false);
            return new CenterViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house_2, parent, false);
            return new BottomViewHolder(view);
        }
    }

    /**
     * Picks the binding by holder class, which onCreateViewHolder chose from getItemViewType for
     * this position, so the bean read here matches the layout. Each view whose visibility or
     * listener depends on the bean is set on every bind in both directions, because holders are
     * recycled and would otherwise keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Returns without binding while no list has been set.
        if (mErshoufangBeanList == null) {
            return;
        }
        if (holder instanceof ViewHolder) {
            // Captured by the row click lambda below, which reads its index when the row is
            // tapped.
            final HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
            ((ViewHolder) holder).mTvHomeToSecondHousesListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() +
                    "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
            ((ViewHolder) holder).mTvHomeToSecondHouseListPrice.setText(ershoufangBean.getShoujia());
            ((ViewHolder) holder).mTvHomeToSecondHouseListSquarePrice.setText(ershoufangBean.getJunjia());
            // Badge precedence: zhenxuan == 1 shows the zhen image whether or not yanxuan is also
            // 1, yanxuan == 1 alone shows the yanxuan image, and neither hides the badge. For
            // example yanxuan 1 with zhenxuan 0 reaches the third branch.
            if (ershoufangBean.getYanxuan() == 1 && ershoufangBean.getZhenxuan() == 1){
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setImageResource(R.drawable.zhen);
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setVisibility(View.VISIBLE);
            }else if (ershoufangBean.getZhenxuan() == 1){
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setImageResource(R.drawable.zhen);
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setVisibility(View.VISIBLE);
            }else if (ershoufangBean.getYanxuan() == 1){
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).mTvHomeToSecondHousesListTuijian.setVisibility(View.GONE);
            }
            // Shows logo_loading_list1 while loading and again if the load fails, then applies
            // GlideRoundTransform. Loading into the ImageView replaces any earlier request on that
            // view, so a recycled holder does not receive the previous row's image.
            Glide.with(mContext)
                    .load(ershoufangBean.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                            .transform(new GlideRoundTransform(mContext)))
                    .into(((ViewHolder) holder).mIvHomeToSecondHousessListIcon);

            // vr takes precedence over quanjing: vr == 1 loops the golden_vrdata animation,
            // otherwise quanjing == 1 loops vrdata. With neither flag the whole rl_quanjing
            // container is hidden.
            if (ershoufangBean.getVr() == 1) {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.loop(true);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.playAnimation();
            }else if (ershoufangBean.getQuanjing() == 1) {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.setAnimation(R.raw.vrdata);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.loop(true);
                ((ViewHolder) holder).mTvHomeToSecondHousesListQuanJing.playAnimation();
            }else {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
            }
            // With shikan == 1 the title gets the icon_spot_nor drawable as a leading image span.
            // Otherwise the plain title is set, which also drops any span left from a recycled
            // row.
            if (ershoufangBean.getShikan() == 1){
                Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                // The span draws at these bounds: the drawable's minimum width less 6 dp and its
                // minimum height less 4 dp, converted to pixels by GeneralUtil.dip2px.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6),drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                // The first leading space is drawn as the inspection icon
                String houseName = "  " + ershoufangBean.getBiaoti();
                SpannableString spannableString = new SpannableString(houseName);
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                // The span covers index 0 up to but not including 1, so the second space stays as
                // a gap between the icon and the title. If getBiaoti returns null, the text is two
                // spaces followed by "null".
                spannableString.setSpan(imageSpan, 0,1, 1);
                ((ViewHolder) holder).mTvHomeToSecondHousesListName.setText(spannableString);
            }else {
                ((ViewHolder) holder).mTvHomeToSecondHousesListName.setText(ershoufangBean.getBiaoti());
            }
            // The price-down row below is hidden when getJiangjia is null or empty, since
            // TextUtils.isEmpty treats both alike. Tags 1, 2, 3 and 5 and the danjiadi and video
            // icons show only when their flag is exactly 1. Tag 4 must be decided after them
            // because it reads their visibility. It becomes INVISIBLE rather than GONE, so it
            // keeps its space. For example, xinshang 1, jishou 1, peishou 0 and linbao 1 match the
            // second branch and show tag 4.
            Drawable drawable = ColorUtil.getResources().getDrawable(R.drawable.icon_price_down);
            // setCompoundDrawables draws at the drawable's own bounds, so setBounds must come
            // first. The icon is fixed at 40 by 40 pixels, not scaled by density.
            drawable.setBounds(0,0,40,40);
            ((ViewHolder) holder).mTvSecondHouseJiang.setCompoundDrawables(drawable,null,null,null);
            ((ViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
            ((ViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).mIvHomeTwoHouseDanjieDi.setVisibility(ershoufangBean.getDanjiadi() == 1 ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);
            // Tag 4 is shown when any three of tags 1, 2, 3 and 5 are visible
            if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE){
                ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else  if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (((ViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (((ViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((ViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
            }

            // getBiaoqian must not return null, because size() is called on it. An empty list
            // clears the nested tag list.
            List<String> biaoqian = ershoufangBean.getBiaoqian();
            // Each bind builds a new FlexboxLayoutManager and BiaoQianAdapter for the nested list,
            // laying the tag strings out left to right in rows that wrap.
            if (biaoqian.size() != 0) {
                // Returning false from canScrollVertically keeps the nested tag list from
                // scrolling vertically on its own inside the outer list.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                // A fresh adapter for this bean, filled with its tag strings before it is attached
                // to the nested list.
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                biaoQianAdapter.setBiaoQianData(biaoqian);
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
            }
            ((ViewHolder) holder).mRlHomeToSecondHousesList.setOnClickListener(v -> {
                // Opens SecondHouseDetailsActivity with the bean's getIndex value under the
                // "ershoufangid" extra. The bean is the one captured at bind time.
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                mContext.startActivity(intent);
            });
            // The tag-strip popup is enabled only when tag 4 shows, so this check must follow the
            // tag 4 block above. In the else branch, setClickable(false) comes after
            // setOnClickListener(null), because setOnClickListener makes a view clickable even
            // when given null; the reverse order would leave the strip clickable.
            if (((ViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {
                    // Inflates the popup layout with no parent on every tap and builds a new
                    // HouseManagerPopWindow. Tag 4 is passed as its anchor and home_check_location
                    // as its drawable.
                    View popView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                    HouseManagerPopWindow mHouseManagerPopWindow = new HouseManagerPopWindow(((ViewHolder) holder).mIvHouseBiaoQian4, mContext, popView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                    // Restores the background alpha to 1 when the popup is dismissed, undoing the
                    // 0.6 set right after showing.
                    mHouseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            GeneralUtil.backgroundAlpha(mActivity, 1F);
                        }
                    });
                    // Offsets relative to tag 4: x = -(tag width / 3 - dp_10) and y = -dp_120,
                    // with integer division on the width. For example, a width of 90 and a dp_10
                    // value of 20 give x = -(30 - 20) = -10.
                    mHouseManagerPopWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(((ViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), - GeneralUtil.getDimens(R.dimen.dp_120));
                    // Applied after the popup is shown; only the dismiss listener above sets it
                    // back to 1.
                    GeneralUtil.backgroundAlpha(mActivity, (float) 0.6);
                });
            } else {
                ((ViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                ((ViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
            }
        } else if (holder instanceof CenterViewHolder) {
            // The center row shows getFangxing as its only text and binds no other field and no
            // click handler.
            HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
            ((CenterViewHolder) holder).mTvTuiJianText.setText(ershoufangBean.getFangxing());
        } else if (holder instanceof BottomViewHolder) {
            // Applies the same rules as the detailed row above to BottomViewHolder's views. Here
            // the tag popup listener is set before the nested tag list, and the square price is
            // set after the price-down icon.
            HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
            ((BottomViewHolder) holder).mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() +
                    "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
            ((BottomViewHolder) holder).mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia());
            // Same placeholder, error image and GlideRoundTransform as the top row. A new load
            // into the view replaces the recycled row's request.
            Glide.with(mContext)
                    .load(ershoufangBean.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                            .transform(new GlideRoundTransform(mContext)))
                    .into(((BottomViewHolder) holder).mIvSecondGoodHouseIcon);

            // vr == 1 wins over quanjing == 1, as in the top row. With neither flag the
            // rl_quanjing container is hidden.
            if (ershoufangBean.getVr() == 1) {
                ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.golden_vrdata);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
            }else if (ershoufangBean.getQuanjing() == 1) {
                ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.setAnimation(R.raw.vrdata);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.loop(true);
                ((BottomViewHolder) holder).mIvSecondGoodHousesListQuanJing.playAnimation();
            }else {
                ((BottomViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
            }
            // zhenxuan == 1 shows the zhen image regardless of yanxuan, yanxuan == 1 alone shows
            // the yanxuan image, and neither hides the badge.
            if (ershoufangBean.getYanxuan() == 1 && ershoufangBean.getZhenxuan() == 1){
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
            }else if (ershoufangBean.getZhenxuan() == 1){
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.zhen);
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
            }else if (ershoufangBean.getYanxuan() == 1){
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setImageResource(R.drawable.icon_tag_yanxuan_w);
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.VISIBLE);
            }else {
                ((BottomViewHolder) holder).mTvSecondGoodHouseListTuijian.setVisibility(View.GONE);
            }
            // As in the top row, the first of the two leading spaces carries the shrunken
            // icon_spot_nor span, and the plain title replaces any old span when shikan is not 1.
            if (ershoufangBean.getShikan() == 1){
                Drawable drawable = mContext.getDrawable(R.drawable.icon_spot_nor);
                drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6),drawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                // The first leading space is drawn as the inspection icon
                String houseName = "  " + ershoufangBean.getBiaoti();
                SpannableString spannableString = new SpannableString(houseName);
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                spannableString.setSpan(imageSpan, 0,1, 1);
                ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(spannableString);
            }else {
                ((BottomViewHolder) holder).mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());
            }
            Drawable drawable = ColorUtil.getResources().getDrawable(R.drawable.icon_price_down);
            // Bounds must be set before setCompoundDrawables, which draws at them: a fixed 40 by
            // 40 pixels.
            drawable.setBounds(0,0,40,40);
            ((BottomViewHolder) holder).mTvSecondHouseJiang.setCompoundDrawables(drawable,null,null,null);

            ((BottomViewHolder) holder).mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());
            ((BottomViewHolder) holder).mTvSecondHouseJiang.setText(ershoufangBean.getJiangjia());
            ((BottomViewHolder) holder).mView1.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
            ((BottomViewHolder) holder).mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
            ((BottomViewHolder) holder).mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
            ((BottomViewHolder) holder).mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
            ((BottomViewHolder) holder).mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
            ((BottomViewHolder) holder).mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
            ((BottomViewHolder) holder).mIvHomeTwoHouseDanjieDi.setVisibility(ershoufangBean.getDanjiadi() == 1 ? View.VISIBLE : View.GONE);
            ((BottomViewHolder) holder).mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);
            // Tag 4 is shown when any three of tags 1, 2, 3 and 5 are visible
            if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE){
                ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else  if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (((BottomViewHolder) holder).mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else if (((BottomViewHolder) holder).mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && ((BottomViewHolder) holder).mIvHouseBiaoQian5.getVisibility() == View.VISIBLE){
                ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            }else {
                ((BottomViewHolder) holder).mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
            }
            // Enabled only while tag 4 shows, so this must follow the tag 4 block. The else branch
            // clears the listener before setClickable(false), because setting even a null listener
            // marks the view clickable.
            if (((BottomViewHolder) holder).mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(v -> {
                    // Builds a new popup anchored to this holder's tag 4 on every tap.
                    View popView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                    HouseManagerPopWindow mHouseManagerPopWindow = new HouseManagerPopWindow(((BottomViewHolder) holder).mIvHouseBiaoQian4, mContext, popView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                    // Returns the background alpha to 1 on dismiss, pairing with the 0.6 set after
                    // showing.
                    mHouseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            GeneralUtil.backgroundAlpha(mActivity, 1F);
                        }
                    });
                    // Same offsets as the top row: x = -(tag 4 width / 3 - dp_10) and y = -dp_120,
                    // with integer division on the width.
                    mHouseManagerPopWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(((BottomViewHolder) holder).mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), - GeneralUtil.getDimens(R.dimen.dp_120));
                    GeneralUtil.backgroundAlpha(mActivity, (float) 0.6);
                });
            } else {
                ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setOnClickListener(null);
                ((BottomViewHolder) holder).mLySecondHouseBiaoQian.setClickable(false);
            }
            // This is the bottom-row tag list. It is cleared when the list is empty, and a null
            // list is not allowed.
            List<String> biaoqian = ershoufangBean.getBiaoqian();
            // A non-empty list gets a fresh flexbox layout and adapter; an empty one detaches the
            // adapter so no tags from a recycled row remain.
            if (biaoqian.size() != 0) {
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                // Returning false from canScrollVertically stops the nested list from scrolling
                // vertically by itself.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                biaoQianAdapter.setBiaoQianData(biaoqian);
                ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                ((BottomViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
            }
            ((BottomViewHolder) holder).mRlSecondGoodHouseList.setOnClickListener(v -> {
                // Opens the details screen with the bean's getIndex value as "ershoufangid", the
                // same extra the top row uses.
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list is set, so getItemViewType and onBindViewHolder are never asked
        // for a position in a null list.
        return mErshoufangBeanList == null ? 0 : mErshoufangBeanList.size();
    }

    public void showPopupWindow(ViewHolder holder) {

    }

    /**
     * Stores the reference only and does not call notifyDataSetChanged, so the caller must refresh
     * the view. Later append and replace calls change this same list object.
     */
    public void setErShouFangListData(List<HomeToSecondHouseBean.DataBean.ErshoufangBean> listbean) {
        this.mErshoufangBeanList = listbean;
    }

    /**
     * Appends to the list stored by setErShouFangListData and redraws every row. That list must be
     * non-null and support addAll; for example, 10 rows plus 5 give 15 after the refresh.
     */
    public void setErShouFangListMoreData(List<HomeToSecondHouseBean.DataBean.ErshoufangBean> listbean) {
        mErshoufangBeanList.addAll(listbean);
        notifyDataSetChanged();
    }

    /**
     * Empties and refills the stored list in place, so the list object the caller passed earlier
     * changes too. If listbean is that same object, clear runs first and the adapter ends with
     * zero rows.
     */
    public void setErShouFangListSearchData(List<HomeToSecondHouseBean.DataBean.ErshoufangBean> listbean) {
        mErshoufangBeanList.clear();
        mErshoufangBeanList.addAll(listbean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Runs only for positions below getItemCount, so the list is non-null here.
        HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeanList.get(position);
        // datatype 2 maps to TYPE_TOP and 3 to TYPE_CENTER. Every other value, for example 0 or 5,
        // falls to TYPE_BOTTOM.
        if (ershoufangBean.getDatatype() == 2) {
            return TYPE_TOP;
        } else if (ershoufangBean.getDatatype() == 3) {
            return TYPE_CENTER;
        } else {
            return TYPE_BOTTOM;
        }
    }

    /**
     * Holds the views of item_second_good_house_2. Its tag, price-down, video and nested list ids
     * are the same as ViewHolder's, so both detailed rows bind those views by the same rules.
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
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLySecondHouseBiaoQian;
        ImageView mIvHomeTwoHouseDanjieDi;
        ImageView mIvHomeToSecondHousesListVideo;
        TextView mTvSecondHouseJiang;
        LinearLayout mLySecondHouseJiang;
        RecyclerView mRySecondHouseBiaoqian;
        View mView1;
        RelativeLayout rl_quanjing;

        /**
         * Looks each view up once when the holder is created, so binding reuses the stored
         * references instead of searching the row again.
         */
        public BottomViewHolder(View view) {
            super(view);
            mIvSecondGoodHouseIcon = view.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = view.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = view.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = view.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = view.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = view.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = view.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = view.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = view.findViewById(R.id.rl_second_good_house_list);
            mIvSecondGoodHousesListQuanJing = view.findViewById(R.id.iv_second_good_houses_list_quanjing);
            mIvHouseBiaoQian1 = view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = view.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian = view.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi = view.findViewById(R.id.iv_home_two_house_danjiedi);
            mIvHomeToSecondHousesListVideo = view.findViewById(R.id.iv_home_to_second_houses_list_video);
            mTvSecondHouseJiang = view.findViewById(R.id.tv_second_house_jiang);
            mView1 = view.findViewById(R.id.view_1);
            mLySecondHouseJiang = view.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = view.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for item_home_to_second_house; unlike BottomViewHolder, its fields are public.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomeToSecondHousessListIcon;
        public ImageView mTvHomeToSecondHousesListTuijian;
        public TextView mTvHomeToSecondHousesListName;
        public LinearLayout mLlHomeToSecondHousesListName;
        public TextView mTvHomeToSecondHousesListHuxing;
        public TextView mTvHomeToSecondHouseListPrice;
        public TextView mTvHomeToSecondHouseListSquarePrice;
        public LinearLayout mLlHomeToSecondHousesListInfo;
        public RelativeLayout mRlHomeToSecondHousesList;
        public LottieAnimationView mTvHomeToSecondHousesListQuanJing;
        public RelativeLayout rl_quanjing;
        public ImageView mIvHouseBiaoQian1;
        public ImageView mIvHouseBiaoQian2;
        public ImageView mIvHouseBiaoQian3;
        public ImageView mIvHouseBiaoQian4;
        public ImageView mIvHouseBiaoQian5;
        public LinearLayout mLySecondHouseBiaoQian;
        public ImageView mIvHomeTwoHouseDanjieDi;
        public ImageView mIvHomeToSecondHousesListVideo;
        public TextView mTvSecondHouseJiang;
        public LinearLayout mLySecondHouseJiang;
        public RecyclerView mRySecondHouseBiaoqian;
        public View mView1;
        /**
         * Looks up each view once per holder, using the same ids as BottomViewHolder for the
         * shared tag, price-down and nested list views.
         */
        public ViewHolder(View view) {
            super(view);
            mIvHomeToSecondHousessListIcon = view.findViewById(R.id.iv_home_to_second_housess_list_icon);
            mTvHomeToSecondHousesListTuijian = view.findViewById(R.id.tv_home_to_second_houses_list_tuijian);
            mTvHomeToSecondHousesListName = view.findViewById(R.id.tv_home_to_second_houses_list_name);
            mLlHomeToSecondHousesListName = view.findViewById(R.id.ll_home_to_second_houses_list_name);
            mTvHomeToSecondHousesListHuxing = view.findViewById(R.id.tv_home_to_second_houses_list_huxing);
            mTvHomeToSecondHouseListPrice = view.findViewById(R.id.tv_home_to_second_house_list_price);
            mTvHomeToSecondHouseListSquarePrice = view.findViewById(R.id.tv_home_to_second_house_list_square_price);
            mLlHomeToSecondHousesListInfo = view.findViewById(R.id.ll_home_to_second_houses_list_info);
            mRlHomeToSecondHousesList = view.findViewById(R.id.rl_home_to_second_houses_list);
            mTvHomeToSecondHousesListQuanJing = view.findViewById(R.id.tv_home_to_second_houses_list_quanjing);
            rl_quanjing = view.findViewById(R.id.rl_quanjing);
            mIvHouseBiaoQian1 = view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = view.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian = view.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi = view.findViewById(R.id.iv_home_two_house_danjiedi);
            mIvHomeToSecondHousesListVideo = view.findViewById(R.id.iv_home_to_second_houses_list_video);
            mTvSecondHouseJiang = view.findViewById(R.id.tv_second_house_jiang);
            mView1 = view.findViewById(R.id.view_1);
            mLySecondHouseJiang = view.findViewById(R.id.ly_second_house_jiang);
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);
        }
    }

    /**
     * Holder for item_search_house_tuijian, whose single text view shows the bean's getFangxing
     * value.
     */
    public class CenterViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTuiJianText;

        public CenterViewHolder(View view) {
            super(view);
            mTvTuiJianText = view.findViewById(R.id.tv_tuijian_text);
        }
    }
}
