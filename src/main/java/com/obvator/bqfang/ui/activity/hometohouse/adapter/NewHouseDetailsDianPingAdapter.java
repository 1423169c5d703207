/*
 * Binds each DianpingBean entry to one row showing the avatar, the getXingming name, an optional
 * getPinpai line, the getMendian text, the getNeirong content rendered from HTML, and an optional
 * star line. Each row wires three taps. The phone and message icons read the saved login state on
 * each tap and send a logged-out user to LoginActivity. The avatar opens the agent's page with no
 * login check. A logged-in phone tap dials and records the action through MaiDianActionUtils, and
 * a logged-in message tap goes to the listener set with setOnItemClickListener.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.NewHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Shows one row per DianpingBean in item_second_house_dianping. Until setNewHouseDianPingInfo
 * supplies a list, getItemCount returns 0, so no rows are bound.
 */
public class NewHouseDetailsDianPingAdapter extends RecyclerView.Adapter<NewHouseDetailsDianPingAdapter.ViewHolder> {


    /**
     * Used to inflate rows, as the Glide request owner and to start every activity launched from a
     * row.
     */
    private Context mContext;
    /**
     * Held by reference exactly as passed to setNewHouseDianPingInfo, and read by position during
     * binding.
     */
    private List<NewHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    /**
     * mUserId and mXinFangId are fixed at construction and used only as arguments to the tracking
     * call after a phone tap.
     */
    private String mUserId;
    private String mXinFangId;

    public NewHouseDetailsDianPingAdapter(Context context, String userId, String xinFangId) {
        this.mContext = context;
        mUserId = userId;
        mXinFangId = xinFangId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (mDianpingBeans != null) {

            final NewHouseDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // The same drawable serves as placeholder and as error image, so a missing or failing
            // avatar URL still leaves the default icon. GlideCircularTransform is applied to the
            // loaded image.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideCircularTransform(mContext))
                    .placeholder(R.drawable.icon_touxiang);
            //加载网络图片
            Glide.with(mContext)
                    .load(dianpingBean.getTouxaing())
                    .apply(requestOptions)//设置点位图
                    .error(R.drawable.icon_touxiang)//设置加载失败图
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // Both branches set visibility, so a recycled holder that showed this line for an
            // earlier row hides it again when this row's value is empty or null.
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())) {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // Html.fromHtml turns markup in the content into styled text, so tags are rendered
            // rather than shown literally.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));
            holder.mTvFiveStarAgent.setText(dianpingBean.getStar());
            // 五星级经纪人下方内容
            holder.mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(dianpingBean.getStar()) ? View.GONE : View.VISIBLE);
            // 打电话
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(v -> {
                // 判断登录状态
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                // The login object is read on each tap rather than at bind time, so a login made
                // after the list appeared counts without rebinding. A missing object or any state
                // other than 1 is treated as logged out.
                if (loginStateBean == null || loginStateBean.getLoginState() != 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The tracking call runs only after callPhone has been given a non-empty
                    // number. An empty number shows a toast and records nothing.
                    if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                        GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                        MaiDianActionUtils.maiDianAction(mUserId, 2, 2, 2, mXinFangId, dianpingBean.getYuangongid());
                    } else {
                        ToastUtils.show("手机号不能为空");
                    }
                }
            });
            // 发私信
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(v -> {
                // 判断登录状态
                LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (loginStateBean == null || loginStateBean.getLoginState() != 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The adapter opens nothing itself. With a non-empty getYx value it hands the
                    // bound position and row view to the listener, and with no listener set the
                    // tap does nothing.
                    if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(position, holder.itemView);
                        }
                    } else {
                        ToastUtils.show("云信账号为空");
                    }
                }
            });
            // 跳转到经纪人主页
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(v -> {
                // Unlike the two icons, this tap needs no login. It passes getYuangongid and
                // getXingming under the extras agentid and agentname.
                Intent intent = new Intent();
                intent.setClass(mContext, AgentStoreActivity1.class);
                intent.putExtra("agentid",dianpingBean.getYuangongid());
                intent.putExtra("agentname", dianpingBean.getXingming());
                mContext.startActivity(intent);
            });
        }
    }
    @Override
    public int getItemCount() {
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }
    /**
     * Only replaces the reference. Rows already on screen change only after the caller notifies
     * the adapter.
     */
    public void setNewHouseDianPingInfo(List<NewHouseDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        this.mDianpingBeans = dianpingBeans;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mCivTwoHouseDianpingTouxiang;
        public TextView mTvTwoHouseDetailsDianpingName;
        public TextView mTvTwoHouseDetailsDianName;
        public TextView mTvTwoHouseDetailsDianpingDaikan;
        public ImageView mIvTwoHouseDetailsDinapingXiaoxi;
        public ImageView mIvTwoHouseDetailsDinapingIphone;
        public RelativeLayout mRyTwoHouseDianping1;
        public TextView mTvTwoHouseDetailsDinapingContent;
        public TextView mTvFiveStarAgent;

        public ViewHolder(View itemView) {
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
    /**
     * Null until setOnItemClickListener is called, and the message tap checks for null before
     * using it.
     */
    private OnItemClickListener onItemClickListener = null;
    //define interface
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
