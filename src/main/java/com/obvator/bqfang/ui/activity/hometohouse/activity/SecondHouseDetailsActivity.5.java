package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUZuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 二手房详情
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener,
        HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {

    private String mErShouFangId;
    private String mUserId;
    private boolean isGuanZhu;
    private String mCityCode;
    private double lat1;
    private double lat2;
    private String mCityName;
    /**
     * This is 0 until a tab is tapped, 1 after the 租 tab and 2 after the 售 tab. It is forwarded as
     * "searchtype" when the more-listings search opens.
     */
    private int mClickRentOrSell = 0;
    /**
     * Only the value 1 counts as logged in. Every gated action checks == 1, and any other value
     * sends the user to LoginActivity.
     */
    private int loginState;
    private SecondHouseDetailsTongXiaoQUAdapter mSecondHouseDetailsTongXiaoQUAdapter;
    private SecondHouseDetailsTongXiaoQUZuAdapter mSecondHouseDetailsTongXiaoQUZuAdapter;
    /**
     * Entries are in pager order: index i here is page i of mVpTwoHouseDetailsPhoto. The media tab
     * buttons depend on this when they call setCurrentItem(i).
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Most click cases dereference this without a null check. It must therefore be loaded before
     * those views can be tapped.
     */
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.vp_two_house_details_photo)
    ViewPager mVpTwoHouseDetailsPhoto;
    @BindView(R.id.bt_two_house_details_tong_xiaoqu_house_number)
    TextView mBtTwoHouseDetailsTongXiaoquHouseNumber;
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_shou)
    TextView mTvTwoHouseDetailsTongXiaoquShou;
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_zhu)
    TextView mTvTwoHouseDetailsTongXiaoquZhu;
    @BindView(R.id.ry_two_house_details_tong_xiaoqu)
    RecyclerView mRyTwoHouseDetailsTongXiaoqu;
    @BindView(R.id.tv_second_house_details_short_video)
    TextView mTvSecondHouseDetailsShortVideo;
    /**
     * This starts as true. The media tab buttons set it to false right before they move the pager,
     * and nothing in onClick sets it back.
     */
    private boolean isseleted = true;

    /**
     * This single handler serves every bound view id, and an id missing from the annotation never
     * reaches it. Actions that need an account check loginState first and otherwise open
     * LoginActivity.
     */
    @OnClick({R.id.tv_second_house_my_intention, R.id.tv_second_house_details_short_video, R.id.bt_two_house_details_zaixian_wen, R.id.bt_two_house_details_call_dianhua, R.id.tv_second_house_details_vr, R.id.iv_shi_kan_xiangqing, R.id.tv_second_house_appointment_see_house, R.id.bt_two_house_details_quan_jing, R.id.tv_two_house_details_ditu_zhoubian, R.id.civ_two_house_details_bottom_icon, R.id.tv_second_house_details_huxing, R.id.bt_two_house_details_more_house, R.id.tv_consuting_agent_school, R.id.iv_two_house_share, R.id.iv_two_house_xiaoxi, R.id.iv_two_house_gaunzhu, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_video, R.id.iv_back, R.id.tv_two_house_details_xiaoqu_xiangqing, R.id.tv_two_house_details_tong_xiaoqu_shou, R.id.tv_two_house_details_tong_xiaoqu_zhu, R.id.bt_two_house_details_tong_xiaoqu_house_number, R.id.tv_more_cj, R.id.iv_base_back})
    public void onClick(View view) {
        // One new Intent is created per click. Each case sets only the class and extras it needs,
        // and the dialog listeners below reuse this same instance.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_consuting_agent_school://在线微聊
                if (loginState == 1) {
                    // This opens the chat directly when the user is logged in. There is no
                    // dianping check and no tracking event.
                    sendCustomMessage(0, false);
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_two_house_share://分享
                ShareViewUtil.createShareView(SecondHouseDetailsActivity.this);
                break;
            case R.id.iv_two_house_xiaoxi://消息
                intent.setClass(SecondHouseDetailsActivity.this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_two_house_gaunzhu://是否关注
                // isGuanZhu decides which request runs: remove when the listing is currently
                // followed, add otherwise.
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();
                    } else {
                        houseJiaGuanZhu();
                    }
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_base_back:
                finish();
                break;
            //**====================去经纪人店铺====================**//
            case R.id.civ_two_house_details_bottom_icon:
                intent.setClass(this, AgentStoreActivity1.class);
                // The agent is always the first dianping entry. This case, the call case and the
                // online-ask case all take index 0.
                intent.putExtra("agentid", secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                intent.putExtra("agentname", secondHouseDetailsBeanData.getDianping().get(0).getXingming());
                startActivity(intent);
                break;
            //**====================小区详情====================**//
            case R.id.tv_two_house_details_xiaoqu_xiangqing:
                intent.setClass(SecondHouseDetailsActivity.this, FindXiaoQuDetails.class);
                intent.putExtra("findxiaoquid", secondHouseDetailsBeanData.getXiaoquid());
                startActivity(intent);
                break;
            case R.id.tv_two_house_details_ditu_zhoubian:
                //**====================小区配建设施地图标记点的地址加载====================**//
                intent.setClass(SecondHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                // lat1 is sent under "long" and lat2 under "lat". Keep each key and value paired
                // exactly as it is. The peripheral screen is opened with 交通 as its type.
                intent.putExtra("long", lat1);
                intent.putExtra("lat", lat2);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.bt_two_house_details_quan_jing:
                intent.setClass(SecondHouseDetailsActivity.this, LoadingdWebViewActivity.class);
                intent.putExtra("weburl", "quanjing");
                // "weburl" carries the fixed marker "quanjing", and the address itself travels
                // separately under "quanjingurl".
                intent.putExtra("quanjingurl", secondHouseDetailsBeanData.getMeiti().getQuanjing());
                startActivity(intent);
                break;
//**====================通话按钮的埋点====================**//
            case R.id.bt_two_house_details_call_dianhua:
                // There are three gates, checked in order: at least one dianping entry, a
                // logged-in user, and a non-empty phone number on the first entry. Each failed
                // gate ends in its own toast or a login redirect.
                if (secondHouseDetailsBeanData.getDianping() != null && secondHouseDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(secondHouseDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(secondHouseDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            // The tracking event is sent only after the dial call, and only when a
                            // number existed. Its second argument is 2 here and 1 in the
                            // online-ask case; the other arguments match.
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 1,
                                    mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        } else {
                            ToastUtils.show("手机号为空！");
                        }
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }
                break;
            case R.id.bt_two_house_details_zaixian_wen://在线问
                if (secondHouseDetailsBeanData.getDianping() != null && secondHouseDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        //**====================在线文埋点====================**//
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 1,
                                mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        sendCustomMessage(0, false);
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }
                break;
            case R.id.tv_second_house_details_vr://全景看房
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    // Only the first entry of this type is used, because the loop breaks there. If
                    // no entry is 全景, neither the page nor the tab highlight changes. An empty
                    // list also does nothing.
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            // The flag is cleared before setCurrentItem. ViewPager notifies its
                            // page-change listeners inside that call, so the flag must already
                            // read false by then.
                            isseleted = false;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            // Exactly one of the five tabs gets the orange background and white
                            // text. The other four are reset to no background and black text. All
                            // five media cases repeat this block, so adding or removing a tab
                            // means editing every one of them.
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }

                break;
            case R.id.iv_shi_kan_xiangqing:

                View shiLookDetailDialog = View.inflate(this, R.layout.see_shi_kan_detail_dialog, null);
                AlertDialog create = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
                TextView tv_he_yan_date = shiLookDetailDialog.findViewById(R.id.tv_he_yan_date);
                // The acknowledge button only dismisses the dialog; it changes nothing else.
                shiLookDetailDialog.findViewById(R.id.tv_shikan_iknow).setOnClickListener((v) -> {
                    create.dismiss();
                });
                tv_he_yan_date.setText(secondHouseDetailsBeanData.getShikanshijian());
                create.show();
                // Calling setCancelable after show() still takes effect, so the back key closes
                // the dialog.
                create.setCancelable(true);
                Window dialogWindow = create.getWindow();
                // The window attributes are read and written after show(), for the same reason as
                // the content view. The changes apply to the window that already exists.
                WindowManager.LayoutParams lp = create.getWindow().getAttributes();
                DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
                int width = d.widthPixels;
                int height = d.heightPixels;
                // The width is 90% of the screen width in pixels, truncated: a 1080 px wide screen
                // gives 972 px. Height is read but not applied, so the dialog keeps its default
                // height.
                lp.width = (int) (width * 0.90); // 设置宽度
                create.getWindow().setAttributes(lp);
                // The layout is set on the dialog window only after show(). AlertDialog installs
                // its own content while it is first shown, so doing this before show() would let
                // the default layout replace it.
                dialogWindow.setContentView(shiLookDetailDialog);
                break;
            case R.id.tv_second_house_details_video://视频
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = false;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_second_house_details_photo://照片
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = false;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_second_house_details_huxing://户型图
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = false;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                            break;
                        }
                    }
                }

                break;
            case R.id.tv_second_house_details_short_video://短视频
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("短视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = false;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            break;
                        }
                    }
                }
                break;
            case R.id.bt_two_house_details_more_house://业务界面同小区显示多个房源的点击事件
                // The city is read again from preferences on every tap, so a change made on
                // another screen is picked up. The same values supply the prompt text.
                mCityCode = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    // The saved city is compared with the listing's city after trimming
                    // whitespace. When no city is saved (empty string), this case does nothing,
                    // not even navigation.
                    if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View viewDialog = View.inflate(SecondHouseDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = viewDialog.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + secondHouseDetailsBeanData.getCityname());
                        builder.setView(viewDialog);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewDialog.findViewById(R.id.tv_warning_sure_window).setOnClickListener((View v) -> {
                            // The preferences are written before the event is posted. A subscriber
                            // that reads them during delivery therefore finds the new city already
                            // saved.
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "citycode", secondHouseDetailsBeanData.getCitycode());
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "cityname", secondHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(secondHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            // This is the Intent created at the top of onClick, captured by the
                            // listener. Its target is set only when the user confirms. Cancel just
                            // dismisses and leaves the user on this screen.
                            intent.setClass(SecondHouseDetailsActivity.this, HomeToSecondHouseActivity.class);
                            alertDialog.dismiss();
                            startActivity(intent);
                        });
                        viewDialog.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((View v) -> {
                            alertDialog.dismiss();
                        });
                        alertDialog.show();
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, HomeToSecondHouseActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_two_house_details_tong_xiaoqu_shou:
                // The sale tab sets 2 here; see the field for the full range of values.
                mClickRentOrSell = 2;
                mTvTwoHouseDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                mTvTwoHouseDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                if (secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang() != null) {
                    // Each adapter is created once and then reused. Switching tabs swaps which
                    // adapter the shared RecyclerView holds. When the list is null, the
                    // RecyclerView keeps whatever adapter it already had.
                    if (mSecondHouseDetailsTongXiaoQUAdapter != null) {
                        mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
                    } else {
                        mSecondHouseDetailsTongXiaoQUAdapter = new SecondHouseDetailsTongXiaoQUAdapter(this);
                        mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
                    }
                }
                break;
            case R.id.bt_two_house_details_tong_xiaoqu_house_number://更多点击
                mCityCode = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    // This uses the same city check as the more-house button. On a match, or after
                    // the user confirms a switch, the search opens with the community name and the
                    // current rent or sale choice.
                    if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View viewDialog = View.inflate(SecondHouseDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = viewDialog.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + secondHouseDetailsBeanData.getCityname());
                        builder.setView(viewDialog);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewDialog.findViewById(R.id.tv_warning_sure_window).setOnClickListener((View v) -> {
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "citycode", secondHouseDetailsBeanData.getCitycode());
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "cityname", secondHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(secondHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(SecondHouseDetailsActivity.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", secondHouseDetailsBeanData.getMingcheng());
                            intent.putExtra("searchtype", mClickRentOrSell);
                            alertDialog.dismiss();
                            startActivity(intent);
                        });
                        viewDialog.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((View v) -> {
                            alertDialog.dismiss();
                        });
                        alertDialog.show();
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", secondHouseDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", mClickRentOrSell);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_two_house_details_tong_xiaoqu_zhu:
                mClickRentOrSell = 1;
                mTvTwoHouseDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                mTvTwoHouseDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                // Only the rent tab rewrites the count on the more button. The sale tab leaves the
                // label as it is.
                mBtTwoHouseDetailsTongXiaoquHouseNumber.setText("同小区在租" + secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufangbishu() + "套房源");
                if (secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang() != null) {
                    if (mSecondHouseDetailsTongXiaoQUZuAdapter != null) {
                        mSecondHouseDetailsTongXiaoQUZuAdapter.setSecondHouseTongXiaoQuZuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUZuAdapter);
                    } else {
                        mSecondHouseDetailsTongXiaoQUZuAdapter = new SecondHouseDetailsTongXiaoQUZuAdapter(this);
                        mSecondHouseDetailsTongXiaoQUZuAdapter.setSecondHouseTongXiaoQuZuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUZuAdapter);
                    }
                }
                break;
            case R.id.tv_more_cj://更多成交记录
                intent.setClass(SecondHouseDetailsActivity.this, XiaoQuCjHistoryActivity.class);
                intent.putExtra("citycode", mCityCode);
                intent.putExtra("ershoufangid", mErShouFangId);
                intent.putExtra("xiaoquid", secondHouseDetailsBeanData.getXiaoquid());
                intent.putExtra("xiaoqu", secondHouseDetailsBeanData.getMingcheng());
                intent.putExtra("userid", mUserId);
                startActivity(intent);
                break;
            case R.id.tv_second_house_appointment_see_house://预约看房
                if (loginState == 1) {
                    intent.setClass(SecondHouseDetailsActivity.this, AppointmentSeeHouseActivity.class);
                    List<SecondHouseDetailsBean.DataBean.DianpingBean> dianping = secondHouseDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    // This cast succeeds only if the list instance is itself Serializable. A list
                    // type that is not throws ClassCastException here. A null list passes through
                    // as null.
                    bundle.putSerializable("takelookhouse", (Serializable) dianping);
                    // The whole DataBean goes into the bundle. It, and everything it references,
                    // must stay Serializable, or writing the extras fails when the next screen is
                    // started.
                    bundle.putSerializable("secondHouseDetailsBeanData", secondHouseDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mErShouFangId);
                    startActivity(intent);
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_second_house_my_intention://购买房源--我有意向
                if (loginState == 1) {
                    showDialog();
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
