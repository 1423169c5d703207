/*
 * Screen for booking a viewing of a second-hand house. It pre-fills the contact name and phone
 * from a server lookup, lets the user pick a date through a dialog activity, and lets them choose
 * a guiding agent from a list passed in the Intent. initAction reads the user id and city code
 * from SharedPreferences and the house id, agent list and house details from the Intent extras,
 * then starts the user-info request. The agent picker sets yuanGongId and mYxId and
 * onActivityResult sets the date fields. Submitting reads all of these to build the booking JSON,
 * and on success it opens a chat with the chosen agent, stages a custom house card, and two
 * seconds later sends a text summary and closes.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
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

public class AppointmentSeeHouseActivity extends BaseActivity {

    /**
     * The view fields are bound in createView and must not be used after onDestroy has unbound
     * them.
     */
    @BindView(R.id.et_appointment_see_house_name)
    EditText mEtAppointmentSeeHouseName;
    @BindView(R.id.tv_appointment_see_house_phone_number)
    TextView mTvAppointmentSeeHousePhoneNumber;
    @BindView(R.id.tv_appointment_see_house_takelook)
    TextView mTvAppointmentSeeHouseTakelook;
    @BindView(R.id.bt_submit_appointment_see_house)
    Button mBtSubmitAppointmentSeeHouse;
    @BindView(R.id.tv_appointment_see_house_date)
    TextView mTvAppointmentSeeHouseDate;
    private Unbinder bind;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserid;

    /**
     * Agents offered by the picker, read from the "takelookhouse" extra; picker positions index
     * straight into this list.
     */
    private List<SecondHouseDetailsBean.DataBean.DianpingBean> mDianpingBeans;
    private Dialog loadingDialog;
    private String mCityCode;
    /**
     * Set only when an agent is picked; until then the booking is posted with a null yuangongid
     * and the chat id is null.
     */
    private String yuanGongId;
    private String mSecondHouseId;
    private String mPhoneNumber;
    /**
     * Hold 0 until the date dialog returns a result; they are reused when the success text message
     * is built.
     */
    private int selectyear;
    private int selectmonth;
    private int selectday;
    private String mYxId;
    /**
     * House details from the "secondHouseDetailsBean Data" extra, read only when building the chat
     * card after a successful submit.
     */
    private SecondHouseDetailsBean.DataBean mDataBean;

    @Override
    public View createView() {
        View inflate = View.inflate(this, R.layout.activity_appointment_see_house,null);
        // The views must be bound before returning so that initAction and the click handlers find
        // their fields set.
        bind = ButterKnife.bind(this, inflate);
        setBlackStatus("预约看房");
        setDividerShow(false);
        return inflate;
    }

    @Override
    public void initAction() {
        super.initAction();
        // When no user is stored, mUserid stays null and is sent that way in both requests.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if(loginStateBean != null){
            mUserid = loginStateBean.getUserId();
        }
        // The city code defaults to "" when it was never saved.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");

        mSecondHouseId = getIntent().getStringExtra("secondhouseid");
        //可选的带看经纪人列表
        mDianpingBeans = (List<SecondHouseDetailsBean.DataBean.DianpingBean>) getIntent().getExtras().getSerializable("takelookhouse");
        mDataBean = (SecondHouseDetailsBean.DataBean) getIntent().getExtras().getSerializable("secondHouseDetailsBeanData");
        // The request interface must be set before getYongHuInfo, which uses it right away.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        getYongHuInfo();
    }

    @OnClick({R.id.tv_appointment_see_house_date, R.id.tv_appointment_see_house_takelook, R.id.bt_submit_appointment_see_house})
    public void onClick(View view) {
        // A fresh Intent is made for each click, but only the date branch uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_appointment_see_house_date:
                //选择看房日期
                intent.setClass(this, ChooseDateActivityDialog.class);
                // Request code 2040 is matched again in onActivityResult, which then also requires
                // result code 2041.
                startActivityForResult(intent, 2040);
                break;
            case R.id.tv_appointment_see_house_takelook:

                chooseAppointmentTakeLook(mDianpingBeans);
                break;
            case R.id.bt_submit_appointment_see_house:
                // The loading dialog is shown before the request starts and is closed by both the
                // success callback and the error callback.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                //提交预约看房信息
                postAppointmentSeeHouseInfo();
                break;
        }
    }

    private void getYongHuInfo() {
        // The lookup runs asynchronously and only fills the name and phone fields, which the
        // submit later reads back as text.
        Call<BaseJsonBean> appointmentSeeHouseXinXi = mRequestInterface.getAppointmentSeeHouseXinXi(mUserid);
        appointmentSeeHouseXinXi.enqueue(new ExtedRetrofitCallback<AppointmentSeeHouseXinXiBean>() {
            @Override
            public void responseSuccess(AppointmentSeeHouseXinXiBean bean) {
                // The network state is set to Success on both the success path and the error path,
                // so the page is shown whichever way the lookup ends.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null) {
                    mEtAppointmentSeeHouseName.setText(bean.getData().getChenghu());
                    mTvAppointmentSeeHousePhoneNumber.setText(bean.getData().getShoujihao());
                }
            }

            @Override
            public Class getClazz() {
                return AppointmentSeeHouseXinXiBean.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }
        });
    }

    /**提交预约看房信息
     *
     */
    private void postAppointmentSeeHouseInfo() {
        // The body is built at submit time, so it carries whatever the fields and picker state
        // hold at the moment of the tap.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getAppointmentParameter());
        Call<BaseJsonBean> appointmentSeeHouse = mRequestInterface.postAppointmentSeeHouse(reuqestBody);
        appointmentSeeHouse.enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                //加载框消失
                DialogLogingUtil.closeDialog(loadingDialog);
                // The chat flow runs only when the server reports success; otherwise only the
                // dialog closes and the user stays on this screen.
                if (bean != null && bean.isSuccess()) {
                    //提交成功后打开与经纪人的聊天界面，并设置待发送的自定义消息
                    ToastUtils.show("预约提交成功，并已通知带看经纪人，请耐心等待回复。");
                    // The chat is opened with the agent's id from the picker, so the same id is
                    // also used as the recipient of both messages below.
                    SessionHelper.startP2PSession(AppointmentSeeHouseActivity.this, mYxId);
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(mYxId, SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mSecondHouseId);
                    attachment.setRoomName(mDataBean.getMingcheng());
                    // The price gets the unit appended, so a value of 150 becomes "150万".
                    attachment.setRoomPrice(mDataBean.getShoujia() + "万");
                    attachment.setRoomType("二手房");
                    attachment.setRoomAverage(mDataBean.getDanjia());
                    // The three values are joined with "|", so A, B and C become "A|B|C".
                    attachment.setRoomInfo(mDataBean.getFangxing() + "|" + mDataBean.getMianji() + "|" + mDataBean.getChaoxiang());
                    attachment.setRoomOpen("");
                    attachment.setRoomUse("");
                    // Only the first photo's address is used; an empty list or a null list gives
                    // an empty URL.
                    if(mDataBean.getMeiti().getZhaopian() != null && mDataBean.getMeiti().getZhaopian().size()>0){
                        attachment.setRoomPicUrl(mDataBean.getMeiti().getZhaopian().get(0).getDizhi());
                    }else {
                        attachment.setRoomPicUrl("");
                    }
                    // At most the first two tags are sent, so three tags give a two-element array;
                    // with a null or empty list setRoomWord is never called.
                    if(mDataBean.getBiaoqian()!=null && mDataBean.getBiaoqian().size() > 0){
                        switch (mDataBean.getBiaoqian().size()){
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{mDataBean.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{mDataBean.getBiaoqian().get(0),mDataBean.getBiaoqian().get(1)});
                                break;
                            default:
                                attachment.setRoomWord(new String[]{mDataBean.getBiaoqian().get(0),mDataBean.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    // The custom card is only stored through UserInfoHelper here, not sent.
                    IMMessage customMessage = MessageBuilder.createCustomMessage(mYxId, SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(customMessage);
                    //预约成功之后，变成文字自动发送给经纪人
                    new Handler().postDelayed(() -> {
                        String replyText = "预约看房\n期望日期："+selectyear+"年"+selectmonth+"月"+selectday
                                + "日\n联系人：" + mEtAppointmentSeeHouseName.getText().toString().trim() + "\n联系方式：" + mTvAppointmentSeeHousePhoneNumber.getText().toString().trim();
                        IMMessage message = MessageBuilder.createTextMessage(mYxId, SessionTypeEnum.P2P, replyText);
                        NIMClient.getService(MsgService.class).sendMessage(message, false);
                        // The chat activity is closed through its static instance, and then this
                        // screen finishes.
                        P2PMessageActivity.instance.finish();
                        finish();
                    }, 2000);
                }
            }

            //    失败：网络
            @Override
            public void responseError() {
                //加载框消失
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            //            参数类：传递请求参数类 解析用
            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    //拼接提交的参数
    private JSONObject getAppointmentParameter() {
        // The type is fixed at 1 and the time is the date label text in year-month-day form as set
        // in onActivityResult.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", mUserid);
            json.put("yuangongid", yuanGongId);
            json.put("citycode", mCityCode);
            json.put("index", mSecondHouseId);
            json.put("leixing", 1);
            json.put("time", mTvAppointmentSeeHouseDate.getText().toString().trim());
            json.put("nicheng", mEtAppointmentSeeHouseName.getText().toString().trim());
            json.put("shoujihao", mTvAppointmentSeeHousePhoneNumber.getText().toString().trim());
            LogUtil.e("约看看房参数=" + json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    //带看经纪人选择
    public void chooseAppointmentTakeLook(List<SecondHouseDetailsBean.DataBean.DianpingBean> list) {
        // Each label is built as store, dot and name in list order, the same format written back
        // to the agent field on selection.
        final List<String> option1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String xingming = list.get(i).getXingming();
            option1Items.add(list.get(i).getMendian() + "." + xingming);
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //                //返回的分别是三个级别的选中位置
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
        // Only one level of options is given, so only options1 is meaningful in the callback.
        pickerView.setPicker(option1Items);
        pickerView.show();
    }
     @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2040:
                // Any other result code, or a null Intent, leaves the previous date in place.
                if (resultCode == 2041 && data != null) {
                    selectyear = data.getIntExtra("selectyear", 0);
                    selectmonth = data.getIntExtra("selectmonth", 0);
                    selectday = data.getIntExtra("selectday", 0);
                    //预约看房日期
                    mTvAppointmentSeeHouseDate.setText(selectyear + "-" + selectmonth + "-" + selectday);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding happens once here, after which the bound view fields are null.
        if (bind != null) {
            bind.unbind();
        }
    }
}
