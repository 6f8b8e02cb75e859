/*
 * Binds the avatar image and name text of a DetailsListAdapter.ViewHolder by id from a row view,
 * checking each type, and clears both fields on unbind.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsListAdapter.ViewHolder target;

  public DetailsListAdapter$ViewHolder_ViewBinding(DetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHeadScu = Utils.findRequiredViewAsType(source, R.id.imgHeadScu, "field 'imgHeadScu'", ImageView.class);
    target.tvNameScu = Utils.findRequiredViewAsType(source, R.id.tvNameScu, "field 'tvNameScu'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsListAdapter.ViewHolder target = this.target;
    // unbind nulls the target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadScu = null;
    target.tvNameScu = null;
  }
}
