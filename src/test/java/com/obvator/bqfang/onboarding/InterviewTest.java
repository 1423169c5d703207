/*
 * Drives one interview application from start to finish and checks it on the server and in the
 * screens that show it. The hub is built once per test after login and kept in two fields. The
 * test stops the hub while the form and the work-experience screen run, then restarts that same
 * instance so the new application reaches its list. Data moves from the form, filled through
 * Onboarding's helpers, to the server's /hr/apply-interview request, then back into the hub's row
 * and the details screen. The assertions compare the sent and shown values against the dates and
 * texts the helpers returned.
 */
package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.AddWorkExperienceActivity;
import com.obvator.bqfang.ui.induction.activity.InductionInterviewActivity;
import com.obvator.bqfang.ui.induction.activity.InterviewDetailsActivity;
import com.obvator.bqfang.ui.induction.activity.InterviewResultsActivity;
import com.obvator.bqfang.ui.induction.activity.MakeAppointmentInterviewActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * An interview application: from the 面试入职 screen, the form filled in as a user does (the
 * store's QR code, the wheels and date sheets, a work experience), submitted, then listed and
 * shown in its details.
 */
public class InterviewTest extends AppTest {

    /**
     * The controller is kept so the test can stop the hub and later restart the same activity; hub
     * is that instance, so views looked up on it stay in use across the restart.
     */
    private ActivityController<InductionInterviewActivity> hubScreen;
    private InductionInterviewActivity hub;

    @Before
    public void logIn() {
        loginAs("100001");
        // The form shows this number in tv_mobile_phone_number_content, and the test waits for it
        // there as the sign that the form has loaded.
        SharedPreferencesUtil.setParam(app(), "phoneNumber", "13800138000");
        hubScreen = Robolectric.buildActivity(InductionInterviewActivity.class,
                new Intent(app(), InductionInterviewActivity.class)).setup();
        hub = hubScreen.get();
        // Waits until the hub has requested /hr/my-apply, so its first list load has gone out
        // before any tap.
        waitFor(() -> server.lastReceived("/hr/my-apply") != null);
    }

    @Test
    public void applicationIsSubmittedAndShownInItsDetails() {
        // Robolectric only records the started intent, so the test builds
        // MakeAppointmentInterviewActivity itself from getNextStartedActivity.
        Onboarding.tap(hub, R.id.tv_induction_make_interview);
        // Stopping the hub lets restart, start and resume run on it again later, when the list is
        // expected to hold the new application.
        hubScreen.pause().stop();
        MakeAppointmentInterviewActivity form = Robolectric.buildActivity(MakeAppointmentInterviewActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> "13800138000".equals(Onboarding.text(form, R.id.tv_mobile_phone_number_content)));

        // The dates are the start date (the 1st of next month), the entrance date (the 1st of last
        // month) and the graduation date (today), each written like 2025-3-1.
        String[] dates = Onboarding.fillInterview(form, Onboarding.STORE_QR);
        // The store name is filled in from the scanned QR code.
        assertEquals("安家房产东城王府井店", Onboarding.text(form, R.id.tv_interview_stores_name));

        Onboarding.tap(form, R.id.tv_add_work_experience);
        AddWorkExperienceActivity work = Onboarding.open(form, AddWorkExperienceActivity.class);
        // Both ends are the 1st of last month, so from and to are the same string, for example
        // 2025-2-1 至 2025-2-1 in the details.
        String from = Onboarding.date(work, R.id.tv_add_work_experience_start_time, -1);
        String to = Onboarding.date(work, R.id.tv_add_work_experience_end_time, -1);
        Onboarding.type(work, R.id.tv_add_work_experience_company, "链家地产");
        Onboarding.type(work, R.id.tv_add_work_experience_position, "置业顾问");
        Onboarding.tap(work, R.id.bt_add_work_experience);
        // Passes the work screen's result code and intent to the form, as the platform would on
        // finish; settle then lets the list lay out before its texts are read.
        Onboarding.back(form, work);
        Onboarding.settle();
        assertTrue(Onboarding.texts(form.findViewById(R.id.rl_work_experience)).contains("链家地产"));

        Onboarding.tap(form, R.id.bt_appointment_interview_commit);
        // Submitting opens a confirmation dialog; only its 确定 sends the form.
        Onboarding.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(form::isFinishing);
        // The form finishes after the server accepts the request and starts
        // InterviewResultsActivity.
        assertEquals(InterviewResultsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // 701 comes from the QR code's dptid, and 未婚 comes from the rb_unmarried radio button.
        JsonObject sent = server.lastReceived("/hr/apply-interview").jsonObject();
        assertEquals(dates[0], sent.get("emp_induction_date").getAsString());
        assertEquals(701, sent.get("scan_dpt_id").getAsInt());
        assertEquals("未婚", sent.get("emp_marital").getAsString());

        // Back on 面试入职, the application is listed; a tap shows its details.
        RecyclerView list = hub.findViewById(R.id.ry_induction_my_apply);
        // The list field was looked up before this restart; the restarted hub is the same
        // instance, so the field still points at its view.
        hubScreen.restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Onboarding.settle();
        List<String> row = Onboarding.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("面试申请 · 安家房产东城王府井店"));
        assertTrue(row.toString(), row.contains("等待门店面试"));
        assertTrue(row.toString(), row.contains("待处理"));
        // The click goes to the row's rl_my_apply view; open then waits among the hub's started
        // screens for InterviewDetailsActivity.
        list.getChildAt(0).findViewById(R.id.rl_my_apply).performClick();
        InterviewDetailsActivity details = Onboarding.open(hub, InterviewDetailsActivity.class);
        waitFor(() -> "李明".equals(Onboarding.text(details, R.id.tv_apply_detail_name)));
        assertEquals("安家房产东城王府井店", Onboarding.text(details, R.id.tv_apply_detail_interview_stores));
        assertEquals("护照", Onboarding.text(details, R.id.tv_apply_detail_certificate_type));
        assertEquals("E12345678", Onboarding.text(details, R.id.tv_apply_detail_certificate_num));
        assertEquals("13800138000", Onboarding.text(details, R.id.tv_apply_detail_phone_num));
        // The education period joins the entrance and graduation dates picked in the form.
        assertEquals(dates[1] + " 至 " + dates[2], Onboarding.text(details, R.id.tv_education_experience_time));
        // Lets the work-experience list lay out its rows before texts collects them.
        Onboarding.settle();
        List<String> jobs = Onboarding.texts(details.findViewById(R.id.ry_apply_detail_work_experience));
        assertTrue(jobs.toString(), jobs.contains(from + " 至 " + to));
        assertTrue(jobs.toString(), jobs.contains("链家地产 置业顾问"));
        // The no-work-experience view is hidden because one experience was sent.
        assertEquals(View.GONE, details.findViewById(R.id.tv_no_work_jingli).getVisibility());
    }
}
