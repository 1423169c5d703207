package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of GuanZhuListActivity to the views of its layout; unbind() clears
 * them again. ButterKnife.bind(target, view) finds this class by name and calls the
 * (GuanZhuListActivity, View) constructor, so the fields it writes must not be private.
 */
public class GuanZhuListActivity_ViewBinding implements Unbinder {
    private GuanZhuListActivity target;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public GuanZhuListActivity_ViewBinding(GuanZhuListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public GuanZhuListActivity_ViewBinding(GuanZhuListActivity target, View source) {
        this.target = target;

        target.mSmrHouseGuanZhu = Utils.findRequiredViewAsType(source, R.id.smr_house_guan_zhu, "field 'mSmrHouseGuanZhu'", SmartRefreshLayout.class);
        target.mRyHouseGuanZhu = Utils.findRequiredViewAsType(source, R.id.ry_house_guan_zhu, "field 'mRyHouseGuanZhu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuanZhuListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmrHouseGuanZhu = null;
        target.mRyHouseGuanZhu = null;
    }
}
