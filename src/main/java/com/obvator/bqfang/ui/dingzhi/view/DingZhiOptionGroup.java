package com.obvator.bqfang.ui.dingzhi.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of choices of a custom request (layout, district, area ...), drawn as tags in a
 * FlexboxLayout with the same orange and gray tag backgrounds as the first step. A single-choice
 * group keeps exactly one tag picked once one is; a multi-choice group toggles each tag.
 */
public class DingZhiOptionGroup {

    private final FlexboxLayout mLayout;
    private final boolean mMultiple;
    private final List<String> mOptions = new ArrayList<>();
    private final List<TextView> mViews = new ArrayList<>();
    private final List<Boolean> mChecked = new ArrayList<>();

    public DingZhiOptionGroup(FlexboxLayout layout, boolean multiple) {
        mLayout = layout;
        mMultiple = multiple;
    }

    /**
     * Replaces the tags with the given options, none picked.
     */
    public void setOptions(List<String> options) {
        mLayout.removeAllViews();
        mOptions.clear();
        mViews.clear();
        mChecked.clear();
        Context context = mLayout.getContext();
        int padH = dp(context, 14);
        int padV = dp(context, 6);
        int margin = dp(context, 5);
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            TextView tag = new TextView(context);
            tag.setText(options.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padH, padV, padH, padV);
            tag.setOnClickListener(v -> onTagClick(position));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            mLayout.addView(tag, params);
            mOptions.add(options.get(i));
            mViews.add(tag);
            mChecked.add(false);
            draw(i);
        }
    }

    /**
     * Picks the tag showing the given text, if there is one (in a single-choice group, instead of
     * the one picked before).
     */
    public void check(String option) {
        int position = mOptions.indexOf(option);
        if (position < 0) {
            return;
        }
        if (!mMultiple) {
            for (int i = 0; i < mChecked.size(); i++) {
                mChecked.set(i, false);
                draw(i);
            }
        }
        mChecked.set(position, true);
        draw(position);
    }

    private void onTagClick(int position) {
        if (mMultiple) {
            mChecked.set(position, !mChecked.get(position));
            draw(position);
        } else {
            check(mOptions.get(position));
        }
    }

    /**
     * The picked option of a single-choice group, null while none is.
     */
    public String getChecked() {
        List<String> checked = getCheckedList();
        return checked.isEmpty() ? null : checked.get(0);
    }

    /**
     * The picked options, in the order shown.
     */
    public List<String> getCheckedList() {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < mOptions.size(); i++) {
            if (mChecked.get(i)) {
                checked.add(mOptions.get(i));
            }
        }
        return checked;
    }

    private void draw(int position) {
        TextView tag = mViews.get(position);
        boolean checked = mChecked.get(position);
        tag.setBackground(DrawableUtil.getDrawable(checked ? R.drawable.dingzhi_table_orange : R.drawable.dingzhi_table_gray));
        tag.setTextColor(ColorUtil.getColor(checked ? R.color.white : R.color.gray_666666));
        tag.setSelected(checked);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
