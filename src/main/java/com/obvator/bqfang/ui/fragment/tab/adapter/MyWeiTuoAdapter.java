/*
 * Feeds a list of WTBean records into a RecyclerView of cards, each showing a cover image, the
 * xiaoqu name, a type tag and a description. The list arrives through setWeiTuoListData, which
 * swaps the reference and redraws every row; getItemCount reports zero until then. Every card's
 * arrow opens MyWeiTuoActivity with no extras attached, so the same screen opens whichever card is
 * tapped.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.model.login.LoginSucessNoticeService;
import com.obvator.bqfang.ui.viewutil.RoundCorner;
import com.obvator.bqfang.ui.weituo.activity.MyWeiTuoActivity;

import java.util.ArrayList;

/**
 * 我的委托
 */
public class MyWeiTuoAdapter extends RecyclerView.Adapter<MyWeiTuoAdapter.ViewHolder> {

    private Context context;

    /**
     * Held by reference, not copied; null until setWeiTuoListData is first called.
     */
    private ArrayList<LoginSucessNoticeService.DataBean.WTBean> wtBeanList;

    public MyWeiTuoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_wei_tuo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Matches getItemCount, which is zero for a null or empty list; in that case the holder is
        // left as it is.
        if (wtBeanList != null && wtBeanList.size() > 0)  {
            LoginSucessNoticeService.DataBean.WTBean wtBean = wtBeanList.get(position);
            // The cover loads asynchronously with a RoundCorner transform; the loading logo shows
            // while the request is pending and stays if it fails.
            Glide.with(context).load(wtBean.getFengmian()).apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6f, 6f, 6f, 6f))).placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).into(holder.mIvWeiTuoHouseIcon);
            //小区名称
            holder.mTvWeiTuoBuildName.setText(wtBean.getXiaoqu());
            //类型
            if ("出租".equals(wtBean.getLeixing())) {
                // Only the exact string "出租" chooses the rent background. Any other value,
                // including null, falls to the sell background. Both branches show the raw leixing
                // text.
                holder.mTvWeiTuoHouseType.setText(wtBean.getLeixing());
                holder.mTvWeiTuoHouseType.setBackgroundResource(R.drawable.bg_rent_type);
            } else {
                holder.mTvWeiTuoHouseType.setText(wtBean.getLeixing());
                holder.mTvWeiTuoHouseType.setBackgroundResource(R.drawable.bg_sell_type);
            }
            //描述
            holder.mTvWeiTuoInfo.setText(wtBean.getMiaoshu());

            // A new listener is set on each bind, replacing the one from the item this holder
            // showed before.
            holder.mIvArrowNext.setOnClickListener((View v) -> {
                Intent intent = new Intent();
                intent.setClass(context, MyWeiTuoActivity.class);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return wtBeanList == null ? 0 : wtBeanList.size();
    }

    /**
     * Replaces the reference and redraws all rows; passing null empties the list.
     */
    public void setWeiTuoListData(ArrayList<LoginSucessNoticeService.DataBean.WTBean> wtBeanList) {
        this.wtBeanList = wtBeanList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvWeiTuoInfo;

        public TextView mTvWeiTuoBuildName;

        public TextView mTvWeiTuoHouseType;

        public ImageView mIvWeiTuoHouseIcon;

        public ImageView mIvArrowNext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvWeiTuoHouseIcon = itemView.findViewById(R.id.iv_wei_tuo_house_icon);
            mTvWeiTuoHouseType = itemView.findViewById(R.id.tv_wei_tuo_house_type);
            mTvWeiTuoBuildName = itemView.findViewById(R.id.tv_wei_tuo_build_name);
            mTvWeiTuoInfo = itemView.findViewById(R.id.tv_wei_tuo_info);
            mIvArrowNext = itemView.findViewById(R.id.iv_arrow_next);
        }
    }
}
