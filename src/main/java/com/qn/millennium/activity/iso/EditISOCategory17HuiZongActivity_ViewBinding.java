/*
 * Binds the activity's RecyclerView field from a view root and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory17HuiZongActivity_ViewBinding implements Unbinder {
  private EditISOCategory17HuiZongActivity target;

  public EditISOCategory17HuiZongActivity_ViewBinding(EditISOCategory17HuiZongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory17HuiZongActivity_ViewBinding(EditISOCategory17HuiZongActivity target,
      View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or it is not a RecyclerView.
    target.rvEditisocategory17 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory17, "field 'rvEditisocategory17'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory17HuiZongActivity target = this.target;
    // A second unbind throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory17 = null;
  }
}
