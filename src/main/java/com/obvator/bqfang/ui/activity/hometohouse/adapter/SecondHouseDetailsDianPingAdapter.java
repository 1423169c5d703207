/*
 * Lists agent comments for a second-hand house. setSecondHouseDianPingInfo stores the comment
 * list, and each bind fills the avatar, name, optional brand, store, HTML content and optional
 * star text. Three taps are wired per row: the phone icon dials and records an event, the message
 * icon hands the row to the registered OnItemClickListener, and the avatar opens
 * AgentStoreActivity1. The phone and message taps first read the saved login state and send users
 * who are not logged in to LoginActivity. The setter does not notify, so the caller refreshes
 * after setting data.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class SecondHouseDetailsDianPingAdapter extends RecyclerView.Adapter<SecondHouseDetailsDianPingAdapter.ViewHolder> {

    private Context mContext;
    private List<SecondHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    /**
     * This and ershoufangid are passed unchanged to MaiDianActionUtils.maiDianAction whenever a
     * call is placed.
     */
    private String mUserId;
    private String ershoufangid;
    private SecondHouseDetailsBean.DataBean mDataBeans;

    public SecondHouseDetailsDianPingAdapter(Context context, String userId, String ershoufangid) {
        this.mContext = context;
        this.mUserId = userId;
        this.ershoufangid = ershoufangid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDianpingBeans != null) {
            SecondHouseDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);

            // Circular crop with the default avatar as both placeholder and error image, so a
            // missing or failed URL still shows an icon.
            Glide.with(mContext).load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang))
                    .error(R.drawable.icon_touxiang)
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // An empty brand hides the view with GONE, so the layout collapses instead of leaving
            // a blank gap.
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())){
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }

            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // The content is parsed as HTML, so markup in getNeirong is rendered as styled text
            // rather than shown literally.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));
            holder.mTvFiveStarAgent.setText(dianpingBean.getStar());
            // The star label shows only when the text is non-empty, and it is set on every bind so
            // recycled rows do not keep another comment's state.
            holder.mTvFiveStarAgent.setVisibility(!TextUtils.isEmpty(dianpingBean.getStar()) ? View.VISIBLE : View.GONE);
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(view -> {
                // Login state is read from storage on each tap, not at bind time, so logging in
                // after the list is shown takes effect at once. A null state object makes the tap
                // do nothing, a state of 1 counts as logged in, and any other state opens
                // LoginActivity.
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (loginStateBean != null){
                    if (loginStateBean.getLoginState() == 1){
                        if (!TextUtils.isEmpty(dianpingBean.getShoujihao())){
                            //打电话
                            GeneralUtil.callPhone(dianpingBean.getShoujihao(),mContext);
                            // Records the call with the current user id, the house id and the
                            // agent id; the numeric arguments are passed as they stand.
                            MaiDianActionUtils.maiDianAction(mUserId,2,2,1, ershoufangid,dianpingBean.getYuangongid());
                        }else {
                            ToastUtils.show("手机号不能为空");
                        }
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            //云聊
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(view -> {
                // Same login gate as the phone icon; here an empty getYx value shows a toast, and
                // only a non-empty one reaches the listener.
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (loginStateBean != null){
                    if (loginStateBean.getLoginState() == 1){
                        if (!TextUtils.isEmpty(dianpingBean.getYx())){
                            if (onItemClickListener != null) {
                                // position is the value captured at bind time; with no listener
                                // registered the tap does nothing.
                                onItemClickListener.onItemClickListener(position, holder.itemView);
                            }
                        }else {
                            ToastUtils.show("云信账号为空");
                        }
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            // Opens the agent page without any login check, passing the agent's id and name.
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
        // Zero rows for a null list, so the null check in onBindViewHolder is not reached with
        // data missing.
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCivTwoHouseDianpingTouxiang;
        TextView mTvTwoHouseDetailsDianpingName;
        TextView mTvTwoHouseDetailsDianName;
        TextView mTvTwoHouseDetailsDianpingDaikan;
        ImageView mIvTwoHouseDetailsDinapingXiaoxi;
        ImageView mIvTwoHouseDetailsDinapingIphone;
        RelativeLayout mRyTwoHouseDianping1;
        TextView mTvTwoHouseDetailsDinapingContent;
        TextView mTvFiveStarAgent;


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
            mTvFiveStarAgent = itemView.findViewById(R.id.tv_five_star_agent);
        }
    }

    public void setSecondHouseDianPingInfo(List<SecondHouseDetailsBean.DataBean.DianpingBean> dianpingBeans, SecondHouseDetailsBean.DataBean dataBeans) {
        // Stores references only; call notifyDataSetChanged afterwards for the rows to show the
        // new list.
        this.mDianpingBeans = dianpingBeans;
        this.mDataBeans = dataBeans;
    }

    /**
     * 暴露接口的变量
     */
    private OnItemClickListener onItemClickListener = null;

    /**
     * 创建接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the bound position and the row's root view when a logged-in user taps the
         * message icon on a comment with a non-empty getYx value.
         */
        void onItemClickListener(int position, View view);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is held; a later call replaces it, and null turns the message action
        // into a no-op.
        this.onItemClickListener = onItemClickListener;
    }
}
