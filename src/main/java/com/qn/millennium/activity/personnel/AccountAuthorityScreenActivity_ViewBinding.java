/*
 * Binds the account status and role RecyclerViews of AccountAuthorityScreenActivity on top of the
 * parent screen's bindings, and releases them on unbind.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that AccountAuthorityScreenActivity declares with @BindView/@OnClick. */
public class AccountAuthorityScreenActivity_ViewBinding extends com.qn.millennium.activity.personnel.BasePersonnelScreenActivity_ViewBinding {
  private AccountAuthorityScreenActivity target;

  public AccountAuthorityScreenActivity_ViewBinding(final AccountAuthorityScreenActivity target, View source) {
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws when an id is missing from the layout or the view is not a
    // RecyclerView, so the shared layout must contain both lists.
    target.rvPersonnelAccountmanageScreenAccountstatus = Utils.findRequiredViewAsType(source, R.id.rv_personnel_accountmanage_screen_accountstatus, "field 'rvPersonnelAccountmanageScreenAccountstatus'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelAccountmanageScreenRoleid = Utils.findRequiredViewAsType(source, R.id.rv_personnel_accountmanage_screen_roleid, "field 'rvPersonnelAccountmanageScreenRoleid'", androidx.recyclerview.widget.RecyclerView.class);
  }

  public void unbind() {
    AccountAuthorityScreenActivity target = this.target;
    // Unbinding twice throws because the first call sets target to null. These two fields are
    // cleared before the parent releases its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvPersonnelAccountmanageScreenAccountstatus = null;
    target.rvPersonnelAccountmanageScreenRoleid = null;
    super.unbind();
  }
}
