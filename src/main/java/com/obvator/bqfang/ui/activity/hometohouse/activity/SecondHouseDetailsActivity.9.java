package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtils;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

//二手房详情
public class SecondHouseDetailsActivity extends BaseActivity implements
        SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener,
        AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener , HotConsultAdapter.OnItemClickListener,
        HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener,
        SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {
    @BindView(R.id.mp_two_house_bmapView)
    MapView mMapView;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;

    private String mUserId;
    private String mErShouFangId;

    private RetrofitRequestInterface mRequestInterface;

    private Dialog loadingDialog;

    private int loginState;

    private PoiSearch mPoiSearch = null;

    private ArrayList<String> dataList = new ArrayList<>();


    /**
     * Asks the user to confirm claiming this listing; only the confirm button starts the claim
     * request, and cancel or back just closes the dialog.
     */
    public void showDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
        View view = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView tvWarningcontent = view.findViewById(R.id.tv_warning_content);
        TextView tvWarningSure = view.findViewById(R.id.tv_warning_sure_window);
        tvWarningSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        tvWarningcontent.setText("确定认领本房源?");
        tvWarningSure.setText("认领后写自荐");
        tvWarningSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.CallPhoneDialogAnimation);
        // A fully transparent window background, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //给弹窗视图的确定按钮设置点击事件
        tvWarningSure.setOnClickListener(view1 -> {
            dialog.dismiss();
            // The loading dialog is created before the request is sent and is closed in both
            // callbacks and in onDestroy.
            loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
            postRenLinghouse();
        });
        //给弹窗视图的取消按钮设置点击事件
        view.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view12 -> dialog.dismiss());
        dialog.show();
    }




    /**
     * Sends the claim for this listing. If it succeeds, opens WhiteZiJianActivity with the
     * returned data as "index" and addoredit set to 1. A null or unsuccessful response only closes
     * the loading dialog, with no message to the user.
     */
    private void postRenLinghouse() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRequestInterface.postRenLingHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean entity) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (entity!=null&&entity.isSuccess()){
                    ToastUtils.show("认领成功");
                    Intent intent = new Intent();
                    intent.putExtra("index",String.valueOf(entity.getData()));
                    intent.putExtra("addoredit",1);
                    intent.setClass(SecondHouseDetailsActivity.this, WhiteZiJianActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                // The null check keeps the error path from closing a dialog that was never
                // created.
                if (loadingDialog != null) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }
        });
    }

    /**
     * Builds the claim body from the current user and listing ids. A JSONException is only
     * printed, so the request still goes out with whatever keys were set.
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",mUserId);
            jsonObject.put("index", mErShouFangId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mPoiSearch.destroy();
        DialogLogingUtil.closeDialog(loadingDialog);
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        System.out.println("🔥🔥🔥🔥🔥图表加载完成回调方法!!!!!!!! ");
    }

    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌move over event message " + gson.toJson(messageModel));
    }


    /**
     * Seeds the stored "houseId" list only when no list is stored yet. It keeps growing for as
     * long as this screen lives.
     */
    private List<String> mHouseIdList=new ArrayList<>();


    /**
     * 在线咨询
     * @param position
     */
    @Override
    public void onItemClickListener(int position) {
        // Only a logged-in user (loginState 1) can consult; anyone else is sent to the login
        // screen.
        if (loginState==1){
            try {
                // Reads the first dianping entry's yuangongid, so an empty list throws here. The
                // catch below then swallows it and no message is sent.
                MaiDianActionUtils.maiDianAction(mUserId, 1,8, 1,  mErShouFangId,secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                // Send times are stored and compared as strings at one-second precision in this
                // format.
                SimpleDateFormat dFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");

                // Points SharedPreferencesUtils at the "share_date" file before the "houseId" list
                // is read or written.
                SharedPreferencesUtils.setPreferences(getSharedPreferences(
                        "share_date", Context.MODE_PRIVATE));

                String timeStr = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "sendmessgetime", "");
                // "houseId" holds every listing the user has already consulted about. It decides
                // whether this send is a first contact.
                List<String> houseIdList = SharedPreferencesUtils.getDataList( "houseId");
                boolean hasHouseId= false ;
                if(houseIdList!=null){
                    for(int i = 0; i<houseIdList.size(); i++){
                        if(mErShouFangId.equals(houseIdList.get(i))){
                            hasHouseId=true;
                            break;
                        }
                    }
                    // 1000 * 60 * 3 is 180000 ms, and the threshold below, 1000 * 60 * 6, is
                    // 360000 ms.
                    long timemm = (1000 * 60*3) - dateDiff(StringToDate(dFormat.format(new Date())), StringToDate(timeStr));
                    if(timemm > (1000 * 60*6)){
                        Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                    }else{
                        Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                    }
                    // First consultation for this listing: record the time and the id, then send
                    // with the flag set to true.
                    if(!hasHouseId){
                        SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                        houseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",houseIdList);

                        Log.i("wrui", "onItemClickListener: 11111");
                        sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                    }else{
                        if(timemm >(1000 * 60*6)){
                            Log.i("wrui", "onItemClickListener: 22222");
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                        }else{
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                            Log.i("wrui", "onItemClickListener: 333333");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),false);
                        }
                    }
                }else{
                    // With no stored list, this listing becomes the first entry and the message
                    // goes out with the flag set to true.
                    Log.i("wrui", "onItemClickListener: houseIdList == null");
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                    mHouseIdList.add(mErShouFangId);
                    SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                    sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Intent intent=new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 在线咨询
     * @param position
     */
    @Override
    public void onItemClickListener2(int position) {
        if (loginState==1){
            try {
                MaiDianActionUtils.maiDianAction(mUserId, 1, 9, 1,  mErShouFangId,secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                SimpleDateFormat dFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                SharedPreferencesUtils.setPreferences(getSharedPreferences(
                        "share_date", Context.MODE_PRIVATE));
                String timeStr = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "sendmessgetime", "");
                List<String> houseIdList = SharedPreferencesUtils.getDataList( "houseId");
                boolean hasHouseId= false ;
                if(houseIdList!=null){
                    for(int i = 0; i<houseIdList.size(); i++){
                        if(mErShouFangId.equals(houseIdList.get(i))){
                            hasHouseId=true;
                            break;
                        }
                    }
                    long timemm = (1000 * 60*3) - dateDiff(StringToDate(dFormat.format(new Date())), StringToDate(timeStr));
                    if(timemm > (1000 * 60*6)){
                        Log.i("wrui", "onItemClickListener: 时间小于30s，发局部消息");
                    }else{
                        Log.i("wrui", "onItemClickListener: 时间小于30s，发全部消息");
                    }
                    if(!hasHouseId){
                        SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                        houseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",houseIdList);
                        Log.i("wrui", "onItemClickListener: 11111");
                        sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),true);
                    }else{
                        if(timemm >(1000 * 60*6)){
                            Log.i("wrui", "onItemClickListener: 22222");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),false);
                        }else{
                            Log.i("wrui", "onItemClickListener: 333333");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),false);
                        }
                    }
                }else{
                    Log.i("wrui", "onItemClickListener: houseIdList == null");
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                    mHouseIdList.add(mErShouFangId);
                    SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                    sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Intent intent=new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

}
