/*
 * Checks the guards of the onboarding steps against the server, one rule per test. Each test logs
 * in as user 100001 with a stored phone number. It then either builds a screen directly or first
 * seeds applications through Onboarding's endpoint helpers (interview, induction, files), which
 * post to the server and edit its hr.apply records. Seeding happens before a screen is built, so
 * the screen's first load sees the records. Outcomes are read from toasts, enabled states, started
 * screens and the server's records and received requests.
 */
package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.InductionApplySubmitActivity;
import com.obvator.bqfang.ui.induction.activity.InductionInterviewActivity;
import com.obvator.bqfang.ui.induction.activity.InductionRecommendedAgentActivity;
import com.obvator.bqfang.ui.induction.activity.InterviewResultsActivity;
import com.obvator.bqfang.ui.induction.activity.MakeAppointmentInterviewActivity;
import com.obvator.bqfang.ui.induction.activity.SignAgreementActivity;
import com.obvator.bqfang.ui.induction.activity.TaiWanInductionSubmitActivity;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The rules the onboarding steps rest on: when a new application may start, the store's QR code,
 * the refused ID-card recognition, an application sent back for editing, the referee search, and
 * the agreement's turn and its two submit screens.
 */
public class OnboardingRulesTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("100001");
        // The form screen shows this number, and form() waits for it there.
        SharedPreferencesUtil.setParam(app(), "phoneNumber", "13800138000");
    }

    @Test
    public void hubSaysWhyANewApplicationCannotStart() {
        // With no applications, the no-data view shows once the hub's list load has finished; the
        // tap waits for that.
        InductionInterviewActivity hub = hub();
        waitFor(() -> hub.findViewById(R.id.tv_induction_my_apply_no_data).getVisibility() == View.VISIBLE);
        Onboarding.tap(hub, R.id.tv_induction_handle_induction);
        // Without a passed interview, handling an induction is refused with a toast.
        assertEquals("面试通过后才能办理入职", ShadowToast.getTextOfLatestToast());

        // The hub is built again because the first one loaded its list before this application
        // existed; state 2 is also the value a resubmission leaves.
        Onboarding.interview(server, 2);
        InductionInterviewActivity again = hub();
        RecyclerView list = again.findViewById(R.id.ry_induction_my_apply);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Onboarding.tap(again, R.id.tv_induction_make_interview);
        assertEquals("您已有面试申请在处理中", ShadowToast.getTextOfLatestToast());
        // Refused with a toast, and no form screen is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void idCardRecognitionIsRefusedAndCanBeTriedAgain() {
        // Recognising the ID card needs a credential that the server refuses.
        MakeAppointmentInterviewActivity form = form();
        Onboarding.tap(form, R.id.tv_identify_id_card);
        // The button is disabled while the request is out, then enabled again after the refusal
        // toast, so the user can retry.
        assertFalse(form.findViewById(R.id.tv_identify_id_card).isEnabled());
        waitFor(() -> "识别服务凭证不可用：本机服务不授予凭证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.tv_identify_id_card).isEnabled());
    }

    @Test
    public void qrCodeOfAnotherStoresAgentIsRefused() {
        MakeAppointmentInterviewActivity form = form();
        // The QR code names agent 6002 instead of 6001. The scan itself is accepted; the refusal
        // comes only on submit, so the form stays open and no hr.apply record is made.
        Onboarding.fillInterview(form, Onboarding.STORE_QR.replace("empid=6001", "empid=6002"));
        Onboarding.tap(form, R.id.bt_appointment_interview_commit);
        Onboarding.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "门店二维码无效：经纪人不属于安家房产东城王府井店".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(server.records("hr.apply").isEmpty());
    }

    @Test
    public void qrCodeWithoutTheStoreIdsIsRefused() {
        MakeAppointmentInterviewActivity form = form();
        // With dptid and empid removed, the form refuses the code at scan time without finishing.
        Onboarding.scan(form, R.id.iv_scan_interview_stores, Onboarding.STORE_QR.replace("&dptid=701&empid=6001", ""));
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void interviewSentBackIsEditedAndResubmitted() {
        // State 1 marks an application sent back; its row reads 待完善, and a tap reopens the form.
        int id = Onboarding.interview(server, 1);
        InductionInterviewActivity hub = hub();
        RecyclerView list = hub.findViewById(R.id.ry_induction_my_apply);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Onboarding.settle();
        assertTrue(Onboarding.texts(list.getChildAt(0)).contains("待完善"));
        list.getChildAt(0).findViewById(R.id.rl_my_apply).performClick();
        MakeAppointmentInterviewActivity form = Onboarding.open(hub, MakeAppointmentInterviewActivity.class);
        // The form is filled in from the stored application, so the test waits for the name before
        // editing.
        waitFor(() -> "李明".equals(Onboarding.text(form, R.id.et_interview_name_content)));
        assertEquals("安家房产东城王府井店", Onboarding.text(form, R.id.tv_interview_stores_name));

        // Only the postal address is changed before resubmitting.
        Onboarding.type(form, R.id.tv_latter_address_content, "北京市朝阳区国贸");
        Onboarding.tap(form, R.id.bt_appointment_interview_commit);
        Onboarding.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(form::isFinishing);
        // Confirms that the results screen was started, passing over any other screens started
        // before it.
        Onboarding.open(form, InterviewResultsActivity.class);
        // A resubmission goes to /hr/apply-modify with the applyId, not to /hr/apply-interview.
        // The single record keeps its place at index 0 and gets state 2 and the new EmpAddrP.
        assertEquals(String.valueOf(id), server.lastReceived("/hr/apply-modify").param("applyId"));
        JsonObject interview = server.records("hr.apply").get(0);
        assertEquals(2, interview.get("HandleState").getAsInt());
        assertEquals("北京市朝阳区国贸", interview.get("EmpAddrP").getAsString());
    }

    @Test
    public void refereeSearchNarrowsTheAgents() {
        // With isRecommended false, the screen lists all 17 agents before any search.
        InductionRecommendedAgentActivity referees = Robolectric.buildActivity(InductionRecommendedAgentActivity.class,
                new Intent(app(), InductionRecommendedAgentActivity.class).putExtra("isRecommended", false)).setup().get();
        RecyclerView agents = referees.findViewById(R.id.ry_recommended_agent_list);
        waitFor(() -> agents.getAdapter().getItemCount() == 17);
        ((EditText) referees.findViewById(R.id.cet_recommended_agent)).setText("国贸");
        // Advances the main looper 400 ms after typing, so that delayed work posted by the text
        // change can run before the narrowed list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> agents.getAdapter().getItemCount() == 5);
        // The search word is sent as the guanjianci query parameter.
        assertEquals("国贸", server.lastReceived("/hr/reference-info").query("guanjianci"));
        Onboarding.settle();
        // texts gathers every visible text of every row, so each one must carry the store prefix.
        for (String agent : Onboarding.texts(agents)) {
            assertTrue(agent, agent.startsWith("安家房产朝阳国贸店."));
        }
    }

    @Test
    public void signingBeforeTheFilesIsRefused() {
        // induction leaves two records: the passed interview at index 0 and the induction at index
        // 1, with no files uploaded.
        int id = Onboarding.induction(server);
        SignAgreementActivity agreement = agreement(id, "护照");
        agreement.findViewById(R.id.tv_sign_agreement_next).performClick();
        waitFor(() -> "请先上传证件资料".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(agreement).getNextStartedActivity());
        // The induction's state stays at 1 because signing was refused.
        assertEquals(1, server.records("hr.apply").get(1).get("HandleState").getAsInt());
    }

    @Test
    public void taiwanPassHasItsOwnSubmitScreen() {
        int id = Onboarding.induction(server);
        // Uploading the files first lets the agreement go to its next step; the Taiwan pass type
        // then leads to TaiWanInductionSubmitActivity.
        Onboarding.files(server, id);
        SignAgreementActivity agreement = agreement(id, "台湾居民来往大陆通行证");
        agreement.findViewById(R.id.tv_sign_agreement_next).performClick();
        TaiWanInductionSubmitActivity submitted = Onboarding.open(agreement, TaiWanInductionSubmitActivity.class);
        // The button text changes to 返回面试入职 once the screen has loaded the step.
        waitFor(() -> "返回面试入职".equals(Onboarding.text(submitted, R.id.bt_induction_check_identity)));
        assertEquals("入职申请已提交，请等待安家房产东城王府井店审核", Onboarding.text(submitted, R.id.tv_induction_validation_str));
        // The submit screen reads the application's step from /hr/cur-step.
        assertEquals(String.valueOf(id), server.lastReceived("/hr/cur-step").param("applyId"));
    }

    @Test
    public void submitScreenOfAnUnsignedApplicationSaysWhy() {
        int id = Onboarding.induction(server);
        // Built directly for an induction without files, so the screen explains which step is
        // missing.
        InductionApplySubmitActivity submit = Robolectric.buildActivity(InductionApplySubmitActivity.class,
                new Intent(app(), InductionApplySubmitActivity.class).putExtra("applyId", id)).setup().get();
        waitFor(() -> "入职申请尚未提交：上传证件资料".equals(Onboarding.text(submit, R.id.tv_induction_validation_str)));
        submit.findViewById(R.id.bt_induction_check_identity).performClick();
        // While the application is unsigned, the button does not close the screen.
        assertFalse(submit.isFinishing());
    }

    /**
     * Builds a new hub on each call, so its list loads from the server's records at that moment.
     */
    private InductionInterviewActivity hub() {
        return Robolectric.buildActivity(InductionInterviewActivity.class,
                new Intent(app(), InductionInterviewActivity.class)).setup().get();
    }

    private MakeAppointmentInterviewActivity form() {
        MakeAppointmentInterviewActivity form = Robolectric.buildActivity(MakeAppointmentInterviewActivity.class,
                new Intent(app(), MakeAppointmentInterviewActivity.class)).setup().get();
        // Waiting for the phone number makes sure the form's setup has finished before the test
        // uses it.
        waitFor(() -> "13800138000".equals(Onboarding.text(form, R.id.tv_mobile_phone_number_content)));
        return form;
    }

    private SignAgreementActivity agreement(int id, String certificateType) {
        // The agreement address points at the server's hr/agreement for this user and application;
        // the certificate type decides which submit screen follows signing.
        return Robolectric.buildActivity(SignAgreementActivity.class, new Intent(app(), SignAgreementActivity.class)
                .putExtra("agreementUrl", server.baseUrl() + "hr/agreement?regId=100001&applyId=" + id)
                .putExtra("applyId", id).putExtra("certificateType", certificateType)).setup().get();
    }
}
