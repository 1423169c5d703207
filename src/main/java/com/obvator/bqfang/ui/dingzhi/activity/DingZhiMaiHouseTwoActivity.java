package com.obvator.bqfang.ui.dingzhi.activity;

import android.content.Intent;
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
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiQuYuBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiYaoQiuBean;
import com.obvator.bqfang.ui.dingzhi.view.DingZhiOptionGroup;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Step two of a custom request to buy. DingZhiHouseOneActivity passes the down-payment range
 * ("jiage1", "jiage2", in 万) and "isfirsthouse". Here the user picks the kind of home, its use,
 * layout, district (dingzhi/quyu), area and orientation, and may tick requirements
 * (dingzhi/yaoqiu) and add a note. Next hands all of it to DingZhiMaiHouseFourActivity, which
 * shows the phone number and submits; its result 2026 is passed up, so the whole flow closes.
 */
public class DingZhiMaiHouseTwoActivity extends BaseActivity {

    /**
     * Request code of the last step; its success answers with 2026.
     */
    private static final int REQUEST_FOUR = 2024;
    static final int RESULT_DINGZHI_SUCCESS = 2026;
    static final String BU_XIAN = "不限";
    /**
     * The area ranges the last step knows how to send.
     */
    static final List<String> MIANJI_OPTIONS = Arrays.asList("50m²以下", "50m²-70m²", "70m²-90m²",
            "90m²-110m²", "110m²-130m²", "130m²-150m²", "150m²-200m²", "200m²以上");
    static final List<String> HUXING_OPTIONS = Arrays.asList(BU_XIAN, "1室", "2室", "3室", "4室", "5室及以上");
    static final List<String> CHAOXIANG_OPTIONS = Arrays.asList(BU_XIAN, "南北", "东西", "南", "北", "东", "西",
            "东南", "西南", "东北", "西北");
    /**
     * Kinds of home, sent as "housetype": 0 any, 1 resale, 2 new (the codes the last step reads).
     */
    private static final List<String> HOUSE_TYPE_OPTIONS = Arrays.asList(BU_XIAN, "二手房", "新房");
    private static final List<String> YONGTU_OPTIONS = Arrays.asList("住宅", "商业");

    private TextView mTvYuSuan;
    private DingZhiOptionGroup mHouseTypeGroup;
    private DingZhiOptionGroup mYongTuGroup;
    private DingZhiOptionGroup mHuXingGroup;
    private DingZhiOptionGroup mQuYuGroup;
    private DingZhiOptionGroup mMianJiGroup;
    private DingZhiOptionGroup mChaoXiangGroup;
    private DingZhiOptionGroup mYaoQiuGroup;
    private View mLyYaoQiu;
    private EditText mEtXiangFa;

    private int mJiaGe1;
    private int mJiaGe2;
    private boolean mIsFirstHouse;
    private String mUserId;
    private String mCityCode;
    private RetrofitRequestInterface mRequestInterface;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ding_zhi_mai_house_two, null);
        mTvYuSuan = view.findViewById(R.id.tv_dingzhi_two_yusuan);
        mHouseTypeGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_housetype), false);
        mYongTuGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_yongtu), false);
        mHuXingGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_huxing), false);
        mQuYuGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_quyu), false);
        mMianJiGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_mianji), false);
        mChaoXiangGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_chaoxiang), false);
        mYaoQiuGroup = new DingZhiOptionGroup((FlexboxLayout) view.findViewById(R.id.fl_dingzhi_two_yaoqiu), true);
        mLyYaoQiu = view.findViewById(R.id.ly_dingzhi_two_yaoqiu);
        mEtXiangFa = view.findViewById(R.id.et_dingzhi_two_xiangfa);
        view.findViewById(R.id.bt_dingzhi_two_next).setOnClickListener(v -> next());
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("定制买房");
        setDividerShow(false);
        mJiaGe1 = getIntent().getIntExtra("jiage1", 0);
        mJiaGe2 = getIntent().getIntExtra("jiage2", 0);
        mIsFirstHouse = getIntent().getBooleanExtra("isfirsthouse", true);
        mTvYuSuan.setText("首付 " + mJiaGe1 + "-" + mJiaGe2 + "万 · " + (mIsFirstHouse ? "首套" : "二套房"));

        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        mHouseTypeGroup.setOptions(HOUSE_TYPE_OPTIONS);
        mHouseTypeGroup.check(BU_XIAN);
        mYongTuGroup.setOptions(YONGTU_OPTIONS);
        mYongTuGroup.check("住宅");
        mHuXingGroup.setOptions(HUXING_OPTIONS);
        mHuXingGroup.check(BU_XIAN);
        mMianJiGroup.setOptions(MIANJI_OPTIONS);
        mChaoXiangGroup.setOptions(CHAOXIANG_OPTIONS);
        mChaoXiangGroup.check(BU_XIAN);
        mQuYuGroup.setOptions(Arrays.asList(BU_XIAN));
        mQuYuGroup.check(BU_XIAN);
        mLyYaoQiu.setVisibility(View.GONE);
        loadQuYu();
        loadYaoQiu();
    }

    /**
     * The districts of the current city; "不限" stays first and picked until the user picks one.
     * The page shows once this answer (or its failure) is in.
     */
    private void loadQuYu() {
        mRequestInterface.getDingZhiQuYuData(mCityCode).enqueue(new ExtedRetrofitCallback<DingZhiQuYuBean>() {
            @Override
            public void responseSuccess(DingZhiQuYuBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    List<String> options = new ArrayList<>();
                    options.add(BU_XIAN);
                    options.addAll(bean.getData());
                    mQuYuGroup.setOptions(options);
                    mQuYuGroup.check(BU_XIAN);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return DingZhiQuYuBean.class;
            }
        });
    }

    /**
     * The requirements the user may tick; the section stays hidden when there are none.
     */
    private void loadYaoQiu() {
        mRequestInterface.getDingZhiYaoQiu(mUserId).enqueue(new ExtedRetrofitCallback<DingZhiYaoQiuBean>() {
            @Override
            public void responseSuccess(DingZhiYaoQiuBean bean) {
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

    private void next() {
        String mianji = mMianJiGroup.getChecked();
        if (TextUtils.isEmpty(mianji)) {
            ToastUtils.show("请选择面积");
            return;
        }
        String houseType = mHouseTypeGroup.getChecked();
        Intent intent = new Intent(this, DingZhiMaiHouseFourActivity.class);
        intent.putExtra("jiage1", mJiaGe1);
        intent.putExtra("jiage2", mJiaGe2);
        intent.putExtra("isfirsthouse", mIsFirstHouse);
        // "1" resale, "2" new, anything else no preference.
        intent.putExtra("housetype", "二手房".equals(houseType) ? "1" : "新房".equals(houseType) ? "2" : "0");
        intent.putExtra("zhuzhaiorshangye", !"商业".equals(mYongTuGroup.getChecked()));
        intent.putExtra("huxing", mHuXingGroup.getChecked());
        intent.putExtra("quyu", mQuYuGroup.getChecked());
        intent.putExtra("mianji", mianji);
        intent.putExtra("chaoxiang", mChaoXiangGroup.getChecked());
        intent.putExtra("xiangfa", joinXiangFa(mYaoQiuGroup.getCheckedList(), mEtXiangFa.getText().toString().trim()));
        startActivityForResult(intent, REQUEST_FOUR);
    }

    /**
     * The ticked requirements and the note as one description, e.g. "近地铁、学区房；想要电梯房";
     * null when both are empty, so the request goes without one.
     */
    static String joinXiangFa(List<String> yaoqiu, String note) {
        String tags = TextUtils.join("、", yaoqiu);
        if (TextUtils.isEmpty(tags)) {
            return TextUtils.isEmpty(note) ? null : note;
        }
        return TextUtils.isEmpty(note) ? tags : tags + "；" + note;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted request closes this step too and tells the first step, which closes as well.
        if (requestCode == REQUEST_FOUR && resultCode == RESULT_DINGZHI_SUCCESS) {
            setResult(RESULT_DINGZHI_SUCCESS);
            finish();
        }
    }
}
