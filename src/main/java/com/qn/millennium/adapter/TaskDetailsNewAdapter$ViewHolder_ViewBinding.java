/*
 * Looks up the views of a TaskDetailsNewAdapter.ViewHolder in the inflated item by id and stores
 * each one in the holder's matching field. unbind later clears those fields. The stored target is
 * nulled on the first unbind, so a second call throws instead of running twice.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskDetailsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDetailsNewAdapter.ViewHolder target;

  public TaskDetailsNewAdapter$ViewHolder_ViewBinding(TaskDetailsNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.imgTaskHead = Utils.findRequiredViewAsType(source, R.id.imgTaskHead, "field 'imgTaskHead'", CircleImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.rlTaskHead = Utils.findRequiredViewAsType(source, R.id.rlTaskHead, "field 'rlTaskHead'", RelativeLayout.class);
    target.rlSubtract = Utils.findRequiredViewAsType(source, R.id.rlSubtract, "field 'rlSubtract'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailsNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above catches any later
    // unbind.
    this.target = null;

    target.imgTaskHead = null;
    target.imgSubtract = null;
    target.tvItemName = null;
    target.rlTaskHead = null;
    target.rlSubtract = null;
  }
}
