/*
 * Fills the title and member-count text fields of a MailSearchAdapter.ViewHolder from an inflated
 * group row, failing at construction if either id is missing or is not a TextView. unbind clears
 * both fields, and a second call throws IllegalStateException because the target is already null.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MailSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailSearchAdapter.ViewHolder target;

  public MailSearchAdapter$ViewHolder_ViewBinding(MailSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
    target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MailSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactsTitle = null;
    target.tvContactsNumber = null;
  }
}
