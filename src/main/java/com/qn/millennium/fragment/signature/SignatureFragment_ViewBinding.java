/*
 * Fills the fragment's rvPreliminaryExamination and rlNoDataSig fields by id from the inflated
 * view once the base binding has run. unbind nulls them again before delegating to the base.
 */
package com.qn.millennium.fragment.signature;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignatureFragment_ViewBinding extends BaseFileListFragment_ViewBinding {
  private SignatureFragment target;

  public SignatureFragment_ViewBinding(SignatureFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rvPreliminaryExamination = Utils.findRequiredViewAsType(source, R.id.rvPreliminaryExamination, "field 'rvPreliminaryExamination'", RecyclerView.class);
    target.rlNoDataSig = Utils.findRequiredViewAsType(source, R.id.rlNoDataSig, "field 'rlNoDataSig'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreliminaryExamination = null;
    target.rlNoDataSig = null;

    super.unbind();
  }
}
