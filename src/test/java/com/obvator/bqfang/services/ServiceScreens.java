package com.obvator.bqfang.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.AppTest;
import com.obvator.bqfang.R;
import com.obvator.bqfang.WheelView.widget.WheelView;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChooseXiaoQuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the service screens do as a user: read a list's rows, pick on a wheel, choose
 * an estate in the estate chooser, confirm a dialog.
 */
final class ServiceScreens {

    private ServiceScreens() {
    }

    /** The texts each row of the list shows (as the list binds it), joined with " ". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null || list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder text = new StringBuilder();
            texts(holder.itemView, text);
            rows.add(text.toString().trim());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown row at the adapter position (the list must be laid out). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Taps the view once it is shown with a size, then lets the main looper run: the app's
     * ButterKnife clicks ignore a second tap until the looper has turned after the first.
     */
    static void click(View view) {
        assertTrue("no size to tap", AppTest.waitUntil(() -> view.isShown() && AppTest.hasSize(view)));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the option showing that text in an option group (a FlexboxLayout of tags). */
    static void pickOption(Activity screen, int groupId, String text) {
        ViewGroup group = screen.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            View tag = group.getChildAt(i);
            if (tag instanceof TextView && text.contentEquals(((TextView) tag).getText())) {
                click(tag);
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Types text into a field as the keyboard would. */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Drags the wheel of the open picker up by that many rows, slowly, so it comes to rest on the
     * row at that index (from the first).
     */
    static void pickWheel(int wheelId, int index) {
        WheelView wheel = openPicker().getContentView().findViewById(wheelId);
        if (index == 0) {
            return;
        }
        float rowHeight = (wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom()) / 5f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() - 1;
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_MOVE, x, y - index * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, x, y - index * rowHeight, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Confirms the open wheel picker. */
    static void confirmPicker() {
        click(openPicker().getContentView().findViewById(R.id.tv_sumbit));
    }

    private static PopupWindow openPicker() {
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no picker open", picker);
        return picker;
    }

    /** Presses the button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    static void pressDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(which).performClick();
    }

    /**
     * Taps the form's estate field, searches the chooser it opens for the keyword, taps the row of
     * that name and hands the chooser's answer back to the form.
     */
    static void chooseEstate(Activity form, int fieldId, String keyword, String name) {
        click(form.findViewById(fieldId));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no chooser opened", asked);
        WeiTuoChooseXiaoQuActivity chooser = Robolectric.buildActivity(WeiTuoChooseXiaoQuActivity.class, asked.intent)
                .setup().get();
        EditText search = chooser.findViewById(R.id.et_choose_xiaoqu_search);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = chooser.findViewById(R.id.ry_choose_xiaoqu);
        waitUntil(() -> rows(list).size() > 0 && rows(list).get(0).startsWith(name));
        row(list, 0).performClick();
        waitUntil(chooser::isFinishing);
        shadowOf(form).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static void waitUntil(BooleanSupplier done) {
        Waiter.await(done);
    }

    /** AppTest's wait, for the helpers here. */
    private abstract static class Waiter extends AppTest {
        static void await(BooleanSupplier done) {
            waitFor(done);
        }
    }
}
