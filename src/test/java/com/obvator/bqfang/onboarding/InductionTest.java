/*
 * Walks the induction after a passed interview screen by screen, with NumericAddressShadow
 * installed for every test in the class. The main test fills the resume, picks a referee, adds a
 * work experience and submits. It then picks five certificate photos and checks each object kept
 * in the test server's object store byte for byte against its picked file. The bqfang.ossEndpoint
 * system property is set before the certificate screen opens, so uploads reach the test server's
 * port. The other tests open a screen directly with extras and cover deleting a work row, a
 * double-tapped copy delete, stored ID photos sent as front and back, a picked file that has
 * vanished, and a server that has stopped.
 */
package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ScreenTree;
import com.obvator.bqfang.ui.induction.activity.AddCertificateInfoActivity;
import com.obvator.bqfang.ui.induction.activity.AddWorkExperienceActivity;
import com.obvator.bqfang.ui.induction.activity.HandleInductionActivity;
import com.obvator.bqfang.ui.induction.activity.InductionInterviewActivity;
import com.obvator.bqfang.ui.induction.activity.InductionRecommendedAgentActivity;
import com.obvator.bqfang.ui.induction.activity.SignAgreementActivity;
import com.obvator.bqfang.ui.induction.adapter.PhotocopyCertificateAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An induction after a passed interview: the resume (filled in from the interview) with a
 * referee and a work experience added, then the certificate photos uploaded to the stand-in's
 * object store through the OSS SDK, then the agreement to sign.
 */
@Config(shadows = NumericAddressShadow.class)
public class InductionTest extends AppTest {

    @Test
    public void inductionIsSubmittedWithAWorkExperienceAndTheFilesUploaded() throws Exception {
        loginAs("100001");
        Onboarding.passedInterview(server);
        InductionInterviewActivity hub = Robolectric.buildActivity(InductionInterviewActivity.class,
                new Intent(app(), InductionInterviewActivity.class)).setup().get();
        // The hub must have loaded the application before its induction entry is tapped.
        waitFor(() -> server.lastReceived("/hr/my-apply") != null);
        Onboarding.tap(hub, R.id.tv_induction_handle_induction);
        HandleInductionActivity resume = Onboarding.open(hub, HandleInductionActivity.class);
        // The name comes from the interview record, so its appearance shows the resume has loaded.
        waitFor(() -> "李明".equals(Onboarding.text(resume, R.id.et_handle_interview_name_content)));
        assertEquals("安家房产东城王府井店", Onboarding.text(resume, R.id.tv_interview_stores_name));

        Onboarding.type(resume, R.id.tv_handle_emergency_contact_name, "李强");
        Onboarding.type(resume, R.id.tv_handle_emergency_phone_content, "13900001111");
        Onboarding.tap(resume, R.id.tv_handle_choose_recommended_people);
        InductionRecommendedAgentActivity referees = Onboarding.open(resume, InductionRecommendedAgentActivity.class);
        RecyclerView agents = referees.findViewById(R.id.ry_recommended_agent_list);
        waitFor(() -> agents.getAdapter().getItemCount() > 0);
        // Lets the list finish laying out so a row can be found and clicked by its text.
        Onboarding.settle();
        // Referee rows are labelled as store and name joined by ".".
        Onboarding.click(agents, "安家房产朝阳国贸店.李洋");
        Onboarding.tap(referees, R.id.tv_recommeded_agent_save);
        Onboarding.back(resume, referees);
        // Back on the resume only the referee's name is shown.
        assertEquals("李洋", Onboarding.text(resume, R.id.tv_handle_choose_recommended_people));

        Onboarding.tap(resume, R.id.tv_handle_add_work_experience);
        AddWorkExperienceActivity work = Onboarding.open(resume, AddWorkExperienceActivity.class);
        Onboarding.date(work, R.id.tv_add_work_experience_start_time, -1);
        Onboarding.date(work, R.id.tv_add_work_experience_end_time, -1);
        Onboarding.type(work, R.id.tv_add_work_experience_company, "链家地产");
        Onboarding.type(work, R.id.tv_add_work_experience_position, "置业顾问");
        Onboarding.tap(work, R.id.bt_add_work_experience);
        // Returns to the resume with the saved work experience, which the later submit sends as
        // WorkRecord.
        Onboarding.back(resume, work);

        Onboarding.tap(resume, R.id.bt_induction_resume_commit);
        // The certificate screen is opened only after the resume submit has reached the server.
        waitFor(() -> server.lastReceived("/hr/apply-induction") != null);
        // Must be set before the certificate screen opens, so its uploads go to the test server
        // instead of the remote endpoint.
        System.setProperty("bqfang.ossEndpoint", "http://localhost:" + server.port());
        AddCertificateInfoActivity certificates = Onboarding.open(resume, AddCertificateInfoActivity.class);
        // Waits until the certificate screen has fetched the application, so photos are picked
        // into a loaded screen.
        waitFor(() -> server.lastReceived("/hr/apply-detail") != null);

        // Keys are the file Type names the application records; the loop below uses them to find
        // which picked file each stored record came from.
        Map<String, File> photos = new LinkedHashMap<>();
        photos.put("身份证", Onboarding.picture("passport.jpg"));
        photos.put("证件照", Onboarding.picture("portrait.jpg"));
        photos.put("体检报告", Onboarding.picture("medical.jpg"));
        photos.put("证件复印件", Onboarding.picture("copy.jpg"));
        photos.put("建设银行卡", Onboarding.picture("bank-card.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_id_card, "从相册选择照片", photos.get("身份证"));
        Onboarding.photo(certificates, R.id.tv_add_profile_picture, "从相册选择照片", photos.get("证件照"));
        Onboarding.photo(certificates, R.id.tv_add_medical_report, "从相册选择照片", photos.get("体检报告"));
        Onboarding.photo(certificates, R.id.tv_add_photocopy_certificate, "从相册选择照片", photos.get("证件复印件"));
        // The bank card goes through the camera option, so both picking paths are exercised.
        Onboarding.photo(certificates, R.id.tv_add_construction_bank_card, "拍照", photos.get("建设银行卡"));
        Onboarding.tap(certificates, R.id.bt_certificate_info_next);
        waitFor(() -> "证件资料已上传，请签署入职协议".equals(ShadowToast.getTextOfLatestToast()));
        SignAgreementActivity agreement = Onboarding.open(certificates, SignAgreementActivity.class);
        // The agreement URL starts from the server's base URL and carries the logged-in user's
        // regId.
        assertTrue(agreement.getIntent().getStringExtra("agreementUrl").startsWith(server.baseUrl() + "hr/agreement?regId=100001"));

        // The stand-in keeps each photo as an object, and the application names them.
        JsonObject application = server.records("hr.apply").get(1);
        JsonArray files = application.getAsJsonArray("Files");
        assertEquals(5, files.size());
        List<JsonObject> objects = server.records("oss.object");
        // One stored object per photo: 5 files, 5 objects.
        assertEquals(5, objects.size());
        for (int i = 0; i < files.size(); i++) {
            JsonObject file = files.get(i).getAsJsonObject();
            // Removing the fixed URL prefix leaves the object key the file was stored under.
            String key = file.get("Url").getAsString().substring("https://customerfile.example/".length());
            // get() throws when no object has this key, which fails the test.
            JsonObject stored = objects.stream().filter(o -> o.get("key").getAsString().equals(key)).findFirst().get();
            // Every key sits under the user's own induction folder.
            assertTrue(key.startsWith("100001/emp/induction/"));
            byte[] sent = Files.readAllBytes(photos.get(file.get("Type").getAsString()).toPath());
            // Objects keep their data Base64-encoded, so the picked file's bytes are encoded the
            // same way before comparing.
            assertEquals(Base64.getEncoder().encodeToString(sent), stored.get("data").getAsString());
        }
        JsonObject job = application.getAsJsonArray("WorkRecord").get(0).getAsJsonObject();
        assertEquals("链家地产", job.get("company").getAsString());
        assertEquals("置业顾问", job.get("title").getAsString());
        // The application names the referee as store and name joined by a space, not the "." used
        // in the picker list.
        assertEquals("安家房产朝阳国贸店 李洋", application.get("ReferenceDptEmpName").getAsString());
    }

    @Test
    public void aDeletedWorkRecordLeavesTheResume() {
        loginAs("100001");
        // Builds the interview application directly, with two work records, instead of going
        // through the interview screens.
        JsonObject form = Onboarding.interviewForm();
        JsonArray jobs = new JsonArray();
        for (String company : new String[]{"城东置业", "西山地产"}) {
            JsonObject job = new JsonObject();
            job.addProperty("start_month", "2018-1-1");
            job.addProperty("end_month", "2019-1-1");
            job.addProperty("company", company);
            job.addProperty("title", "置业顾问");
            jobs.add(job);
        }
        form.add("work_list", jobs);
        Onboarding.post(server, "/hr/apply-interview", form);
        // Puts the stored application in state 3 before the hub loads it.
        server.records("hr.apply").get(0).addProperty("HandleState", 3);
        InductionInterviewActivity hub = Robolectric.buildActivity(InductionInterviewActivity.class,
                new Intent(app(), InductionInterviewActivity.class)).setup().get();
        waitFor(() -> server.lastReceived("/hr/my-apply") != null);
        Onboarding.tap(hub, R.id.tv_induction_handle_induction);
        HandleInductionActivity resume = Onboarding.open(hub, HandleInductionActivity.class);
        RecyclerView rows = resume.findViewById(R.id.rl_handle_work_experience);
        // Two rows show that both posted work records reached the resume.
        waitFor(() -> ScreenTree.texts(rows, R.id.tv_work_experience_company).size() == 2);

        Onboarding.settle();
        // Deletes the first row; the dialog's 确定 then confirms it.
        rows.getChildAt(0).findViewById(R.id.iv_delete_work_experience).performClick();
        ScreenTree.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Only the second company remains, so the row tapped is the row removed.
        assertEquals(Arrays.asList("西山地产"), ScreenTree.texts(rows, R.id.tv_work_experience_company));
    }

    @Test
    public void aCopyDeletedWithTwoQuickTapsLeavesTheOtherCopy() {
        loginAs("100001");
        int id = Onboarding.induction(server);
        // Opens the certificate screen directly with the extras it needs, skipping the resume
        // steps.
        AddCertificateInfoActivity certificates = Robolectric.buildActivity(AddCertificateInfoActivity.class,
                new Intent(app(), AddCertificateInfoActivity.class).putExtra("inductId", id).putExtra("opType", 1)
                        .putExtra("certificateType", "护照").putExtra("regId", "100001").putExtra("workType", 1)).setup().get();
        waitFor(() -> server.lastReceived("/hr/apply-detail") != null);
        Onboarding.photo(certificates, R.id.tv_add_photocopy_certificate, "从相册选择照片", Onboarding.picture("copy-1.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_photocopy_certificate, "从相册选择照片", Onboarding.picture("copy-2.jpg"));
        RecyclerView copies = certificates.findViewById(R.id.ry_photocopy_certificate);
        // Scrolling and settling make sure position 1 has a view holder;
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        copies.scrollToPosition(1);
        Onboarding.settle();

        // Both taps on the last copy land before the list is laid out again.
        View delete = copies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_induction_delete_file);
        delete.performClick();
        // The second tap hits the same holder before the list is laid out again, when its position
        // may no longer be valid.
        delete.performClick();
        Onboarding.settle();
        assertEquals(1, copies.getAdapter().getItemCount());
        // The copy left is the first one, so the double tap removed only the tapped copy, and only
        // once.
        assertTrue(((PhotocopyCertificateAdapter) copies.getAdapter()).mInductionFileBeanList.get(0).getFilePath().endsWith("copy-1.jpg"));
    }

    @Test
    public void theStoredIdPhotosAreSentAsFrontAndBack() {
        loginAs("100001");
        int id = Onboarding.induction(server);
        System.setProperty("bqfang.ossEndpoint", "http://localhost:" + server.port());
        AddCertificateInfoActivity certificates = Robolectric.buildActivity(AddCertificateInfoActivity.class,
                certificateScreen(id, "身份证").putExtra("frontFullImageSrc", Onboarding.picture("id-front.jpg").getPath())
                        .putExtra("backFullImageSrc", Onboarding.picture("id-back.jpg").getPath())).setup().get();
        waitFor(() -> server.lastReceived("/hr/apply-detail") != null);
        Onboarding.photo(certificates, R.id.tv_add_profile_picture, "从相册选择照片", Onboarding.picture("portrait.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_medical_report, "从相册选择照片", Onboarding.picture("medical.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_photocopy_certificate, "从相册选择照片", Onboarding.picture("copy.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_construction_bank_card, "从相册选择照片", Onboarding.picture("bank-card.jpg"));
        Onboarding.tap(certificates, R.id.bt_certificate_info_next);
        waitFor(() -> "证件资料已上传，请签署入职协议".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, String> sent = new HashMap<>();
        // Maps each recorded file Type to the decoded content of its stored object.
        for (JsonElement file : server.records("hr.apply").get(1).getAsJsonArray("Files")) {
            String key = file.getAsJsonObject().get("Url").getAsString().substring("https://customerfile.example/".length());
            JsonObject stored = server.records("oss.object").stream().filter(o -> o.get("key").getAsString().equals(key)).findFirst().get();
            sent.put(file.getAsJsonObject().get("Type").getAsString(),
                    new String(Base64.getDecoder().decode(stored.get("data").getAsString()), StandardCharsets.UTF_8));
        }
        assertEquals("JPEG id-front.jpg", sent.get("身份证正面"));
        // Each picture file holds "JPEG " plus its file name, so the decoded text shows which
        // photo went under each Type.
        assertEquals("JPEG id-back.jpg", sent.get("身份证反面"));
    }

    @Test
    public void aPhotoThatCannotBeUploadedStopsTheSubmission() {
        loginAs("100001");
        int id = Onboarding.induction(server);
        System.setProperty("bqfang.ossEndpoint", "http://localhost:" + server.port());
        AddCertificateInfoActivity certificates = Robolectric.buildActivity(AddCertificateInfoActivity.class,
                certificateScreen(id, "护照")).setup().get();
        waitFor(() -> server.lastReceived("/hr/apply-detail") != null);
        File degree = Onboarding.picture("degree.jpg");
        Onboarding.photo(certificates, R.id.tv_add_degree_certificate, "从相册选择照片", degree);
        // The degree photo is picked in addition to the required ones.
        pickRequired(certificates);
        // The picked degree photo is gone from the device before Next.
        assertTrue(degree.delete());
        Onboarding.tap(certificates, R.id.bt_certificate_info_next);
        // The loading dialog must close even though the submission stopped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failure stops the flow before the file list is sent to the server.
        assertNull(server.lastReceived("/hr/apply-induction-files"));
        assertEquals("证件上传失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCredentialRequestEndsTheLoading() {
        loginAs("100001");
        int id = Onboarding.induction(server);
        // No endpoint is set here; the submission fails on the credential request first.
        AddCertificateInfoActivity certificates = Robolectric.buildActivity(AddCertificateInfoActivity.class,
                certificateScreen(id, "护照")).setup().get();
        waitFor(() -> server.lastReceived("/hr/apply-detail") != null);
        pickRequired(certificates);
        // The network is gone when the user taps Next.
        server.stop();
        Onboarding.tap(certificates, R.id.bt_certificate_info_next);
        waitFor(() -> "网络连接失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The failed credential request closes the loading dialog as well as showing the network
        // toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The certificate screen of the induction, for a full-time job. */
    private static Intent certificateScreen(int id, String certificateType) {
        // The same extras as those built inline in aCopyDeletedWithTwoQuickTapsLeavesTheOtherCopy,
        // with the certificate type left to the caller.
        return new Intent(app(), AddCertificateInfoActivity.class).putExtra("inductId", id).putExtra("opType", 1)
                .putExtra("certificateType", certificateType).putExtra("regId", "100001").putExtra("workType", 1);
    }

    /** Picks one photo for each file a full-time induction needs. */
    private static void pickRequired(AddCertificateInfoActivity certificates) {
        // The passport photo fills the ID card slot; the other four complete the set a full-time
        // induction needs.
        Onboarding.photo(certificates, R.id.tv_add_id_card, "从相册选择照片", Onboarding.picture("passport.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_profile_picture, "从相册选择照片", Onboarding.picture("portrait.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_medical_report, "从相册选择照片", Onboarding.picture("medical.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_photocopy_certificate, "从相册选择照片", Onboarding.picture("copy.jpg"));
        Onboarding.photo(certificates, R.id.tv_add_construction_bank_card, "从相册选择照片", Onboarding.picture("bank-card.jpg"));
    }
}
