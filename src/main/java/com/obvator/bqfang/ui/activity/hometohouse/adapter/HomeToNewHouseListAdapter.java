/*
 * Shows a list of new housing developments as RecyclerView rows and opens a detail screen when a
 * row is tapped. The adapter keeps one list of beans. setHomeToNewHouseListData supplies it,
 * setHomeToNewHouseListMoreData appends to it, and setNewHouseListSearchData replaces its contents
 * in place, while getItemCount and onBindViewHolder both read it. Each bind fills the cover image,
 * name, area line, type, tags, opening and price text, and shows or hides the video, VR and
 * panorama badges from integer flags. Holders are recycled, so every optional view is set to
 * visible or gone on each bind rather than only when shown.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.annotation.SuppressLint;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class HomeToNewHouseListAdapter extends RecyclerView.Adapter<HomeToNewHouseListAdapter.ViewHolder> {

    /**
     * Context used to inflate rows, to build Glide requests and to start the detail activity from
     * the row click.
     */
    private Context mContext;
    /**
     * The rows on screen; null until setHomeToNewHouseListData runs, which getItemCount turns into
     * zero rows. The list is held by reference, so the addAll and clear calls below change the
     * caller's list object too.
     */
    private List<HomeToNewHouseBean.DataBean.XinfangBean> mXinfangBeans;

    public HomeToNewHouseListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the row itself; viewType is
     * ignored, so every row uses the same layout.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_to_new_house_list, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // This guard matches getItemCount, which reports zero rows for a null list, so rows are
        // normally bound only after a list has been set.
        if (mXinfangBeans != null){
            //楼盘头像
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .transform(new GlideRoundTransform(mContext));
            // The loading drawable is shown while the cover loads and also replaces a failed load,
            // and GlideRoundTransform is applied to the loaded image.
            Glide.with(mContext)
                    .load(mXinfangBeans.get(position).getFengmian())
                    .apply(options)
                    .into(holder.mIvHomeToNewHouseListPhoto);
            //楼盘名称
            holder.mTvHomeToNewHouseListName.setText(mXinfangBeans.get(position).getLoupan());
            //楼盘区域
            holder.mTvHomeToNewHouseListHuxing.setText(mXinfangBeans.get(position).getChengshi()+"|"+mXinfangBeans.get(position).getQuyu()+"|"+mXinfangBeans.get(position).getMianji());
            //楼盘类型
            holder.mTvHomeToNewHouseSellTable.setText(mXinfangBeans.get(position).getLeixing());
            //楼盘视频
            if (mXinfangBeans.get(position).getShipin() == 1) {
                // Only a shipin value of exactly 1 shows the video badge, and any other value such
                // as 0 or 2 hides it. The else branch is needed so a recycled holder does not keep
                // a badge from an earlier row.
                holder.mIvHomeToNewHouseListVideo.setVisibility(View.VISIBLE);
            } else {
                holder.mIvHomeToNewHouseListVideo.setVisibility(View.GONE);
            }
            //楼盘全景/VR
            if (mXinfangBeans.get(position).getVr() == 1){
                // vr is checked before quanjing, so a bean with vr 1 and quanjing 1 plays
                // golden_vrdata. vrdata plays only when vr is not 1 and quanjing is 1, and with
                // neither flag set the whole rl_quanjing block is hidden.
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                // The animation and loop(true) are set before playAnimation, so the badge repeats
                // instead of stopping after one pass.
                holder.mIvHomeToNewHouseListQuanJing.setAnimation(R.raw.golden_vrdata);
                holder.mIvHomeToNewHouseListQuanJing.loop(true);
                holder.mIvHomeToNewHouseListQuanJing.playAnimation();
            } else if (mXinfangBeans.get(position).getQuanjing() ==1){
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.mIvHomeToNewHouseListQuanJing.setAnimation(R.raw.vrdata);
                holder.mIvHomeToNewHouseListQuanJing.loop(true);
                holder.mIvHomeToNewHouseListQuanJing.playAnimation();
            } else {
                // Hiding the container on a recycled holder also hides any animation view an
                // earlier bind may have started inside it.
                holder.rl_quanjing.setVisibility(View.GONE);
            }
            // 标签
            List<String> biaoqianList = mXinfangBeans.get(position).getBiaoqian();
            // There are four tag views. 0 tags hides all of them. 1 to 3 tags fill that many from
            // the front and hide the rest. 4 or more tags show only the first four, so a list of
            // six displays tags one to four.
            switch (biaoqianList.size()){
                // size() is read with no null check, so the bean must supply a tag list, an empty
                // one when there are no tags.
                case 0:
                    holder.mTvHomeToNewHouseBiaoQian1.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian2.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian3.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian4.setVisibility(View.GONE);
                    break;
                case 1:
                    // Each case sets text only on the views it shows; hidden views may keep text
                    // from an earlier row, but they are GONE.
                    holder.mTvHomeToNewHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvHomeToNewHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian2.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian3.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian4.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.mTvHomeToNewHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvHomeToNewHouseBiaoQian2.setText(biaoqianList.get(1));
                    holder.mTvHomeToNewHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian2.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian3.setVisibility(View.GONE);
                    holder.mTvHomeToNewHouseBiaoQian4.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.mTvHomeToNewHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvHomeToNewHouseBiaoQian2.setText(biaoqianList.get(1));
                    holder.mTvHomeToNewHouseBiaoQian3.setText(biaoqianList.get(2));
                    holder.mTvHomeToNewHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian2.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian3.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian4.setVisibility(View.GONE);
                    break;
                // Labels 4 and 5 have no code of their own and run the default branch.
                case 4:
                case 5:
                default:
                    holder.mTvHomeToNewHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvHomeToNewHouseBiaoQian2.setText(biaoqianList.get(1));
                    holder.mTvHomeToNewHouseBiaoQian3.setText(biaoqianList.get(2));
                    holder.mTvHomeToNewHouseBiaoQian4.setText(biaoqianList.get(3));
                    holder.mTvHomeToNewHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian2.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian3.setVisibility(View.VISIBLE);
                    holder.mTvHomeToNewHouseBiaoQian4.setVisibility(View.VISIBLE);
                    break;
            }
            //开盘
            holder.mTvHomeToNewHouseReportCount.setText(mXinfangBeans.get(position).getKaipan());
            //均价
            holder.mTvHomeToNewHouseUnitPrice.setText(mXinfangBeans.get(position).getJiage());
            // The listener covers the whole row and captures this bind's position, then reads the
            // bean at that index when tapped. The methods that append to or clear the list call
            // notifyDataSetChanged, which rebinds rows with fresh positions.
            holder.mLlHomeToNewHousesList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, NewHouseDetailsActivity.class);
                // The detail screen receives the bean's index as the "xinfangid" extra and its
                // mianji as "mianji", each typed as its getter returns.
                intent.putExtra("xinfangid",mXinfangBeans.get(position).getIndex());
                intent.putExtra("mianji",mXinfangBeans.get(position).getMianji());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list means onBindViewHolder is not asked for rows before data
        // arrives.
        return mXinfangBeans == null ? 0 : mXinfangBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIvHomeToNewHouseListPhoto;
        public TextView mTvHomeToNewHouseListName;
        public TextView mTvHomeToNewHouseSellTable;
        public LinearLayout mLlHomeToNewHouseListName;
        public TextView mTvHomeToNewHouseListHuxing;
        public TextView mTvHomeToNewHouseBiaoQian1;
        public TextView mTvHomeToNewHouseBiaoQian2;
        public TextView mTvHomeToNewHouseBiaoQian3;
        private TextView mTvHomeToNewHouseBiaoQian4;
        public TextView mTvHomeToNewHouseUnitPrice;
        public TextView mTvHomeToNewHouseReportCount;
        public LinearLayout mLlHomeToNewHouseListInfo;
        public LinearLayout mLlHomeToNewHousesList;
        public ImageView mIvHomeToNewHouseListVideo;
        public LottieAnimationView mIvHomeToNewHouseListQuanJing;
        public RelativeLayout rl_quanjing;

        /**
         * Each lookup runs once per holder, so later binds reuse these references instead of
         * searching the row again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHomeToNewHouseListPhoto = itemView.findViewById(R.id.iv_home_to_new_house_list_photo);
            mTvHomeToNewHouseListName = itemView.findViewById(R.id.tv_home_to_new_house_list_name);
            mTvHomeToNewHouseSellTable = itemView.findViewById(R.id.tv_home_to_new_house_sell_table);
            mLlHomeToNewHouseListName = itemView.findViewById(R.id.ll_home_to_new_house_list_name);
            mTvHomeToNewHouseListHuxing = itemView.findViewById(R.id.tv_home_to_new_house_list_huxing);
            mTvHomeToNewHouseBiaoQian1 = itemView.findViewById(R.id.tv_home_to_new_house_biao_qian1);
            mTvHomeToNewHouseBiaoQian2 = itemView.findViewById(R.id.tv_home_to_new_house_biao_qian2);
            mTvHomeToNewHouseBiaoQian3 = itemView.findViewById(R.id.tv_home_to_new_house_biao_qian3);
            mTvHomeToNewHouseBiaoQian4 = itemView.findViewById(R.id.tv_home_to_new_house_biao_qian4);
            mTvHomeToNewHouseUnitPrice = itemView.findViewById(R.id.tv_home_to_new_house_unit_price);
            mTvHomeToNewHouseReportCount = itemView.findViewById(R.id.tv_home_to_new_house_report_count);
            mLlHomeToNewHouseListInfo = itemView.findViewById(R.id.ll_home_to_new_house_list_info);
            mLlHomeToNewHousesList = itemView.findViewById(R.id.rl_home_to_new_houses_list);
            mIvHomeToNewHouseListVideo = itemView.findViewById(R.id.iv_home_to_new_house_list_video);
            mIvHomeToNewHouseListQuanJing = itemView.findViewById(R.id.tv_home_to_new_houses_list_quanjing);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }

    /**
     * Stores the caller's list without notifying, so the caller must refresh the adapter, or set
     * the list before attaching it, for rows to appear.
     */
    public void setHomeToNewHouseListData(List<HomeToNewHouseBean.DataBean.XinfangBean> XinfangBeans){
        this.mXinfangBeans = XinfangBeans;
    }

    /**
     * Appends a further page and rebinds every row. setHomeToNewHouseListData must have run first,
     * because mXinfangBeans is used here without a null check.
     */
    public void setHomeToNewHouseListMoreData(List<HomeToNewHouseBean.DataBean.XinfangBean> XinfangBeans){
        this.mXinfangBeans.addAll(XinfangBeans);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list object, so other holders of that reference see the new
     * results; a search returning an empty list leaves zero rows.
     */
    public void setNewHouseListSearchData(List<HomeToNewHouseBean.DataBean.XinfangBean> xinfangBeans) {
        //先清空
        this.mXinfangBeans.clear();
        this.mXinfangBeans.addAll(xinfangBeans);
        notifyDataSetChanged();
    }


}
