package com.obvator.bqfang.zhengjian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.zhengjian.model.ZiJianListBean;

import java.util.List;

/**
 * 业主自荐列表: one row per claimed home, with its cover, title, description and kind, and its
 * owner's letter (or a hint while none is written). The write and delete buttons go to clickWrite
 * and clickDelete, which do nothing here; YeZhuZiJianActivity overrides them.
 */
public class YeZhuZiJianAdapter extends RecyclerView.Adapter<YeZhuZiJianAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<ZiJianListBean.DataBean> mDataBeans;

    public YeZhuZiJianAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ye_zhu_zi_jian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZiJianListBean.DataBean bean = mDataBeans.get(position);
        Glide.with(mContext)
                .load(bean.getFengmian())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.img_houselist_default).error(R.drawable.img_houselist_default))
                .into(holder.mIvFengmian);
        holder.mTvBiaoti.setText(bean.getBiaoti());
        holder.mTvMiaoshu.setText(bean.getMiaoshu());
        holder.mTvMiaoshu.setVisibility(TextUtils.isEmpty(bean.getMiaoshu()) ? View.GONE : View.VISIBLE);
        holder.mTvLeixing.setText(bean.getLeixing());
        holder.mTvLeixing.setVisibility(TextUtils.isEmpty(bean.getLeixing()) ? View.GONE : View.VISIBLE);
        boolean written = !TextUtils.isEmpty(bean.getNeirong());
        holder.mTvNeirong.setText(written ? bean.getNeirong() : "还未写自荐信，写下房子的亮点吸引买家吧");
        holder.mTvNeirong.setTextColor(ColorUtil.getColor(written ? R.color.gray_333333 : R.color.gray_999999));
        holder.mTvShijian.setText(written && !TextUtils.isEmpty(bean.getShijian()) ? bean.getShijian() : "");
        holder.mTvWrite.setText(written ? "修改自荐" : "写自荐");
        // Positions are read at tap time, so the row reports where it is now.
        holder.mTvWrite.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickWrite(pos);
            }
        });
        holder.mTvDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickDelete(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setZiJianListData(List<ZiJianListBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * The list the rows show, the same object setZiJianListData was given.
     */
    public List<ZiJianListBean.DataBean> getDataBeans() {
        return mDataBeans;
    }

    /**
     * The write (or edit) button of the row at position was tapped.
     */
    public void clickWrite(int position) {
    }

    /**
     * The delete button of the row at position was tapped.
     */
    public void clickDelete(int position) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvFengmian;
        TextView mTvBiaoti;
        TextView mTvMiaoshu;
        TextView mTvLeixing;
        TextView mTvNeirong;
        TextView mTvShijian;
        TextView mTvDelete;
        TextView mTvWrite;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvFengmian = itemView.findViewById(R.id.iv_zijian_fengmian);
            mTvBiaoti = itemView.findViewById(R.id.tv_zijian_biaoti);
            mTvMiaoshu = itemView.findViewById(R.id.tv_zijian_miaoshu);
            mTvLeixing = itemView.findViewById(R.id.tv_zijian_leixing);
            mTvNeirong = itemView.findViewById(R.id.tv_zijian_neirong);
            mTvShijian = itemView.findViewById(R.id.tv_zijian_shijian);
            mTvDelete = itemView.findViewById(R.id.tv_zijian_delete);
            mTvWrite = itemView.findViewById(R.id.tv_zijian_write);
        }
    }
}
