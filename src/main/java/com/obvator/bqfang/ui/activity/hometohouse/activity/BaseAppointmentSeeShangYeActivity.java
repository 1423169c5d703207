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

/**
 * 预约看房 for a commercial listing (shop, office or factory). The details screen passes the
 * listing id under "secondhouseid", its first tag under "biaoqian", the listing's agents under
 * "takelookhouse" and the whole details bean under a key of its own; subclasses read the last two.
 * <p>
 * The user's name and phone come from my/xinxi; the user picks a date and one of the agents, and
 * the booking is posted to my/yuyue/xinzeng. After a booking the chat with the chosen agent opens
 * with the listing card waiting in it, and a text with the date and contact is sent to the agent.
 */
public abstract class BaseAppointmentSeeShangYeActivity extends BaseActivity {

    /**
     * The viewing kind sent as leixing: the commercial kind code of the my/ endpoints (the details
     * screens follow commercial listings with type 6; second-hand homes book with 1).
     */
    private static final int LEIXING_SHANGYE = 6;
    private static final int REQUEST_DATE = 2040;
    private static final int RESULT_DATE = 2041;

    private EditText mEtAppointmentSeeHouseName;
    private TextView mTvAppointmentSeeHousePhoneNumber;
    private TextView mTvAppointmentSeeHouseTakelook;
    private Button mBtSubmitAppointmentSeeHouse;
    private TextView mTvAppointmentSeeHouseDate;

    private RetrofitRequestInterface mRequestInterface;
    private String mUserid;
    private String mCityCode;
    private String mHouseId;
    private String mBiaoqian;
    private Listing mListing;
    private Dialog loadingDialog;
    private String yuanGongId;
    private String mYxId;
    private int selectyear;
    private int selectmonth;
    private int selectday;

    /**
     * An agent who can show the listing.
     */
    protected static class TakeLookAgent {
        final String mendian;
        final String xingming;
        final String yuangongid;
        final String yx;

        protected TakeLookAgent(String mendian, String xingming, String yuangongid, String yx) {
            this.mendian = mendian;
            this.xingming = xingming;
            this.yuangongid = yuangongid;
            this.yx = yx;
        }
    }

    /**
     * What the screen needs of the listing: its agents and the fields of the card sent to the
     * chosen agent.
     */
    protected static class Listing {
        final List<TakeLookAgent> agents = new ArrayList<>();
        String name;
        String price;
        String info;
        String picUrl;
    }

    /**
     * Reads the listing from the extras the details screen put; fields it lacks stay null.
     */
    protected abstract Listing readListing(Bundle extras);

    /**
     * The card's kind, one the chat's card view knows: "买商铺", "租商铺", "买写字楼" or "租写字楼".
     */
    protected abstract String getRoomType();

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
    public void initAction() {
        super.initAction();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mHouseId = getIntent().getStringExtra("secondhouseid");
        mBiaoqian = getIntent().getStringExtra("biaoqian");
        Bundle extras = getIntent().getExtras();
        mListing = extras != null ? readListing(extras) : null;
        if (mListing == null) {
            mListing = new Listing();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        getYongHuInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_appointment_see_house_date:
                //选择看房日期
                startActivityForResult(new Intent(this, ChooseDateActivityDialog.class), REQUEST_DATE);
                break;
            case R.id.tv_appointment_see_house_takelook:
                chooseAppointmentTakeLook(mListing.agents);
                break;
            case R.id.bt_submit_appointment_see_house:
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                postAppointmentSeeHouseInfo();
                break;
            default:
                break;
        }
    }

    private void getYongHuInfo() {
        mRequestInterface.getAppointmentSeeHouseXinXi(mUserid).enqueue(new ExtedRetrofitCallback<AppointmentSeeHouseXinXiBean>() {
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
     * 提交预约看房信息
     */
    private void postAppointmentSeeHouseInfo() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getAppointmentParameter());
        mRequestInterface.postAppointmentSeeHouse(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("预约提交成功，并已通知带看经纪人，请耐心等待回复。");
                    notifyAgent();
                } else {
                    // The form stays as it is, so the user can try again.
                    ToastUtils.show(bean != null && !TextUtils.isEmpty(bean.getMes()) ? bean.getMes() : "预约提交失败");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * Opens the chat with the chosen agent with the listing card waiting to be sent, then sends
     * the booking as text and closes the chat and this screen. An agent without an IM account
     * only gets the booking.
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
        attachment.setRoomCharId(mHouseId);
        attachment.setRoomName(mListing.name);
        attachment.setRoomPrice(mListing.price);
        attachment.setRoomType(getRoomType());
        attachment.setRoomAverage("");
        attachment.setRoomInfo(mListing.info);
        attachment.setRoomOpen("");
        attachment.setRoomUse("");
        // Commercial cards show one tag, the one the list row passed on.
        attachment.setRoomWord(new String[]{mBiaoqian == null ? "" : mBiaoqian});
        attachment.setRoomPicUrl(mListing.picUrl == null ? "" : mListing.picUrl);
        IMMessage customMessage = MessageBuilder.createCustomMessage(mYxId, SessionTypeEnum.P2P, attachment);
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
            json.put("yuangongid", yuanGongId);
            json.put("citycode", mCityCode);
            json.put("index", mHouseId);
            json.put("leixing", LEIXING_SHANGYE);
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
    private void chooseAppointmentTakeLook(final List<TakeLookAgent> agents) {
        if (agents.isEmpty()) {
            ToastUtils.show("暂无可带看的经纪人");
            return;
        }
        List<String> option1Items = new ArrayList<>();
        for (TakeLookAgent agent : agents) {
            // "门店.姓名", in list order, so the picked index maps straight back into the list.
            option1Items.add(agent.mendian + "." + agent.xingming);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            TakeLookAgent agent = agents.get(options1);
            mTvAppointmentSeeHouseTakelook.setText(agent.mendian + "." + agent.xingming);
            yuanGongId = agent.yuangongid;
            mYxId = agent.yx;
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
        if (requestCode == REQUEST_DATE && resultCode == RESULT_DATE && data != null) {
            selectyear = data.getIntExtra("selectyear", 0);
            selectmonth = data.getIntExtra("selectmonth", 0);
            selectday = data.getIntExtra("selectday", 0);
            //预约看房日期
            mTvAppointmentSeeHouseDate.setText(selectyear + "-" + selectmonth + "-" + selectday);
        }
    }
}
