/*
 * Binds a list of commercial property beans into a RecyclerView that mixes two row layouts.
 * getItemViewType picks the layout per bean: a bean with an empty loupan gets the TYPE_TOP layout,
 * which shows only a cover image. Any other bean gets the TYPE_TITLE layout, with cover,
 * recommendation badge, VR animation, tag grid, area and address, price, and a tap that opens one
 * of six detail screens. setHomeShangYeData stores the caller's list without refreshing, and
 * setAddHomeShangYeData later appends into that same list and refreshes everything, so the first
 * setter has to run before any append.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.BiaoQianAdapter;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.List;

public class HomeShangYeHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    private List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> shangYeBeans;
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * View type for beans whose loupan is non-empty; it selects the full listing row and
     * ViewHolder.
     */
    public static final int TYPE_TITLE = 1;
    /**
     * View type for beans whose loupan is null or empty; it selects the image-only row and
     * HomeTuiXiaoHolder.
     */
    public static final int TYPE_TOP = 2;

    public HomeShangYeHouseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_TITLE inflates the listing layout; every other view type value falls through
        // to the image-only layout.
        if (viewType == TYPE_TITLE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_shangye, parent, false);
            return new ViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_tuixiao, parent, false);
        return new HomeTuiXiaoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no list set, nothing is bound; getItemCount reports 0 in that case, so no rows are
        // requested.
        if (shangYeBeans != null) {
            HomePageInfoBean.DataBean.TuijianBean.ShangYeBean shangYeBean = shangYeBeans.get(position);
            // The holder class was fixed by getItemViewType for this position, so this check
            // follows the same loupan test.
            if (holder instanceof ViewHolder) {
                // The placeholder and error drawables are the same, so a slow load and a failed
                // load look identical.
                Glide.with(context)
                        .load(shangYeBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                        .placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1)
                        .into(((ViewHolder) holder).mIvRecommendedIcon);
                ((ViewHolder) holder).mIvRecommendedGoodHouse.setVisibility(shangYeBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
                // A bean with vr == 1 gets the golden animation even if quanjing is also 1. Only
                // when vr is not 1 does quanjing == 1 give the plain animation. Every branch sets
                // the container's visibility, so a recycled row never keeps a badge from the bean
                // it showed before.
                if (shangYeBean.getVr() == 1) {
                    //黄金VR高清
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.golden_vrdata);
                    ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                    ((ViewHolder) holder).mIvRecommendedVr.playAnimation();
                } else if (shangYeBean.getQuanjing() == 1) {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mIvRecommendedVr.setAnimation(R.raw.vrdata);
                    ((ViewHolder) holder).mIvRecommendedVr.loop(true);
                    ((ViewHolder) holder).mIvRecommendedVr.playAnimation();
                } else {
                    ((ViewHolder) holder).rl_quanjing.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).mTvRecommededHouseTypeame.setText(shangYeBean.getBiaoti());

                // Tags are rebuilt on every bind, with a fresh BiaoQianAdapter and layout manager
                // for this row's inner list.
                List<String> secondBiaoQian_list = shangYeBean.getBiaoqian();
                // A null or empty tag list clears the inner adapter, so a recycled row drops the
                // tags of its previous bean.
                if (secondBiaoQian_list != null && secondBiaoQian_list.size() > 0) {
                    BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(context);
                    // The flexbox lays tags out left to right and wraps them onto new lines.
                    // Vertical scrolling is switched off so that the tag grid sizes to its content
                    // and does not scroll inside the outer list.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                    biaoQianAdapter.setBiaoQianData(secondBiaoQian_list);
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);

                } else {
                    ((ViewHolder) holder).mRySecondHouseBiaoqian.setAdapter(null);
                }
                ((ViewHolder) holder).mTvSizeOrientation.setText(shangYeBean.getQuyu() + "  " + shangYeBean.getDizhi());
                ((ViewHolder) holder).mTvRecommededTotalPrice.setText(shangYeBean.getJiage());
                ((ViewHolder) holder).mRlHomeShangYe.setOnClickListener(v -> {
                    //区分哪种类型的商业地产
                    Intent intent = new Intent();
                    // The pair of zushou (rent or sale) and leixing (shop, office or factory)
                    // picks one of six detail activities. Each activity gets the bean index under
                    // its own extra key. For example, rent plus shop opens
                    // ZuShangPuDetailsActivity with the index under "zushangpuid".
                    if ("出租".equals(shangYeBean.getZushou()) && "商铺".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, ZuShangPuDetailsActivity.class);
                        intent.putExtra("zushangpuid", shangYeBean.getIndex());
                    } else if ("出售".equals(shangYeBean.getZushou()) && "商铺".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, MaiShangPuDetailsActivity.class);
                        intent.putExtra("maishangpuid", shangYeBean.getIndex());
                    } else if ("出租".equals(shangYeBean.getZushou()) && "写字楼".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, ZuXieZiLouDetailsActivity.class);
                        intent.putExtra("zuxiezilou", shangYeBean.getIndex());
                    } else if ("出售".equals(shangYeBean.getZushou()) && "写字楼".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, MaiXieZiLouDetailsActivity.class);
                        intent.putExtra("maixiezilou", shangYeBean.getIndex());
                    } else if ("出租".equals(shangYeBean.getZushou()) && "厂房".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, ZuChangFangDetailsActivity.class);
                        intent.putExtra("zuchangfang", shangYeBean.getIndex());
                    } else if ("出售".equals(shangYeBean.getZushou()) && "厂房".equals(shangYeBean.getLeixing())) {
                        intent.setClass(context, MaiChangFangDetailsActivity.class);
                        intent.putExtra("maichangfang", shangYeBean.getIndex());
                    }
                    // The intent is started with whatever class and extra the matching branch set.
                    context.startActivity(intent);

                });
            } else {
                // Image-only rows load the cover with the same corner transform and loading
                // drawables as the listing rows.
                Glide.with(context)
                        .load(shangYeBean.getFengmian())
                        .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 0, 0)))
                        .placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1)
                        .into(((HomeTuiXiaoHolder) holder).mIvHomePageTuiXiao);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on whether loupan is empty, so beans with a loupan are the
        // full listings.
        String loupan = shangYeBeans.get(position).getLoupan();
        if (TextUtils.isEmpty(loupan)) {
//            是推销
            return TYPE_TOP;
        } else {
//            推荐商业房源
            return TYPE_TITLE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return shangYeBeans == null ? 0 : shangYeBeans.size();
    }

    /**
     * Stores the reference as given and does not refresh; the caller must notify or attach the
     * adapter afterwards.
     */
    public void setHomeShangYeData(List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> shangYeBeans) {
        this.shangYeBeans = shangYeBeans;
    }

    //上拉加载
    public void setAddHomeShangYeData(List<HomePageInfoBean.DataBean.TuijianBean.ShangYeBean> shangYeBeans) {
        // Appends into the list object passed to setHomeShangYeData, so the caller's list grows
        // too.
        this.shangYeBeans.addAll(shangYeBeans);
        // A full refresh rebinds every row, including those already shown, instead of inserting
        // only the new range.
        notifyDataSetChanged();
    }


    /**
     * Holds the views of a TYPE_TITLE row, each looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvRecommendedIcon;
        public ImageView mIvRecommendedGoodHouse;
        public LottieAnimationView mIvRecommendedVr;
        public TextView mTvRecommededHouseTypeame;
        public TextView mTvSizeOrientation;
        public TextView mTvRecommededAddress;
        public TextView mTvRecommededTotalPrice;
        public LinearLayout mLyRecommendedVr;
        private RecyclerView mRySecondHouseBiaoqian;
        private RelativeLayout mRlHomeShangYe;
        private RelativeLayout rl_quanjing;

        public ViewHolder(View view) {
            super(view);
            mIvRecommendedIcon = view.findViewById(R.id.iv_recommended_icon);
            mIvRecommendedGoodHouse = view.findViewById(R.id.iv_recommended_good_house);
            mIvRecommendedVr = view.findViewById(R.id.iv_recommended_vr);
            mTvRecommededHouseTypeame = view.findViewById(R.id.tv_recommeded_house_type_name);
            mTvSizeOrientation = view.findViewById(R.id.tv_size_orientation);
            mTvRecommededAddress = view.findViewById(R.id.tv_recommeded_address);
            mTvRecommededTotalPrice = view.findViewById(R.id.tv_recommeded_total_price);
            mLyRecommendedVr = view.findViewById(R.id.ly_recommended_vr);
            mRlHomeShangYe = view.findViewById(R.id.rl_home_shangye);
            mRySecondHouseBiaoqian = view.findViewById(R.id.ry_second_house_biaoqian);
            rl_quanjing = view.findViewById(R.id.rl_quanjing);

        }
    }

    /**
     * Holds the single cover image of a TYPE_TOP row.
     */
    public class HomeTuiXiaoHolder extends RecyclerView.ViewHolder {
        public ImageView mIvHomePageTuiXiao;

        public HomeTuiXiaoHolder(View itemView) {
            super(itemView);
            mIvHomePageTuiXiao = itemView.findViewById(R.id.iv_home_page_tuixiao);
        }
    }
}
