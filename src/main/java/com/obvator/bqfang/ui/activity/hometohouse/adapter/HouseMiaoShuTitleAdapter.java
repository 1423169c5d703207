/*
 * Shows a row of description-section titles taken from MiaoShuBean entries. The entry whose
 * isSelete() is true gets orange text and a visible indicator, and the others get gray text with
 * no indicator. setHouseDetailsMiaoShuData stores the list and refreshes every row. A tap on a
 * title reports the bound position, the tapped TextView and the constant 1 to the registered
 * listener. The adapter never changes selection itself, so the listener must update the flags and
 * hand the list back, or otherwise refresh.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.utils.ColorUtil;

import java.util.List;

public class HouseMiaoShuTitleAdapter extends RecyclerView.Adapter<HouseMiaoShuTitleAdapter.ViewHolder> {
    private Context context;
    private List<SecondHouseDetailsBean.DataBean.MiaoShuBean> miaoShuBeanList; //描述标题列表
    private HouseMiaoShuTitleAdapter.OnItemClickListener onItemClickListener = null;
    public HouseMiaoShuTitleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HouseMiaoShuTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_house_details_miaoshu_title, viewGroup, false);
        return new HouseMiaoShuTitleAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseMiaoShuTitleAdapter.ViewHolder viewHolder, int i) {
        // getItemCount is 0 for a null list, so this guard only matters when there is nothing to
        // bind.
        if (miaoShuBeanList != null && miaoShuBeanList.size() > 0) {
            SecondHouseDetailsBean.DataBean.MiaoShuBean miaoShuBean = miaoShuBeanList.get(i);
            viewHolder.mTvMiaoShuTitle.setText(miaoShuBean.getTitle());

            // Stores the holder as the row's tag, so code that has only the row view can get back
            // to its holder; nothing in this adapter reads the tag.
            viewHolder.itemView.setTag(viewHolder);
            // Both branches set the color and the indicator visibility, so a recycled row never
            // keeps the previous entry's highlight.
            if (miaoShuBeanList.get(i).isSelete()) {
                viewHolder.mTvMiaoShuTitle.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
                viewHolder.mTvMiaoShuTitleIndicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvMiaoShuTitle.setTextColor(ColorUtil.getColor(R.color.gray_B5B5B6));
                viewHolder.mTvMiaoShuTitleIndicator.setVisibility(View.GONE);
            }

            // The view passed on here is the title TextView, and the third argument is always 1
            // from this adapter.
            viewHolder.mTvMiaoShuTitle.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(i, view, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as no rows, so nothing is shown until data is set.
        return miaoShuBeanList == null ? 0 : miaoShuBeanList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mTvMiaoShuTitle;
        public TextView mTvMiaoShuTitleIndicator;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMiaoShuTitle = itemView.findViewById(R.id.tv_miao_shu_title);
            mTvMiaoShuTitleIndicator = itemView.findViewById(R.id.tv_miao_shu_title_indicator);
        }
    }

    /**
     * 将数据加载显示到布局
     */

    public void setHouseDetailsMiaoShuData(List<SecondHouseDetailsBean.DataBean.MiaoShuBean> miaoShuBeans) {
        // notifyDataSetChanged rebinds every row, so calling this again after changing the
        // isSelete flags redraws the highlight.
        miaoShuBeanList  = miaoShuBeans;
        notifyDataSetChanged();
    }

    /**
     * 选择项的点击事件
     */
    public void setOnItemClickListener(HouseMiaoShuTitleAdapter.OnItemClickListener onItemClickListener) {
        // Passing null turns off click reporting, because the handler checks for null.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置选择项监听
     */
    public interface OnItemClickListener {
        /**
         * weight receives the fixed value 1 from the title click in this adapter.
         */
        void onItemClickListener(int position, View view, int weight);
    }
}
