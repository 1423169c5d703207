/*
 * Holds the followed listings of one kind and turns each into a row. The kind is fixed once, when
 * the adapter is made, from an extra of the activity that hosts it. The screen fills the list with
 * setGuanZhuHouseData for the first page or a refresh, and grows it with addGuanZhuHouseData for
 * each later page. onBindViewHolder draws one entry. A row tap goes through the static
 * detailsIntent, which picks the details screen and the id extra from the kind and, for a
 * commercial entry, from that entry's own fields.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseGuanZhuBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list of followed listings (my/guanzhu): cover, title, layout | size | orientation |
 * estate, the first two tags, price and unit price. The kind of the list is the "guanzhutype" of
 * the screen that shows it (the leixing that screen asked for: 1 second-hand, 2 rental, 3 new
 * home, 6 commercial), and a tap opens the listing's details screen of that kind; a commercial
 * row names its own kind with zushou (出租/出售) and leixing (商铺/写字楼/厂房).
 */
public class GuanZhuHosueAdaptet extends RecyclerView.Adapter<GuanZhuHosueAdaptet.ViewHolder> {

    /**
     * These are the values mGuanZhuType can take and the kinds detailsIntent tells apart;
     * detailsIntent handles any other value like TYPE_SECOND_HOUSE.
     */
    public static final int TYPE_SECOND_HOUSE = 1;
    public static final int TYPE_RENT_HOUSE = 2;
    public static final int TYPE_NEW_HOUSE = 3;
    public static final int TYPE_SHANG_YE = 6;

    private final Context mContext;
    private final int mGuanZhuType;
    /**
     * The adapter owns this list. The setters copy the given entries into it instead of keeping
     * the caller's list, so the rows change only through them.
     */
    private final List<HouseGuanZhuBean.DataBean> mGuanZhuBeans = new ArrayList<>();

    public GuanZhuHosueAdaptet(Context context) {
        mContext = context;
        // A context that is not an Activity, or an activity without the extra, gives a second-hand
        // list. The kind is read once here and stays for the adapter's life.
        mGuanZhuType = context instanceof Activity
                ? ((Activity) context).getIntent().getIntExtra("guanzhutype", TYPE_SECOND_HOUSE) : TYPE_SECOND_HOUSE;
    }

    /**
     * Replaces the rows (first page or refresh).
     */
    public void setGuanZhuHouseData(List<HouseGuanZhuBean.DataBean> guanZhuBeans) {
        // Cleared first, so that a null or empty answer leaves no rows from before.
        mGuanZhuBeans.clear();
        if (guanZhuBeans != null) {
            mGuanZhuBeans.addAll(guanZhuBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addGuanZhuHouseData(List<HouseGuanZhuBean.DataBean> guanZhuBeans) {
        // The new rows go after the old ones. With 20 rows held and a page of 10, positions 20 to
        // 29 are announced as inserted, so the rows already shown keep their place and are not all
        // rebound.
        int start = mGuanZhuBeans.size();
        mGuanZhuBeans.addAll(guanZhuBeans);
        notifyItemRangeInserted(start, guanZhuBeans.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_house_gujia_house_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HouseGuanZhuBean.DataBean bean = mGuanZhuBeans.get(position);
        Glide.with(mContext)
                .load(bean.getFengmian())
                .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                .into(holder.mIvIcon);
        // A listing without a title is named by its estate.
        holder.mTvName.setText(TextUtils.isEmpty(bean.getBiaoti()) ? bean.getXiaoqu() : bean.getBiaoti());
        StringBuilder info = new StringBuilder();
        // Empty parts are skipped, and the separator goes only between parts that are present. For
        // example, a layout, an empty size, an orientation and an estate give "layout |
        // orientation | estate"; four empty parts give an empty line.
        for (String part : new String[]{bean.getFangxing(), bean.getMianji(), bean.getChaoxiang(), bean.getXiaoqu()}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() == 0 ? "" : " | ").append(part);
            }
        }
        holder.mTvHuxing.setText(info);
        holder.mTvPrice.setText(bean.getShoujia());
        holder.mTvSquarePrice.setText(bean.getJunjia());
        List<String> biaoqian = bean.getBiaoqian();
        // A row with one tag hides the second tag view, and a row with no tags hides both.
        showTag(holder.mTvTag1, biaoqian, 0);
        showTag(holder.mTvTag2, biaoqian, 1);
        holder.itemView.setOnClickListener(v -> {
            // The tag list here is the one read at bind time. The first tag is null when the
            // listing has none.
            String firstTag = biaoqian == null || biaoqian.isEmpty() ? null : biaoqian.get(0);
            Intent intent = detailsIntent(mContext, mGuanZhuType, bean.getIndex(), bean.getMianji(),
                    bean.getZushou(), bean.getLeixing(), firstTag);
            // A commercial entry of an unknown leixing yields no intent, so its tap does nothing.
            if (intent != null) {
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sets the text on every bind, even when it is empty, so a recycled row never keeps a tag of
     * the listing it showed before.
     */
    private static void showTag(TextView tagView, List<String> biaoqian, int index) {
        boolean has = biaoqian != null && biaoqian.size() > index;
        tagView.setText(has ? biaoqian.get(index) : "");
        tagView.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    /**
     * The details screen of listing index of the given kind (TYPE_...), with the id extra it
     * reads. A new home also gets its size (for its share poster); a commercial listing is found
     * by zushou (出租/出售) and leixing (商铺/写字楼/厂房) and gets its first tag, which the details
     * screen puts on the listing card it sends to agents. Null for a commercial listing of no
     * known kind.
     */
    public static Intent detailsIntent(Context context, int kind, String index, String mianji,
                                       String zushou, String leixing, String firstTag) {
        Intent intent = new Intent();
        String key;
        // Rental and new home are checked first; every kind that is not commercial then falls to
        // the second-hand screen.
        if (kind == TYPE_RENT_HOUSE) {
            intent.setClass(context, RentHouseDetailsActivity.class);
            key = "zufangid";
        } else if (kind == TYPE_NEW_HOUSE) {
            intent.setClass(context, NewHouseDetailsActivity.class);
            intent.putExtra("mianji", mianji);
            key = "xinfangid";
        } else if (kind != TYPE_SHANG_YE) {
            intent.setClass(context, SecondHouseDetailsActivity.class);
            key = "ershoufangid";
        } else {
            // Any zushou other than 出租, null included, is taken as a sale. For example, zushou 出售
            // with leixing 写字楼 opens MaiXieZiLouDetailsActivity with the id under maixiezilou.
            boolean rent = "出租".equals(zushou);
            if ("商铺".equals(leixing)) {
                intent.setClass(context, rent ? ZuShangPuDetailsActivity.class : MaiShangPuDetailsActivity.class);
                key = rent ? "zushangpuid" : "maishangpuid";
            } else if ("写字楼".equals(leixing)) {
                intent.setClass(context, rent ? ZuXieZiLouDetailsActivity.class : MaiXieZiLouDetailsActivity.class);
                key = rent ? "zuxiezilou" : "maixiezilou";
            } else if ("厂房".equals(leixing)) {
                intent.setClass(context, rent ? ZuChangFangDetailsActivity.class : MaiChangFangDetailsActivity.class);
                key = rent ? "zuchangfang" : "maichangfang";
            } else {
                return null;
            }
            // Only commercial intents carry the tag; it is added after the screen and the key are
            // chosen.
            intent.putExtra("biaoqian", firstTag);
        }
        // Each intent that is returned carries the listing index under the key chosen above.
        intent.putExtra(key, index);
        return intent;
    }

    @Override
    public int getItemCount() {
        return mGuanZhuBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvHuxing;
        TextView mTvTag1;
        TextView mTvTag2;
        TextView mTvPrice;
        TextView mTvSquarePrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_second_houses_details_tuijian_list_icon);
            mTvName = itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_name);
            mTvHuxing = itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_huxing);
            mTvTag1 = itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep1);
            mTvTag2 = itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep2);
            mTvPrice = itemView.findViewById(R.id.tv_second_houses_details_tuijian_price);
            mTvSquarePrice = itemView.findViewById(R.id.tv_second_houses_details_tuijian_square_price);
        }
    }
}
