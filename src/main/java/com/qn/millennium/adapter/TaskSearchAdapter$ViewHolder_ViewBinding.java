/*
 * Sets a TaskSearchAdapter.ViewHolder's title and count text views from a group row by id,
 * throwing if either is absent or of another type. unbind nulls them and throws if the bindings
 * were already cleared.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskSearchAdapter.ViewHolder target;

  public TaskSearchAdapter$ViewHolder_ViewBinding(TaskSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
