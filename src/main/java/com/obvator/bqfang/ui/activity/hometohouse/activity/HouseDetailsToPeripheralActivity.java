/*
 * Shows a map of points of interest around a house. The caller passes the house's latitude,
 * longitude and an optional category as intent extras, and the activity pins the house and runs a
 * 5 km nearby search. initAction creates the search client, reads the extras, builds the
 * horizontal category list and starts the first search. Tapping a category reruns the search with
 * that category's keyword. Each search first removes the previous result markers kept in
 * mOverlayList, and the asynchronous listener closes the loading dialog and adds one name-labelled
 * marker per returned point.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousePeripheralAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.PeripheralTypeSelectBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailsToPeripheralActivity extends BaseActivity implements HousePeripheralAdapter.OnItemClickListener {


    /**
     * Kept from createView so onDestroy can tell whether the views were bound and can release
     * them.
     */
    private Unbinder bind;
    @BindView(R.id.ry_house_peripheral)
    RecyclerView mRyHousePeripheral;
    @BindView(R.id.bmapview_house_peripheral)
    MapView mBmapviewHousePeripheral;
    /**
     * House longitude and latitude from the "long" and "lat" extras. Both are 0 when an extra is
     * missing, which puts the pin, the map centre and the search at 0,0.
     */
    private double mLong;
    private double mLat;
    /**
     * Loading dialog shown while a search runs. Each new search overwrites it, and every listener
     * callback closes it.
     */
    private Dialog loadingDialog;
    /**
     * Category to search on entry. It must equal one of the five labels built in initView exactly,
     * both to preselect that entry and to trigger a search.
     */
    private String mPeripheralType;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_peripheral, null);
        // Binds the two @BindView fields against the inflated view, so they are usable as soon as
        // this method returns.
        bind = ButterKnife.bind(this, view);
        setBlackStatus("周边配套");


        return view;
    }

    @Override
    public void initAction() {
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        // The search client and its listener must exist before initPeripheralInfoView, which may
        // call searchNearby straight away.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mLong = getIntent().getDoubleExtra("long", 0);
        mLat = getIntent().getDoubleExtra("lat", 0);
        mPeripheralType = getIntent().getStringExtra("peripheralType");
        // initView must run before initPeripheralInfoView because it creates mOverlayList, which
        // removePerheralMarkeFromMap iterates without a null check.
        initView();
        initPeripheralInfoView();
    }

    private HousePeripheralAdapter mHousePeripheralAdapter;

    private void initView() {
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        if (mOverlayList == null) {
            mOverlayList = new ArrayList<>();
        }
        // Entries are appended without clearing the list, so a second call to initView would
        // duplicate the five categories.
        peripheralTypeList.add(new PeripheralTypeSelectBean(false, "交通"));
        peripheralTypeList.add(new PeripheralTypeSelectBean(false, "教育"));
        peripheralTypeList.add(new PeripheralTypeSelectBean(false, "医疗"));
        peripheralTypeList.add(new PeripheralTypeSelectBean(false, "生活"));
        peripheralTypeList.add(new PeripheralTypeSelectBean(false, "娱乐"));
        // Only an exact text match selects an entry; an empty or unknown type leaves all five
        // unselected.
        if (!TextUtils.isEmpty(mPeripheralType)) {
            for (int i = 0; i < peripheralTypeList.size(); i++) {
                if (mPeripheralType.equals(peripheralTypeList.get(i).getMpreheral())) {
                    peripheralTypeList.get(i).setSelect(true);
                }
            }
        }

        mHousePeripheralAdapter = new HousePeripheralAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheral.setLayoutManager(linearLayoutManager);
        mRyHousePeripheral.setAdapter(mHousePeripheralAdapter);
        // Taps are handled by this activity in onItemClickListener.
        mHousePeripheralAdapter.setOnItemClickListener(this);
        mHousePeripheralAdapter.setPeripheralTypeListData(peripheralTypeList);
    }


    /**
     * Results arrive here asynchronously after searchNearby. Every callback closes the loading
     * dialog first, so the dialog is dismissed whatever the outcome.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            DialogLogingUtil.closeDialog(loadingDialog);
            // A null result or any error code shows the 5 km toast. Only a null result returns
            // here; a non-null error result is logged and then matches neither branch below.
            if (null == result || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
                if (null == result) {
                    return;
                }
            }
            LogUtil.e("wrui=" + result.error);
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                // Kept in a field so removePerheralMarkeFromMap can clear it before the next
                // search.
                allPoi = result.getAllPoi();
                for (int i = 0; i < allPoi.size(); i++) {
                    // Each point gets its own inflated label view, turned into a bitmap, so its
                    // marker shows the point's name instead of a stock icon.
                    View convertView = LayoutInflater.from(DemoCache.getContext()).inflate(R.layout.house_peripheral_view, null);
                    TextView view = convertView.findViewById(R.id.tv_house_peripheral_name);
                    view.setText(allPoi.get(i).getName());
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(convertView);
                    MarkerOptions options = new MarkerOptions().position(result.getAllPoi().get(i).location)  //必传参数
                            .icon(bitmapDescriptor) //必传参数
                            .draggable(true)
                            .flat(false)
                            .visible(true)
                            .alpha(0.9f);
                    // Stored in mOverlayList so the next category search can remove exactly these
                    // markers.
                    mOverlayList.add(mBmapviewHousePeripheral.getMap().addOverlay(options));
                    // This runs once per point. With 10 results, the house pin is removed and
                    // re-added and the map re-centred 10 times, ending centred on the house at
                    // zoom 17.
                    setMakerCentent();
                }
            } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            }
        }

        // The detail and indoor callbacks only close the loading dialog.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            DialogLogingUtil.closeDialog(loadingDialog);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            DialogLogingUtil.closeDialog(loadingDialog);
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            DialogLogingUtil.closeDialog(loadingDialog);
        }
    };

    private PoiSearch mPoiSearch = null;
    /**
     * Holds only the result markers, not the house pin, so clearing results leaves the pin in
     * place.
     */
    private List<Overlay> mOverlayList = null;
    private List<PoiInfo> allPoi;
    /**
     * The single house pin; setMakerCentent replaces it rather than stacking copies.
     */
    private Overlay mHousePin;

    private void initPeripheralInfoView() {
        // The pin is placed even when no category was passed, so the house still shows with no
        // search.
        setMakerCentent();
        if (!TextUtils.isEmpty(mPeripheralType)) {
            switch (mPeripheralType) {
                case "交通":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                    removePerheralMarkeFromMap();
                    // Transport searches with the keyword 公交 rather than its label; the other four
                    // categories use their label as the keyword. LatLng takes latitude first, and
                    // the 5000 m radius matches the 5 km toast.
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("公交"));
                    break;
                case "教育":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                    removePerheralMarkeFromMap();
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("教育"));

                    break;
                case "医疗":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                    removePerheralMarkeFromMap();
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("医疗"));
                    break;
                case "生活":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                    removePerheralMarkeFromMap();
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("生活"));
                    break;
                case "娱乐":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                    removePerheralMarkeFromMap();
                    mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("娱乐"));
                    break;
            }
        }
    }


    /**
     * Removes any previous house pin and adds a new one at mLat/mLong. It then applies zoom 17 and
     * a separate update that moves the centre to the house.
     */
    private void setMakerCentent() {
        //定义Maker坐标点
        LatLng point = new LatLng(mLat, mLong);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.pin);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        if (mHousePin != null) {
            mHousePin.remove();
        }
        mHousePin = mBmapviewHousePeripheral.getMap().addOverlay(option);
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.zoom(17.0f);
        mBmapviewHousePeripheral.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
        //使用百度地图定位到当前点
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
        mBmapviewHousePeripheral.getMap().setMapStatus(update);
    }

    /**
     * The five category entries, shared with the adapter; their selection flags decide which
     * category is highlighted.
     */
    private List<PeripheralTypeSelectBean> peripheralTypeList = null;


    @Override
    public void onItemClickListener(int postion, View view) {
        // A null view is ignored, so no selection change or search happens.
        if (null != view) {
            String mpreheral = peripheralTypeList.get(postion).getMpreheral();

            // All flags are cleared before the match is set. Because the labels are distinct,
            // exactly one entry ends up selected.
            for (int i = 0; i < peripheralTypeList.size(); i++) {
                peripheralTypeList.get(i).setSelect(false);
            }
            for (int i = 0; i < peripheralTypeList.size(); i++) {
                if (mpreheral.equals(peripheralTypeList.get(i).getMpreheral())){
                    peripheralTypeList.get(i).setSelect(true);
                }
            }

            // The adapter receives the same list and is then told to redraw.
            mHousePeripheralAdapter.setPeripheralTypeListData(peripheralTypeList);
            mHousePeripheralAdapter.notifyDataSetChanged();
            // Uses the same keyword mapping, radius and order as initPeripheralInfoView: create
            // the dialog, clear old markers, then search. The pin is not re-placed here, but
            // onGetPoiResult re-centres on it for each result.
            if (!TextUtils.isEmpty(mpreheral)) {
                switch (mpreheral) {
                    case "交通":
                        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                        removePerheralMarkeFromMap();
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("公交"));
                        break;
                    case "教育":
                        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                        removePerheralMarkeFromMap();

                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("教育"));
                        break;
                    case "医疗":
                        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                        removePerheralMarkeFromMap();
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("医疗"));
                        break;
                    case "生活":
                        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                        removePerheralMarkeFromMap();
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("生活"));
                        break;
                    case "娱乐":
                        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                        removePerheralMarkeFromMap();
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(mLat, mLong)).radius(5000).keyword("娱乐"));
                        break;
                }
            }
        }
    }

    /**
     * Fits the camera to the bounds of every Marker in mOverlayList. Other overlay types are
     * skipped, and an empty list leaves the map unchanged.
     */
    private void setMapZoomToSpan() {
        if (mBmapviewHousePeripheral.getMap() == null)
            return;
        if (mOverlayList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : mOverlayList) {
                // 只按marker 缩放
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            mBmapviewHousePeripheral.getMap().setMapStatus(MapStatusUpdateFactory
                    .newLatLngBounds(builder.build()));
        }
    }


    /**
     * Removes only the result markers from the map and empties both result lists. The house pin is
     * not in mOverlayList, so it stays.
     */
    private void removePerheralMarkeFromMap() {
        // A missing map skips the whole cleanup, so the old lists are kept as well.
        if (mBmapviewHousePeripheral.getMap() == null)
            return;

        for (Overlay marker : mOverlayList) {
            marker.remove();
        }
        if (allPoi != null) {
            allPoi.clear();
        }
        if (mOverlayList != null) {
            mOverlayList.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search client created in initAction.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        // The map view is destroyed before unbind because unbind sets mBmapviewHousePeripheral to
        // null. Both steps are skipped if createView never bound the views.
        if (bind != null) {
            mBmapviewHousePeripheral.onDestroy();
            bind.unbind();
        }
    }
}
