package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Binds the @BindView fields of AppointmentSeeHouseActivity to the views of its layout and routes
 * the clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the
 * (AppointmentSeeHouseActivity, View) constructor, so the fields it writes must not be private.
 */
public class AppointmentSeeHouseActivity_ViewBinding implements Unbinder {
    private AppointmentSeeHouseActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewTvAppointmentSeeHouseTakelook;
    private View viewBtSubmitAppointmentSeeHouse;
    private View viewTvAppointmentSeeHouseDate;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public AppointmentSeeHouseActivity_ViewBinding(AppointmentSeeHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public AppointmentSeeHouseActivity_ViewBinding(final AppointmentSeeHouseActivity target, View source) {
        this.target = target;

        View view;
        target.mEtAppointmentSeeHouseName = Utils.findRequiredViewAsType(source, R.id.et_appointment_see_house_name, "field 'mEtAppointmentSeeHouseName'", EditText.class);
        target.mTvAppointmentSeeHousePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointment_see_house_phone_number, "field 'mTvAppointmentSeeHousePhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment_see_house_takelook, "field 'mTvAppointmentSeeHouseTakelook' and method 'onClick'");
        target.mTvAppointmentSeeHouseTakelook = Utils.castView(view, R.id.tv_appointment_see_house_takelook, "field 'mTvAppointmentSeeHouseTakelook'", TextView.class);
        viewTvAppointmentSeeHouseTakelook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit_appointment_see_house, "field 'mBtSubmitAppointmentSeeHouse' and method 'onClick'");
        target.mBtSubmitAppointmentSeeHouse = Utils.castView(view, R.id.bt_submit_appointment_see_house, "field 'mBtSubmitAppointmentSeeHouse'", Button.class);
        viewBtSubmitAppointmentSeeHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appointment_see_house_date, "field 'mTvAppointmentSeeHouseDate' and method 'onClick'");
        target.mTvAppointmentSeeHouseDate = Utils.castView(view, R.id.tv_appointment_see_house_date, "field 'mTvAppointmentSeeHouseDate'", TextView.class);
        viewTvAppointmentSeeHouseDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentSeeHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAppointmentSeeHouseName = null;
        target.mTvAppointmentSeeHousePhoneNumber = null;
        target.mTvAppointmentSeeHouseTakelook = null;
        target.mBtSubmitAppointmentSeeHouse = null;
        target.mTvAppointmentSeeHouseDate = null;

        // Detaches the listeners, which hold the target.
        viewTvAppointmentSeeHouseTakelook.setOnClickListener(null);
        viewTvAppointmentSeeHouseTakelook = null;
        viewBtSubmitAppointmentSeeHouse.setOnClickListener(null);
        viewBtSubmitAppointmentSeeHouse = null;
        viewTvAppointmentSeeHouseDate.setOnClickListener(null);
        viewTvAppointmentSeeHouseDate = null;
    }
}
