/*
 * Binds the registration-seal image views of EntryCertificateActivity. It routes taps on the
 * validity-period, major, certificate-place, certificate-time, major-certificate and
 * registration-seal views to onClickTwo. The parent binding first wires the shared delete and save
 * labels. On unbind, only the three image fields are cleared here before the parent removes its
 * own listeners.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EntryCertificateActivity declares with @BindView/@OnClick. */
public class EntryCertificateActivity_ViewBinding extends com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding {
  private EntryCertificateActivity target;

  public EntryCertificateActivity_ViewBinding(final EntryCertificateActivity target, View source) {
    // super(target, source) runs first, so the delete and save labels are wired before this page's
    // views. Each binding keeps its own reference to the target.
    super(target, source);
    this.target = target;
    // view is reused for each lookup, so no click view is kept once the constructor returns.
    View view;
    // These three image views are the only fields set on the activity. Every other id below is
    // bound for clicks only.
    target.ivEntrycertificateRegistrationseal = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal, "field 'ivEntrycertificateRegistrationseal'", android.widget.ImageView.class);
    target.ivEntrycertificateRegistrationsealAdd = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal_add, "field 'ivEntrycertificateRegistrationsealAdd'", android.widget.ImageView.class);
    target.ivEntrycertificateRegistrationsealDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal_delete, "field 'ivEntrycertificateRegistrationsealDelete'", android.widget.ImageView.class);
    // Both the icon and the text of the validity-start row go to onClickTwo, so that method can
    // receive either id for the same row. The end-time, certificate-place and certificate-time
    // rows below follow the same pairing.
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_validityperiodstart, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycertificate_validityperiodstart, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_validityperiodendtime, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycertificate_validityperiodendtime, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // Only the icon of the major row is bound here, unlike the icon-and-text pairs around it.
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_major, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_certificateplace, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycertificate_certificateplace, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_certificateTime, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrycertificate_certificateTime, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // Each picture group gets three click targets: the picture, its delete icon and its add icon.
    // All of them go to the single onClickTwo, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_majorCertificate, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_majorCertificate_delete, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_majorCertificate_add, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    // The registration-seal image is both a bound field above and a click target here, and
    // findRequiredView returns the same view for it.
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_registrationseal, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_registrationseal_delete, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_entrycertificate_registrationseal_add, "method 'onClickTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwo(p0);
      }
    });
  }

  public void unbind() {
    // target is copied to a local so the field can be set to null before the views are cleared. A
    // second call throws.
    EntryCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivEntrycertificateRegistrationseal = null;
    target.ivEntrycertificateRegistrationsealAdd = null;
    target.ivEntrycertificateRegistrationsealDelete = null;
    // super.unbind() then clears the parent's target and removes the delete and save listeners.
    super.unbind();
  }
}
