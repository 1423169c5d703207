/*
 * Shows one induction application's details in a fragment: personal fields, two education lines,
 * and lists of work, interview and past-office records. onCreateView binds the views and registers
 * on the default EventBus so that a sticky EventDataBean can set mInductId. It then calls
 * initAction, which reads the saved user id, prepares the three list adapters and sends the
 * network request. When a response carries data, setApplyDetailViewData copies it into the views
 * and picks, for each list, between the RecyclerView and its placeholder text. onDestroy clears
 * every sticky event and unregisters.
 */
package com.obvator.bqfang.ui.induction.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.ApplyDetailWorkExperienceAdapter;
import com.obvator.bqfang.ui.induction.adapter.HistoryInOfficeAdapter;
import com.obvator.bqfang.ui.induction.adapter.HistoryInterviewAdapter;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
import com.obvator.bqfang.ui.induction.model.EventDataBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are package-private so the binding class in this package can assign
 * and clear them; they stay null until onCreateView binds them.
 */
public class InductionInformationFragment extends Fragment {

    @BindView(R.id.tv_apply_detail_create_time)
    TextView mTvApplyDetailCreateTime;
    @BindView(R.id.tv_apply_detail_work_type)
    TextView mTvApplyDetailWorkType;
    @BindView(R.id.tv_apply_detail_interview_stores)
    TextView mTvApplyDetailInterviewStores;
    @BindView(R.id.tv_apply_detail_starting_date)
    TextView mTvApplyDetailStartingDate;
    @BindView(R.id.tv_apply_detail_recommended)
    TextView mTvApplyDetailRecommended;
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
    @BindView(R.id.tv_education_experience_time)
    TextView mTvEducationExperienceTime;
    @BindView(R.id.tv_education_experience_degree_major)
    TextView mTvEducationExperienceDegreeMajor;
    @BindView(R.id.ry_apply_detail_education_experience)
    RecyclerView mRyApplyDetailEducationExperience;
    @BindView(R.id.ry_apply_detail_work_experience)
    RecyclerView mRyApplyDetailWorkExperience;
    @BindView(R.id.ry_apply_detail_history_interview)
    RecyclerView mRyApplyDetailHistoryInterview;
    @BindView(R.id.ry_apply_detail_history_office)
    RecyclerView mRyApplyDetailHistoryOffice;
    @BindView(R.id.tv_no_work_experience)
    TextView mTvNoWorkExperience;
    @BindView(R.id.tv_no_history_interview)
    TextView mTvNoHistoryInterview;
    @BindView(R.id.tv_no_history_office)
    TextView mTvNoHistoryOffice;


    /**
     * Stays null when no LoginStateBean is saved under "user_model", and is then sent as null in
     * the request.
     */
    private String mUserid;

    private RetrofitRequestInterface mRequestInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_induction_details, container, false);
        // Binding must come before initAction, which calls setLayoutManager on the bound
        // RecyclerViews and would fail on null fields.
        ButterKnife.bind(this, view);
        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration on purpose: on the main thread, registering delivers a pending
        // sticky EventDataBean at once, so mInductId is set before the request below reads it;
        // with no such event it stays 0.
        initAction();
        return view;
    }

    /**
     * Created once per view in initAction and attached to their RecyclerViews only when the
     * matching record list is non-empty.
     */
    private ApplyDetailWorkExperienceAdapter mDetailWorkExperienceAdapter;
    private HistoryInterviewAdapter mHistoryInterviewAdapter;
    private HistoryInOfficeAdapter mHistoryInOfficeAdapter;

    private void initAction() {
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Each list gets a vertical LinearLayoutManager here, but no adapter until data arrives.
        mDetailWorkExperienceAdapter = new ApplyDetailWorkExperienceAdapter(getContext());
        mRyApplyDetailWorkExperience.setLayoutManager(new LinearLayoutManager(getContext()));

        mHistoryInterviewAdapter = new HistoryInterviewAdapter(getContext());
        mRyApplyDetailHistoryInterview.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryInOfficeAdapter = new HistoryInOfficeAdapter(getContext());
        mRyApplyDetailHistoryOffice.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must stay last, since the request uses mRequestInterface and mUserid set above.
        getInductionDetailData();

    }

    /**
     * Set only by receiveStudentEventBus; defaults to 0 when no event arrived before the request
     * was built.
     */
    private int mInductId;
    /**
     * Holds the last successful response data; setApplyDetailViewData reads only this field, so it
     * must be assigned before that call.
     */
    private ApplyDetailBean.DataBean mDataBean;

    //接收事件(sticky=true 允许接收粘性的数据)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStudentEventBus(EventDataBean eventDataBean) {
        // Only the field changes; a request already sent keeps the id it was built with.
        this.mInductId = eventDataBean.getInductId();
        Log.i("devtag", "receiveStudentEventBus: mInductId=" + eventDataBean.getInductId());
    }

    private void getInductionDetailData() {
        // Asynchronous: the result arrives later through ExtedRetrofitCallback, whose
        // responseSuccess fills the views.
        mRequestInterface.getApplyDatailInfo(mUserid, mInductId).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            @Override
            public void responseSuccess(ApplyDetailBean applyDetailBean) {
                // A null body or data leaves the views and mDataBean unchanged.
                if (applyDetailBean != null && applyDetailBean.getData() != null) {
                    mDataBean = applyDetailBean.getData();
                    setApplyDetailViewData();

                }
            }

            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });
    }

    private void setApplyDetailViewData() {
        mTvApplyDetailCreateTime.setText(mDataBean.getCreateTime());
        mTvApplyDetailWorkType.setText(mDataBean.getInductType());
        mTvApplyDetailInterviewStores.setText(mDataBean.getScanDptName());
        mTvApplyDetailStartingDate.setText(mDataBean.getInductionDate());
        mTvApplyDetailRecommended.setText(mDataBean.getReferenceDptEmpName());
        mTvApplyDetailCertificateType.setText(mDataBean.getIdentityType());
        mTvApplyDetailCertificateNum.setText(mDataBean.getIdentityNo());
        mTvApplyDetailValidity.setText(mDataBean.getIdentityValidPeriod());
        mTvApplyDetailName.setText(mDataBean.getEmpName());
        mTvApplyDetailSex.setText(mDataBean.getEmpSex());
        mTvApplyDetailNational.setText(mDataBean.getEmpNation());
        mTvApplyDetailBirthday.setText(mDataBean.getEmpBirth());
        // Appending an empty string turns the age into text, e.g. 25 becomes "25"; a bare int
        // passed to setText would select the overload that takes a string resource id.
        mTvApplyDetailAge.setText(mDataBean.getEmpAge() + "");
        mTvApplyDetailHouseholdAddress.setText(mDataBean.getEmpAddrL());
        mTvApplyDetailNowAddress.setText(mDataBean.getEmpAddrP());
        mTvApplyDetailMarriageState.setText(mDataBean.getEmpMarital());
        mTvApplyDetailPhoneNum.setText(mDataBean.getEmpMobile());
        mTvApplyDetailWxNum.setText(mDataBean.getEmpWeixin());
        mTvApplyDetailEmergencyContact.setText(mDataBean.getEmpEgcName());
        mTvApplyDetailEmergencyPhoneNum.setText(mDataBean.getEmpEgcPhone());
        mTvEducationExperienceTime.setText(mDataBean.getEduStr1());
        mTvEducationExperienceDegreeMajor.setText(mDataBean.getEduStr2());
        // The three lists follow one rule: a non-null, non-empty list hides the placeholder, shows
        // the RecyclerView and attaches the filled adapter; null or size 0 shows the placeholder
        // and hides the list. For example, an empty work record list leaves mTvNoWorkExperience
        // visible and the list gone.
        if (mDataBean.getWorkRecord() != null && mDataBean.getWorkRecord().size() > 0) {
            mTvNoWorkExperience.setVisibility(View.GONE);
            mRyApplyDetailWorkExperience.setVisibility(View.VISIBLE);
            mDetailWorkExperienceAdapter.setWorkExperienceData(mDataBean.getWorkRecord());
            // The adapter is attached after its data is set, so the list first draws with the
            // records already in place.
            mRyApplyDetailWorkExperience.setAdapter(mDetailWorkExperienceAdapter);
        } else {
            mTvNoWorkExperience.setVisibility(View.VISIBLE);
            mRyApplyDetailWorkExperience.setVisibility(View.GONE);
        }

        if (mDataBean.getInterviewRecord() != null && mDataBean.getInterviewRecord().size() > 0) {
            mTvNoHistoryInterview.setVisibility(View.GONE);
            mRyApplyDetailHistoryInterview.setVisibility(View.VISIBLE);
            mHistoryInterviewAdapter.setHistoryInterviewData(mDataBean.getInterviewRecord());
            mRyApplyDetailHistoryInterview.setAdapter(mHistoryInterviewAdapter);
        } else {
            mTvNoHistoryInterview.setVisibility(View.VISIBLE);
            mRyApplyDetailHistoryInterview.setVisibility(View.GONE);
        }

        if (mDataBean.getInductionRecord() != null && mDataBean.getInductionRecord().size() > 0) {
            mTvNoHistoryOffice.setVisibility(View.GONE);
            mRyApplyDetailHistoryOffice.setVisibility(View.VISIBLE);
            mHistoryInOfficeAdapter.setHistoryInOfficeData(mDataBean.getInductionRecord());
            mRyApplyDetailHistoryOffice.setAdapter(mHistoryInOfficeAdapter);
        } else {
            mTvNoHistoryOffice.setVisibility(View.VISIBLE);
            mRyApplyDetailHistoryOffice.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes sticky events of every type from the default bus, not just EventDataBean, so a
        // new instance of this fragment will not pick up the old induct id.
        EventBus.getDefault().removeAllStickyEvents();
        // Unregisters so the bus keeps no reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
