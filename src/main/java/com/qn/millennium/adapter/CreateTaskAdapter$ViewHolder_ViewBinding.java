/*
 * Binds the seven view fields of a CreateTaskAdapter.ViewHolder. The constructor looks up each
 * view by id inside the given row view, checks its type and stores it. unbind() clears the same
 * fields again. The constructor has to run first, and unbind works once only.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CreateTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateTaskAdapter.ViewHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which fails at once if the row layout has
   * no view with that id or the view has a different type, instead of leaving a null field.
   */
  public CreateTaskAdapter$ViewHolder_ViewBinding(CreateTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlAddSubtract = Utils.findRequiredViewAsType(source, R.id.rlAddSubtract, "field 'rlAddSubtract'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.tvNic = Utils.findRequiredViewAsType(source, R.id.tvNic, "field 'tvNic'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateTaskAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddSubtract = null;
    target.imgHead = null;
    target.imgAdd = null;
    target.imgSubtract = null;
    target.rlDelete = null;
    target.imgDelete = null;
    target.tvNic = null;
  }
}
