/*
 * Connects an AddressBookAdapter.ViewHolder, the group-row holder, to its arrow image, title and
 * child-count views by id. unbind sets them back to null. ButterKnife.bind locates this class
 * through the holder's binary name plus _ViewBinding.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AddressBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressBookAdapter.ViewHolder target;

  public AddressBookAdapter$ViewHolder_ViewBinding(AddressBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the group layout lacks this id or holds a view of another type.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupTitle, "field 'tvGroupTitle'", TextView.class);
    target.tvChildNumber = Utils.findRequiredViewAsType(source, R.id.tvChildNumber, "field 'tvChildNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the first sets target to null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.tvGroupTitle = null;
    target.tvChildNumber = null;
  }
}
