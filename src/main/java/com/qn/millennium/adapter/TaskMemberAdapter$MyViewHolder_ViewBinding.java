/*
 * Sets a TaskMemberAdapter.MyViewHolder's image and title fields from the item view by id,
 * throwing if either is missing or has another type. unbind nulls them again and throws if it is
 * called a second time.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TaskMemberAdapter.MyViewHolder target;

  public TaskMemberAdapter$MyViewHolder_ViewBinding(TaskMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgTask = Utils.findRequiredViewAsType(source, R.id.imgTask, "field 'imgTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskMemberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so the check above rejects any repeated unbind.
    this.target = null;

    target.imgTask = null;
    target.tvTaskTitle = null;
  }
}
