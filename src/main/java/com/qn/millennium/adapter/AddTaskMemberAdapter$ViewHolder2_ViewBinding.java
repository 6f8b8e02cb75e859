/*
 * Connects an AddTaskMemberAdapter.ViewHolder2, the child-row holder, to its head image, name and
 * check-icon views. The constructor looks each one up by id in the source view, and unbind sets
 * them back to null. ButterKnife.bind locates this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddTaskMemberAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private AddTaskMemberAdapter.ViewHolder2 target;

  public AddTaskMemberAdapter$ViewHolder2_ViewBinding(AddTaskMemberAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the child layout must
    // keep all three views with these types.
    target.iv_item_addtaskmember_headpic = Utils.findRequiredViewAsType(source, R.id.iv_item_addtaskmember_headpic, "field 'iv_item_addtaskmember_headpic'", ImageView.class);
    target.tv_item_addtaskmember_name = Utils.findRequiredViewAsType(source, R.id.tv_item_addtaskmember_name, "field 'tv_item_addtaskmember_name'", TextView.class);
    target.iv_item_addtaskmember_check = Utils.findRequiredViewAsType(source, R.id.iv_item_addtaskmember_check, "field 'iv_item_addtaskmember_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTaskMemberAdapter.ViewHolder2 target = this.target;
    // Only one unbind per binding is allowed; after the first, target is null and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_addtaskmember_headpic = null;
    target.tv_item_addtaskmember_name = null;
    target.iv_item_addtaskmember_check = null;
  }
}
