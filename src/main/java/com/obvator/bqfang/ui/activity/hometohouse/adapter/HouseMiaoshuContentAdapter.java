/*
 * Shows a text description as a list of at most one row. The setter stores the string and
 * refreshes the whole list, the row count is one only when the string is non-empty, and binding
 * copies the string into the row's text view.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;

public class HouseMiaoshuContentAdapter extends RecyclerView.Adapter<HouseMiaoshuContentAdapter.ViewHolder> {

    private  String mMiaoShu;
    private Context context;

    public HouseMiaoshuContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_miao_shu_content,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HouseMiaoshuContentAdapter.ViewHolder holder, int position) {
        if(!TextUtils.isEmpty(mMiaoShu)){
            holder.mTvMiaoShuContent.setText(mMiaoShu);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty description both give zero rows, so nothing is drawn rather than a blank
        // row.
        return !TextUtils.isEmpty(mMiaoShu)?1:0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvMiaoShuContent;


        public ViewHolder(View view) {
            super(view);
            mTvMiaoShuContent = (TextView)view.findViewById(R.id.tv_miao_shu_content);

        }
    }

    public void setHouseDetailsMiaoShuData(String miaoshu) {
        mMiaoShu=miaoshu;
        // Needed because the row count depends on the string; without it, a change from empty to
        // filled would not appear.
        notifyDataSetChanged();
    }
}
