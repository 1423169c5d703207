/*
 * Lists ChengjiaoDTO records from MainChengJiaoListBean in item_cheng_jiao_list rows: a rounded
 * cover, description, date, price, unit price, agent avatar, name and store. A list can be
 * installed three ways: setChengjiaoDTOList stores it silently, setChengJiaoListData stores it and
 * redraws, and the refresh and load-more methods change the stored list in place. Taps on
 * tv_wen_cj_detail go to clickWenCj with the row position.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.MainChengJiaoListBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.List;

public class ChengJiaoListAdapter extends RecyclerView.Adapter<ChengJiaoListAdapter.ViewHolder> {

    private Context context;
    private List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> chengjiaoDTOList;

    /**
     * Returns the live list, not a copy, so changes made through it show after the next notify.
     */
    public List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> getChengjiaoDTOList() {
        return chengjiaoDTOList;
    }

    /**
     * Stores the reference without notifying the RecyclerView, unlike setChengJiaoListData.
     */
    public void setChengjiaoDTOList(List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> chengjiaoDTOList) {
        this.chengjiaoDTOList = chengjiaoDTOList;
    }

    public ChengJiaoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ChengJiaoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_cheng_jiao_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChengJiaoListAdapter.ViewHolder holder, int position) {
        if (chengjiaoDTOList != null) {
            MainChengJiaoListBean.DataDTO.ChengjiaoDTO chengjiaoDTO = chengjiaoDTOList.get(position);

            holder.mTvHouseName.setText(chengjiaoDTO.getXiaoqu());

            // RoundCorner gets 6 for each of its four corner arguments and is applied as the
            // bitmap transform; logo_loading_list1 covers both loading and failure.
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(chengjiaoDTO.getFengmian())
                    .apply(options.bitmapTransform(new RoundCorner(context, 6, 6, 6, 6)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(holder.ivHouseIcon);
            holder.tvHouseInfo.setText(chengjiaoDTO.getMiaoshu());
            holder.tvCjDate.setText(chengjiaoDTO.getShijian());

            holder.tvCjPrice.setText(chengjiaoDTO.getJiage());
            holder.tvHouseJunJia.setText(chengjiaoDTO.getJunjia());
            holder.tvAgentName.setText(chengjiaoDTO.getXingming());
            holder.tvStoreName.setText(chengjiaoDTO.getMendian());

            Glide.with(context)
                    .load(chengjiaoDTO.getTouxiang())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(context))) //圆形化
                    .placeholder(R.drawable.icon_touxiang)
                    .error(R.drawable.icon_touxiang)
                    .into(holder.cvAgentIcon);

            // Captures the position at bind time; the listener is replaced on every bind, so a
            // recycled row calls back with its current position.
            holder.tvWenCjDetail.setOnClickListener(v -> {
                clickWenCj(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return chengjiaoDTOList == null ? 0 : chengjiaoDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivHouseIcon;
        public TextView tvHouseInfo;
        public TextView tvCjDate;
        public TextView tvCjPrice;
        public TextView tvHouseJunJia;
        public CircleImageView cvAgentIcon;
        public TextView tvAgentName;
        public TextView tvStoreName;
        public TextView tvWenCjDetail;
        public TextView mTvCjDate;
        public TextView mTvHouseName;

        public ViewHolder(View view) {
            super(view);
            ivHouseIcon = view.findViewById(R.id.iv_house_icon);
            tvHouseInfo = view.findViewById(R.id.tv_house_info);
            tvCjDate = view.findViewById(R.id.tv_cj_date);
            tvCjPrice = view.findViewById(R.id.tv_cj_price);
            tvHouseJunJia = view.findViewById(R.id.tv_house_jun_jia);
            cvAgentIcon = view.findViewById(R.id.cv_agent_icon);
            tvAgentName = view.findViewById(R.id.tv_agent_name);
            tvStoreName = view.findViewById(R.id.tv_store_name);
            tvWenCjDetail = view.findViewById(R.id.tv_wen_cj_detail);

            mTvCjDate = view.findViewById(R.id.tv_cj_date);
            mTvHouseName = view.findViewById(R.id.tv_house_name);
        }
    }


    public void setChengJiaoListData(List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> cjList) {
        this.chengjiaoDTOList = cjList;

        notifyDataSetChanged();
    }

    /**
     * Empties and refills the stored list object itself, so a list passed earlier to
     * setChengJiaoListData or setChengjiaoDTOList changes for its owner too; it throws
     * NullPointerException if no list has been set yet, and the list must be mutable.
     */
    public void setListRefreshData(List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> cjList) {
        chengjiaoDTOList.clear();
        chengjiaoDTOList.addAll(cjList);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the existing rows and redraws all of them, so 20 rows plus a
     * page of 10 gives 30; it has the same non-null, mutable precondition.
     */
    public void setListMoreData(List<MainChengJiaoListBean.DataDTO.ChengjiaoDTO> cjList) {
        chengjiaoDTOList.addAll(cjList);
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's position; its body does nothing here, and since it is public and
     * non-final a subclass can override it.
     */
    public void clickWenCj(int position){

    }
}
