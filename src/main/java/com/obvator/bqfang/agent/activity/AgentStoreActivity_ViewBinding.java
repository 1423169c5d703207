/*
 * Builds a binding between AgentStoreActivity and its layout in one constructor pass: each id is
 * looked up under the source view and written straight into a field of the target, and the four
 * clickable views also get a listener that forwards to target.onClick. The binding keeps the
 * target and those four views, and nothing else, so that unbind() can reverse the work. unbind()
 * is the only other entry point and works once: it nulls the target's fields, detaches the
 * listeners and marks the binding as cleared.
 */
package com.obvator.bqfang.agent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Binds the @BindView fields of AgentStoreActivity to the views of its layout and routes the
 * clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the (AgentStoreActivity,
 * View) constructor, so the fields it writes must not be private.
 */
public class AgentStoreActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; that null is what makes a second unbind() throw.
     */
    private AgentStoreActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewCivAgentStoreIcon;
    private View viewBtAgentStorePhoneChat;
    private View viewBtAgentStoreOnlineQ;
    private View viewRlAgentStoreFocus;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public AgentStoreActivity_ViewBinding(AgentStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public AgentStoreActivity_ViewBinding(final AgentStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used here instead of findRequiredViewAsType because the same found
        // view is both cast into a field and given a listener; the description names both, so a
        // missing id reports the field and the method together.
        view = Utils.findRequiredView(source, R.id.civ_agent_store_icon, "field 'mCivAgentStoreIcon' and method 'onClick'");
        // Only the type is checked now, since the lookup above already found the view; a view that
        // is not an ImageView throws here.
        target.mCivAgentStoreIcon = Utils.castView(view, R.id.civ_agent_store_icon, "field 'mCivAgentStoreIcon'", ImageView.class);
        viewCivAgentStoreIcon = view;
        // The listener holds the final target parameter, which is why unbind() must remove it and
        // not just null the fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same onClick, so the clicked view v is the
                // only thing that tells them apart.
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call, and no reference to them
        // is kept by the binding.
        target.mCivAgentStoreIcon1 = Utils.findRequiredViewAsType(source, R.id.civ_agent_store_icon1, "field 'mCivAgentStoreIcon1'", ImageView.class);
        target.mTvAgentStoreMengdian = Utils.findRequiredViewAsType(source, R.id.tv_agent_store_mengdian, "field 'mTvAgentStoreMengdian'", TextView.class);
        target.mTvAgentStoreAddressServiceLength = Utils.findRequiredViewAsType(source, R.id.tv_agent_store_address_service_length, "field 'mTvAgentStoreAddressServiceLength'", TextView.class);
        target.mRyAgentStoreRecommendedHouse = Utils.findRequiredViewAsType(source, R.id.ry_agent_store_recommended_house, "field 'mRyAgentStoreRecommendedHouse'", RecyclerView.class);
        // Same find, cast, keep and listen sequence as the icon above, here for a Button.
        view = Utils.findRequiredView(source, R.id.bt_agent_store_phone_chat, "field 'mBtAgentStorePhoneChat' and method 'onClick'");
        target.mBtAgentStorePhoneChat = Utils.castView(view, R.id.bt_agent_store_phone_chat, "field 'mBtAgentStorePhoneChat'", Button.class);
        viewBtAgentStorePhoneChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_agent_store_online_q, "field 'mBtAgentStoreOnlineQ' and method 'onClick'");
        target.mBtAgentStoreOnlineQ = Utils.castView(view, R.id.bt_agent_store_online_q, "field 'mBtAgentStoreOnlineQ'", Button.class);
        viewBtAgentStoreOnlineQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvAgentStoreAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_store_agent_name, "field 'mTvAgentStoreAgentName'", TextView.class);
        // A RelativeLayout container takes the click here, not a button inside it.
        view = Utils.findRequiredView(source, R.id.rl_agent_store_focus, "field 'mRlAgentStoreFocus' and method 'onClick'");
        target.mRlAgentStoreFocus = Utils.castView(view, R.id.rl_agent_store_focus, "field 'mRlAgentStoreFocus'", RelativeLayout.class);
        viewRlAgentStoreFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Eight plain TextViews, four of each group, bound only as fields with no listeners.
        target.mTvShuJuLiang1 = Utils.findRequiredViewAsType(source, R.id.tv_shujuliang1, "field 'mTvShuJuLiang1'", TextView.class);
        target.mTvShuJuLiang2 = Utils.findRequiredViewAsType(source, R.id.tv_shujuliang2, "field 'mTvShuJuLiang2'", TextView.class);
        target.mTvShuJuLiang3 = Utils.findRequiredViewAsType(source, R.id.tv_shujuliang3, "field 'mTvShuJuLiang3'", TextView.class);
        target.mTvShuJuLiang4 = Utils.findRequiredViewAsType(source, R.id.tv_shujuliang4, "field 'mTvShuJuLiang4'", TextView.class);
        target.mTvShuJuXiang1 = Utils.findRequiredViewAsType(source, R.id.tv_shujuxiang1, "field 'mTvShuJuXiang1'", TextView.class);
        target.mTvShuJuXiang2 = Utils.findRequiredViewAsType(source, R.id.tv_shujuxiang2, "field 'mTvShuJuXiang2'", TextView.class);
        target.mTvShuJuXiang3 = Utils.findRequiredViewAsType(source, R.id.tv_shujuxiang3, "field 'mTvShuJuXiang3'", TextView.class);
        target.mTvShuJuXiang4 = Utils.findRequiredViewAsType(source, R.id.tv_shujuxiang4, "field 'mTvShuJuXiang4'", TextView.class);
        target.mIvAgentGuanZhu = Utils.findRequiredViewAsType(source, R.id.iv_agent_guanzhu, "field 'mIvAgentGuanZhu'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so the fields can still be cleared after
        // this.target is set to null.
        AgentStoreActivity target = this.target;
        // Guards against a double unbind; without it the listener views below, already null, would
        // throw a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code in it that runs after
        // unbind() and touches them fails.
        target.mCivAgentStoreIcon = null;
        target.mCivAgentStoreIcon1 = null;
        target.mTvAgentStoreMengdian = null;
        target.mTvAgentStoreAddressServiceLength = null;
        target.mRyAgentStoreRecommendedHouse = null;
        target.mBtAgentStorePhoneChat = null;
        target.mBtAgentStoreOnlineQ = null;
        target.mTvAgentStoreAgentName = null;
        target.mRlAgentStoreFocus = null;
        target.mTvShuJuLiang1 = null;
        target.mTvShuJuLiang2 = null;
        target.mTvShuJuLiang3 = null;
        target.mTvShuJuLiang4 = null;
        target.mTvShuJuXiang1 = null;
        target.mTvShuJuXiang2 = null;
        target.mTvShuJuXiang3 = null;
        target.mTvShuJuXiang4 = null;
        target.mIvAgentGuanZhu = null;

        // Detaches the listeners, which hold the target.
        viewCivAgentStoreIcon.setOnClickListener(null);
        // Each listener view reference is dropped only after its listener is cleared, so the order
        // of each pair matters.
        viewCivAgentStoreIcon = null;
        viewBtAgentStorePhoneChat.setOnClickListener(null);
        viewBtAgentStorePhoneChat = null;
        viewBtAgentStoreOnlineQ.setOnClickListener(null);
        viewBtAgentStoreOnlineQ = null;
        viewRlAgentStoreFocus.setOnClickListener(null);
        viewRlAgentStoreFocus = null;
    }
}
