/*
 * Binds the certificate image, name text and edit area of one patent row into
 * PatentCertAdapter.ViewHolder, and nulls them again on unbind. It is created through
 * ButterKnife.bind in the holder constructor. unbind clears the stored target first, so a second
 * call throws.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PatentCertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatentCertAdapter.ViewHolder target;

  public PatentCertAdapter$ViewHolder_ViewBinding(PatentCertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks an id or holds a different view type there.
    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.tvCerName = Utils.findRequiredViewAsType(source, R.id.tvCerName, "field 'tvCerName'", TextView.class);
    target.llCerEdit = Utils.findRequiredViewAsType(source, R.id.llCerEdit, "field 'llCerEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatentCertAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOriginalCertificates = null;
    target.tvCerName = null;
    target.llCerEdit = null;
  }
}
