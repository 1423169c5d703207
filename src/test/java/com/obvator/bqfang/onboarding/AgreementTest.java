/*
 * Logs in, has the Onboarding helpers create an induction and its uploaded files on the test
 * server, then opens the agreement screen with the extras the certificate screen passes. Signing
 * is checked on both sides: the toast on screen, and the stored application's state and last file
 * on the server. The test then follows the flow to the submit screen and back, where the agreement
 * screen finishes with result code 6001.
 */
package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.InductionApplySubmitActivity;
import com.obvator.bqfang.ui.induction.activity.SignAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The agreement step of an induction whose files are in: signing (同意并继续) moves the
 * application on to the store's review, which the submit screen then reports.
 */
public class AgreementTest extends AppTest {

    @Test
    public void signingMovesTheApplicationOnToTheReview() {
        loginAs("100001");
        int id = Onboarding.induction(server);
        // The agreement URL the server gives for this induction; the screen must load exactly this
        // URL.
        String url = Onboarding.files(server, id);
        // As the certificate screen opens it.
        SignAgreementActivity agreement = Robolectric.buildActivity(SignAgreementActivity.class,
                new Intent(app(), SignAgreementActivity.class).putExtra("agreementUrl", url).putExtra("applyId", id)
                        .putExtra("certificateType", "护照").putExtra("cardName", "李明")).setup().get();
        ViewGroup page = agreement.findViewById(R.id.sign_agreement_webview);
        // The web page is added as the container's first child, so its last loaded URL shows what
        // the screen opened.
        assertEquals(url, shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());

        agreement.findViewById(R.id.tv_sign_agreement_next).performClick();
        // The toast appears only after the server has answered the signing, so the records read
        // next are already updated.
        waitFor(() -> "入职协议已签署".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 of the stored applications is the record whose state and files this test checks.
        JsonObject application = server.records("hr.apply").get(1);
        assertEquals(2, application.get("HandleState").getAsInt());
        JsonArray files = application.getAsJsonArray("Files");
        // Signing appends the agreement as the last file, after the files already uploaded.
        JsonObject signed = files.get(files.size() - 1).getAsJsonObject();
        assertEquals("入职协议", signed.get("Type").getAsString());
        assertEquals(url, signed.get("Url").getAsString());

        InductionApplySubmitActivity submitted = Onboarding.open(agreement, InductionApplySubmitActivity.class);
        // The submit screen fills its button label asynchronously; waiting on it ensures the
        // status text below is loaded.
        waitFor(() -> "返回面试入职".equals(Onboarding.text(submitted, R.id.bt_induction_check_identity)));
        assertEquals("入职申请已提交，请等待安家房产东城王府井店审核", Onboarding.text(submitted, R.id.tv_induction_validation_str));
        submitted.findViewById(R.id.bt_induction_check_identity).performClick();
        Onboarding.back(agreement, submitted);
        assertTrue(agreement.isFinishing());
        // The agreement screen closes itself with result code 6001 once the submit screen has been
        // left.
        assertEquals(6001, shadowOf(agreement).getResultCode());
    }
}
