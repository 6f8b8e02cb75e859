/*
 * Binds the four child views of a TaskSearchAdapter.ViewHolder2 (avatar, name, checkbox and row
 * layout) from a contact item view by id. Any absent view, or one of another type, causes an
 * exception that names the field. unbind nulls the same fields and the stored target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskSearchAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private TaskSearchAdapter.ViewHolder2 target;

  public TaskSearchAdapter$ViewHolder2_ViewBinding(TaskSearchAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.imgContactsHead = Utils.findRequiredViewAsType(source, R.id.imgContactsHead, "field 'imgContactsHead'", ImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tvContactsName, "field 'tvContactsName'", TextView.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.llChild, "field 'llChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskSearchAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContactsHead = null;
    target.tvContactsName = null;
    target.selectCheckBox = null;
    target.llChild = null;
  }
}
