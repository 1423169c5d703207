/*
 * Collects a rental listing form and posts it to the server. On start it reads the stored user id
 * and city code, fills the orientation options and asks the server for the user's saved name and
 * phone to prefill the form. The community is picked in another activity and comes back through
 * onActivityResult under request code 2032. Layout and orientation are picked in a bottom wheel
 * popup built by initWindow: its wheel listeners write into shared fields (div1 to div3,
 * sOrientation), and only confirm copies those into the text views. Submitting checks the form,
 * shows a loading dialog, builds the JSON body from fields and views, and on success posts an
 * event, sets result 2036 and finishes.
 */
package com.obvator.bqfang.ui.weituo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.WheelView.adapter.ArrayWheelAdapter;
import com.obvator.bqfang.WheelView.widget.WheelView;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.HouseManagerPopWindow;
import com.obvator.bqfang.ui.weituo.model.WeiTuoMaiFangBean;
import com.obvator.bqfang.ui.weituo.model.WeiTuoUserInfoBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:委托出租
 */
public class WeiTuoChuZuActivity extends BaseActivity {
    @BindView(R.id.iv_zu_weituo_back)
    ImageView mIvZuWeituoBack;// 返回
    @BindView(R.id.tv_zu_my_weituo)
    TextView mTvZuMyWeituo;// 我的委托
    @BindView(R.id.tv_zu_weituo_xiaoqu)
    TextView mTvZuWeituoXiaoqu;// 小区
    @BindView(R.id.tv_zu_weituo_dizhi)
    TextView mTvZuWeituoDizhi;// 地址
    @BindView(R.id.et_zu_weituo_zujing)
    EditText mEtZuWeituoZujing;// 租金
    @BindView(R.id.et_zu_weituo_chenghu)
    EditText mEtZuWeituoChenghu;// 称呼
    @BindView(R.id.tv_zu_weituo_phone_number)
    TextView mTvZuWeituoPhoneNumber;// 手机号码
    @BindView(R.id.bt_zu_weituo_fabu)
    Button mBtZuWeituoFabu;// 发布
    @BindView(R.id.tv_choose_house_type)
    TextView mTvChooseHouseType;// 户型
    @BindView(R.id.et_mai_weituo_mainji)
    EditText mEtMaiWeituoMainJi;// 面积
    @BindView(R.id.tv_choose_house_chaoxiang)
    TextView mTvChooseHouseChaoXiang;// 朝向

    /**
     * Kept so onDestroy can clear the bound view fields; null until createView runs.
     */
    private Unbinder bind;
    /**
     * Null when no user model is stored; it is then passed as null to the info request, and
     * JSONObject.put drops the userid key from the post body.
     */
    private String mUserId;
    private RetrofitRequestInterface mRequestInterface;
    private Dialog loadingDialog;
    /**
     * Defaults to "" when no city code is stored.
     */
    private String mCityCode;
    /**
     * This and the next two fields are set only by onActivityResult from the chooser's extras and
     * stay null until a community is picked.
     */
    private String mMingCheng;
    private String mDizhi;
    private String mLouPanHouseIndex;
    /**
     * Mode of the popup most recently opened, 4 for orientation and 5 for layout; the
     * createFloorArrays, createFloorArrays2 and createArrays3 methods read this field, so
     * initWindow assigns it before any wheel is filled.
     */
    private int type;
    /**
     * Replaced on each initWindow call; the cancel and confirm handlers dismiss whichever popup is
     * current.
     */
    private HouseManagerPopWindow window;
    /**
     * Written by the first wheel's listener in mode 4 and copied into the orientation view on
     * confirm.
     */
    private String sOrientation;
    /**
     * Last picked values of the three layout columns in mode 5; they keep their values across
     * popup openings and are joined on confirm.
     */
    private String div1, div2, div3;
    /**
     * Backing list for the first wheel in mode 4.
     */
    private List<String> mlist = new ArrayList();
    /**
     * Filled once in initAction with ten options, in the order the wheel shows them.
     */
    private List<String> listOrientation = new ArrayList();

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_weituo_chuzu, null);
        // Binds the fields against this inflated layout rather than the window.
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initAction() {
        // The stored user model may be absent, which leaves mUserId null.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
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

        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // Assigned before getWeiTuoUserInfo below, which uses it straight away.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        setBlackStatus("");
        setTitleLayout(View.GONE);
        getWeiTuoUserInfo(mUserId);
    }

    private void getWeiTuoUserInfo(String userid) {
        mRequestInterface.getWeiTuoUserInfo(userid).enqueue(new ExtedRetrofitCallback<WeiTuoUserInfoBean>() {

            @Override
            public void responseSuccess(WeiTuoUserInfoBean weiTuoUserInfoBean) {
                // Reported before the data is checked, so an empty answer still counts as success.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // Null data leaves the name and phone views as they were.
                if (weiTuoUserInfoBean.getData() != null) {
                    mEtZuWeituoChenghu.setText(weiTuoUserInfoBean.getData().getChenghu());
                    mTvZuWeituoPhoneNumber.setText(weiTuoUserInfoBean.getData().getShoujihao());
                }
            }

            @Override
            public Class getClazz() {
                return WeiTuoUserInfoBean.class;
            }

            @Override
            public void responseError() {
                // The error path reports the same Success state, so a failed prefill is handled
                // like an empty one and the form stays usable.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }
        });
    }

    @OnClick({R.id.iv_zu_weituo_back, R.id.tv_zu_my_weituo, R.id.tv_zu_weituo_xiaoqu
            , R.id.bt_zu_weituo_fabu, R.id.tv_choose_house_type, R.id.tv_choose_house_chaoxiang})
    public void onClick(View view) {
        // Shared by all cases; only the navigation cases fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_zu_weituo_back:// 返回
                finish();
                break;
            case R.id.tv_zu_my_weituo:// 我的委托
                intent.setClass(WeiTuoChuZuActivity.this, MyWeiTuoActivity.class);
                startActivity(intent);
                // Finishes so the list replaces this form instead of stacking on top of it.
                finish();
                break;
            case R.id.tv_zu_weituo_xiaoqu: // 小区
                intent.setClass(WeiTuoChuZuActivity.this, WeiTuoChooseXiaoQuActivity.class);
                // 2032 is matched in onActivityResult together with the chooser's
                // RESULT_CHOOSE_XIAOQU.
                startActivityForResult(intent, 2032);
                break;
            case R.id.bt_zu_weituo_fabu:// 发布
                // Stops the post only when both the community name and its index are empty.
                if (TextUtils.isEmpty(mMingCheng) && TextUtils.isEmpty(mLouPanHouseIndex)) {
                    ToastUtils.show("小区名称或地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtZuWeituoZujing.getText().toString().trim())) {
                    ToastUtils.show("租金不能不能为空");
                    return;
                }
                // Area is optional, but when given it must parse as a double, because
                // getWeiTuoZuFangParameter parses it again and catches only JSONException; for
                // example "85.5" passes and "85,5" shows the toast.
                String mianji = mEtMaiWeituoMainJi.getText().toString().trim();
                if (!TextUtils.isEmpty(mianji)) {
                    try {
                        Double.parseDouble(mianji);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("面积格式不正确");
                        return;
                    }
                }
                // Kept in the field so both response callbacks can close it.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                postWeiTuoZuFang();
                break;
            case R.id.tv_choose_house_chaoxiang://朝向
                // Mode 4 shows a single wheel of orientations.
                initWindow("朝向", 4);
                break;
            case R.id.tv_choose_house_type://户型
                // Mode 5 shows three wheels whose picks are joined into one layout string.
                initWindow("户型", 5);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom popup with up to four wheels set up by type and writes the confirmed pick
     * into the matching text view. onClick only ever passes 4 or 5; the other values in the
     * visibility checks only decide which wheels are hidden.
     */
    public void initWindow(String title, final int type) {
        // Hides any keyboard left open from the form before the popup covers the screen.
        closeKeyboard();
        // Stored in the field because the list builders read this.type, not the parameter.
        this.type = type;
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.ly_wei_tuo_zu);
        View inflateView = View.inflate(this, R.layout.layout_wheel_item, null);
        window = new HouseManagerPopWindow(mainLayout, this, inflateView, getResources().getDrawable(R.color.white));
        // Dims the activity behind the popup to half opacity.
        GeneralUtil.backgroundAlpha(this, 0.5f);
        window.setPopWindowListener(new GeneralUtil.poponDismissListener(this));
        window.showSharePopWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_title = inflateView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        inflateView.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            window.setPopupWindowDismiss();
        });
        // Confirm copies what the wheel listeners last stored; in mode 5, picks of 3室, 2厅 and 1卫
        // become 3室2厅1卫.
        inflateView.findViewById(R.id.tv_sumbit).setOnClickListener(v -> {
            window.setPopupWindowDismiss();
            if (type == 5) {
                mTvChooseHouseType.setText(div1 + div2 + div3);
            } else if (type == 4) {
                mTvChooseHouseChaoXiang.setText(sOrientation);
            }
        });
        WheelView wv1 = inflateView.findViewById(R.id.wheelView);
        WheelView wv2 = inflateView.findViewById(R.id.wheelView2);
        WheelView wv3 = inflateView.findViewById(R.id.wheelView3);
        WheelView wv4 = inflateView.findViewById(R.id.wheelView4);

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this);
        wv1.setWheelAdapter(adapter);
        // One style object is shared by every wheel that is shown.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#000000");
        style.backgroundColor = Color.parseColor("#FFFFFF");
        style.holoBorderColor = Color.parseColor("#e1e1e1");
        style.textColor = Color.GRAY;
        style.textSize = 16;
        style.selectedTextSize = 20;
        style.holoBorderWidth = 1;
        style.selectedTextZoom = 2f;

        wv1.setSkin(WheelView.Skin.Holo);
        wv1.setStyle(style);
        wv1.setWheelSize(5);
        wv2.setWheelSize(5);
        wv3.setWheelSize(5);
        wv4.setWheelSize(5);

        // Cleared so reopening the orientation popup does not append the ten options a second
        // time.
        mlist.clear();
        judugeWheelWindowType(type, wv1);

        // Routes the first wheel's pick by mode: orientation in 4, first layout column in 5.
        wv1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (type == 4) {
                    sOrientation = o.toString();
                } else if (type == 5) {
                    div1 = o.toString();
                }
            }
        });
        ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(this);
        wv2.setWheelAdapter(adapter2);
        wv2.setSkin(WheelView.Skin.Holo);
        // Outside mode 5 this wheel gets a single blank entry; in mode 4 it is then hidden below.
        wv2.setWheelData(createFloorArrays2());
        wv2.setStyle(style);
        wv2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (type == 5) {
                    div2 = o.toString();
                }
            }
        });
        // Mode 2 keeps two wheels, mode 5 keeps three, the listed single-wheel modes, 4 included,
        // show only wv1, and any other value leaves all four visible.
        if (type == 2) {
            wv3.setVisibility(View.GONE);
            wv4.setVisibility(View.GONE);
        } else {
            if (type == 3 || type == 4 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10 || type == 11 || type == 12 || type == 13) {
                wv2.setVisibility(View.GONE);
                wv3.setVisibility(View.GONE);
                wv4.setVisibility(View.GONE);
            } else if (type == 5) {
                // The third wheel is set up only in mode 5, so div3 is written only there.
                ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter<String>(this);
                wv3.setWheelAdapter(adapter3);
                wv3.setSkin(WheelView.Skin.Holo);
                wv3.setWheelData(createArrays3());
                wv3.setStyle(style);
                wv3.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, Object o) {
                        div3 = o.toString();
                    }
                });
                wv4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the form as a request body. Only a response whose success flag is set posts the event,
     * sets result 2036 and finishes; any other response only closes the dialog and leaves the form
     * open for another try.
     */
    private void postWeiTuoZuFang() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getWeiTuoZuFangParameter());
        mRequestInterface.postWeiTuoZuHouse(reuqestBody).enqueue(new ExtedRetrofitCallback<WeiTuoMaiFangBean>() {

            @Override
            public void responseSuccess(WeiTuoMaiFangBean weiTuoMaiFangBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (weiTuoMaiFangBean != null && weiTuoMaiFangBean.isSuccess()) {
                    ToastUtils.show("租房委托发布成功");
                    // Event code 4 goes out through EventBus so subscribers elsewhere can react to
                    // the new listing.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    // 2036 is the result code the calling activity receives after a successful
                    // post.
                    setResult(2036);
                    finish();
                }
            }

            @Override
            public Class getClazz() {
                return WeiTuoMaiFangBean.class;
            }

            @Override
            public void responseError() {
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });
    }

    /**
     * Builds the post body from the stored picks and the current view text. An empty rent is sent
     * as the number 0, otherwise as the trimmed string; an empty area becomes 0.00, otherwise the
     * parsed double, so "85.5" is sent as 85.5. Null fields such as an unpicked xiaoquid are
     * dropped by put. If a put throws, the keys after it are missing from the returned object.
     */
    private JSONObject getWeiTuoZuFangParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("citycode", mCityCode);
            jsonObject.put("xiaoquid", mLouPanHouseIndex);
            jsonObject.put("xiaoqu", mMingCheng);
            jsonObject.put("dizhi", mDizhi);
            jsonObject.put("zujin", TextUtils.isEmpty(mEtZuWeituoZujing.getText().toString().trim()) ? 0 : mEtZuWeituoZujing.getText().toString().trim());
            jsonObject.put("nicheng", TextUtils.isEmpty(mEtZuWeituoChenghu.getText().toString().trim()) ? "" : mEtZuWeituoChenghu.getText().toString().trim());
            jsonObject.put("shoujihao", mTvZuWeituoPhoneNumber.getText().toString().trim());
            jsonObject.put("chaoxiang", mTvChooseHouseChaoXiang.getText().toString().trim());
            jsonObject.put("mianji", TextUtils.isEmpty(mEtMaiWeituoMainJi.getText().toString().trim()) ? 0.00 : Double.parseDouble(mEtMaiWeituoMainJi.getText().toString().trim()));
            jsonObject.put("fangxing", mTvChooseHouseType.getText().toString().trim());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the chooser's result for request 2032; a cancel or any other code keeps the
        // previous pick.
        if (requestCode == 2032 && resultCode == WeiTuoChooseXiaoQuActivity.RESULT_CHOOSE_XIAOQU) {
            if (data != null) {
                // The index becomes the xiaoquid in the post body; the name and address are shown
                // here and posted too.
                mMingCheng = data.getExtras().getString("mingcheng");
                mDizhi = data.getExtras().getString("dizhi");
                mLouPanHouseIndex = data.getExtras().getString("index");
                mTvZuWeituoXiaoqu.setText(mMingCheng);
                mTvZuWeituoDizhi.setText(mDizhi);
            }
        }
    }


    /**
     * Fills the first wheel: the orientation options in mode 4, otherwise createFloorArrays, which
     * gives 1室 to 10室 in mode 5 and an empty list in any other mode.
     */
    private void judugeWheelWindowType(int type, WheelView wv1) {
        if (type == 4) {
            for (int i = 0; i < listOrientation.size(); i++) {
                mlist.add(listOrientation.get(i));
            }
            if (mlist != null && mlist.size() > 0) {
                wv1.setWheelData(mlist);
            }
        } else {
            wv1.setWheelData(createFloorArrays());
        }

    }

    /**
     * 创建第一组数据
     *
     * @return
     */
    private ArrayList<String> createFloorArrays() {
        ArrayList<String> list = new ArrayList<>();
        if (type == 5) {
            // Starts at 1, giving ten entries from 1室 to 10室.
            for (int i = 1; i < 11; i++) {
                list.add(i + "室");
            }
        }
        return list;
    }

    /**
     * 创建第二组数据
     *
     * @return
     */
    private ArrayList<String> createFloorArrays2() {
        ArrayList<String> list = new ArrayList<>();
        if (type == 5) {
            // Starts at 0, giving eleven entries from 0厅 to 10厅.
            for (int i = 0; i < 11; i++) {
                list.add(i + "厅");
            }
        } else {
            // A single blank entry so the wheel still has data outside mode 5.
            list.add("");
        }
        return list;
    }

    /**
     * 创建第three组数据
     *
     * @return
     */
    private ArrayList<String> createArrays3() {
        ArrayList<String> list = new ArrayList<>();
        if (type == 5) {
            // Eleven entries from 0卫 to 10卫; the list stays empty outside mode 5.
            for (int i = 0; i < 11; i++) {
                list.add(i + "卫");
            }
        }
        return list;
    }


    /**
     * 关闭键盘
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The token names the activity window, not the field, so the keyboard is hidden whichever
        // field opened it.
        imm.hideSoftInputFromWindow(mEtMaiWeituoMainJi.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Clears the bound view fields and click listeners; bind is null if createView never
            // ran.
            bind.unbind();
        }
    }
}
