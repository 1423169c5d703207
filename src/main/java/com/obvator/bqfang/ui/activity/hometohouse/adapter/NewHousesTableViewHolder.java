/*
 * Holds the label TextView and the CheckableImageButton of one filter-chip row, looked up once so
 * that NewHousesConditionAdapter can restyle them on every bind.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.CheckableImageButton;
import com.obvator.bqfang.R;

public class NewHousesTableViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_conditions;
    /**
     * Its checked state and visibility are set entirely by the adapter, depending on selection and
     * the show-checked flag.
     */
    public CheckableImageButton mCheckedImageButton;

    public NewHousesTableViewHolder(View itemView) {
        super(itemView);
        tv_conditions = (TextView) itemView.findViewById(R.id.tv_new_houses_conditions_table);
        mCheckedImageButton = (CheckableImageButton) itemView.findViewById(R.id
                .cib_new_houses_conditions);
    }
}
