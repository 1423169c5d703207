/*
 * Binds rental-home entries into RecyclerView cards. Each card shows a cover image, a VR or
 * panorama animation, name and size lines, the rent with its unit, flag badges and a wrapping row
 * of text tags. Data arrives through setZhuTiRentHouseData and drives getItemCount and
 * onBindViewHolder. While a badge popup is open, GeneralUtil.backgroundAlpha dims the Activity
 * passed in, and the Activity is restored when the popup closes. Tapping a card opens
 * RentHouseDetailsActivity with that entry's index.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

public class ZhuTiDetailsRentHouseAdapter extends RecyclerView.Adapter<ZhuTiDetailsRentHouseAdapter.ViewHolder> {

    /**
     * Used to inflate rows and popups, to load images and to start the details activity.
     */
    private Context mContext;
    /**
     * Only setZhuTiRentHouseData assigns this; while it is null there are no rows.
     */
    private List<ZhuTiDetailsBean.DataBean.ZufangBean> mZufangBeans;
    /**
     * Holds only the tag adapter made by the most recent bind that had tags. Each such bind
     * replaces it with a new instance, so it belongs to no particular row.
     */
    private BiaoQianAdapter biaoQianAdapter;
    /**
     * Target of the background alpha changes made around the badge popup.
     */
    Activity mActivity;

    public ZhuTiDetailsRentHouseAdapter(Context context, Activity activity) {

        mContext = context;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_rent_good_house, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (mZufangBeans != null) {

            // Read once here and captured by the card's click listener, so the listener uses this
            // entry object.
            ZhuTiDetailsBean.DataBean.ZufangBean zufangBean = mZufangBeans.get(position);

            Glide.with(mContext).load(zufangBean.getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).into(holder.mIvRentGoodHouseListIcon);
            // vr 1 takes precedence and shows the golden animation. Otherwise quanjing 1 shows the
            // plain animation, and with neither flag the container is hidden.
            if (zufangBean.getVr() == 1) {
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.iv_rent_good_houses_list_quanjing.setAnimation(R.raw.golden_vrdata);
                holder.iv_rent_good_houses_list_quanjing.loop(true);
                holder.iv_rent_good_houses_list_quanjing.playAnimation();
            } else {
                if (zufangBean.getQuanjing() == 1) {
                    holder.rl_quanjing.setVisibility(View.VISIBLE);
                    holder.iv_rent_good_houses_list_quanjing.setAnimation(R.raw.vrdata);
                    holder.iv_rent_good_houses_list_quanjing.loop(true);
                    holder.iv_rent_good_houses_list_quanjing.playAnimation();
                } else {
                    holder.rl_quanjing.setVisibility(View.GONE);
                }
            }
            // A flag of 1 shows the view and any other value hides it. Both states are set on
            // every bind, so recycled rows stay correct.
            holder.mTvRentGoodHouseListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            // There is no separator between xiaoqu and fangxing, so fangshi A, xiaoqu B and
            // fangxing C give "A BC".
            holder.mTvRentGoodHouseListName.setText(zufangBean.getFangshi() + " " + zufangBean.getXiaoqu() + zufangBean.getFangxing());
            holder.mTvHomeRentGoodHouseListHuxing.setText(zufangBean.getMianji() + "|" + zufangBean.getFangxing() + "|" + zufangBean.getChaoxiang());
            // Rent and unit are joined directly, so 3000 and unit U give 3000U.
            holder.mTvRentGoodHouseListPrice.setText(zufangBean.getZujin() + zufangBean.getDanwei());

            holder.mIvHouseBiaoQian1.setVisibility(zufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
            holder.mIvHouseBiaoQian2.setVisibility(zufangBean.getShouci() == 1 ? View.VISIBLE : View.GONE);
            holder.mIvHouseBiaoQian3.setVisibility(zufangBean.getSuishi() == 1 ? View.VISIBLE : View.GONE);
            holder.mIvHouseBiaoQian5.setVisibility(zufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
            holder.mIvHomeToRentHousesListVideo.setVisibility(zufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

            // This must run after the four badge visibilities above are set, because it reads
            // them. The four branches cover every choice of three from badges 1, 2, 3 and 5, so
            // badge 4 shows exactly when at least three of them are visible. For example,
            // xinshang, shouci and linbao at 1 with suishi at 0 fail the first test and pass the
            // second. Otherwise badge 4 becomes INVISIBLE, not GONE, so its layout space is kept.
            if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else {
                holder.mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
            }

            // The badge area opens the popup only while badge 4 is showing.
            if (holder.mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                holder.mLyRentHouseBiaoQian.setOnClickListener(v -> {
                    //加载布局
                    View bqView = View.inflate(mContext, R.layout.house_biao_qian_pop, null);
                    //初始化popWindow
                    HouseManagerPopWindow houseManagerPopWindow = new HouseManagerPopWindow(holder.mIvHouseBiaoQian4, mContext, bqView,
                            ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                    // The dismiss listener is set before the popup is shown, so that closing it
                    // restores full opacity and undoes the 0.6 applied below.
                    houseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            GeneralUtil.backgroundAlpha(mActivity, 1.0f);
                        }
                    });
                    // Passes x = -(badge width / 3 - dp_10) and y = -dp_120 as offsets. For
                    // example, a 90 px badge with dp_10 at 20 px gives x = -(30 - 20) = -10.
                    houseManagerPopWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            -(holder.mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                    // Dims the activity once the popup is shown; the dismiss listener sets it back
                    // to 1.0.
                    GeneralUtil.backgroundAlpha(mActivity, 0.6f);
                });
            } else {
                // recycled holders must not keep the popup listener of a previous item
                holder.mLyRentHouseBiaoQian.setOnClickListener(null);
                // Clearing the listener leaves the view clickable, so clicking is turned off as
                // well and the area stops taking taps.
                holder.mLyRentHouseBiaoQian.setClickable(false);
            }

            // The list must be non-null, because size() is called on it directly.
            List<String> biaoqianList = zufangBean.getBiaoqian();
            if (biaoqianList.size() != 0) {
                biaoQianAdapter = new BiaoQianAdapter(mContext);
                // Places tags in rows that wrap onto new lines. Vertical scrolling is off, so the
                // inner list never scrolls on its own inside the outer list.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Every bind that has tags builds a fresh layout manager and adapter for this row.
                holder.mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                biaoQianAdapter.setBiaoQianData(biaoqianList);
                holder.mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                // Removing the adapter empties a recycled row's tag list when this entry has no
                // tags.
                holder.mRySecondHouseBiaoqian.setAdapter(null);
            }

            // Sends the captured entry's index as the zufangid extra.
            holder.mRlHomeToRentHousesList.setOnClickListener(v -> {

                Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                intent.putExtra("zufangid", zufangBean.getIndex());
                mContext.startActivity(intent);
            });
        } else {

            holder.mLlRentGoodHousesListNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound before data arrives.
        return mZufangBeans == null ? 0 : mZufangBeans.size();
    }


    /**
     * Stores the caller's list reference as it is and does not notify the adapter. The caller must
     * trigger a refresh, such as notifyDataSetChanged, afterwards.
     */
    public void setZhuTiRentHouseData(List<ZhuTiDetailsBean.DataBean.ZufangBean> ZufangBeans) {

        mZufangBeans = ZufangBeans;
    }


    /**
     * Caches the row's views so that binding only sets their content and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlRentGoodHousesListNoData;
        ImageView mIvRentGoodHouseListIcon;
        ImageView mTvRentGoodHouseListTuijian;
        TextView mTvRentGoodHouseListName;
        LinearLayout mLlRentGoodHouseListName;
        TextView mTvHomeRentGoodHouseListHuxing;
        TextView mTvRentGoodHouseListPrice;
        LinearLayout mLlRentGoodHouseListInfo;
        RelativeLayout mRlHomeToRentHousesList;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLyRentHouseBiaoQian;
        ImageView mIvHomeToRentHousesListVideo;
        RecyclerView mRySecondHouseBiaoqian;
        LottieAnimationView iv_rent_good_houses_list_quanjing;
        RelativeLayout rl_quanjing;

        public ViewHolder(View itemView) {

            super(itemView);
            // Each view is looked up once, when the holder is created, rather than on every bind.
            mLlRentGoodHousesListNoData = itemView.findViewById(R.id.ll_rent_good_houses_list_no_data);
            mIvRentGoodHouseListIcon = itemView.findViewById(R.id.iv_rent_good_house_list_icon);
            mTvRentGoodHouseListTuijian = itemView.findViewById(R.id.tv_rent_good_house_list_tuijian);
            mTvRentGoodHouseListName = itemView.findViewById(R.id.tv_rent_good_house_list_name);
            mLlRentGoodHouseListName = itemView.findViewById(R.id.ll_rent_good_house_list_name);
            mTvHomeRentGoodHouseListHuxing = itemView.findViewById(R.id.tv_home_rent_good_house_list_huxing);
            mTvRentGoodHouseListPrice = itemView.findViewById(R.id.tv_rent_good_house_list_price);
            mLlRentGoodHouseListInfo = itemView.findViewById(R.id.ll_rent_good_house_list_info);
            mRlHomeToRentHousesList = itemView.findViewById(R.id.rl_home_to_rent_houses_list);
            mIvHouseBiaoQian1 = itemView.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = itemView.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = itemView.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = itemView.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = itemView.findViewById(R.id.iv_house_biaoqian_5);
            mLyRentHouseBiaoQian = itemView.findViewById(R.id.ly_rent_house_biaoqian);
            mIvHomeToRentHousesListVideo = itemView.findViewById(R.id.iv_home_to_rent_houses_list_video);
            mRySecondHouseBiaoqian = itemView.findViewById(R.id.ry_second_house_biaoqian);
            iv_rent_good_houses_list_quanjing = itemView.findViewById(R.id.iv_rent_good_houses_list_quanjing);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
        }
    }


}
