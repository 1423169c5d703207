/*
 * Connects AddWorkExperienceActivity's annotated fields to views found in a source view, and
 * routes clicks on the two time fields and the confirm button to its onClick. The two-argument
 * constructor does the work; the one-argument form uses the activity's decor view as the source.
 * Each clickable view is kept in a field so unbind can detach its listener. unbind nulls the
 * target first, so a second call throws.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class AddWorkExperienceActivity_ViewBinding implements Unbinder {
  private AddWorkExperienceActivity target;

  private View view7f090804;

  private View view7f090802;

  private View view7f090094;

  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkExperienceActivity_ViewBinding(final AddWorkExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // view shows up at binding time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.tv_add_work_experience_start_time, "field 'mTvAddWorkExperienceStartTime' and method 'onClick'");
    target.mTvAddWorkExperienceStartTime = Utils.castView(view, R.id.tv_add_work_experience_start_time, "field 'mTvAddWorkExperienceStartTime'", TextView.class);
    view7f090804 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work_experience_end_time, "field 'mTvAddWorkExperienceEndTime' and method 'onClick'");
    target.mTvAddWorkExperienceEndTime = Utils.castView(view, R.id.tv_add_work_experience_end_time, "field 'mTvAddWorkExperienceEndTime'", TextView.class);
    view7f090802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two EditTexts take no clicks, so they are found and cast in one step and are not kept
    // for unbind.
    target.mTvAddWorkExperienceCompany = Utils.findRequiredViewAsType(source, R.id.tv_add_work_experience_company, "field 'mTvAddWorkExperienceCompany'", EditText.class);
    target.mTvAddWorkExperiencePosition = Utils.findRequiredViewAsType(source, R.id.tv_add_work_experience_position, "field 'mTvAddWorkExperiencePosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_work_experience, "field 'mBtAddWorkExperience' and method 'onClick'");
    target.mBtAddWorkExperience = Utils.castView(view, R.id.bt_add_work_experience, "field 'mBtAddWorkExperience'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkExperienceActivity target = this.target;
    // Clearing target before releasing the views makes a repeated unbind fail at once instead of
    // running on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddWorkExperienceStartTime = null;
    target.mTvAddWorkExperienceEndTime = null;
    target.mTvAddWorkExperienceCompany = null;
    target.mTvAddWorkExperiencePosition = null;
    target.mBtAddWorkExperience = null;

    // Listeners are removed so the stored views no longer call back into the released activity.
    view7f090804.setOnClickListener(null);
    view7f090804 = null;
    view7f090802.setOnClickListener(null);
    view7f090802 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
