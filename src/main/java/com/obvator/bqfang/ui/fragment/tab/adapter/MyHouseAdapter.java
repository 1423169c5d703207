/*
 * Lists a user's houses from FCBean entries, each with a cover, a status tag, name, description
 * and optional price figures. Price fields hide themselves when their value is null or empty. The
 * entrust button calls liJiWeiTuo, an empty hook that a subclass can override. Each bind also
 * records its position, which getpositionNum returns. setMyHouseListData refreshes the list, while
 * setFcBeanList only replaces the reference.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.model.login.LoginSucessNoticeService;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.ArrayList;

public class MyHouseAdapter extends RecyclerView.Adapter<MyHouseAdapter.ViewHolder> {


    private Context context;
    private ArrayList<LoginSucessNoticeService.DataBean.FCBean> fcBeanList;
    /**
     * Position of the most recently bound row. Rows are bound as they scroll into view, so this
     * value follows scrolling and does not mark a selection.
     */
    private int mPosition;

    public MyHouseAdapter(Context context) {
        this.context = context;
    }


    public ArrayList<LoginSucessNoticeService.DataBean.FCBean> getFcBeanList() {
        return fcBeanList;
    }

    public void setFcBeanList(ArrayList<LoginSucessNoticeService.DataBean.FCBean> fcBeanList) {
        this.fcBeanList = fcBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_my_house, parent, false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (fcBeanList != null) {
            LoginSucessNoticeService.DataBean.FCBean fcBean = fcBeanList.get(position);
            // Uses the same corner arguments on all four corners and the same drawable for
            // placeholder and error.
            Glide.with(context)
                    .load(fcBean.getFengmian())
                    .apply(RequestOptions.bitmapTransform(new RoundCorner(context, 6, 6, 6, 6)))
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .into(holder.iv_my_house_icon);
            // The status tag appears only when zhuangtai is 0 and is hidden for any other value.
            holder.tv_my_house_type.setVisibility(fcBean.getZhuangtai() == 0 ? View.VISIBLE : View.GONE);
            holder.tv_my_build_name.setText(fcBean.getXiaoqu());
            holder.tv_my_house_info.setText(fcBean.getMiaoshu());
            // The tap passes no position or bean, so the hook cannot tell which house was tapped.
            holder.tv_weituo.setOnClickListener(v -> {
                liJiWeiTuo();
            });
            // The reference price label and its value are shown or hidden together; null and ""
            // both hide them.
            if (TextUtils.isEmpty(fcBean.getCankaojia())) {
                holder.tv_can_kao_price.setVisibility(View.GONE);
                holder.tv_my_house_price.setVisibility(View.GONE);
            } else {
                holder.tv_can_kao_price.setVisibility(View.VISIBLE);
                holder.tv_my_house_price.setVisibility(View.VISIBLE);
                holder.tv_my_house_price.setText(fcBean.getCankaojia());
            }
            // The average price is hidden when null or empty and otherwise shown as the raw
            // string.
            if (TextUtils.isEmpty(fcBean.getJunjia())) {
                holder.tv_my_house_jun_jia.setVisibility(View.GONE);
            } else {
                holder.tv_my_house_jun_jia.setVisibility(View.VISIBLE);
                holder.tv_my_house_jun_jia.setText(fcBean.getJunjia());
            }
            // The change value and its arrow are toggled together, so the arrow never appears
            // without a figure.
            if (TextUtils.isEmpty(fcBean.getZhangfu())) {
                holder.tv_my_house_zhang_fu.setVisibility(View.GONE);
                holder.iv_zhangfu_jiantou.setVisibility(View.GONE);
            } else {
                holder.tv_my_house_zhang_fu.setVisibility(View.VISIBLE);
                holder.iv_zhangfu_jiantou.setVisibility(View.VISIBLE);
                holder.tv_my_house_zhang_fu.setText(fcBean.getZhangfu());
            }
            // Set after binding, so the value is the position of the row bound last.
            mPosition = position;

        }
    }

    /**
     * Returns the last bound position, or 0 if no row has been bound yet.
     */
    public int getpositionNum() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        return fcBeanList == null ? 0 : fcBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_my_house_icon;
        public TextView tv_my_house_type;
        public TextView tv_my_build_name;
        public TextView tv_my_house_info;
        public TextView tv_my_house_price;
        public TextView tv_my_house_jun_jia;
        public TextView tv_my_house_zhang_fu;
        public ImageView iv_zhangfu_jiantou;
        public TextView tv_can_kao_price;
        public TextView tv_weituo;


        public ViewHolder(View itemview) {
            super(itemview);
            iv_my_house_icon = itemview.findViewById(R.id.iv_my_house_icon);
            tv_my_house_type = itemview.findViewById(R.id.tv_my_house_type);
            tv_my_build_name = itemview.findViewById(R.id.tv_my_build_name);
            tv_my_house_info = itemview.findViewById(R.id.tv_my_house_info);
            tv_my_house_price = itemview.findViewById(R.id.tv_my_house_price);
            tv_my_house_jun_jia = itemview.findViewById(R.id.tv_my_house_jun_jia);
            tv_my_house_zhang_fu = itemview.findViewById(R.id.tv_my_house_zhang_fu);
            iv_zhangfu_jiantou = itemview.findViewById(R.id.iv_zhangfu_jiantou);
            tv_can_kao_price = itemview.findViewById(R.id.tv_can_kao_price);
            tv_weituo = itemview.findViewById(R.id.tv_weituo);

        }
    }

    /**
     * Replaces the list and redraws all rows, unlike setFcBeanList, which does not notify.
     */
    public void setMyHouseListData(ArrayList<LoginSucessNoticeService.DataBean.FCBean> fcBeanList) {
        this.fcBeanList = fcBeanList;
        notifyDataSetChanged();
    }

    /**
     * Empty hook called from every row's entrust button.
     */
    public void liJiWeiTuo() {
    }


}
