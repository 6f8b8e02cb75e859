/*
 * Connects each view field of a work-experience row holder to the view with the matching id in a
 * row layout, and clears those fields again on unbind. The constructor has to run before unbind.
 * Unbind takes the holder reference, drops it and then nulls every field, so a second unbind
 * throws instead of running again.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class WorkExperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkExperAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id, or if the view it finds is not of the
   * stated class. The row layout therefore needs all ten ids, each with the view type named here.
   */
  public WorkExperAdapter$ViewHolder_ViewBinding(WorkExperAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWorkStartDates = Utils.findRequiredViewAsType(source, R.id.tvWorkStartDates, "field 'tvWorkStartDates'", TextView.class);
    target.tvWorkEndDates = Utils.findRequiredViewAsType(source, R.id.tvWorkEndDates, "field 'tvWorkEndDates'", TextView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tvComName, "field 'tvComName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tvJobName, "field 'tvJobName'", TextView.class);
    target.tvCompScale = Utils.findRequiredViewAsType(source, R.id.tvCompScale, "field 'tvCompScale'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvCompNature = Utils.findRequiredViewAsType(source, R.id.tvCompNature, "field 'tvCompNature'", TextView.class);
    target.tvJobDescription = Utils.findRequiredViewAsType(source, R.id.tvJobDescription, "field 'tvJobDescription'", TextView.class);
    target.imgEditWork = Utils.findRequiredViewAsType(source, R.id.imgEditWork, "field 'imgEditWork'", ImageView.class);
    target.llEditWork = Utils.findRequiredViewAsType(source, R.id.llEditWork, "field 'llEditWork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkExperAdapter.ViewHolder target = this.target;
    // The holder is copied into a local before the field is cleared. That lets the field be nulled
    // first while the lines after it still reach the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkStartDates = null;
    target.tvWorkEndDates = null;
    target.tvComName = null;
    target.tvJobName = null;
    target.tvCompScale = null;
    target.tvDepartment = null;
    target.tvCompNature = null;
    target.tvJobDescription = null;
    target.imgEditWork = null;
    target.llEditWork = null;
  }
}
