/*
 * Shows a list of agent reviews for a rental listing in a RecyclerView. Each row gets the agent's
 * round avatar, name, brand, store, the review text rendered from HTML, and an optional star
 * label. The owner passes the list through setRentHouseDianPingInfo and must refresh the view
 * itself; getItemCount reports zero until then. The phone and message buttons first read the saved
 * login state and send the user to LoginActivity when not logged in. The phone button then dials
 * and records a tracking event, while the message button hands the row to the listener set by
 * setOnItemClickListener; tapping the avatar opens the agent's store page without a login check.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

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
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

public class RentHouseDetailsDianPingAdapter extends RecyclerView.Adapter<RentHouseDetailsDianPingAdapter.ViewHolder> {


    /**
     * Rows to show, null until the setter runs. The adapter holds the reference the caller passed
     * in, so later changes to that list appear on the next bind.
     */
    private java.util.List<RentHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    private Context mContext;
    /**
     * Receives message-button taps. While it is null, those taps do nothing even after the login
     * and account checks pass.
     */
    private  OnItemClickListener onItemClickListener = null;
    /**
     * mUserId and mZuFangId are used only as arguments to the tracking call made when a phone
     * number is dialed.
     */
    private String mUserId;
    private String mZuFangId;

    public RentHouseDetailsDianPingAdapter(Context context, String mUserId, String mZuFangId) {
        this.mContext = context;
        this.mUserId = mUserId;
        this.mZuFangId = mZuFangId;
    }

    @NonNull
    @Override
    public RentHouseDetailsDianPingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RentHouseDetailsDianPingAdapter.ViewHolder holder, int position) {
        if (mDianpingBeans != null) {
            RentHouseDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);


            // GlideCircularTransform crops the avatar round, and the same icon is shown while
            // loading and when the load fails.
            Glide.with(mContext).load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .error(R.drawable.icon_touxiang).into(holder.mCivTwoHouseDianpingTouxiang);


            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // Both branches set the text, so a recycled row never keeps the previous brand. An
            // empty brand hides the view so that it takes no space.
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())) {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());


            // Html.fromHtml turns markup in the review body into styled text, so tags are rendered
            // instead of being shown literally.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));


            holder.mTvFiveStarAgent.setText(dianpingBean.getStar());
            // The star label is hidden when empty, and it is reset on every bind so that recycled
            // rows do not keep an old label.
            holder.mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(dianpingBean.getStar()) ? View.GONE : View.VISIBLE);


            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login state is read fresh on every tap from the "user_model" object
                    // saved in preferences, so a login made elsewhere takes effect without
                    // rebinding. State 1 counts as logged in; any other state, or no saved object,
                    // opens the login screen.
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    if (null != loginStateBean && 1 == loginStateBean.getLoginState()) {
                        // The tracking event is recorded only after the dial call and only when a
                        // phone number exists; an empty number shows a toast instead.
                        if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                            GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                            MaiDianActionUtils.maiDianAction(mUserId,2,2,2,mZuFangId,dianpingBean.getYuangongid());
                        }else {
                            ToastUtils.show("手机号不能为空");
                        }

                    }else{
                        Intent intent = new Intent();
                        intent.setClass(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    if (null != loginStateBean && 1==loginStateBean.getLoginState()){
                        // An empty yx value shows a toast and skips the listener. With a value,
                        // the adapter opens nothing itself and passes the bound position and the
                        // row's root view to the listener.
                        if(!TextUtils.isEmpty(dianpingBean.getYx())){
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClickListener(position, holder.itemView);
                            }
                        }else {
                            ToastUtils.show("云信账号为空");
                        }

                    }else{
                        Intent intent = new Intent();
                        intent.setClass(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            // The avatar tap needs no login and passes the employee id and name as the "agentid"
            // and "agentname" extras.
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AgentStoreActivity1.class);
                    intent.putExtra("agentid", dianpingBean.getYuangongid());
                    intent.putExtra("agentname", dianpingBean.getXingming());
                    mContext.startActivity(intent);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before data is set.
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    /**
     * Does not notify the RecyclerView. Call notifyDataSetChanged or a finer notify afterwards, or
     * the rows on screen stay as they were.
     */
    public void setRentHouseDianPingInfo(java.util.List<RentHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans) {
        this.mDianpingBeans  = mDianpingBeans;
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        CircleImageView mCivTwoHouseDianpingTouxiang;
        TextView mTvTwoHouseDetailsDianpingName;

        TextView mTvTwoHouseDetailsDianpingDaikan;
        ImageView mIvTwoHouseDetailsDinapingXiaoxi;
        ImageView mIvTwoHouseDetailsDinapingIphone;
        RelativeLayout mRyTwoHouseDianping1;
        TextView mTvTwoHouseDetailsDinapingContent;
        TextView mTvFiveStarAgent;
        TextView mTvTwoHouseDetailsDianName;


        public ViewHolder(View itemView) {
            super(itemView);

            mCivTwoHouseDianpingTouxiang = itemView.findViewById(R.id.civ_two_house_dianping_touxiang);
            mTvTwoHouseDetailsDianpingName = itemView.findViewById(R.id.tv_two_house_details_dianping_name);
            mTvTwoHouseDetailsDianName =itemView.findViewById(R.id.tv_two_house_details_dian_name);
            mTvTwoHouseDetailsDianpingDaikan = itemView.findViewById(R.id.tv_two_house_details_dianping_daikan);
            mIvTwoHouseDetailsDinapingXiaoxi = itemView.findViewById(R.id.iv_two_house_details_dinaping_xiaoxi);
            mIvTwoHouseDetailsDinapingIphone = itemView.findViewById(R.id.iv_two_house_details_dinaping_iphone);
            mRyTwoHouseDianping1 = itemView.findViewById(R.id.ry_two_house_dianping1);
            mTvTwoHouseDetailsDinapingContent = itemView.findViewById(R.id.tv_two_house_details_dinaping_content);
            mTvFiveStarAgent = itemView.findViewById(R.id.tv_five_star_agent);

        }
    }

    /*
     * 设置每项item点击事件
     * */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    /**
     * Callback for the message button. The position is the value captured when the row was bound,
     * and the view is the row's root view.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }
}
