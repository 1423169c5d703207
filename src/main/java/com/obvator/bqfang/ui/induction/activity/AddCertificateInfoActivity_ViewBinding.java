/*
 * Wires the views of AddCertificateInfoActivity's layout to its fields and sends clicks to its
 * onclick method, under Butter Knife's Unbinder contract. The one-argument constructor uses the
 * activity's window decor view as the root for lookups. The two-argument constructor works on any
 * given root. Ten views get both a field and a DebouncingOnClickListener. Each of these is also
 * kept in a private field here so unbind can detach its listener later. The remaining views are
 * only looked up and cast into the activity's fields. unbind nulls every bound field and listener,
 * and a second call throws.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class AddCertificateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is the check that stops a second unbind.
   */
  private AddCertificateInfoActivity target;

  /**
   * These ten references exist only so unbind can remove the click listeners. The activity never
   * sees them.
   */
  private View btCertificateInfoNextView;
  private View tvAddIdCardView;
  private View tvAddMedicalReportView;
  private View tvAddProfilePictureView;
  private View tvAddDegreeCertificateView;
  private View flIdCardPositiveView;
  private View flIdCardPositiveReverseView;
  private View tvAddHouseProveView;
  private View tvAddPhotocopyCertificateView;
  private View tvAddConstructionBankCardView;

  public AddCertificateInfoActivity_ViewBinding(AddCertificateInfoActivity target) {
    // The layout must already be set on the activity, because lookups start from the decor view. A
    // view missing from it makes findRequiredView throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateInfoActivity_ViewBinding(final AddCertificateInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.bt_certificate_info_next, "field 'mBtCertificateInfoNext' and method 'onclick'");
    // castView throws IllegalStateException if the view with this id is not a Button, naming the
    // field in the message.
    target.mBtCertificateInfoNext = Utils.castView(view, R.id.bt_certificate_info_next, "field 'mBtCertificateInfoNext'", Button.class);
    btCertificateInfoNextView = view;
    // The debouncing listener ignores a click that arrives before its re-enable runnable, posted
    // to the main thread, has run. This keeps a fast double tap from reaching onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onclick(View), so onclick has to tell them
        // apart, for example by the view id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_id_card, "field 'mTvAddIdCard' and method 'onclick'");
    target.mTvAddIdCard = Utils.castView(view, R.id.tv_add_id_card, "field 'mTvAddIdCard'", TextView.class);
    tvAddIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_medical_report, "field 'mTvAddMedicalReport' and method 'onclick'");
    target.mTvAddMedicalReport = Utils.castView(view, R.id.tv_add_medical_report, "field 'mTvAddMedicalReport'", TextView.class);
    tvAddMedicalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_profile_picture, "field 'mTvAddProfilePicture' and method 'onclick'");
    target.mTvAddProfilePicture = Utils.castView(view, R.id.tv_add_profile_picture, "field 'mTvAddProfilePicture'", TextView.class);
    tvAddProfilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_degree_certificate, "field 'mTvAddDegreeCertificate' and method 'onclick'");
    target.mTvAddDegreeCertificate = Utils.castView(view, R.id.tv_add_degree_certificate, "field 'mTvAddDegreeCertificate'", TextView.class);
    tvAddDegreeCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views get no listener, so they are only assigned to the activity and no View reference
    // is kept here.
    target.mIvIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'mIvIdCardPositive'", ImageView.class);
    target.mIvIdCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_card_reverse, "field 'mIvIdCardReverse'", ImageView.class);
    target.mRyInductionDegreeCertificate = Utils.findRequiredViewAsType(source, R.id.ry_induction_degree_certificate, "field 'mRyInductionDegreeCertificate'", RecyclerView.class);
    target.mRyProfilePicture = Utils.findRequiredViewAsType(source, R.id.ry_profile_picture, "field 'mRyProfilePicture'", RecyclerView.class);
    target.mRyMedicalPicture = Utils.findRequiredViewAsType(source, R.id.ry_medical_picture, "field 'mRyMedicalPicture'", RecyclerView.class);
    // The two FrameLayouts around the id card images are clickable. The ImageViews inside them are
    // bound only as fields.
    view = Utils.findRequiredView(source, R.id.fl_id_card_positive, "field 'mFlIdCardPositive' and method 'onclick'");
    target.mFlIdCardPositive = Utils.castView(view, R.id.fl_id_card_positive, "field 'mFlIdCardPositive'", FrameLayout.class);
    flIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_id_card_positive_reverse, "field 'mFlIdCardPositiveReverse' and method 'onclick'");
    target.mFlIdCardPositiveReverse = Utils.castView(view, R.id.fl_id_card_positive_reverse, "field 'mFlIdCardPositiveReverse'", FrameLayout.class);
    flIdCardPositiveReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvAddPositive = Utils.findRequiredViewAsType(source, R.id.tv_add_positive, "field 'mTvAddPositive'", TextView.class);
    target.mTvAddReverse = Utils.findRequiredViewAsType(source, R.id.tv_add_reverse, "field 'mTvAddReverse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_house_prove, "field 'mTvAddHouseProve' and method 'onclick'");
    target.mTvAddHouseProve = Utils.castView(view, R.id.tv_add_house_prove, "field 'mTvAddHouseProve'", TextView.class);
    tvAddHouseProveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRyHouseProve = Utils.findRequiredViewAsType(source, R.id.ry_house_prove, "field 'mRyHouseProve'", RecyclerView.class);
    target.mLyAddHouseProve = Utils.findRequiredViewAsType(source, R.id.ly_add_house_prove, "field 'mLyAddHouseProve'", LinearLayout.class);
    // The field name tv_certificate_Type is used exactly as the activity declares it, so renaming
    // it there requires the same change here.
    target.tv_certificate_Type = Utils.findRequiredViewAsType(source, R.id.tv_certificate_Type, "field 'tv_certificate_Type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_photocopy_certificate, "field 'mTvAddPhotocopyCertificate' and method 'onclick'");
    target.mTvAddPhotocopyCertificate = Utils.castView(view, R.id.tv_add_photocopy_certificate, "field 'mTvAddPhotocopyCertificate'", TextView.class);
    tvAddPhotocopyCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRyPhotocopyCertificate = Utils.findRequiredViewAsType(source, R.id.ry_photocopy_certificate, "field 'mRyPhotocopyCertificate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_construction_bank_card, "field 'mTvAddConstructionBankCard' and method 'onclick'");
    target.mTvAddConstructionBankCard = Utils.castView(view, R.id.tv_add_construction_bank_card, "field 'mTvAddConstructionBankCard'", TextView.class);
    tvAddConstructionBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRyConstructionBankCard = Utils.findRequiredViewAsType(source, R.id.ry_construction_bank_card, "field 'mRyConstructionBankCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCertificateInfoActivity target = this.target;
    // The target is read into a local and the field is nulled before anything is cleared, so any
    // later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no view references after unbinding, even if it
    // outlives its layout.
    target.mBtCertificateInfoNext = null;
    target.mTvAddIdCard = null;
    target.mTvAddMedicalReport = null;
    target.mTvAddProfilePicture = null;
    target.mTvAddDegreeCertificate = null;
    target.mIvIdCardPositive = null;
    target.mIvIdCardReverse = null;
    target.mRyInductionDegreeCertificate = null;
    target.mRyProfilePicture = null;
    target.mRyMedicalPicture = null;
    target.mFlIdCardPositive = null;
    target.mFlIdCardPositiveReverse = null;
    target.mTvAddPositive = null;
    target.mTvAddReverse = null;
    target.mTvAddHouseProve = null;
    target.mRyHouseProve = null;
    target.mLyAddHouseProve = null;
    target.tv_certificate_Type = null;
    target.mTvAddPhotocopyCertificate = null;
    target.mRyPhotocopyCertificate = null;
    target.mTvAddConstructionBankCard = null;
    target.mRyConstructionBankCard = null;

    // Removing each listener drops the view's reference to the anonymous listener. That listener
    // captures target, so this breaks the link from the view back to the activity.
    btCertificateInfoNextView.setOnClickListener(null);
    btCertificateInfoNextView = null;
    tvAddIdCardView.setOnClickListener(null);
    tvAddIdCardView = null;
    tvAddMedicalReportView.setOnClickListener(null);
    tvAddMedicalReportView = null;
    tvAddProfilePictureView.setOnClickListener(null);
    tvAddProfilePictureView = null;
    tvAddDegreeCertificateView.setOnClickListener(null);
    tvAddDegreeCertificateView = null;
    flIdCardPositiveView.setOnClickListener(null);
    flIdCardPositiveView = null;
    flIdCardPositiveReverseView.setOnClickListener(null);
    flIdCardPositiveReverseView = null;
    tvAddHouseProveView.setOnClickListener(null);
    tvAddHouseProveView = null;
    tvAddPhotocopyCertificateView.setOnClickListener(null);
    tvAddPhotocopyCertificateView = null;
    tvAddConstructionBankCardView.setOnClickListener(null);
    tvAddConstructionBankCardView = null;
  }
}
