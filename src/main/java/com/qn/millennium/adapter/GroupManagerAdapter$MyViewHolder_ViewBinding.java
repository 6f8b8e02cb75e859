/*
 * Binds the single title view of a GroupManagerAdapter row holder from an inflated row and clears
 * it on unbind. A second unbind throws because target is already null.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class GroupManagerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupManagerAdapter.MyViewHolder target;

  public GroupManagerAdapter$MyViewHolder_ViewBinding(GroupManagerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Construction fails if the row layout lacks a TextView with this id.
    target.tvGroupManTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupManTitle, "field 'tvGroupManTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupManagerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupManTitle = null;
  }
}
