/*
 * Connects a NewFriendsAdapter.MyViewHolder to its row view by finding six views by id and storing
 * them in the holder's fields. unbind later sets those fields to null. Create one binding per
 * holder, and call unbind at most once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class NewFriendsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewFriendsAdapter.MyViewHolder target;

  /**
   * Each lookup throws an exception naming the field if source has no view with that id, or has
   * one of another type. The row layout must therefore contain all six ids.
   */
  @UiThread
  public NewFriendsAdapter$MyViewHolder_ViewBinding(NewFriendsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.xcHeadImg = Utils.findRequiredViewAsType(source, R.id.xcHeadImg, "field 'xcHeadImg'", ImageView.class);
    target.tvXcName = Utils.findRequiredViewAsType(source, R.id.tvXcName, "field 'tvXcName'", TextView.class);
    target.tvDescri = Utils.findRequiredViewAsType(source, R.id.tvDescri, "field 'tvDescri'", TextView.class);
    target.tvAddStatus = Utils.findRequiredViewAsType(source, R.id.tvAddStatus, "field 'tvAddStatus'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.mShadowLayout = Utils.findRequiredView(source, R.id.mShadowLayout, "field 'mShadowLayout'");
  }

  /**
   * The binding clears its own target reference before nulling the holder's fields, so a second
   * call stops at the guard and throws.
   */
  @Override
  public void unbind() {
    NewFriendsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xcHeadImg = null;
    target.tvXcName = null;
    target.tvDescri = null;
    target.tvAddStatus = null;
    target.tv_status = null;
    target.mShadowLayout = null;
  }
}
