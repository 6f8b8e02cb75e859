/*
 * Finds the ListView lvComplete in the source view and assigns it to the fragment. unbind nulls
 * that field and clears the stored target, so a second call throws IllegalStateException.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CompleteFragment_ViewBinding implements Unbinder {
  private CompleteFragment target;

  public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
    this.target = target;

    target.lvComplete = Utils.findRequiredViewAsType(source, R.id.lvComplete, "field 'lvComplete'", ListView.class);
  }

  @Override
  public void unbind() {
    CompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvComplete = null;
  }
}
