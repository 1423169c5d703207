/*
 * Lists the comments on a video, each row showing the commenter's circular avatar, nickname,
 * comment text and time from a PingLunRecordBean.Data entry. The list is handed in through
 * setVideoPingLunData, and getItemCount reports zero until then.
 */
package com.obvator.bqfang.ui.douying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.douying.model.PingLunRecordBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

public class VideoPingLunAdapter extends RecyclerView.Adapter<VideoPingLunAdapter.ViewHolder> {

    private List<PingLunRecordBean.Data> dataList;
    private Context context;

    public VideoPingLunAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_ping_lun, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (dataList != null) {
            PingLunRecordBean.Data data = dataList.get(position);
            // The default avatar drawable is shown while loading and also when the avatar load
            // fails.
            RequestOptions options = new RequestOptions().transform(new GlideCircularTransform(context)).placeholder(R.drawable.icon_touxiang).error(R.drawable.icon_touxiang);
            Glide.with(context).load(data.getTouxiang()).apply(options).into(holder.mCivPingLunIcon);

            holder.mTvPingLunName.setText(data.getNicheng());
            holder.mTvPingLunContent.setText(data.getPinglun());
            // The time is shown exactly as the string that getShijian returns, with no formatting
            // here.
            holder.mTvPingLunTime.setText(data.getShijian());
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) return 0;
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mCivPingLunIcon;
        public TextView mTvPingLunName;
        public TextView mTvPingLunContent;
        public TextView mTvPingLunTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCivPingLunIcon = itemView.findViewById(R.id.civ_ping_lun_icon);
            mTvPingLunName = itemView.findViewById(R.id.tv_ping_lun_name);
            mTvPingLunContent = itemView.findViewById(R.id.tv_ping_lun_content);
            mTvPingLunTime = itemView.findViewById(R.id.tv_ping_lun_time);
        }
    }

    /**
     * Only stores the reference. The rows on screen change once the adapter is next notified or
     * laid out again, so callers need to refresh it after this call.
     */
    public void setVideoPingLunData(List<PingLunRecordBean.Data> dataList) {
        this.dataList = dataList;
    }
}
