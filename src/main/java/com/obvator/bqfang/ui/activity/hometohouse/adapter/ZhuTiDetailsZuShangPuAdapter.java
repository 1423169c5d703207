/*
 * Binds a list of shop-rental entries to rows of item_zhuti_zu_shangpu in a RecyclerView. Each row
 * shows a rounded Glide cover, a name line joining building and area, address and price text, and
 * up to four tag slots. Tapping a row opens ZuShangPuDetailsActivity with the item's index. Data
 * comes only from setZhuTiZuShangData, and until that call the adapter reports no rows.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class ZhuTiDetailsZuShangPuAdapter extends RecyclerView.Adapter<ZhuTiDetailsZuShangPuAdapter.ViewHolder> {

    /**
     * Kept as the caller's list reference. Null means zero items and skipped binding.
     */
    private List<ZhuTiDetailsBean.DataBean.ZushangpuBean> mZushangpuBeans;
    private Context mContext;

    public ZhuTiDetailsZuShangPuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so the row gets the parent's layout params and RecyclerView
        // adds it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhuti_zu_shangpu, parent, false);
        return new ZhuTiDetailsZuShangPuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The guard makes binding a no-op while no data is set, which matches getItemCount
        // returning 0 in that state.
        if (mZushangpuBeans != null) {
            // Captured by the row click lambda. Each bind installs a new listener, so recycled
            // rows open the item bound most recently.
            final ZhuTiDetailsBean.DataBean.ZushangpuBean shangpuZuBean = mZushangpuBeans.get(position);

            // Placeholder and error use one drawable. Loading into the holder's view makes Glide
            // cancel any earlier load there, so recycled rows do not flash an old cover.
            Glide.with(mContext).load(shangpuZuBean.getFengmian()).
                    apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).
                            error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).
                    into(holder.mIvShangyeZuShangpuListIcon);

            // The building name and area are joined by a bare "|". A null object field would show
            // as the text null.
            holder.mTvShangyeZuShangpuListName.setText(shangpuZuBean.getLoupan() + "|" + shangpuZuBean.getMianji());
            holder.mTvShangyeZuShangpuListDizhi.setText(shangpuZuBean.getDizhi());
            // The price text is shown exactly as received, with no unit appended here.
            holder.mTvShangyeZuShangpuListPrice.setText(shangpuZuBean.getJiage());
            final List<String> biaoqian = shangpuZuBean.getBiaoqian();
            // Up to four tags fill four fixed slots in order, and unused slots are set to GONE.
            // Every case sets all four slots, so a recycled row does not keep an earlier item's
            // tags. A list of five or more tags shows its first four.
            switch (biaoqian.size()) {
                case 0:
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;

                case 1:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));
                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.GONE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;

                case 3:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));
                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));
                    holder.mTvShangyeZuShangpuTyep3.setText(biaoqian.get(2));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.GONE);
                    break;

                // Besides five or more tags, default also handles exactly four. Indices 0 to 3 are
                // always in range here because every smaller size matches an earlier case.
                default:
                    holder.mTvShangyeZuShangpuTyep1.setText(biaoqian.get(0));
                    holder.mTvShangyeZuShangpuTyep2.setText(biaoqian.get(1));
                    holder.mTvShangyeZuShangpuTyep3.setText(biaoqian.get(2));
                    holder.mTvShangyeZuShangpuTyep4.setText(biaoqian.get(3));
                    holder.mTvShangyeZuShangpuTyep1.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep2.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep3.setVisibility(View.VISIBLE);
                    holder.mTvShangyeZuShangpuTyep4.setVisibility(View.VISIBLE);
                    break;
            }
            // The whole row is the tap target. The index is passed under the key "zushangpuid",
            // which the details screen reads.
            holder.mRlShangyeZuShangpuList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ZuShangPuDetailsActivity.class);
                intent.putExtra("zushangpuid", shangpuZuBean.getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list has been set.
        return mZushangpuBeans == null ? 0 : mZushangpuBeans.size();
    }

    /**
     * Finds every child view once per inflated row. The casts must match the view types declared
     * in item_zhuti_zu_shangpu.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvShangyeZuShangpuListIcon;
        TextView mTvShangyeZuShangpuListName;
        TextView mTvShangyeZuShangpuTyep1;
        TextView mTvShangyeZuShangpuTyep2;
        TextView mTvShangyeZuShangpuTyep3;
        TextView mTvShangyeZuShangpuTyep4;
        TextView mTvShangyeZuShangpuListDizhi;
        TextView mTvShangyeZuShangpuListPrice;
        LinearLayout mLlShangyeZuShangpuListInfo;
        RelativeLayout mRlShangyeZuShangpuList;

        public ViewHolder(View view) {
            super(view);
            mIvShangyeZuShangpuListIcon = (ImageView) view.findViewById(R.id.iv_shangye_zu_shangpu_list_icon);
            mTvShangyeZuShangpuListName = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_list_name);
            mTvShangyeZuShangpuTyep1 = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_tyep1);
            mTvShangyeZuShangpuTyep2 = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_tyep2);
            mTvShangyeZuShangpuTyep3 = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_tyep3);
            mTvShangyeZuShangpuTyep4 = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_tyep4);
            mTvShangyeZuShangpuListDizhi = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_list_dizhi);
            mTvShangyeZuShangpuListPrice = (TextView) view.findViewById(R.id.tv_shangye_zu_shangpu_list_price);
            mLlShangyeZuShangpuListInfo = (LinearLayout) view.findViewById(R.id.ll_shangye_zu_shangpu_list_info);
            mRlShangyeZuShangpuList = (RelativeLayout) view.findViewById(R.id.rl_shangye_zu_shangpu_list);
        }
    }

    //设置值
    public void setZhuTiZuShangData(List<ZhuTiDetailsBean.DataBean.ZushangpuBean> zushangpuBeans) {
        // Replaces the reference without notifying the adapter. The caller must call a notify
        // method, or set the data before attaching, for rows to appear.
        mZushangpuBeans = zushangpuBeans;
    }
}
