/*
 * Binds a works row's holder to its image, name text and edit area. The constructor looks up each
 * view in the source by id and type, so a missing view fails at construction. unbind releases the
 * holder, nulls the three fields, and throws if it is called a second time.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class IndividualWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndividualWorksAdapter.ViewHolder target;

  public IndividualWorksAdapter$ViewHolder_ViewBinding(IndividualWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
    target.tvCerName = Utils.findRequiredViewAsType(source, R.id.tvCerName, "field 'tvCerName'", TextView.class);
    target.llCerEdit = Utils.findRequiredViewAsType(source, R.id.llCerEdit, "field 'llCerEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndividualWorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOriginalCertificates = null;
    target.tvCerName = null;
    target.llCerEdit = null;
  }
}
