/*
 * Binds the views of MakeAppointmentInterviewActivity's layout into the activity's fields and
 * routes clicks from fifteen of them to the activity's single onClick method. The two-argument
 * constructor does every lookup from a given root view in one pass. The one-argument form uses the
 * activity window's decor view as that root. Each clickable view is also kept in a field of this
 * class, so unbind can null the target's fields, detach each listener and drop these references.
 * unbind may run only once, and the activity must not touch the bound fields after it.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.obvator.bqfang.R;

public class MakeAppointmentInterviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and unbind's
     * null check on it is what makes a second call throw.
     */
    private MakeAppointmentInterviewActivity target;

    /**
     * view7f09030b and each field after it keep one view that received a click listener, one field
     * per listener. unbind needs the view itself to remove the listener after the target's own
     * fields are already null.
     */
    private View view7f09030b;
    private View view7f090932;
    private View view7f090351;
    private View view7f09085e;
    private View view7f090592;
    private View view7f090854;
    private View view7f090956;
    private View view7f090957;
    private View view7f09094c;
    private View view7f09085a;
    private View view7f09085c;
    private View view7f09085d;
    private View view7f09085b;
    private View view7f090800;
    private View view7f090097;

    /**
     * Uses the activity's decor view as the search root, so the content layout must already be set
     * and hold every required id; otherwise the first findRequiredView call fails.
     */
    public MakeAppointmentInterviewActivity_ViewBinding(MakeAppointmentInterviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source in a fixed order and assigns it to the matching target
     * field, attaching a listener to the clickable ones. A missing id or a widget of the wrong
     * type stops binding with an exception that names the field from the description string, and
     * any later views stay unbound.
     */
    public MakeAppointmentInterviewActivity_ViewBinding(final MakeAppointmentInterviewActivity target, View source) {
        this.target = target;

        // The same local is reused for every lookup that also needs a listener, so each such view
        // is copied into its own field before the next lookup overwrites it.
        View view;
        // findRequiredView returns the plain View so it can both be cast into the field and be
        // given a listener; the description text only feeds the error message.
        view = Utils.findRequiredView(source, R.id.iv_identify_id_card, "field 'mIvIdentifyIdCard' and method 'onClick'");
        // castView checks that the found view is an ImageView before storing it, so changing this
        // widget's type in the layout breaks binding here.
        target.mIvIdentifyIdCard = Utils.castView(view, R.id.iv_identify_id_card, "field 'mIvIdentifyIdCard'", ImageView.class);
        view7f09030b = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has
        // finished with the first one, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same target.onClick with the
                // clicked view, so onClick has to tell the sources apart, for example by view id.
                target.onClick(p0);
            }
        });
        // tv_identify_id_card gets its own listener, separate from the icon above, and is stored
        // in view7f090932; clicks on either view reach the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_identify_id_card, "field 'mTvIdentifyIdCard' and method 'onClick'");
        target.mTvIdentifyIdCard = Utils.castView(view, R.id.tv_identify_id_card, "field 'mTvIdentifyIdCard'", TextView.class);
        view7f090932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // views that only need a field and no click handler.
        target.mTvInterviewStores = Utils.findRequiredViewAsType(source, R.id.tv_interview_stores, "field 'mTvInterviewStores'", TextView.class);
        // The scan icon next to the store field is clickable and stored in view7f090351, while
        // mTvInterviewStores and mTvInterviewStoresName are bound as fields only.
        view = Utils.findRequiredView(source, R.id.iv_scan_interview_stores, "field 'mIvScanInterviewStores' and method 'onClick'");
        target.mIvScanInterviewStores = Utils.castView(view, R.id.iv_scan_interview_stores, "field 'mIvScanInterviewStores'", ImageView.class);
        view7f090351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInterviewStoresName = Utils.findRequiredViewAsType(source, R.id.tv_interview_stores_name, "field 'mTvInterviewStoresName'", TextView.class);
        target.mTvStartingDate = Utils.findRequiredViewAsType(source, R.id.tv_starting_date, "field 'mTvStartingDate'", TextView.class);
        // The starting-date chooser text is clickable, while mTvStartingDate just above is bound
        // only as a field.
        view = Utils.findRequiredView(source, R.id.tv_choose_starting_date, "field 'mTvChooseStartingDate' and method 'onClick'");
        target.mTvChooseStartingDate = Utils.castView(view, R.id.tv_choose_starting_date, "field 'mTvChooseStartingDate'", TextView.class);
        view7f09085e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'mTvCertificateType'", TextView.class);
        // The marriage RadioGroup itself gets a click listener, stored in view7f090592. The radio
        // buttons mRbUnmarried and mRbMarried, bound further down, get no listener here.
        view = Utils.findRequiredView(source, R.id.rg_marriage_state, "field 'mRgMarriageState' and method 'onClick'");
        target.mRgMarriageState = Utils.castView(view, R.id.rg_marriage_state, "field 'mRgMarriageState'", RadioGroup.class);
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The certificate-type chooser is clickable and kept in view7f090854; its label
        // mTvCertificateType above is bound without a listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_certificate_type, "field 'mTvChooseCertificateType' and method 'onClick'");
        target.mTvChooseCertificateType = Utils.castView(view, R.id.tv_choose_certificate_type, "field 'mTvChooseCertificateType'", TextView.class);
        view7f090854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name, age, birthday, household address, certificate number and validity each bind a
        // label TextView, a content TextView and an EditText under separate ids, and none of these
        // gets a listener.
        target.mTvInterviewName = Utils.findRequiredViewAsType(source, R.id.tv_interview_name, "field 'mTvInterviewName'", TextView.class);
        target.mTvInterviewNameContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_name_content, "field 'mTvInterviewNameContent'", TextView.class);
        target.mEtInterviewNameContent = Utils.findRequiredViewAsType(source, R.id.et_interview_name_content, "field 'mEtInterviewNameContent'", EditText.class);
        target.mTvInterviewSex = Utils.findRequiredViewAsType(source, R.id.tv_interview_sex, "field 'mTvInterviewSex'", TextView.class);
        // Both sex content views, tv_interview_sex_content and tv_interview_sex_content1, are
        // clickable and stored in view7f090956 and view7f090957.
        view = Utils.findRequiredView(source, R.id.tv_interview_sex_content, "field 'mTvInterviewSexContent' and method 'onClick'");
        target.mTvInterviewSexContent = Utils.castView(view, R.id.tv_interview_sex_content, "field 'mTvInterviewSexContent'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_interview_sex_content1, "field 'mTvInterviewSexContent1' and method 'onClick'");
        target.mTvInterviewSexContent1 = Utils.castView(view, R.id.tv_interview_sex_content1, "field 'mTvInterviewSexContent1'", TextView.class);
        view7f090957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInterviewAge = Utils.findRequiredViewAsType(source, R.id.tv_interview_age, "field 'mTvInterviewAge'", TextView.class);
        target.mTvInterviewAgeContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_age_content, "field 'mTvInterviewAgeContent'", TextView.class);
        target.mEtInterviewAgeContent = Utils.findRequiredViewAsType(source, R.id.et_interview_age_content, "field 'mEtInterviewAgeContent'", EditText.class);
        target.mTvInterviewBirthday = Utils.findRequiredViewAsType(source, R.id.tv_interview_birthday, "field 'mTvInterviewBirthday'", TextView.class);
        target.mTvInterviewBirthdayContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_birthday_content, "field 'mTvInterviewBirthdayContent'", TextView.class);
        target.mEtInterviewBirthdayContent = Utils.findRequiredViewAsType(source, R.id.et_interview_birthday_content, "field 'mEtInterviewBirthdayContent'", EditText.class);
        target.mTvInterviewNational = Utils.findRequiredViewAsType(source, R.id.tv_interview_national, "field 'mTvInterviewNational'", TextView.class);
        target.mTvInterviewNationalContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_national_content, "field 'mTvInterviewNationalContent'", TextView.class);
        // For nationality, only the second content view, tv_interview_national_content1, is
        // clickable; tv_interview_national_content is bound as a field only.
        view = Utils.findRequiredView(source, R.id.tv_interview_national_content1, "field 'mTvInterviewNationalContent1' and method 'onClick'");
        target.mTvInterviewNationalContent1 = Utils.castView(view, R.id.tv_interview_national_content1, "field 'mTvInterviewNationalContent1'", TextView.class);
        view7f09094c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTvLatterAddress is bound here, but its content field is bound only after the validity
        // rows. The lookup order decides which missing id gets reported first.
        target.mTvLatterAddress = Utils.findRequiredViewAsType(source, R.id.tv_latter_address, "field 'mTvLatterAddress'", TextView.class);
        target.mTvInterviewHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_household_address, "field 'mTvInterviewHouseholdAddress'", TextView.class);
        target.mTvInterviewHouseholdAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_household_address_content, "field 'mTvInterviewHouseholdAddressContent'", TextView.class);
        target.mEtInterviewHouseholdAddressContent = Utils.findRequiredViewAsType(source, R.id.et_interview_household_address_content, "field 'mEtInterviewHouseholdAddressContent'", EditText.class);
        target.mTvInterviewCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_interview_certificate_number, "field 'mTvInterviewCertificateNumber'", TextView.class);
        target.mTvInterviewCertificateNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_certificate_number_content, "field 'mTvInterviewCertificateNumberContent'", TextView.class);
        target.mEtInterviewCertificateNumberContent = Utils.findRequiredViewAsType(source, R.id.et_interview_certificate_number_content, "field 'mEtInterviewCertificateNumberContent'", EditText.class);
        target.mTvCertificatePeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_certificate_period_validity, "field 'mTvCertificatePeriodValidity'", TextView.class);
        target.mTvCertificatePeriodValidityContent = Utils.findRequiredViewAsType(source, R.id.tv_certificate_period_validity_content, "field 'mTvCertificatePeriodValidityContent'", TextView.class);
        target.mEtCertificatePeriodValidityContent = Utils.findRequiredViewAsType(source, R.id.et_certificate_period_validity_content, "field 'mEtCertificatePeriodValidityContent'", EditText.class);
        // mTvLatterAddressContent is cast to EditText even though its name has the Tv prefix, so
        // its field type must accept EditText. The same holds for mTvWxNumberContent, the
        // emergency contact and phone content fields, and the school and professional content
        // fields below.
        target.mTvLatterAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_latter_address_content, "field 'mTvLatterAddressContent'", EditText.class);
        target.mTvMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_marriage_state, "field 'mTvMarriageState'", TextView.class);
        // The two radio buttons are bound as separate fields and carry no listeners here.
        target.mRbUnmarried = Utils.findRequiredViewAsType(source, R.id.rb_unmarried, "field 'mRbUnmarried'", RadioButton.class);
        target.mRbMarried = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'mRbMarried'", RadioButton.class);
        // mTvMobilePhoneNumberContent is cast to TextView, unlike the EditText content fields
        // around it.
        target.mTvMobilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_number, "field 'mTvMobilePhoneNumber'", TextView.class);
        target.mTvMobilePhoneNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone_number_content, "field 'mTvMobilePhoneNumberContent'", TextView.class);
        target.mTvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'mTvWxNumber'", TextView.class);
        target.mTvWxNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_wx_number_content, "field 'mTvWxNumberContent'", EditText.class);
        // The emergency contact and emergency phone rows each pair a label TextView with an
        // EditText content field.
        target.mTvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'mTvEmergencyContact'", TextView.class);
        target.mTvEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact_name, "field 'mTvEmergencyContactName'", EditText.class);
        target.mTvEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_phone, "field 'mTvEmergencyPhone'", TextView.class);
        target.mTvEmergencyPhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_emergency_phone_content, "field 'mTvEmergencyPhoneContent'", EditText.class);
        target.mTvInterviewEducation = Utils.findRequiredViewAsType(source, R.id.tv_interview_education, "field 'mTvInterviewEducation'", TextView.class);
        // The education chooser is clickable and kept in view7f09085a.
        view = Utils.findRequiredView(source, R.id.tv_choose_interview_education, "field 'mTvChooseInterviewEducation' and method 'onClick'");
        target.mTvChooseInterviewEducation = Utils.castView(view, R.id.tv_choose_interview_education, "field 'mTvChooseInterviewEducation'", TextView.class);
        view7f09085a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInterviewPeopleSchool = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_school, "field 'mTvInterviewPeopleSchool'", TextView.class);
        target.mTvInterviewPeopleSchoolContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_school_content, "field 'mTvInterviewPeopleSchoolContent'", EditText.class);
        target.mTvInterviewPeopleProfessional = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_professional, "field 'mTvInterviewPeopleProfessional'", TextView.class);
        target.mTvInterviewPeopleProfessionalContent = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_professional_content, "field 'mTvInterviewPeopleProfessionalContent'", EditText.class);
        target.mTvInterviewPeopleEntranceTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_entrance_time, "field 'mTvInterviewPeopleEntranceTime'", TextView.class);
        // The entrance-time chooser is clickable and kept in view7f09085c.
        view = Utils.findRequiredView(source, R.id.tv_choose_interview_people_entrance_time, "field 'mTvChooseInterviewPeopleEntranceTime' and method 'onClick'");
        target.mTvChooseInterviewPeopleEntranceTime = Utils.castView(view, R.id.tv_choose_interview_people_entrance_time, "field 'mTvChooseInterviewPeopleEntranceTime'", TextView.class);
        view7f09085c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInterviewPeopleGraduationTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_graduation_time, "field 'mTvInterviewPeopleGraduationTime'", TextView.class);
        // The graduation-time chooser is clickable and kept in view7f09085d.
        view = Utils.findRequiredView(source, R.id.tv_choose_interview_people_graduation_time, "field 'mTvChooseInterviewPeopleGraduationTime' and method 'onClick'");
        target.mTvChooseInterviewPeopleGraduationTime = Utils.castView(view, R.id.tv_choose_interview_people_graduation_time, "field 'mTvChooseInterviewPeopleGraduationTime'", TextView.class);
        view7f09085d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInterviewPeopleDegree = Utils.findRequiredViewAsType(source, R.id.tv_interview_people_degree, "field 'mTvInterviewPeopleDegree'", TextView.class);
        // The degree chooser is clickable and kept in view7f09085b.
        view = Utils.findRequiredView(source, R.id.tv_choose_interview_people_degree, "field 'mTvChooseInterviewPeopleDegree' and method 'onClick'");
        target.mTvChooseInterviewPeopleDegree = Utils.castView(view, R.id.tv_choose_interview_people_degree, "field 'mTvChooseInterviewPeopleDegree'", TextView.class);
        view7f09085b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add-work-experience text is clickable and kept in view7f090800; the RecyclerView
        // bound next gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_add_work_experience, "field 'mTvAddWorkExperience' and method 'onClick'");
        target.mTvAddWorkExperience = Utils.castView(view, R.id.tv_add_work_experience, "field 'mTvAddWorkExperience'", TextView.class);
        view7f090800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mRlWorkExperience is only looked up here; nothing in this class sets an adapter or a
        // layout manager on it.
        target.mRlWorkExperience = Utils.findRequiredViewAsType(source, R.id.rl_work_experience, "field 'mRlWorkExperience'", RecyclerView.class);
        // The loading indicator lives under id avi and is typed as AVLoadingIndicatorView from
        // com.wang.avi, so the layout must use that widget for the cast to pass.
        target.avloading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avloading'", AVLoadingIndicatorView.class);
        // The commit button is the last lookup, so a failure on any earlier id leaves it unbound
        // and without a listener.
        view = Utils.findRequiredView(source, R.id.bt_appointment_interview_commit, "field 'mBtAppointmentInterviewCommit' and method 'onClick'");
        target.mBtAppointmentInterviewCommit = Utils.castView(view, R.id.bt_appointment_interview_commit, "field 'mBtAppointmentInterviewCommit'", Button.class);
        view7f090097 = view;
        // Clicks on the commit button go through the same debounce as the rest, so a quick repeat
        // tap on it is dropped like any other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the binding once. It drops the target, nulls every target field the constructor set,
     * then detaches and forgets each stored clickable view.
     */
    @Override
    public void unbind() {
        MakeAppointmentInterviewActivity target = this.target;
        // A second unbind finds target already null and throws, which exposes a double unbind in
        // the activity's teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before the field work, so the binding counts as cleared even if a
        // later step fails.
        this.target = null;

        // After these assignments, any use of a bound field in the activity throws
        // NullPointerException, so code that may run after unbind must check for null.
        target.mIvIdentifyIdCard = null;
        target.mTvIdentifyIdCard = null;
        target.mTvInterviewStores = null;
        target.mIvScanInterviewStores = null;
        target.mTvInterviewStoresName = null;
        target.mTvStartingDate = null;
        target.mTvChooseStartingDate = null;
        target.mTvCertificateType = null;
        target.mRgMarriageState = null;
        target.mTvChooseCertificateType = null;
        target.mTvInterviewName = null;
        target.mTvInterviewNameContent = null;
        target.mEtInterviewNameContent = null;
        target.mTvInterviewSex = null;
        target.mTvInterviewSexContent = null;
        target.mTvInterviewSexContent1 = null;
        target.mTvInterviewAge = null;
        target.mTvInterviewAgeContent = null;
        target.mEtInterviewAgeContent = null;
        target.mTvInterviewBirthday = null;
        target.mTvInterviewBirthdayContent = null;
        target.mEtInterviewBirthdayContent = null;
        target.mTvInterviewNational = null;
        target.mTvInterviewNationalContent = null;
        target.mTvInterviewNationalContent1 = null;
        target.mTvLatterAddress = null;
        target.mTvInterviewHouseholdAddress = null;
        target.mTvInterviewHouseholdAddressContent = null;
        target.mEtInterviewHouseholdAddressContent = null;
        target.mTvInterviewCertificateNumber = null;
        target.mTvInterviewCertificateNumberContent = null;
        target.mEtInterviewCertificateNumberContent = null;
        target.mTvCertificatePeriodValidity = null;
        target.mTvCertificatePeriodValidityContent = null;
        target.mEtCertificatePeriodValidityContent = null;
        target.mTvLatterAddressContent = null;
        target.mTvMarriageState = null;
        target.mRbUnmarried = null;
        target.mRbMarried = null;
        target.mTvMobilePhoneNumber = null;
        target.mTvMobilePhoneNumberContent = null;
        target.mTvWxNumber = null;
        target.mTvWxNumberContent = null;
        target.mTvEmergencyContact = null;
        target.mTvEmergencyContactName = null;
        target.mTvEmergencyPhone = null;
        target.mTvEmergencyPhoneContent = null;
        target.mTvInterviewEducation = null;
        target.mTvChooseInterviewEducation = null;
        target.mTvInterviewPeopleSchool = null;
        target.mTvInterviewPeopleSchoolContent = null;
        target.mTvInterviewPeopleProfessional = null;
        target.mTvInterviewPeopleProfessionalContent = null;
        target.mTvInterviewPeopleEntranceTime = null;
        target.mTvChooseInterviewPeopleEntranceTime = null;
        target.mTvInterviewPeopleGraduationTime = null;
        target.mTvChooseInterviewPeopleGraduationTime = null;
        target.mTvInterviewPeopleDegree = null;
        target.mTvChooseInterviewPeopleDegree = null;
        target.mTvAddWorkExperience = null;
        target.mRlWorkExperience = null;
        target.avloading = null;
        target.mBtAppointmentInterviewCommit = null;

        // Each anonymous listener holds the final target, so removing it stops the view from
        // keeping the activity reachable. Nulling the field afterwards means this binding no
        // longer holds the view either.
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f090932.setOnClickListener(null);
        view7f090932 = null;
        view7f090351.setOnClickListener(null);
        view7f090351 = null;
        view7f09085e.setOnClickListener(null);
        view7f09085e = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
        view7f090854.setOnClickListener(null);
        view7f090854 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f090957.setOnClickListener(null);
        view7f090957 = null;
        view7f09094c.setOnClickListener(null);
        view7f09094c = null;
        view7f09085a.setOnClickListener(null);
        view7f09085a = null;
        view7f09085c.setOnClickListener(null);
        view7f09085c = null;
        view7f09085d.setOnClickListener(null);
        view7f09085d = null;
        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
        view7f090800.setOnClickListener(null);
        view7f090800 = null;
        // The commit button is cleared last, in the same order the view fields are declared.
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
