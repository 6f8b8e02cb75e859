package com.qn.millennium.activity.mail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that AddressBookActivity declares with @BindView/@OnClick. */
public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;
    View view;
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", android.widget.ImageView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", android.widget.RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", android.widget.RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", android.widget.ImageView.class);
    target.imgMailSearch = Utils.findRequiredViewAsType(source, R.id.imgMailSearch, "field 'imgMailSearch'", android.widget.ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", android.widget.LinearLayout.class);
    target.rlNewFriens = Utils.findRequiredViewAsType(source, R.id.rlNewFriens, "field 'rlNewFriens'", android.widget.RelativeLayout.class);
    target.tvAddNewNum = Utils.findRequiredViewAsType(source, R.id.tvAddNewNum, "field 'tvAddNewNum'", android.widget.TextView.class);
    target.rlGroupManager = Utils.findRequiredViewAsType(source, R.id.rlGroupManager, "field 'rlGroupManager'", android.widget.RelativeLayout.class);
    target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rvAddressBook, "field 'rvAddressBook'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgBtnBack = null;
    target.rlback = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.imgMailSearch = null;
    target.llSearch = null;
    target.rlNewFriens = null;
    target.tvAddNewNum = null;
    target.rlGroupManager = null;
    target.rvAddressBook = null;
  }
}
