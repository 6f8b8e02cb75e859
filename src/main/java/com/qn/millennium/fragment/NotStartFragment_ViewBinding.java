/*
 * Injects lvNotStart into NotStartFragment from the inflated view, failing if the id is missing or
 * is not a ListView. unbind clears the field and throws if it is called a second time.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class NotStartFragment_ViewBinding implements Unbinder {
  private NotStartFragment target;

  public NotStartFragment_ViewBinding(NotStartFragment target, View source) {
    this.target = target;

    target.lvNotStart = Utils.findRequiredViewAsType(source, R.id.lvNotStart, "field 'lvNotStart'", ListView.class);
  }

  @Override
  public void unbind() {
    NotStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNotStart = null;
  }
}
