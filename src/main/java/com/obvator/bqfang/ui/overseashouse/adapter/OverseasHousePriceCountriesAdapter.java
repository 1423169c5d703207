/*
 * Shows a row of tag chips built from BiaoqianBean items. A chip is drawn orange with white text
 * when its isSelect flag is set, and gray with black text otherwise. Taps are forwarded with their
 * position to the MyItemClick given to setOnItemClick. The adapter never changes isSelect itself,
 * so the highlight only moves once the beans are updated and the rows are bound again. Both list
 * setters just store the reference without notifying.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.overseashouse.model.MainOverseasHouseBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.List;

public class OverseasHousePriceCountriesAdapter extends RecyclerView.Adapter<OverseasHousePriceCountriesAdapter.ViewHolder> {


    private Context mContext;
    private List<MainOverseasHouseBean.DataBean.BiaoqianBean> mBiaoqianBeanList;
    /**
     * Receives chip taps; the click handler calls it without a null check, so it has to be set
     * before any chip can be tapped.
     */
    private MyItemClick myItemClick;

    /**
     * Returns the stored list itself, so a caller can flip isSelect on its beans and then rebind
     * the rows.
     */
    public List<MainOverseasHouseBean.DataBean.BiaoqianBean> getBiaoqianBeanList() {
        return mBiaoqianBeanList;
    }

    public void setBiaoqianBeanList(List<MainOverseasHouseBean.DataBean.BiaoqianBean> biaoqianBeanList) {
        this.mBiaoqianBeanList = biaoqianBeanList;
    }

    public OverseasHousePriceCountriesAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_overseas_house_bianqian, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mBiaoqianBeanList != null) {
            MainOverseasHouseBean.DataBean.BiaoqianBean biaoqianBean = mBiaoqianBeanList.get(position);
            holder.mTvOverseasHouseBiaoqian.setText(mBiaoqianBeanList.get(position).getMingcheng());
            // Both branches set the background and the text color, so a recycled view never keeps
            // the selected or unselected look of the chip it showed before.
            if (!biaoqianBean.isSelect()){
                holder.mTvOverseasHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
                holder.mTvOverseasHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.black));
            }else {
                holder.mTvOverseasHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_orange));
                holder.mTvOverseasHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.white));
            }
            // The position passed to the callback is the one this holder was bound with.
            holder.mTvOverseasHouseBiaoqian.setOnClickListener(v -> myItemClick.onItemClick(v,position));


        }
    }

    @Override
    public int getItemCount() {
        return mBiaoqianBeanList == null ? 0 : mBiaoqianBeanList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvOverseasHouseBiaoqian;
        public LinearLayout mLyPriceBiaoQian;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvOverseasHouseBiaoqian = itemView.findViewById(R.id.tv_overseas_house_biaoqian);
            mLyPriceBiaoQian = itemView.findViewById(R.id.ly_price_biaoqian);
        }
    }

    /**
     * Has the same effect as setBiaoqianBeanList: it stores the reference and does not refresh the
     * rows.
     */
    public void setOverseasHouseBiaoQianData(List<MainOverseasHouseBean.DataBean.BiaoqianBean> biaoqianBeans){
        this.mBiaoqianBeanList = biaoqianBeans;
    }

    public interface MyItemClick{
        void onItemClick(View view,int i);
    }

    public void setOnItemClick(MyItemClick itemClick) {
        this.myItemClick = itemClick;
    }

}
