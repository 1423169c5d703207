/*
 * Shows a building's details and an agent contact card, all read from a serialized LouPanInfoBean
 * in the "louPanData" intent extra, with no network request. createView binds the views with
 * ButterKnife, and initAction fills every text field, loads the agent photo with Glide and wires
 * two buttons. The chat button opens a one-to-one session with the bean's getYx value. The call
 * button dials the bean's phone number only for a logged-in account; an empty number gives a
 * toast, and when no one is logged in the login screen opens instead.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.LouPanInfoBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.GlideRoundTransformCenter;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;

public class LouPanInfoActivity extends BaseActivity {
    @BindView(R.id.tv_loupan_name)
    TextView tv_loupan_name;
    @BindView(R.id.tv_loupan_dizhi)
    TextView tv_loupan_dizhi;
    @BindView(R.id.tv_loupan_kaifa)
    TextView tv_loupan_kaifa;
    @BindView(R.id.tv_loupan_leixing)
    TextView tv_loupan_leixing;
    @BindView(R.id.tv_loupan_zhuangshu)
    TextView tv_loupan_zhuangshu;
    @BindView(R.id.tv_loupan_jianzumianji)
    TextView tv_loupan_jianzumianji;
    @BindView(R.id.tv_loupan_zhandimainji)
    TextView tv_loupan_zhandimainji;
    @BindView(R.id.tv_loupan_nianxian)
    TextView tv_loupan_nianxian;
    @BindView(R.id.tv_loupan_jungong)
    TextView tv_loupan_jungong;
    @BindView(R.id.tv_loupan_wuye)
    TextView tv_loupan_wuye;
    @BindView(R.id.tv_loupan_wuyefei)
    TextView tv_loupan_wuyefei;
    @BindView(R.id.tv_loupan_chewei)
    TextView tv_loupan_chewei;
    @BindView(R.id.tv_loupan_rongjilv)
    TextView tv_loupan_rongjilv;
    @BindView(R.id.tv_loupan_lvhualv)
    TextView tv_loupan_lvhualv;
    @BindView(R.id.civ_new_house_details_bottom_icon)
    ImageView mCivNewHouseDetailsBottomIcon;
    @BindView(R.id.tv_new_house_details_bottom_ren_name)
    TextView mTvNewHouseDetailsBottomRenName;
    @BindView(R.id.tv_new_house_details_bottom_dian_name)
    TextView mTvNewHouseDetailsBottomDianName;
    @BindView(R.id.bt_new_house_details_zaixian_wen)
    Button mBtNewHouseDetailsZaixianWen;
    @BindView(R.id.bt_new_house_details_call_dianhua)
    Button mBtNewHouseDetailsCallDianhua;
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_lou_pan_info, null);
        // Binding here assigns the @BindView fields, so they can be used only after createView has
        // run, as initAction does.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("楼盘信息");
        setDividerShow(false);
        // The extra must be present: a null bean throws NullPointerException at the first setText
        // below.
        LouPanInfoBean louPanBean = (LouPanInfoBean) getIntent().getSerializableExtra("louPanData");
        tv_loupan_name.setText(louPanBean.getLoupan());
        tv_loupan_dizhi.setText(louPanBean.getDizhi());
        tv_loupan_kaifa.setText(louPanBean.getKaifashang());
        tv_loupan_leixing.setText(louPanBean.getJianzhuleixing());
        tv_loupan_zhuangshu.setText(louPanBean.getZhuangshu());
        tv_loupan_jianzumianji.setText(louPanBean.getJianzhumianji());
        tv_loupan_zhandimainji.setText(louPanBean.getZhandimianji());
        tv_loupan_nianxian.setText(louPanBean.getChanquannianxian());
        tv_loupan_jungong.setText(louPanBean.getJungong());
        tv_loupan_wuye.setText(louPanBean.getWuye());
        tv_loupan_wuyefei.setText(louPanBean.getWuyefei());
        tv_loupan_chewei.setText(louPanBean.getChewei());
        tv_loupan_rongjilv.setText(louPanBean.getRongjilv());
        tv_loupan_lvhualv.setText(louPanBean.getLvhualv());
        // The same drawable is used while loading and on failure, so a missing or broken photo URL
        // still shows an image, cropped by GlideRoundTransformCenter.
        Glide.with(this).load(louPanBean.getTouxaing()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransformCenter(this, 4))).into(mCivNewHouseDetailsBottomIcon);
        mTvNewHouseDetailsBottomRenName.setText(louPanBean.getXingming());
        mTvNewHouseDetailsBottomDianName.setText(louPanBean.getMendian());
        // Opens the chat whether or not anyone is logged in; only the call button checks the
        // account.
        mBtNewHouseDetailsZaixianWen.setOnClickListener(view -> SessionHelper.startP2PSession(this, louPanBean.getYx()));
        mBtNewHouseDetailsCallDianhua.setOnClickListener(v -> {
            // 未登录时先跳转登录页
            if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                if (!TextUtils.isEmpty(louPanBean.getShoujihao())) {
                    GeneralUtil.callPhone(louPanBean.getShoujihao(), this);
                } else {
                    ToastUtils.show("拨打的手机号码不能为空");
                }
            } else {
                Intent intentLogin = new Intent();
                intentLogin.setClass(this, LoginActivity.class);
                startActivity(intentLogin);
            }
        });
        // Success is reported straight away because all the data came from the intent.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
    }
}
