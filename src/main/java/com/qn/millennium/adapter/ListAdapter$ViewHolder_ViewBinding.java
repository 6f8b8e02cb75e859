/*
 * Wires a ListAdapter.ViewHolder to its row layout: the constructor finds five required views by
 * id and stores them in the holder's fields, and unbind releases them once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListAdapter.ViewHolder target;

  public ListAdapter$ViewHolder_ViewBinding(ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type, so a layout mismatch fails here at bind time.
    target.mailTitle = Utils.findRequiredViewAsType(source, R.id.mailTitle, "field 'mailTitle'", TextView.class);
    target.mailNumber = Utils.findRequiredViewAsType(source, R.id.mailNumber, "field 'mailNumber'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.imgMail = Utils.findRequiredViewAsType(source, R.id.imgMail, "field 'imgMail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ListAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once. Because target is set to null below, a second call
    // ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailTitle = null;
    target.mailNumber = null;
    target.checkBox = null;
    target.imgMail = null;
    target.tvName = null;
  }
}
