/*
 * Implements Butter Knife's Unbinder for AgentListActivity. A constructor looks up nine views and
 * stores them in the activity's fields, and unbind sets those fields back to null. The binding
 * keeps a reference to the activity until unbind runs, and unbind may run only once.
 */
package com.obvator.bqfang.agent.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.utils.SearchView;

public class AgentListActivity_ViewBinding implements Unbinder {
  private AgentListActivity target;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity window.
   */
  public AgentListActivity_ViewBinding(AgentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has a different class. The
   * quoted field name goes into that error message.
   */
  public AgentListActivity_ViewBinding(AgentListActivity target, View source) {
    this.target = target;

    target.mEtSearchAgent = Utils.findRequiredViewAsType(source, R.id.et_search_agent, "field 'mEtSearchAgent'", SearchView.class);
    target.mStAgentListEstateArea = Utils.findRequiredViewAsType(source, R.id.st_agent_list_estate_area, "field 'mStAgentListEstateArea'", SpinnerText.class);
    target.mStAgentListEstateSort = Utils.findRequiredViewAsType(source, R.id.st_agent_list_estate_sort, "field 'mStAgentListEstateSort'", SpinnerText.class);
    target.mLlAgentListConditions = Utils.findRequiredViewAsType(source, R.id.ll_agent_list_conditions, "field 'mLlAgentListConditions'", LinearLayout.class);
    target.mRyAgentList = Utils.findRequiredViewAsType(source, R.id.ry_agent_list, "field 'mRyAgentList'", RecyclerView.class);
    target.mFlFindXiaoquContainer = Utils.findRequiredViewAsType(source, R.id.fl_find_xiaoqu_container, "field 'mFlFindXiaoquContainer'", FrameLayout.class);
    target.mLlFindXiaoquListConditions = Utils.findRequiredViewAsType(source, R.id.ll_find_xiaoqu_list_conditions, "field 'mLlFindXiaoquListConditions'", LinearLayout.class);
    target.mSmrAgentList = Utils.findRequiredViewAsType(source, R.id.smr_agent_list, "field 'mSmrAgentList'", SmartRefreshLayout.class);
    target.mLyAgentListNoData = Utils.findRequiredViewAsType(source, R.id.ly_agent_list_no_data, "field 'mLyAgentListNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentListActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call throws
    // IllegalStateException instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding
    // ends.
    target.mEtSearchAgent = null;
    target.mStAgentListEstateArea = null;
    target.mStAgentListEstateSort = null;
    target.mLlAgentListConditions = null;
    target.mRyAgentList = null;
    target.mFlFindXiaoquContainer = null;
    target.mLlFindXiaoquListConditions = null;
    target.mSmrAgentList = null;
    target.mLyAgentListNoData = null;
  }
}
