/*
 * Looks up the group-row title and count views for SelectContactsAdapter.ViewHolder by id and
 * stores them in the holder. unbind later nulls both fields and the stored target.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectContactsAdapter.ViewHolder target;

  public SelectContactsAdapter$ViewHolder_ViewBinding(SelectContactsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectContactsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
