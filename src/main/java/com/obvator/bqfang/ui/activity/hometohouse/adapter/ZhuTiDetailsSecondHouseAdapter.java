/*
 * Binds a list of second-hand house entries to rows of item_second_good_house in a RecyclerView.
 * Each row gets a rounded cover image loaded by Glide, text fields, and flag icons switched by 0/1
 * fields. A nested RecyclerView with a wrapping FlexboxLayoutManager shows the item's free-form
 * tag strings. When three or more flag icons show, a fourth icon appears and the tag strip opens a
 * popup that dims the activity until it is dismissed. Tapping the row opens
 * SecondHouseDetailsActivity, and data arrives only through setZhuTiTwoSecondListData.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;

import java.util.List;

public class ZhuTiDetailsSecondHouseAdapter extends RecyclerView.Adapter<com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsSecondHouseAdapter.ViewHolder> {

    /**
     * Held by reference as passed to the setter. While it is null, getItemCount reports 0 and
     * onBindViewHolder does nothing.
     */
    private List<ZhuTiDetailsBean.DataBean.ErshoufangBean> mErshoufangBeans;
    private Context mContext;
    private BiaoQianAdapter biaoQianAdapter;

    /**
     * Used only to change the window background alpha around the tag popup. Inflation, Glide and
     * starting activities go through mContext instead.
     */
    Activity mActivity;
    public ZhuTiDetailsSecondHouseAdapter(Context context,Activity activity) {
        mContext = context;
        mActivity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_good_house, parent, false);
        return new com.obvator.bqfang.ui
                .activity.hometohouse.adapter.ZhuTiDetailsSecondHouseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mErshoufangBeans != null) {
            // The click lambdas below capture this item. Every bind replaces those listeners, so a
            // recycled row never opens an earlier item.
            final ZhuTiDetailsBean.DataBean.ErshoufangBean ershoufangBean = mErshoufangBeans.get(position);

            // The same drawable serves as placeholder and error image. Loading into the holder's
            // view makes Glide drop any earlier request on that view, so a recycled row does not
            // show a stale cover.
            Glide.with(mContext).load(ershoufangBean.getFengmian()).
                    apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).
                            error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).
                    into(holder.mIvSecondGoodHouseIcon);
            //是否推荐(0为不推荐1为推荐)
            holder.mTvSecondGoodHouseListTuijian.setVisibility(ershoufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            holder.mTvSecondGoodHouseListName.setText(ershoufangBean.getBiaoti());
            // The four fields are joined with a bare "|" and no spacing. A null object field would
            // show as the text null.
            holder.mTvSecondGoodHouseListHuxing.setText(ershoufangBean.getFangxing() + "|" + ershoufangBean.getMianji()
                    + "|" + ershoufangBean.getChaoxiang() + "|" + ershoufangBean.getXiaoqu());
            // The unit is appended to the raw sale price, so 120 shows as "120万".
            holder.mTvSecondGoodHouseListPrice.setText(ershoufangBean.getShoujia() + "万");
            holder.mTvSecondGoodHouseListSquarePrice.setText(ershoufangBean.getJunjia());
            //新上
            holder.mIvHouseBiaoQian1.setVisibility(ershoufangBean.getXinshang() == 1 ? View.VISIBLE : View.GONE);
            //急售
            holder.mIvHouseBiaoQian2.setVisibility(ershoufangBean.getJishou() == 1 ? View.VISIBLE : View.GONE);
            //配售
            holder.mIvHouseBiaoQian3.setVisibility(ershoufangBean.getPeishou() == 1 ? View.VISIBLE : View.GONE);
            //临保
            holder.mIvHouseBiaoQian5.setVisibility(ershoufangBean.getLinbao() == 1 ? View.VISIBLE : View.GONE);
            // Each flag icon is set to VISIBLE or GONE on every bind, never left as is, because
            // holders are reused across items.
            holder.mIvHomeTwoHouseDanjieDi.setVisibility(ershoufangBean.getDanjiadi() == 1 ? View.VISIBLE : View.GONE);
            holder.mIvHomeToSecondHousesListVideo.setVisibility(ershoufangBean.getShipin() == 1 ? View.VISIBLE : View.GONE);

            // The four branches cover every way of picking three of icons 1, 2, 3 and 5, so icon 4
            // shows whenever at least three are visible. For example, xinshang=1, jishou=0,
            // peishou=1, linbao=1 matches the fourth branch. These checks read the visibilities
            // set just above, so they must run after those calls.
            if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian2.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else if (holder.mIvHouseBiaoQian1.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian3.getVisibility() == View.VISIBLE && holder.mIvHouseBiaoQian5.getVisibility() == View.VISIBLE) {
                holder.mIvHouseBiaoQian4.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps icon 4's space in the layout.
                holder.mIvHouseBiaoQian4.setVisibility(View.INVISIBLE);
            }

            //房源标签
            final List<String> biaoqian = ershoufangBean.getBiaoqian();
            // A non-empty list gets a fresh adapter and layout manager on every bind. An empty
            // list clears the adapter so a recycled row drops the earlier item's tags.
            if (biaoqian.size() != 0) {
                BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
                // Flexbox with ROW and WRAP flows the tags left to right onto new lines. Disabling
                // vertical scrolling keeps the tag strip from taking vertical drags away from the
                // outer list.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.mRySecondHouseBiaoqian.setLayoutManager(layoutManager);
                biaoQianAdapter.setBiaoQianData(biaoqian);
                holder.mRySecondHouseBiaoqian.setAdapter(biaoQianAdapter);
            } else {
                holder.mRySecondHouseBiaoqian.setAdapter(null);
            }


            // The popup handler is attached only when icon 4 is visible, so the tap target matches
            // what the user sees.
            if (holder.mIvHouseBiaoQian4.getVisibility() == View.VISIBLE) {
                holder.mLySecondHouseBiaoQian.setOnClickListener(v -> {
                    // A new content view and popup are built on each tap, anchored on icon 4.
                    View contentView = View.inflate(mContext, R.layout.second_house_biao_qian_pop, null);
                    final HouseManagerPopWindow popWindow = new HouseManagerPopWindow(holder.mIvHouseBiaoQian4, mContext,
                            contentView, ColorUtil.getResources().getDrawable(R.drawable.home_check_location));

                    // This dismiss listener makes the 1.0f call that pairs with the 0.6f call made
                    // after showing.
                    popWindow.setPopWindowListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            GeneralUtil.backgroundAlpha(mActivity,1.0f);
                        }
                    });
                    // The x offset moves the popup left by a third of icon 4's width less dp_10,
                    // and the y offset moves it up by dp_120. For example, a 90px icon with dp_10
                    // at 20px gives x = -(30 - 20) = -10.
                    popWindow.showPopWindowAsViewLocation(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -(holder.mIvHouseBiaoQian4.getWidth() / 3 - GeneralUtil.getDimens(R.dimen.dp_10)),
                            -GeneralUtil.getDimens(R.dimen.dp_120));
                    GeneralUtil.backgroundAlpha(mActivity,0.6f);
                });
            } else {
                // Android's setOnClickListener marks the view clickable even when passed null, so
                // setClickable(false) must follow it to leave the strip inert.
                holder.mLySecondHouseBiaoQian.setOnClickListener(null);
                holder.mLySecondHouseBiaoQian.setClickable(false);
            }


            holder.mRlSecondGoodHouseList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                // The details screen gets the item's index under the key "ershoufangid".
                intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mErshoufangBeans == null ? 0 : mErshoufangBeans.size();
    }

    /**
     * Looks up each child view once per inflated row. Every cast must match the view type in the
     * layout XML, or construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSecondGoodHouseIcon;
        ImageView mTvSecondGoodHouseListTuijian;
        TextView mTvSecondGoodHouseListName;
        LinearLayout mLlSecondGoodHouseListName;
        TextView mTvSecondGoodHouseListHuxing;
        TextView mTvSecondGoodHouseListPrice;
        TextView mTvSecondGoodHouseListSquarePrice;
        LinearLayout mLlSecondGoodHouseListInfo;
        RelativeLayout mRlSecondGoodHouseList;
        ImageView mIvHouseBiaoQian1;
        ImageView mIvHouseBiaoQian2;
        ImageView mIvHouseBiaoQian3;
        ImageView mIvHouseBiaoQian4;
        ImageView mIvHouseBiaoQian5;
        LinearLayout mLySecondHouseBiaoQian;
        ImageView mIvHomeTwoHouseDanjieDi;
        ImageView mIvHomeToSecondHousesListVideo;
        RecyclerView mRySecondHouseBiaoqian;

        public ViewHolder(View view) {
            super(view);
            mIvSecondGoodHouseIcon = (ImageView) view.findViewById(R.id.iv_second_good_house_icon);
            mTvSecondGoodHouseListTuijian = (ImageView) view.findViewById(R.id.tv_second_good_house_list_tuijian);
            mTvSecondGoodHouseListName = (TextView) view.findViewById(R.id.tv_second_good_house_list_name);
            mLlSecondGoodHouseListName = (LinearLayout) view.findViewById(R.id.ll_second_good_house_list_name);
            mTvSecondGoodHouseListHuxing = (TextView) view.findViewById(R.id.tv_second_good_house_list_huxing);
            mTvSecondGoodHouseListPrice = (TextView) view.findViewById(R.id.tv_second_good_house_list_price);
            mTvSecondGoodHouseListSquarePrice = (TextView) view.findViewById(R.id.tv_second_good_house_list_square_price);
            mLlSecondGoodHouseListInfo = (LinearLayout) view.findViewById(R.id.ll_second_good_house_list_info);
            mRlSecondGoodHouseList = (RelativeLayout) view.findViewById(R.id.rl_second_good_house_list);
            mIvHouseBiaoQian1 = (ImageView) view.findViewById(R.id.iv_house_biaoqian_1);
            mIvHouseBiaoQian2 = (ImageView) view.findViewById(R.id.iv_house_biaoqian_2);
            mIvHouseBiaoQian3 = (ImageView) view.findViewById(R.id.iv_house_biaoqian_3);
            mIvHouseBiaoQian4 = (ImageView) view.findViewById(R.id.iv_house_biaoqian_4);
            mIvHouseBiaoQian5 = (ImageView) view.findViewById(R.id.iv_house_biaoqian_5);
            mLySecondHouseBiaoQian = (LinearLayout) view.findViewById(R.id.ly_second_house_biao_qian);
            mIvHomeTwoHouseDanjieDi = (ImageView) view.findViewById(R.id.iv_home_two_house_danjiedi);
            mIvHomeToSecondHousesListVideo = (ImageView) view.findViewById(R.id.iv_home_to_second_houses_list_video);
            mRySecondHouseBiaoqian = (RecyclerView) view.findViewById(R.id.ry_second_house_biaoqian);
        }
    }


    //设置值
    public void setZhuTiTwoSecondListData(List<ZhuTiDetailsBean.DataBean.ErshoufangBean> ershoufangBeans) {
        // Only stores the reference and calls no notify method. The list shows new rows only after
        // the caller notifies the adapter or the adapter is attached afterwards.
        mErshoufangBeans = ershoufangBeans;
    }
}
