package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that CreateTaskSheet4Activity declares with @BindView/@OnClick. */
public class CreateTaskSheet4Activity_ViewBinding implements Unbinder {
  private CreateTaskSheet4Activity target;

  public CreateTaskSheet4Activity_ViewBinding(final CreateTaskSheet4Activity target, View source) {
    this.target = target;
    View view;
    target.cooperateExpandable = Utils.findRequiredViewAsType(source, R.id.cooperateExpandable, "field 'cooperateExpandable'", android.widget.ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CreateTaskSheet4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.cooperateExpandable = null;
  }
}
