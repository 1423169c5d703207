/*
 * Shows the details screen for one overseas property. It fetches the listing by the id in the
 * launching intent, then fills a photo and video pager, price and status text, tag labels, floor
 * plan, review, recommendation and guess-you-like lists, and a Baidu map marker from the response.
 * The response is kept in one field that the click handlers and the chat code all read, so they
 * depend on the fetch having finished. Tapping a reviewer or the consult button opens a NetEase IM
 * chat. If that reviewer's account is not in the recent-recipients list, it also hands a property
 * card message to UserInfoHelper and posts an auto-reply request two seconds later. The recipients
 * list and the time of the last successful auto-reply post live in shared preferences, and the
 * list is emptied once more than two minutes have passed since that time.
 */
package com.obvator.bqfang.ui.overseashouse.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.activity.AgentStoreActivity1;
import com.obvator.bqfang.ui.activity.hometohouse.activity.HouseDetailsToPeripheralActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasHouseDetailsHuXingAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasHouseDetailsXiHuanAdapter;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Receives two kinds of list taps through the interfaces it implements. A row in the review list
 * starts a chat with that reviewer, and a tab in the surroundings strip opens the surroundings
 * screen for that category.
 */
public class OverseasRealEstateDetailsActivity extends BaseActivity implements OverseasHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2 {
    /**
     * Set when createView binds the views. onDestroy treats a non-null value as the sign that
     * binding took place before it tears down the map and unbinds.
     */
    private Unbinder bind;
    @BindView(R.id.tv_overseas_house_location)
    TextView mTvOverseasHouseLocation;
    @BindView(R.id.tv_overseas_house_details_build_name)
    TextView mTvOverseasHouseDetailsBuildName;
    @BindView(R.id.bt_overseas_house_details_quan_jing)
    Button mBtOverseasHouseDetailsQuanJing;
    @BindView(R.id.vp_overseas_house_details_photo)
    ViewPager mVpOverseasHouseDetailsPhoto;
    @BindView(R.id.tv_overseas_house_details_junjia)
    TextView mTvOverseasHouseDetailsJunjia;
    @BindView(R.id.tv_overseas_house_details_zaishou)
    TextView mTvOverseasHouseDetailsZaishou;
    @BindView(R.id.tv_overseas_house_details_yongtu)
    TextView mTvOverseasHouseDetailsYongtu;
    @BindView(R.id.tv_overseas_house_details_kaipan)
    TextView mTvOverseasHouseDetailsKaipan;
    @BindView(R.id.tv_overseas_house_details_dizhi)
    TextView mTvOverseasHouseDetailsDizhi;
    @BindView(R.id.tv_overseas_house_introduce)
    TextView mTvOverseasHouseIntroduce;
    @BindView(R.id.tv_overseas_house_more_dianping)
    TextView mTvOverseasHouseMoreDianping;
    @BindView(R.id.ry_overseas_house_details_dianping)
    RecyclerView mRyOverseasHouseDetailsDianping;
    @BindView(R.id.ry_overseas_house_details_hu_xing)
    RecyclerView mRyOverseasHouseDetailsHuXing;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.bt_overseas_house_details_tong_xiaoqu_house_number)
    Button mBtOverseasHouseDetailsTongXiaoquHouseNumber;
    @BindView(R.id.ry_overseas_house_details_tuijian)
    RecyclerView mRyOverseasHouseDetailsTuijian;
    @BindView(R.id.bt_overseas_house_details_more_house)
    Button mBtOverseasHouseDetailsMoreHouse;
    @BindView(R.id.bt_overseas_house_details_call_dianhua)
    Button mBtOverseasHouseDetailsCallDianhua;
    @BindView(R.id.bt_overseas_house_details_zaixian_wen)
    Button mBtOverseasHouseDetailsZaixianWen;
    @BindView(R.id.mp_overseas_house_bmapView)
    MapView mMpOverseasHouseBmapView;
    @BindView(R.id.tv_overseas_house_details_photo_count)
    TextView mTvOverseasHouseDetailsPhotoCount;
    @BindView(R.id.tv_overseas_house_details_build_type1)
    TextView mTvOverseasHouseDetailsBuildType1;
    @BindView(R.id.tv_overseas_house_details_build_type2)
    TextView mTvOverseasHouseDetailsBuildType2;
    @BindView(R.id.tv_overseas_house_details_build_type3)
    TextView mTvOverseasHouseDetailsBuildType3;
    @BindView(R.id.tv_overseas_house_details_build_type4)
    TextView mTvOverseasHouseDetailsBuildType4;
    @BindView(R.id.civ_overseas_house_details_bottom_icon)
    CircleImageView mCivOverseasHouseDetailsBottomIcon;
    @BindView(R.id.tv_overseas_house_details_bottom_ren_name)
    TextView mTvOverseasHouseDetailsBottomRenName;
    @BindView(R.id.tv_overseas_house_details_bottom_dian_name)
    TextView mTvOverseasHouseDetailsBottomDianName;
    @BindView(R.id.ry_overseas_house_details_xihuan)
    RecyclerView mRyOverseasHouseDetailsXihuan;
    @BindView(R.id.ly_overseas_huxing)
    LinearLayout mLyOverseasHuxing;
    @BindView(R.id.view_overseas_huxing)
    View mViewOverseasHuxing;
    @BindView(R.id.ly_overseas_recommended_house)
    LinearLayout mLyOverseasRecommendedHouse;
    @BindView(R.id.iv_overseas_house_xiaoxi)
    ImageView mIvOverseasHouseXiaoxi;
    @BindView(R.id.iv_overseas_house_share)
    ImageView mIvOverseasHouseShare;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.iv_overseas_house_gaunzhu)
    ImageView mIvOverseasHouseGaunzhu;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    private OverseasHouseDetailsHuXingAdapter mOverseasHouseDetailsHuXingAdapter;
    private OverseasHouseDetailsDianPingAdapter mOverseasHouseDetailsDianPingAdapter;
    private OverseasHouseDetailsXiHuanAdapter mOverseasHouseDetailsXiHuanAdapter;
    private OverseasHouseDetailsTuiJianAdapter mOverseasHouseDetailsTuiJianAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * Listing id taken from the intent extra overseasRealhouseid. It is sent with the details
     * request and written into every property card as the room id.
     */
    private String mOverseasHouseId;
    /**
     * Null until the details response arrives with data. The review-gated buttons check it before
     * use, and the chat path, the VR button and the surroundings coordinates all read from it.
     */
    private OverseasRealHouseDetailsBean.DataBean overseasRealHouseDetailsBeanData;
    /**
     * Pager sources in display order: the video address first when there is one, then each photo
     * address. It is only ever appended to.
     */
    private List<String> mImagesList = new ArrayList<>();
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * User id from the stored user_model, or null when nothing is stored. It goes into the details
     * request and into the userid field of the auto-reply body.
     */
    private String mUserId;
    /**
     * Coordinates parsed from the listing's local field by the map setup. Both stay 0.0 until that
     * parse runs.
     */
    private double longitude;
    private double latitude;
    /**
     * The five surroundings category tabs. A tapped tab's title decides which category string is
     * passed to the surroundings screen.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * Login flag from the stored user_model, 0 when nothing is stored. Only the follow button
     * reads it, comparing it with 1.
     */
    private int loginState;
    /**
     * IM accounts that already got a property card, mirrored from the yxList preference.
     * sendCustomNewHouseMessage replaces it on every call and may leave it null, and the
     * auto-reply callback appends to it and writes it back.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    @Override
    public View createView() {
        // Inflated with no parent and returned, and ButterKnife binds every annotated field
        // against this view. The fields are therefore usable only after this method runs.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_overseas_real_estate_details, null);
        bind = ButterKnife.bind(this, view);

        // The request interface is set here so the details request, and later the auto-reply post,
        // have a client to call.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        // Both calls come from BaseActivity. The shared title bar is hidden, and this layout binds
        // its own back, follow, message and share icons.
        setBlackStatus("");
        setTitleLayout(View.GONE);

        Intent intent = getIntent();
        // Null when the extra is missing. In that case the null id is still sent with the details
        // request.
        mOverseasHouseId = intent.getStringExtra("overseasRealhouseid");

        // Read once here and again in onResume. Without a stored model, mUserId stays null and
        // loginState stays 0, so follow sends the user to login.
        final LoginStateBean userInfo = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userInfo != null) {
            mUserId = userInfo.getUserId();
            loginState = userInfo.getLoginState();
        }

        // The tabs are added in a fixed order with only the first one selected. Their positions
        // here are the positions that onItemClickListener2 later receives.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));

        // Every adapter is created and attached before the request at the end of this method,
        // because the response callback feeds data straight into them.
        mOverseasHouseDetailsHuXingAdapter = new OverseasHouseDetailsHuXingAdapter(this);
        LinearLayoutManager hxLinearLayoutManager = new LinearLayoutManager(this);
        // Floor plans and guess-you-like houses scroll sideways. Reviews and recommendations use
        // vertical lists.
        hxLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyOverseasHouseDetailsHuXing.setLayoutManager(hxLinearLayoutManager);
        mRyOverseasHouseDetailsHuXing.setAdapter(mOverseasHouseDetailsHuXingAdapter);


        mOverseasHouseDetailsDianPingAdapter = new OverseasHouseDetailsDianPingAdapter(this);
        mRyOverseasHouseDetailsDianping.setLayoutManager(new LinearLayoutManager(this));

        // The activity listens to the review list, so a tap on a review row calls
        // onItemClickListener with that row's position.
        mOverseasHouseDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyOverseasHouseDetailsDianping.setAdapter(mOverseasHouseDetailsDianPingAdapter);


        mOverseasHouseDetailsXiHuanAdapter = new OverseasHouseDetailsXiHuanAdapter(this);
        LinearLayoutManager xhLinearLayoutManager = new LinearLayoutManager(this);
        xhLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyOverseasHouseDetailsXihuan.setLayoutManager(xhLinearLayoutManager);
        mRyOverseasHouseDetailsXihuan.setAdapter(mOverseasHouseDetailsXiHuanAdapter);


        mOverseasHouseDetailsTuiJianAdapter = new OverseasHouseDetailsTuiJianAdapter(this);
        mRyOverseasHouseDetailsTuijian.setLayoutManager(new LinearLayoutManager(this));
        mRyOverseasHouseDetailsTuijian.setAdapter(mOverseasHouseDetailsTuiJianAdapter);

        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager peripheralTypeManager = new LinearLayoutManager(this);
        peripheralTypeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(peripheralTypeManager);
        // Tab taps arrive in onItemClickListener2. The tab list is handed over before any network
        // data, so the tabs show even when the details request fails.
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);
        // Started last, after all adapters are attached and the tab list is set.
        getOverseasRealHouseDetails();

    }

    private void getOverseasRealHouseDetails() {
        // Sends mUserId, possibly null for a guest, with the listing id. The call runs
        // asynchronously, and its result returns through ExtedRetrofitCallback, which is given the
        // bean class from getClazz.
        Call<BaseJsonBean> overseasRealHouseDetailsCall = mRequestInterface.getOverseasRealHouseDetailsInfo(mUserId, mOverseasHouseId);
        overseasRealHouseDetailsCall.enqueue(new ExtedRetrofitCallback<OverseasRealHouseDetailsBean>() {

            @Override
            public void responseSuccess(OverseasRealHouseDetailsBean overseasRealHouseDetailsBean) {
                // Success is reported before the data check, so a response with a null data field
                // still counts as loaded but leaves every section unfilled.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (overseasRealHouseDetailsBean.getData() != null) {
                    // Stored before the views are filled, so every later click handler and the
                    // chat code see this same object.
                    overseasRealHouseDetailsBeanData = overseasRealHouseDetailsBean.getData();
                    setOverseasHouseDetailsViewData();
                }
            }

            @Override
            public Class getClazz() {
                return OverseasRealHouseDetailsBean.class;
            }
        });

    }

    /**
     * Fills every section from the stored response, once for each successful response. The banner
     * comes first and the map last.
     */
    private void setOverseasHouseDetailsViewData() {

        setBannerView(overseasRealHouseDetailsBeanData.getMeiti());

        mTvOverseasHouseDetailsBuildName.setText(overseasRealHouseDetailsBeanData.getMingcheng());

        // The VR button is shown only when the panorama address is non-empty, and hidden
        // otherwise.
        mBtOverseasHouseDetailsQuanJing.setVisibility(TextUtils.isEmpty(overseasRealHouseDetailsBeanData.getMeiti().getQuanjing()) ? View.GONE : View.VISIBLE);

        // The raw price is followed by 元/㎡. For example, 35000 is shown as 35000元/㎡.
        mTvOverseasHouseDetailsJunjia.setText(overseasRealHouseDetailsBeanData.getJiage() + "元/㎡");

        mTvOverseasHouseDetailsZaishou.setText(overseasRealHouseDetailsBeanData.getZhuangtai());

        mTvOverseasHouseDetailsYongtu.setText(overseasRealHouseDetailsBeanData.getLeixing());

        mTvOverseasHouseDetailsKaipan.setText(overseasRealHouseDetailsBeanData.getKaipan());

        mTvOverseasHouseDetailsDizhi.setText(overseasRealHouseDetailsBeanData.getDizi());

        // The introduction arrives as HTML and is rendered as styled text instead of showing the
        // markup.
        mTvOverseasHouseIntroduce.setText(Html.fromHtml(overseasRealHouseDetailsBeanData.getJieshao()));

        // The first reviewer also stands in as the contact in the bottom bar: avatar, name and
        // store. With no reviewers, the bar keeps whatever the layout shows.
        if (overseasRealHouseDetailsBeanData.getDianping() != null && overseasRealHouseDetailsBeanData.getDianping().size() > 0) {
            // The avatar is cropped to a circle, and the default head icon is shown both while
            // loading and when loading fails.
            Glide.with(this)
                    .load(overseasRealHouseDetailsBeanData.getDianping().get(0).getTouxaing())
                    .apply(new RequestOptions().transform(new GlideCircularTransform(this))
                            .placeholder(R.drawable.icon_touxiang)//占位图
                            .error(R.drawable.icon_touxiang))
                    .into(mCivOverseasHouseDetailsBottomIcon);

            mTvOverseasHouseDetailsBottomRenName.setText(overseasRealHouseDetailsBeanData.getDianping().get(0).getXingming());

            mTvOverseasHouseDetailsBottomDianName.setText(overseasRealHouseDetailsBeanData.getDianping().get(0).getMendian());
        }

        List<String> biaoqian = overseasRealHouseDetailsBeanData.getBiaoqian();
        // The tag count picks how many of the four tag views show. Each of the first N gets its
        // tag text and the others are hidden. For example, two tags fill types 1 and 2 and hide 3
        // and 4. With a null or empty list, the views keep their layout state.
        if (biaoqian != null && biaoqian.size() > 0) {
            switch (biaoqian.size()) {
                case 0:
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.GONE);
                    break;
                case 1:
                    mTvOverseasHouseDetailsBuildType1.setText(biaoqian.get(0));
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.GONE);
                    break;
                case 2:
                    mTvOverseasHouseDetailsBuildType1.setText(biaoqian.get(0));
                    mTvOverseasHouseDetailsBuildType2.setText(biaoqian.get(1));
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.GONE);
                    break;
                case 3:
                    mTvOverseasHouseDetailsBuildType1.setText(biaoqian.get(0));
                    mTvOverseasHouseDetailsBuildType2.setText(biaoqian.get(1));
                    mTvOverseasHouseDetailsBuildType3.setText(biaoqian.get(2));
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.GONE);
                    break;
                case 4:
                    mTvOverseasHouseDetailsBuildType1.setText(biaoqian.get(0));
                    mTvOverseasHouseDetailsBuildType2.setText(biaoqian.get(1));
                    mTvOverseasHouseDetailsBuildType3.setText(biaoqian.get(2));
                    mTvOverseasHouseDetailsBuildType4.setText(biaoqian.get(3));
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.VISIBLE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.VISIBLE);
                    break;
                default:
                    mTvOverseasHouseDetailsBuildType1.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType2.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType3.setVisibility(View.GONE);
                    mTvOverseasHouseDetailsBuildType4.setVisibility(View.GONE);
                    break;
            }
        }

        // Each section setter below handles its own null or empty list and decides whether its
        // section is shown.
        setHuxingView(overseasRealHouseDetailsBeanData.getFangxing());


        setDianPingViewData(overseasRealHouseDetailsBeanData.getDianping());

        setGuessYouLikeHouse(overseasRealHouseDetailsBeanData.getXihuanfang());

        setSimilarRecommendedHouse(overseasRealHouseDetailsBeanData.getTuijianfang());

        // The map gets the coordinate list and also fills the location label from the address.
        setOverseasHouseBaiDuMap(overseasRealHouseDetailsBeanData.getLocal());
    }

    /**
     * Sets the location label, drops a marker at the listing and centres the map on it. The early
     * return leaves the label set but adds no marker.
     */
    private void setOverseasHouseBaiDuMap(List<String> local) {
        mTvOverseasHouseLocation.setText(overseasRealHouseDetailsBeanData.getDizi());
        // local must hold at least two entries. Index 0 is the longitude and index 1 the
        // latitude, so they go into LatLng the other way round, because it takes latitude first.
        // For example, ["114.05","22.54"] gives LatLng(22.54, 114.05). Text that is not a number
        // throws from Double.valueOf.
        if (TextUtils.isEmpty(local.get(0)) || TextUtils.isEmpty(local.get(1))) {
            // If either coordinate is empty, no marker is added and longitude and latitude stay
            // 0.0. Those zeros are what the surroundings screens then receive.
            return;
        }
        longitude = Double.valueOf(local.get(0));
        latitude = Double.valueOf(local.get(1));
        // 添加标注

        LatLng point = new LatLng(latitude, longitude);
        // The marker icon comes from the app's pin drawable.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pin);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);

        //在地图上添加Marker，并显示
        mMpOverseasHouseBmapView.getMap().addOverlay(option);

        // Zoom and centre are applied as two separate status updates. newLatLng only moves the
        // centre, so the zoom of 15 set first stays when the map moves to the point.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        mMpOverseasHouseBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point);
        mMpOverseasHouseBmapView.getMap().setMapStatus(msu);
    }

    private void setGuessYouLikeHouse(List<OverseasRealHouseDetailsBean.DataBean.XihuanfangBean> xihuanfangBeanList) {

        if (xihuanfangBeanList != null && xihuanfangBeanList.size() > 0) {
            mOverseasHouseDetailsXiHuanAdapter.setGuessYouLikeHouseData(xihuanfangBeanList);
            mOverseasHouseDetailsXiHuanAdapter.notifyDataSetChanged();
        }
    }

    private void setBannerView(OverseasRealHouseDetailsBean.DataBean.MeitiBean meitiBean) {
        // The photos, the video address, the video cover and the panorama address all come from
        // the one media block.
        List<OverseasRealHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeanList = meitiBean.getZhaopian();
        String shipinUrl = meitiBean.getShipin();
        String shipinImageUrl = meitiBean.getShipinfengmian();
        String quanjingUrl = meitiBean.getQuanjing();


        // The video URL, when present, is added before the photos so it becomes the first pager
        // page. mImagesList is only appended to, never cleared.
        // The pager reads each page's type at the page's position, so the types go in step.
        List<HouseDetasPhotoTypeBean> photoTypes = new ArrayList<>();
        // A null or empty video address adds no page, so the pager then starts with the first
        // photo.
        if (!TextUtils.isEmpty(shipinUrl)) {
            mImagesList.add(shipinUrl);
            photoTypes.add(new HouseDetasPhotoTypeBean(shipinUrl, "视频"));
        }

        if (zhaopianBeanList != null && zhaopianBeanList.size() > 0) {
            // Every photo adds one pager source and one type entry labelled 照片, keeping both lists
            // the same length.
            for (int i = 0; i < zhaopianBeanList.size(); i++) {
                mImagesList.add(zhaopianBeanList.get(i).getDizhi());
                photoTypes.add(new HouseDetasPhotoTypeBean(zhaopianBeanList.get(i).getDizhi(), "照片"));
            }
        }

        // A new adapter is made over the shared mImagesList together with the panorama address,
        // the video cover and the type list. The trailing empty string and 0 are passed as they
        // are.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, quanjingUrl, shipinImageUrl, photoTypes, "",0);
        mVpOverseasHouseDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
    }


    /**
     * The floor plan section and its divider show together only when there is at least one plan,
     * and they are hidden together otherwise.
     */
    private void setHuxingView(List<OverseasRealHouseDetailsBean.DataBean.FangxingBean> fangxingBeanList) {
        if (fangxingBeanList != null && fangxingBeanList.size() > 0) {
            mOverseasHouseDetailsHuXingAdapter.setOverseasHouseTypeData(fangxingBeanList);
            mOverseasHouseDetailsHuXingAdapter.notifyDataSetChanged();
            mLyOverseasHuxing.setVisibility(View.VISIBLE);
            mViewOverseasHuxing.setVisibility(View.VISIBLE);
        } else {
            mLyOverseasHuxing.setVisibility(View.GONE);
            mViewOverseasHuxing.setVisibility(View.GONE);
        }
    }

    private void setDianPingViewData(List<OverseasRealHouseDetailsBean.DataBean.DianpingBean> dianpingBeanList) {
        // Unlike the other lists, an empty review list is still passed to the adapter. Only null
        // is skipped.
        if (dianpingBeanList != null) {
            mOverseasHouseDetailsDianPingAdapter.setOverseasHouseDianPingData(dianpingBeanList);
            mOverseasHouseDetailsDianPingAdapter.notifyDataSetChanged();
        }
    }


    private void setSimilarRecommendedHouse(List<OverseasRealHouseDetailsBean.DataBean.TuijianfangBean> tuijianfangBeanList) {
        // The recommendation section is visible only with at least one recommended house, and
        // hidden otherwise.
        if (tuijianfangBeanList != null && tuijianfangBeanList.size() > 0) {
            mLyOverseasRecommendedHouse.setVisibility(View.VISIBLE);
            mOverseasHouseDetailsTuiJianAdapter.setOverseasSimilarRecommendedHouse(tuijianfangBeanList);
            mOverseasHouseDetailsTuiJianAdapter.notifyDataSetChanged();
        } else {
            mLyOverseasRecommendedHouse.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for the bottom bar, the avatar, the header icons and the VR button. A single
     * Intent is made up front and only given a target in the cases that navigate.
     */
    @OnClick({R.id.bt_overseas_house_details_zaixian_wen, R.id.bt_overseas_house_details_call_dianhua,
            R.id.civ_overseas_house_details_bottom_icon, R.id.bt_overseas_house_details_tong_xiaoqu_house_number,
            R.id.bt_overseas_house_details_more_house, R.id.iv_base_back, R.id.iv_overseas_house_gaunzhu,
            R.id.bt_overseas_house_details_quan_jing})
    public void onclick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.bt_overseas_house_details_zaixian_wen://在线咨询
                // Chat needs the details loaded and at least one reviewer, because the card goes
                // to a reviewer's IM account. Login here means a non-empty IM account in
                // Preferences, not the stored loginState.
                if (overseasRealHouseDetailsBeanData != null && overseasRealHouseDetailsBeanData.getDianping() != null && overseasRealHouseDetailsBeanData.getDianping().size() > 0) {
                    if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Index 0 with type false sends the chat and card to the first reviewer.
                        sendCustomNewHouseMessage(0, false);
                    }

                } else {
                    // Shown both before the details arrive and when the listing has no reviewers.
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }
                break;
            case R.id.bt_overseas_house_details_call_dianhua://房源拨打电话按钮
                // Same gate as chat. The number dialled is the first reviewer's, and an empty
                // number only shows a toast.
                if (overseasRealHouseDetailsBeanData != null && overseasRealHouseDetailsBeanData.getDianping() != null && overseasRealHouseDetailsBeanData.getDianping().size() > 0) {
                    if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(overseasRealHouseDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(overseasRealHouseDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                        } else {
                            ToastUtils.show("手机号为空！");
                        }

                    }

                } else {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }
                break;
            case R.id.civ_overseas_house_details_bottom_icon:
                // Opens the first reviewer's store, if the details have arrived with a reviewer.
                if (overseasRealHouseDetailsBeanData != null && overseasRealHouseDetailsBeanData.getDianping() != null && overseasRealHouseDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(this, AgentStoreActivity1.class);
                    // The store screen receives the reviewer's staff id as agentid and the
                    // reviewer's name as agentname.
                    intent.putExtra("agentid", overseasRealHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", overseasRealHouseDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            case R.id.bt_overseas_house_details_tong_xiaoqu_house_number://浏览附近房源
                // This button and the more-houses button both open the overseas listing screen
                // with no extras.
                intent.setClass(this, OverseasRealEstateActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_overseas_house_details_more_house://更多海外房产
                intent.setClass(this, OverseasRealEstateActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_overseas_house_details_quan_jing://VR看房
                intent.setClass(this, LoadingdWebViewActivity.class);
                // The web screen gets weburl set to quanjing and the panorama address from the
                // media block in quanjingurl.
                intent.putExtra("weburl", "quanjing");
                intent.putExtra("quanjingurl", overseasRealHouseDetailsBeanData.getMeiti().getQuanjing());
                startActivity(intent);
                break;
            case R.id.iv_base_back://返回
                finish();
                break;
            case R.id.iv_overseas_house_gaunzhu://关注
                // Follow checks the stored loginState, which onResume refreshes. When it is 1,
                // only a toast is shown and no request is made.
                if (loginState == 1) {
                    ToastUtils.show("关注成功");
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }

    }

    @Override
    public void onItemClickListener(int position, View view) {
        if (view != null) {
            // With type true, the chat, the card and the auto-reply all target the tapped reviewer
            // instead of the first.
            sendCustomNewHouseMessage(position, true);
        }

    }

    /**
     * Opens a chat with one reviewer. If that reviewer's account is not in the recent-recipients
     * list, it also builds a property card and schedules the auto-reply post. type true targets
     * getDianping().get(position) and type false targets index 0, and several blocks below differ
     * only in that index.
     */
    public void sendCustomNewHouseMessage(int position, boolean type) {
        // The current time is stored as fasongTime2 and read straight back, so timeStamp is now.
        // fasongTime1 is the time of the last successful auto-reply post, or 0 if there has been
        // none.
        SharedPreferencesUtil.setParam(this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fastSendTime = (Long) SharedPreferencesUtil.getParam(this, "fasongTime1", Long.valueOf(0));
        long timeStamp = (Long) SharedPreferencesUtil.getParam(this, "fasongTime2", Long.valueOf(0));

        // The recipients list lives in the share_date preferences file under yxList, stored as a
        // JSON array of account strings.
        SharedPreferences sp = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxList = sp.getString("yxList", "");
        Gson gson = new Gson();
        boolean isHave = false;
        // Gson gives null for the empty default, so dataList stays null until a card has been
        // recorded. Each use of it below checks for null first.
        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());
        // 距上次发送超过两分钟，清空已发送过房源卡片的账号记录
        if ((timeStamp - fastSendTime) > (2 * 60 * 1000)) {
            // For example, with fasongTime1 at 1,000,000 and now at 1,150,000, the gap of 150,000
            // ms is over 120,000, so the in-memory list and the stored JSON are both reset. While
            // fasongTime1 is still 0, the gap is the full epoch time, so the first send resets any
            // stored list.
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("yxList", "");
                // commit writes synchronously, so the emptied value is saved before the card logic
                // reads the list.
                editor.commit();
            }
        }

        // isHave tells whether the target reviewer's IM account is already in the recipients list.
        // It stays false when the list is null.
        if (type) {
            if (dataList != null) {
                isHave = dataList.contains(overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
            }
        } else {
            if (dataList != null) {
                isHave = dataList.contains(overseasRealHouseDetailsBeanData.getDianping().get(0).getYx());
            }
        }


        if (isHave) {
            if ((timeStamp - fastSendTime) > (2 * 60 * 1000) && !isHave) {
                if (type) {
                    SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mOverseasHouseId);
                    attachment.setRoomName(overseasRealHouseDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(overseasRealHouseDetailsBeanData.getJiage() + "元/平");
                    attachment.setRoomType("海外房产");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(overseasRealHouseDetailsBeanData.getChengshi() + "|" + overseasRealHouseDetailsBeanData.getQuyu() + "|" + overseasRealHouseDetailsBeanData.getFangxing().get(0).getMianji());
                    attachment.setRoomOpen(overseasRealHouseDetailsBeanData.getZhuangtai());
                    attachment.setRoomUse(overseasRealHouseDetailsBeanData.getLeixing());
                    if (overseasRealHouseDetailsBeanData.getMeiti().getZhaopian() != null && overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    if (overseasRealHouseDetailsBeanData.getBiaoqian() != null && overseasRealHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (overseasRealHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                            default:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    IMMessage imMessage = MessageBuilder.createCustomMessage(overseasRealHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(imMessage);
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            postZiDongHuiFu(position);
                        }
                    }, 2000);
                } else {
                    SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mOverseasHouseId);
                    attachment.setRoomName(overseasRealHouseDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(overseasRealHouseDetailsBeanData.getJiage() + "元/平");
                    attachment.setRoomType("海外房产");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(overseasRealHouseDetailsBeanData.getChengshi() + "|" + overseasRealHouseDetailsBeanData.getQuyu() + "|" + overseasRealHouseDetailsBeanData.getFangxing().get(0).getMianji());
                    attachment.setRoomOpen(overseasRealHouseDetailsBeanData.getZhuangtai());
                    attachment.setRoomUse(overseasRealHouseDetailsBeanData.getLeixing());
                    if (overseasRealHouseDetailsBeanData.getMeiti().getZhaopian() != null && overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    if (overseasRealHouseDetailsBeanData.getBiaoqian() != null && overseasRealHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (overseasRealHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                            default:
                                attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    IMMessage imMessage = MessageBuilder.createCustomMessage(overseasRealHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(imMessage);
                    Handler myHandler = new Handler();
                    myHandler.postDelayed(() -> {
                        postZiDongHuiFu(0);
                    }, 2000);
                }
            } else {//去聊天
                // An account already in the list only gets the chat opened, with no card, no flag
                // and no auto-reply.
                if (type) {
                    SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(0).getYx());
                }
            }
        } else {
            // New recipient: open the chat, set the UserInfoHelper flag and build a card from the
            // listing as a custom P2P message addressed to the reviewer's account.
            if (type) {
                SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                // The card fields come from the response: the listing id, the name, the price, the
                // fixed type 海外房产, an empty average, the sale status and the use.
                attachment.setRoomCharId(mOverseasHouseId);
                attachment.setRoomName(overseasRealHouseDetailsBeanData.getMingcheng());
                // The card's price text ends in 元/平, while the screen shows 元/㎡. For example,
                // 35000 becomes 35000元/平.
                attachment.setRoomPrice(overseasRealHouseDetailsBeanData.getJiage() + "元/平");
                attachment.setRoomType("海外房产");
                attachment.setRoomAverage("");
                // The area of the first floor plan fills the third part of the info string, empty
                // when there is none. For example, a city, a district and an area of 88 give
                // "city|district|88".
                attachment.setRoomInfo(overseasRealHouseDetailsBeanData.getChengshi() + "|" + overseasRealHouseDetailsBeanData.getQuyu() + "|" + (overseasRealHouseDetailsBeanData.getFangxing() != null && overseasRealHouseDetailsBeanData.getFangxing().size() > 0 ? overseasRealHouseDetailsBeanData.getFangxing().get(0).getMianji() : ""));
                attachment.setRoomOpen(overseasRealHouseDetailsBeanData.getZhuangtai());
                attachment.setRoomUse(overseasRealHouseDetailsBeanData.getLeixing());
                // The card picture is the first photo address, or an empty string when there are
                // no photos.
                if (overseasRealHouseDetailsBeanData.getMeiti().getZhaopian() != null && overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                // At most the first two tags go on the card. For example, three tags give an array
                // of the first and second tags, and a null or empty list sets no tags at all.
                if (overseasRealHouseDetailsBeanData.getBiaoqian() != null && overseasRealHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (overseasRealHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                        default:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                    }
                }
                // The message is handed to UserInfoHelper and is not sent from this method.
                IMMessage imMessage = MessageBuilder.createCustomMessage(overseasRealHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(imMessage);
                // The auto-reply request runs two seconds later on this thread's looper. The
                // captured position makes the reply name the same reviewer the card was built for.
                Handler myHandler = new Handler();
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postZiDongHuiFu(position);
                    }
                }, 2000);
            } else {
                // The same card, built for the first reviewer, serves the consult button. Its
                // floor plan area is guarded in the same way as above.
                SessionHelper.startP2PSession(this, overseasRealHouseDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mOverseasHouseId);
                attachment.setRoomName(overseasRealHouseDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(overseasRealHouseDetailsBeanData.getJiage() + "元/平");
                attachment.setRoomType("海外房产");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(overseasRealHouseDetailsBeanData.getChengshi() + "|" + overseasRealHouseDetailsBeanData.getQuyu() + "|" + (overseasRealHouseDetailsBeanData.getFangxing() != null && overseasRealHouseDetailsBeanData.getFangxing().size() > 0 ? overseasRealHouseDetailsBeanData.getFangxing().get(0).getMianji() : ""));
                attachment.setRoomOpen(overseasRealHouseDetailsBeanData.getZhuangtai());
                attachment.setRoomUse(overseasRealHouseDetailsBeanData.getLeixing());
                if (overseasRealHouseDetailsBeanData.getMeiti().getZhaopian() != null && overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(overseasRealHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                if (overseasRealHouseDetailsBeanData.getBiaoqian() != null && overseasRealHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (overseasRealHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                        default:
                            attachment.setRoomWord(new String[]{overseasRealHouseDetailsBeanData.getBiaoqian().get(0), overseasRealHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                    }
                }
                IMMessage imMessage = MessageBuilder.createCustomMessage(overseasRealHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(imMessage);
                Handler myHandler = new Handler();
                myHandler.postDelayed(() -> {
                    postZiDongHuiFu(0);
                }, 2000);
            }
        }
    }

    /**
     * Posts the auto-reply request for one reviewer. On success, it records the time and that
     * reviewer's account, so later sends inside the two-minute window skip the card.
     */
    private void postZiDongHuiFu(int position) {
        JSONObject jsonObject = getZiDongHuiFuParameter(position);
        // RequestUtil turns the JSON object into the request body.
        RequestBody requestBody = RequestUtil.getReuqestBody(jsonObject);
        Call<BaseJsonBean> call = mRequestInterface.postZiDongHuiFu(requestBody);
        call.enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {

            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    // This becomes fasongTime1, the point from which the next two-minute window is
                    // measured.
                    Long liangTime = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(OverseasRealEstateDetailsActivity.this, "fasongTime1", liangTime);
                    SharedPreferences sp = getSharedPreferences("share_date", Context.MODE_PRIVATE);
                    String yxList = sp.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // When the stored list is non-empty, it is re-read so its entries are kept,
                    // and then this reviewer is appended. Otherwise the in-memory list, which may
                    // just have been emptied or created, gets the first entry. For example, stored
                    // ["a"] and reviewer "b" give ["a","b"].
                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
                        String json = gson.toJson(dataList);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("yxList", json);
                        editor.commit();
                    } else {
                        dataList.add(overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
                        String json = gson.toJson(dataList);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("yxList", json);
                        editor.commit();
                    }
                }
            }

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    private JSONObject getZiDongHuiFuParameter(int position) {
        // The logged-in IM account goes into jieshou, and the reviewer's IM account goes into
        // fasong.
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, so the object is returned holding whatever fields
            // were put before the failure.
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", overseasRealHouseDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", overseasRealHouseDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onItemClickListener2(int position, View view) {
        if (view != null) {
            Intent intent = new Intent();
            // The flags are changed on the list the adapter holds. All are cleared before the
            // tapped one is set, so only the tapped tab stays highlighted after the refresh.
            List<HouseMatingBean> peripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (peripheralTypeList != null && peripheralTypeList.size() > 0) {
                for (int i = 0; i < peripheralTypeList.size(); i++) {
                    peripheralTypeList.get(i).setSelect(false);
                }
                peripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }

            // The category title is read from this activity's own tab list. The five cases differ
            // only in the peripheralType value, and a title outside them opens nothing.
            if (!TextUtils.isEmpty(this.peripheralTypeList.get(position).getMatingTitle())) {
                switch (this.peripheralTypeList.get(position).getMatingTitle()) {
                    case "交通":
                        intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                        // "long" gets longitude, which is local[0], and "lat" gets latitude, which is
                        // local[1]. This matches the order used for the map marker.
                        intent.putExtra("long", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("peripheralType", "交通");
                        startActivity(intent);
                        break;
                    case "教育":
                        intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                        intent.putExtra("long", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("peripheralType", "教育");
                        startActivity(intent);
                        break;
                    case "医疗":
                        intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                        intent.putExtra("long", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("peripheralType", "医疗");
                        startActivity(intent);
                        break;
                    case "生活":
                        intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                        intent.putExtra("long", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("peripheralType", "生活");
                        startActivity(intent);
                        break;
                    case "娱乐":
                        intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                        intent.putExtra("long", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("peripheralType", "娱乐");
                        startActivity(intent);
                        break;
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean userInfo = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userInfo != null) {
            mUserId = userInfo.getUserId();
            loginState = userInfo.getLoginState();
        }
        // Baidu's MapView is told of resume, pause and destroy by its host activity so the map
        // follows the screen's lifecycle.
        mMpOverseasHouseBmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMpOverseasHouseBmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. The map is destroyed and the views unbound only when binding
        // happened.
        if (bind != null) {
            mMpOverseasHouseBmapView.onDestroy();
            bind.unbind();
        }
    }
}
