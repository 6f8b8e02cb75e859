/*
 * Binds the ten views of one work-experience row into OtherWorkExperAdapter.ViewHolder: eight text
 * fields, an edit icon and an edit area. It clears them again on unbind. ButterKnife.bind in the
 * holder constructor creates this binding. unbind nulls its own target first, so only the first
 * call succeeds and any later call throws.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class OtherWorkExperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherWorkExperAdapter.ViewHolder target;

  public OtherWorkExperAdapter$ViewHolder_ViewBinding(OtherWorkExperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time when the row layout lacks the id or holds a view of another
    // type, rather than leaving a null field for getView to hit later.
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
    OtherWorkExperAdapter.ViewHolder target = this.target;
    // Guards against clearing the same holder twice.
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
