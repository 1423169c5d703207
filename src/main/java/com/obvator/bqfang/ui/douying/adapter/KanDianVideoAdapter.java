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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.douying.model.VideoWatchDataBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 看点: the two-column grid of videos of the video tab. Each cell shows the cover at the video's
 * own proportions (w, h), the title, the agent and the like count. A tap calls
 * clickVideoPosition, which the tab overrides to open the player at that position.
 * <p>
 * The list handed to setKanDianDataList is the grid's list: pages loaded later are put into it,
 * so a position in the grid is the same position in the caller's list.
 */
public class KanDianVideoAdapter extends RecyclerView.Adapter<KanDianVideoAdapter.ViewHolder> {
    /** Cover height / width when the video gives no size, and the bounds of the proportion. */
    private static final float DEFAULT_RATIO = 4f / 3f;
    private static final float MIN_RATIO = 0.75f;
    private static final float MAX_RATIO = 16f / 9f;

    private Context mContext;
    private List<VideoWatchDataBean.Data.Shipin> mShiPinList = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public KanDianVideoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kan_dian_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoWatchDataBean.Data.Shipin shipin = mShiPinList.get(position);

        ViewGroup.LayoutParams coverParams = holder.mIvCover.getLayoutParams();
        coverParams.height = (int) (getColumnWidth() * getRatio(shipin.getW(), shipin.getH()));
        holder.mIvCover.setLayoutParams(coverParams);
        Glide.with(mContext).load(shipin.getFengmian())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.img_houselist_default)
                        .error(R.drawable.img_houselist_default))
                .into(holder.mIvCover);

        holder.mTvTitle.setText(shipin.getBiaoti());

        VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = shipin.getJingjiren();
        if (jingjiren != null) {
            holder.mLyAgent.setVisibility(View.VISIBLE);
            holder.mTvAgentName.setText(jingjiren.getXingming());
            Glide.with(mContext).load(jingjiren.getTouxiang())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang)
                            .error(R.drawable.icon_touxiang))
                    .into(holder.mIvAgentIcon);
        } else {
            holder.mLyAgent.setVisibility(View.GONE);
        }

        holder.mIvDianZan.setImageResource(shipin.isDianzan() ? R.drawable.icon_prise_pre : R.drawable.icon_prise_nor);
        holder.mTvDianZan.setText(String.valueOf(shipin.getDianzanshu()));

        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                clickVideoPosition(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShiPinList.size();
    }

    /**
     * Tap on the video at position. Does nothing here; the tab overrides it.
     */
    public void clickVideoPosition(int position) {

    }

    /**
     * Shows list (the first page of a category); the grid keeps this very list (null shows
     * nothing).
     */
    public void setKanDianDataList(List<VideoWatchDataBean.Data.Shipin> list) {
        mShiPinList = list == null ? new ArrayList<VideoWatchDataBean.Data.Shipin>() : list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the videos by a page that was loaded again (pull to refresh).
     */
    public void setPageMoreVideoData(List<VideoWatchDataBean.Data.Shipin> list) {
        if (list == mShiPinList) {
            notifyDataSetChanged();
            return;
        }
        mShiPinList.clear();
        if (list != null) {
            mShiPinList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the next page below the videos shown.
     */
    public void addPageMoreVideoData(List<VideoWatchDataBean.Data.Shipin> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mShiPinList.size();
        mShiPinList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Width of one of the two columns. */
    private int getColumnWidth() {
        int width = mRecyclerView != null ? mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight() : 0;
        if (width <= 0) {
            width = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        return width / 2;
    }

    /** Cover height / width from the video's size, e.g. 720 x 1280 gives 16/9. */
    private static float getRatio(int width, int height) {
        if (width > 0 && height > 0) {
            return Math.max(MIN_RATIO, Math.min(MAX_RATIO, (float) height / width));
        }
        return DEFAULT_RATIO;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvCover;
        public TextView mTvTitle;
        public LinearLayout mLyAgent;
        public ImageView mIvAgentIcon;
        public TextView mTvAgentName;
        public ImageView mIvDianZan;
        public TextView mTvDianZan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_kan_dian_cover);
            mTvTitle = itemView.findViewById(R.id.tv_kan_dian_title);
            mLyAgent = itemView.findViewById(R.id.ly_kan_dian_agent);
            mIvAgentIcon = itemView.findViewById(R.id.iv_kan_dian_agent_icon);
            mTvAgentName = itemView.findViewById(R.id.tv_kan_dian_agent_name);
            mIvDianZan = itemView.findViewById(R.id.iv_kan_dian_dian_zan);
            mTvDianZan = itemView.findViewById(R.id.tv_kan_dian_dian_zan);
        }
    }
}
