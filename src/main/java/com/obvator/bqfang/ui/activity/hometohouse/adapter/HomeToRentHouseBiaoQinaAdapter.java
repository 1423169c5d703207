/*
 * Shows selectable filter tags for rental listings, each a text chip that is orange when its
 * bean's select flag is set and gray otherwise. Tapping a chip flips that flag, restyles the chip
 * directly, and then reports the tap to the MyItemClick given through setOnItemClick. Selection
 * lives in the bean list, and getBiaoqianBeans hands that same list back so the caller can see
 * which tags are on.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToRentHouseBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.List;

public class HomeToRentHouseBiaoQinaAdapter extends RecyclerView.Adapter<HomeToRentHouseBiaoQinaAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> mBiaoqianBeans;
    private int flagClick = 0;
    /**
     * Receives tag taps. setOnItemClick must be called before any chip is tapped, because the
     * click handler calls this listener without a null check.
     */
    private MyItemClick myItemClick;

    public HomeToRentHouseBiaoQinaAdapter(Context context) {
        this.mContext = context;
    }

    public List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> getBiaoqianBeans() {
        return mBiaoqianBeans;
    }

    /**
     * Replaces the list reference without notifying, so a caller that sets a new list after
     * attaching must refresh the adapter.
     */
    public void setBiaoqianBeans(List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans) {
        this.mBiaoqianBeans = biaoqianBeans;
    }

    /**
     * Uses the same item_home_to_second_house_biaoqian row layout as the second-hand tag adapter.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_to_second_house_biaoqian, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (mBiaoqianBeans != null) {
            holder.mTvHomeGoSecnodHouseBiaoqian.setText(mBiaoqianBeans.get(position).getMingcheng());
            // The style is read from the bean on every bind, so a recycled chip shows its new
            // bean's state, not the one last tapped.
            if (mBiaoqianBeans.get(position).isSelect()) {
                holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_orange));
                holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.white));
            } else {
                holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
                holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.black));
            }

            // A tap flips the flag and restyles only this chip in place, without notifying. For
            // example, a gray chip becomes selected and orange, and a second tap turns it back to
            // gray. The position used is the one from this bind.
            holder.mTvHomeGoSecnodHouseBiaoqian.setOnClickListener(v ->{
                if (!mBiaoqianBeans.get(position).isSelect()){
                    mBiaoqianBeans.get(position).setSelect(true);
                    holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_orange));
                    holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.white));
                }else{
                    mBiaoqianBeans.get(position).setSelect(false);
                    holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
                    holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.black));
                }
                // The callback runs after the bean is updated, so a listener that reads
                // getBiaoqianBeans sees the new selection.
                myItemClick.onItemClick(v,position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBiaoqianBeans == null ? 0 : mBiaoqianBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHomeGoSecnodHouseBiaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHomeGoSecnodHouseBiaoqian = itemView.findViewById(R.id.tv_home_go_secnod_house_biaoqian);
        }
    }

    /**
     * Works the same as setBiaoqianBeans.
     */
    public void setHomeToRentHouseBiaoQian(List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans) {
        this.mBiaoqianBeans = biaoqianBeans;
    }

    public void setOnItemClick(MyItemClick itemClick){
        this.myItemClick = itemClick;
    }

    public interface MyItemClick{
        void onItemClick(View v, int position);
    }
}
