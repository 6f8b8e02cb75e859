/*
 * Attaches the activity's list field to the view with id rv_editisocategory19 and sets the field
 * back to null on unbind.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory19RvActivity_ViewBinding implements Unbinder {
  private EditISOCategory19RvActivity target;

  public EditISOCategory19RvActivity_ViewBinding(EditISOCategory19RvActivity target) {
    // The window's decor view is the root that is searched for the list view.
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory19RvActivity_ViewBinding(EditISOCategory19RvActivity target,
      View source) {
    this.target = target;

    target.rvEditisocategory19 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory19, "field 'rvEditisocategory19'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory19RvActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory19 = null;
  }
}
