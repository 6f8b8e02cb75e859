/*
 * Copies the rv_doc view of an AllFileFragment layout into its rvDoc field, and nulls that field
 * again on unbind.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AllFileFragment_ViewBinding implements Unbinder {
  private AllFileFragment target;

  public AllFileFragment_ViewBinding(AllFileFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFileFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
