/*
 * Binds the activity's expandable contact list and its empty-contacts layout by view id. When no
 * source view is given, it looks them up in the window's decor view, and a missing view or a wrong
 * type fails at bind time. unbind nulls both fields.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddTaskMemberActivity_ViewBinding implements Unbinder {
  private AddTaskMemberActivity target;

  public AddTaskMemberActivity_ViewBinding(AddTaskMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskMemberActivity_ViewBinding(AddTaskMemberActivity target, View source) {
    this.target = target;

    target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
    target.llContactsIsShow = Utils.findRequiredViewAsType(source, R.id.llContactsIsShow, "field 'llContactsIsShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTaskMemberActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableSelect = null;
    target.llContactsIsShow = null;
  }
}
