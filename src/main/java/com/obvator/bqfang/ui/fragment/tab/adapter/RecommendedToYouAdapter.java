/*
 * Shows the home page's recommended list in two row kinds: a full listing card and an image-only
 * promotional card. getItemViewType picks the kind for each item from whether its xiaoqu text is
 * empty. onCreateViewHolder inflates the matching layout, and onBindViewHolder checks the holder's
 * class and casts it back to fill it. Listing cards open SecondHouseDetailsActivity and promo
 * cards open ZhuTiXiangQingActivity, each passing the item's index. setHomeTuiJianData must run
 * before setAddHomeTuiJianData, because appending writes into that same list.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.RoundCorner;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.SDAdaptiveTextView;
import com.obvator.bqfang.utils.ScreenUtil;

import java.util.List;

/**
 * 为你推荐
 */
public class RecommendedToYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * View type for a full listing card, returned when the item's xiaoqu is non-empty.
     */
    public static final int TYPE_TITLE = 1;//正常
    /**
     * View type for an image-only promotional card, returned when xiaoqu is null or empty.
     */
    public static final int TYPE_TOP = 2;//推XIAO
    private List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> tuiJianBeans;

    private BiaoQianAdapter biaoQianAdapter;

    public RecommendedToYouAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE gets the promo layout and holder.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommended_to_you, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tuixiao, parent, false);
            return new HomeTuiXiaoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no list there is nothing to bind; getItemCount already reports zero in that case.
        if (tuiJianBeans == null)
            return;
        HomePageInfoBean.DataBean.TuijianBean.TuiJianBean tuiJianBean = tuiJianBeans.get(position);
        if (holder instanceof ViewHolder) {
            // The cover loads with a RoundCorner transform, using the loading logo as both
            // placeholder and error image. In the steps below, vr takes priority over quanjing
            // when choosing the looping badge animation, and the badge is hidden when neither flag
            // is 1. zhenxuan takes priority over yanxuan when choosing the badge icon, so an item
            // flagged with both shows the zhen image.
            Glide.with(context).load(tuiJianBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(((ViewHolder) holder).mIvRecommendedIcon);


            //全景
            if (tuiJianBean.getVr() == 1) {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.golden_vrdata);
                ((ViewHolder) holder).mIvRecommendedVr.loop(true);//设置动画循环
                ((ViewHolder) holder).mIvRecommendedVr.playAnimation();//开启动画
            } else if (tuiJianBean.getQuanjing() == 1) {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.vrdata);
                ((ViewHolder) holder).mIvRecommendedVr.loop(true);//设置动画循环
                ((ViewHolder) holder).mIvRecommendedVr.playAnimation();//开启动画
            } else {
                ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
            }

            //全部严选
            if (tuiJianBean.getYanxuan() == 1 && tuiJianBean.getZhenxuan() == 1) {
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.zhen);
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
            } else if (tuiJianBean.getZhenxuan() == 1) {
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.zhen);
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
            } else if (tuiJianBean.getYanxuan() == 1) {
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.icon_tag_yanxuan_w);
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.GONE);
            }

            // For items with shikan set, the title is prefixed with two spaces. The first space is
            // replaced by the icon span, and the second leaves a gap before the text.
            if (tuiJianBean.getShikan() == 1) {
                Drawable figureDrawable = context.getDrawable(R.drawable.icon_spot_nor);
                // The bounds shrink the icon from its minimum intrinsic size by 6dp in width and
                // 4dp in height.
                figureDrawable.setBounds(0, 0, figureDrawable.getMinimumWidth() - GeneralUtil.dip2px(6), figureDrawable.getMinimumHeight() - GeneralUtil.dip2px(4));
                //创建SpannableString对象
                SpannableString spannableString = new SpannableString("  " + tuiJianBean.getBiaoti());
                // Vertical placement of the icon inside the line is handled by
                // CenterAlignImageSpan.
                CenterAlignImageSpan figureImageSpan = new CenterAlignImageSpan(figureDrawable);
                // The range 0 to 1 covers exactly the first of the two leading spaces.
                spannableString.setSpan(figureImageSpan, 0, 1, 1);
                ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(spannableString);
            } else {
                ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(tuiJianBean.getBiaoti());
            }

            // Tags render in a nested RecyclerView. A fresh BiaoQianAdapter and layout manager are
            // created on every bind.
            List<String> biaoqian = tuiJianBean.getBiaoqian();
            // A null or empty tag list sets a null adapter, which clears any tags left from the
            // item this recycled holder showed before.
            if (biaoqian != null && biaoqian.size() > 0) {
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(context);
                // Row direction with wrapping lays the tags out left to right and starts a new
                // line when a row is full. Vertical scrolling is turned off so the nested list
                // does not scroll inside the card.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                // The tag data is given to the adapter before the adapter is attached to the list.
                biaoQianAdapter.setBiaoQianData(biaoqian);
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
            }

            ((ViewHolder) holder).mTvSizeOrientation.setText(tuiJianBean.getFangxing() + "|" + tuiJianBean.getMianji() + "|" + tuiJianBean.getChaoxiang());
            //小区
            ((ViewHolder) holder).mTvRecommededAddress.setText(tuiJianBean.getQuyu() + tuiJianBean.getXiaoqu());
            ((ViewHolder) holder).mTvRecommededTotalPrice.setText(tuiJianBean.getShoujia());

            ((ViewHolder) holder).mTvRecommededAveragePrice.post(() -> ((ViewHolder) holder).mTvRecommededAveragePrice.setAdaptiveText(tuiJianBean.getJunjia()));

            //降价获取涨价
            ((ViewHolder) holder).mTvRecommendedHouseDynamic.setVisibility(TextUtils.isEmpty(tuiJianBean.getJiangjia()) ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).mTvRecommendedHouseDynamic.setText(tuiJianBean.getJiangjia());
            // The VR container's bottom margin follows the price-change label: 4dp when jiangjia
            // is empty and the label is gone, 30dp when the label is shown. Both branches assign
            // the margin, so a recycled holder never keeps another item's value. The cast requires
            // rl_quanjing's layout params to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ViewHolder) holder).rl_quanjing.getLayoutParams();

            if (TextUtils.isEmpty(tuiJianBean.getJiangjia())) {
                layoutParams.bottomMargin = ScreenUtil.dip2px(4);
            } else {
                layoutParams.bottomMargin = ScreenUtil.dip2px(30);
            }
            ((ViewHolder) holder).rl_quanjing.setLayoutParams(layoutParams);

            //跳转二手房详情页
            ((ViewHolder) holder).mLyRecommendedToYou.setOnClickListener((View v) -> {
                // Opens the listing detail screen, passing the item's index under the key
                // "ershoufangid".
                Intent intent = new Intent(context, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", tuiJianBean.getIndex());
                context.startActivity(intent);
            });
        } else {
            // Promo row: the same rounded cover load as the listing card, into its single image
            // view.
            Glide.with(context).load(tuiJianBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);

            ((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao.setOnClickListener((View v) -> {
                // A tap opens the topic detail screen, with the item's index put under "zhutiId"
                // exactly as getIndex returns it.
                Intent intent = new Intent();
                intent.setClass(context, ZhuTiXiangQingActivity.class);
                intent.putExtra("zhutiId", tuiJianBean.getIndex());
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so any item without xiaoqu becomes a promo
        // row. RecyclerView asks only for positions below getItemCount, so the list is non-null
        // here.
        if (TextUtils.isEmpty(tuiJianBeans.get(position).getXiaoqu())) {
            //推销
            return TYPE_TOP;
        } else {
            //推荐
            return TYPE_TITLE;
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return tuiJianBeans == null ? 0 : tuiJianBeans.size();
    }

    public void setHomeTuiJianData(List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> tuiJianBeans) {
        // Keeps the caller's list by reference and sends no change notification, so rows already
        // on screen are not redrawn by this call.
        this.tuiJianBeans = tuiJianBeans;
    }

    public void setAddHomeTuiJianData(List<HomePageInfoBean.DataBean.TuijianBean.TuiJianBean> tuiJianBeans) {
        // Appends into the list given to setHomeTuiJianData. That list must be set and mutable;
        // with no prior list this throws NullPointerException. The caller's original list grows
        // too, since it is the same object. Afterwards every row is redrawn.
        this.tuiJianBeans.addAll(tuiJianBeans);
        notifyDataSetChanged();
    }

    /**
     * Holder for the full listing card. Its views are looked up once here and reused on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvRecommendedIcon;
        public ImageView mIvRecommendedGoodHouse;
        public LottieAnimationView mIvRecommendedVr;
        public TextView mTvRecommendedHouseDynamic;
        public TextView mTvRecommededHouseTypeame;

        //标签
        public TextView mTvBiaoQian1;
        public TextView mTvBiaoQian2;
        public TextView mTvBiaoQian3;

        public TextView mTvSizeOrientation;
        public TextView mTvRecommededAddress;
        public TextView mTvRecommededTotalPrice;
        /**
         * Custom text view whose setAdaptiveText is called through post while binding, so it runs
         * after the rest of the bind.
         */
        public SDAdaptiveTextView mTvRecommededAveragePrice;
        public TextView tv_danwei;
        public LinearLayout mLyRecommendedVr;
        public LinearLayout mLyRecommendedToYou;
        /**
         * Nested list for the tags; its layout manager and adapter are set anew on each bind.
         */
        public RecyclerView mRySecondHouseBiaoqian;
        /**
         * Container of the VR animation; its visibility and bottom margin are reset on each bind.
         */
        public RelativeLayout rl_quanjing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvRecommendedIcon = itemView.findViewById(R.id.iv_recommended_icon);
            mIvRecommendedGoodHouse = itemView.findViewById(R.id.iv_recommended_good_house);
            mIvRecommendedVr = itemView.findViewById(R.id.iv_recommended_vr);
            mTvRecommendedHouseDynamic = itemView.findViewById(R.id.tv_recommended_house_dynamic);
            mTvRecommededHouseTypeame = itemView.findViewById(R.id.tv_recommeded_house_type_name);
            //标签
            mTvBiaoQian1 = itemView.findViewById(R.id.tv_biao_qian_1);
            mTvBiaoQian2 = itemView.findViewById(R.id.tv_biao_qian_2);
            mTvBiaoQian3 = itemView.findViewById(R.id.tv_biao_qian_3);

            mTvSizeOrientation = itemView.findViewById(R.id.tv_size_orientation);
            mTvRecommededAddress = itemView.findViewById(R.id.tv_recommeded_address);
            mTvRecommededTotalPrice = itemView.findViewById(R.id.tv_recommeded_total_price);
            mTvRecommededAveragePrice = itemView.findViewById(R.id.tv_recommeded_average_price);
            mLyRecommendedVr = itemView.findViewById(R.id.ly_recommended_vr);
            mLyRecommendedToYou = itemView.findViewById(R.id.ly_recommended_to_you);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            tv_danwei = itemView.findViewById(R.id.tv_danwei);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Holder for the promo row, which has only the cover image.
     */
    public class HomeTuiXiaoHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomePageTuiXiao;

        public HomeTuiXiaoHolder(@NonNull View itemView) {
            super(itemView);
            mIvHomePageTuiXiao = itemView.findViewById(R.id.iv_home_page_tuixiao);
        }
    }
}
