/*
 * Shows countries as circular icons with their names, built from GuojiaBean items. Taps are
 * reported, with the position and the row view, to an optional OnItemClickListener.
 * setFourCountriesData stores a new list and refreshes the rows. setAllFourCountriesData empties
 * and refills the stored list in place, so it relies on an earlier setFourCountriesData and also
 * changes that caller's list object.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.overseashouse.model.MainOverseasHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

public class OverseasRealEstateCountriesAdapter extends RecyclerView.Adapter<OverseasRealEstateCountriesAdapter.ViewHolder> {


    public Context mContext;
    private List<MainOverseasHouseBean.DataBean.GuojiaBean> mGuojiaBeanList;
    /**
     * Null means taps on a country are ignored, because the click handler checks it first.
     */
    private OnItemClickListener onItemClickListener = null;

    public OverseasRealEstateCountriesAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_overseas_real_estate_countries, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mGuojiaBeanList != null) {
            // GlideCircularTransform crops the icon to a circle, and logo_loading_list2 is used
            // both while loading and on failure.
            Glide.with(mContext).load(mGuojiaBeanList.get(position).getDizhi()).apply(new RequestOptions().transform(new GlideCircularTransform(mContext))
                    .placeholder(R.drawable.logo_loading_list2).error(R.drawable.logo_loading_list2)).into(holder.mIvOverseasCountriseIcon);
            holder.mIvOverseasCountriseName.setText(mGuojiaBeanList.get(position).getMingcheng());

            // The listener is read when the tap happens, not at bind time, so a listener set after
            // the rows were bound still receives taps.
            holder.mLyOverseasCountries.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Passes holder.itemView, the whole row, rather than the tapped LinearLayout
                    // v.
                    onItemClickListener.onItemClickListener(position, holder.itemView);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return mGuojiaBeanList == null ? 0 : mGuojiaBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView mIvOverseasCountriseIcon;
        public TextView mIvOverseasCountriseName;
        private LinearLayout mLyOverseasCountries;

        public ViewHolder(View itemView) {
            super(itemView);

            mIvOverseasCountriseIcon = itemView.findViewById(R.id.civ_overseas_countrise_icon);
            mIvOverseasCountriseName = itemView.findViewById(R.id.iv_overseas_countrise_name);

            mLyOverseasCountries = itemView.findViewById(R.id.ly_overseas_countries);


        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }

    //主页面 -- 海外现楼盘接口-- 四个国家
    public void setFourCountriesData(List<MainOverseasHouseBean.DataBean.GuojiaBean> guojiaBeanList) {
        // Swaps in the new list reference and refreshes every row at once.
        this.mGuojiaBeanList = guojiaBeanList;
        notifyDataSetChanged();
    }

    //海外现楼盘页面 -- 海外国家列表接口
    public void setAllFourCountriesData(List<MainOverseasHouseBean.DataBean.GuojiaBean> guojiaBeanList) {
        // Clears and refills the list already stored instead of replacing it; clear is called on
        // the field, so setFourCountriesData must have been called first.
        mGuojiaBeanList.clear();
        mGuojiaBeanList.addAll(guojiaBeanList);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
