/*
 * Collects a custom home-sale request from values passed in by the Intent, fetches and shows the
 * user's phone number, and on the next button posts everything to the server. initAction reads the
 * extras and turns the house type, first-or-second purchase, usage and area into the labels and
 * numeric ranges the request needs. getDingZhiParameter reads those fields later, so initAction
 * must have run before the next button is tapped. On a successful reply the screen posts an
 * EventBus event, sets DingZhiMaiHouseTwoActivity.RESULT_DINGZHI_SUCCESS as its result and
 * finishes.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiMaiFangBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiUserInfoBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DingZhiMaiHouseFourActivity extends BaseActivity {

    @BindView(R.id.tv_dingzhi_four_phone_number)
    TextView mTvDingzhiFourPhoneNumber;
    @BindView(R.id.tv_dingzhi_four_next)
    Button mTvDingzhiFourNext;
    @BindView(R.id.iv_dingzhi_four_back)
    ImageView mIvDingZhiFourBack;

    /**
     * Returned by ButterKnife.bind in createView and released in onDestroy, which also sets the
     * bound view fields back to null.
     */
    private Unbinder bind;

    private RetrofitRequestInterface mRequestInterface;
    /**
     * A new dialog is created on each tap of the next button, and both callbacks of
     * PostDingZhiHouseData close it.
     */
    private Dialog loadingDialog;
    /**
     * Price bounds from the jiage1 and jiage2 extras, each 0 when absent; they are sent as the
     * two-element yusuan array.
     */
    private int mDingZhiJiaGe1;
    private int mDingZhiJiaGe2;
    private String mDingZhiHousetType;
    private String mDingZhiHuXing;
    private String mDingZhiQuYu;
    private String mDingZhiMianJi;
    private String mDingZhiChaoXiang;
    /**
     * This flag and mDingZhiIsFirstHouse default to true when their extras are missing, which
     * yields 住宅 and 首套.
     */
    private boolean mDingZhiZhuzhaiOrShangye;
    private String mDingZhiXiangFa;
    private boolean mDingZhiIsFirstHouse;
    private String mUserId;
    private String mCityCode;
    private String mLeiXing;
    private String mGouMai;
    private String mYongTu;
    /**
     * Area bounds derived from the mianji label in initAction; if the label matches no known
     * range, both stay at their default of 0.
     */
    private int mDingZhiMJ1;
    private int mDingZhiMJ2;

    @Override
    public View createView() {
        // The view is inflated with no parent, so the ButterKnife binding below targets this
        // returned view.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.activity_dingzhi_maifang_four, null);
        bind = ButterKnife.bind(this, view);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, 0);
        StatusUtils.setSystemStatus(this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);
        return view;
    }

    @Override
    public void initAction() {
        mDingZhiJiaGe1 = getIntent().getIntExtra("jiage1", 0);
        mDingZhiJiaGe2 = getIntent().getIntExtra("jiage2", 0);
        mDingZhiHousetType = getIntent().getStringExtra("housetype");
        mDingZhiHuXing = getIntent().getStringExtra("huxing");
        mDingZhiQuYu = getIntent().getStringExtra("quyu");
        mDingZhiMianJi = getIntent().getStringExtra("mianji");
        LogUtil.e("wrui="+mDingZhiMianJi);
        mDingZhiChaoXiang = getIntent().getStringExtra("chaoxiang");
        // Defaults to true when the extra is absent, so a missing value is treated as residential.
        mDingZhiZhuzhaiOrShangye = getIntent().getBooleanExtra("zhuzhaiorshangye", true);
        mDingZhiXiangFa = getIntent().getStringExtra("xiangfa");
        mDingZhiIsFirstHouse = getIntent().getBooleanExtra("isfirsthouse", true);
        //1二手房 2新房 其他不限
        if ("1".equals(mDingZhiHousetType)) {
            mLeiXing = "二手房";
        } else if ("2".equals(mDingZhiHousetType)) {
            mLeiXing = "新房";
        } else {
            mLeiXing = "不限";
        }
        //首套或二套
        if (mDingZhiIsFirstHouse) {
            mGouMai = "首套";
        } else {
            mGouMai = "二套房";
        }
        //住宅和商业
        if (mDingZhiZhuzhaiOrShangye) {
            mYongTu = "住宅";
        } else {
            mYongTu = "商业";
        }
        //面积
        if ("50m²以下".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 0;
            mDingZhiMJ2 = 50;
        } else if ("50m²-70m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 50;
            mDingZhiMJ2 = 70;
        } else if ("70m²-90m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 70;
            mDingZhiMJ2 = 90;
        } else if ("90m²-110m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 90;
            mDingZhiMJ2 = 110;
        } else if ("110m²-130m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 110;
            mDingZhiMJ2 = 130;
        } else if ("130m²-150m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 130;
            mDingZhiMJ2 = 150;
        } else if ("150m²-200m²".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 150;
            mDingZhiMJ2 = 200;
        } else if ("200m²以上".equals(mDingZhiMianJi)) {
            mDingZhiMJ1 = 200;
            mDingZhiMJ2 = 500;
        }
        // mUserId stays null when no saved login object exists, and both requests are then made
        // with a null user id.
        LoginStateBean object = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (null != object) {
            mUserId = object.getUserId();
        }
        // Falls back to an empty string when no city code has been stored.
        mCityCode = (String) SharedPreferencesUtil.getParam(this,"citycode","");

        //获取用户手机号
        mRequestInterface.getDingZhiUserInfo(mUserId).enqueue(new ExtedRetrofitCallback<DingZhiUserInfoBean>() {
            @Override
            public void responseSuccess(DingZhiUserInfoBean dingZhiUserInfoBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // The view-field check covers a reply that arrives after onDestroy has unbound and
                // nulled the fields.
                if (dingZhiUserInfoBean != null && mTvDingzhiFourPhoneNumber != null) {
                    mTvDingzhiFourPhoneNumber.setText(dingZhiUserInfoBean.getData().getShoujihao());
                }
            }

            @Override
            public Class getClazz() {
                return DingZhiUserInfoBean.class;
            }

            @Override
            public void responseError() {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }
        });
    }

    @OnClick({R.id.iv_dingzhi_four_back, R.id.tv_dingzhi_four_phone_number, R.id.tv_dingzhi_four_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dingzhi_four_back:
                finish();
                break;
            case R.id.tv_dingzhi_four_phone_number:
                break;
            case R.id.tv_dingzhi_four_next:
                // The loading dialog is created before the request starts so the callbacks have a
                // dialog to close.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                PostDingZhiHouseData();
                break;
            default:
                break;
        }
    }

    private void PostDingZhiHouseData() {
        // The body is built from the field values as they are at the moment of the tap.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getDingZhiParameter());
        mRequestInterface.postDingZhiHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<DingZhiMaiFangBean>() {
            @Override
            public void responseSuccess(DingZhiMaiFangBean dingZhiMaiFangBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (null != dingZhiMaiFangBean) {
                    // Only a reply whose isSuccess is true closes the screen; any other reply just
                    // dismisses the dialog and leaves the user on the page.
                    if (dingZhiMaiFangBean.isSuccess()) {
                        ToastUtils.show("定制卖房成功");
                        EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                        // The result code lets the calling screen react once the request has been
                        // saved.
                        setResult(DingZhiMaiHouseTwoActivity.RESULT_DINGZHI_SUCCESS);
                        finish();
                    }
                }
            }

            @Override
            public Class getClazz() {
                return DingZhiMaiFangBean.class;
            }

            @Override
            public void responseError() {
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });
    }

    /**
     * Example: with jiage 100 and 200 and mianji "70m²-90m²", the body has yusuan [100,200] and
     * mianji [70,90]. huxing, quyu, chaoxiang and yongtu are each one-element arrays.
     */
    private JSONObject getDingZhiParameter() {
        JSONObject object = new JSONObject();
        JSONArray yuSuanArray = new JSONArray();
        yuSuanArray.put(mDingZhiJiaGe1);
        yuSuanArray.put(mDingZhiJiaGe2);

        JSONArray huXingArray = new JSONArray();
        huXingArray.put(mDingZhiHuXing);

        JSONArray quYuArray = new JSONArray();
        quYuArray.put(mDingZhiQuYu);

        JSONArray mianJiArray = new JSONArray();
        mianJiArray.put(mDingZhiMJ1);
        mianJiArray.put(mDingZhiMJ2);

        JSONArray chaoXiangArray = new JSONArray();
        chaoXiangArray.put(mDingZhiChaoXiang);

        JSONArray yongTuArray = new JSONArray();
        yongTuArray.put(mYongTu);

        try {
            object.put("userid", mUserId);
            object.put("citycode", mCityCode);
            object.put("goumai", mGouMai);
            object.put("leixing", mLeiXing);
            object.put("yusuan", yuSuanArray);
            object.put("huxing", huXingArray);
            object.put("quyu", quYuArray);
            object.put("mianji", mianJiArray);
            object.put("chaoxiang", chaoXiangArray);
            object.put("yongtu", yongTuArray);
            object.put("shuoming", mDingZhiXiangFa);
            LogUtil.e("wrui"+object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null if createView never ran, and unbinding twice would throw.
        if (null != bind) {
            bind.unbind();
        }
    }
}
