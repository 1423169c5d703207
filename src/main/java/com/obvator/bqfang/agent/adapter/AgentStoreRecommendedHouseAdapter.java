/*
 * Shows an agent store's recommended second-hand houses, binding each
 * AgentStoreDetailsBean.DataBean.DianpingBean to a row. Each row has a rounded cover image, a
 * title and a layout line built from several fields, a price with the 万 suffix, a unit price, up
 * to two tag labels and an optional looping Lottie badge. setAgentRecommendedData installs the
 * list and redraws all rows. Tapping a row opens SecondHouseDetailsActivity with the house's index
 * under "ershoufangid".
 */
package com.obvator.bqfang.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.model.AgentStoreDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class AgentStoreRecommendedHouseAdapter extends RecyclerView.Adapter<AgentStoreRecommendedHouseAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference from setAgentRecommendedData. It is null until then, which getItemCount
     * turns into zero rows.
     */
    private List<AgentStoreDetailsBean.DataBean.DianpingBean> mDianpingBeanList;

    public AgentStoreRecommendedHouseAdapter(Context context){
        this.mContext=context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_agent_store_recommended_house,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (mDianpingBeanList!=null){
            final AgentStoreDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeanList.get(position);
            // The placeholder shows while the cover loads, and the rounded transform is applied to
            // the loaded image.
            Glide.with(mContext).load(dianpingBean.getFengmian()).apply(new RequestOptions()
                    .placeholder(R.drawable.default_bd)
                    .transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvAgentDetailsHousessListIcon);
            // The title joins three fields with spaces. For example, xiaoqu "Garden", fangxing
            // "3-room" and chaoxiang "south" give "Garden 3-room south". A null field is
            // concatenated as the text "null".
            holder.mTvAgentDetailsHousesListName.setText(dianpingBean.getXiaoqu()+" "+dianpingBean.getFangxing()+" "+dianpingBean.getChaoxiang());
            // Same fields plus the area, joined with "|" and no spaces. For example, "3-room", 89
            // and "south" give "3-room|89|south".
            holder.mTvAgentDetailsHousesListHuxing.setText(dianpingBean.getFangxing()+"|"+dianpingBean.getMianji()+"|"+dianpingBean.getChaoxiang());
            // The sale price gets 万 appended directly, so 150 shows as "150万".
            holder.mTvAgentDetailsHouseListPrice.setText(dianpingBean.getShoujia()+"万");
            holder.mTvAgentDetailsHouseListSquarePrice.setText(dianpingBean.getJunjia());
            // The VR flag takes priority. When getVr() is 1, the golden animation plays even if
            // getQuanjing() is also 1. The badge container is hidden only when neither flag equals
            // 1. Every branch sets the container's visibility, so a recycled row never keeps
            // another house's badge.
            if (dianpingBean.getVr()==1){
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.mTvAgentDetailsHousesListQuanjing.setAnimation(R.raw.golden_vrdata);
                holder.mTvAgentDetailsHousesListQuanjing.loop(true);
                // The animation is swapped and restarted on each bind, and loop(true) keeps it
                // repeating while the row is shown.
                holder.mTvAgentDetailsHousesListQuanjing.playAnimation();
            } else if (dianpingBean.getQuanjing()==1){
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.mTvAgentDetailsHousesListQuanjing.setAnimation(R.raw.vrdata);
                holder.mTvAgentDetailsHousesListQuanjing.loop(true);
                holder.mTvAgentDetailsHousesListQuanjing.playAnimation();
            }else {
                holder.rl_quanjing.setVisibility(View.GONE);
            }
            // Every handled case sets both tag views, so a recycled row does not keep the previous
            // house's tags. A null tag list hides both, and more than two tags shows the first two.
            List<String> biaoqian = dianpingBean.getBiaoqian();
            if (biaoqian!=null){
                switch (biaoqian.size()){
                    case 0:
                        holder.mTvAgentDetailsHousesTyep1.setVisibility(View.GONE);
                        holder.mTvAgentDetailsHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 1:
                        // Only views made visible get new text. A hidden tag view keeps whatever
                        // text it last had, and that text is overwritten before the view is shown
                        // again.
                        holder.mTvAgentDetailsHousesTyep1.setText(dianpingBean.getBiaoqian().get(0));
                        holder.mTvAgentDetailsHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvAgentDetailsHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 2:
                    default:
                        holder.mTvAgentDetailsHousesTyep1.setText(dianpingBean.getBiaoqian().get(0));
                        holder.mTvAgentDetailsHousesTyep2.setText(dianpingBean.getBiaoqian().get(1));
                        holder.mTvAgentDetailsHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvAgentDetailsHousesTyep2.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                holder.mTvAgentDetailsHousesTyep1.setVisibility(View.GONE);
                holder.mTvAgentDetailsHousesTyep2.setVisibility(View.GONE);
            }

            // Replaced on every bind, so the captured bean always matches the row's current
            // position.
            holder.mRlAgentDetailsHousesList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,SecondHouseDetailsActivity.class);
                    intent.putExtra("ershoufangid",dianpingBean.getIndex());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDianpingBeanList==null?0:mDianpingBeanList.size();
    }

    /**
     * No copy is made and every row is rebound. Passing null leaves zero rows.
     */
    public void setAgentRecommendedData(List<AgentStoreDetailsBean.DataBean.DianpingBean> dianpingBeanList){
        this.mDianpingBeanList=dianpingBeanList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, so binds reuse the references
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIvAgentDetailsHousessListIcon;
        public LottieAnimationView mTvAgentDetailsHousesListQuanjing;
        public TextView mTvAgentDetailsHousesListName;
        public LinearLayout mLlAgentDetailsHousesListName;
        public TextView mTvAgentDetailsHousesListHuxing;
        public TextView mTvAgentDetailsHousesTyep1;
        public TextView mTvAgentDetailsHousesTyep2;
        public TextView mTvAgentDetailsHouseListPrice;
        public TextView mTvAgentDetailsHouseListSquarePrice;
        public LinearLayout mLlAgentDetailsHousesListInfo;
        public RelativeLayout mRlAgentDetailsHousesList;
        /**
         * Container for the animated badge. onBindViewHolder toggles this container's visibility,
         * not the animation view's.
         */
        public RelativeLayout rl_quanjing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvAgentDetailsHousessListIcon = itemView.findViewById(R.id.iv_agent_details_housess_list_icon);
            mTvAgentDetailsHousesListQuanjing = itemView.findViewById(R.id.tv_agent_details_houses_list_quanjing);
            mTvAgentDetailsHousesListName = itemView.findViewById(R.id.tv_agent_details_houses_list_name);
            mLlAgentDetailsHousesListName = itemView.findViewById(R.id.ll_agent_details_houses_list_name);
            mTvAgentDetailsHousesListHuxing = itemView.findViewById(R.id.tv_agent_details_houses_list_huxing);
            mTvAgentDetailsHousesTyep1 = itemView.findViewById(R.id.tv_agent_details_houses_tyep1);
            mTvAgentDetailsHousesTyep2 = itemView.findViewById(R.id.tv_agent_details_houses_tyep2);
            mTvAgentDetailsHouseListPrice = itemView.findViewById(R.id.tv_agent_details_house_list_price);
            mTvAgentDetailsHouseListSquarePrice = itemView.findViewById(R.id.tv_agent_details_house_list_square_price);
            mLlAgentDetailsHousesListInfo = itemView.findViewById(R.id.ll_agent_details_houses_list_info);
            mRlAgentDetailsHousesList = itemView.findViewById(R.id.rl_agent_details_houses_list);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }
}
