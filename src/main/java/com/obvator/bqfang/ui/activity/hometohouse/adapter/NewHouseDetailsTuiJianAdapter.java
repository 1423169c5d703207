/*
 * Binds each TuijianfangBean in the list given to setNewHouseTuiJianInfo to one
 * item_new_house_details_tuijian row. A row shows a Glide-loaded cover, a name line, a
 * getFangxing/getMianji/getChaoxiang line, up to three labels, and the getShoujia and getJunjia
 * texts. Each field is re-read from the list by position instead of being held in the holder. A
 * divider shows under every row except the last. Tapping a row opens SecondHouseDetailsActivity
 * for that entry's getIndex value.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.NewHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class NewHouseDetailsTuiJianAdapter extends RecyclerView.Adapter<NewHouseDetailsTuiJianAdapter.ViewHoler> {

    private Context mContext;

    /**
     * Null until setNewHouseTuiJianInfo runs, which keeps getItemCount at 0. The list is held by
     * reference, not copied.
     */
    private List<NewHouseDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;

    public NewHouseDetailsTuiJianAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context. attachToRoot false leaves adding the row to
        // RecyclerView while still applying the root layout params from parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_house_details_tuijian, parent, false);
        return new ViewHoler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHoler holer, final int position) {
        // The placeholder and error image are the same drawable, so a blank or failing cover URL
        // shows it. GlideRoundTransform is applied to the loaded image.
        if (mTuijianfangBeans != null) {
            //加载网络图片
            Glide.with(mContext)
                    .load(mTuijianfangBeans.get(position).getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                    .into(holer.mIvNewHousesDetailsTuiJianListPhoto);
            // Joins getXiaoqu and getChaoxiang with one space, so "A" and "East" show as "A East".
            holer.mTvNewHousesDetailsTuiJianListName.setText(mTuijianfangBeans.get(position).getXiaoqu() + " " + mTuijianfangBeans.get(position).getChaoxiang());
            // Joins three values with | and no spaces, so "2", "89" and "East" give "2|89|East".
            // getChaoxiang therefore appears on both text lines.
            holer.mTvNewHousesDetailsTuiJianListHuxing.setText(mTuijianfangBeans.get(position).getFangxing() + "|" + mTuijianfangBeans.get(position).getMianji() + "|" + mTuijianfangBeans.get(position).getChaoxiang());
            List<String> biaoqian = mTuijianfangBeans.get(position).getBiaoqian();
            // Only the last row hides its divider. With 4 items, position 3 gives 4 - 1 == 3 and
            // hides it, while positions 0 to 2 show it. The else branch is needed because a holder
            // reused from the last row must show the line again.
            if (getItemCount() - 1 == position) {
                holer.view_line.setVisibility(View.GONE);
            } else {
                holer.view_line.setVisibility(View.VISIBLE);
            }
            // At most three label views exist. A list of three or more labels shows the first three
            // and leaves out the rest. An empty list hides all three views. Each case sets every
            // view's visibility so that a reused holder keeps no labels from an earlier row.
            switch (biaoqian.size()) {
                case 0:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                case 1:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                case 2:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setText(biaoqian.get(1));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                case 3:
                case 4:
                case 5:
                default:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setText(biaoqian.get(1));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setText(biaoqian.get(2));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.VISIBLE);
                    break;
            }
            // Both price texts are set on every bind, so a recycled holder never keeps an earlier
            // row's prices.
            holer.mTvNewHousesDetailsTuiJianZongJia.setText(mTuijianfangBeans.get(position).getShoujia());
            holer.mTvNewHousesDetailsTuiJianJunJia.setText(mTuijianfangBeans.get(position).getJunjia());
            // The listener looks up the entry at click time using the position captured at bind,
            // so it sends whatever the current list holds at that index.
            holer.mRlNewHousesDetailsTuiJianList.setOnClickListener(v -> {
                Intent intnet = new Intent();
                intnet.setClass(mContext, SecondHouseDetailsActivity.class);
                // The entry's getIndex value travels under the extra key ershoufangid.
                intnet.putExtra("ershoufangid", mTuijianfangBeans.get(position).getIndex());
                mContext.startActivity(intnet);
            });
        }
    }


    @Override
    public int getItemCount() {
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Only replaces the reference. Rows on screen change after the caller notifies the adapter,
     * and click listeners already bound will read from the new list.
     */
    public void setNewHouseTuiJianInfo(List<NewHouseDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans) {
        this.mTuijianfangBeans = tuijianfangBeans;
    }

    /**
     * Resolves each row view once per holder, so onBindViewHolder only sets text, images,
     * visibility and the click listener.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {
        ImageView mIvNewHousesDetailsTuiJianListPhoto;
        TextView mTvNewHousesDetailsTuiJianListName;
        TextView mTvNewHousesDetailsTuiJianSellTable;
        LinearLayout mLlNewHousesDetailsTuiJianListName;
        TextView mTvNewHousesDetailsTuiJianListHuxing;
        TextView mTvNewHousesDetailsTuiJianBiaoQian1;
        TextView mTvNewHousesDetailsTuiJianBiaoQian2;
        TextView mTvNewHousesDetailsTuiJianBiaoQian3;
        TextView mTvNewHousesDetailsTuiJianZongJia;
        TextView mTvNewHousesDetailsTuiJianJunJia;
        LinearLayout mLlNewHousesDetailsTuiJianListInfo;
        RelativeLayout mRlNewHousesDetailsTuiJianList;
        /**
         * Divider whose visibility onBindViewHolder sets from the row's position.
         */
        View view_line;

        public ViewHoler(View itemView) {
            super(itemView);
            mIvNewHousesDetailsTuiJianListPhoto = itemView.findViewById(R.id.iv_new_houses_details_tuijian_list_photo);
            mTvNewHousesDetailsTuiJianListName = itemView.findViewById(R.id.tv_new_houses_details_tuijian_list_name);
            mTvNewHousesDetailsTuiJianSellTable = itemView.findViewById(R.id.tv_new_houses_details_tuijian_sell_table);
            mLlNewHousesDetailsTuiJianListName = itemView.findViewById(R.id.ll_new_houses_details_tuijian_list_name);
            mTvNewHousesDetailsTuiJianListHuxing = itemView.findViewById(R.id.tv_new_houses_details_tuijian_list_huxing);
            mTvNewHousesDetailsTuiJianBiaoQian1 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian1);
            mTvNewHousesDetailsTuiJianBiaoQian2 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian2);
            mTvNewHousesDetailsTuiJianBiaoQian3 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian3);
            mTvNewHousesDetailsTuiJianZongJia = itemView.findViewById(R.id.tv_new_houses_details_tuijian_zong_jia);
            mTvNewHousesDetailsTuiJianJunJia = itemView.findViewById(R.id.tv_new_houses_details_tuijian_jun_jiao);
            mLlNewHousesDetailsTuiJianListInfo = itemView.findViewById(R.id.ll_new_houses_details_tuijian_list_info);
            mRlNewHousesDetailsTuiJianList = itemView.findViewById(R.id.rl_new_houses_details_tuijian_list);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
