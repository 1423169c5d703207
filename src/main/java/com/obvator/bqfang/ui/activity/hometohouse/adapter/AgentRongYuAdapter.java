/*
 * Binds a plain list of strings to item_agent_rongyu rows, one string per row in tv_rongyu_tab.
 * The list arrives through setRongYuListData, which replaces the reference and redraws all rows;
 * before that it is null and nothing shows.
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

public class AgentRongYuAdapter extends RecyclerView.Adapter<AgentRongYuAdapter.ViewHolder> {

    private Context context;
    private List<String> rongyuList;

    public AgentRongYuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AgentRongYuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_agent_rongyu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentRongYuAdapter.ViewHolder holder, int position) {
        // Defensive null check; with a null list getItemCount is zero, so this is not normally
        // reached.
        if (rongyuList != null){
            holder.mTvRongYuTab.setText(rongyuList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return rongyuList == null ? 0:rongyuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvRongYuTab;

        public ViewHolder(View view) {
            super(view);
            mTvRongYuTab = view.findViewById(R.id.tv_rongyu_tab);
        }
    }

    /**
     * Keeps the caller's list by reference and refreshes every row at once.
     */
    public void setRongYuListData(List<String> rongyuList) {
        this.rongyuList = rongyuList;

        notifyDataSetChanged();
    }
}
