/*
 * Binds rental listings into a RecyclerView with one row layout per item. onBindViewHolder fills
 * the photo, title, layout line, rent with its unit, up to two text tags and four feature badges,
 * then derives a fifth badge from how many of those four are shown. That derived badge decides
 * whether the badge row opens a popup. The popup dims the host Activity while it is open and
 * restores full opacity when dismissed. mContext serves for images, inflation and starting the
 * detail screen, mActivity only for the dimming, and the list is supplied by reference through
 * setHomeRentHouseInfoList.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

public class HomeRentHosueListAdapter extends RecyclerView.Adapter<HomeRentHosueListAdapter.ViewHoler> {

    private Context mContext;
    private List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> mZufangBeans;
    Activity mActivity;

    public HomeRentHosueListAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than mContext; passing false for attachToRoot
        // leaves attaching the row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rent_house_info, parent, false);
        return new ViewHoler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {
        if (mZufangBeans == null)
            return;
        // Cover photo, with a placeholder shown while loading and GlideRoundTransform applied.
        Glide.with(mContext).load(mZufangBeans.get(position).getFengmian())
                .apply(new RequestOptions().placeholder(R.drawable.default_bd).transform(new GlideRoundTransform(mContext))).into(holer.mIvHomeHousesListPhoto);
        // The title is the community name and the room layout separated by a space.
        holer.mTvHomeHousesListName.setText(mZufangBeans.get(position).getXiaoqu() + " " + mZufangBeans.get(position).getFangxing());
        holer.mTvHomeHouseListHuxing.setText(mZufangBeans.get(position).getFangxing() + "|" + mZufangBeans.get(position).getMianji() + "|" + mZufangBeans.get(position).getChaoxiang());
        // Each badge shows only when its flag equals exactly 1; 0 or any other value hides it with
        // GONE.
        holer.mIvHouseBiaoQian1.setVisibility(mZufangBeans.get(position).getXinshang() == 1 ? View.VISIBLE : View.GONE);
        holer.mIvHouseBiaoQian2.setVisibility(mZufangBeans.get(position).getShouci() == 1 ? View.VISIBLE : View.GONE);
        holer.mIvHouseBiaoQian3.setVisibility(mZufangBeans.get(position).getSuishi() == 1 ? View.VISIBLE : View.GONE);
        holer.mIvHouseBiaoQian5.setVisibility(mZufangBeans.get(position).getLinbao() == 1 ? View.VISIBLE : View.GONE);
        // The four branches cover every way to pick three of badges 1, 2, 3 and 5, so badge 4
        // shows whenever at least three of them are visible. Example: xinshang 1, shouci 0, suishi
        // 1 and linbao 1 match the fourth branch and show it, while only two flags set falls
        // through to else.
        if (holer.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
            holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
        } else if (holer.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
            holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
        } else if (holer.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
            holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
        } else if (holer.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holer.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
            holer.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps badge 4's space in the layout.
            holer.mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
        }
        List<String> biaoqian = mZufangBeans.get(position).getBiaoqian();
        // The tag list must be non-null. At most the first two tags are shown; with no tags both
        // tag views are hidden.
        switch (Math.min(biaoqian.size(), 2)) {
            case 1:
                holer.mTvBiaoQian1.setText(biaoqian.get(0));
                holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                holer.mTvBiaoQian2.setVisibility(View.GONE);
                break;
            // Also reached for lists longer than two because of Math.min; e.g. five tags show only
            // the first two.
            case 2:
                holer.mTvBiaoQian1.setText(biaoqian.get(0));
                holer.mTvBiaoQian2.setText(biaoqian.get(1));
                holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                holer.mTvBiaoQian2.setVisibility(View.VISIBLE);
                break;
            // Only a size of 0 lands here, since Math.min yields 0, 1 or 2.
            default:
                holer.mTvBiaoQian1.setVisibility(View.GONE);
                holer.mTvBiaoQian2.setVisibility(View.GONE);
                break;
        }
        // The second price view is hidden for every rental row.
        holer.mTvHomeHouseListJunPrice.setVisibility(View.GONE);
        // Rent and unit are concatenated with no separator between them.
        holer.mTvHomeHouseListUnitPrice.setText(mZufangBeans.get(position).getZujin() + mZufangBeans.get(position).getDanwei());
        // Set on every bind, replacing the previous item's listener; the entry is read from the
        // list at click time using the position captured at bind.
        holer.mRlHomeHousesListData.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
            // The detail screen receives the item's index under the key zufangid.
            intent.putExtra("zufangid", mZufangBeans.get(position).getIndex());
            mContext.startActivity(intent);
        });
        // The popup listener is only attached here; hiding badge 4 removes a listener set earlier
        // on this holder.
        if (holer.mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
            holer.mLyRentHouseBiaoQian.setOnClickListener(v -> {
                // A fresh popup view is inflated with no parent on each tap.
                View inflate = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                HouseManagerPopWindow houseManagerPopWindow = new HouseManagerPopWindow(holer.mIvHouseBiaoQian4, mContext, inflate, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));
                // Dismissing the popup by any means returns the Activity background to full
                // opacity, undoing the 0.6 set after showing.
                houseManagerPopWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        GeneralUtil.backgroundAlpha(mActivity, 1f);
                    }
                });
                // Offsets are relative to badge 4: x is -(width/3 - dp_10) and y is -dp_120. For
                // example, a badge 150 px wide with dp_10 at 30 px gives x = -(50 - 30) = -20.
                houseManagerPopWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(holer.mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)), -GeneralUtil.getDimens(R.dimen.dp_120));
                // Dimming happens after the show call, and the dismiss listener above resets it.
                GeneralUtil.backgroundAlpha(mActivity, 0.6f);
            });
        } else {
            holer.mLyRentHouseBiaoQian.setOnClickListener(null);
            // This must follow setOnClickListener(null), because View.setOnClickListener makes the
            // view clickable even when given null.
            holer.mLyRentHouseBiaoQian.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before data arrives.
        return mZufangBeans == null ? 0 : mZufangBeans.size();
    }

    /**
     * Stores the reference only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setHomeRentHouseInfoList(List<HomePageInfoBean.DataBean.TuijianBean.ZufangBean> zufangBeans) {
        mZufangBeans = zufangBeans;
    }

    /**
     * Looks up each row view once so that binding only has to set values.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {
        ImageView mIvHomeHousesListPhoto;
        TextView mTvHomeHousesListName;
        TextView mTvHomeHouseListSellTable;
        LinearLayout mLlHomeHousesListName;
        TextView mTvHomeHouseListHuxing;
        TextView mTvBiaoQian1;
        TextView mTvBiaoQian2;
        TextView mTvHomeHouseListUnitPrice;
        TextView mTvHomeHouseListJunPrice;
        TextView mTvHomeHouseListReportCount;
        LinearLayout mLlHomeHousesListInfo;
        RelativeLayout mRlHomeHousesListData;
        /**
         * Badges 1, 2, 3 and 5 follow item flags, while badge 4 is derived from them in
         * onBindViewHolder.
         */
        ImageView mIvHouseBiaoQian1, mIvHouseBiaoQian2, mIvHouseBiaoQian3, mIvHouseBiaoQian4, mIvHouseBiaoQian5;
        /**
         * Container whose click listener is replaced on each bind depending on whether badge 4 is
         * visible.
         */
        LinearLayout mLyRentHouseBiaoQian;

        ViewHoler(View view) {
            super(view);
            mIvHomeHousesListPhoto = view.findViewById(R.id.iv_home_houses_list_photo);
            mTvHomeHousesListName = view.findViewById(R.id.tv_home_houses_list_name);
            mTvHomeHouseListSellTable = view.findViewById(R.id.tv_home_house_list_sell_table);
            mLlHomeHousesListName = view.findViewById(R.id.ll_home_houses_list_name);
            mTvHomeHouseListHuxing = view.findViewById(R.id.tv_home_house_list_huxing);
            mTvBiaoQian1 = view.findViewById(R.id.tv_biao_qian_1);
            mTvBiaoQian2 = view.findViewById(R.id.tv_biao_qian_2);
            mTvHomeHouseListUnitPrice = view.findViewById(R.id.tv_home_house_list_unit_price);
            mTvHomeHouseListJunPrice = view.findViewById(R.id.tv_home_house_list_jun_price);
            mTvHomeHouseListReportCount = view.findViewById(R.id.tv_home_house_list_report_count);
            mLlHomeHousesListInfo = view.findViewById(R.id.ll_home_houses_list_info);
            mRlHomeHousesListData = view.findViewById(R.id.rl_home_houses_list_data);
            mIvHouseBiaoQian1 = view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = view.findViewById(R.id.iv_house_biaoqian_5);
            mLyRentHouseBiaoQian = view.findViewById(R.id.ly_rent_house_biao_qian);
        }
    }
}
