/*
 * Connects an AddFriendsAdapter.ViewHolder to the views of one inflated row. The constructor fills
 * the holder's five fields from ids in the source view, and unbind clears them again.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so the class
 * name has to match that holder.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFriendsAdapter.ViewHolder target;

  public AddFriendsAdapter$ViewHolder_ViewBinding(AddFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, so a layout change fails when the row is bound.
    target.fHeadImg = Utils.findRequiredViewAsType(source, R.id.fHeadImg, "field 'fHeadImg'", CircleImageView.class);
    target.fXcName = Utils.findRequiredViewAsType(source, R.id.fXcName, "field 'fXcName'", TextView.class);
    target.btnfAddStatus = Utils.findRequiredViewAsType(source, R.id.btnfAddStatus, "field 'btnfAddStatus'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // mShadowLayout is looked up as a plain View, so any view type carrying this id is accepted.
    target.mShadowLayout = Utils.findRequiredView(source, R.id.mShadowLayout, "field 'mShadowLayout'");
  }

  @Override
  public void unbind() {
    AddFriendsAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fHeadImg = null;
    target.fXcName = null;
    target.btnfAddStatus = null;
    target.tv_status = null;
    target.mShadowLayout = null;
  }
}
