/*
 * Fetches one topic by the index read from the launching intent and shows its header and house
 * lists. createView only looks up the views and the request interface. initAction builds the five
 * adapters and list layouts, reads the index, and either stops in a NoData state or starts
 * getZhuTiDetails. That request runs asynchronously, and only a successful reply calls
 * setZhuTiHeader and then setZhuTiHouses, which attaches each adapter to its list only when that
 * kind has rows. initAction uses the fields set in createView, so createView has to run first.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsNewHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsRentHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsSecondHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsZuShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZhuTiDetailsZuXieziLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.List;

/**
 * 主题详情: a topic (a theme of the second-hand or rent lists, a hot business area, a banner of
 * topic type) with its cover, title and text, and the homes it gathers from /detail/zhuti, one
 * section per kind: second-hand, new, rent, shops to rent, offices to rent. Sections the topic has
 * no homes of stay hidden. Each row opens that home's details (the ZhuTiDetails*Adapter rows).
 * <p>
 * Intent extra: "zhutiId", the topic's index (callers put it as a String).
 */
public class ZhuTiXiangQingActivity extends BaseActivity {

    /**
     * Cover image; it is hidden when the topic has no cover URL.
     */
    private ImageView mIvZhuTiFengmian;
    private TextView mTvZhuTiBiaoti;
    private TextView mTvZhuTiMiaoshu;
    /**
     * Each kind of home has a holder layout, shown or hidden as a whole, with a list inside it. A
     * holder keeps the visibility the layout gives it until a successful reply sets it.
     */
    private LinearLayout mLyZhuTiSecondHouse;
    private RecyclerView mRyZhuTiSecondHouse;
    private LinearLayout mLyZhuTiNewHouse;
    private RecyclerView mRyZhuTiNewHouse;
    private LinearLayout mLyZhuTiRentHouse;
    private RecyclerView mRyZhuTiRentHouse;
    private LinearLayout mLyZhuTiZuShangPu;
    private RecyclerView mRyZhuTiZuShangPu;
    private LinearLayout mLyZhuTiZuXieZiLou;
    private RecyclerView mRyZhuTiZuXieZiLou;
    /**
     * Shown only when all five kinds arrive empty or null.
     */
    private TextView mTvZhuTiNoData;

    /**
     * Created once in initAction and filled only for a kind that has rows; an adapter without rows
     * is never attached to its list.
     */
    private ZhuTiDetailsSecondHouseAdapter mSecondHouseAdapter;
    private ZhuTiDetailsNewHouseAdapter mNewHouseAdapter;
    private ZhuTiDetailsRentHouseAdapter mRentHouseAdapter;
    private ZhuTiDetailsZuShangPuAdapter mZuShangPuAdapter;
    private ZhuTiDetailsZuXieziLouAdapter mZuXieziLouAdapter;

    /**
     * Obtained in createView, so getZhuTiDetails must not run before createView.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Text form of the intent extra; a null or empty value stops the screen before any request.
     */
    private String mZhuTiId;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zhu_ti_xiang_qing, null);
        mIvZhuTiFengmian = view.findViewById(R.id.iv_zhu_ti_xiang_qing_fengmian);
        mTvZhuTiBiaoti = view.findViewById(R.id.tv_zhu_ti_xiang_qing_biaoti);
        mTvZhuTiMiaoshu = view.findViewById(R.id.tv_zhu_ti_xiang_qing_miaoshu);
        mLyZhuTiSecondHouse = view.findViewById(R.id.ly_zhu_ti_second_house);
        mRyZhuTiSecondHouse = view.findViewById(R.id.ry_zhu_ti_second_house);
        mLyZhuTiNewHouse = view.findViewById(R.id.ly_zhu_ti_new_house);
        mRyZhuTiNewHouse = view.findViewById(R.id.ry_zhu_ti_new_house);
        mLyZhuTiRentHouse = view.findViewById(R.id.ly_zhu_ti_rent_house);
        mRyZhuTiRentHouse = view.findViewById(R.id.ry_zhu_ti_rent_house);
        mLyZhuTiZuShangPu = view.findViewById(R.id.ly_zhu_ti_zu_shang_pu);
        mRyZhuTiZuShangPu = view.findViewById(R.id.ry_zhu_ti_zu_shang_pu);
        mLyZhuTiZuXieZiLou = view.findViewById(R.id.ly_zhu_ti_zu_xie_zi_lou);
        mRyZhuTiZuXieZiLou = view.findViewById(R.id.ry_zhu_ti_zu_xie_zi_lou);
        mTvZhuTiNoData = view.findViewById(R.id.tv_zhu_ti_no_data);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("主题详情");
        setDividerShow(false);
        // The adapters are built before the extras are checked, so they exist even when the screen
        // stops at NoData.
        mSecondHouseAdapter = new ZhuTiDetailsSecondHouseAdapter(this, this);
        mNewHouseAdapter = new ZhuTiDetailsNewHouseAdapter(this);
        mRentHouseAdapter = new ZhuTiDetailsRentHouseAdapter(this, this);
        mZuShangPuAdapter = new ZhuTiDetailsZuShangPuAdapter(this);
        mZuXieziLouAdapter = new ZhuTiDetailsZuXieziLouAdapter(this);
        // Each list gets its own LinearLayoutManager because a RecyclerView layout manager cannot
        // be attached to two lists.
        mRyZhuTiSecondHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyZhuTiNewHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyZhuTiRentHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyZhuTiZuShangPu.setLayoutManager(new LinearLayoutManager(this));
        mRyZhuTiZuXieZiLou.setLayoutManager(new LinearLayoutManager(this));

        // Callers put the index as a String; any other type is read through its text.
        Bundle extras = getIntent().getExtras();
        Object zhutiId = extras == null ? null : extras.get("zhutiId");
        // For example, an Integer extra 7 becomes "7", and a String passes through as it is.
        mZhuTiId = zhutiId == null ? null : String.valueOf(zhutiId);
        // TextUtils.isEmpty catches both null and "", so neither value reaches the request.
        if (TextUtils.isEmpty(mZhuTiId)) {
            ToastUtils.show("主题不存在");
            // The page shows its no-data state, no request is made and the adapters stay detached.
            netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
            return;
        }
        getZhuTiDetails();
    }

    /**
     * Loads the topic and fills the header and the sections.
     */
    private void getZhuTiDetails() {
        // The request is enqueued, so this method returns at once and the page is filled only when
        // a callback fires.
        mRequestInterface.getZhuTiDetailsInfo(mZhuTiId).enqueue(new ExtedRetrofitCallback<ZhuTiDetailsBean>() {
            @Override
            public void responseSuccess(ZhuTiDetailsBean zhuTiDetailsBean) {
                // A null body counts as no data and shows no toast.
                if (zhuTiDetailsBean == null) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
                    return;
                }
                ZhuTiDetailsBean.DataBean data = zhuTiDetailsBean.getData();
                // A failed flag and a missing data object both end here. The server's message is
                // shown when present; otherwise the fallback text is shown.
                if (!zhuTiDetailsBean.isSuccess() || data == null) {
                    String mes = zhuTiDetailsBean.getMes();
                    ToastUtils.show(TextUtils.isEmpty(mes) ? "主题不存在" : mes);
                    netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
                    return;
                }
                // The success state is set before the header and sections are filled.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                setZhuTiHeader(data);
                setZhuTiHouses(data);
            }

            @Override
            public void responseError() {
                // The base error handling runs first, and then the page switches to its error
                // state.
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return ZhuTiDetailsBean.class;
            }
        });
    }

    private void setZhuTiHeader(ZhuTiDetailsBean.DataBean data) {
        String biaoti = data.getBiaoti();
        String miaoshu = data.getMiaoshu();
        String fengmian = data.getFengmian();
        // The bar title changes only for a non-empty title; otherwise it is left untouched.
        if (!TextUtils.isEmpty(biaoti)) {
            setTitleText(biaoti);
        }
        // Set even when empty, because TextView shows null as an empty string.
        mTvZhuTiBiaoti.setText(biaoti);
        mTvZhuTiMiaoshu.setText(miaoshu);
        // Hidden, rather than left as a blank line, when the topic has no description.
        mTvZhuTiMiaoshu.setVisibility(TextUtils.isEmpty(miaoshu) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(fengmian)) {
            mIvZhuTiFengmian.setVisibility(View.GONE);
        } else {
            mIvZhuTiFengmian.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(fengmian)
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1))
                    .into(mIvZhuTiFengmian);
        }
    }

    /**
     * One section per kind of home; a kind the topic has none of stays hidden, and with none at
     * all the empty notice shows.
     */
    private void setZhuTiHouses(ZhuTiDetailsBean.DataBean data) {
        List<ZhuTiDetailsBean.DataBean.ErshoufangBean> ershoufang = data.getErshoufang();
        List<ZhuTiDetailsBean.DataBean.XinfangBean> xinfang = data.getXinfang();
        List<ZhuTiDetailsBean.DataBean.ZufangBean> zufang = data.getZufang();
        List<ZhuTiDetailsBean.DataBean.ZushangpuBean> zushangpu = data.getZushangpu();
        List<ZhuTiDetailsBean.DataBean.ZuxiezilouBean> zuxiezilou = data.getZuxiezilou();
        // Becomes true as soon as one kind has rows, and decides the empty notice at the end.
        boolean any = false;
        // The adapter is filled and attached only for a non-empty list; for a null or empty list
        // only the holder is hidden.
        if (isNotEmpty(ershoufang)) {
            mSecondHouseAdapter.setZhuTiTwoSecondListData(ershoufang);
            mRyZhuTiSecondHouse.setAdapter(mSecondHouseAdapter);
            any = true;
        }
        // Visibility is set in both cases, so each holder follows this reply and not the layout
        // default.
        mLyZhuTiSecondHouse.setVisibility(isNotEmpty(ershoufang) ? View.VISIBLE : View.GONE);
        if (isNotEmpty(xinfang)) {
            mNewHouseAdapter.setZhuTiNewHouseData(xinfang);
            mRyZhuTiNewHouse.setAdapter(mNewHouseAdapter);
            any = true;
        }
        mLyZhuTiNewHouse.setVisibility(isNotEmpty(xinfang) ? View.VISIBLE : View.GONE);
        if (isNotEmpty(zufang)) {
            mRentHouseAdapter.setZhuTiRentHouseData(zufang);
            mRyZhuTiRentHouse.setAdapter(mRentHouseAdapter);
            any = true;
        }
        mLyZhuTiRentHouse.setVisibility(isNotEmpty(zufang) ? View.VISIBLE : View.GONE);
        if (isNotEmpty(zushangpu)) {
            mZuShangPuAdapter.setZhuTiZuShangData(zushangpu);
            mRyZhuTiZuShangPu.setAdapter(mZuShangPuAdapter);
            any = true;
        }
        mLyZhuTiZuShangPu.setVisibility(isNotEmpty(zushangpu) ? View.VISIBLE : View.GONE);
        if (isNotEmpty(zuxiezilou)) {
            mZuXieziLouAdapter.setZhuTiZuXieZiLouData(zuxiezilou);
            mRyZhuTiZuXieZiLou.setAdapter(mZuXieziLouAdapter);
            any = true;
        }
        mLyZhuTiZuXieZiLou.setVisibility(isNotEmpty(zuxiezilou) ? View.VISIBLE : View.GONE);
        // Example: a topic with three rent homes and nothing else shows only the rent holder and
        // hides the other four holders and the notice.
        mTvZhuTiNoData.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    /**
     * Treats null and an empty list alike, so a list the reply leaves null hides its section just
     * as an empty one does.
     */
    private static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
