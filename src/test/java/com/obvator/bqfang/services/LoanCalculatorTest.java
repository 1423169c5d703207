/*
 * Opens the loan calculator before each test and reads its two pages, equal instalments and equal
 * principal, straight from their fragments' views. Typing the amount into a page's field is enough
 * for its figures to change, with no button pressed. The term and the rate are changed through
 * picker dialogs found by searching the view tree. The second page is reached by paging, and waits
 * cover the time until its fragment exists.
 */
package com.obvator.bqfang.services;

import static com.obvator.bqfang.services.ServiceScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.daikuang.activity.LoanCalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loan calculator's two pages for a business loan of 100万 (the amount is typed in 万): the
 * rates come from jisuanqi (base 4.9 % for 6 to 30 years, 4.75 % up to 5 years); the expected
 * figures were worked out by hand with the usual formulas (monthly rate r = yearly / 12):
 * equal instalments P·r·(1+r)^n / ((1+r)^n − 1) a month; equal principal P/n + P·r first, P/n·r
 * less each month, P·r·(n+1)/2 interest.
 */
public class LoanCalculatorTest extends AppTest {

    /**
     * Set afresh in open() for each test.
     */
    private LoanCalculatorActivity screen;
    private ViewPager pages;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(LoanCalculatorActivity.class,
                new Intent(app(), LoanCalculatorActivity.class)).setup().get();
        pages = screen.findViewById(R.id.vp_loan_calculator);
        // The first page is read only once the pager has an adapter and the first fragment has a
        // view.
        waitFor(() -> pages.getAdapter() != null && page(0) != null && page(0).getView() != null);
    }

    @Test
    public void bothMethodsComputedForAmountTermAndRate() {
        View instalments = page(0).requireView();
        // The defaults: 30 years at the base rate of long loans.
        assertEquals("30", text(instalments, R.id.tv_average_time));
        assertEquals("4.9", text(instalments, R.id.tv_average_interest_business_rate));
        ((EditText) instalments.findViewById(R.id.et_average_business_total)).setText("100");

        // Equal instalments, 1 000 000 over 360 months at 4.9 %.
        assertEquals("5307.27", text(instalments, R.id.tv_average_preloan));
        // The interest is the total less the principal: 1910616.19 − 1000000 = 910616.19.
        assertEquals("910616.19", text(instalments, R.id.tv_average_interest));
        assertEquals("1910616.19", text(instalments, R.id.tv_average_totalMoney));

        // The equal principal page takes the amount over when it is shown.
        pages.setCurrentItem(1);
        // A total other than 0.00 shows the second page has taken the amount from the first.
        waitFor(() -> page(1) != null && page(1).getView() != null
                && !text(page(1).requireView(), R.id.tv_average_totalMoney).equals("0.00"));
        View principal = page(1).requireView();
        // 1000000 / 360 = 2777.78 principal plus 1000000 × 0.049 / 12 = 4083.33 interest gives
        // 6861.11 in the first month.
        assertEquals("6861.11", text(principal, R.id.tv_average_preloan));
        // Each month the interest drops by 2777.78 × 0.049 / 12 = 11.34.
        assertEquals("11.34", text(principal, R.id.tv_average_diminishing));
        // 4083.33 × 361 / 2 = 737041.67 in interest over the 360 months.
        assertEquals("737041.67", text(principal, R.id.tv_average_interest));
        assertEquals("1737041.67", text(principal, R.id.tv_average_totalMoney));
    }

    @Test
    public void shortTermTakesItsBaseRateAndAFactorRaisesIt() {
        View instalments = page(0).requireView();
        ((EditText) instalments.findViewById(R.id.et_average_business_total)).setText("100");

        // Tapping the term opens the picker dialog that pick() turns.
        click(instalments.findViewById(R.id.tv_average_time));
        pick(0); // 5年
        assertEquals("4.75", text(instalments, R.id.tv_average_interest_business_rate));
        // 60 months at 4.75 / 12 a month on 1000000.
        assertEquals("18756.91", text(instalments, R.id.tv_average_preloan));
        assertEquals("125414.72", text(instalments, R.id.tv_average_interest));

        click(instalments.findViewById(R.id.tv_average_interest_business_rate));
        pick(6); // 基准利率1.1倍: 4.75 × 1.1
        // The raised rate is shown with all three decimals, not rounded to two.
        assertEquals("5.225", text(instalments, R.id.tv_average_interest_business_rate));
        assertEquals("18974.49", text(instalments, R.id.tv_average_preloan));
        assertEquals("138469.37", text(instalments, R.id.tv_average_interest));
        // The principal 1000000 plus the 138469.37 in interest.
        assertEquals("1138469.37", text(instalments, R.id.tv_average_totalMoney));
    }

    @Test
    public void anAmountStartingWithAPointIsNoCrash() {
        View instalments = page(0).requireView();
        ((EditText) instalments.findViewById(R.id.et_average_business_total)).setText(".");
        // A lone point counts as no amount: the page shows zero and does not throw.
        assertEquals("0.00", text(instalments, R.id.tv_average_totalMoney));

        pages.setCurrentItem(1);
        waitFor(() -> page(1) != null && page(1).getView() != null);
        View principal = page(1).requireView();
        ((EditText) principal.findViewById(R.id.et_average_business_total)).setText(".");
        // The second page has its own field, and the same input gives zero there too.
        assertEquals("0.00", text(principal, R.id.tv_average_totalMoney));
    }

    /**
     * Matches by exact class, so index 0 is the equal instalments fragment and any other index the
     * equal principal one; it returns null until the fragment is attached, which the callers'
     * waits rely on.
     */
    private Fragment page(int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == (index == 0
                    ? com.obvator.bqfang.ui.daikuang.fragment.AverageCapitalPlusInterestFragment.class
                    : com.obvator.bqfang.ui.daikuang.fragment.AverageCapitalFragment.class)) {
                return f;
            }
        }
        return null;
    }

    /** Turns the open picker's wheel to that row and confirms. */
    private static void pick(int row) {
        // These pickers are dialogs, unlike the popup wheels of the entrust forms.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The first NumberPicker found depth first in the dialog.
        NumberPicker wheel = find(root, NumberPicker.class, null);
        assertNotNull(wheel);
        // Sets the value directly, with no scroll.
        wheel.setValue(row);
        // The confirm button is found by its label.
        click(find(root, TextView.class, "确定"));
    }

    /**
     * Searches depth first and returns the first view of that type; a non-null text is compared by
     * casting to TextView, so it is passed only with TextView types.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws a ClassCastException if the id is no TextView, and a NullPointerException if the page
     * lacks it.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
