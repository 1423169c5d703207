/*
 * Feeds a RecyclerView with ChengJiaoBean rows and, when the isShow flag is set, one extra
 * trailing row. setChengJiaoListData stores the list, the flag and five strings, then calls
 * notifyDataSetChanged. getItemCount adds the trailing row only when the flag is true, and
 * getItemViewType marks the position equal to the list size as that row. Data rows show an avatar
 * and four text fields, and they report taps on one text view to the registered
 * OnItemClickListener1. A tap on the trailing row starts XiaoQuCjHistoryActivity with the five
 * stored strings as extras.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.XiaoQuCjHistoryActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;

import java.util.List;

public class XiaoQuChengJiaoAdapter extends RecyclerView.Adapter {

   private Context  context;
   private   List<SecondHouseDetailsBean.DataBean.XiaoquBean.ChengJiaoBean> chengJiaoBeanList;
   /**
    * View type returned for the trailing row at position list.size(); onCreateViewHolder inflates
    * the default layout for it.
    */
   private final int DEFAULT_ADD_VIEW = 1;
    /**
     * View type for every position below list.size(), bound from the ChengJiaoBean at that index.
     */
    private final int ALBUM_DATA_VIEW = 2;
    /**
     * This string and the four below are kept only to be copied into the Intent extras when the
     * trailing row is clicked.
     */
    private  String mCitycode;
    private String mErshoufangId;
    private String mXiaoquId;
    private String mXiaoqu;
    private  String mUserid;

    /**
     * When true, getItemCount reports one row more than the list holds; when false, no position
     * reaches list.size(), so only data rows appear.
     */
    private boolean mIsShow;
    public XiaoQuChengJiaoAdapter(Context context) {
        this.context = context;
    }
    /**
     * Stays null until setOnItemClickListener is called, and taps on a data row are ignored while
     * it is null.
     */
    private  OnItemClickListener1 onItemClickListener1 = null;
    //定义一个接口
    public interface OnItemClickListener1 {
        void onItemClickListener1(int position);
    }
    //提供set方法
    public void setOnItemClickListener(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than DEFAULT_ADD_VIEW gets the data-row layout.
        if (viewType == DEFAULT_ADD_VIEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_chengjiao_default, parent, false);
            return new XiaoQuChengJiaoAdapter.DefaultViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_chengjiao, parent, false);
            return new XiaoQuChengJiaoAdapter.ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (chengJiaoBeanList!=null){
            if (holder instanceof DefaultViewHolder) {
                ((DefaultViewHolder)holder).ly_more_cj.setOnClickListener(view ->{
                    Intent intent = new Intent();
                    intent.setClass(context, XiaoQuCjHistoryActivity.class);
                    intent.putExtra("citycode",mCitycode);
                    intent.putExtra("ershoufangid",mErshoufangId);
                    intent.putExtra("xiaoquid",mXiaoquId);
                    intent.putExtra("xiaoqu",mXiaoqu);
                    intent.putExtra("userid",mUserid);
                    context.startActivity(intent);
                });

            } else {
                ViewHolder myHolder = ((ViewHolder)holder);
                // Only reached for positions below list.size(), so the index is in range.
                SecondHouseDetailsBean.DataBean.XiaoquBean.ChengJiaoBean chengJiaoBean = chengJiaoBeanList.get(position);

                // Crops the avatar to a circle; icon_touxiang shows while the image loads and if
                // the load fails.
                RequestOptions options = new RequestOptions()
                        .transform(new GlideCircularTransform(context))
                        .placeholder(R.drawable.icon_touxiang)
                        .error(R.drawable.icon_touxiang);
                Glide.with(context).load(chengJiaoBean.getTouxiang()).apply(options).into(myHolder.cv_agent_icon);
                myHolder.tv_house_info.setText(chengJiaoBean.getMiaoshu());
                myHolder.tv_cj_date.setText(chengJiaoBean.getShijian());
                myHolder.tv_cj_price.setText(chengJiaoBean.getJiage());
                myHolder.tv_house_junjia.setText(chengJiaoBean.getJunjia());
                // Passes the position captured at bind time, not one looked up when the tap
                // happens.
                myHolder.tv_wen_detail.setOnClickListener(view ->{
                    if (onItemClickListener1 != null) {
                        onItemClickListener1.onItemClickListener1(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 beans with isShow true gives 4 rows, where position 3 is the trailing row;
        // with isShow false the same list gives 3 rows.
        if (mIsShow){
            return chengJiaoBeanList != null ? chengJiaoBeanList.size() + 1 : 0;
        }
        return chengJiaoBeanList != null ? chengJiaoBeanList.size() : 0;
    }


    /**
     * 根据情况显示布局
     */
    @Override
    public int getItemViewType(int position) {
        // The list is read without a null check; positions are only requested while getItemCount
        // is above 0, and that needs a non-null list.
        if (position == chengJiaoBeanList.size()) {
            return DEFAULT_ADD_VIEW;
        } else {
            return ALBUM_DATA_VIEW;
        }
    }


    /**
     * Replaces all state in one call and refreshes the whole list; the list is kept by reference,
     * not copied.
     */
    public void setChengJiaoListData( List<SecondHouseDetailsBean.DataBean.XiaoquBean.ChengJiaoBean> chengJiaoBeanList,boolean isShow,String citycode,String ershoufangid,String xiaoquId,String xiaoqu,String userid) {
        this.chengJiaoBeanList = chengJiaoBeanList;
        this.mIsShow=isShow;
        this.mCitycode=citycode;
        this.mErshoufangId=ershoufangid;
        this.mXiaoquId=xiaoquId;
        this.mXiaoqu=xiaoqu;
        this.mUserid=userid;
        notifyDataSetChanged();
    }

    /**
     * Holder for a data row; it looks up its views once, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_house_info;
        public TextView tv_cj_date;
        public TextView tv_cj_price;
        public TextView tv_house_junjia;
        public LinearLayout ly_ask_cj_detail;
        public CircleImageView cv_agent_icon;
        public TextView tv_wen_detail;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_house_info  = (TextView)itemView.findViewById(R.id.tv_house_info);
            tv_cj_date = (TextView)itemView.findViewById(R.id.tv_cj_date);
            tv_cj_price  = (TextView)itemView.findViewById(R.id.tv_cj_price);
            tv_house_junjia = (TextView)itemView.findViewById(R.id.tv_house_junjia);
            ly_ask_cj_detail = (LinearLayout)itemView.findViewById(R.id.ly_ask_cj_detail);
            cv_agent_icon = (CircleImageView)itemView.findViewById(R.id.cv_agent_icon);
            tv_wen_detail = (TextView)itemView.findViewById(R.id.tv_wen_detail);
        }
    }

    /**
     * Holder for the trailing row; only its ly_more_cj container takes a click.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ly_more_cj;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ly_more_cj  = (LinearLayout)itemView.findViewById(R.id.ly_more_cj);
        }
    }
}
