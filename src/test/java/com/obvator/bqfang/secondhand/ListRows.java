/*
 * Reads every item of a RecyclerView's adapter as one string, made of the texts of its visible
 * TextViews in view-tree order. Each item gets its own new holder, bound by position, so items not
 * laid out on screen are read too.
 */
package com.obvator.bqfang.secondhand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the rows of a list show: each row bound as the list binds it, its texts joined with " ".
 */
final class ListRows {

    private ListRows() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> of(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list without an adapter reads as no rows.
        if (adapter == null) {
            return rows;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is passed per position so that lists with several row layouts bind
            // each row with the right one.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder text = new StringBuilder();
            texts(holder.itemView, text);
            // The trailing space after the last text is trimmed away.
            rows.add(text.toString().trim());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder out) {
        // Only a TextView's own visibility is checked; GONE or INVISIBLE texts are left out.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
