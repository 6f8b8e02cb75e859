/*
 * Connects the six view fields of a GridViewAdapter cell holder to the views in an inflated cell,
 * and nulls them again on unbind, which may run only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class GridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewAdapter.ViewHolder target;

  public GridViewAdapter$ViewHolder_ViewBinding(GridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // All six ids must exist in the cell layout with the declared types, or construction fails.
    // The holder reads a background and a drawable from two of these views right after binding.
    target.rlAddSubtract = Utils.findRequiredViewAsType(source, R.id.rlAddSubtract, "field 'rlAddSubtract'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridViewAdapter.ViewHolder target = this.target;
    // The first call clears target, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddSubtract = null;
    target.imgHead = null;
    target.imgAdd = null;
    target.imgSubtract = null;
    target.rlDelete = null;
    target.imgDelete = null;
  }
}
