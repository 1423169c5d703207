/*
 * Lists comment entries from a ZuXieZiLouDetailsBean in a RecyclerView, reusing the
 * item_second_house_dianping row layout. The owner supplies the list with setXieZiLouDianPingInfo
 * and may register an OnItemClickListener. onBindViewHolder then fills avatar, names, store and
 * HTML content and attaches three click handlers. The phone and message buttons both re-read the
 * login state from SharedPreferencesUtil at click time and open LoginActivity unless it equals 1.
 * The phone path dials and records a tracking event, the message path hands the row to the
 * registered listener, and the avatar opens AgentStoreActivity1 with no login check.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class ZuChangFangDetailsDianPingAdapter extends RecyclerView.Adapter<ZuChangFangDetailsDianPingAdapter.ViewHolder> {
    /**
     * Null until setXieZiLouDianPingInfo is called; getItemCount reports zero rows meanwhile.
     */
    private List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    private Context mContext;
    /**
     * Optional; while null, message taps that pass the login and account checks have no effect.
     */
    private OnItemClickListener onItemClickListener = null;
    private String mZuChangFangId;
    private String mUserId;

    /**
     * userId and zuChangFangId are used only for the tracking call made when a phone call starts.
     */
    public ZuChangFangDetailsDianPingAdapter(Context context, String userId, String zuChangFangId) {
        mContext = context;
        mUserId = userId;
        mZuChangFangId = zuChangFangId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mDianpingBeans != null) {
            // Final so the anonymous listeners below can capture it; each listener acts on the
            // entry bound when it was created.
            final ZuXieZiLouDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // Circular transform and placeholder go through RequestOptions, the error drawable
            // through the request builder; both use icon_touxiang, so a missing or failed avatar
            // shows that default icon.
            Glide.with(mContext)
                    .load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang))
                    .error(R.drawable.icon_touxiang)
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());

            // An empty or null brand hides the label; the text is still set so a hidden recycled
            // view does not carry the previous row's brand.
            if (TextUtils.isEmpty(dianpingBean.getPinpai())) {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            } else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // The content is parsed as HTML, so markup in it is rendered as styled text instead of
            // appearing literally.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user model is read on each tap, not at bind time, so a login finished
                    // after the list appeared takes effect without rebinding.
                    LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    if (userModel != null && userModel.getLoginState() == 1) {
                        if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                            GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                            // Runs only after dialing has started; user id and detail id come from
                            // the constructor, and the last argument is this entry's getYuangongid
                            // value.
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 2, 6, mZuChangFangId, dianpingBean.getYuangongid());
                        } else {
                            // An empty phone number only shows a toast: nothing is dialed and no
                            // tracking event is recorded.
                            ToastUtils.show( "手机号不能为空");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    if (userModel != null && userModel.getLoginState() == 1) {
                        // An empty getYx value shows a toast instead, and the listener is not
                        // called.
                        if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                            if (onItemClickListener != null) {
                                // Passes the position captured at bind time together with the
                                // row's root view; the listener can use it to index the list given
                                // to setXieZiLouDianPingInfo.
                                onItemClickListener.onItemClickListener(position, holder.itemView);
                            }
                        } else {
                            ToastUtils.show( "云信账号为空");
                        }
                    } else {
                        // After logging in the user has to tap again, since the requested action
                        // is not resumed.
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            //头像跳转详情
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AgentStoreActivity1.class);
                    // The agent screen receives this entry's getYuangongid and getXingming values
                    // under the keys "agentid" and "agentname".
                    intent.putExtra("agentid", dianpingBean.getYuangongid());
                    intent.putExtra("agentname", dianpingBean.getXingming());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    /**
     * Stores the reference as given and does not notify; the caller must trigger
     * notifyDataSetChanged for new data to appear.
     */
    public void setXieZiLouDianPingInfo(List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        mDianpingBeans = dianpingBeans;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mCivTwoHouseDianpingTouxiang;
        TextView mTvTwoHouseDetailsDianpingName;
        TextView mTvTwoHouseDetailsDianName;
        TextView mTvTwoHouseDetailsDianpingDaikan;
        TextView mTvTwoHouseDetailsDinapingContent;
        ImageView mIvTwoHouseDetailsDinapingXiaoxi;
        ImageView mIvTwoHouseDetailsDinapingIphone;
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
     * 申明接口
     */
    public interface OnItemClickListener {
        /**
         * Called only when the user is logged in and the entry has a non-empty getYx value;
         * itemView is the row's root view.
         */
        void onItemClickListener(int position, View itemView);
    }

    /**
     * 申明回调
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any listener set before, since only one is held; passing null turns message
        // taps into no-ops.
        this.onItemClickListener = onItemClickListener;
    }
}
