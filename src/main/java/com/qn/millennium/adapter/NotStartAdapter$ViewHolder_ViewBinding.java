/*
 * Fills the five annotated view fields of a NotStartAdapter.ViewHolder from a row view by id, and
 * sets them back to null on unbind, which may be called only once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class NotStartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotStartAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if source lacks the id or holds a view of
   * another type. The not_start_item layout must carry all five.
   */
  @UiThread
  public NotStartAdapter$ViewHolder_ViewBinding(NotStartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNShowName = Utils.findRequiredViewAsType(source, R.id.tvNShowName, "field 'tvNShowName'", TextView.class);
    target.tvNNumber = Utils.findRequiredViewAsType(source, R.id.tvNNumber, "field 'tvNNumber'", TextView.class);
    target.tvNMembers = Utils.findRequiredViewAsType(source, R.id.tvNMembers, "field 'tvNMembers'", TextView.class);
    target.tvMinuteStart = Utils.findRequiredViewAsType(source, R.id.tvMinuteStart, "field 'tvMinuteStart'", TextView.class);
    target.btnCanceMeet = Utils.findRequiredViewAsType(source, R.id.btnCanceMeet, "field 'btnCanceMeet'", Button.class);
  }

  /**
   * The target reference is cleared first, so a repeated call fails at the guard instead of
   * touching the holder twice.
   */
  @Override
  public void unbind() {
    NotStartAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNShowName = null;
    target.tvNNumber = null;
    target.tvNMembers = null;
    target.tvMinuteStart = null;
    target.btnCanceMeet = null;
  }
}
