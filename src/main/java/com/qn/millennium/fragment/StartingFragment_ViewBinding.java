/*
 * Butter Knife binding for StartingFragment: the constructor finds R.id.lvStarting in the given
 * view as a ListView and stores it in lvStarting. unbind nulls that field, and calling unbind
 * twice throws IllegalStateException.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class StartingFragment_ViewBinding implements Unbinder {
  private StartingFragment target;

  public StartingFragment_ViewBinding(StartingFragment target, View source) {
    this.target = target;

    target.lvStarting = Utils.findRequiredViewAsType(source, R.id.lvStarting, "field 'lvStarting'", ListView.class);
  }

  @Override
  public void unbind() {
    StartingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvStarting = null;
  }
}
