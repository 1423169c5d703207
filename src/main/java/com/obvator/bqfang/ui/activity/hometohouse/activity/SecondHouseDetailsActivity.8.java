package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.ShareViewUtil;
import java.util.Collections;
import java.util.List;

public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {


    private AAChartModel aaChartModel;

    private View houseShareInflater;
    private View inflate;
    private ImageView mIvSharePostersHousePhoto;
    private TextView mTvSharePostersHouseName;
    private TextView mTvSharePostersHouseType;
    private TextView mTvSharePostersHouseTotalPrice;
    private ImageView mIvSharePostersHouseQrCode;
    private Bitmap mBitmap2;
    List<Float> yZouShiList;
    private String mUserId;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    private String mErShouFangId;
    private RetrofitRequestInterface mRequestInterface;


    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private List<HouseMatingBean> peripheralTypeList;
    private PoiSearch mPoiSearch = null;
    private double lat2;
    private double lat1;
    private int clickFlag;
    private Dialog loadingDialog;

    /**
     * The parameter yZouShi fills the drawn series, but the field yZouShiList sets yData and the Y
     * axis range. The field must be non-null and non-empty before this call, since Collections.max
     * and min throw on an empty list. For example, yZouShiList [1.2, 1.5, 1.3] gives an axis from
     * 1.2 to 1.5. The categories should give one label per point of yZouShi.
     */
    public AAChartModel configureAAChartModel(List<Float> yZouShi, List<String> categories) {
        Object[] y = new Object[yZouShi.size()];
        for (int i = 0; i < yZouShi.size(); i++) {
            Float pictureBean = yZouShi.get(i);
            y[i] = pictureBean;
        }

        Object[] y2 = new Object[yZouShiList.size()];
        for (int i = 0; i < yZouShiList.size(); i++) {
            Float pictureBean = yZouShiList.get(i);
            y2[i] = pictureBean;

        }


        //先声明一个 AASeriesElement 数组,用来存放 AASeriesElement 元素
        AASeriesElement[] seriesArr = {
                new AASeriesElement()
                        .name("价格")
                        .data(y),

        };
        aaChartModel = new AAChartModel()
                .chartType("spline")//设置图形类型
                .title("")//图表主标题
                .subtitle("")//图表副标题
                .yAxisTitle("")//Y轴标题
                .backgroundColor(R.color.white)//图表的背景色
                .categories(categories.toArray(new String[categories.size()]))
                .dataLabelsEnabled(false)//不显示数据标签
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(true)//单点触摸事件是否生效
                .yAxisVisible(true)//是否显示Y轴线条
                .xAxisVisible(true)//是否显示X轴线条
                .yAxisGridLineWidth(1f)
                .yAxisLineWidth(1f)
                .tooltipValueSuffix("万")//单位
                .yData(y2)//y轴结合此数据
                .tooltipCrosshairs(true)//是否显示十字准线
                .yAxisMax(Collections.max(yZouShiList))
                .yAxisMin(Collections.min(yZouShiList))
                .series(seriesArr);
        return aaChartModel;
    }

    /**
     * 点击点评
     *
     * @param position
     * @param view
     */
    @Override
    public void onItemClickListener(int position, View view) {
        // A click with a null view is ignored, so no tracking event or message is sent for it.
        if (view != null) {
            // The tracking event always carries the employee id of review entry 0, whatever
            // position was clicked, so getDianping() must hold at least one entry.
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid()
            );

            sendCustomMessage(position, true);

        }
    }

    @Override
    public void onItemClickListener2(int position, View view) {
        // A null view is ignored in the same way, leaving the selection and the search untouched.
        if (view != null) {
            Intent intent = new Intent();
            // This list comes from the adapter itself, so changing its flags changes what the
            // adapter draws.
            List<HouseMatingBean> mPeripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (mPeripheralTypeList != null && mPeripheralTypeList.size() > 0) {
                for (int i = 0; i < mPeripheralTypeList.size(); i++) {
                    mPeripheralTypeList.get(i).setSelect(false);
                }
                // position indexes both the adapter's list and peripheralTypeList, so the two must
                // hold the same items in the same order. The size check above covers only the
                // adapter's list.
                mPeripheralTypeList.get(position).setSelect(true);
                // Every item is cleared first and then the clicked one is set, so exactly one
                // category shows as selected after the refresh.
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // The title is read from peripheralTypeList, not from the adapter's list. An empty
            // title skips the search but keeps the new selection.
            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                String mingCheng = peripheralTypeList.get(position).getMatingTitle();
                // Only these five titles start a search. Any other title leaves clickFlag and the
                // map results unchanged. clickFlag is set before each call because searchNearby
                // returns at once and the results arrive later through the search listener.
                // Transit searches the keyword "公交" within 4000 m, and the other categories search
                // their own title within 3000 m. Each search returns at most 3 results per page.
                switch (mingCheng) {
                    case "交通":
                        clickFlag = 0;
                        /**
                         * 搜索周边相关信息（第一个代表交通）
                         */
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(lat2, lat1))//传入位置
                                .radius(4000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("公交"));//检索关键字
                        break;
                    case "教育":
                        clickFlag = 1;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(lat2, lat1))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("教育"));//检索关键字
                        break;
                    case "医疗":
                        clickFlag = 2;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(lat2, lat1))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("医疗"));//检索关键字
                        break;
                    case "生活":
                        clickFlag = 3;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(lat2, lat1))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("生活"));//检索关键字
                        break;
                    case "娱乐":
                        clickFlag = 4;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(lat2, lat1))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("娱乐"));//检索关键字
                        break;
                }
            }
        }
    }

    /**
     * 微信分享
     *
     * @param string_ShareType
     */
    @Override
    public void onItemClickListener(String string_ShareType) {
        if (!TextUtils.isEmpty(string_ShareType)) {
            // The WeChat API object is created and registered on every call, even for "cancle",
            // before the share type is checked. Any value other than the three cases does nothing
            // further.
            IWXAPI api = WXAPIFactory.createWXAPI(SecondHouseDetailsActivity.this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            switch (string_ShareType) {
                case "wx":
                    // The loading dialog is stored in a field so the callbacks can close it. It is
                    // closed when the share-info request fails or when the house photo fails to
                    // load.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mErShouFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {
                            shareBaseInfoData = result.getData();
                            // A fresh poster is inflated for every successful request, with no
                            // parent. Without a parent the root's XML layout params are dropped,
                            // which is why the size comes from the manual measure pass below.
                            houseShareInflater = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            mIvSharePostersHousePhoto = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_photo);
                            mTvSharePostersHouseName = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_name);
                            mTvSharePostersHouseType = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_type);
                            mTvSharePostersHouseTotalPrice = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_total_price);
                            mIvSharePostersHouseQrCode = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_qr_code);


                            Glide.with(SecondHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            LogUtil.e("wruionLoadFailed");
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");

                                                mBitmap2 = resource;
                                                mIvSharePostersHousePhoto.setImageBitmap(mBitmap2);


                                                mTvSharePostersHouseName.setText(secondHouseDetailsBeanData.getMingcheng());
                                                // The second line joins layout, area and orientation
                                                // with "|", for example "3室2厅|89.5㎡|南".
                                                mTvSharePostersHouseType.setText(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "㎡|" + secondHouseDetailsBeanData.getChaoxiang());
                                                // The price is shown in units of ten thousand, for
                                                // example a shoujia of 120 shows "120万".
                                                mTvSharePostersHouseTotalPrice.setText(secondHouseDetailsBeanData.getShoujia() + "万");
                                                // The QR code is set only when the share info
                                                // carries a non-empty code string. Otherwise the QR
                                                // view keeps whatever the layout defines.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                // The drawing cache has to be enabled before
                                                // getDrawingCache is called, or no bitmap is built.
                                                houseShareInflater.setDrawingCacheEnabled(true);
                                                // The poster view is never attached to a window, so
                                                // it gets no size on its own. It has to be measured
                                                // and laid out by hand before getDrawingCache, or
                                                // the cache has no size. UNSPECIFIED on both axes
                                                // lets the layout take its natural content size.
                                                houseShareInflater.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED));
                                                houseShareInflater.layout(0, 0, houseShareInflater.getMeasuredWidth(),
                                                        houseShareInflater.getMeasuredHeight());

                                                Bitmap bitmap = houseShareInflater.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                // The thumbnail is forced to 200 x 200 whatever the
                                                // poster's aspect ratio, so a tall poster is
                                                // squeezed into a square.
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                // The thumbnail is scaled from the poster before
                                                // this recycle, and that order must stay: a recycled
                                                // bitmap cannot be used as a source, so moving
                                                // createScaledBitmap after this line would fail.
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                api.sendReq(req);

                                            }

                                        }

                                    });
                        }


                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });

                    break;
                // This branch matches "wx" line for line except for the scene. "wx" posts to a
                // single chat (WXSceneSession), and "pyq" posts to the timeline (WXSceneTimeline).
                // A change to the poster layout or its text has to be made in both branches.
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mErShouFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {
                            shareBaseInfoData = result.getData();

                            houseShareInflater = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            mIvSharePostersHousePhoto = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_photo);
                            mTvSharePostersHouseName = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_name);
                            mTvSharePostersHouseType = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_type);
                            mTvSharePostersHouseTotalPrice = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_total_price);
                            mIvSharePostersHouseQrCode = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_qr_code);
                            Glide.with(SecondHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            LogUtil.e("wruionLoadFailed");
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");

                                                mBitmap2 = resource;
                                                mIvSharePostersHousePhoto.setImageBitmap(mBitmap2);


                                                mTvSharePostersHouseName.setText(secondHouseDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "㎡|" + secondHouseDetailsBeanData.getChaoxiang());
                                                mTvSharePostersHouseTotalPrice.setText(secondHouseDetailsBeanData.getShoujia() + "万");
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                houseShareInflater.setDrawingCacheEnabled(true);
                                                houseShareInflater.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED));
                                                houseShareInflater.layout(0, 0, houseShareInflater.getMeasuredWidth(),
                                                        houseShareInflater.getMeasuredHeight());

                                                Bitmap bitmap = houseShareInflater.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                api.sendReq(req);
                                            }
                                        }
                                    });

                        }

                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });

                    break;
                // Cancel only closes the share popup and makes no request.
                case "cancle":
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * This decodes a Base64 string into an image. It returns null when the string is not valid
     * Base64 or the bytes are not a decodable image. Both cases are caught or yield null rather
     * than throwing, so callers must accept a null result.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            // BitmapFactory returns null when the bytes are no known image format, which is a
            // separate case from a Base64 error.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
