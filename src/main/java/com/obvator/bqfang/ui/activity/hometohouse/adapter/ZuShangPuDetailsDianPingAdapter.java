/*
 * Binds DianpingBean entries into rows inflated from item_second_house_dianping, each showing an
 * avatar, name, optional pinpai and star labels, mendian text and HTML-rendered neirong. Each row
 * has three tap targets: the avatar opens AgentStoreActivity1 directly, while the phone and
 * message icons first read the "user_model" LoginStateBean from SharedPreferencesUtil and send the
 * user to LoginActivity unless its login state is 1. A logged-in phone tap dials the entry's
 * number and then records a MaiDianActionUtils event; a logged-in message tap is handed to the
 * OnItemClickListener registered by the host. The list arrives through setZuShangPuDianPingInfo
 * after construction.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuShangPuDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class ZuShangPuDetailsDianPingAdapter extends RecyclerView.Adapter<ZuShangPuDetailsDianPingAdapter.ViewHolder> {


    private Context mContext;
    private List<ZuShangPuDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    /**
     * Optional; while it is null, a logged-in message tap on an entry with a non-empty yx does
     * nothing.
     */
    private OnItemClickListener onItemClickListener=null;
    private String mUserId;
    private String mZuShangPuId;


    /**
     * userId and the listing id are used only by the MaiDian event sent after a call. The
     * parameter zuShangPuId is stored as mZuShangPuId.
     */
    public ZuShangPuDetailsDianPingAdapter(Context context,String userId,String zuShangPuId) {
        mContext = context;
        mUserId=userId;
        mZuShangPuId = zuShangPuId;
    }

    /**
     * Callback through which the host handles message taps; it receives the bound position and the
     * row's root view, not the tapped icon.
     */
    public static interface OnItemClickListener{
        void onItemClickListener(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's, with attachToRoot false so
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With a null list getItemCount is 0, so no bind is expected; the check still prevents a
        // null dereference.
        if (mDianpingBeans != null) {
            final ZuShangPuDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // Loads touxaing cropped to a circle, falling back to icon_touxiang while loading and
            // on failure.
            Glide.with(mContext).load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang).error(R.drawable.icon_touxiang))
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // Visibility is set on both branches because recycled holders keep the previous row's
            // state.
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())){
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // neirong is parsed as HTML, so markup in it is rendered as formatting rather than
            // shown as raw text.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));
            holder.mTvFiveStarAgent.setText(dianpingBean.getStar());
            // The star label is hidden for a null or empty value and shown for any other text.
            holder.mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(dianpingBean.getStar())?View.GONE:View.VISIBLE);
            // Login is checked on each tap, not at bind time, so a user who logs in while the list
            // is visible can call without a rebind.
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(view -> {

                // A missing stored object or any login state other than 1 counts as logged out.
                LoginStateBean user_model = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (user_model==null||user_model.getLoginState()!=1){
                    //未登录
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }else {
                    //已登录
                    if (!TextUtils.isEmpty(dianpingBean.getShoujihao())){
                        // The tracking event is sent only after callPhone returns, and only for
                        // entries with a non-empty phone number; an empty number shows a toast and
                        // sends nothing.
                        GeneralUtil.callPhone(dianpingBean.getShoujihao(),mContext);
                        MaiDianActionUtils.maiDianAction(mUserId,2,2,4,mZuShangPuId,dianpingBean.getYuangongid());
                    }else {
                        ToastUtils.show("手机号不能为空");
                    }
                }

            });
            // Same login rule as the phone icon; a logged-in tap reaches the host listener only
            // when the entry has a non-empty yx value, otherwise a toast is shown.
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(view -> {

                LoginStateBean user_model = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (user_model == null ||user_model.getLoginState()!=1){
                    //未登录

                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }else {
                    //已登录
                    if (!TextUtils.isEmpty(dianpingBean.getYx())){
                        if(onItemClickListener!=null){
                            // position is the value captured when this row was bound.
                            onItemClickListener.onItemClickListener(position,holder.itemView);
                        }
                    }else {
                        ToastUtils.show("云信账号为空");
                    }
                }

            });

            // No login check here: any tap on the avatar opens the agent page with the entry's
            // yuangongid and xingming.
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(view -> {
                Intent intent= new Intent();
                intent.setClass(mContext, AgentStoreActivity1.class);
                intent.putExtra("agentid", dianpingBean.getYuangongid());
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
     * 设置点评信息
     *
     * @param dianpingBeans
     */
    public void setZuShangPuDianPingInfo(List<ZuShangPuDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        // Replaces the reference only; the RecyclerView shows the new entries after it rebinds.
        mDianpingBeans = dianpingBeans;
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
        public ViewHolder(View view) {
            super(view);
            mCivTwoHouseDianpingTouxiang = view.findViewById(R.id.civ_two_house_dianping_touxiang);
            mTvTwoHouseDetailsDianpingName = view.findViewById(R.id.tv_two_house_details_dianping_name);
            mTvTwoHouseDetailsDianName = view.findViewById(R.id.tv_two_house_details_dian_name);
            mTvTwoHouseDetailsDianpingDaikan = view.findViewById(R.id.tv_two_house_details_dianping_daikan);
            mIvTwoHouseDetailsDinapingXiaoxi = view.findViewById(R.id.iv_two_house_details_dinaping_xiaoxi);
            mIvTwoHouseDetailsDinapingIphone = view.findViewById(R.id.iv_two_house_details_dinaping_iphone);
            mRyTwoHouseDianping1 = view.findViewById(R.id.ry_two_house_dianping1);
            mTvTwoHouseDetailsDinapingContent = view.findViewById(R.id.tv_two_house_details_dinaping_content);
            mTvFiveStarAgent = view.findViewById(R.id.tv_five_star_agent);
        }
    }
}
