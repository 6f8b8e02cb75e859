/*
 * ButterKnife binding for AccountAuthorityActivity that extends the base list binding. The
 * constructor first lets the base binding bind its own views, then fills the activity's two view
 * fields and gives the activate, stop and delete buttons debouncing listeners that call the
 * activity's onClick(View). unbind() clears this class's fields and listeners and then calls the
 * base unbind(); a second call throws.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AccountAuthorityActivity_ViewBinding extends BasePersonnelListActivity_ViewBinding {
  private AccountAuthorityActivity target;

  private View activeView;

  private View stopView;

  private View deleteView;

  public AccountAuthorityActivity_ViewBinding(AccountAuthorityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAuthorityActivity_ViewBinding(final AccountAuthorityActivity target,
      View source) {
    // The base binding runs first so that inherited view fields are already set when this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.ll_item_account_authority = Utils.findRequiredViewAsType(source, R.id.ll_item_account_authority, "field 'll_item_account_authority'", LinearLayout.class);
    // No type is given, so the header add button is stored as a plain View.
    target.rl_common_header_personnel_add = Utils.findRequiredView(source, R.id.rl_common_header_personnel_add, "field 'rl_common_header_personnel_add'");
    // These three views have no field on the activity and are looked up only to attach the shared
    // click handler; the references are kept so unbind() can remove it.
    view = Utils.findRequiredView(source, R.id.sl_item_accountauthority_active, "method 'onClick'");
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_item_accountauthority_stop, "method 'onClick'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_item_accountauthority_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAuthorityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_account_authority = null;
    target.rl_common_header_personnel_add = null;

    activeView.setOnClickListener(null);
    activeView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
