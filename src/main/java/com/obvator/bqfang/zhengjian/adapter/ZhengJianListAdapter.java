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
import com.obvator.bqfang.zhengjian.model.ZhengJianListBean;

import java.util.List;

/**
 * 证件列表: one row per certificate, with its first picture, name, status, picture count and
 * upload time. A tap on the row goes to clickItem, the confirm button (shown while the
 * certificate waits for confirmation) to clickQueRen and the delete button to clickDelete; all
 * three do nothing here, ZhengJianListActivity overrides them.
 */
public class ZhengJianListAdapter extends RecyclerView.Adapter<ZhengJianListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<ZhengJianListBean.DataBean> mDataBeans;

    public ZhengJianListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zheng_jian_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ZhengJianListBean.DataBean bean = mDataBeans.get(position);
        List<String> tupian = bean.getTupian();
        int count = tupian == null ? 0 : tupian.size();
        Glide.with(mContext)
                .load(count > 0 ? tupian.get(0) : null)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.wutupian_default).error(R.drawable.wutupian_default))
                .into(holder.mIvTupian);
        holder.mTvMingcheng.setText(bean.getMingcheng());
        boolean confirmed = bean.getZhuangtai() == ZhengJianListBean.DataBean.ZHUANGTAI_YI_QUEREN;
        holder.mTvZhuangtai.setText(confirmed ? "已确认" : "待确认");
        holder.mTvZhuangtai.setTextColor(ColorUtil.getColor(confirmed ? R.color.gray_999999 : R.color.orange_FF7000));
        holder.mTvTupianCount.setText("共" + count + "张图片");
        holder.mTvShijian.setText(bean.getShijian());
        holder.mTvShijian.setVisibility(TextUtils.isEmpty(bean.getShijian()) ? View.GONE : View.VISIBLE);
        holder.mTvQueren.setVisibility(confirmed ? View.GONE : View.VISIBLE);
        // Positions are read at tap time, so the row reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickItem(pos);
            }
        });
        holder.mTvQueren.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickQueRen(pos);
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
    public void setZhengJianListData(List<ZhengJianListBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * The list the rows show, the same object setZhengJianListData was given.
     */
    public List<ZhengJianListBean.DataBean> getDataBeans() {
        return mDataBeans;
    }

    /**
     * The row at position was tapped.
     */
    public void clickItem(int position) {
    }

    /**
     * The confirm button of the row at position was tapped.
     */
    public void clickQueRen(int position) {
    }

    /**
     * The delete button of the row at position was tapped.
     */
    public void clickDelete(int position) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvTupian;
        TextView mTvMingcheng;
        TextView mTvZhuangtai;
        TextView mTvTupianCount;
        TextView mTvShijian;
        TextView mTvDelete;
        TextView mTvQueren;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvTupian = itemView.findViewById(R.id.iv_zhengjian_tupian);
            mTvMingcheng = itemView.findViewById(R.id.tv_zhengjian_mingcheng);
            mTvZhuangtai = itemView.findViewById(R.id.tv_zhengjian_zhuangtai);
            mTvTupianCount = itemView.findViewById(R.id.tv_zhengjian_tupian_count);
            mTvShijian = itemView.findViewById(R.id.tv_zhengjian_shijian);
            mTvDelete = itemView.findViewById(R.id.tv_zhengjian_delete);
            mTvQueren = itemView.findViewById(R.id.tv_zhengjian_queren);
        }
    }
}
