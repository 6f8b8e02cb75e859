package com.qn.millennium.activity.center.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that EditProfessionalCertificateActivity declares with @BindView/@OnClick. */
public class EditProfessionalCertificateActivity_ViewBinding implements Unbinder {
  private EditProfessionalCertificateActivity target;

  public EditProfessionalCertificateActivity_ViewBinding(final EditProfessionalCertificateActivity target, View source) {
    this.target = target;
    View view;
    target.rlAddPro = Utils.findRequiredViewAsType(source, R.id.rlAddPro, "field 'rlAddPro'", android.widget.RelativeLayout.class);
    target.rlOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", android.widget.RelativeLayout.class);
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", android.widget.ImageView.class);
    target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", android.widget.EditText.class);
    target.rlDateIssue = Utils.findRequiredViewAsType(source, R.id.rlDateIssue, "field 'rlDateIssue'", android.widget.RelativeLayout.class);
    target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", android.widget.TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.tvDeleteCert = Utils.findRequiredViewAsType(source, R.id.tvDeleteCert, "field 'tvDeleteCert'", android.widget.TextView.class);
    target.rlEffectiveTime = Utils.findRequiredViewAsType(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", android.widget.RelativeLayout.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", android.widget.TextView.class);
    target.tvSelectProfe = Utils.findRequiredViewAsType(source, R.id.tvSelectProfe, "field 'tvSelectProfe'", android.widget.TextView.class);
    target.imgCertificates = Utils.findRequiredViewAsType(source, R.id.imgCertificates, "field 'imgCertificates'", android.widget.ImageView.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", android.widget.RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    EditProfessionalCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlAddPro = null;
    target.rlOriginalCertificates = null;
    target.imgOriginalCertificates = null;
    target.etCertificatesName = null;
    target.rlDateIssue = null;
    target.tvSelectDateIssue = null;
    target.rlback = null;
    target.tvDeleteCert = null;
    target.rlEffectiveTime = null;
    target.tvEffectiveTime = null;
    target.tvSelectProfe = null;
    target.imgCertificates = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
  }
}
