/*
 * Binds recommended shop listings to RecyclerView rows: a cover image, a recommend badge, title
 * and location lines joined with a vertical bar, a price, up to two tag labels and a bottom
 * divider. The host stores a list with setMaiShangPuXiHuanHouseListData, which only keeps the
 * reference, and then refreshes the RecyclerView. Each bind sets the visibility of every optional
 * view in both directions, so a recycled row does not keep badges, tags or a divider from an
 * earlier listing. Tapping a row opens MaiShangPuDetailsActivity with that listing's index.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiShangPuDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 商品铺的详情页，喜欢房源
 */
public class MaiShangPuXiHuanAdapter extends RecyclerView.Adapter<MaiShangPuXiHuanAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the setter runs, and getItemCount reports 0 while it is null.
     */
    private List<MaiShangPuDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans ;
    public MaiShangPuXiHuanAdapter( Context context) {
        mContext = context;
    }

    public void setMaiShangPuXiHuanHouseListData(List<MaiShangPuDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans) {
        mTuijianfangBeans = tuijianfangBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while image loading and navigation use the context
        // given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zu_shangpu_xihuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mTuijianfangBeans != null) {
            MaiShangPuDetailsBean.DataBean.TuijianfangBean tuijianfangBean = mTuijianfangBeans.get(position);
            // The cover uses a rounded transform, and the same loading drawable serves both as the
            // placeholder and for a failed load.
            Glide.with(mContext).load(tuijianfangBean.getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).into(holder.mIvZuShangPuHousessListIcon);
            // Only a tuijian value of exactly 1 shows the badge; 0 or any other number hides it.
            holder.mTvZuShangPuHousesListTuijian.setVisibility(tuijianfangBean.getTuijian()==1 ? View.VISIBLE : View.GONE);//推荐
            // Joins building name and area with a bar, so building A with area 120 gives A|120. A
            // null field prints as the word null, because Java string concatenation does that.
            holder.mTvZuShangPuHousesListName.setText(tuijianfangBean.getLoupan() + "|" + tuijianfangBean.getMianji() );//标题
            // Location line built the same way, as region, a bar, then address.
            holder.mTvZuShangPuHousesListHuxing.setText(tuijianfangBean.getQuyu() + "|" + tuijianfangBean.getDizhi());
            holder.mTvZuShangPuHouseListPrice.setText(tuijianfangBean.getJiage());//价格
            // Hides the divider only on the final row; with 5 listings, only position 4 hides it.
            // The else branch shows it again when a holder bound as the last row is reused higher
            // in the list.
            if ((getItemCount()) - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

            // The tag list is dereferenced without a null check. An empty list hides both tag
            // views. A list longer than two shows its first two tags, so at most two tags are
            // ever shown.
            List<String> biaoqian = tuijianfangBean.getBiaoqian();
            //标签
                switch (Math.min(biaoqian.size(), 2)) {
                    case 0:
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    // Hides the second tag view, so a row reused from a listing with two tags does
                    // not keep showing the old second tag.
                    case 1:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep2.setText(tuijianfangBean.getBiaoqian().get(1));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
                        break;
                }

            holder.mRlZuShangPuHousesList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaiShangPuDetailsActivity.class);
                    // Passes the listing's index under maishangpuid, so the details screen reopens
                    // for the chosen listing.
                    intent.putExtra("maishangpuid", tuijianfangBean.getIndex());
                    mContext.startActivity(intent);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mTuijianfangBeans==null?0:mTuijianfangBeans.size();
    }

    /**
     * Looks up each view once per holder. The public fields are read directly in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvZuShangPuHousessListIcon;//图
        public ImageView mTvZuShangPuHousesListTuijian;//推荐
        public TextView mTvZuShangPuHousesListName;//楼盘
        public TextView mTvZuShangPuHousesListHuxing;//户型
        public TextView mTvZuShangPuHousesTyep1;//标签1
        public TextView mTvZuShangPuHousesTyep2;//标签2
        public TextView mTvZuShangPuHouseListPrice;//价格
        public LinearLayout mLlZuShangPuHousesListInfo;//精品
        public RelativeLayout mRlZuShangPuHousesList;//跳转详情界面
        public View view_line;//最后一条

        public ViewHolder(View itemView) {
            super(itemView);
            mIvZuShangPuHousessListIcon = itemView.findViewById(R.id.iv_zu_shang_pu_housess_list_icon);
            mTvZuShangPuHousesListTuijian = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_tuijian);
            mTvZuShangPuHousesListName = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_name);
            mTvZuShangPuHousesListHuxing = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_huxing);
            mTvZuShangPuHousesTyep1 = itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep1);
            mTvZuShangPuHousesTyep2 = itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep2);
            mTvZuShangPuHouseListPrice = itemView.findViewById(R.id.tv_zu_shang_pu_house_list_price);
            mLlZuShangPuHousesListInfo = itemView.findViewById(R.id.ll_zu_shang_pu_houses_list_info);
            mRlZuShangPuHousesList = itemView.findViewById(R.id.rl_zu_shang_pu_houses_list);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
