/*
 * Feeds a RecyclerView with one row per ZhuTiDetailsBean.DataBean.ZuxiezilouBean, using the
 * item_zu_shangpu layout. The owner first passes the list through setZhuTiZuXieZiLouData, then
 * getItemCount reports its size. For each visible row, onBindViewHolder copies one bean into the
 * views cached by a ViewHolder. Each bind loads the cover with Glide, fills name, address, price
 * and up to four tag labels, and sets a row click that opens ZuXieZiLouDetailsActivity for that
 * entry.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class ZhuTiDetailsZuXieziLouAdapter extends RecyclerView.Adapter<ZhuTiDetailsZuXieziLouAdapter.ViewHolder> {

    /**
     * Backing list, held by reference as given to setZhuTiZuXieZiLouData; null until that call,
     * which getItemCount treats as zero rows.
     */
    private List<ZhuTiDetailsBean.DataBean.ZuxiezilouBean> mZuxiezilouBeans;
    /**
     * Used to inflate rows, scope Glide loads and start the details activity; startActivity is
     * called on it without FLAG_ACTIVITY_NEW_TASK, so it is expected to be an Activity context.
     */
    private Context mContext;

    public ZhuTiDetailsZuXieziLouAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zu_shangpu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount already returns 0 for a null list, so this guard only matters if a bind
        // happens anyway; the holder then keeps whatever it showed before.
        if (mZuxiezilouBeans != null) {
            ZhuTiDetailsBean.DataBean.ZuxiezilouBean loupan = mZuxiezilouBeans.get(position);
            // The same drawable serves as placeholder while loading and as fallback on failure, so
            // a recycled row shows it instead of the previous entry's cover until the new one
            // arrives.
            RequestOptions mRequestOptions = new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext));
            // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
            // reused ImageView replaces the request still pending for the previous item.
            Glide.with(mContext)
                    .load(loupan.getFengmian())
                    .apply(mRequestOptions)
                    .into(holder.mIvShangyeZuShangpuListIcon);

            // Name and area are joined with a pipe, e.g. loupan "A" and mianji "120" give "A|120";
            // string concatenation prints a null part as the text "null".
            holder.mTvShangyeZuShangpuListName.setText(loupan.getLoupan() + "|" + loupan.getMianji());

            holder.mTvShangyeZuShangpuListDizhi.setText(loupan.getDizhi());

            holder.mTvShangyeZuShangpuListPrice.setText(loupan.getJiage());

            // size() is called on this list directly, so the bean is expected to supply a non-null
            // list, empty when there are no tags.
            List<String> biaoqian = loupan.getBiaoqian();
            // Holders are reused, so each case sets all four tag views. Otherwise tags from the
            // previously bound item would stay visible. Sizes 0 to 3 have their own case; with four
            // or more tags, the first four are shown.
            switch (biaoqian.size()) {
                case 0:
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);

                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));

                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);

                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));

                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));

                    holder.mTvShangyeZuShangpuTyep3.setText(biaoqian.get(2));

                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;
                // With six tags, for example, entries 0 to 3 are shown and entries 4 and 5 are not
                // displayed.
                default:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));

                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));

                    holder.mTvShangyeZuShangpuTyep3.setText(biaoqian.get(2));

                    holder.mTvShangyeZuShangpuTyep4.setText(biaoqian.get(3));

                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.VISIBLE);
                    break;
            }

            // A new listener replaces the old one on every bind and captures this bean, so a click
            // opens the entry the row currently shows.
            holder.mRlShangyeZuShangpuList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ZuXieZiLouDetailsActivity.class);
                    // The bean's index travels under the key "zuxiezilou"; the target activity has
                    // to read that same key.
                    intent.putExtra("zuxiezilou", loupan.getIndex());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mZuxiezilouBeans == null ? 0 : mZuxiezilouBeans.size();
    }

    /**
     * Swaps the list reference without notifying the adapter; the caller must call
     * notifyDataSetChanged, or set the data before the first layout, for rows to change.
     */
    public void setZhuTiZuXieZiLouData(List<ZhuTiDetailsBean.DataBean.ZuxiezilouBean> zuxiezilouBeans) {
        mZuxiezilouBeans = zuxiezilouBeans;
    }

    /**
     * Looks up the row's child views once per inflated view, so repeated binds skip findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvShangyeZuShangpuListIcon;
        TextView mTvShangyeZuShangpuListName;
        TextView mTvShangyeZuShangpuTyep1;
        TextView mTvShangyeZuShangpuTyep2;
        TextView mTvShangyeZuShangpuTyep3;
        TextView mTvShangyeZuShangpuTyep4;
        TextView mTvShangyeZuShangpuListDizhi;
        TextView mTvShangyeZuShangpuListPrice;
        LinearLayout mLlShangyeZuShangpuListInfo;
        RelativeLayout mRlShangyeZuShangpuList;

        public ViewHolder(View itemView) {
            super(itemView);

            mIvShangyeZuShangpuListIcon = (ImageView) itemView.findViewById(R.id.iv_shangye_zu_shangpu_list_icon);
            mTvShangyeZuShangpuListName = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_list_name);
            mTvShangyeZuShangpuTyep1 = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_tyep1);
            mTvShangyeZuShangpuTyep2 = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_tyep2);
            mTvShangyeZuShangpuTyep3 = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_tyep3);
            mTvShangyeZuShangpuTyep4 = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_tyep4);
            mTvShangyeZuShangpuListDizhi = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_list_dizhi);
            mTvShangyeZuShangpuListPrice = (TextView) itemView.findViewById(R.id.tv_shangye_zu_shangpu_list_price);
            mLlShangyeZuShangpuListInfo = (LinearLayout) itemView.findViewById(R.id.ll_shangye_zu_shangpu_list_info);
            mRlShangyeZuShangpuList = (RelativeLayout) itemView.findViewById(R.id.rl_shangye_zu_shangpu_list);
        }
    }
}
