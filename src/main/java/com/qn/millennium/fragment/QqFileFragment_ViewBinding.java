/*
 * Butter Knife binding for QqFileFragment: the constructor finds R.id.rv_doc in the given view as
 * a RecyclerView and stores it in rvDoc. unbind clears that field, and a second unbind throws
 * IllegalStateException.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class QqFileFragment_ViewBinding implements Unbinder {
  private QqFileFragment target;

  public QqFileFragment_ViewBinding(QqFileFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QqFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
