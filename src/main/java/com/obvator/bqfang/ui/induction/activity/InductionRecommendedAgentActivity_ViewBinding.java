/*
 * Binds the cancel and save text views, an edit box, a list and a no-data label of
 * InductionRecommendedAgentActivity into its fields, and sends clicks on cancel and save to the
 * activity's onClick. The constructor looks up each view by id under a source view and fails at
 * once if one is missing or has the wrong type. unbind later nulls those fields and detaches both
 * listeners.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.obvator.bqfang.R;

public class InductionRecommendedAgentActivity_ViewBinding implements Unbinder {
    private InductionRecommendedAgentActivity target;

    /**
     * These are kept here because unbind nulls the activity's fields before it detaches the two
     * listeners.
     */
    private View mCancelView;
    private View mSaveView;

    /**
     * Uses the window's decor view as the root, so ids are searched in the whole activity layout,
     * and the content view must already be set.
     */
    public InductionRecommendedAgentActivity_ViewBinding(InductionRecommendedAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InductionRecommendedAgentActivity_ViewBinding(final InductionRecommendedAgentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent; the quoted text
        // only names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.tv_recommeded_agent_cancel, "field 'mTvRecommededAgentCancel' and method 'onClick'");
        target.mTvRecommededAgentCancel = Utils.castView(view, R.id.tv_recommeded_agent_cancel, "field 'mTvRecommededAgentCancel'", TextView.class);
        mCancelView = view;
        // The debouncing listener drops further clicks until the main looper runs again, so a
        // quick double tap reaches onClick once.
        mCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Cancel and save share one handler, so onClick must tell them apart by the id of
                // v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommeded_agent_save, "field 'mTvRecommededAgentSave' and method 'onClick'");
        target.mTvRecommededAgentSave = Utils.castView(view, R.id.tv_recommeded_agent_save, "field 'mTvRecommededAgentSave'", TextView.class);
        mSaveView = view;
        mSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCetRecommendedAgent = Utils.findRequiredViewAsType(source, R.id.cet_recommended_agent, "field 'mCetRecommendedAgent'", ClearEditText.class);
        target.mRyRecommendedAgentList = Utils.findRequiredViewAsType(source, R.id.ry_recommended_agent_list, "field 'mRyRecommendedAgentList'", RecyclerView.class);
        target.mTvRecommededAgentNoData = Utils.findRequiredViewAsType(source, R.id.tv_recommeded_agent_no_data, "field 'mTvRecommededAgentNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        InductionRecommendedAgentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvRecommededAgentCancel = null;
        target.mTvRecommededAgentSave = null;
        target.mCetRecommendedAgent = null;
        target.mRyRecommendedAgentList = null;
        target.mTvRecommededAgentNoData = null;

        mCancelView.setOnClickListener(null);
        mCancelView = null;
        mSaveView.setOnClickListener(null);
        mSaveView = null;
    }
}
