/*
 * Binds the views of the activity's induction form to fields of a HandleInductionActivity and
 * sends clicks on fifteen of those views to the activity's single onclick method. The constructor
 * looks up each view under a root view and stores it in the activity. For every clickable view it
 * also keeps its own reference and attaches a debounced listener. Calling unbind once clears every
 * activity field and detaches each listener, and a second call fails. Construction must come after
 * the layout is in place, and unbind must come before the activity is discarded if the views may
 * outlive it.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Holds the link between one activity instance and its views. The object is usable from
 * construction until unbind, and it cannot be re-bound afterwards.
 */
public class HandleInductionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null from construction until unbind, and unbind
   * uses a null value here to detect a repeated call.
   */
  private HandleInductionActivity target;

  /**
   * Each view field of this kind holds a view that got a click listener in the constructor. It
   * exists only so unbind can remove that listener later, because the activity's own field for the
   * same view is already null by then.
   */
  private View view7f09085f;

  private View view7f0902eb;

  private View view7f0908c6;

  private View view7f0908c5;

  private View view7f0908c0;

  private View view7f0902ea;

  private View view7f0908cb;

  private View view7f0908e4;

  private View view7f0908da;

  private View view7f0908c1;

  private View view7f0908c3;

  private View view7f0908c4;

  private View view7f0908c2;

  private View view7f0908bc;

  private View view7f0900c9;

  /**
   * Convenience form for binding straight from an activity. It uses the window's decor view as the
   * search root, so every lookup covers the whole content of the window.
   */
  public HandleInductionActivity_ViewBinding(HandleInductionActivity target) {
    // setContentView must already have run. Otherwise the decor view lacks the form's views, and
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Any root works as long as every view id used below can be
   * found under it. The target is final because each anonymous listener captures this parameter
   * directly, not the field.
   */
  public HandleInductionActivity_ViewBinding(final HandleInductionActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a typed field and a click listener. It
    // is overwritten for every such view.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it in one step. It throws with
    // the quoted description if the view is missing or has another type, so a layout change fails
    // here at bind time rather than later with a null field.
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    // Clickable views are first fetched as plain View so the same reference can receive the
    // listener. The description names both the field and the method, which makes a failure message
    // point at either use.
    view = Utils.findRequiredView(source, R.id.tv_choose_work_type, "field 'mTvChooseWorkType' and method 'onclick'");
    // castView checks the type separately, so the stored field is typed while the listener goes on
    // the untyped reference.
    target.mTvChooseWorkType = Utils.castView(view, R.id.tv_choose_work_type, "field 'mTvChooseWorkType'", TextView.class);
    // Kept so unbind can detach this listener. Without it the view would keep a listener that
    // still reaches the activity.
    view7f09085f = view;
    // DebouncingOnClickListener drops a further click that arrives before a pending one has been
    // handled. A rapid double tap therefore reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one method. The activity has to tell them apart by
        // the passed view, for example by its id.
        target.onclick(v);
      }
    });
    target.mTvHandleStores = Utils.findRequiredViewAsType(source, R.id.tv_handle_stores, "field 'mTvHandleStores'", TextView.class);
    target.mTvInterviewStoresName = Utils.findRequiredViewAsType(source, R.id.tv_interview_stores_name, "field 'mTvInterviewStoresName'", TextView.class);
    // Second clickable view. It follows the same fetch, cast, keep and listen sequence as the
    // first, and that pattern repeats for every view that reaches onclick below.
    view = Utils.findRequiredView(source, R.id.iv_handle_scan_interview_stores, "field 'mIvHandleScanInterviewStores' and method 'onclick'");
    target.mIvHandleScanInterviewStores = Utils.castView(view, R.id.iv_handle_scan_interview_stores, "field 'mIvHandleScanInterviewStores'", ImageView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleStartingDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_starting_date, "field 'mTvHandleStartingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_starting_date, "field 'mTvHandleChooseStartingDate' and method 'onclick'");
    target.mTvHandleChooseStartingDate = Utils.castView(view, R.id.tv_handle_choose_starting_date, "field 'mTvHandleChooseStartingDate'", TextView.class);
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleRecommendedPeople = Utils.findRequiredViewAsType(source, R.id.tv_handle_recommended_people, "field 'mTvHandleRecommendedPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_recommended_people, "field 'mTvHandleChooseRecommendedPeople' and method 'onclick'");
    target.mTvHandleChooseRecommendedPeople = Utils.castView(view, R.id.tv_handle_choose_recommended_people, "field 'mTvHandleChooseRecommendedPeople'", TextView.class);
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_handle_certificate_type, "field 'mTvHandleCertificateType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_certificate_type, "field 'mTvHandleChooseCertificateType' and method 'onclick'");
    target.mTvHandleChooseCertificateType = Utils.castView(view, R.id.tv_handle_choose_certificate_type, "field 'mTvHandleChooseCertificateType'", TextView.class);
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewName = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_name, "field 'mTvHandleInterviewName'", TextView.class);
    target.mTvHandleInterviewNameContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_name_content, "field 'mTvHandleInterviewNameContent'", TextView.class);
    // Plain text, display text and editable field are bound as three separate views for the same
    // item. The activity decides which one is visible or read.
    target.mEtHandleInterviewNameContent = Utils.findRequiredViewAsType(source, R.id.et_handle_interview_name_content, "field 'mEtHandleInterviewNameContent'", EditText.class);
    // The image and text views below both trigger onclick. Each gets its own listener and its own
    // kept reference, so both need detaching in unbind.
    view = Utils.findRequiredView(source, R.id.iv_handle_identify_id_card, "field 'mIvHandleIdentifyIdCard' and method 'onclick'");
    target.mIvHandleIdentifyIdCard = Utils.castView(view, R.id.iv_handle_identify_id_card, "field 'mIvHandleIdentifyIdCard'", ImageView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_handle_identify_id_card, "field 'mTvHandleIdentifyIdCard' and method 'onclick'");
    target.mTvHandleIdentifyIdCard = Utils.castView(view, R.id.tv_handle_identify_id_card, "field 'mTvHandleIdentifyIdCard'", TextView.class);
    view7f0908cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewSex = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_sex, "field 'mTvHandleInterviewSex'", TextView.class);
    target.mTvHandleInterviewSexContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_sex_content, "field 'mTvHandleInterviewSexContent'", TextView.class);
    // Only the view with the trailing 1 in its name is clickable. The content view above it is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_handle_interview_sex_content1, "field 'mTvHandleInterviewSexContent1' and method 'onclick'");
    target.mTvHandleInterviewSexContent1 = Utils.castView(view, R.id.tv_handle_interview_sex_content1, "field 'mTvHandleInterviewSexContent1'", TextView.class);
    view7f0908e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewAge = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_age, "field 'mTvHandleInterviewAge'", TextView.class);
    target.mTvHandleInterviewAgeContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_age_content, "field 'mTvHandleInterviewAgeContent'", TextView.class);
    target.mEtHandleInterviewAgeContent = Utils.findRequiredViewAsType(source, R.id.et_handle_interview_age_content, "field 'mEtHandleInterviewAgeContent'", EditText.class);
    target.mTvHandleInterviewBirthday = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_birthday, "field 'mTvHandleInterviewBirthday'", TextView.class);
    target.mTvHandleInterviewBirthdayContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_birthday_content, "field 'mTvHandleInterviewBirthdayContent'", TextView.class);
    target.mEtHandleInterviewBirthdayContent = Utils.findRequiredViewAsType(source, R.id.et_handle_interview_birthday_content, "field 'mEtHandleInterviewBirthdayContent'", EditText.class);
    target.mTvHandleInterviewNational = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_national, "field 'mTvHandleInterviewNational'", TextView.class);
    target.mTvHandleInterviewNationalContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_national_content, "field 'mTvHandleInterviewNationalContent'", TextView.class);
    // Same split as the sex item: the numbered content view takes the click, and its sibling is
    // display only.
    view = Utils.findRequiredView(source, R.id.tv_handle_interview_national_content1, "field 'mTvHandleInterviewNationalContent1' and method 'onclick'");
    target.mTvHandleInterviewNationalContent1 = Utils.castView(view, R.id.tv_handle_interview_national_content1, "field 'mTvHandleInterviewNationalContent1'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewHouseholdAddress = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_household_address, "field 'mTvHandleInterviewHouseholdAddress'", TextView.class);
    target.mTvHandleInterviewHouseholdAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_household_address_content, "field 'mTvHandleInterviewHouseholdAddressContent'", TextView.class);
    target.mEtHandleInterviewHouseholdAddressContent = Utils.findRequiredViewAsType(source, R.id.et_handle_interview_household_address_content, "field 'mEtHandleInterviewHouseholdAddressContent'", EditText.class);
    target.mTvHandleInterviewCertificateNumber = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_certificate_number, "field 'mTvHandleInterviewCertificateNumber'", TextView.class);
    target.mTvHandleInterviewCertificateNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_certificate_number_content, "field 'mTvHandleInterviewCertificateNumberContent'", TextView.class);
    target.mEtHandleInterviewCertificateNumberContent = Utils.findRequiredViewAsType(source, R.id.et_handle_interview_certificate_number_content, "field 'mEtHandleInterviewCertificateNumberContent'", EditText.class);
    target.mTvHandleCertificatePeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_handle_certificate_period_validity, "field 'mTvHandleCertificatePeriodValidity'", TextView.class);
    target.mTvHandleCertificatePeriodValidityContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_certificate_period_validity_content, "field 'mTvHandleCertificatePeriodValidityContent'", TextView.class);
    target.mEtHandleCertificatePeriodValidityContent = Utils.findRequiredViewAsType(source, R.id.et_handle_certificate_period_validity_content, "field 'mEtHandleCertificatePeriodValidityContent'", EditText.class);
    target.mTvHandleLatterAddress = Utils.findRequiredViewAsType(source, R.id.tv_handle_latter_address, "field 'mTvHandleLatterAddress'", TextView.class);
    // The field is named like a text view but is cast to EditText. The layout must hold an
    // EditText at this id, or castView throws here.
    target.mTvHandleLatterAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_latter_address_content, "field 'mTvHandleLatterAddressContent'", EditText.class);
    target.mTvHandleMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_handle_marriage_state, "field 'mTvHandleMarriageState'", TextView.class);
    // The two radio buttons and their group are bound separately. Reading the checked state can go
    // through either the group or the individual buttons.
    target.mRbHandleUnmarried = Utils.findRequiredViewAsType(source, R.id.rb_handle_unmarried, "field 'mRbHandleUnmarried'", RadioButton.class);
    target.mRbHandleMarried = Utils.findRequiredViewAsType(source, R.id.rb_handle_married, "field 'mRbHandleMarried'", RadioButton.class);
    target.mRgHandleMarriageState = Utils.findRequiredViewAsType(source, R.id.rg_handle_marriage_state, "field 'mRgHandleMarriageState'", RadioGroup.class);
    target.mTvHandleMobilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_handle_mobile_phone_number, "field 'mTvHandleMobilePhoneNumber'", TextView.class);
    target.mTvHandleMobilePhoneNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_mobile_phone_number_content, "field 'mTvHandleMobilePhoneNumberContent'", TextView.class);
    target.mTvHandleWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_handle_wx_number, "field 'mTvHandleWxNumber'", TextView.class);
    // The layout needs an EditText here as well. The same holds for the emergency contact name and
    // phone content views bound next.
    target.mTvHandleWxNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_wx_number_content, "field 'mTvHandleWxNumberContent'", EditText.class);
    target.mTvHandleEmergencyContact = Utils.findRequiredViewAsType(source, R.id.tv_handle_emergency_contact, "field 'mTvHandleEmergencyContact'", TextView.class);
    target.mTvHandleEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.tv_handle_emergency_contact_name, "field 'mTvHandleEmergencyContactName'", EditText.class);
    target.mTvHandleEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_handle_emergency_phone, "field 'mTvHandleEmergencyPhone'", TextView.class);
    target.mTvHandleEmergencyPhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_emergency_phone_content, "field 'mTvHandleEmergencyPhoneContent'", EditText.class);
    target.mTvHandleInterviewEducation = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_education, "field 'mTvHandleInterviewEducation'", TextView.class);
    // The education picker view and the three time or degree picker views after it each route to
    // onclick. They account for four of the fifteen kept view references.
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_interview_education, "field 'mTvHandleChooseInterviewEducation' and method 'onclick'");
    target.mTvHandleChooseInterviewEducation = Utils.castView(view, R.id.tv_handle_choose_interview_education, "field 'mTvHandleChooseInterviewEducation'", TextView.class);
    view7f0908c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewPeopleSchool = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_school, "field 'mTvHandleInterviewPeopleSchool'", TextView.class);
    // School and major content views are bound as EditText, so they accept typed input rather than
    // picker results.
    target.mTvHandleInterviewPeopleSchoolContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_school_content, "field 'mTvHandleInterviewPeopleSchoolContent'", EditText.class);
    target.mTvHandleInterviewPeopleProfessional = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_professional, "field 'mTvHandleInterviewPeopleProfessional'", TextView.class);
    target.mTvHandleInterviewPeopleProfessionalContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_professional_content, "field 'mTvHandleInterviewPeopleProfessionalContent'", EditText.class);
    target.mTvHandleInterviewPeopleEntranceTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_entrance_time, "field 'mTvHandleInterviewPeopleEntranceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_interview_people_entrance_time, "field 'mTvHandleChooseInterviewPeopleEntranceTime' and method 'onclick'");
    target.mTvHandleChooseInterviewPeopleEntranceTime = Utils.castView(view, R.id.tv_handle_choose_interview_people_entrance_time, "field 'mTvHandleChooseInterviewPeopleEntranceTime'", TextView.class);
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewPeopleGraduationTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_graduation_time, "field 'mTvHandleInterviewPeopleGraduationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_interview_people_graduation_time, "field 'mTvHandleChooseInterviewPeopleGraduationTime' and method 'onclick'");
    target.mTvHandleChooseInterviewPeopleGraduationTime = Utils.castView(view, R.id.tv_handle_choose_interview_people_graduation_time, "field 'mTvHandleChooseInterviewPeopleGraduationTime'", TextView.class);
    view7f0908c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvHandleInterviewPeopleDegree = Utils.findRequiredViewAsType(source, R.id.tv_handle_interview_people_degree, "field 'mTvHandleInterviewPeopleDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handle_choose_interview_people_degree, "field 'mTvHandleChooseInterviewPeopleDegree' and method 'onclick'");
    target.mTvHandleChooseInterviewPeopleDegree = Utils.castView(view, R.id.tv_handle_choose_interview_people_degree, "field 'mTvHandleChooseInterviewPeopleDegree'", TextView.class);
    view7f0908c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This view triggers onclick to add work experience. The resulting entries are shown in the
    // list bound just after it, and this code does not link the two.
    view = Utils.findRequiredView(source, R.id.tv_handle_add_work_experience, "field 'mTvHandleAddWorkExperience' and method 'onclick'");
    target.mTvHandleAddWorkExperience = Utils.castView(view, R.id.tv_handle_add_work_experience, "field 'mTvHandleAddWorkExperience'", TextView.class);
    view7f0908bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Only the RecyclerView itself is bound here. Its adapter and layout manager are left for the
    // activity to set.
    target.mRlHandleWorkExperience = Utils.findRequiredViewAsType(source, R.id.rl_handle_work_experience, "field 'mRlHandleWorkExperience'", RecyclerView.class);
    // The commit button is the fifteenth clickable view. It uses the same debounced listener, so
    // repeated taps before handling do not submit twice.
    view = Utils.findRequiredView(source, R.id.bt_induction_resume_commit, "field 'mBtInductionResumeCommit' and method 'onclick'");
    target.mBtInductionResumeCommit = Utils.castView(view, R.id.bt_induction_resume_commit, "field 'mBtInductionResumeCommit'", Button.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The last two lookups have no listeners and are bound like the other plain fields. Both must
    // still exist in the layout, or binding fails here.
    target.mLyInductionFamilySituation = Utils.findRequiredViewAsType(source, R.id.ly_induction_family_situation, "field 'mLyInductionFamilySituation'", LinearLayout.class);
    target.mEtInductionFamilySituation = Utils.findRequiredViewAsType(source, R.id.et_induction_family_situation, "field 'mEtInductionFamilySituation'", EditText.class);
  }

  /**
   * Releases every reference this object put into the activity and every listener it attached. It
   * is meant to run once, when the activity's views are no longer needed.
   */
  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the rest of the work. The null
    // check below then guards against a second call.
    HandleInductionActivity target = this.target;
    // Fails fast on a repeated unbind, and also on any call after a successful one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields are nulled, so this object no longer points at the
    // activity even while cleanup continues.
    this.target = null;

    // Sets each bound activity field back to null so the activity stops pointing at the views.
    // Code in the activity that runs after unbind will see these nulls.
    target.mTvWorkType = null;
    target.mTvChooseWorkType = null;
    target.mTvHandleStores = null;
    target.mTvInterviewStoresName = null;
    target.mIvHandleScanInterviewStores = null;
    target.mTvHandleStartingDate = null;
    target.mTvHandleChooseStartingDate = null;
    target.mTvHandleRecommendedPeople = null;
    target.mTvHandleChooseRecommendedPeople = null;
    target.mTvHandleCertificateType = null;
    target.mTvHandleChooseCertificateType = null;
    target.mTvHandleInterviewName = null;
    target.mTvHandleInterviewNameContent = null;
    target.mEtHandleInterviewNameContent = null;
    target.mIvHandleIdentifyIdCard = null;
    target.mTvHandleIdentifyIdCard = null;
    target.mTvHandleInterviewSex = null;
    target.mTvHandleInterviewSexContent = null;
    target.mTvHandleInterviewSexContent1 = null;
    target.mTvHandleInterviewAge = null;
    target.mTvHandleInterviewAgeContent = null;
    target.mEtHandleInterviewAgeContent = null;
    target.mTvHandleInterviewBirthday = null;
    target.mTvHandleInterviewBirthdayContent = null;
    target.mEtHandleInterviewBirthdayContent = null;
    target.mTvHandleInterviewNational = null;
    target.mTvHandleInterviewNationalContent = null;
    target.mTvHandleInterviewNationalContent1 = null;
    target.mTvHandleInterviewHouseholdAddress = null;
    target.mTvHandleInterviewHouseholdAddressContent = null;
    target.mEtHandleInterviewHouseholdAddressContent = null;
    target.mTvHandleInterviewCertificateNumber = null;
    target.mTvHandleInterviewCertificateNumberContent = null;
    target.mEtHandleInterviewCertificateNumberContent = null;
    target.mTvHandleCertificatePeriodValidity = null;
    target.mTvHandleCertificatePeriodValidityContent = null;
    target.mEtHandleCertificatePeriodValidityContent = null;
    target.mTvHandleLatterAddress = null;
    target.mTvHandleLatterAddressContent = null;
    target.mTvHandleMarriageState = null;
    target.mRbHandleUnmarried = null;
    target.mRbHandleMarried = null;
    target.mRgHandleMarriageState = null;
    target.mTvHandleMobilePhoneNumber = null;
    target.mTvHandleMobilePhoneNumberContent = null;
    target.mTvHandleWxNumber = null;
    target.mTvHandleWxNumberContent = null;
    target.mTvHandleEmergencyContact = null;
    target.mTvHandleEmergencyContactName = null;
    target.mTvHandleEmergencyPhone = null;
    target.mTvHandleEmergencyPhoneContent = null;
    target.mTvHandleInterviewEducation = null;
    target.mTvHandleChooseInterviewEducation = null;
    target.mTvHandleInterviewPeopleSchool = null;
    target.mTvHandleInterviewPeopleSchoolContent = null;
    target.mTvHandleInterviewPeopleProfessional = null;
    target.mTvHandleInterviewPeopleProfessionalContent = null;
    target.mTvHandleInterviewPeopleEntranceTime = null;
    target.mTvHandleChooseInterviewPeopleEntranceTime = null;
    target.mTvHandleInterviewPeopleGraduationTime = null;
    target.mTvHandleChooseInterviewPeopleGraduationTime = null;
    target.mTvHandleInterviewPeopleDegree = null;
    target.mTvHandleChooseInterviewPeopleDegree = null;
    target.mTvHandleAddWorkExperience = null;
    target.mRlHandleWorkExperience = null;
    target.mBtInductionResumeCommit = null;
    target.mLyInductionFamilySituation = null;
    target.mEtInductionFamilySituation = null;

    // Listeners are removed because each one captured the constructor's target parameter. Nulling
    // this.target alone would leave every clickable view still holding the activity through its
    // listener.
    view7f09085f.setOnClickListener(null);
    view7f09085f = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0908cb.setOnClickListener(null);
    view7f0908cb = null;
    view7f0908e4.setOnClickListener(null);
    view7f0908e4 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0908c1.setOnClickListener(null);
    view7f0908c1 = null;
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f0908c4.setOnClickListener(null);
    view7f0908c4 = null;
    view7f0908c2.setOnClickListener(null);
    view7f0908c2 = null;
    view7f0908bc.setOnClickListener(null);
    view7f0908bc = null;
    // Last of the fifteen detach and clear pairs. Each kept view field must be non-null here, so
    // unbind only works after a completed constructor.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
