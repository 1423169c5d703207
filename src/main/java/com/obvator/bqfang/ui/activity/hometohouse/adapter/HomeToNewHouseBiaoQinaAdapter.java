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
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.List;

/**
 * Tag chips of the new-house list filter. Each chip's selection lives in its BiaoqianBean's select
 * flag; a tap flips it and tells the screen, which then reads the selected tags back through
 * getBiaoqianBeans() and queries the list again.
 */
public class HomeToNewHouseBiaoQinaAdapter extends RecyclerView.Adapter<HomeToNewHouseBiaoQinaAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeToNewHouseBean.DataBean.ChaxunBean.BiaoqianBean> mBiaoqianBeans;
    private MyItemClick myItemClick;

    public HomeToNewHouseBiaoQinaAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list held, with the select flags as the user left them.
     */
    public List<HomeToNewHouseBean.DataBean.ChaxunBean.BiaoqianBean> getBiaoqianBeans() {
        return mBiaoqianBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_to_second_house_biaoqian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (mBiaoqianBeans == null) {
            return;
        }
        HomeToNewHouseBean.DataBean.ChaxunBean.BiaoqianBean biaoqianBean = mBiaoqianBeans.get(position);
        holder.mTvHomeGoNewHouseBiaoqian.setText(biaoqianBean.getMingcheng());
        // Both states are styled on every bind, so a recycled chip never shows another tag's state.
        setChipStyle(holder.mTvHomeGoNewHouseBiaoqian, biaoqianBean.isSelect());
        holder.mTvHomeGoNewHouseBiaoqian.setOnClickListener(v -> {
            biaoqianBean.setSelect(!biaoqianBean.isSelect());
            setChipStyle(holder.mTvHomeGoNewHouseBiaoqian, biaoqianBean.isSelect());
            // The flag is already flipped when the screen hears of the tap.
            if (myItemClick != null) {
                myItemClick.onItemClick(v, position);
            }
        });
    }

    /**
     * Orange with white text when selected, light gray with black text otherwise.
     */
    private void setChipStyle(TextView chip, boolean select) {
        if (select) {
            chip.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_orange));
            chip.setTextColor(ColorUtil.getColor(R.color.white));
        } else {
            chip.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
            chip.setTextColor(ColorUtil.getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mBiaoqianBeans == null ? 0 : mBiaoqianBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHomeGoNewHouseBiaoqian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHomeGoNewHouseBiaoqian = itemView.findViewById(R.id.tv_home_go_secnod_house_biaoqian);
        }
    }

    /**
     * Keeps the caller's list (the tags of the new-house query block) and does not notify: the
     * screen sets the adapter on its RecyclerView right after.
     */
    public void setHomeToNewHouseBiaoQian(List<HomeToNewHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans) {
        this.mBiaoqianBeans = biaoqianBeans;
    }

    public void setOnItemClick(MyItemClick itemClick) {
        this.myItemClick = itemClick;
    }

    public interface MyItemClick {
        void onItemClick(View v, int position);
    }
}
