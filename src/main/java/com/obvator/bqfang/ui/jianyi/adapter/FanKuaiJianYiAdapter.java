package com.obvator.bqfang.ui.jianyi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.jianyi.model.JianYiBean;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.List;

/**
 * 意见反馈列表: one row per feedback the user sent, with its text and time. Each row is a
 * SwipeMenuLayout: swiping it to the left uncovers a delete button, whose tap goes to clickDelete.
 * clickDelete does nothing here; FanKuaiJianYiActivity overrides it to delete the feedback on the
 * server and reload the list.
 */
public class FanKuaiJianYiAdapter extends RecyclerView.Adapter<FanKuaiJianYiAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<JianYiBean.DataBean> mDataBeans;

    public FanKuaiJianYiAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fan_kuai_jian_yi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JianYiBean.DataBean bean = mDataBeans.get(position);
        holder.mTvNeirong.setText(bean.getNeirong());
        holder.mTvShijian.setText(bean.getShijian());
        holder.mTvShijian.setVisibility(TextUtils.isEmpty(bean.getShijian()) ? View.GONE : View.VISIBLE);
        // A recycled row may still be swiped open from its previous item.
        if (holder.mSwipeMenuLayout.isMenuOpen()) {
            holder.mSwipeMenuLayout.smoothCloseMenu(0);
        }
        holder.mTvDelete.setOnClickListener(v -> {
            holder.mSwipeMenuLayout.smoothCloseMenu();
            // Read at tap time, so the row reports where it is now.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickDelete(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setJianYiListInfo(List<JianYiBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * The list the rows show, the same object setJianYiListInfo was given.
     */
    public List<JianYiBean.DataBean> getmDataBeans() {
        return mDataBeans;
    }

    /**
     * The delete button of the row at position was tapped (its menu is already closing).
     */
    public void clickDelete(int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SwipeMenuLayout mSwipeMenuLayout;
        TextView mTvNeirong;
        TextView mTvShijian;
        TextView mTvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mSwipeMenuLayout = (SwipeMenuLayout) itemView;
            mTvNeirong = itemView.findViewById(R.id.tv_fankuai_jianyi_neirong);
            mTvShijian = itemView.findViewById(R.id.tv_fankuai_jianyi_shijian);
            mTvDelete = itemView.findViewById(R.id.tv_fankuai_jianyi_delete);
        }
    }
}
