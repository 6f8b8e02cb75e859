/*
 * Connects AccountAuthorityAddActivity's phone field and authority list to their views. Each is
 * found by id in the given view, or in the window's decor view, and cast to its type; unbind
 * clears both fields.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AccountAuthorityAddActivity_ViewBinding implements Unbinder {
  private AccountAuthorityAddActivity target;

  public AccountAuthorityAddActivity_ViewBinding(AccountAuthorityAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAuthorityAddActivity_ViewBinding(AccountAuthorityAddActivity target, View source) {
    this.target = target;

    target.tvAccountauthorityAddPhone = Utils.findRequiredViewAsType(source, R.id.tv_accountauthority_add_phone, "field 'tvAccountauthorityAddPhone'", EditText.class);
    target.rvAccountauthorityAddRole = Utils.findRequiredViewAsType(source, R.id.rv_accountauthority_add_role, "field 'rvAccountauthorityAddRole'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountAuthorityAddActivity target = this.target;
    // A second unbind call throws, since the target is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountauthorityAddPhone = null;
    target.rvAccountauthorityAddRole = null;
  }
}
