/*
 * Connects an AddressBookAdapter.ViewHolder2, the child-row holder, to its round avatar and name
 * views by id, and clears them in unbind. ButterKnife.bind finds this class by the holder's binary
 * name plus _ViewBinding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddressBookAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private AddressBookAdapter.ViewHolder2 target;

  public AddressBookAdapter$ViewHolder2_ViewBinding(AddressBookAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.imgMailHead = Utils.findRequiredViewAsType(source, R.id.imgMailHead, "field 'imgMailHead'", CircleImageView.class);
    target.tvMailName = Utils.findRequiredViewAsType(source, R.id.tvMailName, "field 'tvMailName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookAdapter.ViewHolder2 target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMailHead = null;
    target.tvMailName = null;
  }
}
