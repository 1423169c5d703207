/*
 * Builds the whole sheet in code, with no layout file. builder() creates mDialog, mScrollView and
 * mItemsLayout and reads the screen density. setCancelable, setCanceledOnTouchOutside and show
 * therefore throw NullPointerException if they run before it. addSheetItem only appends to
 * mSheetItems, so items can be added in any order around builder(). show() turns the collected
 * items into rows at that moment and rebuilds them on every call.
 */
package com.obvator.bqfang.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: a card of item rows and a separate "取消"
 * row under it. Built in a chain: {@code new ActionSheetDialog(ctx).builder().addSheetItem(...)
 * .show()}. Tapping an item closes the sheet and tells its listener the item's number, counted
 * from 1 in the order the items were added.
 */
public class ActionSheetDialog {

    /**
     * Height in dp of each item row and of the cancel row; together with MAX_VISIBLE_ROWS it caps
     * the card, for example 50 × 7 = 350 dp.
     */
    private static final int ROW_HEIGHT_DP = 50;
    /**
     * Side and bottom inset of the sheet, and also the gap between the item card and the cancel
     * row.
     */
    private static final int MARGIN_DP = 10;
    private static final int MAX_VISIBLE_ROWS = 7;

    private final Context mContext;
    private final List<SheetItem> mSheetItems = new ArrayList<>();
    private Dialog mDialog;
    private LinearLayout mItemsLayout;
    private ScrollView mScrollView;
    /**
     * Zero until builder() sets it, so dp() returns 0 before then.
     */
    private float mDensity;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    /** Builds the sheet's dialog and views; call before the other setters. */
    public ActionSheetDialog builder() {
        // At density 3.0, for example, dp(50) gives 150 px.
        mDensity = mContext.getResources().getDisplayMetrics().density;
        int margin = dp(MARGIN_DP);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // No top padding: the sheet's top edge is its first card, while the sides and bottom keep
        // the 10 dp inset.
        root.setPadding(margin, 0, margin, margin);

        mScrollView = new ScrollView(mContext);
        // card() returns a new drawable on each call, so the scroll card and the cancel row each
        // get their own instance.
        mScrollView.setBackground(card());
        mScrollView.setVerticalScrollBarEnabled(false);
        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mItemsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added with LinearLayout.LayoutParams; setSheetItems later casts getLayoutParams() to
        // that type to cap the height.
        root.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = row("取消", Color.parseColor("#333333"));
        cancel.setBackground(card());
        cancel.getPaint().setFakeBoldText(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no item listener is called.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(ROW_HEIGHT_DP));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        mDialog = new Dialog(mContext);
        // Android requires the no-title feature to be requested before setContentView, or it
        // throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the two rounded white cards visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            // Full width, so the sheet spans the screen minus root's side padding.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        // Uses mDialog, which exists only after builder().
        mDialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds a row with this text and colour; the listener hears the row's 1-based number. */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // A null colour is replaced by Blue, and a null listener is allowed: its row then only
        // closes the sheet.
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /** Lays out the rows added so far and shows the sheet. */
    public void show() {
        setSheetItems();
        mDialog.show();
    }

    private void setSheetItems() {
        // Clearing first keeps a repeated show() from adding the rows twice.
        mItemsLayout.removeAllViews();
        int size = mSheetItems.size();
        // With no items the card is hidden and only the cancel row shows.
        if (size == 0) {
            mScrollView.setVisibility(View.GONE);
            return;
        }
        mScrollView.setVisibility(View.VISIBLE);
        // Long lists scroll inside a card of at most MAX_VISIBLE_ROWS rows.
        if (size > MAX_VISIBLE_ROWS) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
            // Rounded once per row and then multiplied, so the cap is exactly seven rows; at
            // density 2.625, dp(50) = 131 and 131 × 7 = 917 px, whereas dp(350) would give 919.
            params.height = dp(ROW_HEIGHT_DP) * MAX_VISIBLE_ROWS;
            mScrollView.setLayoutParams(params);
        }
        // Counting from 1 makes index the number the listener receives; the list itself is read at
        // i - 1.
        for (int i = 1; i <= size; i++) {
            // Final copies are needed so the anonymous listener can capture them.
            final int index = i;
            final SheetItem sheetItem = mSheetItems.get(i - 1);
            // Dividers go only between rows, so n rows get n - 1 dividers, each 1 raw pixel high.
            if (i > 1) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mItemsLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = row(sheetItem.name, sheetItem.color.getColor());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so it is already dismissed even
                    // if the listener throws.
                    mDialog.dismiss();
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                }
            });
            mItemsLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dp(ROW_HEIGHT_DP)));
        }
    }

    private TextView row(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private GradientDrawable card() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // A 10 dp radius on every corner of each card.
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, for example 10 × 2.75 = 27.5, which becomes 28.
        return Math.round(value * mDensity);
    }

    /** Told which row was tapped, counted from 1. */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /** Text colours of the rows. */
    public enum SheetItemColor {
        /**
         * The only colour; SheetItem falls back to it when it is given null.
         */
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        int getColor() {
            // The hex string is parsed again on each call.
            return Color.parseColor(color);
        }
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color == null ? SheetItemColor.Blue : color;
            this.itemClickListener = itemClickListener;
        }
    }
}
