package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.AppointmentSeeHouseXinXiBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ChooseDateActivityDialog;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 预约看房 for a home to let; the rental counterpart of AppointmentSeeHouseActivity.
 * <p>
 * Opened from RentHouseDetailsActivity (logged-in users only) with the rental's id under
 * "secondhouseid", its agents under "takelookhouse" and its details under
 * "rentHouseDetailsBeanData". The user's name and phone come from my/xinxi; the user picks a date
 * and an agent, and the booking goes to my/yuyue/xinzeng with leixing 2 (a rental, the type the
 * details screen follows it with). After a booking the chat with the agent opens with the rental's
 * card waiting in it, and the booking is sent to the agent as text.
 */
public class AppointmentSeeRentHouseActivity extends BaseActivity {

    /**
     * The kind of home booked: 2 for a rental (1 is a home for sale).
     */
    private static final int LEIXING_RENT = 2;

    private EditText mEtAppointmentSeeHouseName;
    private TextView mTvAppointmentSeeHousePhoneNumber;
    private TextView mTvAppointmentSeeHouseTakelook;
    private Button mBtSubmitAppointmentSeeHouse;
    private TextView mTvAppointmentSeeHouseDate;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserid;

    private List<RentHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    private Dialog loadingDialog;
    private String mCityCode;
    private String yuanGongId;
    private String mZuFangId;
    private int selectyear;
    private int selectmonth;
    private int selectday;
    private String mYxId;
    private RentHouseDetailsBean.DataBean mDataBean;

    @Override
    public View createView() {
        View inflate = View.inflate(this, R.layout.activity_appointment_see_house, null);
        mEtAppointmentSeeHouseName = inflate.findViewById(R.id.et_appointment_see_house_name);
        mTvAppointmentSeeHousePhoneNumber = inflate.findViewById(R.id.tv_appointment_see_house_phone_number);
        mTvAppointmentSeeHouseTakelook = inflate.findViewById(R.id.tv_appointment_see_house_takelook);
        mBtSubmitAppointmentSeeHouse = inflate.findViewById(R.id.bt_submit_appointment_see_house);
        mTvAppointmentSeeHouseDate = inflate.findViewById(R.id.tv_appointment_see_house_date);
        mTvAppointmentSeeHouseDate.setOnClickListener(this::onClick);
        mTvAppointmentSeeHouseTakelook.setOnClickListener(this::onClick);
        mBtSubmitAppointmentSeeHouse.setOnClickListener(this::onClick);
        setBlackStatus("预约看房");
        setDividerShow(false);
        return inflate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initAction() {
        super.initAction();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");

        mZuFangId = getIntent().getStringExtra("secondhouseid");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //可选的带看经纪人列表
            mDianpingBeans = (List<RentHouseDetailsBean.DataBean.DianpingBean>) extras.getSerializable("takelookhouse");
            mDataBean = (RentHouseDetailsBean.DataBean) extras.getSerializable("rentHouseDetailsBeanData");
        }
        if (mDianpingBeans == null) {
            mDianpingBeans = mDataBean != null && mDataBean.getDianping() != null ? mDataBean.getDianping() : new ArrayList<>();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        getYongHuInfo();
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_appointment_see_house_date:
                //选择看房日期: the date comes back with result code 2041
                intent.setClass(this, ChooseDateActivityDialog.class);
                startActivityForResult(intent, 2040);
                break;
            case R.id.tv_appointment_see_house_takelook:
                chooseAppointmentTakeLook(mDianpingBeans);
                break;
            case R.id.bt_submit_appointment_see_house:
                // Closed on every outcome of the request.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                //提交预约看房信息
                postAppointmentSeeHouseInfo();
                break;
            default:
                break;
        }
    }

    /**
     * my/xinxi: fills in the user's name and phone.
     */
    private void getYongHuInfo() {
        Call<BaseJsonBean> appointmentSeeHouseXinXi = mRequestInterface.getAppointmentSeeHouseXinXi(mUserid);
        appointmentSeeHouseXinXi.enqueue(new ExtedRetrofitCallback<AppointmentSeeHouseXinXiBean>() {
            @Override
            public void responseSuccess(AppointmentSeeHouseXinXiBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null && bean.getData() != null) {
                    mEtAppointmentSeeHouseName.setText(bean.getData().getChenghu());
                    mTvAppointmentSeeHousePhoneNumber.setText(bean.getData().getShoujihao());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return AppointmentSeeHouseXinXiBean.class;
            }
        });
    }

    /**
     * 提交预约看房信息 to my/yuyue/xinzeng. Only a success opens the chat and closes the screen; on
     * failure the form stays as it is.
     */
    private void postAppointmentSeeHouseInfo() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getAppointmentParameter());
        mRequestInterface.postAppointmentSeeHouse(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                //加载框消失
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("预约提交成功，并已通知带看经纪人，请耐心等待回复。");
                    notifyAgent();
                } else if (bean != null && !TextUtils.isEmpty(bean.getMes())) {
                    ToastUtils.show(bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                //加载框消失
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * 提交成功后打开与经纪人的聊天界面: the rental's card waits in the chat and the booking is sent as
     * text; then the chat and this screen close. An agent without an IM account only gets the
     * booking.
     */
    private void notifyAgent() {
        if (TextUtils.isEmpty(mYxId)) {
            finish();
            return;
        }
        SessionHelper.startP2PSession(this, mYxId);
        UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(mYxId, SessionTypeEnum.P2P));
        UserInfoHelper.setFlag(true);
        MyOrderAttachment attachment = new MyOrderAttachment();
        attachment.setRoomCharId(mZuFangId);
        attachment.setRoomType("租房");
        attachment.setRoomAverage("");
        attachment.setRoomOpen("");
        attachment.setRoomUse("");
        attachment.setRoomPicUrl("");
        if (mDataBean != null) {
            attachment.setRoomName(mDataBean.getMingcheng());
            // Rent and its unit, e.g. "3500" and "元/月" give "3500元/月".
            attachment.setRoomPrice(mDataBean.getZujin() + mDataBean.getDanwei());
            // Type, area and orientation joined with "|", e.g. "2室1厅|68|南".
            attachment.setRoomInfo(mDataBean.getFangxing() + "|" + mDataBean.getMianji() + "|" + mDataBean.getChaoxiang());
            if (mDataBean.getMeiti() != null && mDataBean.getMeiti().getZhaopian() != null && mDataBean.getMeiti().getZhaopian().size() > 0) {
                attachment.setRoomPicUrl(mDataBean.getMeiti().getZhaopian().get(0).getDizhi());
            }
            // At most the first two tags go on the card.
            List<String> biaoqian = mDataBean.getBiaoqian();
            if (biaoqian != null && biaoqian.size() > 0) {
                if (biaoqian.size() == 1) {
                    attachment.setRoomWord(new String[]{biaoqian.get(0)});
                } else {
                    attachment.setRoomWord(new String[]{biaoqian.get(0), biaoqian.get(1)});
                }
            }
        }
        IMMessage customMessage = MessageBuilder.createCustomMessage(mYxId, SessionTypeEnum.P2P, attachment);
        // The card is handed to the chat to send; the booking text is sent from here.
        UserInfoHelper.setImMessage(customMessage);
        final String yxId = mYxId;
        new Handler().postDelayed(() -> {
            String replyText = "预约看房\n期望日期：" + selectyear + "年" + selectmonth + "月" + selectday
                    + "日\n联系人：" + mEtAppointmentSeeHouseName.getText().toString().trim()
                    + "\n联系方式：" + mTvAppointmentSeeHousePhoneNumber.getText().toString().trim();
            IMMessage message = MessageBuilder.createTextMessage(yxId, SessionTypeEnum.P2P, replyText);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            if (P2PMessageActivity.instance != null) {
                P2PMessageActivity.instance.finish();
            }
            finish();
        }, 2000);
    }

    //拼接提交的参数
    private JSONObject getAppointmentParameter() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", mUserid);
            // Without a picked agent yuanGongId is null, and the key is left out.
            json.put("yuangongid", yuanGongId);
            json.put("citycode", mCityCode);
            json.put("index", mZuFangId);
            json.put("leixing", LEIXING_RENT);
            // "year-month-day" without zero padding, e.g. "2024-3-7".
            json.put("time", mTvAppointmentSeeHouseDate.getText().toString().trim());
            json.put("nicheng", mEtAppointmentSeeHouseName.getText().toString().trim());
            json.put("shoujihao", mTvAppointmentSeeHousePhoneNumber.getText().toString().trim());
            LogUtil.e("约看租房参数=" + json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    //带看经纪人选择
    private void chooseAppointmentTakeLook(final List<RentHouseDetailsBean.DataBean.DianpingBean> list) {
        final List<String> option1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // "门店.姓名" in list order, so the picked index maps straight back into the list.
            option1Items.add(list.get(i).getMendian() + "." + list.get(i).getXingming());
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (options1 < 0 || options1 >= list.size()) {
                return;
            }
            mTvAppointmentSeeHouseTakelook.setText(list.get(options1).getMendian() + "." + list.get(options1).getXingming());
            yuanGongId = list.get(options1).getYuangongid();
            mYxId = list.get(options1).getYx();
        })
                .setTitleText("")
                .setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00))
                .setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00))
                .build();
        pickerView.setPicker(option1Items);
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2040 && resultCode == 2041 && data != null) {
            selectyear = data.getIntExtra("selectyear", 0);
            selectmonth = data.getIntExtra("selectmonth", 0);
            selectday = data.getIntExtra("selectday", 0);
            //预约看房日期
            mTvAppointmentSeeHouseDate.setText(selectyear + "-" + selectmonth + "-" + selectday);
        }
    }
}
