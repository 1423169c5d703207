/*
 * Runs the sell-house entrustment form: it prefills the fields from intent extras, reads the user
 * id and city code from SharedPreferences, and fetches the contact name and phone from the server.
 * The community comes back from a picker activity through onActivityResult, and layout and
 * orientation come from a wheel popup built by initWindow. The popup's selections land in div1,
 * div2, div3 and sOrientation, and the submit button copies them into the text views. The array
 * builders read the type field, so initWindow must set it before it fills any wheel. The publish
 * button validates the form, shows a loading dialog, and posts the JSON built by
 * getWeiTuoMaiFangParameter.
 */
package com.obvator.bqfang.ui.weituo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * @desc 卖房委托
 */
public class WeiTuoMaiFangActivity extends BaseActivity {
    @BindView(R.id.et_mai_weituo_louhao)
    EditText mEtMaiWeituoLouhao;
    @BindView(R.id.et_mai_weituo_danyuanhao)
    EditText mEtMaiWeituoDanyuanhao;
    @BindView(R.id.et_mai_weituo_fangjianhao)
    EditText mEtMaiWeituoFangjianhao;
    @BindView(R.id.et_mai_weituo_xiwang_price)
    EditText mEtMaiWeituoXiwangPrice;
    @BindView(R.id.et_mai_weituo_chenghu)
    EditText mEtMaiWeituoChenghu;
    @BindView(R.id.tv_mai_wo_weituo)
    TextView mTvMaiWoWeituo;
    @BindView(R.id.iv_mai_weituo_back)
    ImageView mIvMaiWeituoBack;
    @BindView(R.id.rl_trip_details_title)
    RelativeLayout mRlTripDetailsTitle;
    @BindView(R.id.bt_mai_weituo_fabu)
    Button mBtMaiWeituoFabu;
    @BindView(R.id.et_mai_weituo_mainji)
    EditText mEtMaiWeiTuoMainJi;
    @BindView(R.id.tv_mai_weituo_phone_number)
    TextView mTvMaiWeituoPhoneNumber;
    @BindView(R.id.tv_choose_house_chaoxiang)
    TextView mTvChooseHouseChaoXiang;
    @BindView(R.id.tv_choose_house_type)
    TextView mTvChooseHouseType;
    @BindView(R.id.tv_mai_weituo_choose_xiaoqu)
    TextView mTvMaiWeituoChooseXiaoqu;
    @BindView(R.id.tv_mai_weituo_choose_dizhi)
    TextView mTvMaiWeituoChooseDizhi;
    /**
     * Taken from the saved login model; it stays null when no model is stored, and is then sent
     * as-is in both requests.
     */
    private String mUserId;
    private RetrofitRequestInterface mRequestInterface;
    private Unbinder bind;
    /**
     * Wheel mode of the popup that is open, set by initWindow and read by the createArrays
     * helpers: 4 builds one orientation wheel, 5 builds room, hall and bathroom wheels.
     */
    private int type;
    private String mMingCheng = "";
    private String mDizhi = "";
    private HouseManagerPopWindow window;
    /**
     * Last values picked on the room, hall and bathroom wheels; on submit they are joined in that
     * order, e.g. "3室" + "2厅" + "1卫".
     */
    private String div1, div2, div3;
    private String mFangxing;
    private String mChaoxiang;
    private String mMianJi;
    private String mLoudong;
    private String mFangHao;
    private String mDanYuan;
    private String mLouPanHouseIndex;
    private String sOrientation;
    private Dialog loadingDialog;
    private String mCityCode;
    /**
     * Reused backing list for the orientation wheel; initWindow clears it before each fill so
     * reopening the popup does not duplicate entries.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * 朝向
     */
    private List<String> listOrientation = new ArrayList<>();

    @Override
    public View createView() {
        // Binding to the inflated view is what fills the @BindView fields, so they are usable only
        // after createView has run and until onDestroy unbinds them.
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_weituo_maifang, null);
        bind = ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void initAction() {
        // Getting the user id here lets the user-info request at the end of this method include
        // it.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(WeiTuoMaiFangActivity.this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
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
         // Defaults to an empty string when no city code has been saved, and is then sent that way
         // in the publish request.
         mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // Every extra may be absent; a null value is shown as empty text by the setText calls
        // below.
        mMingCheng = getIntent().getStringExtra("xiaoqu");
        mDizhi = getIntent().getStringExtra("dizhi");
        mLouPanHouseIndex = getIntent().getStringExtra("xiaoquindex");
        mLoudong = getIntent().getStringExtra("loudong");
        mDanYuan = getIntent().getStringExtra("danyuan");
        mFangHao = getIntent().getStringExtra("fanghao");
        mMianJi = getIntent().getStringExtra("mianji");
        mChaoxiang = getIntent().getStringExtra("chaoxiang");
        mFangxing = getIntent().getStringExtra("fangxing");

        mTvMaiWeituoChooseXiaoqu.setText(mMingCheng);
        mTvMaiWeituoChooseDizhi.setText(mDizhi);
        mEtMaiWeituoLouhao.setText(mLoudong);
        mEtMaiWeituoDanyuanhao.setText(mDanYuan);
        mEtMaiWeituoFangjianhao.setText(mFangHao);
        mTvChooseHouseType.setText(mFangxing);
        mEtMaiWeiTuoMainJi.setText(mMianJi);
        mTvChooseHouseChaoXiang.setText(mChaoxiang);
        mRequestInterface =RetrofitUtils.getRetrofitRequestInterface();
        setBlackStatus("");
        setTitleLayout(View.GONE);
        // Allows digits and a decimal point in the area field; onClick still parses the value
        // before submitting.
        mEtMaiWeiTuoMainJi.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        getWeiTuoUserInfo(mUserId);
    }

    /**
     * @desc 获取用户信息，名称，手机号
     */
    private void getWeiTuoUserInfo(String userId) {
        // Runs asynchronously, so the name and phone fields fill in after the form is already
        // shown and may overwrite nothing the user typed only if the reply is quick.
        mRequestInterface.getWeiTuoUserInfo(userId).enqueue(new ExtedRetrofitCallback<WeiTuoUserInfoBean>() {
            @Override
            public void responseSuccess(WeiTuoUserInfoBean data) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // The outer bean can succeed with no payload; in that case the name and phone
                // fields keep whatever text they had.
                if (data.getData() != null) {
                    mEtMaiWeituoChenghu.setText(data.getData().getChenghu());
                    mTvMaiWeituoPhoneNumber.setText(data.getData().getShoujihao());
                }
            }

            @Override
            public Class getClazz() {
                return WeiTuoUserInfoBean.class;
            }

            @Override
            public void responseError() {
                // On failure the network state is set the same way as on success, so the form
                // stays usable and the name and phone simply stay unfilled.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);

            }
        });
    }

    @OnClick({R.id.iv_mai_weituo_back, R.id.tv_mai_weituo_choose_xiaoqu, R.id.tv_mai_wo_weituo, R.id.bt_mai_weituo_fabu,R.id.tv_choose_house_type, R.id.tv_choose_house_chaoxiang})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_mai_weituo_back:
                finish();
                break;
            case R.id.tv_mai_weituo_choose_xiaoqu:
                intent.setClass(this, WeiTuoChooseXiaoQuActivity.class);
                // This request code is the one onActivityResult checks for, so the two values must
                // stay equal.
                startActivityForResult(intent,0x7ee);
                break;
            case R.id.tv_mai_wo_weituo:
                intent.setClass(this, MyWeiTuoActivity.class);
                startActivity(intent);
                // The entrustment list replaces this form instead of stacking on top of it.
                finish();
                break;
            case R.id.tv_choose_house_type:
                initWindow("户型", 5);
                break;
            case R.id.tv_choose_house_chaoxiang:
                initWindow("朝向", 4);
                break;
            case R.id.bt_mai_weituo_fabu:
                // Submission is blocked only when both the community name and its index are empty;
                // either one alone lets it through.
                if (TextUtils.isEmpty(mMingCheng) && TextUtils.isEmpty(mLouPanHouseIndex)) {
                    ToastUtils.show("小区名称或地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtMaiWeituoXiwangPrice.getText().toString().trim())) {
                    ToastUtils.show("价格不能为空");
                    return;
                }
                String mianji = mEtMaiWeiTuoMainJi.getText().toString().trim();
                if (!TextUtils.isEmpty(mianji)) {
                    // Parsing here is the only guard for the area value: getWeiTuoMaiFangParameter
                    // parses it again and catches only JSONException, so bad text must be rejected
                    // before that point. An empty area skips the check and is later sent as 0.
                    try {
                        Double.parseDouble(mianji);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("面积格式不正确");
                        return;
                    }
                }
                // The dialog is stored in a field so both callbacks in postWeiTuoMaiFang can close
                // it.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
                postWeiTuoMaiFang();
                break;

        }
    }

    /**
     * @desc 弹出滚轮选择框，type 4 为朝向，5 为户型
     */
    public void initWindow(String boxTitle, final int type) {
        // Hides the keyboard first so it does not cover the popup anchored at the bottom.
        closeKeyboard();
        // Stored in the field because createFloorArrays, createFloorArrays2 and createArrays3 read
        // this.type, not the parameter.
        this.type = type;
        LinearLayout linearLayout = findViewById(R.id.ly_house_weituo);
        final View views = View.inflate(this, R.layout.layout_wheel_item, null);
        window = new HouseManagerPopWindow(linearLayout, this, views, getResources().getDrawable(R.color.white));
        // Dims the activity while the popup is open; the dismiss listener set next is what takes
        // it back out of the dimmed state.
        GeneralUtil.backgroundAlpha(this, 0.5f);
        window.setPopWindowListener(new GeneralUtil.poponDismissListener(this));
        window.showSharePopWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        TextView titleView = views.findViewById(R.id.tv_title);
        titleView.setText(boxTitle);
        views.findViewById(R.id.tv_cancle).setOnClickListener(view -> window.setPopupWindowDismiss());
        // Confirm writes the latest picks into the form; for type 5 any wheel never moved leaves
        // its div field as it was before.
        views.findViewById(R.id.tv_sumbit).setOnClickListener(view -> {
            window.setPopupWindowDismiss();
            if (type == 5) {
                mTvChooseHouseType.setText(div1 + div2 + div3);
            } else if (type == 4) {
                mTvChooseHouseChaoXiang.setText(sOrientation);
            }
        });
        final WheelView wheelView = views.findViewById(R.id.wheelView);
        final WheelView wheelView2 = views.findViewById(R.id.wheelView2);
        final WheelView wheelView3 = views.findViewById(R.id.wheelView3);
        final WheelView wheelView4 = views.findViewById(R.id.wheelView4);
        // Only the first wheel gets the custom style and Holo skin here; the second and third get
        // them in their own setup below.
        wheelView.setWheelAdapter(new ArrayWheelAdapter(this));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#000000");
        style.backgroundColor = Color.parseColor("#FFFFFF");
        style.holoBorderColor = Color.parseColor("#e1e1e1");
        style.textColor = Color.GRAY;
        style.textSize = 16;
        style.selectedTextSize = 20;
        style.holoBorderWidth = 1;
        style.selectedTextZoom = 2;

        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setStyle(style);
        wheelView.setWheelSize(5);
        wheelView2.setWheelSize(5);
        wheelView3.setWheelSize(5);
        wheelView4.setWheelSize(5);
        // Cleared before judugeWheelWindowType appends to it, so each opening starts from an empty
        // list.
        mlist.clear();
        judugeWheelWindowType(type, wheelView);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (type == 4) {
                    sOrientation = o.toString();
                } else if (type == 5) {
                    div1 = o.toString();
                }
            }
        });
        // The hall wheel is always configured; for type 4 createFloorArrays2 gives it a single
        // empty entry and the branch below hides it.
        wheelView2.setWheelAdapter(new ArrayWheelAdapter(this));
        wheelView2.setSkin(WheelView.Skin.Holo);
        wheelView2.setWheelData(createFloorArrays2());
        wheelView2.setStyle(style);
        wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (type == 5) {
                    div2 = o.toString();
                }
            }
        });
        // In this class initWindow is only called with 4 or 5, so only the type 4 branch and the
        // type 5 branch run here.
        if (type == 2) {
            wheelView3.setVisibility(View.GONE);
            wheelView4.setVisibility(View.GONE);
        } else if (type == 3 || type == 4 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10 || type == 11 || type == 12 || type == 13) {
            wheelView2.setVisibility(View.GONE);
            wheelView3.setVisibility(View.GONE);
            wheelView4.setVisibility(View.GONE);
        } else if (type == 5) {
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
            wheelView4.setVisibility(View.GONE);
        }
    }

    /***
     * @desc 发布卖房信息
     */
    private void postWeiTuoMaiFang() {
        // The body is built at send time, so it carries whatever the fields hold when the button
        // is pressed.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getWeiTuoMaiFangParameter());
        mRequestInterface.postWeiTuoMaiHouse(reuqestBody).enqueue(new ExtedRetrofitCallback<WeiTuoMaiFangBean>() {
            @Override
            public void responseSuccess(WeiTuoMaiFangBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // A reply that is null or reports failure only closes the dialog; the form stays
                // open with no message.
                if (data != null && data.isSuccess()) {
                    ToastUtils.show("卖房委托发布成功");
                    // Tells event subscribers that entrustment data changed, with 4 as the state
                    // code passed to the bean.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    // Sends this result code back to whichever activity started this one for a
                    // result, then closes the form.
                    setResult(0x7f4);
                    finish();
                }
            }

            @Override
            public Class getClazz() {
                return WeiTuoMaiFangBean.class;
            }

            @Override
            public void responseError() {
                // Closing the dialog is the only step on error, so the user can press publish
                // again.
                DialogLogingUtil.closeDialog(loadingDialog);

            }
        });
    }

    /**
     * @desc 发布卖房委托参数
     */
    private JSONObject getWeiTuoMaiFangParameter() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("userid", mUserId);
            parameter.put("citycode", mCityCode);
            parameter.put("xiaoquid", mLouPanHouseIndex);
            parameter.put("xiaoqu", mMingCheng);
            parameter.put("dizhi", mDizhi);
            // The empty check returns "" for empty text, which is the same value the trimmed text
            // already has.
            parameter.put("louhao", TextUtils.isEmpty(mEtMaiWeituoLouhao.getText().toString().trim()) ? "" : mEtMaiWeituoLouhao.getText().toString().trim());
            parameter.put("danyuan", TextUtils.isEmpty(mEtMaiWeituoDanyuanhao.getText().toString().trim()) ? "" : mEtMaiWeituoDanyuanhao.getText().toString().trim());
            parameter.put("fanghao", TextUtils.isEmpty(mEtMaiWeituoFangjianhao.getText().toString().trim()) ? "" : mEtMaiWeituoFangjianhao.getText().toString().trim());
            // Price is sent as the trimmed string, with the integer 0 only when empty; onClick has
            // already rejected an empty price.
            parameter.put("shoujia", TextUtils.isEmpty(mEtMaiWeituoXiwangPrice.getText().toString().trim()) ? 0 : mEtMaiWeituoXiwangPrice.getText().toString().trim());
            parameter.put("nicheng", !TextUtils.isEmpty(mEtMaiWeituoChenghu.getText().toString().trim()) ? mEtMaiWeituoChenghu.getText().toString().trim() : "");
            // Phone, orientation and layout are sent from the displayed text, so they reflect
            // server prefill or wheel picks, or empty strings if neither happened.
            parameter.put("shoujihao", mTvMaiWeituoPhoneNumber.getText().toString().trim());
            parameter.put("chaoxiang", mTvChooseHouseChaoXiang.getText().toString().trim());
            // Area goes out as a number: "85.5" becomes 85.5 and empty becomes 0. A non-numeric
            // value would throw NumberFormatException, which the JSONException catch does not
            // handle; onClick prevents that case.
            parameter.put("mianji", TextUtils.isEmpty(mEtMaiWeiTuoMainJi.getText().toString().trim()) ? 0 : Double.parseDouble(mEtMaiWeiTuoMainJi.getText().toString().trim()));
            parameter.put("fangxing", mTvChooseHouseType.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled picker or a different result code leaves the
        // previous community choice unchanged.
        if (requestCode == 0x7ee && resultCode == WeiTuoChooseXiaoQuActivity.RESULT_CHOOSE_XIAOQU && data != null) {
            // The index read here is sent as xiaoquid, and the name and address as xiaoqu and
            // dizhi.
            mMingCheng = data.getExtras().getString("mingcheng");
            mDizhi = data.getExtras().getString("dizhi");
            mLouPanHouseIndex = data.getExtras().getString("index");
            mTvMaiWeituoChooseXiaoqu.setText(mMingCheng);
            mTvMaiWeituoChooseDizhi.setText(mDizhi);
        }
    }

    /**
     * @desc 按类型填充第一个滚轮的数据
     */
    private void judugeWheelWindowType(int type, WheelView wheelview) {
        // Type 4 copies the ten orientation labels into mlist and shows that list; the size check
        // keeps an empty list off the wheel.
        if (type == 4) {
            for (int i = 0; i < listOrientation.size(); i++) {
                mlist.add(listOrientation.get(i));
            }
            if (mlist != null && mlist.size() > 0) {
                wheelview.setWheelData(mlist);
            }
        } else {
            // Any other type uses createFloorArrays, which is empty unless the type field is 5.
            wheelview.setWheelData(createFloorArrays());
        }
    }

    /**
     * For type 5 yields ten entries, "1室" through "10室"; for every other type the list is empty.
     */
    private ArrayList<String> createFloorArrays() {
        ArrayList<String> datas = new ArrayList<>();
        if (type == 5) {
            for (int i = 1; i < 11; i++) {
                datas.add(i + "室");
            }
        }
        return datas;
    }

    /**
     * For type 5 yields eleven entries, "0厅" through "10厅"; otherwise it returns one empty string
     * so the wheel always has an item.
     */
    private ArrayList<String> createFloorArrays2() {
        ArrayList<String> datas = new ArrayList<>();
        if (type == 5) {
            for (int i = 0; i < 11; i++) {
                datas.add(i + "厅");
            }
        } else {
            datas.add("");
        }
        return datas;
    }

    /**
     * For type 5 yields eleven entries, "0卫" through "10卫"; otherwise it returns an empty list,
     * and only type 5 attaches it to a wheel.
     */
    private ArrayList<String> createArrays3() {
        ArrayList<String> datas = new ArrayList<>();
        if (type == 5) {
            for (int i = 0; i < 11; i++) {
                datas.add(i + "卫");
            }
        }
        return datas;
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view's window token identifies the same activity window, so this hides the keyboard
        // whichever field has focus.
        imm.hideSoftInputFromWindow(mEtMaiWeituoLouhao.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before createView has bound the views.
        if (bind != null) {
            bind.unbind();
        }
    }
}
