/*
 * Fills a RecyclerView with agent review rows for a shop-for-sale details screen: avatar, name, an
 * optional brand label, store, HTML-rendered content and an optional star label. The caller builds
 * it with a user id and a listing id, stores a list through setMaiShangPuDianPingInfo and
 * registers an OnItemClickListener. The setter only keeps the reference, so the RecyclerView must
 * be refreshed after calling it. The phone and message icons both check a stored login object
 * first and send logged-out users to LoginActivity. After that check, the phone icon dials and
 * logs a tracking event, while the message icon hands the tap to the listener; tapping the avatar
 * opens the agent's store screen with no login check.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiShangPuDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

public class MaiShangPuDetailsDianPingAdapter extends RecyclerView.Adapter<MaiShangPuDetailsDianPingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Row data. It is null until the setter runs, and getItemCount treats null as an empty list.
     */
    private List<MaiShangPuDetailsBean.DataBean.DianpingBean> mDianpingBeans;

    /**
     * Keeps the given list by reference, so later changes to that list appear only after the
     * RecyclerView is told to rebind.
     */
    public void setMaiShangPuDianPingInfo(List<MaiShangPuDetailsBean.DataBean.DianpingBean> dianpingBeans) {
        this.mDianpingBeans = dianpingBeans;
    }


    /**
     * The user id and listing id are stored only so they can be sent with the call-tracking event
     * when a number is dialed.
     */
    public MaiShangPuDetailsDianPingAdapter(Context mContext,String userID,String maishangpuID) {
        this.mContext = mContext;
        this.mUserId=userID;
        this.mMaiShangPuId=maishangpuID;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_dianping, parent, false);
        return new ViewHolder(view);
    }

    //用户点击铺子ID
    private String mUserId;
    /**
     * Listing id that goes into the call-tracking event together with mUserId.
     */
    private String mMaiShangPuId;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the list is null, getItemCount returns 0, so binding normally never reaches this
        // point without a list.
        if (mDianpingBeans != null) {
            MaiShangPuDetailsBean.DataBean.DianpingBean dianpingBean = mDianpingBeans.get(position);
            // The avatar is cropped to a circle. The default avatar drawable shows while the image
            // loads and again if the load fails.
            Glide.with(mContext).load(dianpingBean.getTouxaing()).apply(new RequestOptions().transform(new GlideCircularTransform(mContext)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(holder.mCivTwoHouseDianpingTouxiang);//头像
            holder.mTvTwoHouseDetailsDianpingName.setText(dianpingBean.getXingming());//经纪人名字
            // An empty or null brand hides the label. The text is still set, so a recycled row
            // does not keep an older brand.
            if (TextUtils.isEmpty(dianpingBean.getPinpai())) {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.GONE);
            } else {
                holder.mTvTwoHouseDetailsDianName.setText(dianpingBean.getPinpai());
                holder.mTvTwoHouseDetailsDianName.setVisibility(View.VISIBLE);
            }
            holder.mTvTwoHouseDetailsDianpingDaikan.setText(dianpingBean.getMendian());//店铺
            // Review text is parsed as HTML, so tags in it render as styling instead of appearing
            // as literal text.
            holder.mTvTwoHouseDetailsDinapingContent.setText(Html.fromHtml(dianpingBean.getNeirong()));//内容
            holder.mTvFiveStarAgent.setText(dianpingBean.getStar());//五星好评
            // The star label is set to GONE when it is empty, so a row without a rating leaves no
            // blank space for it.
            holder.mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(dianpingBean.getStar()) ? View.GONE : View.VISIBLE);//五星好评
            holder.mIvTwoHouseDetailsDinapingIphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否登录
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    // Reads the object stored under user_model. A missing object, or any login
                    // state other than 1, is treated as logged out and opens LoginActivity
                    // instead.
                    if (loginStateBean != null && loginStateBean.getLoginState() == 1) {

                        if (!TextUtils.isEmpty(dianpingBean.getShoujihao())) {
                            // The tracking call runs only after a non-empty number has been
                            // dialed. Its fixed numeric arguments are passed as given, along with
                            // the user id, the listing id and the agent's staff id.
                            GeneralUtil.callPhone(dianpingBean.getShoujihao(), mContext);
                            //统计拨打电话
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 2, 4, mMaiShangPuId, dianpingBean.getYuangongid());
                        } else {
                            ToastUtils.show("手机号不能为空");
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
                    //判断是否登录
                    LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(mContext, "user_model");
                    if (loginStateBean != null && loginStateBean.getLoginState() == 1) {
                        // An empty Yx value stops at a toast. Otherwise the messaging itself is
                        // left to the host's listener, which receives the position this row was
                        // bound at and its item view; if no listener is set, the tap does nothing.
                        if (!TextUtils.isEmpty(dianpingBean.getYx())) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClickListener(position, holder.itemView);
                            }

                        } else {
                            ToastUtils.show("云信账号为空");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            //经纪人跳转跳转
            holder.mCivTwoHouseDianpingTouxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AgentStoreActivity1.class);
                    // Passes the agent's staff id and name under the extras agentid and agentname.
                    intent.putExtra("agentid", dianpingBean.getYuangongid());
                    intent.putExtra("agentname", dianpingBean.getXingming());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from asking onBindViewHolder for any
        // position.
        return mDianpingBeans == null ? 0 : mDianpingBeans.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding does not repeat
     * findViewById calls.
     */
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

    /**
     * Null until setOnItemClickListener is called. The message tap checks for null before calling
     * it.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //回调接口
    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }

}
