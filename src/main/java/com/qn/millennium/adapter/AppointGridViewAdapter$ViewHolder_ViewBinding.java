/*
 * Fills and clears the view fields of AppointGridViewAdapter.ViewHolder in the ButterKnife binding
 * pattern. The constructor finds each required view in the row and assigns it to the holder.
 * unbind clears those fields and drops the target, so each binding can be released once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AppointGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointGridViewAdapter.ViewHolder target;

  public AppointGridViewAdapter$ViewHolder_ViewBinding(AppointGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife fails here if the id is missing from the source view or has another type, and
    // names the quoted field in the message.
    target.rlAddSubtract = Utils.findRequiredViewAsType(source, R.id.rlAddSubtract, "field 'rlAddSubtract'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppointGridViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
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
