/*
 * Shows video category labels and styles the selected one larger and underlined. setFeiLeiListData
 * replaces the list and refreshes every row, and a tap on a label passes its position to
 * onclickLabel.
 */
package com.obvator.bqfang.ui.douying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.douying.model.FenLeiBean;

import java.util.List;

/**
 * 视频分类
 */
public class VideoLabelAdapter extends RecyclerView.Adapter<VideoLabelAdapter.ViewHolder> {

    private Context context;
    private List<FenLeiBean> fenleiList;

    public VideoLabelAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selected labels get full opacity, 18sp text, no top margin and a visible underline.
        // Others get 0.6 opacity, 15sp text and a 14px top margin, and their underline is set
        // INVISIBLE so its space is kept. The margin pushes unselected labels down, and fresh
        // LayoutParams replace whatever the layout set.
        if (fenleiList != null && fenleiList.size() > 0) {
            holder.mTvVideoType.setText(fenleiList.get(position).getFenleiType());
            if (fenleiList.get(position).isSeleted()) {
                holder.mTvVideoType.setAlpha(1);
                holder.mTvVideoType.setTextSize(18);
                holder.mViewTypeLabelLine.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 0;
                holder.mTvVideoType.setLayoutParams(params);
            } else {
                holder.mTvVideoType.setAlpha((float) 0.6);
                holder.mTvVideoType.setTextSize(15);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 14;
                holder.mTvVideoType.setLayoutParams(params);
                holder.mViewTypeLabelLine.setVisibility(View.INVISIBLE);
            }
            // The position is captured at bind time. onclickLabel has an empty body, so a tap's
            // effect comes from an override; restyling needs the isSeleted flags changed and the
            // rows bound again.
            holder.mTvVideoType.setOnClickListener(v -> {
                onclickLabel(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        if (fenleiList == null) return 0;
        return fenleiList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvVideoType;
        public ImageView mViewTypeLabelLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvVideoType = itemView.findViewById(R.id.tv_video_type);
            mViewTypeLabelLine = itemView.findViewById(R.id.view_type_label_line);
        }
    }

    public void setFeiLeiListData(List<FenLeiBean> fenleiList) {
        this.fenleiList = fenleiList;
        notifyDataSetChanged();
    }

    public void onclickLabel(int position) {

    }
}
