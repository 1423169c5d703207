/*
 * Wires WeiTuoMaiFangActivity's form to its layout. The constructor looks up fifteen views by id
 * and writes each straight into one of the activity's fields. Six of those views also get a
 * listener that forwards every click to the activity's single onClick(View). The binding keeps the
 * activity and those six views until unbind() runs, and unbind() may run only once. After unbind()
 * every bound field of the activity is null, so code that reads those fields later gets null.
 */
package com.obvator.bqfang.ui.weituo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Binds the @BindView fields of WeiTuoMaiFangActivity to the views of its layout and routes the
 * clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the (WeiTuoMaiFangActivity,
 * View) constructor, so the fields it writes must not be private.
 */
public class WeiTuoMaiFangActivity_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound flag: it is non-null from the constructor until unbind(), which
     * nulls it and throws if it is already null.
     */
    private WeiTuoMaiFangActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewTvMaiWoWeituo;
    private View viewIvMaiWeituoBack;
    private View viewBtMaiWeituoFabu;
    private View viewTvChooseHouseChaoxiang;
    private View viewTvChooseHouseType;
    private View viewTvMaiWeituoChooseXiaoqu;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public WeiTuoMaiFangActivity_ViewBinding(WeiTuoMaiFangActivity target) {
        // The decor view is the window's root, so its subtree holds the content view and every id
        // the activity's layout inflated.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public WeiTuoMaiFangActivity_ViewBinding(final WeiTuoMaiFangActivity target, View source) {
        // Stored first so that unbind() can later tell whether the bindings are still live.
        this.target = target;

        // One local is reused for each of the six clicked views; each is copied into its own view
        // field before the next lookup overwrites it.
        View view;
        // Views without a listener are found and type-checked in one call; the quoted text is used
        // only in the exception message.
        target.mEtMaiWeituoLouhao = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_louhao, "field 'mEtMaiWeituoLouhao'", EditText.class);
        target.mEtMaiWeituoDanyuanhao = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_danyuanhao, "field 'mEtMaiWeituoDanyuanhao'", EditText.class);
        target.mEtMaiWeituoFangjianhao = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_fangjianhao, "field 'mEtMaiWeituoFangjianhao'", EditText.class);
        target.mEtMaiWeituoXiwangPrice = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_xiwang_price, "field 'mEtMaiWeituoXiwangPrice'", EditText.class);
        target.mEtMaiWeituoChenghu = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_chenghu, "field 'mEtMaiWeituoChenghu'", EditText.class);
        // Views with a listener are first found untyped, so the same View can be cast into the
        // field and also kept for its listener; the message names both the field and onClick, so a
        // missing id points at both.
        view = Utils.findRequiredView(source, R.id.tv_mai_wo_weituo, "field 'mTvMaiWoWeituo' and method 'onClick'");
        target.mTvMaiWoWeituo = Utils.castView(view, R.id.tv_mai_wo_weituo, "field 'mTvMaiWoWeituo'", TextView.class);
        viewTvMaiWoWeituo = view;
        // ButterKnife's debouncing listener drops a click that comes while an earlier click from
        // any bound view is still being handled in the same main-thread pass, so a quick double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners pass the clicked view itself, so onClick must tell them apart
                // by v.getId(); the anonymous class captures target, which is why that parameter
                // is final.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_weituo_back, "field 'mIvMaiWeituoBack' and method 'onClick'");
        target.mIvMaiWeituoBack = Utils.castView(view, R.id.iv_mai_weituo_back, "field 'mIvMaiWeituoBack'", ImageView.class);
        viewIvMaiWeituoBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only; it gets no listener.
        target.mRlTripDetailsTitle = Utils.findRequiredViewAsType(source, R.id.rl_trip_details_title, "field 'mRlTripDetailsTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_weituo_fabu, "field 'mBtMaiWeituoFabu' and method 'onClick'");
        target.mBtMaiWeituoFabu = Utils.castView(view, R.id.bt_mai_weituo_fabu, "field 'mBtMaiWeituoFabu'", Button.class);
        viewBtMaiWeituoFabu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtMaiWeiTuoMainJi = Utils.findRequiredViewAsType(source, R.id.et_mai_weituo_mainji, "field 'mEtMaiWeiTuoMainJi'", EditText.class);
        target.mTvMaiWeituoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_mai_weituo_phone_number, "field 'mTvMaiWeituoPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_house_chaoxiang, "field 'mTvChooseHouseChaoXiang' and method 'onClick'");
        target.mTvChooseHouseChaoXiang = Utils.castView(view, R.id.tv_choose_house_chaoxiang, "field 'mTvChooseHouseChaoXiang'", TextView.class);
        viewTvChooseHouseChaoxiang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_house_type, "field 'mTvChooseHouseType' and method 'onClick'");
        target.mTvChooseHouseType = Utils.castView(view, R.id.tv_choose_house_type, "field 'mTvChooseHouseType'", TextView.class);
        viewTvChooseHouseType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_weituo_choose_xiaoqu, "field 'mTvMaiWeituoChooseXiaoqu' and method 'onClick'");
        target.mTvMaiWeituoChooseXiaoqu = Utils.castView(view, R.id.tv_mai_weituo_choose_xiaoqu, "field 'mTvMaiWeituoChooseXiaoqu'", TextView.class);
        viewTvMaiWeituoChooseXiaoqu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMaiWeituoChooseDizhi = Utils.findRequiredViewAsType(source, R.id.tv_mai_weituo_choose_dizhi, "field 'mTvMaiWeituoChooseDizhi'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the fields below are nulled on the
        // activity that was bound.
        WeiTuoMaiFangActivity target = this.target;
        // A second unbind() stops here instead of calling setOnClickListener on view fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means it no longer holds the views, and any read of them
        // after unbind() gets null.
        target.mEtMaiWeituoLouhao = null;
        target.mEtMaiWeituoDanyuanhao = null;
        target.mEtMaiWeituoFangjianhao = null;
        target.mEtMaiWeituoXiwangPrice = null;
        target.mEtMaiWeituoChenghu = null;
        target.mTvMaiWoWeituo = null;
        target.mIvMaiWeituoBack = null;
        target.mRlTripDetailsTitle = null;
        target.mBtMaiWeituoFabu = null;
        target.mEtMaiWeiTuoMainJi = null;
        target.mTvMaiWeituoPhoneNumber = null;
        target.mTvChooseHouseChaoXiang = null;
        target.mTvChooseHouseType = null;
        target.mTvMaiWeituoChooseXiaoqu = null;
        target.mTvMaiWeituoChooseDizhi = null;

        // Detaches the listeners, which hold the target.
        viewTvMaiWoWeituo.setOnClickListener(null);
        // Dropping each view reference after detaching its listener means the binding no longer
        // holds the view tree either.
        viewTvMaiWoWeituo = null;
        viewIvMaiWeituoBack.setOnClickListener(null);
        viewIvMaiWeituoBack = null;
        viewBtMaiWeituoFabu.setOnClickListener(null);
        viewBtMaiWeituoFabu = null;
        viewTvChooseHouseChaoxiang.setOnClickListener(null);
        viewTvChooseHouseChaoxiang = null;
        viewTvChooseHouseType.setOnClickListener(null);
        viewTvChooseHouseType = null;
        viewTvMaiWeituoChooseXiaoqu.setOnClickListener(null);
        viewTvMaiWeituoChooseXiaoqu = null;
    }
}
