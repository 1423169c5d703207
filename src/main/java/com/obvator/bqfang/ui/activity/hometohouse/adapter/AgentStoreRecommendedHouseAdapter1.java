/*
 * Renders Dianping records from AgentDetailBean as item_agent_store_recommended_house cards: a
 * rounded cover image, two text lines, a price, a unit price, up to three tag labels and an
 * optional looping Lottie badge. Data comes in through setAgentRecommendedData, which swaps the
 * list reference and redraws all rows. Tapping a card starts SecondHouseDetailsActivity with the
 * record's index under the extra key "ershoufangid". Binding sets every visibility both ways
 * because holders are recycled and would otherwise keep the last row's state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.AgentDetailBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 *房源列表
 */

public class AgentStoreRecommendedHouseAdapter1 extends RecyclerView.Adapter<AgentStoreRecommendedHouseAdapter1.ViewHolder> {

    private Context mContext;
    /**
     * Null until setAgentRecommendedData runs; held by reference, not copied.
     */
    private List<AgentDetailBean.Data.Dianping> mDianpingBeanList;

    public AgentStoreRecommendedHouseAdapter1(Context context) {
        this.mContext = context;
    }

    @Override
    public AgentStoreRecommendedHouseAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_store_recommended_house, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentStoreRecommendedHouseAdapter1.ViewHolder holder, int position) {
        if (mDianpingBeanList != null) {
            AgentDetailBean.Data.Dianping dianping = mDianpingBeanList.get(position);

            // Cover image uses default_bd as the placeholder and GlideRoundTransform for its
            // shape.
            Glide.with(mContext)
                    .load(dianping.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.default_bd).transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvAgentDetailsHousessListIcon);
            // Joins the community, layout and orientation with single spaces, so "A", "3-2" and
            // "S" give "A 3-2 S"; a null field appears as the text "null" through string
            // concatenation.
            holder.mTvAgentDetailsHousesListName.setText(dianping.getXiaoqu()+" "+dianping.getFangxing()+" "+dianping.getChaoxiang());
            // Layout, area and orientation joined by "|" with no spaces, for example "3-2|89|S".
            holder.mTvAgentDetailsHousesListHuxing.setText(dianping.getFangxing()+"|"+dianping.getMianji()+"|"+dianping.getChaoxiang());
            holder.mTvAgentDetailsHouseListPrice.setText(dianping.getShoujia());
            holder.mTvAgentDetailsHouseListSquarePrice.setText(dianping.getJunjia());


            // vr takes priority: when vr is 1 the golden_vrdata animation is used even if quanjing
            // is also 1, quanjing alone gives vrdata, and neither hides the badge container. The
            // animation is set and restarted on every bind because a recycled view may still hold
            // another row's animation.
            if (dianping.getVr() == 1) {
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.mTvAgentDetailsHousesListQuanjing.setAnimation(R.raw.golden_vrdata);
                holder.mTvAgentDetailsHousesListQuanjing.loop(true);
                holder.mTvAgentDetailsHousesListQuanjing.playAnimation();
            } else if (dianping.getQuanjing() == 1) {
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.mTvAgentDetailsHousesListQuanjing.setAnimation(R.raw.vrdata);
                holder.mTvAgentDetailsHousesListQuanjing.loop(true);
                holder.mTvAgentDetailsHousesListQuanjing.playAnimation();
            } else {
                holder.rl_quanjing.setVisibility(View.GONE);
            }

            // Caps the tag labels at three, so five tags select case 3 and show the first three,
            // while two tags show labels 1 and 2 and hide label 3. getBiaoqian must return a
            // non-null list here.
            switch (Math.min(dianping.getBiaoqian().size(), 3)) {

                case 0://标签无
                    holder.mTvAgentDetailsHousesTyep1.setVisibility(View.GONE);
                    holder.mTvAgentDetailsHousesTyep2.setVisibility(View.GONE);
                    holder.mTvAgentDetailsHousesTyep3.setVisibility(View.GONE);
                    break;

                case 1://标签1
                    holder.mTvAgentDetailsHousesTyep1.setText(dianping.getBiaoqian().get(0));
                    holder.mTvAgentDetailsHousesTyep1.setVisibility(View.VISIBLE);
                    holder.mTvAgentDetailsHousesTyep2.setVisibility(View.GONE);
                    holder.mTvAgentDetailsHousesTyep3.setVisibility(View.GONE);
                    break;

                case 2://标签2
                    holder.mTvAgentDetailsHousesTyep1.setText(dianping.getBiaoqian().get(0));
                    holder.mTvAgentDetailsHousesTyep2.setText(dianping.getBiaoqian().get(1));
                    holder.mTvAgentDetailsHousesTyep1.setVisibility(View.VISIBLE);
                    holder.mTvAgentDetailsHousesTyep2.setVisibility(View.VISIBLE);
                    holder.mTvAgentDetailsHousesTyep3.setVisibility(View.GONE);
                    break;

                case 3://标签3
                    holder.mTvAgentDetailsHousesTyep1.setText(dianping.getBiaoqian().get(0));
                    holder.mTvAgentDetailsHousesTyep2.setText(dianping.getBiaoqian().get(1));
                    holder.mTvAgentDetailsHousesTyep3.setText(dianping.getBiaoqian().get(2));


                    holder.mTvAgentDetailsHousesTyep1.setVisibility(View.VISIBLE);
                    holder.mTvAgentDetailsHousesTyep2.setVisibility(View.VISIBLE);
                    holder.mTvAgentDetailsHousesTyep3.setVisibility(View.VISIBLE);
                    break;

            }


            // The lambda captures this row's record, so the intent carries the index of the house
            // that was shown when the row was bound.
            holder.mRlAgentDetailsHousesList.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid",dianping.getIndex());
                mContext.startActivity(intent);
            });


        }
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so no row binds before data is set.
        return mDianpingBeanList == null ? 0 : mDianpingBeanList.size();
    }

    /**
     * Replaces the list reference and redraws every card.
     */
    public void setAgentRecommendedData(List<AgentDetailBean.Data.Dianping> dianpingBeanList) {
        this.mDianpingBeanList = dianpingBeanList;

        notifyDataSetChanged();
    }

    /**
     * Finds every child view once per inflated card so binding does not search the tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView  mIvAgentDetailsHousessListIcon;
        public TextView  mTvAgentDetailsHousesListName;
        public TextView  mTvAgentDetailsHousesListHuxing;
        public TextView  mTvAgentDetailsHouseListPrice;
        public TextView  mTvAgentDetailsHouseListSquarePrice;

        public LinearLayout  mLlAgentDetailsHousesListName;
        public LinearLayout  mLlAgentDetailsHousesListInfo;
        public RelativeLayout rl_quanjing;
        public LottieAnimationView mTvAgentDetailsHousesListQuanjing;


        public TextView  mTvAgentDetailsHousesTyep1;
        public TextView  mTvAgentDetailsHousesTyep2;
        public TextView  mTvAgentDetailsHousesTyep3;

        public RelativeLayout  mRlAgentDetailsHousesList;


        public ViewHolder(View view) {
            super(view);
            mIvAgentDetailsHousessListIcon = view.findViewById(R.id.iv_agent_details_housess_list_icon);
            mTvAgentDetailsHousesListQuanjing = view.findViewById(R.id.tv_agent_details_houses_list_quanjing);
            mTvAgentDetailsHousesListName = view.findViewById(R.id.tv_agent_details_houses_list_name);
            mLlAgentDetailsHousesListName = view.findViewById(R.id.ll_agent_details_houses_list_name);
            mTvAgentDetailsHousesListHuxing = view.findViewById(R.id.tv_agent_details_houses_list_huxing);
            mTvAgentDetailsHousesTyep1 = view.findViewById(R.id.tv_agent_details_houses_tyep1);
            mTvAgentDetailsHousesTyep2 = view.findViewById(R.id.tv_agent_details_houses_tyep2);
            mTvAgentDetailsHousesTyep3 = view.findViewById(R.id.tv_agent_details_houses_tyep3);
            mTvAgentDetailsHouseListPrice = view.findViewById(R.id.tv_agent_details_house_list_price);
            mTvAgentDetailsHouseListSquarePrice = view.findViewById(R.id.tv_agent_details_house_list_square_price);
            mLlAgentDetailsHousesListInfo = view.findViewById(R.id.ll_agent_details_houses_list_info);
            mRlAgentDetailsHousesList = view.findViewById(R.id.rl_agent_details_houses_list);

            rl_quanjing = view.findViewById(R.id.rl_quanjing);
        }
    }
}
