/*
 * Binds the views of an AgentStoreActivity1 layout to that activity's fields and sends clicks on
 * seven of them to its single onClick(View). The constructor looks up each id under the source
 * view, casts it to the field's type and stores it in the target. Views that also get a click
 * listener are kept in private fields so that unbind can detach those listeners later. unbind
 * clears every field it set and every listener it added, and because it nulls its own target
 * first, a second call throws IllegalStateException.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.CircleImageView;

/**
 * Butter Knife Unbinder for AgentStoreActivity1; one instance serves one target and is used until
 * unbind is called.
 */
public class AgentStoreActivity1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
     * were already cleared.
     */
    private AgentStoreActivity1 target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the other bound views need
     * no reference here.
     */
    private View view124d;
    private View view126b;
    private View view118b;
    private View view10b9;
    private View view10d5;
    private View view12e2;
    private View view12f1;

    /**
     * Uses the activity window's decor view as the search root, so every view in the content
     * hierarchy can be found; it only works after the layout has been set, since each required
     * lookup throws when its id is absent.
     */
    public AgentStoreActivity1_ViewBinding(AgentStoreActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string passed below names the field, and the method where there is one, so
     * a missing id or a wrong view type produces an error that points at the binding that failed.
     */
    public AgentStoreActivity1_ViewBinding(final AgentStoreActivity1 target, View source) {
        this.target = target;

        View view;
        // The plain lookup and the cast are done in two steps because the raw View is also needed
        // to store in view124d and to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_shangye_bangong_back, "field 'ivShangyeBangongBack' and method 'onClick'");
        target.ivShangyeBangongBack = Utils.castView(view, R.id.iv_shangye_bangong_back, "field 'ivShangyeBangongBack'", ImageView.class);
        view124d = view;
        // Butter Knife's debouncing listener ignores a second click that arrives while an earlier
        // one is still being handled, so quick taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners forward to the same onClick, so the activity must tell the
                // sources apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivshangye_bangong_msg, "field 'ivshangyeBangongMsg' and method 'onClick'");
        target.ivshangyeBangongMsg = Utils.castView(view, R.id.ivshangye_bangong_msg, "field 'ivshangyeBangongMsg'", ImageView.class);
        view126b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept here,
        // because unbind only has to null the target field for them.
        target.ryAgentStoreTitle = Utils.findRequiredViewAsType(source, R.id.ry_agent_store_title, "field 'ryAgentStoreTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_rongyu_name, "field 'tvRongyuName' and method 'onClick'");
        target.tvRongyuName = Utils.castView(view, R.id.tv_rongyu_name, "field 'tvRongyuName'", TextView.class);
        view118b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvRongyYuIcon = Utils.findRequiredViewAsType(source, R.id.iv_rongyu_icon, "field 'mIvRongyYuIcon'", ImageView.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvPingpaiName = Utils.findRequiredViewAsType(source, R.id.tv_pingpai_name, "field 'tvPingpaiName'", TextView.class);
        target.tvAreaDmp = Utils.findRequiredViewAsType(source, R.id.tv_area_dmp, "field 'tvAreaDmp'", TextView.class);
        target.ryShuJuXiang = Utils.findRequiredViewAsType(source, R.id.ry_shu_ju_xiang, "field 'ryShuJuXiang'", RecyclerView.class);
        target.tvHouseBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_house_buy_num, "field 'tvHouseBuyNum'", TextView.class);
        target.tvHouseRentNum = Utils.findRequiredViewAsType(source, R.id.tv_house_rent_num, "field 'tvHouseRentNum'", TextView.class);
        target.tvHouseNewNum = Utils.findRequiredViewAsType(source, R.id.tv_house_new_num, "field 'tvHouseNewNum'", TextView.class);
        target.tvPinFengNum = Utils.findRequiredViewAsType(source, R.id.tv_pin_feng_num, "field 'tvPinFengNum'", TextView.class);
        // The cast fails with an error if the layout declares a view class other than
        // CircleImageView for this id.
        target.cvAgentIcon = Utils.findRequiredViewAsType(source, R.id.cv_agent_icon, "field 'cvAgentIcon'", CircleImageView.class);
        target.tvBaiFenNum = Utils.findRequiredViewAsType(source, R.id.tv_bai_fen_num, "field 'tvBaiFenNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum' and method 'onClick'");
        target.tvPingjiaNum = Utils.castView(view, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
        view10b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ryCustomPingJia = Utils.findRequiredViewAsType(source, R.id.ry_custom_ping_jia, "field 'ryCustomPingJia'", RecyclerView.class);
        target.ryTuiJianHouse = Utils.findRequiredViewAsType(source, R.id.ry_tui_jian_house, "field 'ryTuiJianHouse'", RecyclerView.class);
        target.ivAgentGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_agent_guanzhu, "field 'ivAgentGuanzhu'", ImageView.class);
        // This binding is a RelativeLayout container, so a click anywhere inside it that is not
        // consumed by a child reaches onClick with this layout as the source.
        view = Utils.findRequiredView(source, R.id.rl_agent_store_focus, "field 'rlAgentStoreFocus' and method 'onClick'");
        target.rlAgentStoreFocus = Utils.castView(view, R.id.rl_agent_store_focus, "field 'rlAgentStoreFocus'", RelativeLayout.class);
        view10d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_agent_store_online_q, "field 'btAgentStoreOnlineQ' and method 'onClick'");
        target.btAgentStoreOnlineQ = Utils.castView(view, R.id.bt_agent_store_online_q, "field 'btAgentStoreOnlineQ'", TextView.class);
        view12e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_agent_store_phone_chat, "field 'btAgentStorePhoneChat' and method 'onClick'");
        target.btAgentStorePhoneChat = Utils.castView(view, R.id.bt_agent_store_phone_chat, "field 'btAgentStorePhoneChat'", TextView.class);
        view12f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining lookups have no listeners; an id missing from the layout still aborts the
        // whole binding with an exception.
        target.mTvShuJu1 = Utils.findRequiredViewAsType(source, R.id.tv_shuju_1, "field 'mTvShuJu1'", TextView.class);
        target.mTvShuJu2 = Utils.findRequiredViewAsType(source, R.id.tv_shuju_2, "field 'mTvShuJu2'", TextView.class);
        target.mTvShuJu3 = Utils.findRequiredViewAsType(source, R.id.tv_shuju_3, "field 'mTvShuJu3'", TextView.class);
        target.mTvShuJu4 = Utils.findRequiredViewAsType(source, R.id.tv_shuju_4, "field 'mTvShuJu4'", TextView.class);
        target.mRlCustomPingJia = Utils.findRequiredViewAsType(source, R.id.rl_custom_pingjia, "field 'mRlCustomPingJia'", RelativeLayout.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so any
        // later call finds null and throws instead of clearing twice.
        AgentStoreActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields keeps the activity from holding its old views after unbind; code
        // in the activity that touches these fields afterwards sees null.
        target.ivShangyeBangongBack = null;
        target.ivshangyeBangongMsg = null;
        target.ryAgentStoreTitle = null;
        target.tvRongyuName = null;
        target.mIvRongyYuIcon = null;
        target.tvAgentName = null;
        target.tvPingpaiName = null;
        target.tvAreaDmp = null;
        target.ryShuJuXiang = null;
        target.tvHouseBuyNum = null;
        target.tvHouseRentNum = null;
        target.tvHouseNewNum = null;
        target.tvPinFengNum = null;
        target.cvAgentIcon = null;
        target.tvBaiFenNum = null;
        target.tvPingjiaNum = null;
        target.ryCustomPingJia = null;
        target.ryTuiJianHouse = null;
        target.ivAgentGuanzhu = null;
        target.rlAgentStoreFocus = null;
        target.btAgentStoreOnlineQ = null;
        target.btAgentStorePhoneChat = null;
        target.mTvShuJu1 = null;
        target.mTvShuJu2 = null;
        target.mTvShuJu3 = null;
        target.mTvShuJu4 = null;
        target.mRlCustomPingJia = null;
        target.mTvTitleName = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable; each field is then nulled because it is no longer needed.
        view124d.setOnClickListener(null);
        view124d = null;
        view126b.setOnClickListener(null);
        view126b = null;
        view118b.setOnClickListener(null);
        view118b = null;
        view10b9.setOnClickListener(null);
        view10b9 = null;
        view10d5.setOnClickListener(null);
        view10d5 = null;
        view12e2.setOnClickListener(null);
        view12e2 = null;
        view12f1.setOnClickListener(null);
        view12f1 = null;
    }
}
