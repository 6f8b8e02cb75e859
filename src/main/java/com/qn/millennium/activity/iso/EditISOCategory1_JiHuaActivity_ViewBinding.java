/*
 * Connects the activity's RecyclerView field to the view with its id and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. A missing or wrongly typed view fails in
 * Utils.findRequiredViewAsType.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory1_JiHuaActivity_ViewBinding implements Unbinder {
  private EditISOCategory1_JiHuaActivity target;

  public EditISOCategory1_JiHuaActivity_ViewBinding(EditISOCategory1_JiHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory1_JiHuaActivity_ViewBinding(EditISOCategory1_JiHuaActivity target,
      View source) {
    this.target = target;

    target.rvEditisocategory1 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory1, "field 'rvEditisocategory1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory1_JiHuaActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory1 = null;
  }
}
