/*
 * Attaches the rv_doc RecyclerView to a DocumentFileFragment and detaches it on unbind.
 */
package com.qn.millennium.fragment.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DocumentFileFragment_ViewBinding implements Unbinder {
  private DocumentFileFragment target;

  @UiThread
  public DocumentFileFragment_ViewBinding(DocumentFileFragment target, View source) {
    this.target = target;

    // Throws if rv_doc is absent from source or is not a RecyclerView.
    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind reaches the null check and throws.
    this.target = null;

    target.rvDoc = null;
  }
}
