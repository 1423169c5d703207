/*
 * Binds a list of second-hand listing beans to a RecyclerView, choosing per row between a full
 * listing card and an image-only card. getItemViewType picks the card from whether getXiaoqu() is
 * empty, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the
 * bean at that position. The full card shows a cover image, a panorama animation, a badge chosen
 * from two flags, a title with an optional leading icon, wrapping tags, details, address, prices
 * and an optional extra line whose presence moves the panorama badge. A tap on a full card opens
 * SecondHouseDetailsActivity, while a tap on an image-only card opens ZhuTiXiangQingActivity with
 * the same getIndex() value. setHomeSecondHouseData must run before setAddHomeSecondHouseData.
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
import com.obvator.bqfang.utils.ScreenUtil;

import java.util.List;

public class HomeSecondHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Null until setHomeSecondHouseData runs; while null, getItemCount reports 0.
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> ershoufangBeans;
    private BiaoQianAdapter biaoQianAdapter;

    /**
     * View-type codes returned by getItemViewType: TYPE_TITLE is the full card and TYPE_TOP the
     * image-only card.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TOP = 2;

    public HomeSecondHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type except TYPE_TITLE falls through to the image-only layout.
        if (viewType == TYPE_TITLE){
            View view = (LayoutInflater.from(context)).inflate(R.layout.item_recommended_to_you, parent, false);
            return new ViewHolder(view);
        }else {
            View view = (LayoutInflater.from(context)).inflate(R.layout.item_home_tuixiao, parent, false);
            return new HomeTuiXiaoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list, nothing is bound; getItemCount is then 0, so this guard is not
        // normally hit.
        if (ershoufangBeans != null) {
            HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean ershoufangBean = ershoufangBeans.get(position);
            if (holder instanceof ViewHolder){
                Glide.with(context).load(ershoufangBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0))).
                                placeholder(R.drawable.logo_loading_list1).
                                error(R.drawable.logo_loading_list1).into(((ViewHolder) holder).mIvRecommendedIcon);


                //如果判断是vr则播放vr图标
                if (ershoufangBean.getVr() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.golden_vrdata);//VR
                    ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                    ((ViewHolder) holder).mIvRecommendedVr.playAnimation();
                }else {
                    // Reached only when getVr() is not 1, so the golden animation takes
                    // precedence. The visibility is set in every branch, which resets recycled
                    // rows.
                    if (ershoufangBean.getQuanjing() == 1){
                        ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.vrdata);//VR
                        ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                        ((ViewHolder) holder).mIvRecommendedVr.playAnimation();
                    }else {
                        ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                    }
                }

                //真选、严选显示
                if (ershoufangBean.getYanxuan() == 1 && ershoufangBean.getZhenxuan() == 1){
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.zhen);
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
                }else if (ershoufangBean.getZhenxuan() == 1){
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.zhen);
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
                }else if (ershoufangBean.getYanxuan() == 1){
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setImageResource(R.drawable.icon_tag_yanxuan_w);
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.VISIBLE);
                }else{
                    ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(View.GONE);
                }

                //加载中间标题
                if (ershoufangBean.getShikan() == 1) {
                    // The same icon as the title prefix. Its bounds are cut by 6dp in width and
                    // 4dp in height from the drawable's minimum size, so it draws smaller than its
                    // intrinsic size.
                    Drawable drawable = context.getDrawable(R.drawable.icon_spot_nor);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight()- GeneralUtil.dip2px(4));
                    // The two-space prefix gives the image span one character to cover at index 0,
                    // leaving one space before the title. For the title "T", the text is "  T".
                    SpannableString spannableString = new SpannableString("  " + ershoufangBean.getBiaoti());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(spannableString);
                }else {
                    ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(ershoufangBean.getBiaoti());
                }

                //标签
                List<String> biaoqian = ershoufangBean.getBiaoqian();
                // The tags are rebuilt for each bind with a fresh adapter; the else branch sets a
                // null adapter so a recycled row drops the previous item's tags.
                if (biaoqian != null && biaoqian.size() > 0) {
                    BiaoQianAdapter biaoqianAdapter = new BiaoQianAdapter(context);
                    // A wrapping row layout whose vertical scrolling is turned off, so the tag
                    // list lays out all chips inside the card instead of scrolling within it.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                    biaoqianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoqianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }

                //戶型，面積，朝向
                ((ViewHolder) holder).mTvSizeOrientation.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji() + "|" + ershoufangBean.getChaoxiang());
                //地址
                ((ViewHolder) holder).mTvRecommededAddress.setText(ershoufangBean.getQuyu() + ershoufangBean.getXiaoqu());
                //价格
                ((ViewHolder) holder).mTvRecommededTotalPrice.setText(ershoufangBean.getShoujia());
                ((ViewHolder) holder).mTvRecommededAveragePrice.setText(ershoufangBean.getJunjia());
                ((ViewHolder) holder).mTvRecommendedHouseDynamic.setVisibility(TextUtils.isEmpty(ershoufangBean.getJiangjia())?View.GONE:View.VISIBLE);

                ((ViewHolder) holder).mTvRecommendedHouseDynamic.setText(ershoufangBean.getJiangjia());
                // The cast needs the parent of rl_quanjing to supply margin-capable layout params,
                // or it throws ClassCastException. The margin is set on every bind, so recycled
                // rows get the value for their own item.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ViewHolder) holder).rl_quanjing.getLayoutParams();
                // The margin follows the same emptiness test as the getJiangjia() line above: 4dp
                // when that line is hidden, 30dp when it is shown, so the panorama badge moves up
                // with the extra line.
                if (TextUtils.isEmpty(ershoufangBean.getJiangjia())){
                    marginLayoutParams.bottomMargin = ScreenUtil.dip2px(4);
                }else {
                    marginLayoutParams.bottomMargin = ScreenUtil.dip2px(30);
                }
                ((ViewHolder) holder).rl_quanjing.setLayoutParams(marginLayoutParams);

                ((ViewHolder) holder).mLySecondHouse.setOnClickListener(v -> {
                    // A fresh listener on each bind captures this bean, so a recycled row opens
                    // its current item; the detail screen reads the key "ershoufangid".
                    Intent intent = new Intent(context, SecondHouseDetailsActivity.class);
                    intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                    context.startActivity(intent);
                });
            }else {

                //加载顶图片
                Glide.with(context).load(ershoufangBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0))).
                                placeholder(R.drawable.logo_loading_list1).
                                error(R.drawable.logo_loading_list1).into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);

                ((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao.setOnClickListener(v -> {
                    // On an image-only row, the same getIndex() value is sent under the key
                    // "zhutiId" to a different screen than the full card's detail screen.
                    Intent intent = new Intent();
                    intent.setClass(context, ZhuTiXiangQingActivity.class);
                    intent.putExtra("zhutiId", ershoufangBean.getIndex());
                    context.startActivity(intent);
                });

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null getXiaoqu() makes the row image-only, so such beans need only
        // getFengmian() and getIndex().
        if (TextUtils.isEmpty(ershoufangBeans.get(position).getXiaoqu())) {
            return TYPE_TOP;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getItemCount() {
        // Drives how many positions RecyclerView asks for; 0 while no list has been set.
        return ershoufangBeans == null ? 0 : ershoufangBeans.size();
    }



    /**
     * Holds the full card's views, looked up once per inflated layout. mLySecondHouse maps to the
     * card root that receives the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvRecommendedIcon;
        public ImageView mIvRecommendedGoodHouse;
        public TextView mTvRecommendedHouseDynamic;
        public TextView mTvRecommededHouseTypeame;
        public TextView mTvSizeOrientation;
        public TextView mTvRecommededAddress;
        public TextView mTvRecommededTotalPrice;
        public TextView mTvRecommededAveragePrice;
        public LinearLayout mLyRecommendedVr;
        public LinearLayout mLySecondHouse;
        public RecyclerView mRySecondHouseBiaoqian;
        public LottieAnimationView mIvRecommendedVr;
        public RelativeLayout rl_quanjing;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvRecommendedIcon = itemView.findViewById(R.id.iv_recommended_icon);
            mIvRecommendedGoodHouse = itemView.findViewById(R.id.iv_recommended_good_house);
            mTvRecommendedHouseDynamic = itemView.findViewById(R.id.tv_recommended_house_dynamic);
            mTvRecommededHouseTypeame = itemView.findViewById(R.id.tv_recommeded_house_type_name);
            mTvSizeOrientation = itemView.findViewById(R.id.tv_size_orientation);
            mTvRecommededAddress = itemView.findViewById(R.id.tv_recommeded_address);
            mTvRecommededTotalPrice = itemView.findViewById(R.id.tv_recommeded_total_price);
            mTvRecommededAveragePrice = itemView.findViewById(R.id.tv_recommeded_average_price);
            mLyRecommendedVr = itemView.findViewById(R.id.ly_recommended_vr);
            mLySecondHouse = itemView.findViewById(R.id.ly_recommended_to_you);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            mIvRecommendedVr = itemView.findViewById(R.id.iv_recommended_vr);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    public class HomeTuiXiaoHolder extends RecyclerView.ViewHolder {

        public ImageView mIvHomePageTuiXiao;

        public HomeTuiXiaoHolder(View itemView) {
            super(itemView);
            mIvHomePageTuiXiao = itemView.findViewById(R.id.iv_home_page_tuixiao);
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the rows change only on a later
     * rebind or notify.
     */
    public void setHomeSecondHouseData(List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> ershoufangBeans) {
        this.ershoufangBeans = ershoufangBeans;
    }

    /**
     * addAll runs on the list from setHomeSecondHouseData, so that list must exist and be mutable,
     * and the caller's copy grows as well. notifyDataSetChanged then rebinds every row.
     */
    public void setAddHomeSecondHouseData(List<HomePageInfoBean.DataBean.TuijianBean.ErshoufangBean> ershoufangBeans){
        this.ershoufangBeans.addAll(ershoufangBeans);
        notifyDataSetChanged();
    }
}
