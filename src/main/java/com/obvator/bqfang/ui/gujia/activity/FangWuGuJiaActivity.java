/*
 * Collects a house's details for a price estimate and posts them as JSON. The community comes from
 * another screen; building, unit, room number and area are typed in; layout, orientation, floor
 * and decoration come from wheel pop-ups or buttons. createView and initAction load the saved user
 * id and city code, then ask the server how many estimates exist. initWindow opens each wheel
 * pop-up with a type code (2 floor, 4 orientation, 5 layout, 6 decoration) kept in the shared type
 * field; wheel listeners store selections in fields and the confirm button copies them into the
 * form. Submit validates in order, posts, and on success opens the result screen and finishes.
 */
package com.obvator.bqfang.ui.gujia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.WheelView.adapter.ArrayWheelAdapter;
import com.obvator.bqfang.WheelView.widget.WheelView;
import com.obvator.bqfang.base.BaseActivity2;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.gujia.model.HouseGuJiaCiShuBean;
import com.obvator.bqfang.ui.gujia.model.TiJiaoGuJiaBean;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChooseXiaoQuActivity;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋估价
 */

public class FangWuGuJiaActivity extends BaseActivity2 {
    @BindView(R.id.ly_house_gujia)
    LinearLayout mLyHouseGujia;
    @BindView(R.id.iv_fanhui)
    ImageView iv_fanhui;
    @BindView(R.id.et_gujia_mianji)
    EditText mEtGujiaMianji;
    @BindView(R.id.et_gujia_lou_dong)
    EditText mEtGujiaLouDong;
    @BindView(R.id.et_gujia_fanghao)
    EditText mEtGujiaFanghao;
    @BindView(R.id.et_gujia_danyuan)
    EditText mEtGujiaDanyuan;
    @BindView(R.id.tv_gujia_zhuangxiu)
    TextView mTvGuJiaZhuangXiu;
    @BindView(R.id.tv_gujia_louceng)
    TextView mTvGujiaLouceng;
    @BindView(R.id.tv_gujia_huxing)
    TextView mTvGujiaHuxing;
    @BindView(R.id.tv_gujia_chaoxiang)
    TextView mTvGujiaChaoxiang;
    @BindView(R.id.ly_gujia_mianji)
    LinearLayout mLyGujiaMianji;
    @BindView(R.id.ly_gujia_choose_xiaoqu)
    LinearLayout mLyGujiaChooseXiaoqu;
    @BindView(R.id.ly_gujia_chaoxiang)
    LinearLayout mLyGujiaChaoxiang;
    @BindView(R.id.ly_gujia_huxing)
    LinearLayout mLyGujiaHuxing;
    @BindView(R.id.ly_gujia_louceng)
    LinearLayout mLyGujiaLouceng;
    @BindView(R.id.ly_gujia_zhuangxiu)
    LinearLayout mLyGuJiaZhuangXiu;
    @BindView(R.id.bt_gujia_zhuangxiu_haohua)
    Button mBtGujiaZhuangxiuHaohua;
    @BindView(R.id.bt_gujia_zhuangxiu_jingzhuang)
    Button mBtGujiaZhuangxiuJingzhuang;
    @BindView(R.id.bt_gujia_submit)
    Button mBtGujiaSubmit;
    @BindView(R.id.bt_gujia_zhuangxiu_jian_zhuang)
    Button mBtGujiaZhuangxiuJianZhuang;
    @BindView(R.id.bt_gujia_zhuangxiu_mao_pi)
    Button mBtGujiaZhuangxiuMaoPi;
    @BindView(R.id.tv_gujia_choose_xiaoqu)
    TextView mTvGujiaChooseXiaoqu;
    /**
     * Shows the estimate-count sentence built by getHouseGuJiaNumber once the count request
     * returns.
     */
    @BindView(R.id.tv_house_gujia_number)
    TextView mTvHouseGuJiaNumber;

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in createView.
     */
    private Unbinder bind;
    /**
     * Replaced by a new pop-up on every initWindow call; the confirm and cancel lambdas dismiss
     * whichever pop-up is current.
     */
    private HouseManagerPopWindow window;
    /**
     * Created just before the submit request and closed in both the success and error callbacks of
     * postHouseGuJiaInfo.
     */
    private Dialog loadingDialog;

    /**
     * Layout parts picked on the four wheels of the type 5 pop-up, in order rooms, halls,
     * bathrooms and balconies; confirm joins them, e.g. "3室" + "2厅" + "1卫" + "1阳台" gives
     * "3室2厅1卫1阳台".
     */
    private String div1;
    private String div2;
    private String div3;
    private String div4;
    /**
     * Reused as the first wheel's data for the orientation and decoration pop-ups, so
     * judugeWheelWindowType depends on initWindow clearing it first.
     */
    private List<String> mlist = new ArrayList<>();
    private List<String> listOrientation = new ArrayList<>();
    private List<String> listFitment = new ArrayList<>();
    //弹窗类型 2：楼层 4：朝向 5：户型 6：装修
    private int type;
    /**
     * Last orientation scrolled to on the type 4 pop-up's only wheel.
     */
    private String sOrientation;
    /**
     * sFloor is the chosen floor text such as "第12层" and sFloor2 the total such as "共30层";
     * sFloor_1 and sFloor_2 hold the digits cut out of them for comparison.
     */
    private String sFloor;
    private String sFloor_1;
    private String sFloor_2;
    private String sFloor2;
    private String mMingCheng;
    private String mLouPanHouseIndex;

    /**
     * Area parsed from the area field in getHouseGuJiaParameter; it is sent in the request and
     * also passed to the result screen.
     */
    private int mMianji;
    private String mUserId;
    private String mCityCode;
    /**
     * Upper floor count for the floor wheels; while it is 0 the wheels fall back to 1 to 50.
     */
    private int mMax_floor;
    private RetrofitRequestInterface mRequestInterface;
    private String mDiZhi;
    /**
     * Decoration sent with the request; starts as "豪装", so submit needs no decoration check, and
     * both the four buttons and the type 6 wheel overwrite it.
     */
    private String mZhuangXiu = "豪装";

    @Override
    public View createView() {
        // Inflates with no parent and hands the view to the base class, which places it; binding
        // must follow here because the @BindView fields refer to this view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_gujia, null);
        bind = ButterKnife.bind(this, view);
        // Hides the base activity's title bar so the layout's own back icon is used, and makes the
        // status bar transparent over it.
        setTitleLayout(View.GONE);
        ImmersionBar.with(this).transparentStatusBar().init();
        setDividerShow(false);
        return view;
    }

    @Override
    public void initAction() {
        // mUserId stays null when no user object has been saved, and that null is then used for
        // the count request and the submitted JSON.
        LoginStateBean bean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (bean != null) {
            mUserId = bean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Lists are filled before the count request, but the two do not depend on each other.
        initData();
        getHouseGuJiaNumber();
    }

    /**
     * Asks the server for the estimate count for mUserId and writes it into the header sentence,
     * e.g. a count of 120 gives "已经超过120次估价请求".
     */
    private void getHouseGuJiaNumber() {
        mRequestInterface.getHouseGuJiaNumberInfo(mUserId).enqueue(new ExtedRetrofitCallback<HouseGuJiaCiShuBean>() {
            @Override
            public void responseSuccess(HouseGuJiaCiShuBean cishuBean) {
                // The text is only changed when both the body and its data are present; otherwise
                // the layout's default text stays.
                if (cishuBean != null && cishuBean.getData() != null) {
                    mTvHouseGuJiaNumber.setText("已经超过" + cishuBean.getData().getCount() + "次估价请求");
                }
                // Both this path and responseError pass the Success state to the base class, so a
                // failed count lookup does not change the page state.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public void responseError() {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return HouseGuJiaCiShuBean.class;
            }
        });
    }

    /**
     * Fills the option lists used for the orientation and decoration wheels; called once from
     * initAction, so repeated calls would duplicate entries.
     */
    private void initData() {
        listOrientation.add("南北");
        listOrientation.add("东西");
        listOrientation.add("南");
        listOrientation.add("北");
        listOrientation.add("东");
        listOrientation.add("西");
        listOrientation.add("东南");
        listOrientation.add("西南");
        listOrientation.add("东北");
        listOrientation.add("西北");

        listFitment.add("豪华装修");
        listFitment.add("精装");
        listFitment.add("简装");
        listFitment.add("毛坯");
    }

    @OnClick({R.id.ly_gujia_choose_xiaoqu, R.id.tv_gujia_choose_xiaoqu, R.id.tv_gujia_chaoxiang, R.id.ly_gujia_chaoxiang,
            R.id.tv_gujia_huxing, R.id.ly_gujia_huxing, R.id.tv_gujia_louceng, R.id.ly_gujia_louceng, R.id.ly_gujia_zhuangxiu,
            R.id.bt_gujia_zhuangxiu_haohua, R.id.bt_gujia_zhuangxiu_jingzhuang, R.id.bt_gujia_zhuangxiu_jian_zhuang, R.id.bt_gujia_zhuangxiu_mao_pi, R.id.bt_gujia_submit, R.id.iv_fanhui,
            2131296992})
    public void onClick1(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_fanhui:
                finish();
                break;
            case R.id.ly_gujia_chaoxiang:
            case R.id.tv_gujia_chaoxiang:
                // Clears focus from the four text inputs before a pop-up opens so none keeps the
                // cursor behind it; initWindow also hides the keyboard.
                mEtGujiaMianji.clearFocus();
                mEtGujiaLouDong.clearFocus();
                mEtGujiaDanyuan.clearFocus();
                mEtGujiaFanghao.clearFocus();
                initWindow("朝向", 4);
                break;
            case R.id.ly_gujia_choose_xiaoqu:
            case R.id.tv_gujia_choose_xiaoqu:
                intent.setClass(FangWuGuJiaActivity.this, WeiTuoChooseXiaoQuActivity.class);
                // Request code 2040 must match the case in onActivityResult that reads the chosen
                // community.
                startActivityForResult(intent, 2040);
                break;
            case R.id.tv_gujia_huxing:
            case R.id.ly_gujia_huxing:
                mEtGujiaMianji.clearFocus();
                mEtGujiaLouDong.clearFocus();
                mEtGujiaDanyuan.clearFocus();
                mEtGujiaFanghao.clearFocus();
                initWindow("户型", 5);
                break;
            case R.id.tv_gujia_louceng:
            case R.id.ly_gujia_louceng:
                mEtGujiaMianji.clearFocus();
                mEtGujiaLouDong.clearFocus();
                mEtGujiaDanyuan.clearFocus();
                mEtGujiaFanghao.clearFocus();
                initWindow("楼层", 2);
                break;
            case R.id.ly_gujia_zhuangxiu:
                mEtGujiaMianji.clearFocus();
                mEtGujiaLouDong.clearFocus();
                mEtGujiaDanyuan.clearFocus();
                mEtGujiaFanghao.clearFocus();
                initWindow("装修", 6);
                break;
            case R.id.bt_gujia_zhuangxiu_haohua:
                // Each decoration button sets mZhuangXiu and highlights itself with the gradient
                // background and white text while resetting the other three to grey with black
                // text, so exactly one looks selected.
                mZhuangXiu = "豪装";
                mBtGujiaZhuangxiuHaohua.setBackground(DrawableUtil.getDrawable(R.drawable.bg_button_gtadient));
                mBtGujiaZhuangxiuJingzhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJianZhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuMaoPi.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuHaohua.setTextColor(ColorUtil.getColor(R.color.white));
                mBtGujiaZhuangxiuJingzhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJianZhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuMaoPi.setTextColor(ColorUtil.getColor(R.color.black));
                break;
            case R.id.bt_gujia_zhuangxiu_jingzhuang:
                mZhuangXiu = "精装";
                mBtGujiaZhuangxiuHaohua.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJingzhuang.setBackground(DrawableUtil.getDrawable(R.drawable.bg_button_gtadient));
                mBtGujiaZhuangxiuJianZhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuMaoPi.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuHaohua.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJingzhuang.setTextColor(ColorUtil.getColor(R.color.white));
                mBtGujiaZhuangxiuJianZhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuMaoPi.setTextColor(ColorUtil.getColor(R.color.black));
                break;
            case R.id.bt_gujia_zhuangxiu_jian_zhuang:
                mZhuangXiu = "简装";
                mBtGujiaZhuangxiuHaohua.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJingzhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJianZhuang.setBackground(DrawableUtil.getDrawable(R.drawable.bg_button_gtadient));
                mBtGujiaZhuangxiuMaoPi.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuHaohua.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJingzhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJianZhuang.setTextColor(ColorUtil.getColor(R.color.white));
                mBtGujiaZhuangxiuMaoPi.setTextColor(ColorUtil.getColor(R.color.black));
                break;
            case R.id.bt_gujia_zhuangxiu_mao_pi:
                mZhuangXiu = "毛坯";
                mBtGujiaZhuangxiuHaohua.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJingzhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuJianZhuang.setBackground(DrawableUtil.getDrawable(R.drawable.dingzhi_table_gray));
                mBtGujiaZhuangxiuMaoPi.setBackground(DrawableUtil.getDrawable(R.drawable.bg_button_gtadient));
                mBtGujiaZhuangxiuHaohua.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJingzhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuJianZhuang.setTextColor(ColorUtil.getColor(R.color.black));
                mBtGujiaZhuangxiuMaoPi.setTextColor(ColorUtil.getColor(R.color.white));
                break;

            case R.id.bt_gujia_submit:
                // The community counts as chosen if either its name or its index came back; the
                // checks run in form order and only the first missing field is reported.
                if (TextUtils.isEmpty(mMingCheng) && TextUtils.isEmpty(mLouPanHouseIndex)) {
                    ToastUtils.show("请选择小区");
                    return;
                }
                if (TextUtils.isEmpty(mEtGujiaLouDong.getText().toString().trim())) {
                    ToastUtils.show("请输入楼栋");
                    return;
                }
                if (TextUtils.isEmpty(mEtGujiaDanyuan.getText().toString().trim())) {
                    ToastUtils.show("请输入单元");
                    return;
                }
                if (TextUtils.isEmpty(mEtGujiaFanghao.getText().toString().trim())) {
                    ToastUtils.show("请输入房号");
                    return;
                }
                if (TextUtils.isEmpty(mEtGujiaMianji.getText().toString().trim())) {
                    ToastUtils.show("请输入面积");
                    return;
                }
                // Layout, orientation and floor are checked through their text views, which are
                // filled only by the pop-up confirm button.
                if (TextUtils.isEmpty(mTvGujiaHuxing.getText().toString().trim())) {
                    ToastUtils.show("请选择户型");
                    return;
                }
                if (TextUtils.isEmpty(mTvGujiaChaoxiang.getText().toString().trim())) {
                    ToastUtils.show("请选择朝向");
                    return;
                }
                if (TextUtils.isEmpty(mTvGujiaLouceng.getText().toString().trim())) {
                    ToastUtils.show("请选择楼层");
                    return;
                }

                // The dialog must exist before the request starts because both callbacks close it.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                postHouseGuJiaInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom pop-up with up to four wheels whose data, visibility and listeners depend on
     * type. The parameter type is captured by the listeners while this.type is read by the data
     * builders, so this.type is assigned first.
     */
    public void initWindow(String title, final int type) {
        closeKeyboard();
        this.type = type;
        LinearLayout view = (LinearLayout) findViewById(R.id.ly_house_gujia);
        View inflate = View.inflate(this, R.layout.layout_wheel_item, null);
        window = new HouseManagerPopWindow(view, this, inflate, this.getResources().getDrawable(R.color.white));
        GeneralUtil.backgroundAlpha(this, 0.5F);//设置背景透明度
        window.setPopWindowListener(new GeneralUtil.poponDismissListener(this));//弹窗消失时恢复背景
        window.showSharePopWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Cancel only dismisses; values already stored by the wheel listeners remain in the
        // fields.
        inflate.findViewById(R.id.tv_cancle).setOnClickListener(v -> window.setPopupWindowDismiss());
        inflate.findViewById(R.id.tv_sumbit).setOnClickListener(v -> {
            window.setPopupWindowDismiss();
            closeKeyboard();
            // Confirm copies stored selections into the form by type: 5 joins the four layout
            // parts, 4 sets orientation, 6 sets decoration, and any other type (the floor pop-up)
            // goes through the floor check.
            if (type == 5) {
                mTvGujiaHuxing.setText(div1 + div2 + div3 + div4);
            } else if (type == 4) {
                mTvGujiaChaoxiang.setText(sOrientation);
            } else if (type == 6) {
                mTvGuJiaZhuangXiu.setText(mZhuangXiu);
            } else {
                // Nothing is written unless both the floor and the total were selected.
                if (TextUtils.isEmpty(sFloor) || TextUtils.isEmpty(sFloor2)) {
                    return;
                }
                // Cuts the number out between the leading character and the trailing "层": "第12层"
                // has length 4, so substring(1, 3) gives "12"; "第5层" takes substring(1, 2) and
                // gives "5". The total, e.g. "共30层", is cut the same way.
                if (sFloor.length() == 4) {
                    sFloor_1 = sFloor.substring(1, 3);
                } else {
                    sFloor_1 = sFloor.substring(1, 2);
                }
                if (sFloor2.length() == 4) {
                    sFloor_2 = sFloor2.substring(1, 3);
                } else {
                    sFloor_2 = sFloor2.substring(1, 2);
                }
                // The floor is accepted only if it is not above the total, e.g. 12 and 30 give
                // "第12层-共30层"; 31 over 30 shows a toast and leaves the old value.
                if (Integer.valueOf(sFloor_1) <= Integer.valueOf(sFloor_2)) {
                    mTvGujiaLouceng.setText(sFloor + "-" + sFloor2);
                } else {
                    ToastUtils.show("所选楼层不能大于总楼层");
                }

            }

        });
        WheelView wheelView = (WheelView) inflate.findViewById(R.id.wheelView);
        WheelView wheelView2 = (WheelView) inflate.findViewById(R.id.wheelView2);
        WheelView wheelView3 = (WheelView) inflate.findViewById(R.id.wheelView3);
        WheelView wheelView4 = (WheelView) inflate.findViewById(R.id.wheelView4);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        // One style object is shared by the first two wheels, and by wheels three and four only in
        // the layout pop-up.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#000000");//设置滑动选中的字体颜色
        style.backgroundColor = Color.parseColor("#FFFFFF");//设置整个背景色
        style.holoBorderColor = Color.parseColor("#e1e1e1");//设置滑动框的边框颜色
        style.textColor = Color.GRAY;//缺省字体颜色
        style.textSize = 16;
        style.selectedTextSize = 20;
        style.holoBorderWidth = 1;
        style.selectedTextZoom = 2.0f;
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(style);
        wheelView.setWheelSize(5);
        wheelView2.setWheelSize(5);
        wheelView3.setWheelSize(5);
        wheelView4.setWheelSize(5);

        // Empties the shared list so options from the previous pop-up are not appended to the new
        // ones.
        mlist.clear();
        judugeWheelWindowType(type, wheelView);

        // Stores the scrolled item in the field for this pop-up's type; nothing reaches the form
        // until confirm.
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (type == 2) {
                    sFloor = o.toString();
                } else if (type == 4) {
                    sOrientation = o.toString();
                } else if (type == 5) {
                    div1 = o.toString();
                } else if (type == 6) {
                    mZhuangXiu = o.toString();
                }
            }
        });
        wheelView2.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelView2.setSkin(WheelView.Skin.Holo);
        // The second wheel always gets data, but for types other than 2 and 5 it holds one empty
        // item and is hidden below.
        wheelView2.setWheelData(createFloorArrays2());
        wheelView2.setStyle(style);
        wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Type 3 is never passed in by this class's own calls, so this early return does
                // not apply to them.
                if (type == 3) {
                    return;
                }
                if (type == 2) {
                    sFloor2 = o.toString();
                } else if (type == 5) {
                    div2 = o.toString();
                }

            }
        });
        // Floor uses two wheels (floor, total), layout uses all four, and the other listed types
        // keep only the first wheel.
        if (this.type == 2) {
            wheelView3.setVisibility(View.GONE);
            wheelView4.setVisibility(View.GONE);
        } else if (this.type == 3 || this.type == 4 || this.type == 6 || this.type == 7 || this.type == 8 || this.type == 9 || this.type == 10 || this.type == 11 || this.type == 12 || this.type == 13) {
            wheelView2.setVisibility(View.GONE);
            wheelView3.setVisibility(View.GONE);
            wheelView4.setVisibility(View.GONE);
        } else if (this.type == 5) {
            // Only the layout pop-up sets up wheels three and four, with bathroom and balcony
            // counts written to div3 and div4.
            wheelView3.setWheelAdapter(new ArrayWheelAdapter(this));
            wheelView3.setSkin(WheelView.Skin.Holo);
            wheelView3.setWheelData(createArrays3());
            wheelView3.setStyle(style);
            wheelView3.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    div3 = o.toString();
                }
            });
            wheelView4.setWheelAdapter(new ArrayWheelAdapter(this));
            wheelView4.setSkin(WheelView.Skin.Holo);
            wheelView4.setWheelData(createArrays4());
            wheelView4.setStyle(style);
            wheelView4.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                @Override
                public void onItemSelected(int position, Object o) {
                    div4 = o.toString();
                }
            });
        }

    }

    /**
     * Chooses the first wheel's data: orientation and decoration copy their preset lists into
     * mlist, any other type uses createFloorArrays.
     */
    private void judugeWheelWindowType(int type, WheelView wheelView) {
        if (type == 4) {
            for (int i = 0; i < listOrientation.size(); i++) {
                mlist.add(listOrientation.get(i));
            }
            // The size check keeps an empty list from being given to the wheel; mlist itself is
            // never null.
            if (mlist != null && mlist.size() > 0) {
                wheelView.setWheelData(mlist);
            }
        } else if (type == 6) {
            for (int i = 0; i < listFitment.size(); i++) {
                mlist.add(listFitment.get(i));
            }
            if (mlist != null && mlist.size() > 0) {
                wheelView.setWheelData(mlist);
            }
        } else {
            wheelView.setWheelData(createFloorArrays());
        }
    }

    /**
     * For type 2 gives one entry per floor, e.g. mMax_floor 18 gives "第1层" to "第18层", else 1 to
     * 50; for type 5 gives "1室" to "10室"; other types get an empty list.
     */
    private ArrayList<String> createFloorArrays() {//第一个滚轮的数据源---楼层或室
        ArrayList<String> floorList = new ArrayList<>(); //楼层:例如.第1层~第50层
        if (type == 2) {
            if (mMax_floor != 0) {
                for (int i = 0; i < mMax_floor; i++) {
                    floorList.add("第" + (i + 1) + "层"); //循环组装数据
                }
            } else {
                for (int i = 0; i < 50; i++) {
                    floorList.add("第" + (i + 1) + "层");
                }
            }

        } else if (type == 5) {
            //户型例如：1室~10室
            for (int i = 1; i < 11; i++) {
                floorList.add(i + "室"); //循环组装数据
            }
        }
        return floorList;
    }

    /**
     * For type 2 with a known maximum gives only that total, e.g. "共18层", else "共1层" to "共50层";
     * type 5 gives "0厅" to "10厅" starting from zero; other types get one empty item.
     */
    private ArrayList<String> createFloorArrays2() {//第二个滚轮的数据源---总楼层或厅
        ArrayList<String> floorList2 = new ArrayList<>(); //总楼层:例如.共1层~共50层
        if (type == 2) {
            if (mMax_floor != 0) {
                floorList2.add("共" + mMax_floor + "层");
            } else {
                for (int i = 1; i < 51; i++) {
                    floorList2.add("共" + i + "层"); //循环组装数据
                }
            }
        } else if (type == 5) {
            for (int i = 0; i < 11; i++) {
                floorList2.add(i + "厅");
            }
        } else {
            floorList2.add("");
        }
        return floorList2;
    }

    /**
     * Gives "0卫" to "10卫", eleven entries, for type 5 and an empty list for any other type;
     * createArrays4 does the same with "阳台".
     */
    private ArrayList<String> createArrays3() {//第三个滚轮的数据源---卫
        ArrayList<String> floorList2 = new ArrayList<>(); //例如.0卫~10卫
        if (type == 5) {
            for (int i = 0; i < 11; i++) {
                floorList2.add(i + "卫"); //循环组装数据
            }
        }
        return floorList2;
    }

    private ArrayList<String> createArrays4() {//第四个滚轮的数据源---阳台
        ArrayList<String> floorList2 = new ArrayList<>(); //例如.0阳台~10阳台
        if (type == 5) {
            for (int i = 0; i < 11; i++) {
                floorList2.add(i + "阳台"); //循环组装数据
            }
        }
        return floorList2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据请求码来区分
        switch (requestCode) {
            case 2040:
                //选择小区返回
                if (resultCode == WeiTuoChooseXiaoQuActivity.RESULT_CHOOSE_XIAOQU && data != null) {
                    mMingCheng = data.getExtras().getString("mingcheng");
                    mLouPanHouseIndex = data.getExtras().getString("index");
                    // The address is not shown on the form but is sent with the request and passed
                    // to the result screen.
                    mDiZhi = data.getExtras().getString("dizhi");
                    mTvGujiaChooseXiaoqu.setText(mMingCheng);
                }
                break;

        }
    }

    /**
     * Posts the form as JSON and on success opens FangGuJiaJieGuoActivity with the listings, form
     * values and returned prices, then finishes so this form leaves the back stack.
     */
    private void postHouseGuJiaInfo() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getHouseGuJiaParameter());
        mRequestInterface.postHouseGuJiaInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<TiJiaoGuJiaBean>() {
            @Override
            public void responseSuccess(TiJiaoGuJiaBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // Only a reply with data navigates; a success flag without data closes the dialog
                // and keeps the user on the form without a message.
                if (bean.isSuccess()) {
                    if (bean.getData() != null) {
                        List<TiJiaoGuJiaBean.DataBean.ErshoufangBean> ershoufang = bean.getData().getErshoufang();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The listing list is cast to Serializable so it can go into the Bundle.
                        bundle.putSerializable("ershoufang", (Serializable) ershoufang);
                        intent.putExtras(bundle);
                        intent.putExtra("xiaoqu", mMingCheng);
                        // mMianji was set by getHouseGuJiaParameter when the body was built, so it
                        // holds the value that was submitted.
                        intent.putExtra("mianji", mMianji);
                        intent.putExtra("dizhi", mDiZhi);
                        intent.putExtra("xiaoquid", mLouPanHouseIndex);
                        intent.putExtra("huxing", mTvGujiaHuxing.getText().toString().trim());
                        intent.putExtra("chaoxiang", mTvGujiaChaoxiang.getText().toString().trim());
                        intent.putExtra("zhuangxiu", mZhuangXiu);
                        intent.putExtra("louceng", mTvGujiaLouceng.getText().toString().trim());
                        intent.putExtra("loudong", TextUtils.isEmpty(mEtGujiaLouDong.getText().toString()) ? "" : mEtGujiaLouDong.getText().toString());
                        intent.putExtra("danyuaun", TextUtils.isEmpty(mEtGujiaDanyuan.getText().toString()) ? "" : mEtGujiaDanyuan.getText().toString());
                        intent.putExtra("fanghao", TextUtils.isEmpty(mEtGujiaFanghao.getText().toString().trim()) ? "" : mEtGujiaFanghao.getText().toString().trim());
                        // Average price and estimated price come from the server reply, not from
                        // the form.
                        intent.putExtra("junjia", bean.getData().getJunjia());
                        intent.putExtra("pinggujia", bean.getData().getPinggujia());
                        intent.setClass(FangWuGuJiaActivity.this, FangGuJiaJieGuoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ToastUtils.show("请求提交估价信息接口失败");
                }
            }

            @Override
            public Class getClazz() {

                return TiJiaoGuJiaBean.class;
            }

            @Override
            public void responseError() {
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });
    }

    /**
     * Builds the request body from stored fields and current form text, parsing the area first so
     * mMianji is ready for the result screen, e.g. "89" gives 89.
     */
    private org.json.JSONObject getHouseGuJiaParameter() {

        JSONObject jsonObject = new JSONObject();

        try {
            if (Integer.valueOf(mEtGujiaMianji.getText().toString()) == 0) {
                mMianji = 0;
            } else {
                mMianji = Integer.valueOf(mEtGujiaMianji.getText().toString());
            }
            // Values put here go out as they are, so a null user id or community field is part of
            // the request body.
            jsonObject.put("userid", mUserId);
            jsonObject.put("citycode", mCityCode);
            jsonObject.put("xiaoquid", mLouPanHouseIndex);
            jsonObject.put("xiaoqu", mMingCheng);
            jsonObject.put("dizhi", mDiZhi);
            jsonObject.put("loudong", TextUtils.isEmpty(mEtGujiaLouDong.getText().toString().trim()) ? "" : mEtGujiaLouDong.getText().toString().trim());
            jsonObject.put("danyuan", TextUtils.isEmpty(mEtGujiaDanyuan.getText().toString().trim()) ? "" : mEtGujiaDanyuan.getText().toString().trim());
            jsonObject.put("fanghao", TextUtils.isEmpty(mEtGujiaFanghao.getText().toString().trim()) ? "" : mEtGujiaFanghao.getText().toString().trim());
            jsonObject.put("mianji", mMianji);
            jsonObject.put("huxing", TextUtils.isEmpty(mTvGujiaHuxing.getText().toString().trim()) ? "" : mTvGujiaHuxing.getText().toString().trim());
            jsonObject.put("chaoxiang", TextUtils.isEmpty(mTvGujiaChaoxiang.getText().toString().trim()) ? "" : mTvGujiaChaoxiang.getText().toString().trim());
            jsonObject.put("louceng", TextUtils.isEmpty(mTvGujiaLouceng.getText().toString().trim()) ? "" : mTvGujiaLouceng.getText().toString().trim());
            jsonObject.put("zhuangxiu", mZhuangXiu);
            // Logs the full request body before it is sent.
            LogUtil.e("jsonObject=" + jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void closeKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        // Any view in this window gives a usable token; the area field is used because it is
        // always bound.
        mInputMethodManager.hideSoftInputFromWindow(mEtGujiaMianji.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the base teardown releases the bound views.
        if (bind != null) {
            bind.unbind();
        }
    }
}
