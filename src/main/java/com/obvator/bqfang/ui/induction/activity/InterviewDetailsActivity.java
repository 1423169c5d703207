/*
 * Shows the details of one interview application. initAction reads the logged-in user id from
 * saved preferences and the entry id from the intent, prepares the list views and starts an
 * asynchronous request. When the request answers with data, the result is stored in mDataBean and
 * setApplyDetailViewData copies its text fields into the bound views. For work, interview and
 * entry history it either fills a list or shows that list's empty-state label. initAction relies
 * on the fields that ButterKnife binds in createView.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.ApplyDetailWorkExperienceAdapter;
import com.obvator.bqfang.ui.induction.adapter.HistoryInOfficeAdapter;
import com.obvator.bqfang.ui.induction.adapter.HistoryInterviewAdapter;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

/**
 * 申请详情
 */
public class InterviewDetailsActivity extends BaseActivity {

    /**
     * Bound by id from activity_interview_details when createView calls ButterKnife.bind; the
     * fields must not be private so the binder can assign them.
     */
    @BindView(R.id.tv_apply_detail_create_time)
    TextView mTvApplyDetailCreateTime;
    @BindView(R.id.tv_apply_detail_interview_stores)
    TextView mTvApplyDetailInterviewStores;
    @BindView(R.id.tv_apply_detail_starting_date)
    TextView mTvApplyDetailStartingDate;
    @BindView(R.id.tv_apply_detail_certificate_type)
    TextView mTvApplyDetailCertificateType;
    @BindView(R.id.tv_apply_detail_certificate_num)
    TextView mTvApplyDetailCertificateNum;
    @BindView(R.id.tv_apply_detail_validity)
    TextView mTvApplyDetailValidity;
    @BindView(R.id.tv_apply_detail_name)
    TextView mTvApplyDetailName;
    @BindView(R.id.tv_apply_detail_sex)
    TextView mTvApplyDetailSex;
    @BindView(R.id.tv_apply_detail_national)
    TextView mTvApplyDetailNational;
    @BindView(R.id.tv_apply_detail_birthday)
    TextView mTvApplyDetailBirthday;
    @BindView(R.id.tv_apply_detail_age)
    TextView mTvApplyDetailAge;
    @BindView(R.id.tv_apply_detail_household_address)
    TextView mTvApplyDetailHouseholdAddress;
    @BindView(R.id.tv_apply_detail_now_address)
    TextView mTvApplyDetailNowAddress;
    @BindView(R.id.tv_apply_detail_marriage_state)
    TextView mTvApplyDetailMarriageState;
    @BindView(R.id.tv_apply_detail_phone_num)
    TextView mTvApplyDetailPhoneNum;
    @BindView(R.id.tv_apply_detail_wx_num)
    TextView mTvApplyDetailWxNum;
    @BindView(R.id.tv_apply_detail_emergency_contact)
    TextView mTvApplyDetailEmergencyContact;
    @BindView(R.id.tv_apply_detail_emergency_phone_num)
    TextView mTvApplyDetailEmergencyPhoneNum;
    @BindView(R.id.ry_apply_detail_education_experience)
    RecyclerView mRyApplyDetailEducationExperience;
    @BindView(R.id.ry_apply_detail_work_experience)
    RecyclerView mRyApplyDetailWorkExperience;
    @BindView(R.id.ry_apply_detail_history_interview)
    RecyclerView mRyApplyDetailHistoryInterview;
    @BindView(R.id.ry_apply_detail_history_office)
    RecyclerView mRyApplyDetailHistoryOffice;
    @BindView(R.id.tv_education_experience_time)
    TextView mTvEducationExperienceTime;
    @BindView(R.id.tv_education_experience_degree_major)
    TextView mTvEducationExperienceDegreeMajor;
    /**
     * Empty-state labels, shown in place of the matching list when it has no records.
     */
    @BindView(R.id.tv_no_work_jingli)
    TextView mTvNoWorkJingLi;
    @BindView(R.id.tv_no_history_interview)
    TextView mTvNoHistoryInterview;
    @BindView(R.id.tv_no_history_office)
    TextView mTvNoHistoryOffice;

    /**
     * Stays null when no saved login object exists, and is passed to the request as it is.
     */
    private String mUserid;
    /**
     * Each is -1 when the intent lacks the matching extra.
     */
    private int mInductId, mHandleState, mApplyType;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Set only from a response that has data; setApplyDetailViewData reads it and assumes it is
     * non-null.
     */
    private ApplyDetailBean.DataBean mDataBean;

    /**
     * Built once in initAction and attached to their lists only when the response has records for
     * them.
     */
    private ApplyDetailWorkExperienceAdapter mDetailWorkExperienceAdapter;
    private HistoryInterviewAdapter mHistoryInterviewAdapter;
    private HistoryInOfficeAdapter mHistoryInOfficeAdapter;

    @Override
    public View createView() {
        View mRootView = LayoutInflater.from(this).inflate(R.layout.activity_interview_details, null);
        // Binding against the inflated root, before it is attached, lets initAction use the fields
        // right away.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("面试详情");

        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mInductId = getIntent().getIntExtra("inductId", -1);
        mHandleState = getIntent().getIntExtra("handleState", -1);
        mApplyType = getIntent().getIntExtra("applyType", -1);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Layout managers are set up front because a RecyclerView cannot lay out without one; the
        // adapters are attached later, after data arrives.
        mDetailWorkExperienceAdapter = new ApplyDetailWorkExperienceAdapter(this);
        mRyApplyDetailWorkExperience.setLayoutManager(new LinearLayoutManager(this));
        mHistoryInterviewAdapter = new HistoryInterviewAdapter(this);
        mRyApplyDetailHistoryInterview.setLayoutManager(new LinearLayoutManager(this));
        mHistoryInOfficeAdapter = new HistoryInOfficeAdapter(this);
        mRyApplyDetailHistoryOffice.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous, so initAction returns before any view shows server data.
        getApplyDetailsData();
    }

    //根据userId和申请id请求申请详情接口
    private void getApplyDetailsData() {
        // The views change only on success with a non-null result and data. Otherwise they keep
        // the layout's defaults.
        mRequestInterface.getApplyDatailInfo(mUserid, mInductId).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            // Success is reported before the null checks, so a body without data still switches
            // the network state to Success.
            @Override
            public void responseSuccess(ApplyDetailBean result) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (null != result && null != result.getData()) {
                    // Stored in the field first because setApplyDetailViewData reads mDataBean
                    // instead of taking a parameter.
                    mDataBean = result.getData();
                    //设置基本信息
                    setApplyDetailViewData();
                }
            }

            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });
    }

    //设置基本信息
    private void setApplyDetailViewData() {
        //申请时间
        mTvApplyDetailCreateTime.setText(mDataBean.getCreateTime());

        //面试门店
        mTvApplyDetailInterviewStores.setText(mDataBean.getScanDptName());

        //入职起算日期
        mTvApplyDetailStartingDate.setText(mDataBean.getInductionDate());

        //证件类型
        mTvApplyDetailCertificateType.setText(mDataBean.getIdentityType());

        //证件号码
        mTvApplyDetailCertificateNum.setText(mDataBean.getIdentityNo());

        //证件有效期
        mTvApplyDetailValidity.setText(mDataBean.getIdentityValidPeriod());

        //姓名
        mTvApplyDetailName.setText(mDataBean.getEmpName());

        //性别
        mTvApplyDetailSex.setText(mDataBean.getEmpSex());

        //民族
        mTvApplyDetailNational.setText(mDataBean.getEmpNation());

        //出生日期
        mTvApplyDetailBirthday.setText(mDataBean.getEmpBirth());

        //年龄
        mTvApplyDetailAge.setText(mDataBean.getEmpAge()+"");

        //户籍地址
        mTvApplyDetailHouseholdAddress.setText(mDataBean.getEmpAddrL());

        //现居地址
        mTvApplyDetailNowAddress.setText(mDataBean.getEmpAddrP());

        //婚否
        mTvApplyDetailMarriageState.setText(mDataBean.getEmpMarital());

        //手机号
        mTvApplyDetailPhoneNum.setText(mDataBean.getEmpMobile());

        //微信号
        mTvApplyDetailWxNum.setText(mDataBean.getEmpWeixin());

        //紧急联系人
        mTvApplyDetailEmergencyContact.setText(mDataBean.getEmpEgcName());

        //紧急联系人电话
        mTvApplyDetailEmergencyPhoneNum.setText(mDataBean.getEmpEgcPhone());

        //教育经历
        mTvEducationExperienceTime.setText(mDataBean.getEduStr1());

        //毕业学校 学历专业
        mTvEducationExperienceDegreeMajor.setText(mDataBean.getEduStr2());

        // Null and empty lists take the same branch: for example, a work record list of size 0
        // shows the no-work label and hides the list.
        if (mDataBean.getWorkRecord() != null && mDataBean.getWorkRecord().size() > 0) {
            // Both visibilities are set in each branch, so the screen is right whatever the
            // layout's defaults are.
            mTvNoWorkJingLi.setVisibility(View.GONE);
            mRyApplyDetailWorkExperience.setVisibility(View.VISIBLE);
            // The data goes into the adapter before setAdapter, so the list first lays out with
            // the records already present.
            mDetailWorkExperienceAdapter.setWorkExperienceData(mDataBean.getWorkRecord());
            mRyApplyDetailWorkExperience.setAdapter(mDetailWorkExperienceAdapter);
        } else {
            // No adapter is attached here, so the list stays hidden and unbound.
            mTvNoWorkJingLi.setVisibility(View.VISIBLE);
            mRyApplyDetailWorkExperience.setVisibility(View.GONE);
        }

        //取历史面试
        if (mDataBean.getInterviewRecord() != null && mDataBean.getInterviewRecord().size() > 0) {
            // Same pattern as the work records: a non-empty interview history fills and shows the
            // list, and otherwise only the empty label shows.
            mTvNoHistoryInterview.setVisibility(View.GONE);
            mRyApplyDetailHistoryInterview.setVisibility(View.VISIBLE);
            mHistoryInterviewAdapter.setHistoryInterviewData(mDataBean.getInterviewRecord());
            mRyApplyDetailHistoryInterview.setAdapter(mHistoryInterviewAdapter);
        } else {
            mTvNoHistoryInterview.setVisibility(View.VISIBLE);
            mRyApplyDetailHistoryInterview.setVisibility(View.GONE);
        }

        //取历史入职
        if (mDataBean.getInductionRecord() != null && mDataBean.getInductionRecord().size() > 0) {
            // Entry history follows the same rule, with its own adapter and label.
            mTvNoHistoryOffice.setVisibility(View.GONE);
            mRyApplyDetailHistoryOffice.setVisibility(View.VISIBLE);
            mHistoryInOfficeAdapter.setHistoryInOfficeData(mDataBean.getInductionRecord());
            mRyApplyDetailHistoryOffice.setAdapter(mHistoryInOfficeAdapter);
        } else {
            mTvNoHistoryOffice.setVisibility(View.VISIBLE);
            mRyApplyDetailHistoryOffice.setVisibility(View.GONE);
        }


    }

}
