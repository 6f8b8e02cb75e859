/*
 * Looks up each of the seven views of one project-experience row in the row's root view and stores
 * them in the matching ViewHolder fields, then sets them back to null on unbind. The constructor
 * runs once per holder, started by ButterKnife.bind. unbind works only once, because it clears the
 * stored target before touching the fields.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class OtherProExperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherProExperAdapter.ViewHolder target;

  public OtherProExperAdapter$ViewHolder_ViewBinding(OtherProExperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found is of another type,
    // so the row layout must hold all seven ids.
    target.tvProStartDates = Utils.findRequiredViewAsType(source, R.id.tvProStartDates, "field 'tvProStartDates'", TextView.class);
    target.tvProEndDates = Utils.findRequiredViewAsType(source, R.id.tvProEndDates, "field 'tvProEndDates'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tvProName, "field 'tvProName'", TextView.class);
    target.tvProDescription = Utils.findRequiredViewAsType(source, R.id.tvProDescription, "field 'tvProDescription'", TextView.class);
    target.tvPerResponsibility = Utils.findRequiredViewAsType(source, R.id.tvPerResponsibility, "field 'tvPerResponsibility'", TextView.class);
    target.imgEditPro = Utils.findRequiredViewAsType(source, R.id.imgEditPro, "field 'imgEditPro'", ImageView.class);
    target.llEditPro = Utils.findRequiredViewAsType(source, R.id.llEditPro, "field 'llEditPro'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherProExperAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and the exception stops a second clearing pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProStartDates = null;
    target.tvProEndDates = null;
    target.tvProName = null;
    target.tvProDescription = null;
    target.tvPerResponsibility = null;
    target.imgEditPro = null;
    target.llEditPro = null;
  }
}
