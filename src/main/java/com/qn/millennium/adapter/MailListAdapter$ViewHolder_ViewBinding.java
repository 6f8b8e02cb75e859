/*
 * Wires a MailListAdapter.ViewHolder to the group row by finding its title and count views, and
 * unbind clears both fields, allowing only one call.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailListAdapter.ViewHolder target;

  public MailListAdapter$ViewHolder_ViewBinding(MailListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
