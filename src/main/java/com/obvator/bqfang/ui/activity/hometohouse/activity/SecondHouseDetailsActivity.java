package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.recommendstop.OnGetRecommendStopResultListener;
import com.baidu.mapapi.search.recommendstop.RecommendStopResult;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearch;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailBiaoQianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoshuContentAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUZuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.utils.ShareViewUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 二手房详情页
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3{


    @BindView(R.id.AAChartView)
    AAChartView aaChartView;
    @BindView(R.id.civ_two_house_details_bottom_icon)
    CircleImageView mCivTwoHouseDetailsBottomIcon;
    @BindView(R.id.tv_two_house_details_bottom_ren_name)
    TextView mTvTwoHouseDetailsBottomRenName;
    @BindView(R.id.tv_two_house_details_bottom_dian_name)
    TextView mTvTwoHouseDetailsBottomDianName;
    @BindView(R.id.bt_two_house_details_call_dianhua)
    Button mBtTwoHouseDetailsCallDianhua;
    @BindView(R.id.bt_two_house_details_zaixian_wen)
    Button mBtTwoHouseDetailsZaixianWen;
    @BindView(R.id.bt_two_house_details_quan_jing)
    Button mBtTwoHouseDetailsQuanJing;
    @BindView(R.id.iv_two_house_gaunzhu)
    ImageView mIvTwoHouseGaunZhu;
    @BindView(R.id.iv_two_house_xiaoxi)
    ImageView mIvTwoHouseXiaoXi;
    @BindView(R.id.iv_two_house_share)
    ImageView mIvTwoHouseShare;
    @BindView(R.id.nested_second_house)
    NestedScrollView mNsPlatfromHouse;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_short_video)
    TextView mTvSecondHouseDetailsShortVideo;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.vp_two_house_details_photo)
    ViewPager mVpTwoHouseDetailsPhoto;
    @BindView(R.id.mp_two_house_bmapView)
    MapView mMapView;
    @BindView(R.id.tv_two_house_details_xiaoqu_dizhi)
    TextView mTvTwoHouseDetailsXiaoquDizhi;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.iv_shi_kan_xiangqing)
    ImageView mIvShiKanXiangQing;
    @BindView(R.id.ry_hot_consult)
    RecyclerView mRyHotConsult;
    @BindView(R.id.ly_two_house_details_jianzhu_niandai)
    LinearLayout mLyTwoHouseDetailsJianzhuNiandai;
    @BindView(R.id.ly_two_house_details_xiaoqu_junjia)
    LinearLayout mLyTwoHouseDetailsXiaoquJunjia;
    @BindView(R.id.tv_two_house_details_xiaoqu_junjia_number)
    TextView mTvTwoHouseDetailsXiaoquJunjiaNumber;
    @BindView(R.id.ry_hot_consult_2)
    RecyclerView mRyHotConsult2;
    @BindView(R.id.ry_two_house_details_ditu_info)
    RecyclerView mRyTwoHouseDetailsDiTuInfo;
    @BindView(R.id.tv_more_cj)
    TextView mTvMoreCj;
    @BindView(R.id.tv_two_house_details_ditu_zhoubian)
    TextView tv_two_house_details_ditu_zhoubian;
    @BindView(R.id.ry_second_house_details_dianping)
    RecyclerView mRySecondHouseDetailsDianping;
    @BindView(R.id.tv_two_house_more_dianping)
    TextView mTvTwoHouseMoreDianping;
    @BindView(R.id.ry_two_house_details_tong_xiaoqu)
    RecyclerView mRyTwoHouseDetailsTongXiaoqu;
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_shou)
    TextView mTvTwoHouseDetailsTongXiaoquShou;
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_zhu)
    TextView mTvTwoHouseDetailsTongXiaoquZhu;
    @BindView(R.id.bt_two_house_details_tong_xiaoqu_house_number)
    TextView mBtTwoHouseDetailsTongXiaoquHouseNumber;
    @BindView(R.id.bt_two_house_details_more_house)
    TextView mBtTwoHouseDetailsMoreHouse;
    @BindView(R.id.ry_two_house_details_tuijian)
    RecyclerView mRyTwoHouseDetailsTuijian;
    @BindView(R.id.tv_second_house_appointment_see_house)
    TextView mTvSecondHouseAppointmentSeeHouse;
    @BindView(R.id.tv_second_house_my_intention)
    TextView mTvSecondHouseMyIntention;
    @BindView(R.id.tv_two_house_details_xiaoqu_icon)
    ImageView mTvTwoHouseDetailsXiaoquIcon;
    @BindView(R.id.tv_two_house_details_build_name)
    TextView mTvTwoHouseDetailsBuildName;
    @BindView(R.id.tv_two_house_details_shou_jia)
    TextView mTvTwoHouseDetailsShouJia;
    @BindView(R.id.tv_two_house_details_size)
    TextView mTvTwoHouseDetailsSize;
    @BindView(R.id.tv_two_house_details_jianzhu_mianji)
    TextView mTvTwoHouseDetailsJianzhuMianji;
    @BindView(R.id.tv_two_house_details_xiaoqu_mingcheng)
    TextView mTvTwoHouseDetailsXiaoquMingcheng;
    @BindView(R.id.tv_two_house_details_jianzhu_niandai)
    TextView mTvTwoHouseDetailsJianzhuNiandai;
    @BindView(R.id.tv_two_house_details_jianzhu_number)
    TextView mTvTwoHouseDetailsJianzhuNumber;
    @BindView(R.id.tv_two_house_location)
    TextView mTvTwoHouseLocation;
    @BindView(R.id.ry_second_house_details_jichu_info)
    RecyclerView mRySecondHouseDetailsJichuInfo;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_two_house_details_xiaoqu_xiangqing)
    TextView mTvTwoHouseDetailsXiaoquXiangqing;
    @BindView(R.id.view_house_jieshao_1)
    View view_house_jieshao1;
    @BindView(R.id.ly_house_miao_shu)
    LinearLayout mLyHouseMiaoShu;
    @BindView(R.id.ry_miao_shu_title)
    RecyclerView mRyMiaoShuTitle;
    @BindView(R.id.ly_shi_di_heyan)
    LinearLayout mLyShiDiHeYan;
    @BindView(R.id.tv_heyan_date)
    TextView mTvHeYanDate;
    @BindView(R.id.ly_belongs_school)
    LinearLayout mLyBelongsSchool;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.ry_miao_shu_content)
    RecyclerView mRyMiaoShuContent;
    @BindView(R.id.ly_est_check_code)
    LinearLayout mLyEstCheckCode;
    @BindView(R.id.tv_est_check_code)
    TextView mTvEstCheckCode;
    @BindView(R.id.tv_consuting_agent_school)
    TextView mTvConsutingAgentSchool;
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    @BindView(R.id.ly_zhen_xuan_bg)
    LinearLayout mLyZhenXuanBg;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    @BindView(R.id.ry_second_house_biao_qian)
    RecyclerView mRySecondHouseBiaoQian;
    @BindView(R.id.ly_jichu_info)
    LinearLayout mLyJiChuInfo;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_zhexian_update)
    TextView mTvZheXianUpdate;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.ry_cj_house)
    RecyclerView mRyCjHouse;
    @BindView(R.id.rl_cj_title)
    RelativeLayout rl_cj_title;
    @BindView(R.id.ly_cj_tab)
    LinearLayout ly_cj_tab;
    @BindView(R.id.tv_cj_title)
    TextView tv_cj_title;
    @BindView(R.id.tv_house_num)
    TextView tv_house_num;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.ly_vr_video)
    LinearLayout mLyVrVideo;
    //二手房详情
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    //短视频
    private SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean duanshiping;
    //点评
    private SecondHouseDetailsDianPingAdapter mSecondHouseDetailsDianPingAdapter;
    private String mWatchUUID;
    private RetrofitRequestInterface mRequestInterface;
    private String mQuanJing;
    private String mQuanJinFM;
    private String mShiPin;
    private String mErShouFangId;
    private String mUserId;
    private String mCityCode;
    private String mCityName;
    private String mShiPingFengMian;
    private String mShortShiPingFengMian;
    private List<String> mImagesList = new ArrayList<>();
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    private RecommendStopSearch mRecommendStopSearch = null;
    private PoiSearch mPoiSearch = null;
    private List<HouseMatingBean> peripheralTypeList;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private List<PoiInfo> allPoi;
    private List<SecondHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> listZhaopian;
    private AAChartModel aaChartModel;
    private int mType = 1;
    private Dialog loadingDialog;
    private int clickFlag;
    List<Float> junjia;
    private int loginState;
    private ArrayList<String> dataList = new ArrayList<>();
    private int mScenario = 0;
    private boolean isGuanZhu;
    private ImageView mIvSharePostersHouseQrCode;
    private ImageView mIvSharePostersHousePhoto;
    private TextView mTvSharePostersHouseName;
    private TextView mTvSharePostersHouseType;
    private TextView mTvSharePostersHouseTotalPrice;
    private View houseShareInflater;
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    private int mClickRentOrSell = 0;
    private View inflate;
    private boolean isseleted = true;
    private List<String> mHouseIdList = new ArrayList<>();
    private HotConsultAdapter hotConsultAdapter;
    private HotConsultAdapter2 hotConsultAdapter2;
    private XiaoQuChengJiaoAdapter xiaoQuChengJiaoAdapter;
    private List<SecondHouseDetailsBean.DataBean.MiaoShuBean> miaoshu;
    private HouseMiaoShuTitleAdapter houseMiaoShuTitleAdapter;
    private HouseMiaoshuContentAdapter houseMiaoshuContentAdapter;
    private HouseDetailBiaoQianAdapter houseDetailBiaoQianAdapter;
    private SecondHouseDetailsJiChuInfoAdapter mHouseDetailsJiChuInfoAdapter;
    private Bitmap mBitmap2;
    private SecondHouseDetailsTuiJianAdapter mSecondHouseDetailsTuiJianAdapter;
    private SecondHouseDetailsTongXiaoQUAdapter mSecondHouseDetailsTongXiaoQUAdapter;
    private SecondHouseDetailsTongXiaoQUZuAdapter mSecondHouseDetailsTongXiaoQUZuAdapter;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    List<Float> yZouShiList;
    /**
     * Holds the longitude: it is the second argument to LatLng in the map callback and is sent
     * under the "long" extra.
     */
    private double lat1;
    /**
     * Holds the latitude: it is the first argument to LatLng and is sent under the "lat" extra.
     */
    private double lat2;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;

    /**
     * Marks the community on the small map. The search result is only logged. The marker position
     * comes from lat1 and lat2 and the label from secondHouseDetailsBeanData, so all three must be
     * filled before this callback runs.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        //推荐上车点检索回调：在地图上标出小区位置
        @Override
        public void onGetRecommendStopResult(RecommendStopResult result) {
            // LatLng takes latitude first, so lat2 goes first and lat1 second. Swapping them would
            // put the marker at a different point, or an invalid one.
            LatLng cenpt = new LatLng(lat2, lat1);
            // This local view hides the inflate field. It is inflated with no parent because it is
            // only drawn into a bitmap and never attached to the screen.
            View inflate = (View) LayoutInflater.from(SecondHouseDetailsActivity.this)
                    .inflate(R.layout.details_map_layout, null);

            TextView tv_home_nearby_name = inflate.findViewById(R.id.tv_house_peripheral_name);
            // Throws a NullPointerException if the details data or its community object is still
            // null when the callback arrives.
            tv_home_nearby_name.setText(secondHouseDetailsBeanData.getXiaoqu().getMingcheng());
            // The view is copied into a bitmap at this point. Text changed on it later does not
            // reach the marker.
            BitmapDescriptor inflateBitmap = BitmapDescriptorFactory.fromView(inflate);
            OverlayOptions ooA = new MarkerOptions().position(cenpt).icon(inflateBitmap);

            // Pan and zoom gestures and the zoom buttons are turned off, so this map acts as a
            // fixed preview. The full map is reached only by tapping the marker.
            mMapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMapView.showZoomControls(false);
            mMapView.getMap().addOverlay(ooA);
            MapStatus.Builder builder = new MapStatus.Builder();
            // The zoom and the center are set as two separate updates. newLatLng moves only the
            // center, so the zoom of 16 set here stays in effect.
            builder.zoom(16);
            mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
            mMapView.getMap().setMapStatus(u);
            // The map keeps one marker listener, and this call replaces any earlier one. Every
            // marker on this map opens the same page.
            mMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(SecondHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    // The extras keep the same pairing as the marker: lat1 under "long" and lat2
                    // under "lat".
                    intent.putExtra("long", lat1);
                    intent.putExtra("lat", lat2);
                    // Opens the surroundings page with the transport category already selected.
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });
            result.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + result.toString());
        }
    };

}
