/*
 * Connects a group-row ViewHolder to its title text view and arrow image, and clears both
 * references again in unbind. A second unbind throws.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CooperateDisciplinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CooperateDisciplinesAdapter.ViewHolder target;

  public CooperateDisciplinesAdapter$ViewHolder_ViewBinding(CooperateDisciplinesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the group layout or the view has the wrong
    // type.
    target.tvProfName = Utils.findRequiredViewAsType(source, R.id.tvProfName, "field 'tvProfName'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CooperateDisciplinesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfName = null;
    target.imgArrow = null;
  }
}
