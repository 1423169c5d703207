/*
 * Binds a list of rental listing beans to a RecyclerView, choosing per row between a full listing
 * card and an image-only card. getItemViewType picks the card from whether getXiaoqu() is empty,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the bean at
 * that position. The full card shows a cover image, a badge, a panorama animation, a title with an
 * optional leading icon, a wrapping tag list, details, address and rent, and it opens
 * RentHouseDetailsActivity on tap. The list is held by reference, so setHomeRentHouseData must run
 * before setAddHomeRentHouseData, which appends to that same list and refreshes every row.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.RoundCorner;
import com.obvator.bqfang.utils.CenterAlignImageSpan;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

public class HomeRentHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Null until setHomeRentHouseData runs; while null, getItemCount reports 0, so no row is
     * bound.
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> zufangBeans;
    private BiaoQianAdapter biaoQianAdapter;

    /**
     * View-type codes returned by getItemViewType: TYPE_TITLE selects the full listing card and
     * TYPE_TOP the image-only card.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TOP = 2;


    public HomeRentHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE, in practice TYPE_TOP, gets the image-only layout
        // and holder.
        if (viewType == TYPE_TITLE){
            View view = (LayoutInflater.from(context)).inflate(R.layout.item_home_rent_house, parent, false);
            return new ViewHolder(view);
        }else {
            View view = (LayoutInflater.from(context)).inflate(R.layout.item_home_tuixiao, parent, false);
            return new HomeTuiXiaoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards binding when the list is null; the item count is then 0, so this branch is not
        // normally reached with a null list.
        if (zufangBeans != null) {
            HomePageInfoBean.DataBean.TuijianBean.ZufangBean zufangBean = zufangBeans.get(position);
            if (holder instanceof ViewHolder){

                //加载顶图片
                Glide.with(context).load(zufangBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0))).
                        error(R.drawable.logo_loading_list1).placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).into(((ViewHolder) holder).mIvRecommendedIcon);

                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(zufangBean.getTuijian() == 1?View.VISIBLE:View.GONE);
                // getVr() wins over getQuanjing(): a bean with both equal to 1 gets the golden
                // animation. Every branch sets the container's visibility, so a recycled row never
                // keeps a previous item's badge.
                if (zufangBean.getVr() == 1){//金色全景
                    //如果判断是vr则播放vr图标
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.golden_vrdata);//VR
                    ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                    ((ViewHolder) holder).mIvRecommendedVr.playAnimation();

                }else if (zufangBean.getQuanjing() == 1){//白色全景
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.vrdata);//VR
                    ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                    ((ViewHolder) holder).mIvRecommendedVr.playAnimation();

                }else{
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                }

                //加载中间标题
                if (zufangBean.getShikan() == 1) {
                    Drawable drawable = context.getDrawable(R.drawable.icon_spot_nor);
                    // Shrinks the icon's drawn size below its intrinsic minimum, by 6dp in width
                    // and 4dp in height, so it fits beside the title text.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() - GeneralUtil.dip2px(6), drawable.getMinimumHeight()-GeneralUtil.dip2px(4));
                    // The two leading spaces give the span a character to replace; the second
                    // space stays as a gap. For a title "T", the text is "  T" and the icon covers
                    // index 0 only.
                    SpannableString spannableString = new SpannableString("  " + zufangBean.getBiaoti());
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(spannableString);
                }else {
                    ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(zufangBean.getBiaoti());
                }

                //标签
                List<String> biaoqian = zufangBean.getBiaoqian();
                // A recycled holder may still show another item's tags, so the empty or null case
                // sets a null adapter to clear them.
                if (biaoqian != null && biaoqian.size() > 0) {
                    BiaoQianAdapter biaoqianAdapter = new BiaoQianAdapter(context);
                    // The nested tag list wraps into rows and must not scroll by itself; with
                    // vertical scrolling disabled, it sizes to its content inside the outer list.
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
                ((ViewHolder) holder).mTvSizeOrientation.setText(zufangBean.getFangxing() + "|" + zufangBean.getMianji() + "|" +zufangBean.getChaoxiang());
                //地址
                ((ViewHolder) holder).mTvRecommededAddress.setText(zufangBean.getQuyu() + zufangBean.getXiaoqu());

                //租金/月
                ((ViewHolder) holder).mTvRecommededTotalPrice.setText(zufangBean.getZujin());
                ((ViewHolder) holder).tv_danwei.setText(zufangBean.getDanwei());

                ((ViewHolder) holder).mRlHomeRentHouse.setOnClickListener(v -> {
                    // The lambda captures the bean of this bind, and the listener is replaced on
                    // each bind, so a recycled row opens the item it currently shows. The detail
                    // screen reads the key "zufangid".
                    Intent intent = new Intent(context, RentHouseDetailsActivity.class);
                    intent.putExtra("zufangid", zufangBean.getIndex());
                    context.startActivity(intent);
                });

            }else {

                //加载顶图片
                Glide.with(context).load(zufangBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0))).
                                placeholder(R.drawable.logo_loading_list1).
                                error(R.drawable.logo_loading_list1).into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null getXiaoqu() marks a row as image-only; every other row gets the full
        // card.
        if (TextUtils.isEmpty(zufangBeans.get(position).getXiaoqu())) {
            return TYPE_TOP;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getItemCount() {
        return zufangBeans == null ? 0 : zufangBeans.size();
    }



    /**
     * Caches the full card's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvRecommendedIcon;
        public ImageView mIvRecommendedGoodHouse;
        public TextView mTvRecommededHouseTypeame;
        public TextView mTvSizeOrientation;
        public TextView mTvRecommededAddress;
        public TextView mTvRecommededTotalPrice;
        public LottieAnimationView mIvRecommendedVr;
        public LinearLayout mLyRecommendedVr;
        public RelativeLayout mRlHomeRentHouse;
        public RecyclerView mRySecondHouseBiaoqian;
        public TextView tv_danwei;
        public RelativeLayout rl_quanjing;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvRecommendedIcon = itemView.findViewById(R.id.iv_recommended_icon);
            mIvRecommendedGoodHouse = itemView.findViewById(R.id.iv_recommended_good_house);
            mIvRecommendedVr = itemView.findViewById(R.id.iv_recommended_vr);
            mTvRecommededHouseTypeame = itemView.findViewById(R.id.tv_recommeded_house_type_name);
            mTvSizeOrientation = itemView.findViewById(R.id.tv_size_orientation);
            mTvRecommededAddress = itemView.findViewById(R.id.tv_recommeded_address);
            mTvRecommededTotalPrice = itemView.findViewById(R.id.tv_recommeded_total_price);
            mLyRecommendedVr = itemView.findViewById(R.id.ly_recommended_vr);
            mRlHomeRentHouse = itemView.findViewById(R.id.rl_home_rent_house);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            tv_danwei = itemView.findViewById(R.id.tv_danwei);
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
     * Stores the caller's list itself and does not notify, so the rows change only on the next
     * rebind or on a notify from elsewhere.
     */
    public void setHomeRentHouseData(List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> zufangBeans) {
        this.zufangBeans = zufangBeans;
    }

    /**
     * Appends into the list given to setHomeRentHouseData, so that list must be non-null and
     * mutable, and the caller's own list grows too. The refresh rebinds every row, not only the
     * new ones.
     */
    public void setAddHomeRentHouseData(List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> zufangBeans){
        this.zufangBeans.addAll(zufangBeans);
        notifyDataSetChanged();
    }
}
