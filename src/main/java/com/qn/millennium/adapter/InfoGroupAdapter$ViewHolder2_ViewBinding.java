/*
 * Binds a chat child row's holder to its seven views: avatar, count, red dot, name, time, message
 * text and mute icon. The constructor finds each view in the source by id and checks its type, so
 * a layout without one of them fails when the holder is made. unbind nulls all seven fields and
 * releases the holder, after which a further call throws IllegalStateException.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class InfoGroupAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private InfoGroupAdapter.ViewHolder2 target;

  public InfoGroupAdapter$ViewHolder2_ViewBinding(InfoGroupAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.imgChildInfoHead = Utils.findRequiredViewAsType(source, R.id.imgChildInfoHead, "field 'imgChildInfoHead'", ImageView.class);
    target.tvInfoChildNumber = Utils.findRequiredViewAsType(source, R.id.tvInfoChildNumber, "field 'tvInfoChildNumber'", TextView.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tvRedDot, "field 'tvRedDot'", TextView.class);
    target.tvInfoChildName = Utils.findRequiredViewAsType(source, R.id.tvInfoChildName, "field 'tvInfoChildName'", TextView.class);
    target.tvInfoChildTime = Utils.findRequiredViewAsType(source, R.id.tvInfoChildTime, "field 'tvInfoChildTime'", TextView.class);
    target.tvInfoChild = Utils.findRequiredViewAsType(source, R.id.tvInfoChild, "field 'tvInfoChild'", TextView.class);
    target.imgMsgFree = Utils.findRequiredViewAsType(source, R.id.imgMsgFree, "field 'imgMsgFree'", ImageView.class);
  }

  @Override
  public void unbind() {
    InfoGroupAdapter.ViewHolder2 target = this.target;
    // Guards against a second unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChildInfoHead = null;
    target.tvInfoChildNumber = null;
    target.tvRedDot = null;
    target.tvInfoChildName = null;
    target.tvInfoChildTime = null;
    target.tvInfoChild = null;
    target.imgMsgFree = null;
  }
}
