/*
 * Lists agent reviews for a property: each row shows the reviewer's avatar, name, optional brand,
 * store and HTML-formatted review text, plus call, message and avatar buttons. The user id and
 * property id given to the constructor are used only when reporting a placed call through
 * MaiDianActionUtils. Call and message taps first read the saved login state from shared
 * preferences and send logged-out users to LoginActivity. A message tap on a review with a
 * non-empty Yx value is handed to the listener set through setOnItemClickListener, and the review
 * list comes from setMaiXieZiLouDianPingInfo.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.activity.AgentListActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 功能描述：点评列表
 */
public class MaiChangFangDetailsDianPingAdapter extends RecyclerView.Adapter<MaiChangFangDetailsDianPingAdapter.ViewHolder>  {

    private Context mContext;
    private String mUserId;
    private  String mMaiChangFangId;
    /**
     * Receives message taps; it stays null until setOnItemClickListener is called, and while null,
     * message taps that pass the checks do nothing.
     */
    private OnItemClickListener onItemClickListener=null;
    private  List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> mDianpingBeans;

    public MaiChangFangDetailsDianPingAdapter(Context context,String userId,String maiChangFangId) {
        this.mContext = context;
        this.mUserId=userId;
        this.mMaiChangFangId=maiChangFangId;

    }

    @Override
    public MaiChangFangDetailsDianPingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping,parent,false);
        return new MaiChangFangDetailsDianPingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaiChangFangDetailsDianPingAdapter.ViewHolder holder, int position) {
        if(mDianpingBeans!=null){
            MaiXieZiLouDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // GlideCircularTransform crops the avatar into a circle, and the default avatar
            // drawable shows both while loading and when the load fails.
            Glide.with(mContext).load(dianpingBean.getTouxaing()).apply(new RequestOptions()
                    .transform(new GlideCircularTransform(mContext))
                    .placeholder(R.drawable.icon_touxiang)
                    .error(R.drawable.icon_touxiang))
                    .into(holder.mCivTwoHouseDianpingTouxiang);

            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // An empty or null brand sets the view to GONE so it takes no space. The text is still
            // set in both branches, so a recycled holder never shows an old brand.
            if(!TextUtils.isEmpty(dianpingBean.getPinpai())){
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }

            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // Html.fromHtml renders the review markup, so tags in the text become styling instead
            // of literal characters.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));


            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(view -> {
                // Login state is read again on every tap rather than at bind, so logging in after
                // the list is shown takes effect without rebinding. Only a loginState of exactly 1
                // counts as logged in, and a missing saved object counts as logged out.
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (loginStateBean != null && loginStateBean.getLoginState() == 1) {


                    // Dialing and the tracking report always happen together, and only after the
                    // phone check passes; an empty number shows a toast instead.
                    if(!TextUtils.isEmpty(dianpingBean.getShoujihao())){
                        GeneralUtil.callPhone(dianpingBean.getShoujihao(),mContext);
                        MaiDianActionUtils.maiDianAction(mUserId,2,2,6,mMaiChangFangId,dianpingBean.getYuangongid());
                    }else {
                        ToastUtils.show("手机号不能为空");
                    }
                }else {
                    Intent intent=new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }


            });
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(view -> {
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (loginStateBean != null && loginStateBean.getLoginState() == 1) {
                    // The Yx check guards the listener call. The listener gets this row's
                    // bind-time position and root view and must look up the review from the
                    // position itself.
                    if(!TextUtils.isEmpty(dianpingBean.getYx())){
                        if(onItemClickListener!=null){
                            onItemClickListener.onItemClickListener(position,holder.itemView);
                        }
                    }else {
                        ToastUtils.show("云信账号为空");
                    }
                }else {
                    Intent intent=new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            });
            // Avatar taps need no login and open AgentListActivity with no extras, so the same
            // screen opens whichever review is tapped.
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(view -> {
                Intent intent=new Intent();
                intent.setClass(mContext,AgentListActivity.class);
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDianpingBeans == null ?0:mDianpingBeans.size();
    }

    /**
     * Only stores the reference and does not notify the RecyclerView; the rows reflect the list
     * after the next refresh.
     */
    public void setMaiXieZiLouDianPingInfo(List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        this.mDianpingBeans=dianpingBeans;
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


        public ViewHolder(View view) {
            super(view);
           mCivTwoHouseDianpingTouxiang=(CircleImageView)view.findViewById(R.id.civ_two_house_dianping_touxiang);
            mTvTwoHouseDetailsDianpingName=(TextView)view.findViewById(R.id.tv_two_house_details_dianping_name);
            mTvTwoHouseDetailsDianName=(TextView)view.findViewById(R.id.tv_two_house_details_dian_name);
            mTvTwoHouseDetailsDianpingDaikan=(TextView)view.findViewById(R.id.tv_two_house_details_dianping_daikan);
            mIvTwoHouseDetailsDinapingXiaoxi=(ImageView) view.findViewById(R.id.iv_two_house_details_dinaping_xiaoxi);
            mIvTwoHouseDetailsDinapingIphone=(ImageView) view.findViewById(R.id.iv_two_house_details_dinaping_iphone);
            mRyTwoHouseDianping1=(RelativeLayout) view.findViewById(R.id.ry_two_house_dianping1);
            mTvTwoHouseDetailsDinapingContent=(TextView)view.findViewById(R.id.tv_two_house_details_dinaping_content);
        }
    }
    public interface OnItemClickListener {
        void onItemClickListener(int postion, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
