/*
 * Shows a list of city names, one text row per entry, for picking a city. The caller supplies the
 * list with setHomeChangeCityData and a click callback with setOnItemClickListener. The callback
 * is copied into each ViewHolder when it is created and reports the clicked view and its adapter
 * position. Set the listener before the list first lays out, because holders created earlier keep
 * the old value.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;

import java.util.List;

/**
 * 列表切换城市的适配器
 */
public class HomeChangCityAdapter extends RecyclerView.Adapter<HomeChangCityAdapter.ViewHolder> {
    private Context mContext;
    private List<HomePageInfoBean.DataBean.ChengshiBean> mChengshiBeans;
    public OnRecyclerViewItemClickListener myClickItemListener;

    public HomeChangCityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_location_change, parent, false);
        return new ViewHolder(view, myClickItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mChengshiBeans != null) {
            holder.mTvLocationOne.setText(mChengshiBeans.get(position).getMingcheng());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked for a position.
        return mChengshiBeans == null ? 0 : mChengshiBeans.size();
    }

    /**
     * Only the reference is stored and no notify call is made here. Rows change only after the
     * caller notifies the adapter.
     */
    public void setHomeChangeCityData(List<HomePageInfoBean.DataBean.ChengshiBean> mChengshiBeans) {
        this.mChengshiBeans = mChengshiBeans;
    }


    //点击item的回调接口。
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //Activity或者Fragment调用该接口，来设置点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener myClickItemListener) {
        this.myClickItemListener = myClickItemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTvLocationOne;
        public OnRecyclerViewItemClickListener mListener;

        public ViewHolder(View itemView, OnRecyclerViewItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.mListener = listener;
            mTvLocationOne = itemView.findViewById(R.id.tv_location_one);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's current place in the data. It can be
            // RecyclerView.NO_POSITION (-1) while the data changes before the next layout.
            mListener.onItemClick(v, getAdapterPosition());
        }
    }
}
