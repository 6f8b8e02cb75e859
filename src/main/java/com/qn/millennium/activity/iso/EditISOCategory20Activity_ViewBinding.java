/*
 * Connects the activity's RecyclerView field to the view with its id and sets it back to null on
 * unbind. The one-argument constructor searches the window's decor view, the other searches a
 * given root, and calling unbind twice throws IllegalStateException.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory20Activity_ViewBinding implements Unbinder {
  private EditISOCategory20Activity target;

  public EditISOCategory20Activity_ViewBinding(EditISOCategory20Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory20Activity_ViewBinding(EditISOCategory20Activity target, View source) {
    this.target = target;

    target.rvEditisocategory20 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory20, "field 'rvEditisocategory20'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory20Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory20 = null;
  }
}
