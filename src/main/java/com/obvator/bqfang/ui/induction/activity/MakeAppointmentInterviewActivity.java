/*
 * Collects an interview application, either new or as an edit of a saved one, and posts it as
 * JSON. initAction reads the launch extras and the stored login state, then starts two independent
 * requests. One fills the option lists behind the pickers; the other, only when
 * "editMakeInterview" is 1, refills the form from the saved application. The certificate-type text
 * switches the form between two modes. If it contains "身份证", the personal fields show read-only
 * TextViews; otherwise they show paired EditTexts and pickers. Validation and
 * getInterviewApplyparameter read whichever set that same test selects. Date pickers, the
 * work-experience editor and a QR scan report back through onActivityResult by request code, and
 * submission goes through a confirmation dialog.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.WorkExperienceListAdapter;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;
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
 * Also receives row clicks from WorkExperienceListAdapter through onItemClickListener. The item
 * type passed with the click decides between deleting a work-experience entry and opening it in
 * the editor.
 */
public class MakeAppointmentInterviewActivity extends BaseActivity implements WorkExperienceListAdapter.OnItemClickListener {

    private static final String TAG = "MakeAppoiActivity";
    @BindView(R.id.tv_choose_certificate_type)
    TextView mTvChooseCertificateType;
    @BindView(R.id.tv_interview_stores)
    TextView mTvInterviewStores;
    @BindView(R.id.tv_interview_stores_name)
    TextView mTvInterviewStoresName;
    @BindView(R.id.tv_choose_starting_date)
    TextView mTvChooseStartingDate;
    @BindView(R.id.tv_starting_date)
    TextView mTvStartingDate;
    @BindView(R.id.tv_certificate_type)
    TextView mTvCertificateType;
    @BindView(R.id.tv_interview_name)
    TextView mTvInterviewName;
    /**
     * Many personal fields exist twice: as a read-only TextView and as an EditText, or as a picker
     * TextView whose id ends in "1". Only one of each pair is made visible at a time. The "身份证"
     * test on the certificate-type text picks which twin is shown, validated and submitted.
     */
    @BindView(R.id.et_interview_name_content)
    EditText mEtInterviewNameContent;
    @BindView(R.id.tv_interview_sex)
    TextView mTvInterviewSex;
    @BindView(R.id.et_interview_age_content)
    EditText mEtInterviewAgeContent;
    @BindView(R.id.tv_interview_age)
    TextView mTvInterviewAge;
    @BindView(R.id.et_interview_household_address_content)
    EditText mEtInterviewHouseholdAddressContent;
    @BindView(R.id.tv_interview_household_address)
    TextView mTvInterviewHouseholdAddress;
    @BindView(R.id.tv_interview_birthday)
    TextView mTvInterviewBirthday;
    @BindView(R.id.tv_interview_birthday_content)
    TextView mTvInterviewBirthdayContent;
    @BindView(R.id.tv_interview_national)
    TextView mTvInterviewNational;
    @BindView(R.id.tv_interview_certificate_number)
    TextView mTvInterviewCertificateNumber;
    @BindView(R.id.et_interview_certificate_number_content)
    EditText mEtInterviewCertificateNumberContent;
    @BindView(R.id.tv_certificate_period_validity)
    TextView mTvCertificatePeriodValidity;
    @BindView(R.id.et_certificate_period_validity_content)
    EditText mEtCertificatePeriodValidityContent;
    @BindView(R.id.tv_latter_address)
    TextView mTvLatterAddress;
    @BindView(R.id.tv_latter_address_content)
    EditText mTvLatterAddressContent;
    @BindView(R.id.tv_mobile_phone_number)
    TextView mTvMobilePhoneNumber;
    /**
     * Filled with the stored phone number when base info arrives, or with the saved mobile in edit
     * mode. Whichever of the two requests answers last decides what this view shows.
     */
    @BindView(R.id.tv_mobile_phone_number_content)
    TextView mTvMobilePhoneNumberContent;
    @BindView(R.id.iv_scan_interview_stores)
    ImageView mIvScanInterviewStores;
    /**
     * Read-only twin of the certificate-number EditText. It is shown, checked and submitted only
     * in ID-card mode.
     */
    @BindView(R.id.tv_interview_certificate_number_content)
    TextView mTvInterviewCertificateNumberContent;
    @BindView(R.id.tv_certificate_period_validity_content)
    TextView mTvCertificatePeriodValidityContent;
    @BindView(R.id.tv_interview_age_content)
    TextView mTvInterviewAgeContent;
    @BindView(R.id.tv_interview_national_content)
    TextView mTvInterviewNationalContent;
    @BindView(R.id.tv_interview_household_address_content)
    TextView mTvInterviewHouseholdAddressContent;
    @BindView(R.id.et_interview_birthday_content)
    EditText mEtInterviewBirthdayContent;
    /**
     * Sex field used outside ID-card mode. Tapping it opens a picker built from sexBeanList, and
     * the chosen name is written back here.
     */
    @BindView(R.id.tv_interview_sex_content1)
    TextView mTvInterviewSexContent1;
    /**
     * Nation field used outside ID-card mode. Tapping it opens a picker built from nationBeanList.
     */
    @BindView(R.id.tv_interview_national_content1)
    TextView mTvInterviewNationalContent1;
    @BindView(R.id.tv_wx_number)
    TextView mTvWxNumber;
    @BindView(R.id.tv_wx_number_content)
    EditText mTvWxNumberContent;
    @BindView(R.id.tv_emergency_contact)
    TextView mTvEmergencyContact;
    @BindView(R.id.tv_emergency_contact_name)
    EditText mTvEmergencyContactName;
    @BindView(R.id.tv_emergency_phone)
    TextView mTvEmergencyPhone;
    @BindView(R.id.tv_emergency_phone_content)
    EditText mTvEmergencyPhoneContent;
    @BindView(R.id.tv_interview_name_content)
    TextView mTvInterviewNameContent;
    @BindView(R.id.tv_interview_sex_content)
    TextView mTvInterviewSexContent;
    @BindView(R.id.tv_interview_education)
    TextView mTvInterviewEducation;
    @BindView(R.id.tv_marriage_state)
    TextView mTvMarriageState;
    /**
     * Each of these two radio buttons writes its own label text into mMaritalState when it becomes
     * checked. The submitted marital value is therefore the button label, not an index or code.
     */
    @BindView(R.id.rb_unmarried)
    RadioButton mRbUnmarried;
    @BindView(R.id.rb_married)
    RadioButton mRbMarried;
    @BindView(R.id.rg_marriage_state)
    RadioGroup mRgMarriageState;
    @BindView(R.id.tv_interview_people_school)
    TextView mTvInterviewPeopleSchool;
    @BindView(R.id.tv_interview_people_school_content)
    EditText mTvInterviewPeopleSchoolContent;
    @BindView(R.id.tv_interview_people_professional)
    TextView mTvInterviewPeopleProfessional;
    @BindView(R.id.tv_interview_people_professional_content)
    EditText mTvInterviewPeopleProfessionalContent;
    @BindView(R.id.tv_interview_people_entrance_time)
    TextView mTvInterviewPeopleEntranceTime;
    @BindView(R.id.tv_choose_interview_people_entrance_time)
    TextView mTvChooseInterviewPeopleEntranceTime;
    @BindView(R.id.tv_interview_people_graduation_time)
    TextView mTvInterviewPeopleGraduationTime;
    @BindView(R.id.tv_choose_interview_people_graduation_time)
    TextView mTvChooseInterviewPeopleGraduationTime;
    @BindView(R.id.tv_interview_people_degree)
    TextView mTvInterviewPeopleDegree;
    @BindView(R.id.tv_choose_interview_people_degree)
    TextView mTvChooseInterviewPeopleDegree;
    @BindView(R.id.bt_appointment_interview_commit)
    Button mBtAppointmentInterviewCommit;
    /**
     * Lists mNativeWorkExperienceBeans through mWorkExperienceListAdapter. The layout manager is
     * set in initAction, but the adapter is attached only when the first rows arrive, from edit
     * data or from an added entry.
     */
    @BindView(R.id.rl_work_experience)
    RecyclerView mRlWorkExperience;
    @BindView(R.id.tv_add_work_experience)
    TextView mTvAddWorkExperience;
    @BindView(R.id.tv_choose_interview_education)
    TextView mTvChooseInterviewEducation;
    /**
     * Image-style trigger for the OCR flow. Both it and mTvIdentifyIdCard call getSign(1), and
     * each is disabled when tapped until the sign request ends.
     */
    @BindView(R.id.iv_identify_id_card)
    ImageView mIvIdentifyIdCard;
    @BindView(R.id.tv_identify_id_card)
    TextView mTvIdentifyIdCard;
    /**
     * Spinner shown while the OCR sign request is running. Both callbacks of getSign hide it
     * again.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avloading;
    /**
     * Option lists taken from the base-info response. They stay null until that request succeeds.
     * Each picker copies names from the matching list at click time, so a picker opened before the
     * response shows no options.
     */
    private List<InteriewBaseInfoBean.DataBean.IdentityTypeBean> identityTypeBeanList;
    private List<InteriewBaseInfoBean.DataBean.SexBean> sexBeanList;
    private List<InteriewBaseInfoBean.DataBean.EduBean> educationBeanList;
    private List<InteriewBaseInfoBean.DataBean.NationBean> nationBeanList;
    private List<InteriewBaseInfoBean.DataBean.DegreeBean> degreeBeanList;

    private RetrofitRequestInterface retrofitRequestInterface;
    /**
     * Whole base-info data object. The individual lists above are pulled out of it in
     * getInterviewBaseInfo.
     */
    private InteriewBaseInfoBean.DataBean interiewBaseInfoBeanData;
    private String orderNo;
    /**
     * User id read from the stored "user_model" login object. It stays null if no login state was
     * saved, and is sent unchanged to the base-info, detail and submit calls.
     */
    private String mUserid;
    /**
     * Phone number read from preferences, with "" as the default. The submitted emp_mobile is
     * derived from this value through mZpPhoneEditText, not from the phone view on screen.
     */
    private String mPhoneNumber;
    private String mCardNum;
    /**
     * Marital label sent as emp_marital. It stays null until a radio button is checked or edit
     * data arrives.
     */
    private String mMaritalState;
    /**
     * Scratch copies of the last work-experience result. Every 3003 or 3006 result overwrites
     * them, and they are only used to fill a bean.
     */
    private String mStartWorkTime;
    private String mEndWorkTime;
    private String mWorkCompany;
    private String mWorkposition;
    /**
     * List element chosen for editing in onItemClickListener. A 3006 result changes this object in
     * place, so the edit shows up in mNativeWorkExperienceBeans without replacing the element.
     */
    private NativeWorkExperienceBean mEditNativeWorkExperienceBean;

    /**
     * Backing list for the work-experience rows. Saved records and newly added entries are
     * appended here. Deletion removes by the clicked position, and the list is handed to the
     * adapter again after every append.
     */
    private List<NativeWorkExperienceBean> mNativeWorkExperienceBeans = new ArrayList<>();
    private WorkExperienceListAdapter mWorkExperienceListAdapter;
    /**
     * Launch extra "editMakeInterview", -1 when absent. Only the value 1 turns on edit mode: edit
     * mode loads the saved application, adds applyId to the body and posts to the edit endpoint.
     */
    private int editInterview;
    /**
     * Launch extra "inductId", -1 when absent. In edit mode it selects which application to load
     * and is sent back as applyId.
     */
    private int mInduction;


    /**
     * Used only to format mPhoneNumber through getPhoneText while the payload is built. It is
     * created with this activity as context and is not added to any layout here.
     */
    private ZpPhoneEditText mZpPhoneEditText;
    /**
     * Store and employee ids taken from the scanned QR code or from the saved application. They
     * stay 0 until one of those sets them, and are sent as scan_dpt_id and scan_emp_id.
     */
    private int mScanDptID;
    private int mScanEmpID;
    /**
     * Saved application loaded in edit mode. setEditInterviewData fills every view from it.
     */
    private ApplyDetailBean.DataBean mEditDetailBeanData;
    /**
     * Current delete-confirmation dialog. Its button listeners dismiss through this field. It is
     * assigned from builder.show(), so it is set before either button can be tapped.
     */
    private AlertDialog mAlertDialog;
    private String appId;
    private String keyLicence = "YOUR_OCR_KEY_LICENCE";
    private String responesUserId;
    private String responesNonce;
    private String responesSign;
    /**
     * Last picked entrance, graduation and start dates, kept as separate numbers. Only the text
     * written into the chooser views reaches the payload.
     */
    private int mEntranceSeleteYear;
    private int mEntranceSeleteMonth;
    private int mEntranceSeleteDay;
    private int mGraduationSeleteYear;
    private int mGraduationSeleteMonth;
    private int mGraduationSeleteDay;
    private String mName;
    private int mResultSeleteYear;
    private int mResultSeleteMonth;
    private int mResultSeleteDay;

    @Override
    public View createView() {
        // Inflates with no parent and binds ButterKnife to the result. Every @BindView field is
        // usable only after this returns, so code touching the views must run later.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_make_appointment_interview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads launch extras and login state, prepares the list, adapter and radio listeners, and
     * then starts the network requests. The listeners are registered before edit data arrives so
     * that setChecked there also updates mMaritalState.
     */
    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("预约面试");
        appId = "YOUR_APP_ID";
        // Starts the form in ID-card mode for validation and submission, because those branches
        // test this text, until a picker choice or edit data replaces it.
        mTvChooseCertificateType.setText("身份证");
        editInterview = getIntent().getIntExtra("editMakeInterview", -1);
        mInduction = getIntent().getIntExtra("inductId", -1);
        mPhoneNumber = (String) SharedPreferencesUtil.getParam(MakeAppointmentInterviewActivity.this, "phoneNumber", "");
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(MakeAppointmentInterviewActivity.this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mZpPhoneEditText = new ZpPhoneEditText(MakeAppointmentInterviewActivity.this);

        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // The adapter is created here but not attached. setAdapter is called when rows first
        // arrive, in setEditInterviewData or in onActivityResult.
        mWorkExperienceListAdapter = new WorkExperienceListAdapter(MakeAppointmentInterviewActivity.this);
        mRlWorkExperience.setLayoutManager(new LinearLayoutManager(MakeAppointmentInterviewActivity.this));
        mWorkExperienceListAdapter.setOnItemClickListener(this);

        // Only the checked side is acted on and unchecking is ignored, so mMaritalState follows
        // whichever button was checked last.
        mRbUnmarried.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mMaritalState = buttonView.getText().toString();
            }
        });

        mRbMarried.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mMaritalState = buttonView.getText().toString();
            }
        });
        // The base-info and edit-detail requests run in parallel, with no ordering between their
        // callbacks. Each one fills different state, except that both write the phone view.
        initHttp();
        getInterviewBaseInfo();
        if (editInterview == 1) {
            getEditInterviewInfo();
        }

    }

    /***
     * 重新进入编辑面试申请界面
     */
    private void getEditInterviewInfo() {
        // mInduction selects the saved application. A response without data leaves the form and
        // ids untouched. The scan ids and marital state are copied before drawing, so a submit
        // without scanning again keeps the saved store.
        retrofitRequestInterface.getApplyDatailInfo(mUserid, mInduction).enqueue(new ExtedRetrofitCallback<ApplyDetailBean>() {
            @Override
            public void responseSuccess(ApplyDetailBean applyDetailBean) {
                if (applyDetailBean.getData() != null) {
                    mEditDetailBeanData = applyDetailBean.getData();
                    mScanDptID = mEditDetailBeanData.getScanDptId();
                    mScanEmpID = mEditDetailBeanData.getScanEmpId();
                    mMaritalState = mEditDetailBeanData.getEmpMarital();
                    setEditInterviewData();
                }
            }

            @Override
            public Class getClazz() {
                return ApplyDetailBean.class;
            }
        });
    }

    private void setEditInterviewData() {
        // This matches any type name containing "身份证", the same test the picker and the submit
        // path use.
        if (mEditDetailBeanData.getIdentityType().contains("身份证")) {
            // ID-card mode fills the read-only views and hides their editable twins; the else
            // branch does the reverse. Either way, the visible set matches what validation and the
            // payload will read for this type.
            mTvInterviewNameContent.setText(mEditDetailBeanData.getEmpName());
            mTvInterviewNameContent.setVisibility(View.VISIBLE);
            mEtInterviewNameContent.setVisibility(View.GONE);

            mTvInterviewSexContent.setText(mEditDetailBeanData.getEmpSex());
            mTvInterviewSexContent.setVisibility(View.VISIBLE);
            mTvInterviewSexContent1.setVisibility(View.GONE);

            // The numeric age is joined with "" to become text; an age of 30 shows as "30".
            mTvInterviewAgeContent.setText(mEditDetailBeanData.getEmpAge() + "");
            mTvInterviewAgeContent.setVisibility(View.VISIBLE);
            mEtInterviewAgeContent.setVisibility(View.GONE);

            mTvInterviewBirthdayContent.setText(mEditDetailBeanData.getEmpBirth());
            mTvInterviewBirthdayContent.setVisibility(View.VISIBLE);
            mEtInterviewBirthdayContent.setVisibility(View.GONE);

            mTvInterviewNationalContent.setText(mEditDetailBeanData.getEmpNation());
            mTvInterviewNationalContent.setVisibility(View.VISIBLE);
            mTvInterviewNationalContent1.setVisibility(View.GONE);

            mTvInterviewHouseholdAddressContent.setText(mEditDetailBeanData.getEmpAddrL());
            mTvInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
            mEtInterviewHouseholdAddressContent.setVisibility(View.GONE);

            mTvInterviewCertificateNumberContent.setText(mEditDetailBeanData.getIdentityNo());
            mTvInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
            mEtInterviewCertificateNumberContent.setVisibility(View.GONE);

            mTvCertificatePeriodValidityContent.setText(mEditDetailBeanData.getIdentityValidPeriod());
            mTvCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
            mEtCertificatePeriodValidityContent.setVisibility(View.GONE);

        } else {
            mEtInterviewNameContent.setText(mEditDetailBeanData.getEmpName());
            mTvInterviewNameContent.setVisibility(View.GONE);
            mEtInterviewNameContent.setVisibility(View.VISIBLE);

            mTvInterviewSexContent1.setText(mEditDetailBeanData.getEmpSex());
            mTvInterviewSexContent.setVisibility(View.GONE);
            mTvInterviewSexContent1.setVisibility(View.VISIBLE);

            mEtInterviewAgeContent.setText(mEditDetailBeanData.getEmpAge() + "");
            mTvInterviewAgeContent.setVisibility(View.GONE);
            mEtInterviewAgeContent.setVisibility(View.VISIBLE);

            mEtInterviewBirthdayContent.setText(mEditDetailBeanData.getEmpBirth());
            mTvInterviewBirthdayContent.setVisibility(View.GONE);
            mEtInterviewBirthdayContent.setVisibility(View.VISIBLE);

            mTvInterviewNationalContent1.setText(mEditDetailBeanData.getEmpNation());
            mTvInterviewNationalContent.setVisibility(View.GONE);
            mTvInterviewNationalContent1.setVisibility(View.VISIBLE);

            mEtInterviewHouseholdAddressContent.setText(mEditDetailBeanData.getEmpAddrL());
            mTvInterviewHouseholdAddressContent.setVisibility(View.GONE);
            mEtInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);

            mEtInterviewCertificateNumberContent.setText(mEditDetailBeanData.getIdentityNo());
            mTvInterviewCertificateNumberContent.setVisibility(View.GONE);
            mEtInterviewCertificateNumberContent.setVisibility(View.VISIBLE);

            mEtCertificatePeriodValidityContent.setText(mEditDetailBeanData.getIdentityValidPeriod());
            mTvCertificatePeriodValidityContent.setVisibility(View.GONE);
            mEtCertificatePeriodValidityContent.setVisibility(View.VISIBLE);

        }
        // The fields from here on have a single view in both modes, so they are filled whatever
        // the certificate type is.
        mTvInterviewStoresName.setText(mEditDetailBeanData.getScanDptName());
        mTvChooseStartingDate.setText(mEditDetailBeanData.getInductionDate());
        // Writing the saved type here makes later validation and submission follow the saved type
        // instead of the "身份证" default set in initAction.
        mTvChooseCertificateType.setText(mEditDetailBeanData.getIdentityType());
        mTvLatterAddressContent.setText(mEditDetailBeanData.getEmpAddrP());
        mTvMobilePhoneNumberContent.setText(mEditDetailBeanData.getEmpMobile());
        mTvWxNumberContent.setText(mEditDetailBeanData.getEmpWeixin());
        mTvEmergencyContactName.setText(mEditDetailBeanData.getEmpEgcName());
        mTvEmergencyPhoneContent.setText(mEditDetailBeanData.getEmpEgcPhone());
        mTvChooseInterviewEducation.setText(mEditDetailBeanData.getEmpEdu());
        mTvInterviewPeopleSchoolContent.setText(mEditDetailBeanData.getEmpSchool());
        mTvInterviewPeopleProfessionalContent.setText(mEditDetailBeanData.getEmpSpecialty());
        mTvChooseInterviewPeopleEntranceTime.setText(mEditDetailBeanData.getSchoolStartMonth());
        mTvChooseInterviewPeopleGraduationTime.setText(mEditDetailBeanData.getSchoolEndMonth());
        mTvChooseInterviewPeopleDegree.setText(mEditDetailBeanData.getEmpDegree());

        // Exactly one button ends up checked only for the two known labels. Any other saved value
        // leaves both unchecked, and mMaritalState keeps the raw saved string assigned in
        // getEditInterviewInfo.
        mRbUnmarried.setChecked("未婚".equals(mEditDetailBeanData.getEmpMarital()));
        mRbMarried.setChecked("已婚".equals(mEditDetailBeanData.getEmpMarital()));

        // Each saved record becomes a NativeWorkExperienceBean appended to the shared list.
        // Entries added before this response arrived stay ahead of the saved ones.
        List<ApplyDetailBean.DataBean.WorkRecordBean> workRecordBeans = mEditDetailBeanData.getWorkRecord();
        if (workRecordBeans != null) {
            for (int i = 0; i < workRecordBeans.size(); i++) {
                NativeWorkExperienceBean nativeWorkExperienceBean = new NativeWorkExperienceBean();
                nativeWorkExperienceBean.setWorkstarttime(workRecordBeans.get(i).getStart_month());
                nativeWorkExperienceBean.setWorkendtime(workRecordBeans.get(i).getEnd_month());
                nativeWorkExperienceBean.setWorkcompany(workRecordBeans.get(i).getCompany());
                nativeWorkExperienceBean.setWorkposition(workRecordBeans.get(i).getTitle());
                mNativeWorkExperienceBeans.add(nativeWorkExperienceBean);
                // List and adapter are set again on every pass. The last pass leaves the adapter
                // showing all saved records, and with no records the adapter is not attached.
                mWorkExperienceListAdapter.setWorkExperienceListData(mNativeWorkExperienceBeans);
                mRlWorkExperience.setAdapter(mWorkExperienceListAdapter);
            }
        }
    }

    private void initHttp() {

    }

    /**
     * The option lists stay null until this succeeds. The sex, education, nation and degree
     * pickers check for null and open empty. The certificate-type picker also checks
     * identityTypeBeanList for null and opens empty.
     */
    private void getInterviewBaseInfo() {
        // Fills the option lists and the phone view. A null body is only logged, which leaves all
        // lists null and every picker empty.
        retrofitRequestInterface.getAppointmentInterviewBaseInfo(mUserid).enqueue(new ExtedRetrofitCallback<InteriewBaseInfoBean>() {
            @Override
            public void responseSuccess(InteriewBaseInfoBean interiewBaseInfoBean) {
                 // Success is reported for any response that reaches this callback, including one
                 // whose body is null.
                 netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (interiewBaseInfoBean != null) {
                    interiewBaseInfoBeanData = interiewBaseInfoBean.getData();
                    identityTypeBeanList = interiewBaseInfoBeanData.getIdentityType();
                    sexBeanList = interiewBaseInfoBeanData.getSex();
                    educationBeanList = interiewBaseInfoBeanData.getEdu();
                    nationBeanList = interiewBaseInfoBeanData.getNation();
                    degreeBeanList = interiewBaseInfoBeanData.getDegree();
                    // In edit mode this can replace the saved mobile shown by setEditInterviewData
                    // with the stored preference number, if this response arrives second.
                    mTvMobilePhoneNumberContent.setText(mPhoneNumber);
                } else {
                    Log.i(TAG, "responseSuccess: interiewBaseInfoBean==null");
                }
            }

            @Override
            public Class getClazz() {
                return InteriewBaseInfoBean.class;
            }
        });


    }

    @OnClick({R.id.bt_appointment_interview_commit, R.id.tv_choose_certificate_type,
            R.id.tv_choose_starting_date, R.id.tv_interview_sex_content1, R.id.tv_add_work_experience, R.id.tv_interview_national_content1,
            R.id.tv_choose_interview_education, R.id.tv_choose_interview_people_entrance_time, R.id.tv_choose_interview_people_graduation_time,
            R.id.tv_choose_interview_people_degree, R.id.iv_scan_interview_stores, R.id.tv_identify_id_card, R.id.iv_identify_id_card})
    public void onClick(View view) {
        // One Intent serves the cases that launch a screen. The picker, OCR, scan and submit cases
        // leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Request codes route each launch to its branch in onActivityResult: 3000 start date,
            // 3001 entrance, 3002 graduation, 3003 add work experience, 3006 edit entry. The date
            // screen receives dateType 1, 2 or 3 to match.
            case R.id.tv_choose_starting_date:
                intent.setClass(MakeAppointmentInterviewActivity.this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 1);
                startActivityForResult(intent, 3000);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_choose_certificate_type:
                // Hides any open keyboard first, so the bottom picker is not shown under an
                // EditText keyboard.
                hideKeyboard();
                // Names are copied at click time, so the picked index options1 maps straight back
                // into this list. With no base info, the list and the picker are empty.
                List<String> certificate_type_options1Items = new ArrayList<>();
                if (identityTypeBeanList != null) {
                    for (int i = 0; i < identityTypeBeanList.size(); i++) {
                        certificate_type_options1Items.add(identityTypeBeanList.get(i).getName());
                    }
                }
                // The chosen name decides the mode. A name containing "身份证" shows the read-only
                // views and the text OCR trigger; any other name shows the editable views and
                // hides both OCR triggers. Values are not copied between twins, so text typed in
                // one set stays hidden when the mode changes.
                OptionsPickerView certificate_type_opv = new OptionsPickerView.Builder(MakeAppointmentInterviewActivity.this, (options1, option2, options3, v) -> {
                    mTvChooseCertificateType.setText(certificate_type_options1Items.get(options1));
                    if (mTvChooseCertificateType.getText().toString().contains("身份证")) {
                        mIvIdentifyIdCard.setVisibility(View.GONE);
                        mTvIdentifyIdCard.setVisibility(View.VISIBLE);

                        mTvInterviewNameContent.setVisibility(View.VISIBLE);
                        mEtInterviewNameContent.setVisibility(View.GONE);

                        mTvInterviewSexContent.setVisibility(View.VISIBLE);
                        mTvInterviewSexContent1.setVisibility(View.GONE);

                        mTvInterviewAgeContent.setVisibility(View.VISIBLE);
                        mEtInterviewAgeContent.setVisibility(View.GONE);

                        mTvInterviewBirthdayContent.setVisibility(View.VISIBLE);
                        mEtInterviewBirthdayContent.setVisibility(View.GONE);

                        mTvInterviewNationalContent.setVisibility(View.VISIBLE);
                        mTvInterviewNationalContent1.setVisibility(View.GONE);

                        mTvInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);
                        mEtInterviewHouseholdAddressContent.setVisibility(View.GONE);

                        mTvInterviewCertificateNumberContent.setVisibility(View.VISIBLE);
                        mEtInterviewCertificateNumberContent.setVisibility(View.GONE);

                        mTvCertificatePeriodValidityContent.setVisibility(View.VISIBLE);
                        mEtCertificatePeriodValidityContent.setVisibility(View.GONE);

                    } else {
                        mIvIdentifyIdCard.setVisibility(View.GONE);
                        mTvIdentifyIdCard.setVisibility(View.GONE);

                        mTvInterviewNameContent.setVisibility(View.GONE);
                        mEtInterviewNameContent.setVisibility(View.VISIBLE);

                        mTvInterviewSexContent.setVisibility(View.GONE);
                        mTvInterviewSexContent1.setVisibility(View.VISIBLE);

                        mTvInterviewAgeContent.setVisibility(View.GONE);
                        mEtInterviewAgeContent.setVisibility(View.VISIBLE);

                        mTvInterviewBirthdayContent.setVisibility(View.GONE);
                        mEtInterviewBirthdayContent.setVisibility(View.VISIBLE);

                        mTvInterviewNationalContent.setVisibility(View.GONE);
                        mTvInterviewNationalContent1.setVisibility(View.VISIBLE);

                        mTvInterviewHouseholdAddressContent.setVisibility(View.GONE);
                        mEtInterviewHouseholdAddressContent.setVisibility(View.VISIBLE);

                        mTvInterviewCertificateNumberContent.setVisibility(View.GONE);
                        mEtInterviewCertificateNumberContent.setVisibility(View.VISIBLE);

                        mTvCertificatePeriodValidityContent.setVisibility(View.GONE);
                        mEtCertificatePeriodValidityContent.setVisibility(View.VISIBLE);

                    }
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                certificate_type_opv.setPicker(certificate_type_options1Items);
                certificate_type_opv.show();
                break;
            case R.id.tv_choose_interview_education:
                hideKeyboard();
                List<String> education_options1Items = new ArrayList<>();
                if (educationBeanList != null) {
                    for (int i = 0; i < educationBeanList.size(); i++) {
                        education_options1Items.add(educationBeanList.get(i).getName());
                    }
                }
                // Same pattern as the certificate picker: names are built from educationBeanList,
                // and the picked index maps back to a name written into the education chooser.
                OptionsPickerView education_opv = new OptionsPickerView.Builder(MakeAppointmentInterviewActivity.this, (options1, option2, options3, v) -> {
                    mTvChooseInterviewEducation.setText(education_options1Items.get(options1));
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                education_opv.setPicker(education_options1Items);
                education_opv.show();
                break;
            case R.id.tv_interview_sex_content1:
                hideKeyboard();
                List<String> sex_options1Items = new ArrayList<>();
                if (sexBeanList != null) {
                    for (int i = 0; i < sexBeanList.size(); i++) {
                        sex_options1Items.add(sexBeanList.get(i).getName());
                    }
                }
                // Writes only the editable-mode sex field; the ID-card-mode sex view is never set
                // by this picker.
                OptionsPickerView sex_opv = new OptionsPickerView.Builder(MakeAppointmentInterviewActivity.this, (options1, option2, options3, v) -> {
                    mTvInterviewSexContent1.setText(sex_options1Items.get(options1));
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                sex_opv.setPicker(sex_options1Items);
                sex_opv.show();
                break;

            // Entrance and graduation use separate request codes so that each result lands in its
            // own view and its own year, month and day fields.
            case R.id.tv_choose_interview_people_entrance_time:
                intent.setClass(MakeAppointmentInterviewActivity.this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 2);
                startActivityForResult(intent, 3001);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;

            case R.id.tv_choose_interview_people_graduation_time:
                intent.setClass(MakeAppointmentInterviewActivity.this, ChooseEntryDateActivity.class);
                intent.putExtra("dateType", 3);
                startActivityForResult(intent, 3002);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;

            case R.id.tv_choose_interview_people_degree:
                hideKeyboard();
                List<String> degree_options1Items = new ArrayList<>();
                if (degreeBeanList != null) {
                    for (int i = 0; i < degreeBeanList.size(); i++) {
                        degree_options1Items.add(degreeBeanList.get(i).getName());
                    }
                }
                // Degree is picked here but is not among the checked fields at submit, so an empty
                // degree can be sent.
                OptionsPickerView degree_opv = new OptionsPickerView.Builder(MakeAppointmentInterviewActivity.this, (options1, option2, options3, v) -> {
                    mTvChooseInterviewPeopleDegree.setText(degree_options1Items.get(options1));
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                degree_opv.setPicker(degree_options1Items);
                degree_opv.show();
                break;
            case R.id.tv_interview_national_content1:
                hideKeyboard();
                List<String> national_content_options1Items = new ArrayList<>();
                if (nationBeanList != null) {
                    for (int i = 0; i < nationBeanList.size(); i++) {
                        national_content_options1Items.add(nationBeanList.get(i).getName());
                    }
                }
                // Writes only the editable-mode nation field used outside ID-card mode.
                OptionsPickerView national_content_opv = new OptionsPickerView.Builder(MakeAppointmentInterviewActivity.this, (options1, option2, options3, v) -> {
                    mTvInterviewNationalContent1.setText(national_content_options1Items.get(options1));
                }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.orange_ec6c00)).setSubmitColor(ColorUtil.getColor(R.color.orange_ec6c00)).build();
                national_content_opv.setPicker(national_content_options1Items);
                national_content_opv.show();
                break;
            case R.id.tv_identify_id_card:
                // Both OCR triggers start the same flow. The tapped one is disabled to prevent
                // repeated sign requests, and getSign re-enables both when its call ends, whether
                // it succeeded or failed.
                avloading.setVisibility(View.VISIBLE);
                avloading.show();
                mTvIdentifyIdCard.setEnabled(false);
                getSign(1);
                break;
            case R.id.iv_identify_id_card:
                avloading.setVisibility(View.VISIBLE);
                avloading.show();
                mIvIdentifyIdCard.setEnabled(false);
                getSign(1);
                break;

            // The editor's result counts as a new entry only when it comes back with result code
            // 3005. Any other result code is ignored by onActivityResult.
            case R.id.tv_add_work_experience:
                intent.setClass(MakeAppointmentInterviewActivity.this, AddWorkExperienceActivity.class);
                startActivityForResult(intent, 3003);
                break;

            case R.id.iv_scan_interview_stores:

                // Without camera permission, a request goes out under code 211 and
                // onRequestPermissionsResult starts the scanner if it is granted. With permission,
                // the scanner starts at once with the same style and audio settings.
                if (!hasPermission("android.permission.CAMERA")) {
                    requestPermission(211, "android.permission.CAMERA");
                } else {
                    ScanCodeConfig config = ScanCodeConfig.create(this)
                            //设置扫码界面样式
                            .setStyle(1002)
                            .setPlayAudio(false)
                            .buidler();
                    //启动扫码
                    config.start(ScanCodeActivity.class);
                }
                break;

            case R.id.bt_appointment_interview_commit:
                // Validation checks fields in on-screen order and stops at the first empty one,
                // showing that field's toast. For example, with a store set but no start date,
                // only the start-date message appears. WeChat, emergency contact, marital state,
                // degree and work experience are not checked.
                if (mTvChooseCertificateType.getText().toString().contains("身份证")) {
                    if (TextUtils.isEmpty(mTvInterviewStoresName.getText().toString().trim())) {
                        ToastUtils.show("面试门店不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseStartingDate.getText().toString().trim())) {
                        ToastUtils.show("到职日期不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseCertificateType.getText().toString().trim())) {
                        ToastUtils.show("证件类型不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewNameContent.getText().toString().trim())) {
                        ToastUtils.show("姓名不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewSexContent.getText().toString().trim())) {
                        ToastUtils.show("性别不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewAgeContent.getText().toString().trim())) {
                        ToastUtils.show("年龄类型不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewBirthdayContent.getText().toString().trim())) {
                        ToastUtils.show("出生年月不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewNationalContent.getText().toString().trim())) {
                        ToastUtils.show("名族不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewHouseholdAddressContent.getText().toString().trim())) {
                        ToastUtils.show("户籍地址不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewCertificateNumberContent.getText().toString().trim())) {
                        ToastUtils.show("证件号码不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvCertificatePeriodValidityContent.getText().toString().trim())) {
                        ToastUtils.show("有效期不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvLatterAddressContent.getText().toString().trim())) {
                        ToastUtils.show("现居住地不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvMobilePhoneNumberContent.getText().toString().trim())) {
                        ToastUtils.show("手机号码不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewEducation.getText().toString().trim())) {
                        ToastUtils.show("学历不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewPeopleSchoolContent.getText().toString().trim())) {
                        ToastUtils.show("学校不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewPeopleProfessionalContent.getText().toString().trim())) {
                        ToastUtils.show("专业不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewPeopleEntranceTime.getText().toString().trim())) {
                        ToastUtils.show("入学时间不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewPeopleGraduationTime.getText().toString().trim())) {
                        ToastUtils.show("毕业时间不能为空");
                        return;
                    }
                } else {
                    // Same order and messages as the ID-card branch, but the personal fields are
                    // read from the editable twins and pickers.
                    if (TextUtils.isEmpty(mTvInterviewStoresName.getText().toString().trim())) {
                        ToastUtils.show("面试门店不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseStartingDate.getText().toString().trim())) {
                        ToastUtils.show("到职日期不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseCertificateType.getText().toString().trim())) {
                        ToastUtils.show("证件类型不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtInterviewNameContent.getText().toString().trim())) {
                        ToastUtils.show("姓名不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewSexContent1.getText().toString().trim())) {
                        ToastUtils.show("性别不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtInterviewAgeContent.getText().toString().trim())) {
                        ToastUtils.show("年龄类型不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtInterviewBirthdayContent.getText().toString().trim())) {
                        ToastUtils.show("出生年月不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewNationalContent1.getText().toString().trim())) {
                        ToastUtils.show("名族不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtInterviewHouseholdAddressContent.getText().toString().trim())) {
                        ToastUtils.show("户籍地址不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtInterviewCertificateNumberContent.getText().toString().trim())) {
                        ToastUtils.show("证件号码不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mEtCertificatePeriodValidityContent.getText().toString().trim())) {
                        ToastUtils.show("有效期不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvLatterAddressContent.getText().toString().trim())) {
                        ToastUtils.show("现居住地不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvMobilePhoneNumberContent.getText().toString().trim())) {
                        ToastUtils.show("手机号码不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewEducation.getText().toString().trim())) {
                        ToastUtils.show("学历不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewPeopleSchoolContent.getText().toString().trim())) {
                        ToastUtils.show("学校不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvInterviewPeopleProfessionalContent.getText().toString().trim())) {
                        ToastUtils.show("专业不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewPeopleEntranceTime.getText().toString().trim())) {
                        ToastUtils.show("入学时间不能为空");
                        return;
                    } else if (TextUtils.isEmpty(mTvChooseInterviewPeopleGraduationTime.getText().toString().trim())) {
                        ToastUtils.show("毕业时间不能为空");
                        return;
                    }
                }

                // Nothing is sent until the confirm button is tapped. Cancel, or tapping outside
                // the dialog since it is cancelable, closes it without submitting.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                View dialogView = View.inflate(this, R.layout.warning_prompt_window, null);
                TextView textView = (TextView) dialogView.findViewById(R.id.tv_warning_content);
                textView.setText("确定要提交面试申请吗？");
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // commitAppointmentInterview only enqueues the request, so the dialog closes
                // before any response arrives.
                dialogView.findViewById(R.id.tv_warning_sure_window).setOnClickListener(v -> {
                    commitAppointmentInterview();
                    dialog.dismiss();
                });

                dialogView.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(t1 -> {
                    dialog.dismiss();
                });
                dialog.show();
                break;

        }
    }

    private void commitAppointmentInterview() {
        // The body reflects the views at confirm time. editInterview then chooses between the
        // new-application and edit endpoints, which share the same body except for applyId.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getInterviewApplyparameter());
        Intent intent = new Intent();
        // On a response whose isSuccess is false, nothing happens: no toast, and the activity
        // stays open so the user can submit again.
        if (editInterview != 1) {
            retrofitRequestInterface.postApplyInterviewInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                @Override
                public void responseSuccess(BaseJsonBean baseJsonBean) {
                    if (baseJsonBean.isSuccess()) {
                        Log.i(TAG, "responseSuccess: ");
                        // After a successful submit, the result screen opens and this activity
                        // finishes, so Back does not return to the filled form.
                        intent.setClass(MakeAppointmentInterviewActivity.this, InterviewResultsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public Class getClazz() {
                    return BaseJsonBean.class;
                }
            });
        } else {
            // Edit-mode endpoint. The body carries applyId from mInduction so the saved
            // application is updated in place.
            retrofitRequestInterface.postEditApplyInductionInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                @Override
                public void responseSuccess(BaseJsonBean baseJsonBean) {
                    if (baseJsonBean.isSuccess()) {
                        Log.i(TAG, "responseSuccess: ");
                        intent.setClass(MakeAppointmentInterviewActivity.this, InterviewResultsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public Class getClazz() {
                    return BaseJsonBean.class;
                }
            });
        }
    }


    /**
     * The "身份证" test on the type text selects which twin of each personal field is read, matching
     * the validation branch. applyId is added only in edit mode, and comCharId and memo are always
     * empty strings. A JSONException stops filling and returns the keys put so far.
     */
    private JSONObject getInterviewApplyparameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mTvChooseCertificateType.getText().toString().contains("身份证")) {
                if (editInterview == 1) {
                    jsonObject.put("applyId", mInduction);//已有的申请才有
                }
                jsonObject.put("comCharId", "");
                jsonObject.put("user_id", mUserid);
                jsonObject.put("scan_dpt_id", mScanDptID);
                jsonObject.put("scan_emp_id", mScanEmpID);
                jsonObject.put("emp_induction_date", mTvChooseStartingDate.getText().toString().trim());
                jsonObject.put("emp_identity_type", mTvChooseCertificateType.getText().toString().trim());
                jsonObject.put("emp_identity_no", mTvInterviewCertificateNumberContent.getText().toString());
                jsonObject.put("emp_identity_valid_period", mTvCertificatePeriodValidityContent.getText().toString().trim());
                jsonObject.put("emp_name", mTvInterviewNameContent.getText().toString());
                jsonObject.put("emp_sex", mTvInterviewSexContent.getText().toString());
                jsonObject.put("emp_birth", mTvInterviewBirthdayContent.getText().toString());
                jsonObject.put("emp_nation", mTvInterviewNationalContent.getText().toString());
                jsonObject.put("emp_addr_l", mTvInterviewHouseholdAddressContent.getText().toString());
                jsonObject.put("emp_addr_p", mTvLatterAddressContent.getText().toString().trim());
                // JSONObject.put with a null value removes the key, so emp_marital is left out
                // while no marital state is set.
                jsonObject.put("emp_marital", mMaritalState);
                // The mobile comes from the stored preference number, not from the phone view,
                // even when edit data showed a different saved mobile.
                jsonObject.put("emp_mobile", mZpPhoneEditText.getPhoneText(mPhoneNumber));
                jsonObject.put("emp_weixin", mTvWxNumberContent.getText().toString().trim());
                jsonObject.put("emp_egc_name", mTvEmergencyContactName.getText().toString().trim());
                jsonObject.put("emp_egc_phone", mTvEmergencyPhoneContent.getText().toString().trim());
                jsonObject.put("memo", "");
                jsonObject.put("emp_edu", mTvChooseInterviewEducation.getText().toString());
                jsonObject.put("emp_school", mTvInterviewPeopleSchoolContent.getText().toString().trim());
                jsonObject.put("emp_specialty", mTvInterviewPeopleProfessionalContent.getText().toString().trim());
                jsonObject.put("school_start_month", mTvChooseInterviewPeopleEntranceTime.getText().toString());
                jsonObject.put("school_end_month", mTvChooseInterviewPeopleGraduationTime.getText().toString());
                jsonObject.put("emp_degree", mTvChooseInterviewPeopleDegree.getText().toString());

                JSONArray jsonArray = new JSONArray();
                // Entries are read back from the adapter, not from mNativeWorkExperienceBeans. If
                // the adapter reports null or an empty list, work_list is still sent, as an empty
                // array.
                List<NativeWorkExperienceBean> nativeWorkExperienceBeans = mWorkExperienceListAdapter.getmNativeWorkExperienceBeanList();
                if (nativeWorkExperienceBeans != null) {
                    if (nativeWorkExperienceBeans.size() != 0) {
                        for (int i = 0; i < nativeWorkExperienceBeans.size(); i++) {
                            JSONObject workjsonObject = new JSONObject();
                            workjsonObject.put("start_month", nativeWorkExperienceBeans.get(i).getWorkstarttime());
                            workjsonObject.put("end_month", nativeWorkExperienceBeans.get(i).getWorkendtime());
                            workjsonObject.put("company", nativeWorkExperienceBeans.get(i).getWorkcompany());
                            workjsonObject.put("title", nativeWorkExperienceBeans.get(i).getWorkposition());
                            jsonArray.put(workjsonObject);
                        }
                    }
                }
                jsonObject.put("work_list", jsonArray);
            } else {
                if (editInterview == 1) {
                    jsonObject.put("applyId", mInduction);//已有的申请才有
                }
                jsonObject.put("comCharId", "");
                jsonObject.put("user_id", mUserid);
                jsonObject.put("scan_dpt_id", mScanDptID);
                jsonObject.put("scan_emp_id", mScanEmpID);
                jsonObject.put("emp_induction_date", mTvChooseStartingDate.getText().toString().trim());
                jsonObject.put("emp_identity_type", mTvChooseCertificateType.getText().toString().trim());
                jsonObject.put("emp_identity_no", mEtInterviewCertificateNumberContent.getText().toString());
                jsonObject.put("emp_identity_valid_period", mEtCertificatePeriodValidityContent.getText().toString().trim());
                jsonObject.put("emp_name", mEtInterviewNameContent.getText().toString().trim());
                jsonObject.put("emp_sex", mTvInterviewSexContent1.getText().toString());
                jsonObject.put("emp_birth", mEtInterviewBirthdayContent.getText().toString().trim());
                // Unlike the ID-card branch, this branch trims the name, birth and nation values
                // before sending them.
                jsonObject.put("emp_nation", mTvInterviewNationalContent1.getText().toString().trim());
                jsonObject.put("emp_addr_l", mEtInterviewHouseholdAddressContent.getText().toString());
                jsonObject.put("emp_addr_p", mTvLatterAddressContent.getText().toString().trim());
                jsonObject.put("emp_marital", mMaritalState);
                jsonObject.put("emp_mobile", mZpPhoneEditText.getPhoneText(mPhoneNumber));
                jsonObject.put("emp_weixin", mTvWxNumberContent.getText().toString().trim());
                jsonObject.put("emp_egc_name", mTvEmergencyContactName.getText().toString().trim());
                jsonObject.put("emp_egc_phone", mTvEmergencyPhoneContent.getText().toString().trim());
                jsonObject.put("memo", "");
                jsonObject.put("emp_edu", mTvChooseInterviewEducation.getText().toString());
                jsonObject.put("emp_school", mTvInterviewPeopleSchoolContent.getText().toString().trim());
                jsonObject.put("emp_specialty", mTvInterviewPeopleProfessionalContent.getText().toString().trim());
                jsonObject.put("school_start_month", mTvChooseInterviewPeopleEntranceTime.getText().toString());
                jsonObject.put("school_end_month", mTvChooseInterviewPeopleGraduationTime.getText().toString());
                jsonObject.put("emp_degree", mTvChooseInterviewPeopleDegree.getText().toString());

                JSONArray jsonArray = new JSONArray();
                List<NativeWorkExperienceBean> nativeWorkExperienceBeans = mWorkExperienceListAdapter.getmNativeWorkExperienceBeanList();
                if (nativeWorkExperienceBeans != null) {
                    if (nativeWorkExperienceBeans.size() != 0) {
                        for (int i = 0; i < nativeWorkExperienceBeans.size(); i++) {
                            JSONObject workjsonObject = new JSONObject();
                            workjsonObject.put("start_month", nativeWorkExperienceBeans.get(i).getWorkstarttime());
                            workjsonObject.put("end_month", nativeWorkExperienceBeans.get(i).getWorkendtime());
                            workjsonObject.put("company", nativeWorkExperienceBeans.get(i).getWorkcompany());
                            workjsonObject.put("title", nativeWorkExperienceBeans.get(i).getWorkposition());
                            jsonArray.put(workjsonObject);
                        }
                    }
                }
                jsonObject.put("work_list", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fetches the OCR sign string. siganType selects what to do with it, and only 1 is handled.
     * Both callbacks hide the spinner and re-enable both triggers. A null body restores them
     * silently, and an empty data string shows a toast.
     */
    private void getSign(int siganType) {
        retrofitRequestInterface.getOcrLoginsiginInfo().enqueue(new ExtedRetrofitCallback<OcrLoginBean>() {
            @Override
            public void responseSuccess(OcrLoginBean ocrLoginBean) {
                avloading.hide();
                mIvIdentifyIdCard.setEnabled(true);
                mTvIdentifyIdCard.setEnabled(true);
                if (ocrLoginBean != null) {
                    if (!TextUtils.isEmpty(ocrLoginBean.getData())) {
                        String s = ocrLoginBean.getData();
                        // The data string is split on commas and passed on in order; for example,
                        // "a,b,c" becomes three parts.
                        String[] nameArray = s.split(",");
                        if (siganType == 1) {
                            startOcrSdk(nameArray);
                        }
                    } else {
                        ToastUtils.show("ocr认证密钥为空");
                    }
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                avloading.hide();
                mIvIdentifyIdCard.setEnabled(true);
                mTvIdentifyIdCard.setEnabled(true);
            }

            @Override
            public Class getClazz() {
                return OcrLoginBean.class;
            }
        });
    }

    public void startOcrSdk(String[] nameArray) {
        Bundle bundle = new Bundle();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request 211 is handled. grantResults[0] is read because that request
        // asks for a single permission.
        if (requestCode == 211) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the same scanner settings as the click path, so the scanner starts the same
                // way on both routes.
                ScanCodeConfig config = ScanCodeConfig.create(this).setStyle(1002).setPlayAudio(false).buidler();
                config.start(ScanCodeActivity.class);
            } else {
                ToastUtils.show("需进入系统设置开启相机权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Date results need a non-null data Intent but no particular resultCode. Parts are joined
        // without padding: selectmonth 3 and selectday 5 give month and day parts "3" and "5". A
        // missing extra becomes 0.
        if (requestCode == 3000 && data != null) {
            mResultSeleteYear = data.getIntExtra("selectyear", 0);
            mResultSeleteMonth = data.getIntExtra("selectmonth", 0);
            mResultSeleteDay = data.getIntExtra("selectday", 0);
            mTvChooseStartingDate.setText(mResultSeleteYear + "-" + mResultSeleteMonth + "-" + mResultSeleteDay);
        } else if (requestCode == 3001 && data != null) {
            mEntranceSeleteYear = data.getIntExtra("selectyear", 0);
            mEntranceSeleteMonth = data.getIntExtra("selectmonth", 0);
            mEntranceSeleteDay = data.getIntExtra("selectday", 0);
            mTvChooseInterviewPeopleEntranceTime.setText(mEntranceSeleteYear + "-" + mEntranceSeleteMonth + "-" + mEntranceSeleteDay);
        } else if (requestCode == 3002 && data != null) {
            mGraduationSeleteYear = data.getIntExtra("selectyear", 0);
            mGraduationSeleteMonth = data.getIntExtra("selectmonth", 0);
            mGraduationSeleteDay = data.getIntExtra("selectday", 0);
            mTvChooseInterviewPeopleGraduationTime.setText(mGraduationSeleteYear + "-" + mGraduationSeleteMonth + "-" + mGraduationSeleteDay);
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
            mRlWorkExperience.setAdapter(mWorkExperienceListAdapter);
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
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("code");
                    System.out.println("url页面路径=" + CRequest.UrlPage(result));

                    Map<String, String> paramsMap = CRequest.URLRequest(result);
                    if (paramsMap != null && paramsMap.size() != 0) {
                        String dptname = paramsMap.get("dptname");
                        int dptId;
                        int empId;
                        // Both ids are parsed before either is stored, so a bad id keeps the
                        // previous store; Integer.valueOf also throws NumberFormatException for a
                        // missing key. For example, "dptid=12&empid=x" shows the toast and keeps
                        // the old ids.
                        try {
                            dptId = Integer.valueOf(paramsMap.get("dptid"));
                            empId = Integer.valueOf(paramsMap.get("empid"));
                        } catch (NumberFormatException e) {
                            ToastUtils.show("请扫描正确的二维码");
                            return;
                        }
                        mScanDptID = dptId;
                        mScanEmpID = empId;
                        // A missing dptname yields null, which TextView shows as empty text. The
                        // store-name check at submit then blocks the application until a valid
                        // code is scanned.
                        mTvInterviewStoresName.setText(dptname);
                    } else {
                        ToastUtils.show("请扫描正确的二维码");
                    }
                }
            }
        }
    }

    @Override
    public void onItemClickListener(final int position, View itemview, int itemType) {
        // itemType 1 asks for confirmation and then deletes the entry. Any other type opens the
        // clicked entry in the editor.
        if (mNativeWorkExperienceBeans != null) {
            if (itemType == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MakeAppointmentInterviewActivity.this);
                View view = LayoutInflater.from(MakeAppointmentInterviewActivity.this).inflate(R.layout.general_dialog, null, false);
                TextView sure_dialog_tv = view.findViewById(R.id.tv_dialog_sure);
                sure_dialog_tv.setOnClickListener(v -> {
                    // position is the adapter position captured at click time and is used on
                    // mNativeWorkExperienceBeans. Removal is correct only while the adapter shows
                    // that list in the same order.
                    mNativeWorkExperienceBeans.remove(position);
                    mWorkExperienceListAdapter.notifyDataSetChanged();
                    mAlertDialog.dismiss();
                });
                TextView cancel_dialog_tv = view.findViewById(R.id.tv_dialog_cancel);
                cancel_dialog_tv.setOnClickListener(v -> {
                    mAlertDialog.dismiss();
                });
                builder.setView(view);
                builder.setCancelable(true);
                // builder.show() creates and shows the dialog in one step. The result is stored so
                // that both button listeners can dismiss it.
                mAlertDialog = builder.show();
            } else {
                // The entry is kept for the 3006 result and also passed as the extra
                // "nativeWorkExperienceDate", so the editor can start from its current values.
                mEditNativeWorkExperienceBean = mNativeWorkExperienceBeans.get(position);
                Intent intent = new Intent();
                intent.setClass(MakeAppointmentInterviewActivity.this, AddWorkExperienceActivity.class);
                intent.putExtra("nativeWorkExperienceDate", mEditNativeWorkExperienceBean);
                startActivityForResult(intent, 3006);
            }
        }
    }

    //隐藏键盘
    private void hideKeyboard() {
        // When no view has focus there is no window token to use and no keyboard to hide.
        if (getCurrentFocus() != null) {
            // 隐藏输入法键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
