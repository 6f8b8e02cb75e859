/*
 * Binds the activity's RecyclerView field and releases it. The one-argument constructor looks the
 * view up in the window's decor view. unbind clears the field and throws if bindings were already
 * cleared.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory14YanTuActivity_ViewBinding implements Unbinder {
  private EditISOCategory14YanTuActivity target;

  public EditISOCategory14YanTuActivity_ViewBinding(
      EditISOCategory14YanTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditISOCategory14YanTuActivity_ViewBinding(
      EditISOCategory14YanTuActivity target, View source) {
    this.target = target;

    target.rvEditisocategory14 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory14, "field 'rvEditisocategory14'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditISOCategory14YanTuActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditisocategory14 = null;
  }
}
