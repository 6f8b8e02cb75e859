/*
 * Connects the five views of TaskDetailsAdapter.ViewHolder to an inflated row and later releases
 * them: the avatar and its container, the subtract image and its container, and the name label.
 * Each lookup checks the id and the type, with CircleImageView for the avatar, and throws if
 * either does not match. unbind clears all five fields and the target.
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

public class TaskDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDetailsAdapter.ViewHolder target;

  public TaskDetailsAdapter$ViewHolder_ViewBinding(TaskDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgTaskHead = Utils.findRequiredViewAsType(source, R.id.imgTaskHead, "field 'imgTaskHead'", CircleImageView.class);
    target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.rlTaskHead = Utils.findRequiredViewAsType(source, R.id.rlTaskHead, "field 'rlTaskHead'", RelativeLayout.class);
    target.rlSubtract = Utils.findRequiredViewAsType(source, R.id.rlSubtract, "field 'rlSubtract'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailsAdapter.ViewHolder target = this.target;
    // Because the stored target is cleared first, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTaskHead = null;
    target.imgSubtract = null;
    target.tvItemName = null;
    target.rlTaskHead = null;
    target.rlSubtract = null;
  }
}
