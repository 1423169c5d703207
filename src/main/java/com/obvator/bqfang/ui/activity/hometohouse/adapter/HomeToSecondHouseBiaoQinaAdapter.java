/*
 * Shows selectable filter tags for second-hand listings as chips, orange when the bean's select
 * flag is set and gray otherwise. A tap flips the flag, rebinds the whole list with
 * notifyDataSetChanged so every chip is restyled from its bean, and then reports the tap through
 * MyItemClick. The caller reads the result from getBiaoqianBeans, which returns the same list the
 * adapter changes.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.List;

public class HomeToSecondHouseBiaoQinaAdapter extends RecyclerView.Adapter<HomeToSecondHouseBiaoQinaAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean> mBiaoqianBeans;
    /**
     * setOnItemClick must be called before any chip is tapped, because the click handler calls
     * this listener without a null check.
     */
    private MyItemClick myItemClick;

    public HomeToSecondHouseBiaoQinaAdapter(Context context) {
        this.mContext = context;
    }

    public List<HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean> getBiaoqianBeans() {
        return mBiaoqianBeans;
    }

    /**
     * Replaces the list reference without notifying; setHomeToSecondHouseBiaoQian does the same.
     */
    public void setBiaoqianBeans(List<HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans) {
        this.mBiaoqianBeans = biaoqianBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_to_second_house_biaoqian, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    /**
     * The lint suppression covers the full-list notifyDataSetChanged in the click handler.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (mBiaoqianBeans != null) {
            holder.mTvHomeGoSecnodHouseBiaoqian.setText(mBiaoqianBeans.get(position).getMingcheng());
            // Both branches set the background and the text colour, so a recycled chip never keeps
            // the look of the other state.
            if (mBiaoqianBeans.get(position).getSelect()){
                holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_orange));
                holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.white));
            }else {
                holder.mTvHomeGoSecnodHouseBiaoqian.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
                holder.mTvHomeGoSecnodHouseBiaoqian.setTextColor(ColorUtil.getColor(R.color.black));
            }

            // The click only changes data and leaves styling to the rebind. For example, tapping a
            // selected chip sets its flag to false, the rebind paints it gray, and then the
            // listener receives the position.
            holder.mTvHomeGoSecnodHouseBiaoqian.setOnClickListener(v ->{
                if (!mBiaoqianBeans.get(position).getSelect()){
                    mBiaoqianBeans.get(position).setSelect(true);
                } else {
                    mBiaoqianBeans.get(position).setSelect(false);
                }
                notifyDataSetChanged();
                // This runs after notifyDataSetChanged, by which point the bean's flag already
                // holds its new value.
                myItemClick.onItemClick(v,position);
            });
            }
        }
    @Override
    public int getItemCount() {
        // Zero rows for a null list, so no bind reaches the null check above before data is set.
        return mBiaoqianBeans == null ? 0 : mBiaoqianBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHomeGoSecnodHouseBiaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHomeGoSecnodHouseBiaoqian = itemView.findViewById(R.id.tv_home_go_secnod_house_biaoqian);
        }
    }

    public void setHomeToSecondHouseBiaoQian(List<HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans) {
        this.mBiaoqianBeans = biaoqianBeans;
    }

    public void setOnItemClick(MyItemClick itemClick){
        this.myItemClick = itemClick;
    }

    public interface MyItemClick{
      void onItemClick(View v, int position);
    }
}
