/*
 * Binds a list of new-house entries into item_home_new_house_info rows for a RecyclerView.
 * setHomeNewHouseInfoList hands the list in, getItemCount reports its size, and onBindViewHolder
 * fills each row. Each row gets a cover image, a name, a location line, a type, up to three tag
 * labels, the opening text and the price. Tapping a row opens NewHouseDetailsActivity with the
 * entry's index and area.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.fragment.tab.model.HomePageInfoBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class HomeNewHosueListAdapter extends RecyclerView.Adapter<HomeNewHosueListAdapter.ViewHoler> {
    private Context mContext;
    /**
     * Stored by reference. It is null until set, and while null getItemCount returns 0.
     */
    private List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> mXinfangBeans;
    public  HomeNewHosueListAdapter(Context context) {
        mContext=context;

    }
    @Override
    public ViewHoler onCreateViewHolder( ViewGroup parent, int viewType) {
        //自定义ViewHolder里定义的布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_house_info, parent, false);
        return new  ViewHoler(v);
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, final int position) {
        if (mXinfangBeans!=null){
            // The placeholder shows while the cover loads, and GlideRoundTransform reshapes the
            // result before display.
            Glide.with(mContext).load(mXinfangBeans.get(position).getFengmian()).apply(new RequestOptions().placeholder(R.drawable.default_bd).transform(new GlideRoundTransform(mContext))).into(holer.mIvHomeHousesListPhoto);
            holer.mTvHomeHousesListName.setText(mXinfangBeans.get(position).getLoupan());
            // Joins city, district and area with "|", so values A, B and C give "A|B|C".
            holer.mTvHomeHouseListHuxing.setText(mXinfangBeans.get(position).getChengshi()+"|"+mXinfangBeans.get(position).getQuyu()+"|"+mXinfangBeans.get(position).getMianji());
            holer.mTvHomeHouseListSellTable.setText(mXinfangBeans.get(position).getLeixing());
            // getBiaoqian must not return null. Sizes 0 to 3 each set all three tag views'
            // visibility, because recycled holders carry the previous item's state. Larger lists
            // show the first three.
            List<String> biaoqian = mXinfangBeans.get(position).getBiaoqian();
            int size =biaoqian.size() ;
            switch (size){
                case 1:
                    holer.mTvBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian2.setVisibility(View.GONE);
                    holer.mTvBiaoQian3.setVisibility(View.GONE);
                    break;
                case 2:
                    holer.mTvBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvBiaoQian2.setText(biaoqian.get(1));
                    holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian3.setVisibility(View.GONE);
                    break;
                case 3:
                // case 3 and default share one body, so any list of three or more fills all three
                // labels. Reading index 2 cannot overflow there because size is at least 3.
                default:
                    holer.mTvBiaoQian1.setText(biaoqian.get(0));
                    holer.mTvBiaoQian2.setText(biaoqian.get(1));
                    holer.mTvBiaoQian3.setText(biaoqian.get(2));
                    holer.mTvBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvBiaoQian3.setVisibility(View.VISIBLE);
                    break;
                // Placed after default but still reached only for size 0, because switch matching
                // does not depend on the order of the labels.
                case 0:
                    holer.mTvBiaoQian1.setVisibility(View.GONE);
                    holer.mTvBiaoQian2.setVisibility(View.GONE);
                    holer.mTvBiaoQian3.setVisibility(View.GONE);
                    break;
            }

            holer.mTvHomeHouseListReportCount.setText(mXinfangBeans.get(position).getKaipan());
            // Appends the unit 万/平 to the raw price, so 2.5 shows as 2.5万/平.
            holer.mTvHomeHouseListUnitPrice.setText(mXinfangBeans.get(position).getJiage()+"万/平");
            // The click reads the entry at the captured position when tapped, so the list must
            // still hold it then. Both extras come from that same entry.
            holer.mRlNewHousesListData.setOnClickListener(view -> {
                Intent intent=new Intent(mContext, NewHouseDetailsActivity.class);
                intent.putExtra("xinfangid",mXinfangBeans.get(position).getIndex());
                intent.putExtra("mianji",mXinfangBeans.get(position).getMianji());
                mContext.startActivity(intent);
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is not requested before data is set.
        return   mXinfangBeans==null?0:mXinfangBeans.size();
    }

    /**
     * Finds every child view once at creation, so binding does no view searches.
     */
    public  class  ViewHoler extends RecyclerView.ViewHolder {
        public ImageView mIvHomeHousesListPhoto;
        public TextView mTvHomeHousesListName;
        public TextView mTvHomeHouseListSellTable;
        public TextView mTvHomeHouseListHuxing;
        public TextView mTvBiaoQian1;
        public TextView mTvBiaoQian2;
        public TextView mTvBiaoQian3;
        public TextView mTvHomeHouseListUnitPrice;
        public TextView mTvHomeHouseListReportCount;
        public LinearLayout mLlHomeHousesListInfo;
        /**
         * Private, yet onBindViewHolder can use it because an enclosing class may reach the
         * private members of its inner class.
         */
        private RelativeLayout mRlNewHousesListData;

        public  ViewHoler(View itemView) {
            super(itemView);
            mIvHomeHousesListPhoto  =  itemView.findViewById(R.id.iv_home_houses_list_photo);
            mTvHomeHousesListName  =  itemView.findViewById(R.id.tv_home_houses_list_name);
            mTvHomeHouseListSellTable  =  itemView.findViewById(R.id.tv_home_house_list_sell_table);
            mTvHomeHouseListHuxing  =  itemView.findViewById(R.id.tv_home_house_list_huxing);
            mTvBiaoQian1  =  itemView.findViewById(R.id.tv_biao_qian_1);
            mTvBiaoQian2  =  itemView.findViewById(R.id.tv_biao_qian_2);
            mTvBiaoQian3  =  itemView.findViewById(R.id.tv_biao_qian_3);
            mTvHomeHouseListUnitPrice  =  itemView.findViewById(R.id.tv_home_house_list_unit_price);
            mTvHomeHouseListReportCount  =  itemView.findViewById(R.id.tv_home_house_list_report_count);
            mLlHomeHousesListInfo  =  itemView.findViewById(R.id.ll_home_houses_list_info);
            mRlNewHousesListData  =  itemView.findViewById(R.id.rl_new_houses_list_data);
        }
    }

    /**
     * Only swaps the reference. The adapter sends no change notification itself, so the caller
     * must trigger any redraw.
     */
    public void setHomeNewHouseInfoList(List<HomePageInfoBean.DataBean.TuijianBean.XinfangBean> list) {
        this.mXinfangBeans = list;
    }
}
