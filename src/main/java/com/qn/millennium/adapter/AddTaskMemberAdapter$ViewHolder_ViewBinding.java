/*
 * Connects the group-row holder of AddTaskMemberAdapter to its title and count TextViews by id.
 * unbind releases them. ButterKnife.bind finds this class through the holder's binary name plus
 * _ViewBinding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddTaskMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddTaskMemberAdapter.ViewHolder target;

  public AddTaskMemberAdapter$ViewHolder_ViewBinding(AddTaskMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTaskMemberAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
