/*
 * ButterKnife binder for FanKuaiJianYiActivity: it looks up five views in the given root, assigns
 * them to the activity's fields, and gives the back and add images debounced listeners that both
 * call the same onClick(View). unbind nulls the fields, detaches both listeners, and can run only
 * once.
 */
package com.obvator.bqfang.ui.jianyi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FanKuaiJianYiActivity_ViewBinding implements Unbinder {
    private FanKuaiJianYiActivity target;

    private View viewIvFanKuaiJianyi;
    private View viewIvJianyiBack;

    @UiThread
    public FanKuaiJianYiActivity_ViewBinding(FanKuaiJianYiActivity target) {
        // Uses the window's decor view as the root, so the content must already be inflated and
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FanKuaiJianYiActivity_ViewBinding(final FanKuaiJianYiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_jianyi_back, "field 'mIvJianyiBack' and method 'onClick'");
        target.mIvJianyiBack = Utils.castView(view, R.id.iv_jianyi_back, "field 'mIvJianyiBack'", ImageView.class);
        viewIvJianyiBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id; the add
                // image below uses the same method.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fan_kuai_jianyi, "field 'mIvFanKuaiJianyi' and method 'onClick'");
        target.mIvFanKuaiJianyi = Utils.castView(view, R.id.iv_fan_kuai_jianyi, "field 'mIvFanKuaiJianyi'", ImageView.class);
        viewIvFanKuaiJianyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The empty view, the list and the header need no listeners, so only their fields are set;
        // a missing id or wrong type fails here in findRequiredViewAsType.
        target.mLyFankuaiJianyiNodata = Utils.findRequiredViewAsType(source, R.id.ly_fankuai_jianyi_nodata, "field 'mLyFankuaiJianyiNodata'", LinearLayout.class);
        target.mRyFankuaiJianyi = Utils.findRequiredViewAsType(source, R.id.ry_fankuai_jianyi, "field 'mRyFankuaiJianyi'", SwipeMenuRecyclerView.class);
        target.rl_jianyi_top = Utils.findRequiredViewAsType(source, R.id.rl_jianyi_top, "field 'rl_jianyi_top'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FanKuaiJianYiActivity target = this.target;
        // Fails on a second call because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvJianyiBack = null;
        target.mIvFanKuaiJianyi = null;
        target.mLyFankuaiJianyiNodata = null;
        target.mRyFankuaiJianyi = null;
        target.rl_jianyi_top = null;

        // Listeners are removed through the stored view references, since the activity's fields
        // have already been nulled.
        viewIvJianyiBack.setOnClickListener(null);
        viewIvJianyiBack = null;
        viewIvFanKuaiJianyi.setOnClickListener(null);
        viewIvFanKuaiJianyi = null;
    }
}
