/*
 * Connects InductionInformationFragment to its layout: the constructor finds each view by id under
 * the given root, checks its type and stores it in the matching fragment field, and unbind sets
 * all those fields back to null. ButterKnife.bind(this, view) in the fragment builds an instance
 * of this class through its (target, View) constructor and returns it as an Unbinder. Every lookup
 * is required, so a view missing from the layout or of another type stops binding with an
 * exception naming the field.
 */
package com.obvator.bqfang.ui.induction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Implements Unbinder, the handle ButterKnife.bind returns; its only state is the target
 * reference.
 */
public class InductionInformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private InductionInformationFragment target;

    /**
     * Works only because the fragment's fields are package-private and this class shares their
     * package.
     */
    public InductionInformationFragment_ViewBinding(InductionInformationFragment target, View source) {
        this.target = target;

        // The string argument appears only in the error message when the id is absent from source
        // or the view found is not a TextView.
        target.mTvApplyDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_create_time, "field 'mTvApplyDetailCreateTime'", TextView.class);
        target.mTvApplyDetailWorkType = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_work_type, "field 'mTvApplyDetailWorkType'", TextView.class);
        target.mTvApplyDetailInterviewStores = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_interview_stores, "field 'mTvApplyDetailInterviewStores'", TextView.class);
        target.mTvApplyDetailStartingDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_starting_date, "field 'mTvApplyDetailStartingDate'", TextView.class);
        target.mTvApplyDetailCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_certificate_type, "field 'mTvApplyDetailCertificateType'", TextView.class);
        target.mTvApplyDetailCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_certificate_num, "field 'mTvApplyDetailCertificateNum'", TextView.class);
        target.mTvApplyDetailValidity = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_validity, "field 'mTvApplyDetailValidity'", TextView.class);
        target.mTvApplyDetailName = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_name, "field 'mTvApplyDetailName'", TextView.class);
        target.mTvApplyDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_sex, "field 'mTvApplyDetailSex'", TextView.class);
        target.mTvApplyDetailNational = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_national, "field 'mTvApplyDetailNational'", TextView.class);
        target.mTvApplyDetailBirthday = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_birthday, "field 'mTvApplyDetailBirthday'", TextView.class);
        target.mTvApplyDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_age, "field 'mTvApplyDetailAge'", TextView.class);
        target.mTvApplyDetailHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_household_address, "field 'mTvApplyDetailHouseholdAddress'", TextView.class);
        target.mTvApplyDetailNowAddress = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_now_address, "field 'mTvApplyDetailNowAddress'", TextView.class);
        target.mTvApplyDetailMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_marriage_state, "field 'mTvApplyDetailMarriageState'", TextView.class);
        target.mTvApplyDetailPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_phone_num, "field 'mTvApplyDetailPhoneNum'", TextView.class);
        target.mTvApplyDetailWxNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_wx_num, "field 'mTvApplyDetailWxNum'", TextView.class);
        target.mTvApplyDetailEmergencyContact = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_emergency_contact, "field 'mTvApplyDetailEmergencyContact'", TextView.class);
        target.mTvApplyDetailEmergencyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_emergency_phone_num, "field 'mTvApplyDetailEmergencyPhoneNum'", TextView.class);
        target.mTvEducationExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_time, "field 'mTvEducationExperienceTime'", TextView.class);
        target.mTvEducationExperienceDegreeMajor = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_degree_major, "field 'mTvEducationExperienceDegreeMajor'", TextView.class);
        // The four RecyclerViews are checked against RecyclerView.class, so a layout change to
        // another view type fails here rather than at first use.
        target.mRyApplyDetailEducationExperience = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_education_experience, "field 'mRyApplyDetailEducationExperience'", RecyclerView.class);
        target.mRyApplyDetailWorkExperience = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_work_experience, "field 'mRyApplyDetailWorkExperience'", RecyclerView.class);
        target.mRyApplyDetailHistoryInterview = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_history_interview, "field 'mRyApplyDetailHistoryInterview'", RecyclerView.class);
        target.mRyApplyDetailHistoryOffice = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_history_office, "field 'mRyApplyDetailHistoryOffice'", RecyclerView.class);
        // Assignment order does not matter, since each line sets an independent field;
        // mTvApplyDetailRecommended coming after the lists is harmless.
        target.mTvApplyDetailRecommended = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_recommended, "field 'mTvApplyDetailRecommended'", TextView.class);
        target.mTvNoWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_no_work_experience, "field 'mTvNoWorkExperience'", TextView.class);
        target.mTvNoHistoryInterview = Utils.findRequiredViewAsType(source, R.id.tv_no_history_interview, "field 'mTvNoHistoryInterview'", TextView.class);
        target.mTvNoHistoryOffice = Utils.findRequiredViewAsType(source, R.id.tv_no_history_office, "field 'mTvNoHistoryOffice'", TextView.class);
    }

    /**
     * Drops every view reference this binding set, while the fragment object itself may live on.
     */
    @Override
    public void unbind() {
        // Copies target into a local before clearing it, so the fields below stay reachable after
        // the reference is dropped.
        InductionInformationFragment target = this.target;
        // A second unbind finds target null and throws, so calling it twice is an error rather
        // than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding holds no reference to the fragment afterwards.
        this.target = null;

        // Each of the 29 fields set in the constructor is nulled here, letting the views be
        // collected once nothing else holds them.
        target.mTvApplyDetailCreateTime = null;
        target.mTvApplyDetailWorkType = null;
        target.mTvApplyDetailInterviewStores = null;
        target.mTvApplyDetailStartingDate = null;
        target.mTvApplyDetailCertificateType = null;
        target.mTvApplyDetailCertificateNum = null;
        target.mTvApplyDetailValidity = null;
        target.mTvApplyDetailName = null;
        target.mTvApplyDetailSex = null;
        target.mTvApplyDetailNational = null;
        target.mTvApplyDetailBirthday = null;
        target.mTvApplyDetailAge = null;
        target.mTvApplyDetailHouseholdAddress = null;
        target.mTvApplyDetailNowAddress = null;
        target.mTvApplyDetailMarriageState = null;
        target.mTvApplyDetailPhoneNum = null;
        target.mTvApplyDetailWxNum = null;
        target.mTvApplyDetailEmergencyContact = null;
        target.mTvApplyDetailEmergencyPhoneNum = null;
        target.mTvEducationExperienceTime = null;
        target.mTvEducationExperienceDegreeMajor = null;
        target.mRyApplyDetailEducationExperience = null;
        target.mRyApplyDetailWorkExperience = null;
        target.mRyApplyDetailHistoryInterview = null;
        target.mRyApplyDetailHistoryOffice = null;
        target.mTvApplyDetailRecommended = null;
        target.mTvNoWorkExperience = null;
        target.mTvNoHistoryInterview = null;
        target.mTvNoHistoryOffice = null;
    }
}
