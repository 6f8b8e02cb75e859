/*
 * Connects the three view fields of a GridView2Adapter cell holder to the views in an inflated
 * cell, and clears them again on unbind.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class GridView2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GridView2Adapter.ViewHolder target;

  public GridView2Adapter$ViewHolder_ViewBinding(GridView2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlAddOrSubtract = Utils.findRequiredViewAsType(source, R.id.rlAddOrSubtract, "field 'rlAddOrSubtract'", RelativeLayout.class);
    target.imgDocuments = Utils.findRequiredViewAsType(source, R.id.imgDocuments, "field 'imgDocuments'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridView2Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once;
    // nulling the fields drops the holder's references to the cell's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddOrSubtract = null;
    target.imgDocuments = null;
    target.rlDelete = null;
  }
}
