/*
 * Binds the rv_doc RecyclerView into WebChatFileFragment on construction and sets it back to null
 * on unbind. A second unbind throws, because the first call sets the stored target to null.
 */
package com.qn.millennium.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class WebChatFileFragment_ViewBinding implements Unbinder {
  private WebChatFileFragment target;

  public WebChatFileFragment_ViewBinding(WebChatFileFragment target, View source) {
    this.target = target;

    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WebChatFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoc = null;
  }
}
