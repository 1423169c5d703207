/*
 * Collects the choices for a rent request and submits them. initAction() reads the rent range from
 * the intent and fills the option groups with the buy step's shared lists and defaults. It then
 * starts two independent loads: districts, which replace the one-entry 不限 group, and requirements,
 * which reveal their hidden section. submit() requires an area, shows a loading dialog, builds a
 * JSON body from the current choices and posts it. On a successful reply it posts a refresh event,
 * returns 2026 and finishes. The user id and city code are read once in initAction() and are used
 * by both loads and the body.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiMaiFangBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiQuYuBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiYaoQiuBean;
import com.obvator.bqfang.ui.dingzhi.view.DingZhiOptionGroup;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Step two, and the last, of a custom request to rent. DingZhiHouseOneActivity passes the monthly
 * rent range ("jiage1", "jiage2", in 元). Here the user picks the layout, district (dingzhi/quyu),
 * area and orientation, may tick requirements (dingzhi/yaoqiu) and add a note, and submits the
 * request to dingzhi/zufang in the same form the buy path sends to dingzhi/maifang. Success answers
 * 2026, which the first step passes up.
 */
public class DingZhiZuHouseTwoActivity extends BaseActivity {

    private TextView mTvYuSuan;
    private DingZhiOptionGroup mHuXingGroup;
    private DingZhiOptionGroup mQuYuGroup;
    private DingZhiOptionGroup mMianJiGroup;
    private DingZhiOptionGroup mChaoXiangGroup;
    private DingZhiOptionGroup mYaoQiuGroup;
    private View mLyYaoQiu;
    private EditText mEtXiangFa;
    /**
     * Created in submit() and closed by whichever callback answers.
     */
    private Dialog loadingDialog;

    /**
     * Monthly rent bounds from the intent, 0 when an extra is missing; they are sent unchanged as
     * the yusuan array.
     */
    private int mZuJiaGe1;
    private int mZuJiaGe2;
    /**
     * Null when no user model is saved. JSONObject.put with a null value removes the key, so the
     * body then has no userid.
     */
    private String mUserId;
    /**
     * An empty string when no city code was saved.
     */
    private String mCityCode;
    private RetrofitRequestInterface mRequestInterface;

    @Override
    public View createView() {
        // Inflated without a parent, so the root's layout_* attributes are not applied by this
        // call.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ding_zhi_zu_house_two, null);
        mTvYuSuan = view.findViewById(R.id.tv_dingzhi_zu_two_yusuan);
        // The second argument is true only for the requirements group, the one read with
        // getCheckedList().
        mHuXingGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_zu_two_huxing), false);
        mQuYuGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_zu_two_quyu), false);
        mMianJiGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_zu_two_mianji), false);
        mChaoXiangGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_zu_two_chaoxiang), false);
        mYaoQiuGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_zu_two_yaoqiu), true);
        mLyYaoQiu = view.findViewById(R.id.ly_dingzhi_zu_two_yaoqiu);
        mEtXiangFa = view.findViewById(R.id.et_dingzhi_zu_two_xiangfa);
        view.findViewById(R.id.bt_dingzhi_zu_two_submit).setOnClickListener(v -> submit());
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("定制租房");
        setDividerShow(false);
        mZuJiaGe1 = getIntent().getIntExtra("jiage1", 0);
        mZuJiaGe2 = getIntent().getIntExtra("jiage2", 0);
        // For example, extras 1500 and 3000 show as 租金 1500-3000元/月, and missing extras show 0-0.
        mTvYuSuan.setText("租金 " + mZuJiaGe1 + "-" + mZuJiaGe2 + "元/月");

        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        // The option lists and the 不限 label come from the buy step, so both paths offer and send
        // the same labels.
        mHuXingGroup.setOptions(DingZhiMaiHouseTwoActivity.HUXING_OPTIONS);
        mHuXingGroup.check(DingZhiMaiHouseTwoActivity.BU_XIAN);
        // Area gets no default, so submit() refuses to send until the user picks one.
        mMianJiGroup.setOptions(DingZhiMaiHouseTwoActivity.MIANJI_OPTIONS);
        mChaoXiangGroup.setOptions(DingZhiMaiHouseTwoActivity.CHAOXIANG_OPTIONS);
        mChaoXiangGroup.check(DingZhiMaiHouseTwoActivity.BU_XIAN);
        // A one-item district list stays until loadQuYu answers, so 不限 can still be sent if that
        // load fails.
        mQuYuGroup.setOptions(Arrays.asList(DingZhiMaiHouseTwoActivity.BU_XIAN));
        mQuYuGroup.check(DingZhiMaiHouseTwoActivity.BU_XIAN);
        mLyYaoQiu.setVisibility(View.GONE);
        // The two loads run side by side, and either may finish first; neither depends on the
        // other.
        loadQuYu();
        loadYaoQiu();
    }

    private void loadQuYu() {
        mRequestInterface.getDingZhiQuYuData(mCityCode).enqueue(new ExtedRetrofitCallback<DingZhiQuYuBean>() {
            @Override
            public void responseSuccess(DingZhiQuYuBean bean) {
                // Only this load reports the network state. A null or empty answer keeps the
                // placeholder list.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    List<String> options = new ArrayList<>();
                    options.add(DingZhiMaiHouseTwoActivity.BU_XIAN);
                    options.addAll(bean.getData());
                    mQuYuGroup.setOptions(options);
                    mQuYuGroup.check(DingZhiMaiHouseTwoActivity.BU_XIAN);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // Reports Success on failure too, so the page is shown with only 不限 instead of an
                // error state.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return DingZhiQuYuBean.class;
            }
        });
    }

    private void loadYaoQiu() {
        mRequestInterface.getDingZhiYaoQiu(mUserId).enqueue(new ExtedRetrofitCallback<DingZhiYaoQiuBean>() {
            @Override
            public void responseSuccess(DingZhiYaoQiuBean bean) {
                // An empty answer leaves the requirements section hidden.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    mYaoQiuGroup.setOptions(bean.getData());
                    mLyYaoQiu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void responseError() {
                // The requirements are optional: without them the note field is still there.
            }

            @Override
            public Class getClazz() {
                return DingZhiYaoQiuBean.class;
            }
        });
    }

    private void submit() {
        // Area is the only required choice; every other group starts with a checked default.
        if (TextUtils.isEmpty(mMianJiGroup.getChecked())) {
            ToastUtils.show("请选择面积");
            return;
        }
        // The dialog is created before the request so either callback can close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "");
        // The body is built from the choices as they stand when the user taps submit.
        RequestBody body = RequestUtil.getReuqestBody(getDingZhiZuFangParameter());
        mRequestInterface.postDingZhiZuHouseInfo(body).enqueue(new ExtedRetrofitCallback<DingZhiMaiFangBean>() {
            @Override
            public void responseSuccess(DingZhiMaiFangBean bean) {
                // The dialog is closed before the reply is checked, so it goes away on both
                // success and failure.
                DialogLogingUtil.closeDialog(loadingDialog);
                // Only a reported success closes the flow; otherwise the user can try again.
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("定制租房成功");
                    // This is the same event the list sends after a delete, so pages that count
                    // the requests reload.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    setResult(DingZhiMaiHouseTwoActivity.RESULT_DINGZHI_SUCCESS);
                    finish();
                } else {
                    ToastUtils.show("定制租房失败");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // The error path closes the dialog and keeps the page open, so the user can try
                // again.
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return DingZhiMaiFangBean.class;
            }
        });
    }

    /**
     * The body, shaped as the buy path's: ranges (yusuan, mianji) are [min, max] arrays and single
     * choices one-element arrays. A null description is left out.
     */
    private JSONObject getDingZhiZuFangParameter() {
        JSONObject object = new JSONObject();
        // Computed outside the try so that a label missing from the list still yields {0, 0}.
        int[] mianji = mianJiRange(mMianJiGroup.getChecked());
        try {
            object.put("userid", mUserId);
            object.put("citycode", mCityCode);
            // For example, 1500 and 3000 become [1500,3000].
            object.put("yusuan", new JSONArray().put(mZuJiaGe1).put(mZuJiaGe2));
            object.put("huxing", new JSONArray().put(mHuXingGroup.getChecked()));
            // When no district is picked, 不限 is sent as an ordinary label.
            object.put("quyu", new JSONArray().put(mQuYuGroup.getChecked()));
            object.put("mianji", new JSONArray().put(mianji[0]).put(mianji[1]));
            object.put("chaoxiang", new JSONArray().put(mChaoXiangGroup.getChecked()));
            // Null when no requirement is ticked and the note is empty; JSONObject.put then leaves
            // the shuoming key out.
            object.put("shuoming", DingZhiMaiHouseTwoActivity.joinXiangFa(mYaoQiuGroup.getCheckedList(),
                    mEtXiangFa.getText().toString().trim()));
        } catch (JSONException e) {
            // Every value here is an int, a string or an array, so this catch is not expected to
            // run. If it did, the body would go out with only the keys put so far.
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The area label as [min, max] square metres, the ranges the buy path sends ("200m²以上" is
     * 200 to 500).
     */
    private static int[] mianJiRange(String label) {
        // For example, 70m²-90m² is index 2 and maps to bounds[2] and bounds[3], giving [70, 90],
        // while 50m²以下 maps to [0, 50].
        int index = DingZhiMaiHouseTwoActivity.MIANJI_OPTIONS.indexOf(label);
        // Nine bounds serve eight labels: label i spans bounds[i] to bounds[i + 1], so this table
        // and MIANJI_OPTIONS must change together.
        int[] bounds = {0, 50, 70, 90, 110, 130, 150, 200, 500};
        // A null label or one not in the list gives [0, 0]; submit() stops an empty choice before
        // the body is built.
        if (index < 0) {
            return new int[]{0, 0};
        }
        return new int[]{bounds[index], bounds[index + 1]};
    }
}
