/*
 * Wires the views of one task-axis list row into a TaskAxisListAdapter.ViewHolder, and clears them
 * again. The constructor finds each of the holder's twenty-three view fields in the inflated row
 * by resource id and casts it to the field's type. unbind reverses that and may run only once per
 * binding. ButterKnife.bind, called in the holder's constructor, reaches this class through the
 * holder's binary class name plus the _ViewBinding suffix.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskAxisListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private TaskAxisListAdapter.ViewHolder target;

  /**
   * source is the root view of the inflated row, and every id looked up below is searched for
   * under it.
   */
  public TaskAxisListAdapter$ViewHolder_ViewBinding(TaskAxisListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is not found or the
    // view is not of the requested class. A row layout missing any of these ids therefore cannot
    // be bound at all.
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tvTaskTime, "field 'tvTaskTime'", TextView.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tvTaskProgress, "field 'tvTaskProgress'", TextView.class);
    target.llAnnex = Utils.findRequiredViewAsType(source, R.id.llAnnex, "field 'llAnnex'", LinearLayout.class);
    target.imgTasj = Utils.findRequiredViewAsType(source, R.id.imgTasj, "field 'imgTasj'", ImageView.class);
    target.tvAnnexName = Utils.findRequiredViewAsType(source, R.id.tvAnnexName, "field 'tvAnnexName'", TextView.class);
    target.tvAnnexSize = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize, "field 'tvAnnexSize'", TextView.class);
    target.llAnnex2 = Utils.findRequiredViewAsType(source, R.id.llAnnex2, "field 'llAnnex2'", LinearLayout.class);
    target.imgTasj2 = Utils.findRequiredViewAsType(source, R.id.imgTasj2, "field 'imgTasj2'", ImageView.class);
    target.tvAnnexName2 = Utils.findRequiredViewAsType(source, R.id.tvAnnexName2, "field 'tvAnnexName2'", TextView.class);
    target.tvAnnexSize2 = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize2, "field 'tvAnnexSize2'", TextView.class);
    target.llAnnex3 = Utils.findRequiredViewAsType(source, R.id.llAnnex3, "field 'llAnnex3'", LinearLayout.class);
    target.imgTasj3 = Utils.findRequiredViewAsType(source, R.id.imgTasj3, "field 'imgTasj3'", ImageView.class);
    target.tvAnnexName3 = Utils.findRequiredViewAsType(source, R.id.tvAnnexName3, "field 'tvAnnexName3'", TextView.class);
    target.tvAnnexSize3 = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize3, "field 'tvAnnexSize3'", TextView.class);
    target.llAnnex4 = Utils.findRequiredViewAsType(source, R.id.llAnnex4, "field 'llAnnex4'", LinearLayout.class);
    target.imgTasj4 = Utils.findRequiredViewAsType(source, R.id.imgTasj4, "field 'imgTasj4'", ImageView.class);
    target.tvAnnexName4 = Utils.findRequiredViewAsType(source, R.id.tvAnnexName4, "field 'tvAnnexName4'", TextView.class);
    target.tvAnnexSize4 = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize4, "field 'tvAnnexSize4'", TextView.class);
    target.llAnnex5 = Utils.findRequiredViewAsType(source, R.id.llAnnex5, "field 'llAnnex5'", LinearLayout.class);
    target.imgTasj5 = Utils.findRequiredViewAsType(source, R.id.imgTasj5, "field 'imgTasj5'", ImageView.class);
    target.tvAnnexName5 = Utils.findRequiredViewAsType(source, R.id.tvAnnexName5, "field 'tvAnnexName5'", TextView.class);
    target.tvAnnexSize5 = Utils.findRequiredViewAsType(source, R.id.tvAnnexSize5, "field 'tvAnnexSize5'", TextView.class);
    // This is the avatar view that the adapter loads the user picture into with Glide.
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circleImg, "field 'circleImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TaskAxisListAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields, so this object no longer keeps the
    // holder reachable.
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so the holder no longer
    // refers to any row view.
    target.tvTaskTime = null;
    target.tvTaskProgress = null;
    target.llAnnex = null;
    target.imgTasj = null;
    target.tvAnnexName = null;
    target.tvAnnexSize = null;
    target.llAnnex2 = null;
    target.imgTasj2 = null;
    target.tvAnnexName2 = null;
    target.tvAnnexSize2 = null;
    target.llAnnex3 = null;
    target.imgTasj3 = null;
    target.tvAnnexName3 = null;
    target.tvAnnexSize3 = null;
    target.llAnnex4 = null;
    target.imgTasj4 = null;
    target.tvAnnexName4 = null;
    target.tvAnnexSize4 = null;
    target.llAnnex5 = null;
    target.imgTasj5 = null;
    target.tvAnnexName5 = null;
    target.tvAnnexSize5 = null;
    target.circleImg = null;
  }
}
