/*
 * Looks up the four text views of a row by id and stores them in a CompleteAdapter.ViewHolder.
 * unbind nulls them again and can run only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompleteAdapter.ViewHolder target;

  public CompleteAdapter$ViewHolder_ViewBinding(CompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with the quoted field name in the message.
    target.tvCShowName = Utils.findRequiredViewAsType(source, R.id.tvCShowName, "field 'tvCShowName'", TextView.class);
    target.tvCNumber = Utils.findRequiredViewAsType(source, R.id.tvCNumber, "field 'tvCNumber'", TextView.class);
    target.tvCMembers = Utils.findRequiredViewAsType(source, R.id.tvCMembers, "field 'tvCMembers'", TextView.class);
    target.tvCMinute = Utils.findRequiredViewAsType(source, R.id.tvCMinute, "field 'tvCMinute'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than repeating the
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCShowName = null;
    target.tvCNumber = null;
    target.tvCMembers = null;
    target.tvCMinute = null;
  }
}
