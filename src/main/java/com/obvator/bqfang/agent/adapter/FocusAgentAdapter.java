/*
 * Shows the agents the user follows, binding each FocusAgentBean.DataBean to a row with a round
 * avatar, name, score, area and activity text. It keeps its own ArrayList rather than the caller's
 * list. setFocusAgentData clears and refills that list, and addFocusAgentData appends to it, each
 * followed by a full redraw. The row opens AgentStoreActivity1 with the agent's index and name.
 * The phone icon dials the agent or shows a toast when the number is empty. The message icon opens
 * a chat when the stored login state is 1 and opens LoginActivity otherwise.
 */
package com.obvator.bqfang.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.model.FocusAgentBean;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class FocusAgentAdapter extends RecyclerView.Adapter<FocusAgentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created here and only ever cleared or appended to, never reassigned, so it is not null.
     * Callers' items are copied into it rather than their list being kept.
     */
    private List<FocusAgentBean.DataBean> mDataBeanList=new ArrayList<>();
    private String mUserId;
    /**
     * Shared by all rows. The most recent holder creation or message tap overwrites it, and the
     * tap handler reads it right after writing it.
     */
    private int loginState;

    public FocusAgentAdapter(Context context){
        this.mContext=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Login state is read once per inflated holder. The message button reads it again on
        // each tap, and uses 0 when nothing is stored under "user_model".
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (loginStateBean!=null){
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_focus_agent,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mDataBeanList!=null){
            final FocusAgentBean.DataBean dataBean = mDataBeanList.get(position);
            // The avatar gets the circular transform. The same default icon is used while loading
            // and after a failed load.
            Glide.with(mContext).load(dataBean.getTouxiang())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang)
                            .error(R.drawable.icon_touxiang))
                    .into(holder.mCivFocusAgentListIcon);
            holder.mTvFocusAgentName.setText(dataBean.getXingming());
            holder.mTvFocusAgentScore.setText(dataBean.getPingfen());
            holder.mTvFocusAgentStoreAddress.setText(dataBean.getQuyu());
            holder.mTvFocusAgentStoreHistoryClinchDeal.setText(dataBean.getDongtai());

            // Each bind replaces all three listeners, so the captured dataBean always matches the
            // row's current position.
            holder.mLyFocusAgentListInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, AgentStoreActivity1.class);
                    intent.putExtra("agentid",dataBean.getIndex());
                    intent.putExtra("agentname",dataBean.getXingming());
                    mContext.startActivity(intent);
                }
            });

            holder.mIvAgentCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty number shows a toast instead of dialing.
                    if (!TextUtils.isEmpty(dataBean.getShoujihao())){
                        GeneralUtil.callPhone(dataBean.getShoujihao(),mContext);
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                }
            });
            holder.mIvFocusAgentXiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    loginState = loginStateBean != null ? loginStateBean.getLoginState() : 0;
                    // Only 1 counts as logged in. For example, a stored state of 0 or 2, or no
                    // stored bean at all, opens LoginActivity instead of the chat with getYx().
                    if (loginState==1){
                        SessionHelper.startP2PSession(mContext, dataBean.getYx());
                    } else {
                        Intent intent=new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mDataBeanList==null?0:mDataBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public  CircleImageView mCivFocusAgentListIcon;
        public  TextView mTvFocusAgentName;
        public  TextView mTvFocusAgentScore;
        public  TextView mTvFocusAgentStoreAddress;
        public  TextView mTvFocusAgentStoreHistoryClinchDeal;
        public  ImageView mIvFocusAgentXiaoxi;
        public  ImageView mIvAgentCallPhone;
        public  LinearLayout mLyFocusAgentListInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCivFocusAgentListIcon = itemView.findViewById(R.id.civ_focus_agent_list_icon);
            mTvFocusAgentName = itemView.findViewById(R.id.tv_focus_agent_name);
            mTvFocusAgentScore = itemView.findViewById(R.id.tv_focus_agent_score);
            mTvFocusAgentStoreAddress = itemView.findViewById(R.id.tv_focus_agent_store_address);
            mTvFocusAgentStoreHistoryClinchDeal = itemView.findViewById(R.id.tv_focus_agent_store_history_clinch_deal);
            mIvFocusAgentXiaoxi = itemView.findViewById(R.id.iv_focus_agent_xiaoxi);
            mIvAgentCallPhone = itemView.findViewById(R.id.iv_agent_call_phone);
            mLyFocusAgentListInfo = itemView.findViewById(R.id.ly_focus_agent_list_info);
        }
    }

    /**
     * Clears the held list and copies the given items into it, so later changes to dataBeans do
     * not reach the adapter. A null argument makes addAll throw after the list has already been
     * cleared.
     */
    public void setFocusAgentData(List<FocusAgentBean.DataBean> dataBeans){
        this.mDataBeanList.clear();
        this.mDataBeanList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * 加载
     */
    public void addFocusAgentData(List<FocusAgentBean.DataBean> dataBeanList) {
        // Appends after the existing rows without removing duplicates, then rebinds the whole list
        // rather than only the new range.
        this.mDataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }
}
