/*
 * Connects XiaoQuCjHistoryActivity to the views in its layout: the constructor finds each view by
 * resource id and assigns it to the matching activity field. unbind sets those same fields back to
 * null. No click listeners are attached, so binding is purely field assignment. Construct once and
 * unbind once; a second unbind throws.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class XiaoQuCjHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses its null state to reject a repeated
   * call.
   */
  private XiaoQuCjHistoryActivity target;

  /**
   * Finds views under the activity window's decor view, so the content layout must already be in
   * place or the first required lookup throws.
   */
  public XiaoQuCjHistoryActivity_ViewBinding(XiaoQuCjHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same field lookups can run against any view tree holding
   * these ids.
   */
  public XiaoQuCjHistoryActivity_ViewBinding(XiaoQuCjHistoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view is not of the requested class, so one missing view stops the whole binding.
    target.tvAgentCardHouseName = Utils.findRequiredViewAsType(source, R.id.tv_agent_card_house_name, "field 'tvAgentCardHouseName'", TextView.class);
    target.tvAgentCardHouseJunjia = Utils.findRequiredViewAsType(source, R.id.tv_agent_card_house_junjia, "field 'tvAgentCardHouseJunjia'", TextView.class);
    target.civAgentCardIcon = Utils.findRequiredViewAsType(source, R.id.civ_agent_card_icon, "field 'civAgentCardIcon'", CircleImageView.class);
    target.tvAgentCardName = Utils.findRequiredViewAsType(source, R.id.tv_agent_card_name, "field 'tvAgentCardName'", TextView.class);
    target.tvAgentCardMengdian = Utils.findRequiredViewAsType(source, R.id.tv_agent_card_mengdian, "field 'tvAgentCardMengdian'", TextView.class);
    target.ivAgentCradXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_agent_crad_xiaoxi, "field 'ivAgentCradXiaoxi'", ImageView.class);
    target.ivAgentCardcallPhone = Utils.findRequiredViewAsType(source, R.id.iv_agent_cardcall_phone, "field 'ivAgentCardcallPhone'", ImageView.class);
    target.rlAgentCard = Utils.findRequiredViewAsType(source, R.id.rl_agent_card, "field 'rlAgentCard'", RelativeLayout.class);
    target.lyAgentCard = Utils.findRequiredViewAsType(source, R.id.ly_agent_card, "field 'lyAgentCard'", LinearLayout.class);
    target.lyAgentCardInfo = Utils.findRequiredViewAsType(source, R.id.ly_agent_card_info, "field 'lyAgentCardInfo'", LinearLayout.class);
    // The price, type and size SpinnerText views are bound like the others; nothing here attaches
    // handlers to them.
    target.stHousePrice = Utils.findRequiredViewAsType(source, R.id.st_house_price, "field 'stHousePrice'", SpinnerText.class);
    target.stHouseType = Utils.findRequiredViewAsType(source, R.id.st_house_type, "field 'stHouseType'", SpinnerText.class);
    target.stHouseSize = Utils.findRequiredViewAsType(source, R.id.st_house_size, "field 'stHouseSize'", SpinnerText.class);
    target.llHouseStateConditions = Utils.findRequiredViewAsType(source, R.id.ll_house_state_conditions, "field 'llHouseStateConditions'", LinearLayout.class);
    // Only the RecyclerView reference is assigned; no adapter or layout manager is set here.
    target.ryCjDataList = Utils.findRequiredViewAsType(source, R.id.ry_cj_data_list, "field 'ryCjDataList'", RecyclerView.class);
    target.mFlSecondHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_second_houses_container, "field 'mFlSecondHousesContainer'", FrameLayout.class);
    target.mLlSecondHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_second_houses_list_conditions, "field 'mLlSecondHousesListConditions'", LinearLayout.class);
    target.mConsLayout = Utils.findRequiredViewAsType(source, R.id.cons_layout, "field 'mConsLayout'", ConstraintLayout.class);
    target.tv_xiaoqu_detail = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_detail, "field 'tv_xiaoqu_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoQuCjHistoryActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity holds no views after
    // unbinding; a field added to the constructor needs a matching line here.
    target.tvAgentCardHouseName = null;
    target.tvAgentCardHouseJunjia = null;
    target.civAgentCardIcon = null;
    target.tvAgentCardName = null;
    target.tvAgentCardMengdian = null;
    target.ivAgentCradXiaoxi = null;
    target.ivAgentCardcallPhone = null;
    target.rlAgentCard = null;
    target.lyAgentCard = null;
    target.lyAgentCardInfo = null;
    target.stHousePrice = null;
    target.stHouseType = null;
    target.stHouseSize = null;
    target.llHouseStateConditions = null;
    target.ryCjDataList = null;
    target.mFlSecondHousesContainer = null;
    target.mLlSecondHousesListConditions = null;
    target.mConsLayout = null;
    target.tv_xiaoqu_detail = null;
  }
}
