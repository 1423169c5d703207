/*
 * Shows a list of plain strings as tappable rows and reports the tapped row's index through an
 * optional OnItemClickListener. setHotConsultData stores the list by reference without refreshing,
 * so the caller must refresh the adapter, or set the list before attaching it.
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

import java.util.List;

public class HotConsultAdapter extends RecyclerView.Adapter<HotConsultAdapter.ViewHolder> {

    private Context context;
    private List<String> zixun1List;
    /**
     * Null until setOnItemClickListener runs. A tap made before then, or after it is set back to
     * null, does nothing because of the check in the click handler.
     */
    private HotConsultAdapter.OnItemClickListener onItemClickListener = null;


    public HotConsultAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_consult, parent, false);
        //实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (zixun1List != null){
            viewHolder.mTvConsultContent.setText(zixun1List.get(position));
            // The index passed on is this bind's position in zixun1List, which the listener can
            // use to look up the tapped string.
            viewHolder.mTvConsultContent.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so no row is bound before data is set.
        return zixun1List == null ? 0 : zixun1List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mTvConsultContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvConsultContent = itemView.findViewById(R.id.tv_consult_content);

        }
    }

    public void setHotConsultData(List<String> zixun1){
        this.zixun1List = zixun1;
    }

    public void setOnItemClickListener(HotConsultAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClickListener(int position);

    }
}
