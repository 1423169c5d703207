/*
 * Shows a list of tag strings, one item_biaoqian row per entry, with the text set into
 * tv_biao_qian.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;

import java.util.List;

public class BiaoQianAdapter extends RecyclerView.Adapter<BiaoQianAdapter.ViewHolder> {

    private Context context;
    private List<String> mBiaoQian;

    public BiaoQianAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BiaoQianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_biaoqian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BiaoQianAdapter.ViewHolder holder, int position) {

        // Skips binding when the list is null or empty; getItemCount already yields zero in both
        // cases.
        if (mBiaoQian != null && mBiaoQian.size() > 0) {
            holder.mTvBiaoQian.setText(mBiaoQian.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as empty.
        return mBiaoQian == null ? 0 : mBiaoQian.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvBiaoQian;

        public ViewHolder(View view) {
            super(view);
            mTvBiaoQian = view.findViewById(R.id.tv_biao_qian);
        }
    }


    /**
     * Only stores the reference without calling notifyDataSetChanged, so the caller must set data
     * before attaching the adapter or trigger a refresh itself.
     */
    public void setBiaoQianData(List<String> biaoqian) {
        this.mBiaoQian = biaoqian;

    }
}
