/*
 * Fills the fragment's rvPreliminaryExamination and rlNoData fields from the inflated view by id,
 * after the base binding has bound its own fields. unbind reverses this by nulling them before
 * delegating to the base.
 */
package com.qn.millennium.fragment.signature;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PreliminaryExaminationFragment_ViewBinding extends BaseFileListFragment_ViewBinding {
  private PreliminaryExaminationFragment target;

  public PreliminaryExaminationFragment_ViewBinding(PreliminaryExaminationFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.rvPreliminaryExamination = Utils.findRequiredViewAsType(source, R.id.rvPreliminaryExamination, "field 'rvPreliminaryExamination'", RecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreliminaryExaminationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreliminaryExamination = null;
    target.rlNoData = null;

    super.unbind();
  }
}
