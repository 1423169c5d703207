/*
 * Shows a list of agents in a RecyclerView, binding each AgentListBean.DataBean.JingjirenBean to a
 * row with a round avatar, name, score, area and activity text. setAgentListData installs the
 * list, and the two paging methods then replace its contents in place or extend it. Each of these
 * ends in a full notifyDataSetChanged. Each row wires three taps: the row opens
 * AgentStoreActivity1 with the agent's index and name, and the phone icon dials the stored number.
 * The message icon starts a chat session when the stored login state is 1, and otherwise opens
 * LoginActivity.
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
import com.obvator.bqfang.agent.model.AgentListBean;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference. setAgentListData stores the caller's list, and the paging methods clear
     * and add to that same object, so the caller sees those changes too. It is null until
     * setAgentListData runs, and getItemCount reports that as zero rows.
     */
    private List<AgentListBean.DataBean.JingjirenBean> mJingjirenBeanList;
    private String mUserId;
    /**
     * Shared by all rows and written both when a holder is created and on each message tap. The
     * value a tap acts on is always the one it has just read.
     */
    private int loginState;

    public AgentListAdapter(Context context){
        this.mContext=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored login state is read once per inflated holder, not on every bind. The message
        // button reads it again on each tap, and uses 0 when nothing is stored under "user_model".
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
        if (loginStateBean!=null){
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_agent_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position indexes the held list directly, so it stays within the size that getItemCount
        // reported for that list.
        if (mJingjirenBeanList!=null){
            final AgentListBean.DataBean.JingjirenBean jingjirenBean = mJingjirenBeanList.get(position);
            // The avatar is loaded with the circular transform. The same default icon shows while
            // loading and after a failed load, so a recycled row shows that icon rather than the
            // previous agent's face once this request starts.
            Glide.with(mContext).load(jingjirenBean.getTouxiang()).apply(new RequestOptions().transform(new GlideCircularTransform(mContext))
                    .placeholder(R.drawable.icon_touxiang)
                    .error(R.drawable.icon_touxiang)).into(holder.mCivAgentListIcon);
            holder.mTvAgentName.setText(jingjirenBean.getXingming());
            holder.mTvAgentScore.setText(jingjirenBean.getPingfen());
            holder.mTvAgentStoreAddress.setText(jingjirenBean.getQuyu());
            holder.mTvAgentStoreHistoryClinchDeal.setText(jingjirenBean.getDongtai());

            //整个列表的点击事件
            holder.mLyAgentListInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, AgentStoreActivity1.class);
                    intent.putExtra("agentid",jingjirenBean.getIndex());
                    intent.putExtra("agentname",jingjirenBean.getXingming());
                    mContext.startActivity(intent);
                }
            });
            //拨打经纪人电话
            holder.mIvAgentCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty number shows a toast instead of dialing.
                    if (!TextUtils.isEmpty(jingjirenBean.getShoujihao())){
                        GeneralUtil.callPhone(jingjirenBean.getShoujihao(),mContext);
                    } else {
                        ToastUtils.show("拨打的手机号码不能为空");
                    }
                }
            });
            //给经纪人发送消息
            holder.mIvAgentXiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginStateBean currentState = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    loginState = currentState != null ? currentState.getLoginState() : 0;
                    // Only the exact value 1 counts as logged in. A stored 2, or the 0 fallback,
                    // opens LoginActivity instead of a session with the agent's getYx() value.
                    if (loginState==1){
                        SessionHelper.startP2PSession(mContext, jingjirenBean.getYx());
                    } else {
                        Intent intent=new Intent();
                        intent.setClass(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return mJingjirenBeanList==null?0:mJingjirenBeanList.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        private CircleImageView mCivAgentListIcon;
        public  TextView mTvAgentName;
        public  TextView mTvAgentScore;
        public  TextView mTvAgentStoreAddress;
        public  TextView mTvAgentStoreHistoryClinchDeal;
        public  ImageView mIvAgentXiaoxi;
        public  ImageView mIvAgentCallPhone;
        public  LinearLayout mLyAgentListInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCivAgentListIcon = itemView.findViewById(R.id.civ_agent_list_icon);
            mTvAgentName = itemView.findViewById(R.id.tv_agent_name);
            mTvAgentScore = itemView.findViewById(R.id.tv_agent_score);
            mTvAgentStoreAddress = itemView.findViewById(R.id.tv_agent_store_address);
            mTvAgentStoreHistoryClinchDeal = itemView.findViewById(R.id.tv_agent_store_history_clinch_deal);
            mIvAgentXiaoxi = itemView.findViewById(R.id.iv_agent_xiaoxi);
            mIvAgentCallPhone = itemView.findViewById(R.id.iv_agent_call_phone);
            mLyAgentListInfo = itemView.findViewById(R.id.ly_agent_list_info);
        }
    }

    /**
     * Replaces the held reference without copying and rebinds every row. Passing null leaves the
     * adapter with zero rows.
     */
    public void setAgentListData(List<AgentListBean.DataBean.JingjirenBean> jingjirenBeans){
        this.mJingjirenBeanList=jingjirenBeans;
        notifyDataSetChanged();
    }

    /**
     * 更新第一页数据
     */
    public void setAgentPageListRefreshData(List<AgentListBean.DataBean.JingjirenBean> jingjirenBeans) {
        // Empties and refills the currently held list object, so setAgentListData must already
        // have installed a non-null list. The first page's rows then replace all old ones.
        mJingjirenBeanList.clear();
        mJingjirenBeanList.addAll(jingjirenBeans);
        notifyDataSetChanged();

    }

    /**
     * 加载更多
     */
    public void setAgentPageListMoreData(List<AgentListBean.DataBean.JingjirenBean> jingjirenBeans) {
        // Appends the next page after the existing rows. addAll does not filter duplicates, so an
        // item returned on two pages appears twice.
        mJingjirenBeanList.addAll(jingjirenBeans);
        notifyDataSetChanged();
    }
}
