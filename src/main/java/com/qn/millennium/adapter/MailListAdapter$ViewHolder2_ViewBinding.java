/*
 * Wires a MailListAdapter.ViewHolder2 to the contact child row: the constructor finds the avatar,
 * name, checkbox and container views by id, and unbind clears them.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailListAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MailListAdapter.ViewHolder2 target;

  public MailListAdapter$ViewHolder2_ViewBinding(MailListAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the child layout
    // must contain all four views.
    target.imgContactsHead = Utils.findRequiredViewAsType(source, R.id.imgContactsHead, "field 'imgContactsHead'", CircleImageView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tvContactsName, "field 'tvContactsName'", TextView.class);
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.llChild, "field 'llChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MailListAdapter.ViewHolder2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContactsHead = null;
    target.tvContactsName = null;
    target.selectCheckBox = null;
    target.llChild = null;
  }
}
