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
    super(target, source);
    this.target = target;
    View view;
    target.ivEntrycertificateRegistrationseal = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal, "field 'ivEntrycertificateRegistrationseal'", android.widget.ImageView.class);
    target.ivEntrycertificateRegistrationsealAdd = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal_add, "field 'ivEntrycertificateRegistrationsealAdd'", android.widget.ImageView.class);
    target.ivEntrycertificateRegistrationsealDelete = Utils.findRequiredViewAsType(source, R.id.iv_entrycertificate_registrationseal_delete, "field 'ivEntrycertificateRegistrationsealDelete'", android.widget.ImageView.class);
  }

  public void unbind() {
    EntryCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivEntrycertificateRegistrationseal = null;
    target.ivEntrycertificateRegistrationsealAdd = null;
    target.ivEntrycertificateRegistrationsealDelete = null;
    super.unbind();
  }
}
