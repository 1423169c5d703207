/*
 * Lists peripheral type labels, each row a clickable text whose color shows whether its bean is
 * selected. The owner supplies the list through the setter and a click listener. A tap only
 * reports the row position and view to that listener; the adapter never changes the beans itself,
 * so the highlight changes only when the select flags change and the rows are bound again.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.PeripheralTypeSelectBean;
import com.obvator.bqfang.utils.ColorUtil;

import java.util.List;

public class HousePeripheralAdapter extends RecyclerView.Adapter<HousePeripheralAdapter.ViewHolder>  {
    private Context mContext;
    private  List<PeripheralTypeSelectBean> mPeripheralTypeList;
    private OnItemClickListener onItemClickListener = null;

    public HousePeripheralAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_house_peripheral_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HousePeripheralAdapter.ViewHolder holder, int position) {
        if(mPeripheralTypeList!=null&&mPeripheralTypeList.size()>0){
            PeripheralTypeSelectBean bean = mPeripheralTypeList.get(position);
            holder.mTvHousePeripheralType.setText(bean.getMpreheral());
            // Selected rows use the orange color resource and all others black. Both branches set
            // a color, so a reused holder never keeps a highlight from an earlier row.
            if(bean.isSelect()){
                holder.mTvHousePeripheralType.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
            }else {
                holder.mTvHousePeripheralType.setTextColor(ColorUtil.getColor(R.color.black));
            }
            // The lambda captures the position passed to this bind; with no listener set, taps do
            // nothing.
            holder.mTvHousePeripheralType.setOnClickListener(view -> {
             if(onItemClickListener!=null){
                 onItemClickListener.onItemClickListener(position,holder.itemView);
             }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mPeripheralTypeList == null ? 0 : mPeripheralTypeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvHousePeripheralType;

        public ViewHolder(View view) {
            super(view);
            mTvHousePeripheralType = (TextView)view.findViewById(R.id.tv_house_peripheral_type);
        }
    }

    public void setPeripheralTypeListData(List<PeripheralTypeSelectBean> peripheralTypeSelectBeans) {
      // Only stores the reference and does not notify the RecyclerView, so the rows reflect the
      // new list on the next bind or refresh.
      this.mPeripheralTypeList=peripheralTypeSelectBeans;
    }
    public interface OnItemClickListener {
        void onItemClickListener(int postion, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
