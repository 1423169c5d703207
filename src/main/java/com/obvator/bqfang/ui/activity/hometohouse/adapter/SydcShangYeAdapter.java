package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeShouShangPuMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuChangFangMoreBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the commercial lists (shops, offices and factories, for sale or for rent): cover, estate,
 * district and area, address, tags and price. A tap opens the details screen of the list's kind
 * with the row's index, and with its first tag under "biaoqian", which the details screen puts on
 * the listing card it sends to agents.
 * <p>
 * Every commercial endpoint answers rows of the same shape; they are held here as the rows of
 * /main/... (ShangYeZuShouXieZiLouBean), and the toRow methods copy the rows of the other beans
 * into that form. Subclasses name the details screen and its id extra.
 */
public abstract class SydcShangYeAdapter extends RecyclerView.Adapter<SydcShangYeAdapter.ViewHolder> {

    protected final Context mContext;
    private final List<ShangyeBean> mRows = new ArrayList<>();

    public SydcShangYeAdapter(Context context) {
        mContext = context;
    }

    /**
     * The details screen a row opens.
     */
    protected abstract Class<?> getDetailsActivity();

    /**
     * The extra under which that screen reads the listing index.
     */
    protected abstract String getDetailsIdKey();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sydc_shang_ye, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShangyeBean row = mRows.get(position);
        Glide.with(mContext).load(row.getFengmian())
                .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                .into(holder.mIvFengmian);
        holder.mTvTuijian.setVisibility(row.getTuijian() == 1 ? View.VISIBLE : View.GONE);
        holder.mTvLoupan.setText(row.getLoupan());
        holder.mTvInfo.setText(join(" | ", row.getQuyu(), row.getMianji()));
        holder.mTvDizhi.setText(row.getDizhi());
        holder.mTvJiage.setText(row.getJiage());
        // Every bind sets the tag list, so a recycled row never keeps the tags of an earlier one.
        List<String> biaoqian = row.getBiaoqian();
        if (biaoqian != null && biaoqian.size() > 0) {
            BiaoQianAdapter biaoQianAdapter = new BiaoQianAdapter(mContext);
            biaoQianAdapter.setBiaoQianData(biaoqian);
            holder.mRyBiaoqian.setVisibility(View.VISIBLE);
            holder.mRyBiaoqian.setAdapter(biaoQianAdapter);
        } else {
            holder.mRyBiaoqian.setAdapter(null);
            holder.mRyBiaoqian.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, getDetailsActivity());
            intent.putExtra(getDetailsIdKey(), row.getIndex());
            if (biaoqian != null && biaoqian.size() > 0) {
                intent.putExtra("biaoqian", biaoqian.get(0));
            }
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Replaces the rows shown (a first page, or a new filter's first page); null shows none.
     */
    public void setListData(List<ShangyeBean> rows) {
        mRows.clear();
        if (rows != null) {
            mRows.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addListData(List<ShangyeBean> rows) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        int start = mRows.size();
        mRows.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    /**
     * The rows shown, in order (a copy).
     */
    public List<ShangyeBean> getListData() {
        return new ArrayList<>(mRows);
    }

    // ---------- copying the rows of the other beans ----------

    public static ShangyeBean toRow(ShangYeBean.DataBean.MaixiezilouBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    public static ShangyeBean toRow(ShangYeBean.DataBean.ZuChangFangBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    public static ShangyeBean toRow(ShangYeBean.DataBean.ZushangpuBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    public static ShangyeBean toRow(ShangYeShouShangPuMoreBean.DataBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    public static ShangyeBean toRow(MaiXieZiLouMoreBean.DataBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    public static ShangyeBean toRow(ZuChangFangMoreBean.DataBean b) {
        return row(b.getIndex(), b.getFengmian(), b.getTuijian(), b.getLoupan(), b.getMianji(),
                b.getQuyu(), b.getDizhi(), b.getJiage(), b.getBiaoqian());
    }

    private static ShangyeBean row(String index, String fengmian, int tuijian, String loupan, String mianji,
                                   String quyu, String dizhi, String jiage, List<String> biaoqian) {
        ShangyeBean row = new ShangyeBean();
        row.setIndex(index);
        row.setFengmian(fengmian);
        row.setTuijian(tuijian);
        row.setLoupan(loupan);
        row.setMianji(mianji);
        row.setQuyu(quyu);
        row.setDizhi(dizhi);
        row.setJiage(jiage);
        row.setBiaoqian(biaoqian);
        return row;
    }

    /**
     * Joins the parts that are not empty: ("南山", "120㎡") gives "南山 | 120㎡".
     */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvFengmian;
        TextView mTvTuijian;
        TextView mTvLoupan;
        TextView mTvInfo;
        TextView mTvDizhi;
        RecyclerView mRyBiaoqian;
        TextView mTvJiage;

        public ViewHolder(View view) {
            super(view);
            mIvFengmian = view.findViewById(R.id.iv_sydc_shang_ye_fengmian);
            mTvTuijian = view.findViewById(R.id.tv_sydc_shang_ye_tuijian);
            mTvLoupan = view.findViewById(R.id.tv_sydc_shang_ye_loupan);
            mTvInfo = view.findViewById(R.id.tv_sydc_shang_ye_info);
            mTvDizhi = view.findViewById(R.id.tv_sydc_shang_ye_dizhi);
            mRyBiaoqian = view.findViewById(R.id.ry_sydc_shang_ye_biaoqian);
            mTvJiage = view.findViewById(R.id.tv_sydc_shang_ye_jiage);
            // Tags wrap onto further lines inside the row instead of scrolling.
            mRyBiaoqian.setLayoutManager(new FlexboxLayoutManager(view.getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }
}
