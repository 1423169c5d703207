/*
 * Shows each ModelHomeEntrance as a fixed-width cell holding its icon and label, sized so that
 * five cells span the screen. onCreateViewHolder inflates and sizes the cell, onBindViewHolder
 * fills it and hooks the tap, and the tap goes to whatever OnItemClickListener is set at that
 * moment.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.fragment.tab.ModelHomeEntrance;
import com.obvator.bqfang.utils.ScreenUtil;

import java.util.List;

/**
 * 首页入口（VR看房、地图找房 ...）的横向列表。每格显示图标和名称，点击后把该入口交给
 * OnItemClickListener，由 HomePageFragment 按名称跳转。
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    /**
     * Five cells fill the screen width, so a row of seven entries scrolls sideways.
     */
    private static final int VISIBLE_COUNT = 5;

    private Context mContext;
    /**
     * The caller's list itself, held as passed; later changes to it show only after the adapter is
     * notified.
     */
    private List<ModelHomeEntrance> mHomeEntrances;
    private OnItemClickListener mOnItemClickListener;

    public TopicAdapter(Context context, List<ModelHomeEntrance> homeEntrances) {
        this.mContext = context;
        this.mHomeEntrances = homeEntrances;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the view the layout params the next line needs;
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division drops the remainder: a width of 1080 gives 216 per cell, and 1082 also
        // gives 216, leaving two pixels unused.
        layoutParams.width = ScreenUtil.getScreenWidth() / VISIBLE_COUNT;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelHomeEntrance homeEntrance = mHomeEntrances.get(position);
        holder.mIvTopicIcon.setImageResource(homeEntrance.getImage());
        holder.mTvTopicName.setText(homeEntrance.getName());
        // Each bind sets a fresh listener for this position's entry, so a recycled cell never
        // reports the entry it showed before.
        holder.itemView.setOnClickListener(v -> {
            // No listener set: the tap does nothing.
            if (mOnItemClickListener != null) {
                // The field is read at tap time, so a listener set after the list is shown still
                // gets taps.
                mOnItemClickListener.onTopicItemClick(homeEntrance);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty row instead of failing.
        return mHomeEntrances == null ? 0 : mHomeEntrances.size();
    }

    //点击入口的回调接口
    public interface OnItemClickListener {
        void onTopicItemClick(ModelHomeEntrance homeEntrance);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvTopicIcon;
        public TextView mTvTopicName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvTopicIcon = itemView.findViewById(R.id.iv_topic_icon);
            mTvTopicName = itemView.findViewById(R.id.tv_topic_name);
        }
    }
}
