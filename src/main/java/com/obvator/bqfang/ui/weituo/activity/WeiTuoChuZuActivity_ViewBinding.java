/*
 * Wires the activity's layout to its fields and its click handler. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. For the six
 * clickable views it installs a debouncing listener that forwards to target.onClick, and it keeps
 * those views in fields so unbind can detach the listeners. unbind nulls every bound field and
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.obvator.bqfang.ui.weituo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class WeiTuoChuZuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here marks the binding as already released.
     */
    private WeiTuoChuZuActivity target;

    /**
     * This and the next five fields hold the clickable views only so unbind can remove their
     * listeners.
     */
    private View view7f0903a0;
    private View view7f090b96;
    private View view7f090bb5;
    private View view7f0900fe;
    private View view7f090859;
    private View view7f090858;

    public WeiTuoChuZuActivity_ViewBinding(WeiTuoChuZuActivity target) {
        // Searches the whole window; the activity itself binds through the two-argument form with
        // its inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public WeiTuoChuZuActivity_ViewBinding(final WeiTuoChuZuActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is not in source, so a
        // layout missing any of these ids fails at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.iv_zu_weituo_back, "field 'mIvZuWeituoBack' and method 'onClick'");
        target.mIvZuWeituoBack = Utils.castView(view, R.id.iv_zu_weituo_back, "field 'mIvZuWeituoBack'", ImageView.class);
        view7f0903a0 = view;
        // The debouncing listener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zu_my_weituo, "field 'mTvZuMyWeituo' and method 'onClick'");
        target.mTvZuMyWeituo = Utils.castView(view, R.id.tv_zu_my_weituo, "field 'mTvZuMyWeituo'", TextView.class);
        view7f090b96 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zu_weituo_xiaoqu, "field 'mTvZuWeituoXiaoqu' and method 'onClick'");
        target.mTvZuWeituoXiaoqu = Utils.castView(view, R.id.tv_zu_weituo_xiaoqu, "field 'mTvZuWeituoXiaoqu'", TextView.class);
        view7f090bb5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mTvZuWeituoDizhi = Utils.findRequiredViewAsType(source, R.id.tv_zu_weituo_dizhi, "field 'mTvZuWeituoDizhi'", TextView.class);
        target.mEtZuWeituoZujing = Utils.findRequiredViewAsType(source, R.id.et_zu_weituo_zujing, "field 'mEtZuWeituoZujing'", EditText.class);
        target.mEtZuWeituoChenghu = Utils.findRequiredViewAsType(source, R.id.et_zu_weituo_chenghu, "field 'mEtZuWeituoChenghu'", EditText.class);
        target.mTvZuWeituoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_zu_weituo_phone_number, "field 'mTvZuWeituoPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_zu_weituo_fabu, "field 'mBtZuWeituoFabu' and method 'onClick'");
        target.mBtZuWeituoFabu = Utils.castView(view, R.id.bt_zu_weituo_fabu, "field 'mBtZuWeituoFabu'", Button.class);
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_house_type, "field 'mTvChooseHouseType' and method 'onClick'");
        target.mTvChooseHouseType = Utils.castView(view, R.id.tv_choose_house_type, "field 'mTvChooseHouseType'", TextView.class);
        view7f090859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtMaiWeituoMainJi = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_mainji, "field 'mEtMaiWeituoMainJi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_house_chaoxiang, "field 'mTvChooseHouseChaoXiang' and method 'onClick'");
        target.mTvChooseHouseChaoXiang = Utils.castView(view, R.id.tv_choose_house_chaoxiang, "field 'mTvChooseHouseChaoXiang'", TextView.class);
        view7f090858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeiTuoChuZuActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so code that touches them has to run
        // before onDestroy.
        target.mIvZuWeituoBack = null;
        target.mTvZuMyWeituo = null;
        target.mTvZuWeituoXiaoqu = null;
        target.mTvZuWeituoDizhi = null;
        target.mEtZuWeituoZujing = null;
        target.mEtZuWeituoChenghu = null;
        target.mTvZuWeituoPhoneNumber = null;
        target.mBtZuWeituoFabu = null;
        target.mTvChooseHouseType = null;
        target.mEtMaiWeituoMainJi = null;
        target.mTvChooseHouseChaoXiang = null;

        // Detaching each listener lets the views drop their reference to the activity.
        view7f0903a0.setOnClickListener(null);
        view7f0903a0 = null;
        view7f090b96.setOnClickListener(null);
        view7f090b96 = null;
        view7f090bb5.setOnClickListener(null);
        view7f090bb5 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f090859.setOnClickListener(null);
        view7f090859 = null;
        view7f090858.setOnClickListener(null);
        view7f090858 = null;
    }
}
