/*
 * Declares a RecyclerView adapter for education records that keeps only a context and binds
 * nothing. It reports zero items, so RecyclerView never asks it to create or bind a row.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ApplyDetailEducationExperienceAdapter extends RecyclerView.Adapter<ApplyDetailEducationExperienceAdapter.ViewHolder> {
    public Context mContext;

    public ApplyDetailEducationExperienceAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ApplyDetailEducationExperienceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyDetailEducationExperienceAdapter.ViewHolder holder, int position) { }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Wraps the item view and looks up no child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
