package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearch;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearchOption;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.SingleSeePhotoActivity;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.ShareViewUtil;

/**
 * Second-hand house details screen.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2,
        ShareViewUtil.OnItemClickListener,
        AAChartView.AAChartViewCallBack,
        HouseMiaoShuTitleAdapter.OnItemClickListener,
        HotConsultAdapter.OnItemClickListener,
        HotConsultAdapter2.OnItemClickListener2,
        XiaoQuChengJiaoAdapter.OnItemClickListener1,
        HouseDetailPagerAdapter.OnItemClickListener,
        SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    /**
     * lat1 holds getLocal() index 0 and lat2 holds index 1. Despite both names, lat1 is used as
     * longitude.
     */
    private double lat1, lat2;
    private PoiSearch mPoiSearch;
    private RecommendStopSearch mRecommendStopSearch;

    @BindView(R.id.iv_two_house_gaunzhu)
    ImageView mIvTwoHouseGaunZhu;
    @BindView(R.id.tv_two_house_location)
    TextView mTvTwoHouseLocation;

    /**
     * 二手房id
     */
    private String mErShouFangId;
    private String mUserId;
    private RetrofitRequestInterface mRequestInterface;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    private int loginState;
    private boolean isGuanZhu;
    @BindView(R.id.ly_est_check_code)
    LinearLayout mLyEstCheckCode;
    @BindView(R.id.tv_est_check_code)
    TextView mTvEstCheckCode;
    @BindView(R.id.ly_vr_video)
    LinearLayout mLyVrVideo;
    @BindView(R.id.ly_zhen_xuan_bg)
    LinearLayout mLyZhenXuanBg;
    @BindView(R.id.ly_jichu_info)
    LinearLayout mLyJiChuInfo;
    private String mCityCode;
    private String mCityName;

    /**
     * 获取二手房详情数据
     */
    private void getSecondHouseDetailsData() {

        mRequestInterface.getSecondHouseDatailsInfo(mErShouFangId, mUserId).enqueue(new ExtedRetrofitCallback<SecondHouseDetailsBean>(){

            @Override
            public void responseSuccess(SecondHouseDetailsBean obj) {
                // The success state is set before the null check, so an empty data payload still
                // counts as a success and leaves the views unfilled.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);

                if (obj.getData() != null) {
                    secondHouseDetailsBeanData=obj.getData();
                    // This runs before any other view is bound, so an exception from the map or
                    // banner setup skips every step below.
                    setBaiDuMap(secondHouseDetailsBeanData.getXiaoqu());
                    setBannerViewData(secondHouseDetailsBeanData.getMeiti());

                    //严选或甄选房源显示甄选背景
                    if (obj.getData().getYanxuan() == 1 || obj.getData().getZhenxuan() == 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLyVrVideo.getLayoutParams();
                        layoutParams.bottomMargin = GeneralUtil.dip2px(56);
                        mLyVrVideo.setLayoutParams(layoutParams);
                        mLyZhenXuanBg.setVisibility(View.VISIBLE);
                        mLyJiChuInfo.setBackground(DrawableUtil.getDrawable(R.drawable.bg_white_bottom_round_dialog));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyJiChuInfo.getLayoutParams();
                        params.topMargin = GeneralUtil.getDimens(R.dimen.dp_0);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLyVrVideo.getLayoutParams();
                        layoutParams.bottomMargin = GeneralUtil.dip2px(45);
                        mLyVrVideo.setLayoutParams(layoutParams);
                        mLyZhenXuanBg.setVisibility(View.GONE);
                            mLyJiChuInfo.setBackground(DrawableUtil.getDrawable(R.drawable.bg_white_round_dialog));
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyJiChuInfo.getLayoutParams();
                            params.topMargin = GeneralUtil.getDimens(R.dimen.dp_m_30);

                    }

                    if (TextUtils.isEmpty(secondHouseDetailsBeanData.getVerify_code())) {
                        mLyEstCheckCode.setVisibility(View.GONE);
                    } else {
                        mLyEstCheckCode.setVisibility(View.VISIBLE);

                    }
                    // The text is set even when the code is empty, because the row is hidden in
                    // that case.
                    mTvEstCheckCode.setText("房源核验码 " + secondHouseDetailsBeanData.getVerify_code());
                    // The listener reads the field when clicked, so it uses the most recently
                    // loaded details.
                    mLyEstCheckCode.setOnClickListener((View v) -> {
                        Intent intent = new Intent();
                        intent.setClass(SecondHouseDetailsActivity.this, SingleSeePhotoActivity.class);
                        intent.putExtra("code_url", secondHouseDetailsBeanData.getVerify_code_url());
                        intent.putExtra("Verify_code", secondHouseDetailsBeanData.getVerify_code());
                        startActivity(intent);
                    });

                    setViewData(secondHouseDetailsBeanData);

                    // The city notice appears only when a current city code is known. The server's
                    // code and name are trimmed, so surrounding spaces alone do not trigger it.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + secondHouseDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }


                    // The server's follow flag is honoured only when loginState is 1. In every
                    // other state the icon shows "not followed" and isGuanZhu is false.
                    if (loginState == 1) {
                        if (secondHouseDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvTwoHouseGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
                            isGuanZhu = false;
                        }
                    } else {
                        mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
                        isGuanZhu = false;
                    }
                }


            }

            @Override
            public void responseError() {
                super.responseError();
                // Any request error closes the screen, so it is never left without data after a
                // failure.
                finish();
            }

            @Override
            public Class getClazz() {
                return SecondHouseDetailsBean.class;
            }
        });
    }


    /**
     * 设置百度地图
     */
    private void setBaiDuMap(SecondHouseDetailsBean.DataBean.XiaoquBean xiaoquBean) {
        mTvTwoHouseLocation.setText(xiaoquBean.getDizhi());

        // Both entries of getLocal() must exist, so a list with fewer than two items throws here.
        // When either entry is empty, no stop or bus search runs and only the address text is
        // shown. Non-numeric text makes Double.valueOf throw.
        if (!TextUtils.isEmpty(xiaoquBean.getLocal().get(0)) && !TextUtils.isEmpty(xiaoquBean.getLocal().get(1))) {
            lat1 = Double.valueOf(xiaoquBean.getLocal().get(0));
            lat2 = Double.valueOf(xiaoquBean.getLocal().get(1));
            //获取公交站
            mRecommendStopSearch.requestRecommendStop((new RecommendStopSearchOption())
                    .location(new LatLng(lat2, lat1)));
            // Looks for places matching "公交" within 3000 metres of the same point, with at most 3
            // results per page.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(lat2, lat1))
                    .radius(3000)
                    .pageCapacity(3)
                    .scope(2)
                    .keyword("公交"));
        }
    }
}
