/*
 * Looks up the group-row title and count TextViews for TeamSearchAdapter.ViewHolder by id, and
 * nulls them on unbind. The stored target is dropped first, so a repeated unbind throws
 * IllegalStateException instead of clearing the fields twice.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TeamSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamSearchAdapter.ViewHolder target;

  public TeamSearchAdapter$ViewHolder_ViewBinding(TeamSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or is not a TextView.
    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
