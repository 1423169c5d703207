/*
 * Shows a list of DianpingBean entries, each row with a circular avatar, the getXingming,
 * getMendian and getShijian texts, and getNeirong rendered as HTML. setOverseasHouseDianPingData
 * only stores the list and does not notify, so the caller must set it before attaching the adapter
 * or trigger a refresh itself. The phone and message icons both check Preferences.getUserAccount
 * first and open LoginActivity when it is empty. Otherwise the phone icon dials getShoujihao
 * through GeneralUtil.callPhone, and the message icon forwards the row position and item view to a
 * registered OnItemClickListener when getYx is not empty. Tapping the avatar opens
 * AgentStoreActivity1 whether or not an account is set.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

import java.util.List;

/**
 * 功能 房源详情 经纪人点评的adapter
 */
public class OverseasHouseDetailsDianPingAdapter extends RecyclerView.Adapter<OverseasHouseDetailsDianPingAdapter.ViewHolder> {

    /**
     * Drives inflation, Glide and every startActivity call made from the row listeners.
     */
    private Context mContext;
    /**
     * Null until setOverseasHouseDianPingData runs, which keeps getItemCount at zero and skips
     * binding.
     */
    private List<OverseasRealHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mCivTwoHouseDianpingTouxiang;
        public TextView mTvTwoHouseDetailsDianpingName, mTvTwoHouseDetailsDianName, mTvTwoHouseDetailsDianpingDaikan, mTvTwoHouseDetailsDinapingContent;
        public ImageView mIvTwoHouseDetailsDinapingXiaoxi, mIvTwoHouseDetailsDinapingIphone;
        public RelativeLayout mRyTwoHouseDianping1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCivTwoHouseDianpingTouxiang = itemView.findViewById(R.id.civ_two_house_dianping_touxiang);
            mTvTwoHouseDetailsDianpingName = itemView.findViewById(R.id.tv_two_house_details_dianping_name);
            mTvTwoHouseDetailsDianName = itemView.findViewById(R.id.tv_two_house_details_dian_name);
            mTvTwoHouseDetailsDianpingDaikan = itemView.findViewById(R.id.tv_two_house_details_dianping_daikan);
            mIvTwoHouseDetailsDinapingXiaoxi = itemView.findViewById(R.id.iv_two_house_details_dinaping_xiaoxi);
            mIvTwoHouseDetailsDinapingIphone = itemView.findViewById(R.id.iv_two_house_details_dinaping_iphone);
            mRyTwoHouseDianping1 = itemView.findViewById(R.id.ry_two_house_dianping1);
            mTvTwoHouseDetailsDinapingContent = itemView.findViewById(R.id.tv_two_house_details_dinaping_content);
        }
    }

    public OverseasHouseDetailsDianPingAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so RecyclerView supplies the layout params
        // and adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Matches getItemCount: with a null list no position is ever bound, so this branch always
        // runs when binding happens.
        if (mDianpingBeans != null) {
            final OverseasRealHouseDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // GlideCircularTransform shapes the avatar, and icon_touxiang is shown both while
            // loading and when the load fails.
            Glide.with(mContext).load(dianpingBean.getTouxaing()).apply(new RequestOptions()
                    .transform(new GlideCircularTransform(mContext))
                    .placeholder(R.drawable.icon_touxiang)
                    .error(R.drawable.icon_touxiang)
            ).into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getMendian());
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getShijian());
            // Html.fromHtml parses getNeirong as markup, so tags become styling instead of
            // appearing as literal text.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));

            // Only a non-empty account moves on to the number check. An empty number shows a toast
            // saying the phone number can't be empty and dials nothing.
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                        GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                    } else {
                        ToastUtils.show("手机号不能为空");
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }
            });

            // The adapter never opens a chat itself; it hands the position to the host, which
            // looks up the item. An empty getYx shows a toast instead, and with no listener
            // registered a valid tap does nothing.
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                    if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                        if (onItemClickListener != null) {
                            // Passes the position captured when this row was bound, together with
                            // the row's root view.
                            onItemClickListener.onItemClickListener(position, holder.itemView);
                        }
                    }else {
                        ToastUtils.show("云信账号为空");
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }
            });

            // No login check here; the "agentid" and "agentname" extras carry getYuangongid and
            // getXingming.
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, AgentStoreActivity1.class);
                intent.putExtra("agentid",dianpingBean.getYuangongid());
                intent.putExtra("agentname",dianpingBean.getXingming());
                mContext.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    /**
     * Stores the reference without notifying RecyclerView; rows reflect it only after the adapter
     * is attached or refreshed.
     */
    public void setOverseasHouseDianPingData(List<OverseasRealHouseDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        this.mDianpingBeans = dianpingBeans;
    }

    /**
     * Read at click time rather than at bind time, so a listener set after binding still applies
     * to rows already on screen.
     */
    private OnItemClickListener onItemClickListener = null;

    /**
     * Serves the message icon only; the phone icon and avatar are handled inside the adapter.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
