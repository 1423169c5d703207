/*
 * Shows followed-item categories as an icon and a "name(count)" label, sending taps to
 * itemClickGuanzhu. The hook is empty here. setGuanzhuListData replaces the list and refreshes,
 * while setGuanZhuIconBeans only swaps the reference and leaves the refresh to the caller.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.fragment.tab.model.GuanZhuIconBean;

import java.util.List;

public class MyGuanZhuAdapter extends RecyclerView.Adapter<MyGuanZhuAdapter.ViewHolder> {
    private Context mContext;
    private List<GuanZhuIconBean> guanZhuIconBeans;

    public List<GuanZhuIconBean> getGuanZhuIconBeans() {
        return guanZhuIconBeans;
    }

    public void setGuanZhuIconBeans(List<GuanZhuIconBean> guanZhuIconBeans) {
        this.guanZhuIconBeans = guanZhuIconBeans;
    }

    /**
     * The list starts as null, so the adapter shows no rows until data is set.
     */
    public MyGuanZhuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyGuanZhuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_guanzhu, parent, false);
        return new MyGuanZhuAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (guanZhuIconBeans != null) {
            // getImage is used as a drawable resource id.
            holder.mIvGuanzhuIcon.setImageResource(guanZhuIconBeans.get(position).getImage());
            // The label joins name and count with parentheses; a name "A" with num 3 gives "A(3)".
            holder.mTvGuanzhuNum.setText(guanZhuIconBeans.get(position).getName() + "(" + guanZhuIconBeans.get(position).getNum() + ")");

            holder.mRlGuanZhuItem.setOnClickListener(v -> itemClickGuanzhu(position));
        }
    }

    /**
     * Empty hook for item taps; pos indexes guanZhuIconBeans as it was when the row was bound.
     */
    public void itemClickGuanzhu(int pos) {
    }

    @Override
    public int getItemCount() {
        return guanZhuIconBeans == null ? 0 : guanZhuIconBeans.size();
    }

    /**
     * Use this setter when the list is shown already, because it also triggers a full redraw.
     */
    public void setGuanzhuListData(List<GuanZhuIconBean> guanZhuIconBeanList) {
        this.guanZhuIconBeans = guanZhuIconBeanList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGuanzhuIcon;
        private TextView mTvGuanzhuNum;
        private RelativeLayout mRlGuanZhuItem;

        public ViewHolder(View view) {
            super(view);
            mIvGuanzhuIcon = view.findViewById(R.id.iv_guanzhu_icon);
            mTvGuanzhuNum = view.findViewById(R.id.tv_guanzhu_num);
            mRlGuanZhuItem = view.findViewById(R.id.rl_guanzhu_item);
        }
    }
}
