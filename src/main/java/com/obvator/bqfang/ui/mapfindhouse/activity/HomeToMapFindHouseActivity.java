/*
 * Runs a two-level marker map plus an estate panel from shared state. mQuyu null means district
 * level and non-null means estate level; markerView, showMarkers' zoom, showLevel and
 * onMarkerClick all read it. mMarkers ties each Baidu marker to its entry and is rebuilt on every
 * successful getMapData. Tapping an estate sets mXiaoQu and resets mXiaoQuPage, then
 * getXiaoQuHouseData fetches pages that onLoadMore advances, dropping answers for an estate no
 * longer selected. Back, the all-area text and the close icon unwind these states in turn.
 */
package com.obvator.bqfang.ui.mapfindhouse.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToSecondHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseSearchAndMoreDataBean1;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.mapfindhouse.model.MapTwoHouseIntoBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图找房: second-hand homes on the map. main/ditu first gives the city's districts, each a
 * marker with its name and number of homes; a district's marker asks main/ditu again with that
 * district ("quyu") and shows its estates, each with its average price and number of homes; an
 * estate's marker lists that estate's homes under the map (main/ditu/{xiaoquid}, a page at a time),
 * and a home opens its details. "全部区域" goes back to the districts.
 */
public class HomeToMapFindHouseActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, OnLoadMoreListener {

    /**
     * Zoom for a single marker: a district view, and a closer one for estates.
     */
    private static final float ZOOM_DISTRICT = 12f;
    /**
     * Either zoom is applied only when exactly one marker is placed; several markers are fitted to
     * their bounds instead.
     */
    private static final float ZOOM_XIAOQU = 15f;

    /**
     * The view fields are null until createView runs, and every later method assumes it already
     * has.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TextView mTvLevel;
    private TextView mTvAllArea;
    private LinearLayout mLyXiaoQu;
    private TextView mTvXiaoQuName;
    private TextView mTvXiaoQuInfo;
    private ImageView mIvXiaoQuClose;
    private SmartRefreshLayout mSmrXiaoQu;
    private RecyclerView mRyXiaoQu;
    private TextView mTvXiaoQuNoData;

    /**
     * mUserId stays null when no login object is stored; mCityCode is an empty string when no city
     * is stored.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Used only by toDituBeans to re-read the untyped ditu entries.
     */
    private final Gson mGson = new Gson();
    private String mUserId;
    private String mCityCode;

    /**
     * The markers shown, with the entry each stands for, in the order added.
     */
    private final Map<Marker, MapTwoHouseIntoBean.DataBean.DituBean> mMarkers = new LinkedHashMap<>();
    /**
     * The district whose estates are shown; null while the districts are shown.
     */
    private MapTwoHouseIntoBean.DataBean.DituBean mQuyu;
    /**
     * The estate whose homes are listed under the map, and the page of them loaded last.
     */
    private MapTwoHouseIntoBean.DataBean.DituBean mXiaoQu;
    /**
     * Starts at 1. onLoadMore raises it before asking, and the callbacks lower it again when a
     * load-more fails or comes back empty. Example: pages 1 and 2 are shown and a third load-more
     * returns no rows, so 3 drops back to 2 and the next attempt asks for page 3 again.
     */
    private int mXiaoQuPage = 1;
    /**
     * Its rows are replaced when an estate opens or its first page arrives, and appended for each
     * later page.
     */
    private HomeToSecondHouseAdapter mHomeToSecondHouseAdapter;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_map_find_house, null);
        mMapView = view.findViewById(R.id.mv_map_find_house);
        mTvLevel = view.findViewById(R.id.tv_map_find_house_level);
        mTvAllArea = view.findViewById(R.id.tv_map_find_house_all_area);
        mLyXiaoQu = view.findViewById(R.id.ly_map_find_house_xiaoqu);
        mTvXiaoQuName = view.findViewById(R.id.tv_map_find_house_xiaoqu_name);
        mTvXiaoQuInfo = view.findViewById(R.id.tv_map_find_house_xiaoqu_info);
        mIvXiaoQuClose = view.findViewById(R.id.iv_map_find_house_xiaoqu_close);
        mSmrXiaoQu = view.findViewById(R.id.smr_map_find_house_xiaoqu);
        mRyXiaoQu = view.findViewById(R.id.ry_map_find_house_xiaoqu);
        mTvXiaoQuNoData = view.findViewById(R.id.tv_map_find_house_xiaoqu_no_data);
        // Set here because initAction's first getMapData call already uses it.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("地图找房");
        // With no stored login object mUserId stays null; getMapFindHouseData then gets null,
        // while getXiaoQuHouseData leaves userid out.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // Every marker tap on this map goes to onMarkerClick.
        mBaiduMap.setOnMarkerClickListener(this);

        mHomeToSecondHouseAdapter = new HomeToSecondHouseAdapter(this, this);
        mHomeToSecondHouseAdapter.setErShouFangListData(new ArrayList<>());
        mRyXiaoQu.setLayoutManager(new LinearLayoutManager(this));
        mRyXiaoQu.setAdapter(mHomeToSecondHouseAdapter);
        // Pull-to-refresh is off, so the only gesture on this layout is the footer's load-more,
        // which calls onLoadMore.
        mSmrXiaoQu.setEnableRefresh(false);
        mSmrXiaoQu.setRefreshFooter(new ClassicsFooter(this));
        mSmrXiaoQu.setOnLoadMoreListener(this);

        // The estate panel is closed first, so a list for an estate that is about to leave the map
        // does not stay on screen.
        mTvAllArea.setOnClickListener(v -> {
            closeXiaoQu();
            getMapData(null);
        });
        mIvXiaoQuClose.setOnClickListener(v -> closeXiaoQu());
        // The first load always asks for the district level.
        getMapData(null);
    }

    /**
     * The markers of the city's districts (quyu null), or of the estates of one district.
     */
    private void getMapData(final MapTwoHouseIntoBean.DataBean.DituBean quyu) {
        // Without a district the parameter map stays empty, which is how the district level is
        // requested.
        Map<String, Object> maps = new HashMap<>();
        if (quyu != null) {
            maps.put("quyu", quyu.getIndex());
        }
        mRequestInterface.getMapFindHouseData(mCityCode, mUserId, maps).enqueue(new ExtedRetrofitCallback<MapTwoHouseIntoBean>() {
            @Override
            public void responseSuccess(MapTwoHouseIntoBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A missing body or data leaves mQuyu and the markers untouched, so a failed
                // drill-down keeps the current level on screen. The server's mes is shown when
                // present, otherwise a fixed text.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.show(bean != null && !TextUtils.isEmpty(bean.getMes()) ? bean.getMes() : "没有地图数据");
                    return;
                }
                // Set before showMarkers because markerView and the zoom choice read it; set
                // afterwards, estates would be drawn with district bubbles at district zoom.
                mQuyu = quyu;
                List<MapTwoHouseIntoBean.DataBean.DituBean> ditu = toDituBeans(bean.getData().getDitu());
                showMarkers(ditu);
                showLevel();
                // The header has already been updated to show 0 when this toast appears.
                if (ditu.isEmpty()) {
                    ToastUtils.show(quyu == null ? "该城市暂无房源" : "该区域暂无小区");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return MapTwoHouseIntoBean.class;
            }
        });
    }

    /**
     * The ditu entries arrive as plain JSON objects; each is read into a DituBean. An entry that
     * does not read is left out.
     */
    private List<MapTwoHouseIntoBean.DataBean.DituBean> toDituBeans(List<Object> ditu) {
        List<MapTwoHouseIntoBean.DataBean.DituBean> dituBeans = new ArrayList<>();
        // A null list gives an empty one, which getMapData handles as having no entries.
        if (ditu == null) {
            return dituBeans;
        }
        for (Object entry : ditu) {
            if (entry == null) {
                continue;
            }
            try {
                // Round-tripping through toJsonTree lets Gson map whatever object ditu holds (an
                // untyped JSON object is read as a map) onto the DituBean fields. The result keeps
                // ditu's order.
                MapTwoHouseIntoBean.DataBean.DituBean dituBean = mGson.fromJson(mGson.toJsonTree(entry), MapTwoHouseIntoBean.DataBean.DituBean.class);
                if (dituBean != null) {
                    dituBeans.add(dituBean);
                }
            } catch (JsonParseException e) {
                LogUtil.e("ditu entry unreadable: " + e);
            }
        }
        return dituBeans;
    }

    /**
     * Replaces the markers with one per entry that has a position, and moves the camera so that
     * all of them are in view.
     */
    private void showMarkers(List<MapTwoHouseIntoBean.DataBean.DituBean> ditu) {
        // Old markers are removed from the map before the lookup is cleared, so no marker stays
        // drawn without an entry behind it.
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // only holds a position only while exactly one marker has been added; a second marker sets
        // it back to null. Example: with entries A and B where B has no position, B is skipped, so
        // only stays at A's position.
        LatLng only = null;
        for (MapTwoHouseIntoBean.DataBean.DituBean dituBean : ditu) {
            LatLng position = toLatLng(dituBean);
            if (position == null) {
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(position)
                    .icon(BitmapDescriptorFactory.fromView(markerView(dituBean)));
            Overlay overlay = mBaiduMap.addOverlay(options);
            // Only overlays returned as Marker are stored, since onMarkerClick looks taps up by
            // Marker.
            if (overlay instanceof Marker) {
                mMarkers.put((Marker) overlay, dituBean);
            }
            bounds.include(position);
            only = mMarkers.size() == 1 ? position : null;
        }
        // One marker is centred at the zoom for the current level, several are fitted to their
        // bounds, and with none the camera stays where it was.
        if (only != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(only));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().zoom(mQuyu == null ? ZOOM_DISTRICT : ZOOM_XIAOQU).build()));
        } else if (mMarkers.size() > 1) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
        }
    }

    private static LatLng toLatLng(MapTwoHouseIntoBean.DataBean.DituBean dituBean) {
        // Returns null when either coordinate is empty or not a number, which makes showMarkers
        // skip the entry and openXiaoQu leave the camera alone. Spaces are trimmed first, so "
        // 31.2 " reads as 31.2.
        if (TextUtils.isEmpty(dituBean.getLatitude()) || TextUtils.isEmpty(dituBean.getLongitude())) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(dituBean.getLatitude().trim()), Double.parseDouble(dituBean.getLongitude().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The marker's bubble: a district shows its name and number of homes, an estate its name,
     * average price and number of homes.
     */
    private View markerView(MapTwoHouseIntoBean.DataBean.DituBean dituBean) {
        TextView bubble = new TextView(this);
        bubble.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
        bubble.setTextColor(ColorUtil.getColor(R.color.white));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bubble.setGravity(Gravity.CENTER);
        bubble.setPadding(GeneralUtil.dip2px(8), GeneralUtil.dip2px(4), GeneralUtil.dip2px(8), GeneralUtil.dip2px(4));
        // An empty bishu shows as 0.
        String count = TextUtils.isEmpty(dituBean.getBishu()) ? "0" : dituBean.getBishu();
        if (mQuyu == null) {
            bubble.setText(dituBean.getBiaoti() + "\n" + count + "套");
        } else {
            // At estate level an empty junjia adds nothing. Example: biaoti X, junjia 30000 and
            // empty bishu give "X 30000" over "0套".
            String junjia = TextUtils.isEmpty(dituBean.getJunjia()) ? "" : " " + dituBean.getJunjia();
            bubble.setText(dituBean.getBiaoti() + junjia + "\n" + count + "套");
        }
        return bubble;
    }

    private void showLevel() {
        if (mQuyu == null) {
            // The count is of markers actually placed, so entries without a usable position are
            // not counted.
            mTvLevel.setText("全城区域 共" + mMarkers.size() + "个区域");
            mTvAllArea.setVisibility(View.GONE);
        } else {
            mTvLevel.setText(mQuyu.getBiaoti() + " 共" + mMarkers.size() + "个小区");
            mTvAllArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker that is not in mMarkers returns false, so the tap is not marked as handled
        // here.
        MapTwoHouseIntoBean.DataBean.DituBean dituBean = mMarkers.get(marker);
        if (dituBean == null) {
            return false;
        }
        if (mQuyu == null) {
            // A district: its estates replace the districts.
            getMapData(dituBean);
        } else {
            // An estate: its homes are listed under the map.
            openXiaoQu(dituBean);
        }
        return true;
    }

    private void openXiaoQu(MapTwoHouseIntoBean.DataBean.DituBean xiaoqu) {
        // Setting mXiaoQu before the request makes any answer still in flight for an earlier
        // estate be dropped.
        mXiaoQu = xiaoqu;
        mXiaoQuPage = 1;
        mTvXiaoQuName.setText(xiaoqu.getBiaoti());
        // Non-empty parts are joined with " | ". Example: junjia 30000, bishu 5 and empty dizhi
        // give "均价 30000 | 在售5套".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(xiaoqu.getJunjia())) {
            info.append("均价 ").append(xiaoqu.getJunjia());
        }
        if (!TextUtils.isEmpty(xiaoqu.getBishu())) {
            info.append(info.length() > 0 ? " | " : "").append("在售").append(xiaoqu.getBishu()).append("套");
        }
        if (!TextUtils.isEmpty(xiaoqu.getDizhi())) {
            info.append(info.length() > 0 ? " | " : "").append(xiaoqu.getDizhi());
        }
        mTvXiaoQuInfo.setText(info.toString());
        // The previous estate's rows are cleared at once, so they do not show while the first page
        // loads.
        mHomeToSecondHouseAdapter.setErShouFangListSearchData(new ArrayList<>());
        mTvXiaoQuNoData.setVisibility(View.GONE);
        mLyXiaoQu.setVisibility(View.VISIBLE);
        LatLng position = toLatLng(xiaoqu);
        if (position != null) {
            // Only the centre moves; the zoom is kept.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(position));
        }
        // refresh true makes the answer replace the rows and drive the no-data text.
        getXiaoQuHouseData(true);
    }

    /**
     * Clearing mXiaoQu drops any later answer for this estate and stops getXiaoQuHouseData from
     * sending requests. The rows stay in the adapter until the next openXiaoQu clears them.
     */
    private void closeXiaoQu() {
        mXiaoQu = null;
        mLyXiaoQu.setVisibility(View.GONE);
    }

    /**
     * A page of the shown estate's homes; refresh replaces the list with the first page.
     */
    private void getXiaoQuHouseData(final boolean refresh) {
        // Captured once so the callback can compare it with mXiaoQu when the answer arrives.
        final MapTwoHouseIntoBean.DataBean.DituBean xiaoqu = mXiaoQu;
        // With no estate or no index, the load-more footer is still finished before returning.
        if (xiaoqu == null || TextUtils.isEmpty(xiaoqu.getIndex())) {
            mSmrXiaoQu.finishLoadMore();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        // The page is sent as a number, citycode as an empty string when unset, and userid only
        // when there is one.
        maps.put("page", mXiaoQuPage);
        maps.put("citycode", mCityCode == null ? "" : mCityCode);
        if (!TextUtils.isEmpty(mUserId)) {
            maps.put("userid", mUserId);
        }
        mRequestInterface.getMainMapXiaoQuListData(xiaoqu.getIndex(), maps).enqueue(new ExtedRetrofitCallback<HomeToSecondHouseSearchAndMoreDataBean1>() {
            @Override
            public void responseSuccess(HomeToSecondHouseSearchAndMoreDataBean1 bean) {
                // Finished before the staleness check, so the footer also ends for a dropped
                // answer.
                mSmrXiaoQu.finishLoadMore();
                if (xiaoqu != mXiaoQu) {
                    // Another estate was picked meanwhile.
                    return;
                }
                // A null body or null data gives an empty row list.
                List<HomeToSecondHouseBean.DataBean.ErshoufangBean> rows = toErshoufangBeans(bean == null ? null : bean.getData());
                // On refresh the no-data text shows only when the first page is empty. On
                // load-more an empty page lowers mXiaoQuPage so the same page is asked for next
                // time, and a non-empty page is appended.
                if (refresh) {
                    mHomeToSecondHouseAdapter.setErShouFangListSearchData(rows);
                    mTvXiaoQuNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (rows.isEmpty()) {
                    mXiaoQuPage--;
                    ToastUtils.show("没有更多数据了~");
                } else {
                    mHomeToSecondHouseAdapter.setErShouFangListMoreData(rows);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // A failed load-more undoes the page raise from onLoadMore; a failed refresh keeps
                // page 1.
                if (!refresh) {
                    mXiaoQuPage--;
                }
                mSmrXiaoQu.finishLoadMore();
            }

            @Override
            public Class getClazz() {
                return HomeToSecondHouseSearchAndMoreDataBean1.class;
            }
        });
    }

    /**
     * The homes are copied into the row type of the second-hand list adapter, as plain result
     * rows (datatype 2).
     */
    private static List<HomeToSecondHouseBean.DataBean.ErshoufangBean> toErshoufangBeans(List<HomeToSecondHouseSearchAndMoreDataBean1.DataBean> data) {
        List<HomeToSecondHouseBean.DataBean.ErshoufangBean> rows = new ArrayList<>();
        if (data == null) {
            return rows;
        }
        // Rows keep the order of data, and each element is read directly, so data must hold no
        // null elements.
        for (HomeToSecondHouseSearchAndMoreDataBean1.DataBean row : data) {
            HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = new HomeToSecondHouseBean.DataBean.ErshoufangBean();
            ershoufangBean.setIndex(row.getIndex());
            ershoufangBean.setFengmian(row.getFengmian());
            ershoufangBean.setTuijian(row.getTuijian());
            ershoufangBean.setXiaoqu(row.getXiaoqu());
            ershoufangBean.setFangxing(row.getFangxing());
            ershoufangBean.setChaoxiang(row.getChaoxiang());
            ershoufangBean.setMianji(row.getMianji());
            ershoufangBean.setBiaoqian(row.getBiaoqian());
            ershoufangBean.setShoujia(row.getShoujia());
            ershoufangBean.setJunjia(row.getJunjia());
            ershoufangBean.setQuanjing(row.getQuanjing());
            ershoufangBean.setVr(row.getVr());
            ershoufangBean.setShipin(row.getShipin());
            ershoufangBean.setXinshang(row.getXinshang());
            ershoufangBean.setJishou(row.getJishou());
            ershoufangBean.setPeishou(row.getPeishou());
            ershoufangBean.setDanjiadi(row.getDanjiadi());
            ershoufangBean.setLinbao(row.getLinbao());
            ershoufangBean.setJiangjia(row.getJiangjia());
            ershoufangBean.setBiaoti(row.getBiaoti());
            ershoufangBean.setShikan(row.getShikan());
            ershoufangBean.setZhenxuan(row.getZhenxuan());
            ershoufangBean.setYanxuan(row.getYanxuan());
            // Every copied row gets HomeToSecondHouseAdapter.TYPE_TOP as its datatype.
            ershoufangBean.setDatatype(HomeToSecondHouseAdapter.TYPE_TOP);
            rows.add(ershoufangBean);
        }
        return rows;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getXiaoQuHouseData's callbacks lower it again when nothing
        // new arrives.
        mXiaoQuPage++;
        getXiaoQuHouseData(false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the estate's list, then goes from the estates to the districts.
        if (mLyXiaoQu.getVisibility() == View.VISIBLE) {
            closeXiaoQu();
        } else if (mQuyu != null) {
            // mQuyu is reset only when the answer arrives, so a second back pressed before then
            // asks for the districts again instead of leaving.
            getMapData(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is given the activity's resume, pause and destroy calls, as the Baidu map
        // SDK requires.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
