/*
 * Fills the four StartingAdapter.ViewHolder fields from the inflated meeting row by id, each
 * lookup checking that the view exists and has the expected type. unbind releases the fields along
 * with the stored target.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class StartingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StartingAdapter.ViewHolder target;

  public StartingAdapter$ViewHolder_ViewBinding(StartingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.tvShowName, "field 'tvShowName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tvMembers, "field 'tvMembers'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btnJoin, "field 'btnJoin'", Button.class);
  }

  @Override
  public void unbind() {
    StartingAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowName = null;
    target.tvNumber = null;
    target.tvMembers = null;
    target.btnJoin = null;
  }
}
