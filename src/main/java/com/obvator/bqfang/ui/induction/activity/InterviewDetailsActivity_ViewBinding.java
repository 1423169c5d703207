/*
 * Connects the view fields of InterviewDetailsActivity to the views in its layout, and releases
 * them again. The constructor looks up each id under a source view, checks its type and stores it
 * in the matching activity field. unbind nulls every one of those fields and drops its own
 * reference to the activity. No listeners are attached, so binding only fills fields and unbinding
 * only clears them.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class InterviewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind also uses it to detect a repeated
     * call.
     */
    private InterviewDetailsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must be set before this
     * runs; the activity binds itself instead through ButterKnife.bind with its inflated root.
     */
    public InterviewDetailsActivity_ViewBinding(InterviewDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Used with the inflated root from createView, which need not be attached yet, since lookup
     * walks down from source.
     */
    public InterviewDetailsActivity_ViewBinding(InterviewDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is not found under source, or when
        // the view found is not the requested class; the quoted text names the field in those
        // messages.
        target.mTvApplyDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_create_time, "field 'mTvApplyDetailCreateTime'", TextView.class);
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
        // The RecyclerViews are only looked up here; nothing in this class sets a layout manager
        // or adapter on them.
        target.mRyApplyDetailEducationExperience = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_education_experience, "field 'mRyApplyDetailEducationExperience'", RecyclerView.class);
        target.mRyApplyDetailWorkExperience = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_work_experience, "field 'mRyApplyDetailWorkExperience'", RecyclerView.class);
        target.mRyApplyDetailHistoryInterview = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_history_interview, "field 'mRyApplyDetailHistoryInterview'", RecyclerView.class);
        target.mRyApplyDetailHistoryOffice = Utils.findRequiredViewAsType(source, R.id.ry_apply_detail_history_office, "field 'mRyApplyDetailHistoryOffice'", RecyclerView.class);
        // The two education lines are plain text views, filled directly from the response.
        target.mTvEducationExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_time, "field 'mTvEducationExperienceTime'", TextView.class);
        target.mTvEducationExperienceDegreeMajor = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_degree_major, "field 'mTvEducationExperienceDegreeMajor'", TextView.class);
        // The empty-state labels are required too, so the layout must define them even when every
        // list has records.
        target.mTvNoWorkJingLi = Utils.findRequiredViewAsType(source, R.id.tv_no_work_jingli, "field 'mTvNoWorkJingLi'", TextView.class);
        target.mTvNoHistoryInterview = Utils.findRequiredViewAsType(source, R.id.tv_no_history_interview, "field 'mTvNoHistoryInterview'", TextView.class);
        target.mTvNoHistoryOffice = Utils.findRequiredViewAsType(source, R.id.tv_no_history_office, "field 'mTvNoHistoryOffice'", TextView.class);
    }

    /**
     * Call this once, when the views are no longer needed; afterwards the activity's fields are
     * null, and any code touching them would throw NullPointerException.
     */
    @Override
    public void unbind() {
        InterviewDetailsActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, which is what makes the check above fire on any later call.
        this.target = null;

        // Nulling each field lets the views be collected while the activity object lives on; every
        // field bound in the constructor is cleared here.
        target.mTvApplyDetailCreateTime = null;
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
        // The RecyclerView fields are cleared too, but their adapters, held by the activity, are
        // left as they are.
        target.mRyApplyDetailEducationExperience = null;
        target.mRyApplyDetailWorkExperience = null;
        target.mRyApplyDetailHistoryInterview = null;
        target.mRyApplyDetailHistoryOffice = null;
        target.mTvEducationExperienceTime = null;
        target.mTvEducationExperienceDegreeMajor = null;
        target.mTvNoWorkJingLi = null;
        target.mTvNoHistoryInterview = null;
        target.mTvNoHistoryOffice = null;
    }
}
