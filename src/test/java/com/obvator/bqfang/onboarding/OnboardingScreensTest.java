/*
 * Robolectric tests of the onboarding screens, each of which builds its activity with setup() and
 * drives it by clicks. The first test logs in, puts an induction and its files on the server,
 * opens the hub, follows the newest row to the resume screen and checks the fields and the three
 * certificate lists. The other two need no login. They check the toast and the still-open date
 * sheet, and the back arrow of the scan screen.
 */
package com.obvator.bqfang.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.ChooseEntryDateActivity;
import com.obvator.bqfang.ui.induction.activity.InductionInterviewActivity;
import com.obvator.bqfang.ui.induction.activity.InductionResumeActivity;
import com.obvator.bqfang.ui.induction.activity.MyScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Request;

/**
 * The screens around the onboarding steps: a submitted induction's resume (its information and
 * its certificates, in two tabs), the date sheet's rule for the start date, and the scan screen.
 */
public class OnboardingScreensTest extends AppTest {

    @Test
    public void submittedInductionShowsItsResumeAndCertificates() {
        loginAs("100001");
        // The returned id is the application's id, used for its files and in the next-step query.
        int id = Onboarding.induction(server);
        // The files added for this id are what the three certificate lists on the resume count
        // below.
        Onboarding.files(server, id);
        server.answer(new Request("GET", "/hr/next-step", "userid=100001&applyId=" + id, null, null));

        InductionInterviewActivity hub = Robolectric.buildActivity(InductionInterviewActivity.class,
                new Intent(app(), InductionInterviewActivity.class)).setup().get();
        RecyclerView list = hub.findViewById(R.id.ry_induction_my_apply);
        // The hub loads its rows asynchronously, so the wait for two rows comes before any child
        // is read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        Onboarding.settle();
        // The newest first: the induction, waiting for the store's review.
        assertTrue(Onboarding.texts(list.getChildAt(0)).contains("等待审核"));
        // The click does not launch the resume screen; Onboarding.open builds the activity the hub
        // asked for.
        list.getChildAt(0).findViewById(R.id.rl_my_apply).performClick();
        InductionResumeActivity resume = Onboarding.open(hub, InductionResumeActivity.class);
        // The name is the last field to wait on, and the work-type and store fields are read only
        // after it appears.
        waitFor(() -> "李明".equals(Onboarding.text(resume, R.id.tv_apply_detail_name)));
        assertEquals("全职", Onboarding.text(resume, R.id.tv_apply_detail_work_type));
        assertEquals("安家房产东城王府井店", Onboarding.text(resume, R.id.tv_apply_detail_interview_stores));
        RecyclerView protocol = resume.findViewById(R.id.ry_induction_protocol);
        // The protocol list gets its adapter only after the details arrive, so a null check comes
        // before its count.
        waitFor(() -> protocol.getAdapter() != null);
        assertEquals(1, protocol.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) resume.findViewById(R.id.ry_induction_card_id)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) resume.findViewById(R.id.ry_induction_construction_bank_card)).getAdapter().getItemCount());
    }

    @Test
    public void startDateCannotBeBeforeToday() {
        ChooseEntryDateActivity sheet = Robolectric.buildActivity(ChooseEntryDateActivity.class,
                new Intent(app(), ChooseEntryDateActivity.class).putExtra("dateType", 1)).setup().get();
        // Stepping back one month moves the selected day before today, whatever today is.
        sheet.findViewById(R.id.iv_entry_last_month).performClick();
        sheet.findViewById(R.id.bt_entry_data).performClick();
        assertEquals("到职的日期不能小于当前日期", ShadowToast.getTextOfLatestToast());
        // A refused date leaves the sheet open instead of returning a result.
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void scanScreenGoesBack() {
        MyScanActivity scan = Robolectric.buildActivity(MyScanActivity.class).setup().get();
        scan.findViewById(R.id.iv_base_back).performClick();
        // The back arrow finishes the screen.
        assertTrue(scan.isFinishing());
    }
}
