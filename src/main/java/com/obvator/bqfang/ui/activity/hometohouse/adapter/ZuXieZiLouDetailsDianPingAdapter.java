/*
 * Shows the dianping entries for an office-rental details screen: each row gets a round avatar,
 * name, optional pinpai line, store name and HTML-rendered content. The phone and message icons
 * first read the stored "user_model" login state, and a null model or a state other than 1 sends
 * the user to LoginActivity. The phone action dials the number and records a statistics event
 * tagged with mUserId and mZuXieZiLouId. The message action only hands the row to the listener set
 * through setOnItemClickListener. Tapping the avatar opens AgentStoreActivity1 for that entry's
 * person.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class ZuXieZiLouDetailsDianPingAdapter extends RecyclerView.Adapter<ZuXieZiLouDetailsDianPingAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images, read shared preferences and start activities.
     */
    private Context mContext;
    private List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    /**
     * Optional. While it is null, a message tap that passes its checks does nothing.
     */
    private OnItemClickListener onItemClickListener = null;
    /**
     * Set once in the constructor and passed to MaiDianActionUtils on each phone tap.
     */
    private String mUserId;
    private String mZuXieZiLouId;

    /**
     * The constructor does not check uid or mZuXieZiLouId, and both are only forwarded to the
     * statistics call.
     */
    public ZuXieZiLouDetailsDianPingAdapter(Context context, String uid, String mZuXieZiLouId) {
        this.mContext = context;
        this.mUserId = uid;
        this.mZuXieZiLouId = mZuXieZiLouId;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, and attachToRoot
        // false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mDianpingBeans != null) {

            // The avatar uses GlideCircularTransform with icon_touxiang as both placeholder and
            // error image, so a row without a usable URL still shows the default head.
            final ZuXieZiLouDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);

            // 头像
            Glide.with(mContext)
                    .load(dianpingBean.getTouxaing())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(mContext))
                            .placeholder(R.drawable.icon_touxiang)
                            .error(R.drawable.icon_touxiang))
                    .into(holder.mCivTwoHouseDianpingTouxiang);
            // 姓名
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());
            // 品牌
            if (!TextUtils.isEmpty(dianpingBean.getPinpai())) {
                // Both branches set the text, but only an empty value (null or "" per
                // TextUtils.isEmpty) hides the view. The visible branch re-shows it for recycled
                // rows.
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            }

            // 门店
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());
            // Html.fromHtml parses the content as markup, so tags inside getNeirong() are rendered
            // as styling instead of being shown as text.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));

            // 打电话
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(v -> {

                // 登录
                LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                // The login state is read again on every tap, so a login made elsewhere takes
                // effect without rebinding. Only a stored state of exactly 1 counts as logged in.
                if (userModel != null && userModel.getLoginState() == 1) {
                    // An empty phone number shows a toast and skips both callPhone and the
                    // statistics event, so an event is recorded only when callPhone has been
                    // invoked.
                    if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                        // 拨打电话
                        GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                        // 数据统计
                        MaiDianActionUtils.maiDianAction(mUserId, 2, 2, 5, mZuXieZiLouId, dianpingBean.getYuangongid());
                    } else {
                        // 手机号为空提示
                        ToastUtils.show("手机号不能为空");
                    }
                } else {
                    // Both icon actions share this fallback: any tap while not logged in opens
                    // LoginActivity from mContext.
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }

            });

            // 发消息
            holder.mIvTwoHouseDetailsDinapingXiaoxi.setOnClickListener(v -> {

                // 登录
                LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                // Repeats the phone action's login check, because each listener runs on its own.
                if (userModel != null && userModel.getLoginState() == 1) {
                    // A non-empty getYx() is required before the host is notified. The listener
                    // then receives the position captured at bind time and the whole row view.
                    if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemClickListener(position, holder.itemView);
                        }
                    } else {
                        // 云信账号为空提示
                        ToastUtils.show("云信账号为空");
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // 打开经纪人商铺
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(v -> {
                // Passes getYuangongid() and getXingming() as "agentid" and "agentname". This tap
                // needs no login.
                Intent intent = new Intent();
                intent.setClass(mContext, AgentStoreActivity1.class);
                intent.putExtra("agentid", dianpingBean.getYuangongid());
                intent.putExtra("agentname", dianpingBean.getXingming());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, and a null list yields 0.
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
        }
    }


    /**
     * Stores the list reference only, so the caller must notify the adapter afterwards for rows to
     * refresh.
     */
    public void setXieZiLouDianPingInfo(List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> dianpingBeanList) {
        this.mDianpingBeans = dianpingBeanList;
    }

    /**
     * Callback for the message icon only. Taps elsewhere on the row never fire it, despite the
     * method name.
     */
    public interface OnItemClickListener {

        void onItemClickListener(int pos, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
