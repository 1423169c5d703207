/*
 * Shows a finished valuation from intent extras alone, without any request: createView finds the
 * views, then initAction reads the extras, fills the texts and the list of similar homes, and
 * wires the entrust button. initAction uses every view field without a null check, so it needs
 * createView to have run first. The helpers withUnit, suffix and join turn possibly empty extras
 * into display text, skipping what is missing rather than showing null.
 */
package com.obvator.bqfang.ui.gujia.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.gujia.adapter.GuJiaErShouFangAdapter;
import com.obvator.bqfang.ui.gujia.model.TiJiaoGuJiaBean;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.List;

/**
 * 估价结果: what gujia/tijiao answered for the home FangWuGuJiaActivity described: the estimated
 * total (pinggujia), the average price (junjia), the home itself and the similar homes for sale
 * (the "ershoufang" list). From here the owner can entrust the home for sale: the sale entrust form
 * opens filled in with the estate, building, unit, room, area, orientation and layout.
 */
public class FangGuJiaJieGuoActivity extends BaseActivity {

    private TextView mTvXiaoqu;
    private TextView mTvDizhi;
    private TextView mTvHouseInfo;
    private TextView mTvFangHao;
    private TextView mTvPingGuJia;
    private TextView mTvJunJia;
    private LinearLayout mLySimilar;
    private RecyclerView mRySimilar;
    private TextView mTvWeiTuo;

    /**
     * Kept as fields because the entrust click reads them later; the floor, decoration and price
     * extras are only shown, so they stay local to initAction.
     */
    private String mXiaoqu;
    private String mDizhi;
    private String mXiaoquId;
    private int mMianji;
    private String mHuxing;
    private String mChaoxiang;
    private String mLoudong;
    private String mDanyuan;
    private String mFanghao;

    @Override
    public View createView() {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_fang_gu_jia_jie_guo, null);
        mTvXiaoqu = view.findViewById(R.id.tv_gujia_jieguo_xiaoqu);
        mTvDizhi = view.findViewById(R.id.tv_gujia_jieguo_dizhi);
        mTvHouseInfo = view.findViewById(R.id.tv_gujia_jieguo_house_info);
        mTvFangHao = view.findViewById(R.id.tv_gujia_jieguo_fanghao);
        mTvPingGuJia = view.findViewById(R.id.tv_gujia_jieguo_pinggujia);
        mTvJunJia = view.findViewById(R.id.tv_gujia_jieguo_junjia);
        mLySimilar = view.findViewById(R.id.ly_gujia_jieguo_similar);
        mRySimilar = view.findViewById(R.id.ry_gujia_jieguo_similar);
        mTvWeiTuo = view.findViewById(R.id.tv_gujia_jieguo_weituo);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initAction() {
        super.initAction();
        setBlackStatus("估价结果");
        setDividerShow(false);
        // A missing string extra gives null and a missing area gives 0; both are handled below
        // instead of failing.
        Intent intent = getIntent();
        mXiaoqu = intent.getStringExtra("xiaoqu");
        mDizhi = intent.getStringExtra("dizhi");
        mXiaoquId = intent.getStringExtra("xiaoquid");
        // The area comes as a whole number of square metres.
        mMianji = intent.getIntExtra("mianji", 0);
        mHuxing = intent.getStringExtra("huxing");
        mChaoxiang = intent.getStringExtra("chaoxiang");
        mLoudong = intent.getStringExtra("loudong");
        // The valuation form spells this key "danyuaun".
        mDanyuan = intent.getStringExtra("danyuaun");
        mFanghao = intent.getStringExtra("fanghao");
        String louceng = intent.getStringExtra("louceng");
        String zhuangxiu = intent.getStringExtra("zhuangxiu");
        String pinggujia = intent.getStringExtra("pinggujia");
        String junjia = intent.getStringExtra("junjia");
        // Null when the extra is absent; that case hides the similar-homes block below.
        List<TiJiaoGuJiaBean.DataBean.ErshoufangBean> ershoufang =
                (List<TiJiaoGuJiaBean.DataBean.ErshoufangBean>) intent.getSerializableExtra("ershoufang");

        mTvXiaoqu.setText(mXiaoqu);
        mTvDizhi.setText(mDizhi);
        mTvDizhi.setVisibility(TextUtils.isEmpty(mDizhi) ? View.GONE : View.VISIBLE);
        // e.g. "3室2厅1卫1阳台 | 89㎡ | 南北 | 第5层-共18层 | 精装"; empty parts are left out.
        mTvHouseInfo.setText(join(" | ", mHuxing, mMianji > 0 ? mMianji + "㎡" : null, mChaoxiang, louceng, zhuangxiu));
        // e.g. "3栋2单元501室".
        mTvFangHao.setText(join("", suffix(mLoudong, "栋"), suffix(mDanyuan, "单元"), suffix(mFanghao, "室")));
        mTvPingGuJia.setText(withUnit(pinggujia, "万", "暂无估价"));
        mTvJunJia.setText(withUnit(junjia, "元/㎡", "暂无均价"));

        // The adapter and layout manager are set up only when there is something to show; an empty
        // or missing list just hides the section.
        if (ershoufang != null && !ershoufang.isEmpty()) {
            GuJiaErShouFangAdapter adapter = new GuJiaErShouFangAdapter(this);
            mRySimilar.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with its parents.
            mRySimilar.setNestedScrollingEnabled(false);
            mRySimilar.setAdapter(adapter);
            adapter.setGuJiaHouseList(ershoufang);
            // Refreshes explicitly after handing over the list so the rows show whether or not the
            // setter notifies by itself.
            adapter.notifyDataSetChanged();
            mLySimilar.setVisibility(View.VISIBLE);
        } else {
            mLySimilar.setVisibility(View.GONE);
        }

        // Extras are renamed on the way: xiaoquid goes out as xiaoquindex, danyuaun as danyuan and
        // huxing as fangxing, and the int area becomes text, so an area of 0 is sent as an empty
        // string, not "0".
        mTvWeiTuo.setOnClickListener(v -> {
            // The same extras the sale entrust form reads to start filled in.
            Intent weiTuo = new Intent(this, WeiTuoMaiFangActivity.class);
            weiTuo.putExtra("xiaoqu", mXiaoqu);
            weiTuo.putExtra("dizhi", mDizhi);
            weiTuo.putExtra("xiaoquindex", mXiaoquId);
            weiTuo.putExtra("loudong", mLoudong);
            weiTuo.putExtra("danyuan", mDanyuan);
            weiTuo.putExtra("fanghao", mFanghao);
            weiTuo.putExtra("mianji", mMianji > 0 ? String.valueOf(mMianji) : "");
            weiTuo.putExtra("chaoxiang", mChaoxiang);
            weiTuo.putExtra("fangxing", mHuxing);
            startActivity(weiTuo);
        });
        // No request runs on this screen, so it is set to the success state directly after the
        // views are filled.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
    }

    /**
     * A plain number gets its unit ("350" gives "350万"); a value the server already worded is
     * shown as it is; nothing gives the fallback.
     */
    private static String withUnit(String value, String unit, String empty) {
        if (TextUtils.isEmpty(value)) {
            return empty;
        }
        // Parsing only tests the value; on success the trimmed text is returned, so " 350 " gives
        // "350万", and on failure, say "面议", the original text comes back untrimmed.
        try {
            Double.parseDouble(value.trim());
            return value.trim() + unit;
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String suffix(String value, String unit) {
        // Returns null, not "", for a missing value so join drops the part: loudong "3", no unit
        // and fanghao "501" give "3栋501室".
        return TextUtils.isEmpty(value) ? null : value + unit;
    }

    /**
     * The separator goes only between kept parts, so there is none at either end: huxing null,
     * area 0, chaoxiang "南", no floor and zhuangxiu "精装" give "南 | 精装", and all parts empty give
     * "".
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
