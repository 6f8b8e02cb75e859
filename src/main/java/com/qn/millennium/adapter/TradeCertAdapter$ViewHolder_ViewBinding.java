/*
 * Binds the certificate image, name label and edit area of TradeCertAdapter.ViewHolder from an
 * inflated row, and clears all three on unbind. Each lookup checks the view type and throws if the
 * id is missing, so pro_cert_item must define every one of these ids with matching widget classes.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TradeCertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeCertAdapter.ViewHolder target;

  public TradeCertAdapter$ViewHolder_ViewBinding(TradeCertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.tvCerName = Utils.findRequiredViewAsType(source, R.id.tvCerName, "field 'tvCerName'", TextView.class);
    target.llCerEdit = Utils.findRequiredViewAsType(source, R.id.llCerEdit, "field 'llCerEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TradeCertAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOriginalCertificates = null;
    target.tvCerName = null;
    target.llCerEdit = null;
  }
}
