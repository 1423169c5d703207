/*
 * Binds a list of new-home listings into a RecyclerView and chooses, per item, between a full card
 * and an image-only card. getItemViewType picks the card type from whether the building name is
 * empty. onCreateViewHolder then inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from the same list entry. The list is supplied by reference through
 * setHomeNewHouseData and later grown in place by setAddHomeNewHouseData. A tap on a full card
 * opens the detail screen with the item's index.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.List;

/**
 * Desc: 最新开盘adapter
 */
public class HomeNewHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller and this adapter see the same entries. Null
     * means an empty adapter, because getItemCount then returns 0.
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> xinfangBeans;
    private BiaoQianAdapter biaoQianAdapter;
    public Context context;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; any value
     * other than TYPE_TITLE gets the image-only layout.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TOP = 2;

    public HomeNewHouseAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_new_house, parent, false);
            return new ViewHolder(v);
        } else {
            // Reached for TYPE_TOP, that is, items whose building name is empty; that layout holds
            // only one image.
            View v = LayoutInflater.from(context).inflate(R.layout.item_home_tuixiao, parent, false);
            return new HomeTuiXiaoHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With a null list getItemCount is 0, so binding does not normally get here; the guard
        // keeps get() from throwing.
        if (xinfangBeans == null)
            return;
        HomePageInfoBean.DataBean.TuijianBean.XinfangBean xinfangBean = xinfangBeans.get(position);
        // The holder type follows getItemViewType: full cards carry a non-empty building name and
        // image-only cards do not.
        if (holder instanceof ViewHolder) {
            Glide.with(context)
                    .load(xinfangBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(((ViewHolder) holder).mIvRecommendedIcon);
            List<String> biaoqian = xinfangBean.getBiaoqian();
            // When tags are null or empty the tag list is cleared, so a recycled holder shows no
            // tags.
            if (biaoqian != null && biaoqian.size() > 0) {
                // A fresh tag adapter and layout manager are made on each bind, so nothing from
                // the holder's previous item carries over.
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(context);
                // Flexbox lays the tags out in rows that wrap, and blocking vertical scroll keeps
                // the nested list from scrolling inside the card.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(flexboxLayoutManager);
                biaoQianAdapter.setBiaoQianData(biaoqian);
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
            }
            ((ViewHolder) holder).mTvSizeOrientation.setText(xinfangBean.getQuyu() + "|" + xinfangBean.getChengshi() + "|" + xinfangBean.getMianji());
            ((ViewHolder) holder).mTvRecommededTotalPrice.setText(xinfangBean.getJiage());
            ((ViewHolder) holder).mTvRecommededAveragePrice.setText(xinfangBean.getKaipan());
            ((ViewHolder) holder).mTvHomeNewHouseTable.setText(xinfangBean.getLeixing());
            ((ViewHolder) holder).mTvHomeNewHouseTable.post(new Runnable() {
                @Override
                public void run() {
                    SpannableString spannableString = new SpannableString(xinfangBean.getLoupan());
                    // The first line of the name is indented by the label width plus dip2px(5),
                    // and later lines start at 0; a label 120 px wide with dip2px(5) giving 15
                    // indents the first line by 135 px.
                    LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(((ViewHolder) holder).mTvHomeNewHouseTable.getWidth() + ScreenUtil.dip2px(5), 0);
                    spannableString.setSpan(standard, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(spannableString);
                }
            });
            ((ViewHolder) holder).mRlHomeNewHouse.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(context, NewHouseDetailsActivity.class);
                // The detail screen receives the item's index under the key xinfangid.
                intent.putExtra("xinfangid", xinfangBean.getIndex());
                context.startActivity(intent);
            });
        } else {
            // Image-only card: only the cover is loaded, with the same rounding, placeholder and
            // error image as the full card.
            Glide.with(context)
                    .load(xinfangBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check on the list here; this is only called for positions below
        // getItemCount, which is 0 when the list is null.
        if (TextUtils.isEmpty(xinfangBeans.get(position).getLoupan())) {
            return TYPE_TOP;
        }
        return TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        return xinfangBeans == null ? 0 : xinfangBeans.size();
    }

    /**
     * Only stores the reference and does not notify, so the caller must trigger a refresh after
     * setting new data.
     */
    public void setHomeNewHouseData(List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> xinfangBeans) {
        this.xinfangBeans = xinfangBeans;
    }

    /**
     * 添加新房数据
     */
    public void setAddHomeNewHouseData(List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> xinfangBeans) {
        // Appends into the list passed to setHomeNewHouseData, which must already be set and
        // mutable, so the caller's list grows too. The whole list is then redrawn rather than just
        // the new range.
        this.xinfangBeans.addAll(xinfangBeans);
        notifyDataSetChanged();
    }

    /**
     * Holder for the image-only layout used by TYPE_TOP items.
     */
    public class HomeTuiXiaoHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomePageTuiXiao;

        public HomeTuiXiaoHolder(View v) {
            super(v);
            mIvHomePageTuiXiao = (ImageView) v.findViewById(R.id.iv_home_page_tuixiao);
        }
    }

    /**
     * Holder for the full card; its views are looked up once here and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvRecommendedIcon, mIvRecommendedGoodHouse;
        public TextView mTvRecommededHouseTypeame, mTvSizeOrientation, mTvRecommededTotalPrice, mTvRecommededAveragePrice, mTvHomeNewHouseTable;
        private RelativeLayout mRlHomeNewHouse;
        public RecyclerView mRySecondHouseBiaoqian;

        public ViewHolder(View v) {
            super(v);
            mIvRecommendedIcon = (ImageView) v.findViewById(R.id.iv_recommended_icon);
            mIvRecommendedGoodHouse = (ImageView) v.findViewById(R.id.iv_recommended_good_house);
            mTvRecommededHouseTypeame = (TextView) v.findViewById(R.id.tv_recommeded_house_type_name);
            mTvSizeOrientation = (TextView) v.findViewById(R.id.tv_size_orientation);
            mTvRecommededTotalPrice = (TextView) v.findViewById(R.id.tv_recommeded_total_price);
            mTvRecommededAveragePrice = (TextView) v.findViewById(R.id.tv_recommeded_average_price);
            mTvHomeNewHouseTable = (TextView) v.findViewById(R.id.tv_home_new_house_table);
            mRlHomeNewHouse = (RelativeLayout) v.findViewById(R.id.rl_home_new_house);
            mRySecondHouseBiaoqian = (RecyclerView) v.findViewById(R.id.ry_second_house_biaoqian);
        }
    }
}
