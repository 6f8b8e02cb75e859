/*
 * Binds the activity's RecyclerView field and releases it. The one-argument constructor looks the
 * view up in the window's decor view. unbind clears the field and throws if it was called before.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory15Activity_ViewBinding implements Unbinder {
  private EditISOCategory15Activity target;

  public EditISOCategory15Activity_ViewBinding(EditISOCategory15Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory15Activity_ViewBinding(EditISOCategory15Activity target,
      View source) {
    this.target = target;

    target.rvEditisocategory15 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory15, "field 'rvEditisocategory15'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory15Activity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory15 = null;
  }
}
