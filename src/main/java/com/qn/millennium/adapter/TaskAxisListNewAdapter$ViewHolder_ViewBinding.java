/*
 * Wires one timeline row's views into a TaskAxisListNewAdapter.ViewHolder and clears them again.
 * The constructor looks up twenty-three views in the row's inflated layout by id and stores each
 * in the matching holder field. unbind nulls the same fields and may be called only once.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are filled
 * before the adapter's bind code reads them.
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

public class TaskAxisListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private TaskAxisListNewAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is missing from the source layout
   * or its view has another type, and the message names the field from the description string. A
   * layout edit that drops or retypes one of these ids therefore fails when the row is created,
   * not later during binding.
   */
  public TaskAxisListNewAdapter$ViewHolder_ViewBinding(TaskAxisListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    // The avatar must be a CircleImageView, not just an ImageView, because the holder field is
    // declared with that class.
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circleImg, "field 'circleImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TaskAxisListNewAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer points at
    // the holder.
    this.target = null;

    // After unbind, any access to these views through the holder throws NullPointerException.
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
