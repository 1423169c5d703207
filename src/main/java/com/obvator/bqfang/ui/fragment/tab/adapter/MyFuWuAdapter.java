/*
 * Shows service entries as an icon with a name and sends each tap to clickItemFuWu with the row
 * position. clickItemFuWu is empty here, so a tap does nothing unless a subclass overrides it.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.fragment.tab.model.FuWuIconBean;

import java.util.List;

public class MyFuWuAdapter extends RecyclerView.Adapter<MyFuWuAdapter.ViewHolder> {

    private Context mContext;
    private List<FuWuIconBean> fuWuIconBeans;

    public List<FuWuIconBean> getFuWuIconBeans() {
        return fuWuIconBeans;
    }

    /**
     * Replaces the list without notifying, so the visible rows change only after the caller
     * refreshes.
     */
    public void setFuWuIconBeans(List<FuWuIconBean> fuWuIconBeans) {
        this.fuWuIconBeans = fuWuIconBeans;
    }

    /**
     * The list may be null, which gives an empty adapter until one is set.
     */
    public MyFuWuAdapter(Context mContext, List<FuWuIconBean> fuWuIconBeans) {
        this.mContext = mContext;
        this.fuWuIconBeans = fuWuIconBeans;
    }

    @Override
    public MyFuWuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_fuwu, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyFuWuAdapter.ViewHolder holder, int position) {
        if (fuWuIconBeans != null) {
            // getIcon is used as a drawable resource id, not as a URL.
            holder.mIvFuWuIcon.setImageResource(fuWuIconBeans.get(position).getIcon());
            holder.mTvFuWuNum.setText(fuWuIconBeans.get(position).getName());
            // The position is captured when the row is bound and passed unchanged to the hook.
            holder.mRlItemFuWu.setOnClickListener(v -> clickItemFuWu(position));
        }
    }

    /**
     * Empty hook for item taps; pos indexes fuWuIconBeans.
     */
    public void clickItemFuWu(int pos) {
    }

    @Override
    public int getItemCount() {
        return fuWuIconBeans == null ? 0 : fuWuIconBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvFuWuIcon;
        private TextView mTvFuWuNum;
        private LinearLayout mRlItemFuWu;

        public ViewHolder(View view) {
            super(view);
            mIvFuWuIcon = view.findViewById(R.id.iv_fuwu_icon);
            mTvFuWuNum = view.findViewById(R.id.tv_fuwu_num);
            mRlItemFuWu = view.findViewById(R.id.rl_item_fuwu);
        }
    }
}
