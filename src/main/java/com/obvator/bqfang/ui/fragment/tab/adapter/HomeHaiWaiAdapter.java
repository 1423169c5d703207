/*
 * Lists overseas property entries in two row kinds, chosen per item by whether it has a property
 * name. Named items get a full card with a cover image, tags, region, city, area, price, opening
 * info, and a type label set before the name. Unnamed items get an image-only promotional row.
 * setHomeHaiWaiData replaces the list, and setAddHomeHaiWaiData appends to it; neither notifies
 * the view. Tapping a full card opens OverseasRealEstateDetailsActivity for that item's index.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateDetailsActivity;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.List;

public class HomeHaiWaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * 海外楼盘存放的集合数据
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.HaiWaiBean> haiWaiBeans;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * TYPE_TITLE marks a full property card and TYPE_TOP an image-only promotional row, as
     * returned by getItemViewType.
     */
    public final static int TYPE_TITLE = 1;
    public final static int TYPE_TOP = 2;

    public HomeHaiWaiAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TITLE gets the promotional layout.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_hai_wai, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_tuixiao, parent, false);
            return new HomeTuiXiaoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (haiWaiBeans != null) {
            HomePageInfoBean.DataBean.TuijianBean.HaiWaiBean haiWaiBean = haiWaiBeans.get(position);
            if (holder instanceof ViewHolder) {
                // The same drawable serves as placeholder while loading and as the image on
                // failure.
                Glide.with(context).load(haiWaiBean.getFengmian()).apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                        .placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                        .into(((ViewHolder) holder).mIvRecommendedIcon);           //设置图片
                //设置标签
                List<String> biaoqian = haiWaiBean.getBiaoqian();
                // A new tag adapter and a wrapping row layout manager are made on every bind,
                // since holders are recycled between items. When there are no tags, the adapter is
                // set to null so a reused holder does not show the previous item's tags.
                if (biaoqian != null && biaoqian.size() > 0) {
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(context);
                    FlexboxLayoutManager biaoqianManage = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                        // Turning off vertical scrolling keeps the nested tag list from taking
                        // vertical scroll gestures from the outer list.
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(biaoqianManage);
                    biaoQianAdapter.setBiaoQianData(biaoqian);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                ((ViewHolder) holder).mTvSizeOrientation.setText(haiWaiBean.getQuyu() + "|" + haiWaiBean.getChengshi() + "|" + haiWaiBean.getMianji());
                ((ViewHolder) holder).mTvRecommededTotalPrice.setText(haiWaiBean.getJiage() + "元/平");
                ((ViewHolder) holder).mTvRecommededAveragePrice.setText(haiWaiBean.getKaipan());
                ((ViewHolder) holder).mTvHomeNewHouseTable.setText(haiWaiBean.getLeixing());
                ((ViewHolder) holder).mTvHomeNewHouseTable.post((new Runnable() {
                    @Override
                    public void run() {
                        // This runs in post so the type label has been measured and getWidth is
                        // real. The name's first line is indented by that width plus 5dp so it
                        // starts beside the label. For example, a 120px label at density 3 gives
                        // 120 + 15 = 135px on the first line and 0 on later lines.
                        SpannableString spanStr = new SpannableString(haiWaiBean.getLoupan());
                        int leftMargin = ((ViewHolder) holder).mTvHomeNewHouseTable.getWidth() + ScreenUtil.dip2px(5);
                        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(leftMargin, 0);//首行缩进leftMargin，其余行为0
                        // The span covers the whole name, so the first line of the paragraph gets
                        // the indent.
                        spanStr.setSpan(leadingMarginSpan, 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(spanStr);
                    }
                }));
                ((ViewHolder) holder).mRlHomeHaiWai.setOnClickListener(v -> {
                    Intent intent = new Intent(context, OverseasRealEstateDetailsActivity.class);
                    // The details screen receives the item's getIndex value under the key
                    // "overseasRealhouseid".
                    intent.putExtra("overseasRealhouseid", haiWaiBean.getIndex());
                    context.startActivity(intent);
                });
            } else {
                // Promotional rows show only the cover image and get no click handler.
                Glide.with(context).load(haiWaiBean.getFengmian()).apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                        .placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                        .into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so an item without a property name
        // becomes a promotional row.
        if (TextUtils.isEmpty(haiWaiBeans.get(position).getLoupan())) {
            return TYPE_TOP;
        }
        return TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return haiWaiBeans == null ? 0 : haiWaiBeans.size();
    }

    public void setHomeHaiWaiData(List<HomePageInfoBean.DataBean.TuijianBean.HaiWaiBean> haiWaiBeans) {
        // The caller's list is stored by reference and later appends write into it. The view
        // changes only after the caller notifies the adapter.
        this.haiWaiBeans = haiWaiBeans;
    }

    public void setAddHomeHaiWaiData(List<HomePageInfoBean.DataBean.TuijianBean.HaiWaiBean> haiWaiBeans) {
        // Requires that setHomeHaiWaiData has already supplied a list that accepts additions. The
        // new items are added to that same list object.
        this.haiWaiBeans.addAll(haiWaiBeans);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvSizeOrientation;
        public TextView mTvRecommededTotalPrice;
        public ImageView mIvRecommendedGoodHouse;
        public ImageView mIvRecommendedIcon;
        public TextView mTvRecommededHouseTypeame;
        public TextView mTvRecommededAveragePrice;
        public TextView mTvHomeNewHouseTable;
        public RelativeLayout mRlHomeHaiWai;
        public RecyclerView mRySecondHouseBiaoqian;

        /**
         * Looks up every view of a full card once, so onBindViewHolder only fills in values.
         */
        public ViewHolder(View view) {
            super(view);
            mIvRecommendedIcon = view.findViewById(R.id.iv_recommended_icon);                  //房屋图标
            mIvRecommendedGoodHouse = view.findViewById(R.id.iv_recommended_good_house);       //推荐好房
            mTvRecommededHouseTypeame = view.findViewById(R.id.tv_recommeded_house_type_name); //房屋名字
            mTvSizeOrientation = view.findViewById(R.id.tv_size_orientation);                  //面积区域
            mTvRecommededTotalPrice = view.findViewById(R.id.tv_recommeded_total_price);      //均价
            mTvRecommededAveragePrice = view.findViewById(R.id.tv_recommeded_average_price);   //开盘
            mTvHomeNewHouseTable = view.findViewById(R.id.tv_home_new_house_table);            //类型
            mRlHomeHaiWai = view.findViewById(R.id.rl_home_hai_wai);                           //整个item
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);         //标签
        }
    }

    //推销项
    public class HomeTuiXiaoHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomePageTuiXiao;

        /**
         * Holds the single image of a promotional row.
         */
        public HomeTuiXiaoHolder(@NonNull View itemView) {
            super(itemView);
            mIvHomePageTuiXiao = itemView.findViewById(R.id.iv_home_page_tuixiao);
        }
    }
}
