/*
 * Finds the account and company EditText fields of AccountAuthorityCreateActivity after the parent
 * binding has bound the inherited add-screen views, and clears them again on unbind.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that AccountAuthorityCreateActivity declares with @BindView/@OnClick. */
public class AccountAuthorityCreateActivity_ViewBinding extends com.qn.millennium.activity.personnel.AccountAuthorityAddActivity_ViewBinding {
  private AccountAuthorityCreateActivity target;

  public AccountAuthorityCreateActivity_ViewBinding(final AccountAuthorityCreateActivity target, View source) {
    // The parent binding is set up first. unbind mirrors this by clearing these two fields before
    // calling super.unbind().
    super(target, source);
    this.target = target;
    target.tvAccountauthorityAddAccount = Utils.findRequiredViewAsType(source, R.id.tv_accountauthority_add_account, "field 'tvAccountauthorityAddAccount'", android.widget.EditText.class);
    target.tvAccountauthorityAddCompany = Utils.findRequiredViewAsType(source, R.id.tv_accountauthority_add_company, "field 'tvAccountauthorityAddCompany'", android.widget.EditText.class);
  }

  public void unbind() {
    AccountAuthorityCreateActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvAccountauthorityAddAccount = null;
    target.tvAccountauthorityAddCompany = null;
    super.unbind();
  }
}
