/*
 * ButterKnife binder for AddFanKuaiJianYiActivity: the constructor looks up the text field and the
 * submit button in the given root view, stores them in the activity's fields, and routes debounced
 * clicks on the button to onClick; unbind reverses this.
 */
package com.obvator.bqfang.ui.jianyi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class AddFanKuaiJianYiActivity_ViewBinding implements Unbinder {
    private AddFanKuaiJianYiActivity target;

    private View viewBtJianyiSubmit;

    @UiThread
    public AddFanKuaiJianYiActivity_ViewBinding(AddFanKuaiJianYiActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFanKuaiJianYiActivity_ViewBinding(final AddFanKuaiJianYiActivity target, View source) {
        this.target = target;

        View view;
        target.mEtAddJianyi = Utils.findRequiredViewAsType(source, R.id.et_add_jianyi, "field 'mEtAddJianyi'", EditText.class);
        // The button view is also kept in its own field so unbind can detach its listener after
        // the activity field is nulled.
        view = Utils.findRequiredView(source, R.id.bt_jianyi_submit, "field 'mBtJianyiSubmit' and method 'onClick'");
        target.mBtJianyiSubmit = Utils.castView(view, R.id.bt_jianyi_submit, "field 'mBtJianyiSubmit'", TextView.class);
        viewBtJianyiSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFanKuaiJianYiActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAddJianyi = null;
        target.mBtJianyiSubmit = null;

        viewBtJianyiSubmit.setOnClickListener(null);
        viewBtJianyiSubmit = null;
    }
}
