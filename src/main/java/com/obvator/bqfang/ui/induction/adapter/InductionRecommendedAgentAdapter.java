/*
 * Shows selectable referring agents in a RecyclerView, each with an avatar and a combined label,
 * and reports taps to an optional listener. The owner passes a list of
 * InductionRecommendedBean.DataBean through setRecommendedAgentListData and registers an
 * OnItemClickListener. The owner then refreshes the RecyclerView. onBindViewHolder fills each row
 * from the bean at its position. A click forwards that position to the listener, so the owner
 * looks up the chosen agent in its own list.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.model.InductionRecommendedBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

/*
 *   功能：选择推荐经纪人
 * */
public class InductionRecommendedAgentAdapter extends RecyclerView.Adapter<InductionRecommendedAgentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference from setRecommendedAgentListData; getItemCount reports 0 while it is null.
     */
    private List<InductionRecommendedBean.DataBean> mDataBeanList;

    public InductionRecommendedAgentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_recommended_agent; attachToRoot false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommended_agent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only null is checked; an empty list gives getItemCount 0, so no bind runs.
        if (mDataBeanList == null) {
            return;
        }
        InductionRecommendedBean.DataBean dataBean = mDataBeanList.get(position);
        // Joins getMengdian() and getXingming() with a dot; values "A" and "B" display as "A.B".
        holder.mTvRecommendedAgentName.setText(dataBean.getMengdian() + "." + dataBean.getXingming());
        // icon_touxiang is both the placeholder while loading and the image shown if the
        // getTouxiang() load fails.
        Glide.with(mContext).load(dataBean.getTouxiang())
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                .error(R.drawable.icon_touxiang)
                .into(holder.mCivRecommendedAgentIocn);
        //点击查看详情
        holder.mLyRecommendedAgentInfo.setOnClickListener(v -> {
            // The null check lets the adapter run with no listener registered; taps are then
            // ignored.
            if (onItemClickListener != null) {
                // The position passed is the one captured at this bind.
                onItemClickListener.onItemClickListener(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeanList == null ? 0 : mDataBeanList.size();
    }

    //加载有数据的集合
    public void setRecommendedAgentListData(List<InductionRecommendedBean.DataBean> mDataBeanList) {
        // Replaces the reference without notifying; the owner must refresh the RecyclerView to
        // show it.
        this.mDataBeanList = mDataBeanList;
    }


    /**
     * Looks up the avatar, name text and info container once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mCivRecommendedAgentIocn;
        public TextView mTvRecommendedAgentName;
        public LinearLayout mLyRecommendedAgentInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCivRecommendedAgentIocn = itemView.findViewById(R.id.civ_recommended_agent_iocn);
            mTvRecommendedAgentName = itemView.findViewById(R.id.tv_recommended_agent_name);
            mLyRecommendedAgentInfo = itemView.findViewById(R.id.ly_recommended_agent_info);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; onBindViewHolder reads it at tap time, so
     * a listener set after binding still receives taps.
     */
    private OnItemClickListener onItemClickListener = null;

    //对外方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //供外部调用
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's bound position and its root view.
         */
        void onItemClickListener(int position, View view);
    }


}
