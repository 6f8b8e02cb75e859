/*
 * Binds the ButterKnife-annotated fields of TaskTotalListAdapter.ViewHolder to the views of a task
 * row, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * object by its generated-class naming convention.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskTotalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private TaskTotalListAdapter.ViewHolder target;

  public TaskTotalListAdapter$ViewHolder_ViewBinding(TaskTotalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is of
    // another type, so the row layout must contain all nine ids with matching view classes.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tvTaskNum, "field 'tvTaskNum'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.imgStatusTask = Utils.findRequiredViewAsType(source, R.id.imgStatusTask, "field 'imgStatusTask'", ImageView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvDepart, "field 'tvDepart'", TextView.class);
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.tvMembersNumber = Utils.findRequiredViewAsType(source, R.id.tvMembersNumber, "field 'tvMembersNumber'", TextView.class);
    target.llTaskDeta = Utils.findRequiredViewAsType(source, R.id.llTaskDeta, "field 'llTaskDeta'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskTotalListAdapter.ViewHolder target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvTaskName = null;
    target.tvTaskNum = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.imgStatusTask = null;
    target.tvDepart = null;
    target.tvSpecialized = null;
    target.tvMembersNumber = null;
    target.llTaskDeta = null;
  }
}
