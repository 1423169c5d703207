/*
 * Shows a list of Pingjia records from AgentDetailBean in a RecyclerView, one item_agent_ping_jia
 * row per record, each with text content, a time, a circular avatar and a row of five stars. The
 * owner creates the adapter with a Context and then hands it the list through setPingjiaData,
 * which swaps the reference and redraws every row. Until that call the list is null, so
 * getItemCount reports zero and no row is bound.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.AgentDetailBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

public class AgentPingJiaAdapter extends RecyclerView.Adapter<AgentPingJiaAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the owner of each Glide request.
     */
    private Context context;
    /**
     * Held by reference, not copied; null until setPingjiaData runs, which is why every reader
     * checks it first.
     */
    private List<AgentDetailBean.Data.Pingjia> pingjiaList;

    public AgentPingJiaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AgentPingJiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row root's layout params resolve against it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_agent_ping_jia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentPingJiaAdapter.ViewHolder holder, int position) {
        // Guard against a null list; with null, getItemCount is already zero, so binding is not
        // normally reached.
        if (pingjiaList != null) {
            AgentDetailBean.Data.Pingjia pingjia = pingjiaList.get(position);


            holder.tvPingjiaContent.setText(pingjia.getNeirong());
            holder.tvPingjiaTime.setText(pingjia.getShijian());

            // Loads the avatar cropped to a circle by GlideCircularTransform; icon_touxiang shows
            // while loading and on failure, so a recycled row shows the default icon instead of
            // the previous person's avatar.
            Glide.with(context)
                    .load(pingjia.getTouxiang())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(context))) //圆形化
                    .placeholder(R.drawable.icon_touxiang)
                    .error(R.drawable.icon_touxiang)
                    .into(holder.cvTouXiang);

            // getManyi is read as a 1 to 5 score: the first N stars get star_seleted and the rest
            // star_nor, so 3 gives selected, selected, selected, normal, normal. Any other value
            // matches no case and leaves the five images as the recycled holder last had them.
            switch (pingjia.getManyi()){
                case 1:
                    holder.ivPingjiaLevel1.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel2.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel3.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel4.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel5.setImageResource(R.drawable.star_nor);
                    break;
                case 2:
                    holder.ivPingjiaLevel1.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel2.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel3.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel4.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel5.setImageResource(R.drawable.star_nor);
                    break;
                case 3:
                    holder.ivPingjiaLevel1.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel2.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel3.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel4.setImageResource(R.drawable.star_nor);
                    holder.ivPingjiaLevel5.setImageResource(R.drawable.star_nor);
                    break;
                case 4:
                    holder.ivPingjiaLevel1.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel2.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel3.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel4.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel5.setImageResource(R.drawable.star_nor);
                    break;
                case 5:
                    holder.ivPingjiaLevel1.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel2.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel3.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel4.setImageResource(R.drawable.star_seleted);
                    holder.ivPingjiaLevel5.setImageResource(R.drawable.star_seleted);
                    break;

            }
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so the adapter can be attached before any data arrives.
        return pingjiaList == null ? 0 : pingjiaList.size();
    }

    /**
     * Finds the eight child views once per inflated row so that binding never searches the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView cvTouXiang;
        public ImageView ivPingjiaLevel1;
        public ImageView ivPingjiaLevel2;
        public ImageView ivPingjiaLevel3;
        public ImageView ivPingjiaLevel4;
        public ImageView ivPingjiaLevel5;
        public TextView tvPingjiaContent;
        public TextView tvPingjiaTime;

        public ViewHolder(View view) {
            super(view);
            tvPingjiaContent = view.findViewById(R.id.tv_pingjia_content);
            cvTouXiang = view.findViewById(R.id.cv_tou_xiang);
            ivPingjiaLevel1 = view.findViewById(R.id.iv_pingjia_level_1);
            ivPingjiaLevel2 = view.findViewById(R.id.iv_pingjia_level_2);
            ivPingjiaLevel3 = view.findViewById(R.id.iv_pingjia_level_3);
            ivPingjiaLevel4 = view.findViewById(R.id.iv_pingjia_level_4);
            ivPingjiaLevel5 = view.findViewById(R.id.iv_pingjia_level_5);
            tvPingjiaTime = view.findViewById(R.id.tv_pingjia_time);
        }
    }

    /**
     * Replaces the whole list and redraws all rows; later edits to the same list object show only
     * after another notify call.
     */
    public void setPingjiaData(List<AgentDetailBean.Data.Pingjia> pingjiaList) {
        this.pingjiaList = pingjiaList;

        notifyDataSetChanged();
    }
}
