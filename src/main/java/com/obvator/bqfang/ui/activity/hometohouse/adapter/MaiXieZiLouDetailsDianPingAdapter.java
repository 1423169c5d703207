/*
 * A RecyclerView adapter that lists reviews for an office-building detail page, one row per entry
 * in the list handed to setMaiXieZiLouDianPingInfo. Each row shows a round avatar, a name, an
 * optional brand label, a store line and HTML-formatted content. The phone and message icons first
 * read the stored "user_model" login object when tapped. Without a logged-in user they open
 * LoginActivity. Otherwise the phone icon dials the reviewer and records the action with the user
 * and building ids given to the constructor, and the message icon hands the row to the listener
 * set through setOnItemClickListener.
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
 * 写字楼详情点评适配器
 */

public class MaiXieZiLouDetailsDianPingAdapter extends RecyclerView.Adapter<MaiXieZiLouDetailsDianPingAdapter.ViewHolder> {
    private Context mContext;
    private List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    private String mUserId, mMaiXieZiLouId;

    /**
     * The two ids are kept only for the tracking call made after a successful phone dial; they do
     * not affect what is displayed.
     */
    public MaiXieZiLouDetailsDianPingAdapter(Context context, String mUserId, String MaiXieZiLouId) {
        this.mContext = context;
        this.mUserId = mUserId;
        this.mMaiXieZiLouId = MaiXieZiLouId;
    }

    @Override
    public MaiXieZiLouDetailsDianPingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // getItemCount reports 0 while the list is null, so binding normally happens only after
        // the setter has supplied data.
        if (mDianpingBeans != null) {
            final MaiXieZiLouDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(i);
            // The same drawable serves as placeholder and error image, so a missing or failing
            // avatar URL still shows the default icon, clipped round by the circular transform.
            Glide.with(mContext)
                    .load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions()
                            .transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .error(R.drawable.icon_touxiang)
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // The brand label collapses (GONE) when empty; the else branch still sets the text so
            // a recycled row never keeps a previous reviewer's brand.
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())) {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // The content string is parsed as HTML, so markup in it is rendered as formatting
            // rather than shown as raw tags.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));

            // Login state is read at tap time, not bind time, so a user who logs in after the row
            // was bound can call without a rebind; a null object or any state other than 1 sends
            // them to LoginActivity.
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(view -> {
                LoginStateBean user = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (user != null) {
                    if (user.getLoginState() == 1) {
                        if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                            GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                            // The action is recorded only after callPhone is invoked, and only
                            // when a phone number exists, so empty numbers produce a toast and no
                            // tracking event.
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 2, 5, mMaiXieZiLouId, dianpingBean.getYuangongid());
                        } else {
                            ToastUtils.show("手机号不能为空");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // Same login gate as the phone icon; a logged-in tap additionally requires a non-empty
            // yx value before the listener is told.
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(view -> {
                LoginStateBean user = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                if (user != null) {
                    if (user.getLoginState() == 1) {
                        if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                            if (onItemClickListener != null) {
                                // The position passed is the one captured when the row was bound,
                                // together with the row's root view; if no listener was set the
                                // tap does nothing.
                                onItemClickListener.onItemClickListener(i, holder.itemView);
                            }
                        } else {
                            ToastUtils.show("云信账号为空");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            });

            // The avatar tap opens the agent list with no extras, so it does not depend on the
            // row's data or login state.
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext,AgentListActivity.class);
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    /**
     * Only the list reference is replaced; the adapter is not notified, so the caller must refresh
     * it (for example notifyDataSetChanged) for the rows to change.
     */
    public void setMaiXieZiLouDianPingInfo(List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> listData) {
        this.mDianpingBeans = listData;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mCivTwoHouseDianpingTouxiang;
        TextView mTvTwoHouseDetailsDianpingName, mTvTwoHouseDetailsDianName, mTvTwoHouseDetailsDianpingDaikan, mTvTwoHouseDetailsDinapingContent;
        ImageView mIvTwoHouseDetailsDinapingXiaoxi, mIvTwoHouseDetailsDinapingIphone;
        RelativeLayout mRyTwoHouseDianping1;

        public ViewHolder(View itemView) {
            super(itemView);
            mCivTwoHouseDianpingTouxiang = (CircleImageView) itemView.findViewById(R.id.civ_two_house_dianping_touxiang);
            mTvTwoHouseDetailsDianpingName = (TextView) itemView.findViewById(R.id.tv_two_house_details_dianping_name);
            mTvTwoHouseDetailsDianName = (TextView) itemView.findViewById(R.id.tv_two_house_details_dian_name);
            mTvTwoHouseDetailsDianpingDaikan = (TextView) itemView.findViewById(R.id.tv_two_house_details_dianping_daikan);
            mIvTwoHouseDetailsDinapingXiaoxi = (ImageView) itemView.findViewById(R.id.iv_two_house_details_dinaping_xiaoxi);
            mIvTwoHouseDetailsDinapingIphone = (ImageView) itemView.findViewById(R.id.iv_two_house_details_dinaping_iphone);
            mRyTwoHouseDianping1 = (RelativeLayout) itemView.findViewById(R.id.ry_two_house_dianping1);
            mTvTwoHouseDetailsDinapingContent = (TextView) itemView.findViewById(R.id.tv_two_house_details_dinaping_content);
        }
    }

    /**
     * Callback used solely by the message icon, after the login and yx checks pass.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int pos, View view);
    }

    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
