/*
 * Copies the rv_doc view of an AllMeetFileFragment layout into its rvDoc field, and nulls that
 * field again on unbind.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AllMeetFileFragment_ViewBinding implements Unbinder {
  private AllMeetFileFragment target;

  public AllMeetFileFragment_ViewBinding(AllMeetFileFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllMeetFileFragment target = this.target;
    // Calling unbind twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
