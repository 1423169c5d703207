/*
 * Runs an onboarding resume form. On start it fetches the picker option lists and a phone number,
 * and separately either an existing application to edit or prefill data for a new one, then copies
 * each response into the views. Each identity field exists twice, as a read-only TextView and an
 * editable twin, and whether the certificate type text contains 身份证 decides which set is shown,
 * checked and sent. Pickers, child activities and a QR scan write their results back into the
 * views and into shared fields such as the scanned store IDs, the recommender IDs and
 * mNativeWorkExperienceBeans. Submitting checks the visible set in a fixed order, builds one JSON
 * body, posts it to the create or edit endpoint, and on success opens AddCertificateInfoActivity.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.WorkExperienceListAdapter;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
import com.obvator.bqfang.ui.induction.model.InductionApplyInfoBean;
import com.obvator.bqfang.ui.induction.model.InductionSuccessBean;
import com.obvator.bqfang.ui.induction.model.InteriewBaseInfoBean;
import com.obvator.bqfang.ui.induction.model.NativeWorkExperienceBean;
import com.obvator.bqfang.ui.induction.model.OcrLoginBean;
import com.obvator.bqfang.ui.viewutil.ZpPhoneEditText;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.CRequest;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.yxing.ScanCodeActivity;
import com.yxing.ScanCodeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter calls back into onItemClickListener, so deleting and editing a work-experience row
 * are handled here against the same list the adapter displays and the submit body reads.
 */
public class HandleInductionActivity extends BaseActivity implements WorkExperienceListAdapter.OnItemClickListener {
    @BindView(R.id.tv_handle_identify_id_card)
    TextView mTvHandleIdentifyIdCard;
    @BindView(R.id.iv_handle_identify_id_card)
    ImageView mIvHandleIdentifyIdCard;
    /**
     * The ...Content TextViews from here on are the read-only half of each identity pair. They are
     * visible when the certificate type contains 身份证, and in that mode they are the views the
     * submit path checks and serializes.
     */
    @BindView(R.id.tv_handle_interview_name_content)
    TextView mTvHandleInterviewNameContent;
    @BindView(R.id.tv_handle_interview_sex_content)
    TextView mTvHandleInterviewSexContent;
    @BindView(R.id.tv_handle_interview_age_content)
    TextView mTvHandleInterviewAgeContent;
    @BindView(R.id.tv_handle_interview_birthday_content)
    TextView mTvHandleInterviewBirthdayContent;
    @BindView(R.id.tv_handle_interview_national_content)
    TextView mTvHandleInterviewNationalContent;
    @BindView(R.id.tv_handle_interview_household_address_content)
    TextView mTvHandleInterviewHouseholdAddressContent;
    /**
     * The certificate number is held both here and in mCardNum. Only the view is sent as
     * emp_identity_no; mCardNum is set from the loaded data and is forwarded to the certificate
     * screen as cardID.
     */
    @BindView(R.id.tv_handle_interview_certificate_number_content)
    TextView mTvHandleInterviewCertificateNumberContent;
    @BindView(R.id.tv_handle_certificate_period_validity_content)
    TextView mTvHandleCertificatePeriodValidityContent;
    @BindView(R.id.tv_handle_choose_interview_people_entrance_time)
    TextView mTvHandleChooseInterviewPeopleEntranceTime;
    @BindView(R.id.tv_handle_choose_interview_people_graduation_time)
    TextView mTvHandleChooseInterviewPeopleGraduationTime;
    @BindView(R.id.tv_handle_choose_recommended_people)
    TextView mTvHandleChooseRecommendedPeople;
    @BindView(R.id.tv_handle_recommended_people)
    TextView mTvHandleRecommendedPeople;
    @BindView(R.id.tv_handle_stores)
    TextView mTvHandleStores;
    @BindView(R.id.tv_handle_starting_date)
    TextView mTvHandleStartingDate;
    @BindView(R.id.tv_handle_choose_starting_date)
    TextView mTvHandleChooseStartingDate;
    @BindView(R.id.tv_handle_certificate_type)
    TextView mTvHandleCertificateType;
    @BindView(R.id.tv_handle_choose_certificate_type)
    TextView mTvHandleChooseCertificateType;
    @BindView(R.id.tv_handle_latter_address)
    TextView mTvHandleLatterAddress;
    @BindView(R.id.tv_handle_mobile_phone_number)
    TextView mTvHandleMobilePhoneNumber;
    @BindView(R.id.tv_handle_wx_number)
    TextView mTvHandleWxNumber;
    @BindView(R.id.tv_handle_emergency_contact)
    TextView mTvHandleEmergencyContact;
    @BindView(R.id.tv_handle_emergency_phone)
    TextView mTvHandleEmergencyPhone;
    @BindView(R.id.tv_handle_interview_education)
    TextView mTvHandleInterviewEducation;
    @BindView(R.id.tv_handle_interview_people_school)
    TextView mTvHandleInterviewPeopleSchool;
    @BindView(R.id.tv_handle_interview_people_professional)
    TextView mTvHandleInterviewPeopleProfessional;
    @BindView(R.id.tv_handle_interview_people_entrance_time)
    TextView mTvHandleInterviewPeopleEntranceTime;
    @BindView(R.id.tv_handle_interview_people_graduation_time)
    TextView mTvHandleInterviewPeopleGraduationTime;
    @BindView(R.id.tv_handle_interview_people_degree)
    TextView mTvHandleInterviewPeopleDegree;
    @BindView(R.id.tv_handle_choose_interview_education)
    TextView mTvHandleChooseInterviewEducation;
    @BindView(R.id.tv_handle_choose_interview_people_degree)
    TextView mTvHandleChooseInterviewPeopleDegree;
    @BindView(R.id.iv_handle_scan_interview_stores)
    ImageView mIvHandleScanInterviewStores;
    /**
     * This and the other mTv...Content fields declared as EditText take typed input directly.
     * Submit reads them in both certificate modes, so they are not part of the read-only/editable
     * pairs.
     */
    @BindView(R.id.tv_handle_latter_address_content)
    EditText mTvHandleLatterAddressContent;
    /**
     * This is a plain TextView. Its text comes from the base-info ext value or from the loaded
     * application, and getPhoneText converts it before it is sent as emp_mobile.
     */
    @BindView(R.id.tv_handle_mobile_phone_number_content)
    TextView mTvHandleMobilePhoneNumberContent;
    @BindView(R.id.tv_handle_wx_number_content)
    EditText mTvHandleWxNumberContent;
    @BindView(R.id.tv_handle_emergency_contact_name)
    EditText mTvHandleEmergencyContactName;
    @BindView(R.id.tv_handle_emergency_phone_content)
    EditText mTvHandleEmergencyPhoneContent;
    /**
     * Filled from the loaded application or from a scanned QR code. Both submit branches refuse to
     * proceed while its trimmed text is empty.
     */
    @BindView(R.id.tv_interview_stores_name)
    TextView mTvInterviewStoresName;
    @BindView(R.id.tv_handle_interview_people_school_content)
    EditText mTvHandleInterviewPeopleSchoolContent;
    @BindView(R.id.tv_handle_interview_people_professional_content)
    EditText mTvHandleInterviewPeopleProfessionalContent;
    @BindView(R.id.tv_handle_marriage_state)
    TextView mTvHandleMarriageState;
    @BindView(R.id.rb_handle_unmarried)
    RadioButton mRbHandleUnmarried;
    @BindView(R.id.rb_handle_married)
    RadioButton mRbHandleMarried;
    @BindView(R.id.rg_handle_marriage_state)
    RadioGroup mRgHandleMarriageState;
    /**
     * Tapping this opens AddWorkExperienceActivity with request code 3003. A returned entry is
     * appended to mNativeWorkExperienceBeans in onActivityResult.
     */
    @BindView(R.id.tv_handle_add_work_experience)
    TextView mTvHandleAddWorkExperience;
    @BindView(R.id.rl_handle_work_experience)
    RecyclerView mRlHandleWorkExperience;
    @BindView(R.id.bt_induction_resume_commit)
    Button mBtInductionResumeCommit;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_choose_work_type)
    TextView mTvChooseWorkType;
    /**
     * The family-situation text box lives inside mLyInductionFamilySituation. It is shown and
     * required only when the selected work type label is not exactly 全职, and its trimmed text is
     * sent as memo.
     */
    @BindView(R.id.et_induction_family_situation)
    EditText mEtInductionFamilySituation;
    @BindView(R.id.ly_induction_family_situation)
    LinearLayout mLyInductionFamilySituation;
    @BindView(R.id.tv_handle_interview_name)
    TextView mTvHandleInterviewName;
    @BindView(R.id.tv_handle_interview_sex)
    TextView mTvHandleInterviewSex;
    @BindView(R.id.tv_handle_interview_age)
    TextView mTvHandleInterviewAge;
    @BindView(R.id.tv_handle_interview_birthday)
    TextView mTvHandleInterviewBirthday;
    @BindView(R.id.tv_handle_interview_national)
    TextView mTvHandleInterviewNational;
    @BindView(R.id.tv_handle_interview_household_address)
    TextView mTvHandleInterviewHouseholdAddress;
    @BindView(R.id.tv_handle_interview_certificate_number)
    TextView mTvHandleInterviewCertificateNumber;
    @BindView(R.id.tv_handle_certificate_period_validity)
    TextView mTvHandleCertificatePeriodValidity;
    /**
     * From here down are the editable twins of the read-only identity views. Sex and nation are
     * TextViews whose taps open pickers; the other twins are EditTexts. They are shown and checked
     * when the certificate type lacks 身份证.
     */
    @BindView(R.id.et_handle_interview_name_content)
    EditText mEtHandleInterviewNameContent;
    @BindView(R.id.tv_handle_interview_sex_content1)
    TextView mTvHandleInterviewSexContent1;
    @BindView(R.id.et_handle_interview_age_content)
    EditText mEtHandleInterviewAgeContent;
    @BindView(R.id.et_handle_interview_birthday_content)
    EditText mEtHandleInterviewBirthdayContent;
    @BindView(R.id.tv_handle_interview_national_content1)
    TextView mTvHandleInterviewNationalContent1;
    @BindView(R.id.et_handle_interview_household_address_content)
    EditText mEtHandleInterviewHouseholdAddressContent;
    @BindView(R.id.et_handle_interview_certificate_number_content)
    EditText mEtHandleInterviewCertificateNumberContent;
    @BindView(R.id.et_handle_certificate_period_validity_content)
    EditText mEtHandleCertificatePeriodValidityContent;
    private static final String TAG = "HandleInductionActivity";

    /**
     * Prefill response for a new application. It is set only on the non-edit path and is read only
     * by setInductionViewData.
     */
    private InductionApplyInfoBean.DataBean inductionApplyInfoBeanData;
    /**
     * Base-info response. The work type, certificate type, education, degree, sex and nation
     * pickers build their lists from it, and both submit callbacks read its regId, so those uses
     * depend on this request having completed.
     */
    private InteriewBaseInfoBean.DataBean interiewBaseInfoBeanData;
    /**
     * Existing application loaded in edit mode. setEditInductionViewData reads every field from
     * it.
     */
    private ApplyDetailBean.DataBean mEditDetailBeanData;
    /**
     * Used only for its getPhoneText conversion of the displayed mobile number. It is never
     * attached to the layout.
     */
    private ZpPhoneEditText zpPhoneEditText;
    /**
     * Last values returned by the date chooser for each of the three date fields. Each triple is
     * only joined into the matching TextView; the JSON reads the text, not these ints.
     */
    private int mResultSeleteYear;
    private int mResultSeleteMonth;
    private int mResultSeleteDay;
    private int mEntranceSeleteYear;
    private int mEntranceSeleteMonth;
    private int mEntranceSeleteDay;
    private int mGraduationSeleteYear;
    private int mGraduationSeleteMonth;
    private int mGraduationSeleteDay;
    /**
     * Set by the two radio-button listeners, which copy the checked button's label, and directly
     * by the edit loader. Sent as emp_marital.
     */
    private String mMaritalState;
    /**
     * mName and mCardNum are assigned only in the two load callbacks, never from the form fields.
     * They are forwarded to the certificate screen as cardName and cardID.
     */
    private String mName;
    private String mCardNum;
    private WorkExperienceListAdapter mWorkExperienceListAdapter;
    private String mStartWorkTime;
    private String mEndWorkTime;
    private String mWorkCompany;
    private String mWorkposition;
    /**
     * User ID read from the stored login object. If nothing is stored, it stays null and every
     * request below passes null.
     */
    private String mUserid;
    /**
     * The two recommender IDs come from the edit load or from the recommender screen's result, and
     * are sent as reference_emp_row_id and reference_dpt_row_id. mRecommendedName is only
     * displayed.
     */
    private String mRecommendedIndex;
    private String mRecommendedDptIndex;
    private String mRecommendedName;
    /**
     * Store and employee IDs. They come from the loaded data or from a QR scan, and are sent as
     * scan_dpt_id and scan_emp_id.
     */
    private int mScanDptID;
    private int mScanEmpID;
    private String appId;
    /**
     * Key of the chosen induction type, kept as a string. Submit parses it with Integer.valueOf,
     * so a non-numeric key throws NumberFormatException while the body is being built or the next
     * screen is being opened.
     */
    private String mWorkNatureType;
    /**
     * Passed unchanged as extras to AddCertificateInfoActivity on both create and edit success.
     */
    private String frontFullImageSrc;
    private String backFullImageSrc;
    private RetrofitRequestInterface retrofitRequestInterface;
    /**
     * Intent extra that defaults to -1. A value of 2 turns on edit mode, as does a nonzero
     * mInductId.
     */
    private int mEditInuction;
    /**
     * Points at an element of mNativeWorkExperienceBeans rather than a copy. The 3006 result
     * branch calls its setters, which changes the list entry in place.
     */
    private NativeWorkExperienceBean mEditNativeWorkExperienceBean;
    /**
     * Application ID. It comes from the intent, is then overwritten by the edit load's applyId or
     * by the create response's ext, and is sent as applyId whenever edit mode applies.
     */
    private int mInductId;
    /**
     * Single source of truth for work experience. Both loaders append to it, the add, edit and
     * delete paths change it, the adapter shows it, and getApplyInductionparameter serializes it
     * in order.
     */
    private List<NativeWorkExperienceBean> mNativeWorkExperienceBeans = new ArrayList<>();
    /**
     * Holds the open delete-confirmation dialog so its button lambdas can dismiss it. It is
     * assigned by builder.show() before either button can be clicked.
     */
    private AlertDialog mAlertDialog;
    private String responesNonce;
    private String responesSign;
    private String orderNo;
    private String responesUserId;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_handle_induction, null);
        ButterKnife.bind(this, view);
        setBlackStatus("入职简历");
        return view;
    }

    /**
     * Reads the mode extras and the stored user, sets defaults, then starts two independent
     * requests. Their responses can arrive in either order, and both can write the mobile number
     * view.
     */
    @Override
    public void initAction() {
        super.initAction();
        mEditInuction = getIntent().getIntExtra("editInuction", -1);
        mInductId = getIntent().getIntExtra("inductId", 0);
        // The login object is cached in SharedPreferences under user_model. A missing entry leaves
        // mUserid null instead of stopping the screen.
        LoginStateBean lsb = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (lsb != null) {
            mUserid = lsb.getUserId();
        }
        // Must be set before the fetch calls at the end of this method, because they use it.
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        zpPhoneEditText = new ZpPhoneEditText(this);
        appId = "YOUR_OCR_APP_ID";
        // The adapter is created here but attached to the RecyclerView only once a loader or an
        // add fills the list, so the list stays blank until then.
        mWorkExperienceListAdapter = new WorkExperienceListAdapter(this);
        mRlHandleWorkExperience.setLayoutManager(new LinearLayoutManager(this));
        mWorkExperienceListAdapter.setOnItemClickListener(this);
        // The default label and key are set together. The work-type picker and the edit loader
        // later replace both so that they keep matching.
        mTvChooseWorkType.setText("全职");
        mWorkNatureType = "1";
        // Each radio listener copies the checked button's own text, so emp_marital carries
        // whatever label the layout gives the button.
        mRbHandleUnmarried.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mMaritalState = buttonView.getText().toString();
            }
        });
        mRbHandleMarried.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mMaritalState = buttonView.getText().toString();
            }
        });
        /**
         * 获取入职简历登记基础信息
         */
        getInductionBaseInfo();
        /**
         * 获取入职简历申请基础信息
         */
        if (mEditInuction == 2 || mInductId > 0) {
            getEditInductionDetail();
        } else {
            getIductionInfoData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    /**
     * Loads the application mInductId for mUserid. It copies the IDs, name, card number, marital
     * state and work-type key into fields before filling the views, so a submit afterwards reuses
     * the saved values.
     */
    private void getEditInductionDetail() {
        retrofitRequestInterface.getApplyDatailInfo(mUserid, mInductId).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            @Override
            public void responseSuccess(ApplyDetailBean applyDetailBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A response without data leaves every field and view untouched, and the form
                // keeps its defaults.
                if (applyDetailBean.getData() != null) {
                    mEditDetailBeanData = applyDetailBean.getData();
                    mScanDptID = mEditDetailBeanData.getScanDptId();
                    mScanEmpID = mEditDetailBeanData.getScanEmpId();
                    mName = mEditDetailBeanData.getEmpName();
                    mCardNum = mEditDetailBeanData.getIdentityNo();
                    // The server's applyId replaces the intent value, and it is what submit sends
                    // as applyId.
                    mInductId = mEditDetailBeanData.getApplyId();
                    mRecommendedDptIndex = mEditDetailBeanData.getReferenceDptRowId();
                    mRecommendedIndex = mEditDetailBeanData.getReferenceEmpRowId();
                    mMaritalState = mEditDetailBeanData.getEmpMarital();
                    // The type ID arrives as an int and is kept as a string, so that submit parses
                    // it the same way as a key chosen in the picker.
                    mWorkNatureType = String.valueOf(mEditDetailBeanData.getInductTypeId());
                    setEditInductionViewData();
                }
            }

            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });
    }

    /**
     * 入职简历登记基础信息
     */
    private void getInductionBaseInfo() {
        // Fetches the option lists used by the pickers and the regId forwarded after submit. It
        // reports no network state and does not fill any form field except the phone number.
        retrofitRequestInterface.getAppointmentInterviewBaseInfo(mUserid).enqueue(new ExtedRetrofitCallback<InteriewBaseInfoBean>() {
            @Override
            public void responseSuccess(InteriewBaseInfoBean interiewBaseInfoBean) {
                if (interiewBaseInfoBean != null) {
                    interiewBaseInfoBeanData = interiewBaseInfoBean.getData();
                    // A non-empty ext overwrites the mobile number view. Because the prefill and
                    // edit loaders also set that view, whichever response arrives last decides the
                    // text shown.
                    if (!TextUtils.isEmpty(interiewBaseInfoBean.getExt())) {
                        mTvHandleMobilePhoneNumberContent.setText(interiewBaseInfoBean.getExt());
                    }
                }
            }

            @Override
            public Class getClazz() {
                return InteriewBaseInfoBean.class;
            }
        });
    }

    /**
     * 入职简历登记申请信息
     */
    private void getIductionInfoData() {
        // Fetches prefill data for a new application. It copies the scan IDs, name and card number
        // into fields before filling the views.
        retrofitRequestInterface.getApplyInductionInfo(mUserid).enqueue(new ExtedRetrofitCallback<InductionApplyInfoBean>() {
            @Override
            public void responseSuccess(InductionApplyInfoBean inductionApplyInfoBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (inductionApplyInfoBean != null) {
                    inductionApplyInfoBeanData = inductionApplyInfoBean.getData();
                    mScanDptID = inductionApplyInfoBeanData.getScanDptId();
                    mScanEmpID = inductionApplyInfoBeanData.getScanEmpId();
                    mName = inductionApplyInfoBeanData.getEmpName();
                    mCardNum = inductionApplyInfoBeanData.getIdentityNo();
                    setInductionViewData();
                }
            }

            @Override
            public Class getClazz() {
                return InductionApplyInfoBean.class;
            }
        });
    }

    /**
     * Any type name containing 身份证 picks the read-only views, the same test the certificate
     * picker and the submit path use.
     */
    private void setInductionViewData() {
        if (inductionApplyInfoBeanData.getIdentityType().contains("身份证")) {
            mTvHandleInterviewNameContent.setText(inductionApplyInfoBeanData.getEmpName());
            mTvHandleInterviewNameContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewNameContent.setVisibility(View.GONE);
            mTvHandleInterviewSexContent.setText(inductionApplyInfoBeanData.getEmpSex());
            mTvHandleInterviewSexContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewSexContent1.setVisibility(View.GONE);
            mTvHandleInterviewAgeContent.setText(inductionApplyInfoBeanData.getEmpAge() + "");
            mTvHandleInterviewAgeContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewAgeContent.setVisibility(View.GONE);
            mTvHandleInterviewBirthdayContent.setText(inductionApplyInfoBeanData.getEmpBirth());
            mTvHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewBirthdayContent.setVisibility(View.GONE);
            mTvHandleInterviewNationalContent.setText(inductionApplyInfoBeanData.getEmpNation());
            mTvHandleInterviewNationalContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewNationalContent1.setVisibility(View.GONE);
            mTvHandleInterviewHouseholdAddressContent.setText(inductionApplyInfoBeanData.getEmpAddrL());
            mTvHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
            mTvHandleInterviewCertificateNumberContent.setText(inductionApplyInfoBeanData.getIdentityNo());
            mTvHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
            mTvHandleCertificatePeriodValidityContent.setText(inductionApplyInfoBeanData.getIdentityValidPeriod());
            mTvHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
            mEtHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
        } else {
            mEtHandleInterviewNameContent.setText(inductionApplyInfoBeanData.getEmpName());
            mTvHandleInterviewNameContent.setVisibility(View.GONE);
            mEtHandleInterviewNameContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewSexContent1.setText(inductionApplyInfoBeanData.getEmpSex());
            mTvHandleInterviewSexContent.setVisibility(View.GONE);
            mTvHandleInterviewSexContent1.setVisibility(View.VISIBLE);
            mEtHandleInterviewAgeContent.setText(inductionApplyInfoBeanData.getEmpAge() + "");
            mTvHandleInterviewAgeContent.setVisibility(View.GONE);
            mEtHandleInterviewAgeContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewBirthdayContent.setText(inductionApplyInfoBeanData.getEmpBirth());
            mTvHandleInterviewBirthdayContent.setVisibility(View.GONE);
            mEtHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewNationalContent1.setText(inductionApplyInfoBeanData.getEmpNation());
            mTvHandleInterviewNationalContent.setVisibility(View.GONE);
            mTvHandleInterviewNationalContent1.setVisibility(View.VISIBLE);
            mEtHandleInterviewHouseholdAddressContent.setText(inductionApplyInfoBeanData.getEmpAddrL());
            mTvHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
            mEtHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewCertificateNumberContent.setText(inductionApplyInfoBeanData.getIdentityNo());
            mTvHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
            mEtHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
            mEtHandleCertificatePeriodValidityContent.setText(inductionApplyInfoBeanData.getIdentityValidPeriod());
            mTvHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
            mEtHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
        }
        // The fields below are shared by both certificate modes and are filled whichever branch
        // ran above.
        mTvInterviewStoresName.setText(inductionApplyInfoBeanData.getScanDptName());
        mTvHandleChooseStartingDate.setText(inductionApplyInfoBeanData.getInductionDate());
        // The recommender label is cleared on the prefill path. The recommender IDs stay null
        // until the recommender screen returns a result.
        mTvHandleChooseRecommendedPeople.setText("");
        mTvHandleChooseCertificateType.setText(inductionApplyInfoBeanData.getIdentityType());
        mTvHandleLatterAddressContent.setText(inductionApplyInfoBeanData.getEmpAddrP());
        mTvHandleMobilePhoneNumberContent.setText(inductionApplyInfoBeanData.getEmpMobile());
        mTvHandleWxNumberContent.setText(inductionApplyInfoBeanData.getEmpWeixin());
        mTvHandleEmergencyContactName.setText(inductionApplyInfoBeanData.getEmpEgcName());
        mTvHandleEmergencyPhoneContent.setText(inductionApplyInfoBeanData.getEmpEgcPhone());
        mTvHandleChooseInterviewEducation.setText(inductionApplyInfoBeanData.getEmpEdu());
        mTvHandleInterviewPeopleSchoolContent.setText(inductionApplyInfoBeanData.getEmpSchool());
        mTvHandleInterviewPeopleProfessionalContent.setText(inductionApplyInfoBeanData.getEmpSpecialty());
        mTvHandleChooseInterviewPeopleEntranceTime.setText(inductionApplyInfoBeanData.getSchoolStartMonth());
        mTvHandleChooseInterviewPeopleGraduationTime.setText(inductionApplyInfoBeanData.getSchoolEndMonth());
        mTvHandleChooseInterviewPeopleDegree.setText(inductionApplyInfoBeanData.getEmpDegree());
        // Only the exact string 已婚 checks the married button. Any other value checks unmarried,
        // and the radio listeners then copy that button's label into mMaritalState.
        if (inductionApplyInfoBeanData.getEmpMarital().equals("已婚")) {
            mRbHandleUnmarried.setChecked(false);
            mRbHandleMarried.setChecked(true);
        } else {
            mRbHandleUnmarried.setChecked(true);
            mRbHandleMarried.setChecked(false);
        }
        /**
         * 工作经历列表设置
         */
        if (inductionApplyInfoBeanData.getWorkRecord() != null) {
            List<InductionApplyInfoBean.DataBean.WorkRecordBean> workRecordBeans = inductionApplyInfoBeanData.getWorkRecord();
            if (workRecordBeans.size() > 0) {
                // Each entry is appended to mNativeWorkExperienceBeans, which the adapter
                // shows and the add, edit and delete handlers use.
                for (int i = 0; i < workRecordBeans.size(); i++) {
                    NativeWorkExperienceBean nativeWorkExperienceBean = new NativeWorkExperienceBean();
                    nativeWorkExperienceBean.setWorkstarttime(workRecordBeans.get(i).getStart_month());
                    nativeWorkExperienceBean.setWorkendtime(workRecordBeans.get(i).getEnd_month());
                    nativeWorkExperienceBean.setWorkcompany(workRecordBeans.get(i).getCompany());
                    nativeWorkExperienceBean.setWorkposition(workRecordBeans.get(i).getTitle());
                    mNativeWorkExperienceBeans.add(nativeWorkExperienceBean);
                }
                // The adapter is attached only when at least one record exists. An empty or
                // missing list leaves the RecyclerView without an adapter until the first add.
                mWorkExperienceListAdapter.setWorkExperienceListData(mNativeWorkExperienceBeans);
                mRlHandleWorkExperience.setAdapter(mWorkExperienceListAdapter);
            }
        }
    }

    /**
     * Fills the form from an existing application, as setInductionViewData does for prefill data.
     * It also restores the work type label, the family-situation box and its memo, and the
     * recommender name.
     */
    private void setEditInductionViewData() {
        if (mEditDetailBeanData.getIdentityType().contains("身份证")) {
            mTvHandleInterviewNameContent.setText(mEditDetailBeanData.getEmpName());
            mTvHandleInterviewNameContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewNameContent.setVisibility(View.GONE);
            mTvHandleInterviewSexContent.setText(mEditDetailBeanData.getEmpSex());
            mTvHandleInterviewSexContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewSexContent1.setVisibility(View.GONE);
            mTvHandleInterviewAgeContent.setText(mEditDetailBeanData.getEmpAge() + "");
            mTvHandleInterviewAgeContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewAgeContent.setVisibility(View.GONE);
            mTvHandleInterviewBirthdayContent.setText(mEditDetailBeanData.getEmpBirth());
            mTvHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewBirthdayContent.setVisibility(View.GONE);
            mTvHandleInterviewNationalContent.setText(mEditDetailBeanData.getEmpNation());
            mTvHandleInterviewNationalContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewNationalContent1.setVisibility(View.GONE);
            mTvHandleInterviewHouseholdAddressContent.setText(mEditDetailBeanData.getEmpAddrL());
            mTvHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
            mTvHandleInterviewCertificateNumberContent.setText(mEditDetailBeanData.getIdentityNo());
            mTvHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
            mTvHandleCertificatePeriodValidityContent.setText(mEditDetailBeanData.getIdentityValidPeriod());
            mTvHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
            mEtHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
        } else {
            mEtHandleInterviewNameContent.setText(mEditDetailBeanData.getEmpName());
            mTvHandleInterviewNameContent.setVisibility(View.GONE);
            mEtHandleInterviewNameContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewSexContent1.setText(mEditDetailBeanData.getEmpSex());
            mTvHandleInterviewSexContent.setVisibility(View.GONE);
            mTvHandleInterviewSexContent1.setVisibility(View.VISIBLE);
            mEtHandleInterviewAgeContent.setText(mEditDetailBeanData.getEmpAge() + "");
            mTvHandleInterviewAgeContent.setVisibility(View.GONE);
            mEtHandleInterviewAgeContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewBirthdayContent.setText(mEditDetailBeanData.getEmpBirth());
            mTvHandleInterviewBirthdayContent.setVisibility(View.GONE);
            mEtHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
            mTvHandleInterviewNationalContent1.setText(mEditDetailBeanData.getEmpNation());
            mTvHandleInterviewNationalContent.setVisibility(View.GONE);
            mTvHandleInterviewNationalContent1.setVisibility(View.VISIBLE);
            mEtHandleInterviewHouseholdAddressContent.setText(mEditDetailBeanData.getEmpAddrL());
            mTvHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
            mEtHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
            mEtHandleInterviewCertificateNumberContent.setText(mEditDetailBeanData.getIdentityNo());
            mTvHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
            mEtHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
            mEtHandleCertificatePeriodValidityContent.setText(mEditDetailBeanData.getIdentityValidPeriod());
            mTvHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
            mEtHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
        }
        mTvChooseWorkType.setText(mEditDetailBeanData.getInductType());
        // The family-situation row is hidden only when the saved type label is exactly 全职. This
        // matches the rule the picker and the submit check apply.
        mLyInductionFamilySituation.setVisibility(mEditDetailBeanData.getInductType().equals("全职") ? View.GONE : View.VISIBLE);
        mEtInductionFamilySituation.setText(mEditDetailBeanData.getMemo());
        mTvInterviewStoresName.setText(mEditDetailBeanData.getScanDptName());
        mTvHandleChooseStartingDate.setText(mEditDetailBeanData.getInductionDate());
        mTvHandleChooseRecommendedPeople.setText(mEditDetailBeanData.getReferenceDptEmpName());
        mTvHandleChooseCertificateType.setText(mEditDetailBeanData.getIdentityType());
        mTvHandleLatterAddressContent.setText(mEditDetailBeanData.getEmpAddrP());
        mTvHandleMobilePhoneNumberContent.setText(mEditDetailBeanData.getEmpMobile());
        mTvHandleWxNumberContent.setText(mEditDetailBeanData.getEmpWeixin());
        mTvHandleEmergencyContactName.setText(mEditDetailBeanData.getEmpEgcName());
        mTvHandleEmergencyPhoneContent.setText(mEditDetailBeanData.getEmpEgcPhone());
        mTvHandleChooseInterviewEducation.setText(mEditDetailBeanData.getEmpEdu());
        mTvHandleInterviewPeopleSchoolContent.setText(mEditDetailBeanData.getEmpSchool());
        mTvHandleInterviewPeopleProfessionalContent.setText(mEditDetailBeanData.getEmpSpecialty());
        mTvHandleChooseInterviewPeopleEntranceTime.setText(mEditDetailBeanData.getSchoolStartMonth());
        mTvHandleChooseInterviewPeopleGraduationTime.setText(mEditDetailBeanData.getSchoolEndMonth());
        mTvHandleChooseInterviewPeopleDegree.setText(mEditDetailBeanData.getEmpDegree());
        // Same rule as prefill: only 已婚 selects married. The radio listeners then overwrite
        // mMaritalState with the button's label.
        if (mEditDetailBeanData.getEmpMarital().equals("已婚")) {
            mRbHandleUnmarried.setChecked(false);
            mRbHandleMarried.setChecked(true);
        } else {
            mRbHandleUnmarried.setChecked(true);
            mRbHandleMarried.setChecked(false);
        }
        /**
         * 工作经历列表设置
         */
        if (mEditDetailBeanData.getWorkRecord() != null) {
            List<ApplyDetailBean.DataBean.WorkRecordBean> workRecordBeans = mEditDetailBeanData.getWorkRecord();
            if (workRecordBeans.size() > 0) {
                // Records are mapped field by field into NativeWorkExperienceBean: start_month to
                // start time, end_month to end time, company, and title to position.
                for (int i = 0; i < workRecordBeans.size(); i++) {
                    NativeWorkExperienceBean nativeWorkExperienceBean = new NativeWorkExperienceBean();
                    nativeWorkExperienceBean.setWorkstarttime(workRecordBeans.get(i).getStart_month());
                    nativeWorkExperienceBean.setWorkendtime(workRecordBeans.get(i).getEnd_month());
                    nativeWorkExperienceBean.setWorkcompany(workRecordBeans.get(i).getCompany());
                    nativeWorkExperienceBean.setWorkposition(workRecordBeans.get(i).getTitle());
                    mNativeWorkExperienceBeans.add(nativeWorkExperienceBean);
                }
                mWorkExperienceListAdapter.setWorkExperienceListData(mNativeWorkExperienceBeans);
                mRlHandleWorkExperience.setAdapter(mWorkExperienceListAdapter);
            }
        }
    }

    /**
     * One handler serves every tappable view. The Intent is created up front and reused by the
     * cases that start a child activity; the others ignore it.
     */
    @OnClick({R.id.tv_handle_identify_id_card, R.id.tv_handle_choose_certificate_type, R.id.iv_handle_identify_id_card, R.id.iv_handle_scan_interview_stores, R.id.tv_handle_choose_interview_people_entrance_time, R.id.tv_handle_choose_interview_education, R.id.tv_handle_choose_interview_people_degree, R.id.tv_handle_choose_interview_people_graduation_time, R.id.tv_handle_choose_recommended_people, R.id.tv_handle_choose_starting_date, R.id.tv_handle_add_work_experience, R.id.bt_induction_resume_commit, R.id.tv_choose_work_type, R.id.tv_handle_interview_sex_content1, R.id.tv_handle_interview_national_content1})
    public void onclick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_choose_work_type:
                hideKeyboard();
                // The picker callback uses options1 as an index into inductionTypeBeans. This
                // works because the label list is built from the same list in the same order; for
                // example, choosing the second label reads the bean at index 1.
                List<InteriewBaseInfoBean.DataBean.InductionTypeBean> inductionTypeBeans = interiewBaseInfoBeanData.getInductionType();
                List<String> inductionNatureTypes = new ArrayList<>();
                if (inductionTypeBeans != null) {
                    for (int i = 0; i < inductionTypeBeans.size(); i++) {
                        inductionNatureTypes.add(inductionTypeBeans.get(i).getValue());
                    }
                }
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v1) -> {
                    //选中后的处理
                    mTvChooseWorkType.setText(inductionTypeBeans.get(options1).getValue());
                    // The key, not the label, is stored as the type. The label alone decides
                    // whether the family-situation row is shown.
                    mWorkNatureType = inductionTypeBeans.get(options1).getKey();
                    if (inductionTypeBeans.get(options1).getValue().equals("全职")) {
                        mLyInductionFamilySituation.setVisibility(View.GONE);
                    } else {
                        mLyInductionFamilySituation.setVisibility(View.VISIBLE);
                    }
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvOptions.setPicker(inductionNatureTypes);
                pvOptions.show();
                break;
            case R.id.tv_handle_identify_id_card:
            case R.id.iv_handle_identify_id_card:
                // Both identify controls are disabled until the sign request answers, so repeated
                // taps cannot start parallel requests. getSign re-enables them on success and on
                // error.
                mIvHandleIdentifyIdCard.setEnabled(false);
                mTvHandleIdentifyIdCard.setEnabled(false);
                getSign(1);
                break;
            case R.id.iv_handle_scan_interview_stores:
                // Request code 211 is the one onRequestPermissionsResult checks, and it opens the
                // same scanner once the permission is granted.
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    requestPermission(211, Manifest.permission.CAMERA);
                } else {
                    ScanCodeConfig.create(this)
                            .setStyle(1002)
                            .setPlayAudio(false)
                            .buidler()
                            .start(ScanCodeActivity.class);
                }
                break;
            case R.id.tv_handle_choose_certificate_type:
                hideKeyboard();
                // Only this picker guards against missing base info. A null list produces an empty
                // picker that has nothing to select.
                List<InteriewBaseInfoBean.DataBean.IdentityTypeBean> identityTypeBeans = interiewBaseInfoBeanData == null ? null : interiewBaseInfoBeanData.getIdentityType();
                List<String> identityType = new ArrayList<>();
                if (identityTypeBeans != null) {
                    for (int i = 0; i < identityTypeBeans.size(); i++) {
                        identityType.add(identityTypeBeans.get(i).getName());
                    }
                }
                OptionsPickerView pvCustomOptions1 = new OptionsPickerView.Builder(this, (options1, option2, options3, v12) -> {
                    //返回的分别是三个级别的选中位置
                    mTvHandleChooseCertificateType.setText(identityTypeBeans.get(options1).getName());
                    // Choosing a type only swaps which view of each pair is visible. No text is
                    // copied between the twins, so values typed in one mode stay hidden, and
                    // submit reads only the pair that is now visible.
                    if (mTvHandleChooseCertificateType.getText().toString().contains("身份证")) {
                        mIvHandleIdentifyIdCard.setVisibility(View.GONE);
                        mTvHandleIdentifyIdCard.setVisibility(View.VISIBLE);
                        mTvHandleInterviewNameContent.setVisibility(View.VISIBLE);
                        mEtHandleInterviewNameContent.setVisibility(View.GONE);
                        mTvHandleInterviewSexContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewSexContent1.setVisibility(View.GONE);
                        mTvHandleInterviewAgeContent.setVisibility(View.VISIBLE);
                        mEtHandleInterviewAgeContent.setVisibility(View.GONE);
                        mTvHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
                        mEtHandleInterviewBirthdayContent.setVisibility(View.GONE);
                        mTvHandleInterviewNationalContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewNationalContent1.setVisibility(View.GONE);
                        mTvHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
                        mEtHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
                        mTvHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
                        mEtHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
                        mTvHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
                        mEtHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
                    } else {
                        // Both identify controls are hidden for any type without 身份证, so identity
                        // data then has to be typed in manually.
                        mIvHandleIdentifyIdCard.setVisibility(View.GONE);
                        mTvHandleIdentifyIdCard.setVisibility(View.GONE);
                        mTvHandleInterviewNameContent.setVisibility(View.GONE);
                        mEtHandleInterviewNameContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewSexContent.setVisibility(View.GONE);
                        mTvHandleInterviewSexContent1.setVisibility(View.VISIBLE);
                        mTvHandleInterviewAgeContent.setVisibility(View.GONE);
                        mEtHandleInterviewAgeContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewBirthdayContent.setVisibility(View.GONE);
                        mEtHandleInterviewBirthdayContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewNationalContent.setVisibility(View.GONE);
                        mTvHandleInterviewNationalContent1.setVisibility(View.VISIBLE);
                        mTvHandleInterviewHouseholdAddressContent.setVisibility(View.GONE);
                        mEtHandleInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
                        mTvHandleInterviewCertificateNumberContent.setVisibility(View.GONE);
                        mEtHandleInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
                        mTvHandleCertificatePeriodValidityContent.setVisibility(View.GONE);
                        mEtHandleCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
                    }
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvCustomOptions1.setPicker(identityType);
                pvCustomOptions1.show();
                break;
            // The three date choosers share ChooseEntryDateActivity and differ by dateType 1, 2
            // and 3. Their request codes 3000, 3001 and 3002 select the matching branch in
            // onActivityResult.
            case R.id.tv_handle_choose_starting_date:
                intent.setClass(this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 1);
                startActivityForResult(intent, 3000);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            // The recommender screen's answer is recognised in onActivityResult by result code
            // 4002 alone, not by this request code.
            case R.id.tv_handle_choose_recommended_people:
                intent.setClass(this, InductionRecommendedAgentActivity.class);
                intent.putExtra("isRecommended", false);
                startActivityForResult(intent, 4001);
                break;
            case R.id.tv_handle_choose_interview_people_entrance_time:
                intent.setClass(this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 2);
                startActivityForResult(intent, 3001);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_handle_choose_interview_people_graduation_time:
                intent.setClass(this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 3);
                startActivityForResult(intent, 3002);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_handle_choose_interview_education:
                hideKeyboard();
                List<InteriewBaseInfoBean.DataBean.EduBean> eduBeans = interiewBaseInfoBeanData.getEdu();
                List<String> education = new ArrayList<>();
                if (eduBeans != null) {
                    for (int i = 0; i < eduBeans.size(); i++) {
                        education.add(eduBeans.get(i).getName());
                    }
                }
                OptionsPickerView pvCustomOptions2 = new OptionsPickerView.Builder(this, (options1, option2, options3, v13) -> {
                    //返回的分别是三个级别的选中位置
                    mTvHandleChooseInterviewEducation.setText(eduBeans.get(options1).getName());
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvCustomOptions2.setPicker(education);
                pvCustomOptions2.show();
                break;

            case R.id.tv_handle_choose_interview_people_degree:
                hideKeyboard();
                List<InteriewBaseInfoBean.DataBean.DegreeBean> degreeBeans = interiewBaseInfoBeanData.getDegree();
                List<String> degrees = new ArrayList<>();
                if (degreeBeans != null) {
                    for (int i = 0; i < degreeBeans.size(); i++) {
                        degrees.add(degreeBeans.get(i).getName());
                    }
                }
                OptionsPickerView pvCustomOptions3 = new OptionsPickerView.Builder(this, (options1, option2, options3, v14) -> {
                    //返回的分别是三个级别的选中位置
                    mTvHandleChooseInterviewPeopleDegree.setText(degreeBeans.get(options1).getName());
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvCustomOptions3.setPicker(degrees);
                pvCustomOptions3.show();
                break;
            case R.id.tv_handle_add_work_experience:
                intent.setClass(this, AddWorkExperienceActivity.class);
                startActivityForResult(intent, 3003);
                break;
            // The certificate type picks the validation set: read-only views for types containing
            // 身份证, editable twins otherwise. Checks run top to bottom, the first empty trimmed
            // field shows its toast and returns, and nothing is sent.
            case R.id.bt_induction_resume_commit:
                if (mTvHandleChooseCertificateType.getText().toString().contains("身份证")) {
                    if (TextUtils.isEmpty(mTvChooseWorkType.getText().toString().trim())) {
                        ToastUtils.show("入职类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvInterviewStoresName.getText().toString().trim())) {
                        ToastUtils.show("入职门店不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(mTvHandleChooseStartingDate.getText().toString().trim())) {
                        ToastUtils.show("到职日期不能为空");
                        return;

                    }

                    if (TextUtils.isEmpty(mTvHandleChooseCertificateType.getText().toString().trim())) {
                        ToastUtils.show("证件类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewNameContent.getText().toString().trim())) {
                        ToastUtils.show("姓名不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewSexContent.getText().toString().trim())) {
                        ToastUtils.show("性别不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewAgeContent.getText().toString().trim())) {
                        ToastUtils.show("年龄类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewBirthdayContent.getText().toString().trim())) {
                        ToastUtils.show("出生年月不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewNationalContent.getText().toString().trim())) {
                        ToastUtils.show("名族不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewHouseholdAddressContent.getText().toString().trim())) {
                        ToastUtils.show("户籍地址不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewCertificateNumberContent.getText().toString().trim())) {
                        ToastUtils.show("证件号码不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleCertificatePeriodValidityContent.getText().toString().trim())) {
                        ToastUtils.show("有效期不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleLatterAddressContent.getText().toString().trim())) {
                        ToastUtils.show("现居住地不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleMobilePhoneNumberContent.getText().toString().trim())) {
                        ToastUtils.show("手机号码不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleEmergencyContactName.getText().toString().trim())) {
                        ToastUtils.show("紧急联系人不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleEmergencyPhoneContent.getText().toString().trim())) {
                        ToastUtils.show("紧急联系人电话不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewEducation.getText().toString().trim())) {
                        ToastUtils.show("学历不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewPeopleSchoolContent.getText().toString().trim())) {
                        ToastUtils.show("学校不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewPeopleProfessionalContent.getText().toString().trim())) {
                        ToastUtils.show("专业不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewPeopleEntranceTime.getText().toString().trim())) {
                        ToastUtils.show("入学时间不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewPeopleGraduationTime.getText().toString().trim())) {
                        ToastUtils.show("毕业时间不能为空");
                        return;

                    }
                    // The family note is required only when the type label is not exactly 全职. This
                    // check does not trim, so a note made only of spaces passes.
                    if (!mTvChooseWorkType.getText().toString().equals("全职")) {
                        if (TextUtils.isEmpty(mEtInductionFamilySituation.getText().toString())) {
                            ToastUtils.show("家庭说明不能为空");
                            return;
                        }
                    }
                    // Reached only after every check has passed. The body is built from the same
                    // visible views that were just checked.
                    comitInductionBaseinfo();
                } else {
                    if (TextUtils.isEmpty(mTvChooseWorkType.getText().toString().trim())) {
                        ToastUtils.show("入职类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvInterviewStoresName.getText().toString().trim())) {
                        ToastUtils.show("入职门店不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(mTvHandleChooseStartingDate.getText().toString().trim())) {
                        ToastUtils.show("到职日期不能为空");
                        return;

                    }

                    if (TextUtils.isEmpty(mTvHandleChooseCertificateType.getText().toString().trim())) {
                        ToastUtils.show("证件类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleInterviewNameContent.getText().toString().trim())) {
                        ToastUtils.show("姓名不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewSexContent1.getText().toString().trim())) {
                        ToastUtils.show("性别不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleInterviewAgeContent.getText().toString().trim())) {
                        ToastUtils.show("年龄类型不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleInterviewBirthdayContent.getText().toString().trim())) {
                        ToastUtils.show("出生年月不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewNationalContent1.getText().toString().trim())) {
                        ToastUtils.show("名族不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleInterviewHouseholdAddressContent.getText().toString().trim())) {
                        ToastUtils.show("户籍地址不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleInterviewCertificateNumberContent.getText().toString().trim())) {
                        ToastUtils.show("证件号码不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mEtHandleCertificatePeriodValidityContent.getText().toString().trim())) {
                        ToastUtils.show("有效期不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleLatterAddressContent.getText().toString().trim())) {
                        ToastUtils.show("现居住地不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleMobilePhoneNumberContent.getText().toString().trim())) {
                        ToastUtils.show("手机号码不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleEmergencyContactName.getText().toString().trim())) {
                        ToastUtils.show("紧急联系人不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleEmergencyPhoneContent.getText().toString().trim())) {
                        ToastUtils.show("紧急联系人电话不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewEducation.getText().toString().trim())) {
                        ToastUtils.show("学历不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewPeopleSchoolContent.getText().toString().trim())) {
                        ToastUtils.show("学校不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleInterviewPeopleProfessionalContent.getText().toString().trim())) {
                        ToastUtils.show("专业不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewPeopleEntranceTime.getText().toString().trim())) {
                        ToastUtils.show("入学时间不能为空");
                        return;

                    }
                    if (TextUtils.isEmpty(mTvHandleChooseInterviewPeopleGraduationTime.getText().toString().trim())) {
                        ToastUtils.show("毕业时间不能为空");
                        return;

                    }
                    if (!mTvChooseWorkType.getText().toString().equals("全职")) {
                        if (TextUtils.isEmpty(mEtInductionFamilySituation.getText().toString())) {
                            ToastUtils.show("家庭说明不能为空");
                            return;
                        }
                    }
                    comitInductionBaseinfo();
                }
                break;
            case R.id.tv_handle_interview_sex_content1:
                hideKeyboard();
                List<InteriewBaseInfoBean.DataBean.SexBean> sexBeans = interiewBaseInfoBeanData.getSex();
                List<String> sexStr = new ArrayList<>();
                if (sexBeans != null) {
                    for (int i = 0; i < sexBeans.size(); i++) {
                        sexStr.add(sexBeans.get(i).getName());
                    }
                }
                OptionsPickerView pvCustomOptions4 = new OptionsPickerView.Builder(this, (options1, option2, options3, v15) -> {
                    //返回的分别是三个级别的选中位置
                    mTvHandleInterviewSexContent1.setText(sexBeans.get(options1).getName());
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvCustomOptions4.setPicker(sexStr);
                pvCustomOptions4.show();
                break;
            case R.id.tv_handle_interview_national_content1:
                hideKeyboard();
                List<InteriewBaseInfoBean.DataBean.NationBean> nationBeans = interiewBaseInfoBeanData.getNation();
                List<String> nationStr = new ArrayList<>();
                if (nationBeans != null) {
                    for (int i = 0; i < nationBeans.size(); i++) {
                        nationStr.add(nationBeans.get(i).getName());
                    }
                }
                OptionsPickerView pvCustomOptions5 = new OptionsPickerView.Builder(this, (options1, option2, options3, v16) -> {
                    //返回的分别是三个级别的选中位置
                    mTvHandleInterviewNationalContent1.setText(nationBeans.get(options1).getName());
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                pvCustomOptions5.setPicker(nationStr);
                pvCustomOptions5.show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交入职简历
     */
    private void comitInductionBaseinfo() {
        // The JSON is built before the endpoint is chosen, because both endpoints take the same
        // body; only applyId depends on the mode.
        RequestBody body1 = RequestUtil.getReuqestBody(getApplyInductionparameter());
        // Edit mode here is a mode extra of 2 or any nonzero mInductId. After a successful create
        // stores the new ID, a later submit from this screen goes to the edit endpoint.
        if (mEditInuction == 2 || mInductId != 0) {
            retrofitRequestInterface.postEditApplyInductionInfo(body1).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                @Override
                public void responseSuccess(BaseJsonBean baseJsonBean) {
                    // The next screen opens only when the response reports success. A failed edit
                    // shows nothing from this callback.
                    if (baseJsonBean.isSuccess()) {
                        Intent intent = new Intent();
                        intent.setClass(HandleInductionActivity.this, AddCertificateInfoActivity.class);
                        intent.putExtra("cardID", mCardNum);
                        intent.putExtra("cardName", mName);
                        intent.putExtra("orderNo", orderNo);
                        // regId comes from the base-info response, so that request must have
                        // completed before a submit succeeds.
                        intent.putExtra("regId", interiewBaseInfoBeanData.getRegId());
                        intent.putExtra("inductId", mInductId);
                        // opType 2 marks the edit path for the certificate screen, and the mode
                        // extra is passed along too. The create path sends opType 1 without it.
                        intent.putExtra("opType", 2);
                        intent.putExtra("certificateType", mTvHandleChooseCertificateType.getText().toString());
                        intent.putExtra("frontFullImageSrc", frontFullImageSrc);
                        intent.putExtra("backFullImageSrc", backFullImageSrc);
                        intent.putExtra("editInuction", mEditInuction);
                        intent.putExtra("workType", Integer.valueOf(mWorkNatureType));
                        // Request 6005 starts the certificate step. Any child returning result
                        // code 6003 finishes this screen through onActivityResult.
                        startActivityForResult(intent, 6005);
                    }
                }

                @Override
                public Class getClazz() {
                    return BaseJsonBean.class;
                }
            });
        } else {
            retrofitRequestInterface.postApplyInductionInfo(body1).enqueue(new ExtedRetrofitCallback<InductionSuccessBean>() {
                @Override
                public void responseSuccess(InductionSuccessBean inductionSuccessBean) {
                    if (inductionSuccessBean.isSuccess()) {
                        // The created application's ID arrives in ext. Storing it here makes later
                        // submits take the edit branch and include it as applyId.
                        mInductId = inductionSuccessBean.getExt();
                        Log.i(TAG, "responseSuccess: mInductId-0=" + mInductId);
                        Intent intent = new Intent();
                        intent.setClass(HandleInductionActivity.this, AddCertificateInfoActivity.class);
                        intent.putExtra("cardID", mCardNum);
                        intent.putExtra("cardName", mName);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("regId", interiewBaseInfoBeanData.getRegId());
                        intent.putExtra("certificateType", mTvHandleChooseCertificateType.getText().toString());
                        intent.putExtra("frontFullImageSrc", frontFullImageSrc);
                        intent.putExtra("backFullImageSrc", backFullImageSrc);
                        intent.putExtra("inductId", mInductId);
                        intent.putExtra("opType", 1);
                        intent.putExtra("workType", Integer.valueOf(mWorkNatureType));
                        startActivityForResult(intent, 6005);
                    }
                }

                @Override
                public Class getClazz() {
                    return InductionSuccessBean.class;
                }
            });
        }
    }

    /**
     * Builds the submit body from the current view texts and fields. Both branches write the same
     * keys; they differ only in whether identity values come from the read-only views or from
     * their editable twins.
     */
    private JSONObject getApplyInductionparameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            Log.i(TAG, "initAction: mInductId2=" + mInductId);
            if (mTvHandleChooseCertificateType.getText().toString().contains("身份证")) {
                // applyId is included only in edit mode, so a create request has no applyId key at
                // all.
                if (mEditInuction == 2 || mInductId != 0) {
                    jsonObject.put("applyId", mInductId);
                }
                jsonObject.put("comCharId", "");
                jsonObject.put("user_id", mUserid);
                // Integer.valueOf throws NumberFormatException, which the JSONException catch
                // below does not catch, so a non-numeric key propagates out of this method.
                jsonObject.put("induction_type", Integer.valueOf(mWorkNatureType));
                jsonObject.put("scan_dpt_id", mScanDptID);
                jsonObject.put("scan_emp_id", mScanEmpID);
                jsonObject.put("reference_dpt_row_id", mRecommendedDptIndex);
                jsonObject.put("reference_emp_row_id", mRecommendedIndex);
                jsonObject.put("emp_induction_date", mTvHandleChooseStartingDate.getText().toString().trim());
                jsonObject.put("emp_identity_type", mTvHandleChooseCertificateType.getText().toString().trim());
                jsonObject.put("emp_identity_no", mTvHandleInterviewCertificateNumberContent.getText().toString());
                jsonObject.put("emp_identity_valid_period", mTvHandleCertificatePeriodValidityContent.getText().toString().trim());
                jsonObject.put("emp_name", mTvHandleInterviewNameContent.getText().toString());
                jsonObject.put("emp_sex", mTvHandleInterviewSexContent.getText().toString());
                jsonObject.put("emp_birth", mTvHandleInterviewBirthdayContent.getText().toString());
                jsonObject.put("emp_nation", mTvHandleInterviewNationalContent.getText().toString());
                jsonObject.put("emp_addr_l", mTvHandleInterviewHouseholdAddressContent.getText().toString());
                jsonObject.put("emp_addr_p", mTvHandleLatterAddressContent.getText().toString().trim());
                jsonObject.put("emp_marital", mMaritalState);
                // The displayed number goes through getPhoneText before it is sent. Other phone
                // values, such as the emergency phone, are sent as trimmed text.
                jsonObject.put("emp_mobile", zpPhoneEditText.getPhoneText(mTvHandleMobilePhoneNumberContent.getText().toString()));
                jsonObject.put("emp_weixin", mTvHandleWxNumberContent.getText().toString().trim());
                jsonObject.put("emp_egc_name", mTvHandleEmergencyContactName.getText().toString().trim());
                jsonObject.put("emp_egc_phone", mTvHandleEmergencyPhoneContent.getText().toString().trim());
                jsonObject.put("memo", mEtInductionFamilySituation.getText().toString().trim());
                jsonObject.put("emp_edu", mTvHandleChooseInterviewEducation.getText().toString());
                jsonObject.put("emp_school", mTvHandleInterviewPeopleSchoolContent.getText().toString().trim());
                jsonObject.put("emp_specialty", mTvHandleInterviewPeopleProfessionalContent.getText().toString().trim());
                jsonObject.put("school_start_month", mTvHandleChooseInterviewPeopleEntranceTime.getText().toString());
                jsonObject.put("school_end_month", mTvHandleChooseInterviewPeopleGraduationTime.getText().toString());
                jsonObject.put("emp_degree", mTvHandleChooseInterviewPeopleDegree.getText().toString());
                // Each list entry becomes an object with start_month, end_month, company and
                // title. For example, two rows produce an array of two objects, in list order.
                JSONArray jsonArray = new JSONArray();
                // The work experience the screen shows: the loaded records with the user's
                // additions, edits and deletions.
                for (int i = 0; i < mNativeWorkExperienceBeans.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("start_month", mNativeWorkExperienceBeans.get(i).getWorkstarttime());
                    jsonObject1.put("end_month", mNativeWorkExperienceBeans.get(i).getWorkendtime());
                    jsonObject1.put("company", mNativeWorkExperienceBeans.get(i).getWorkcompany());
                    jsonObject1.put("title", mNativeWorkExperienceBeans.get(i).getWorkposition());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("work_list", jsonArray);
            } else {
                if (mEditInuction == 2 || mInductId != 0) {
                    jsonObject.put("applyId", mInductId);
                }
                jsonObject.put("comCharId", "");
                jsonObject.put("user_id", mUserid);
                jsonObject.put("induction_type", Integer.valueOf(mWorkNatureType));
                jsonObject.put("scan_dpt_id", mScanDptID);
                jsonObject.put("scan_emp_id", mScanEmpID);
                jsonObject.put("reference_dpt_row_id", mRecommendedDptIndex);
                jsonObject.put("reference_emp_row_id", mRecommendedIndex);
                jsonObject.put("emp_induction_date", mTvHandleChooseStartingDate.getText().toString().trim());
                jsonObject.put("emp_identity_type", mTvHandleChooseCertificateType.getText().toString().trim());
                jsonObject.put("emp_identity_no", mEtHandleInterviewCertificateNumberContent.getText().toString());
                jsonObject.put("emp_identity_valid_period", mEtHandleCertificatePeriodValidityContent.getText().toString().trim());
                jsonObject.put("emp_name", mEtHandleInterviewNameContent.getText().toString().trim());
                jsonObject.put("emp_sex", mTvHandleInterviewSexContent1.getText().toString());
                jsonObject.put("emp_birth", mEtHandleInterviewBirthdayContent.getText().toString().trim());
                jsonObject.put("emp_nation", mTvHandleInterviewNationalContent1.getText().toString().trim());
                jsonObject.put("emp_addr_l", mEtHandleInterviewHouseholdAddressContent.getText().toString());
                jsonObject.put("emp_addr_p", mTvHandleLatterAddressContent.getText().toString().trim());
                jsonObject.put("emp_marital", mMaritalState);
                jsonObject.put("emp_mobile", zpPhoneEditText.getPhoneText(mTvHandleMobilePhoneNumberContent.getText().toString().trim()));
                jsonObject.put("emp_weixin", mTvHandleWxNumberContent.getText().toString().trim());
                jsonObject.put("emp_egc_name", mTvHandleEmergencyContactName.getText().toString().trim());
                jsonObject.put("emp_egc_phone", mTvHandleEmergencyPhoneContent.getText().toString().trim());
                jsonObject.put("memo", mEtInductionFamilySituation.getText().toString().trim());
                jsonObject.put("emp_edu", mTvHandleChooseInterviewEducation.getText().toString());
                jsonObject.put("emp_school", mTvHandleInterviewPeopleSchoolContent.getText().toString().trim());
                jsonObject.put("emp_specialty", mTvHandleInterviewPeopleProfessionalContent.getText().toString().trim());
                jsonObject.put("school_start_month", mTvHandleChooseInterviewPeopleEntranceTime.getText().toString());
                jsonObject.put("school_end_month", mTvHandleChooseInterviewPeopleGraduationTime.getText().toString());
                jsonObject.put("emp_degree", mTvHandleChooseInterviewPeopleDegree.getText().toString());
                JSONArray jsonArray = new JSONArray();
                // The work experience the screen shows: the loaded records with the user's
                // additions, edits and deletions.
                for (int i = 0; i < mNativeWorkExperienceBeans.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("start_month", mNativeWorkExperienceBeans.get(i).getWorkstarttime());
                    jsonObject1.put("end_month", mNativeWorkExperienceBeans.get(i).getWorkendtime());
                    jsonObject1.put("company", mNativeWorkExperienceBeans.get(i).getWorkcompany());
                    jsonObject1.put("title", mNativeWorkExperienceBeans.get(i).getWorkposition());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("work_list", jsonArray);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Requests the OCR key string, which comes back as comma-separated values in data. Only type 1
     * is acted on: the split array goes to startOcrSdk.
     */
    private void getSign(final int siganType) {
        retrofitRequestInterface.getOcrLoginsiginInfo().enqueue(new ExtedRetrofitCallback<OcrLoginBean>() {
            @Override
            public void responseSuccess(OcrLoginBean ocrLoginBean) {
                // Re-enabling happens before any check on the response, so the identify controls
                // come back even when the response is null or has no keys.
                mIvHandleIdentifyIdCard.setEnabled(true);
                mTvHandleIdentifyIdCard.setEnabled(true);
                if (ocrLoginBean != null) {
                    if (!TextUtils.isEmpty(ocrLoginBean.getData())) {
                        // split keeps the parts in order; for example, data "a,b,c" gives the
                        // array {"a","b","c"}, and a string without commas gives a single element.
                        String[] keys = ocrLoginBean.getData().split(",");

                        if (siganType == 1) {
                            startOcrSdk(keys);
                        }

                    } else {
                        ToastUtils.show("ocr认证密钥为空");
                    }
                }
            }

            // Re-enables the controls on failure as well, so a network error does not leave
            // identification stuck disabled.
            @Override
            public void responseError() {
                super.responseError();
                mIvHandleIdentifyIdCard.setEnabled(true);
                mTvHandleIdentifyIdCard.setEnabled(true);
            }

            @Override
            public Class getClazz() {
                return OcrLoginBean.class;
            }
        });
    }

    public void startOcrSdk(String[] keys) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The date branches need only non-null data and ignore the result code. Missing extras
        // default to 0, and parts are joined without padding: year Y, month 5 and day 7 give
        // "Y-5-7", and no extras at all give "0-0-0".
        if (requestCode == 3000 && data != null) {
            mResultSeleteYear = data.getIntExtra("selectyear", 0);
            mResultSeleteMonth = data.getIntExtra("selectmonth", 0);
            mResultSeleteDay = data.getIntExtra("selectday", 0);
            mTvHandleChooseStartingDate.setText(mResultSeleteYear + "-" + mResultSeleteMonth + "-" + mResultSeleteDay);
        } else if (requestCode == 3001 && data != null) {
            mEntranceSeleteYear = data.getIntExtra("selectyear", 0);
            mEntranceSeleteMonth = data.getIntExtra("selectmonth", 0);
            mEntranceSeleteDay = data.getIntExtra("selectday", 0);
            mTvHandleChooseInterviewPeopleEntranceTime.setText(mEntranceSeleteYear + "-" + mEntranceSeleteMonth + "-" + mEntranceSeleteDay);
        } else if (requestCode == 3002 && data != null) {
            mGraduationSeleteYear = data.getIntExtra("selectyear", 0);
            mGraduationSeleteMonth = data.getIntExtra("selectmonth", 0);
            mGraduationSeleteDay = data.getIntExtra("selectday", 0);
            mTvHandleChooseInterviewPeopleGraduationTime.setText(mGraduationSeleteYear + "-" + mGraduationSeleteMonth + "-" + mGraduationSeleteDay);
        } else if (requestCode == 3003 && resultCode == 3005) {
            mStartWorkTime = data.getStringExtra("workExperienceStartTime");
            mEndWorkTime = data.getStringExtra("workExperienceEndTime");
            mWorkCompany = data.getStringExtra("workExperienceCompany");
            mWorkposition = data.getStringExtra("workExperiencePosition");
            NativeWorkExperienceBean nativeWorkExperienceBean = new NativeWorkExperienceBean();
            nativeWorkExperienceBean.setWorkstarttime(mStartWorkTime);
            nativeWorkExperienceBean.setWorkendtime(mEndWorkTime);
            nativeWorkExperienceBean.setWorkcompany(mWorkCompany);
            nativeWorkExperienceBean.setWorkposition(mWorkposition);
            mNativeWorkExperienceBeans.add(nativeWorkExperienceBean);
            mWorkExperienceListAdapter.setWorkExperienceListData(mNativeWorkExperienceBeans);
            mRlHandleWorkExperience.setAdapter(mWorkExperienceListAdapter);
        } else if (requestCode == 3006 && resultCode == 3005) {
            mStartWorkTime = data.getStringExtra("workExperienceStartTime");
            mEndWorkTime = data.getStringExtra("workExperienceEndTime");
            mWorkCompany = data.getStringExtra("workExperienceCompany");
            mWorkposition = data.getStringExtra("workExperiencePosition");
            mEditNativeWorkExperienceBean.setWorkstarttime(mStartWorkTime);
            mEditNativeWorkExperienceBean.setWorkendtime(mEndWorkTime);
            mEditNativeWorkExperienceBean.setWorkcompany(mWorkCompany);
            mEditNativeWorkExperienceBean.setWorkposition(mWorkposition);
            mWorkExperienceListAdapter.setEditWorkExperienceData(mEditNativeWorkExperienceBean);
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                /**
                 获取扫描二维码后转化的链接
                 */
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Map<String, String> reqMap = CRequest.URLRequest(bundle.getString("code"));
                    if (reqMap == null || reqMap.size() == 0) {
                        ToastUtils.show("请扫描正确的二维码");
                    } else {
                        String dpt = reqMap.get("dptname");
                        try {
                            // Integer.valueOf on a missing or non-numeric value throws
                            // NumberFormatException. Both IDs are assigned only after both parse,
                            // so a bad code leaves the earlier store unchanged.
                            int scanDptID = Integer.valueOf(reqMap.get("dptid"));
                            int scanEmpID = Integer.valueOf(reqMap.get("empid"));
                            mScanDptID = scanDptID;
                            mScanEmpID = scanEmpID;
                            mTvInterviewStoresName.setText(dpt);
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请扫描正确的二维码");
                        }
                    }
                }
            }
        } else if (resultCode == 4002 && data != null) {
            mRecommendedIndex = data.getStringExtra("RecommendedIndex");
            mRecommendedDptIndex = data.getStringExtra("RecommendedDptIndex");
            mRecommendedName = data.getStringExtra("RecommendedName");
            mTvHandleChooseRecommendedPeople.setText(mRecommendedName);
        } else if (resultCode == 6003) {
            finish();
        }
    }

    /**
     * Without a focused view there is no window token to hide from, so the call is skipped.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The position is captured when the click happens. Delete waits for the dialog and then
     * removes by that index; edit opens AddWorkExperienceActivity with the selected bean.
     */
    @Override
    public void onItemClickListener(int position, View view, int editOrDelete) {
        if (mNativeWorkExperienceBeans != null) {
            /**
             * editOrDelete:1：删除，其他：编辑
             */
            if (editOrDelete == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.general_dialog, null, false);
                dialogView.findViewById(R.id.tv_dialog_sure).setOnClickListener(v -> {
                    // Removing from the shared list and calling notifyDataSetChanged keeps the
                    // display and the next submit body in step.
                    mNativeWorkExperienceBeans.remove(position);
                    mWorkExperienceListAdapter.notifyDataSetChanged();
                    mAlertDialog.dismiss();
                });
                dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> mAlertDialog.dismiss());

                builder.setView(dialogView);
                builder.setCancelable(true);
                mAlertDialog = builder.show();
            } else {
                // The bean itself is kept so that the 3006 result can update it in place. It is
                // also sent as the nativeWorkExperienceDate extra to prefill the edit screen.
                mEditNativeWorkExperienceBean = mNativeWorkExperienceBeans.get(position);
                Intent intent = new Intent();
                intent.setClass(this, AddWorkExperienceActivity.class);
                intent.putExtra("nativeWorkExperienceDate", mEditNativeWorkExperienceBean);
                startActivityForResult(intent, 3006);
            }
        }
    }

    /**
     * Handles only request 211, from the scan button. When granted, it opens the scanner with the
     * same configuration as the direct path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 211) {
            // an interrupted request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScanCodeConfig.create(this)
                        .setStyle(1002)
                        .setPlayAudio(false)
                        .buidler()
                        .start(ScanCodeActivity.class);
            } else {
                ToastUtils.show("需进入系统设置开启相机权限");
            }
        }
    }


}
