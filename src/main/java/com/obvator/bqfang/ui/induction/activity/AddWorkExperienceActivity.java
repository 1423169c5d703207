/*
 * Shows a form for one work-experience entry, prefilled when the launching intent carries a
 * NativeWorkExperienceBean under nativeWorkExperienceDate and empty otherwise. Tapping either time
 * field opens ChooseEntryDateActivity with dateType 4 or 5, under request codes 3003 and 3004.
 * onActivityResult then writes the returned year, month and day back into that field. The confirm
 * button checks the four fields in order and, once all are filled, returns them as string extras
 * with result code 3005 and closes. The view fields are only set once createView has bound the
 * inflated layout through ButterKnife, which also routes the three clicks to onClick.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.ui.induction.model.NativeWorkExperienceBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

public class AddWorkExperienceActivity extends BaseActivity {
    @BindView(R.id.tv_add_work_experience_start_time)
    TextView mTvAddWorkExperienceStartTime;
    @BindView(R.id.tv_add_work_experience_end_time)
    TextView mTvAddWorkExperienceEndTime;
    @BindView(R.id.tv_add_work_experience_company)
    EditText mTvAddWorkExperienceCompany;
    @BindView(R.id.tv_add_work_experience_position)
    EditText mTvAddWorkExperiencePosition;
    @BindView(R.id.bt_add_work_experience)
    Button mBtAddWorkExperience;
    /**
     * Last start date returned by the picker; it is only read when the start-time text is built in
     * onActivityResult.
     */
    private int mStratWorkExperienceYear;
    private int mStratWorkExperienceMonth;
    private int mStratWorkExperienceDay;
    /**
     * Last end date returned by the picker; it is only read when the end-time text is built in
     * onActivityResult.
     */
    private int mEndWorkExperienceYear;
    private int mEndWorkExperienceMonth;
    private int mEndatWorkExperienceDay;

    @Override
    public View createView() {
        // Inflated with no parent and bound against the inflated view itself, since it is returned
        // to the caller rather than already set as the window content.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_work_experience, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        // A non-null bean puts the screen into edit mode. A missing extra yields null, which gives
        // the add heading and empty fields.
        NativeWorkExperienceBean nativeWorkExperienceDate = (NativeWorkExperienceBean) getIntent().getSerializableExtra("nativeWorkExperienceDate");
        if (nativeWorkExperienceDate != null) {
            setBlackStatus("编辑工作经历");
            mTvAddWorkExperienceStartTime.setText(nativeWorkExperienceDate.getWorkstarttime());
            mTvAddWorkExperienceEndTime.setText(nativeWorkExperienceDate.getWorkendtime());
            mTvAddWorkExperienceCompany.setText(nativeWorkExperienceDate.getWorkcompany());
            mTvAddWorkExperiencePosition.setText(nativeWorkExperienceDate.getWorkposition());
        } else {
            setBlackStatus("添加工作经历");
        }
    }

    @OnClick({R.id.tv_add_work_experience_end_time, R.id.tv_add_work_experience_start_time, R.id.bt_add_work_experience})
    public void onClick(View view) {
        // One intent serves both paths: it carries the result data for the confirm button, or it
        // is aimed at the date picker for the two time fields.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_add_work_experience:
                // Checks run in the order start time, end time, company, position. Only the first
                // empty one is reported, and the early return leaves the activity open with no
                // result set.
                if (TextUtils.isEmpty(mTvAddWorkExperienceStartTime.getText().toString())) {
                    ToastUtils.show("工作经历开始时间不能为空");
                    return;
                } else if (TextUtils.isEmpty(mTvAddWorkExperienceEndTime.getText().toString())) {
                    ToastUtils.show("工作经历结束时间不能为空");
                    return;
                } else if (TextUtils.isEmpty(mTvAddWorkExperienceCompany.getText().toString())) {
                    ToastUtils.show("工作经历所属公司不能为空");
                    return;
                } else if (TextUtils.isEmpty(mTvAddWorkExperiencePosition.getText().toString())) {
                    ToastUtils.show("工作经历所属职位不能为空");
                    return;
                } else {
                    // The start and end text is whatever the fields show, either prefilled from
                    // the bean or built as year-month-day by onActivityResult.
                    intent.putExtra("workExperienceStartTime", mTvAddWorkExperienceStartTime.getText().toString());
                    intent.putExtra("workExperienceEndTime", mTvAddWorkExperienceEndTime.getText().toString());
                    intent.putExtra("workExperienceCompany", mTvAddWorkExperienceCompany.getText().toString());
                    intent.putExtra("workExperiencePosition", mTvAddWorkExperiencePosition.getText().toString());
                    // The caller receives plain string extras under result code 3005, not a bean.
                    setResult(3005, intent);
                    // Runs before finish so the keyboard raised by the EditTexts is closed while a
                    // focused view still exists to supply the window token.
                    hideKeyboard();
                    finish();
                }
                break;
            case R.id.tv_add_work_experience_start_time:
                intent.setClass(this, ChooseEntryDateActivity.class);
                // Type 4 makes the picker refuse today and any later day.
                intent.putExtra("dateType", 4);
                startActivityForResult(intent, 3003);
                // Slides the picker in from the bottom; the picker's overridden finish plays the
                // matching exit.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_add_work_experience_end_time:
                intent.setClass(this, ChooseEntryDateActivity.class);
                // Type 5 applies the same rule as type 4: only days before today are returned.
                intent.putExtra("dateType", 5);
                startActivityForResult(intent, 3004);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any non-null data counts. Leaving the picker without
        // confirming sets no result, so data is null and the field keeps its current text.
        if (data != null) {
            if (requestCode == 3003) {
                mStratWorkExperienceYear = data.getIntExtra("selectyear", 0);
                mStratWorkExperienceMonth = data.getIntExtra("selectmonth", 0);
                mStratWorkExperienceDay = data.getIntExtra("selectday", 0);
                // Built without zero padding, so a month of 3 and a day of 9 appear as year-3-9.
                // This text is what confirm later returns.
                mTvAddWorkExperienceStartTime.setText(mStratWorkExperienceYear + "-" + mStratWorkExperienceMonth + "-" + mStratWorkExperienceDay);
            } else if (requestCode == 3004) {
                mEndWorkExperienceYear = data.getIntExtra("selectyear", 0);
                mEndWorkExperienceMonth = data.getIntExtra("selectmonth", 0);
                mEndatWorkExperienceDay = data.getIntExtra("selectday", 0);
                mTvAddWorkExperienceEndTime.setText(mEndWorkExperienceYear + "-" + mEndWorkExperienceMonth + "-" + mEndatWorkExperienceDay);
            }
        }
    }

    private void hideKeyboard() {
        // getCurrentFocus is null when no view has focus. In that case there is no window token to
        // pass, and nothing is done.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
