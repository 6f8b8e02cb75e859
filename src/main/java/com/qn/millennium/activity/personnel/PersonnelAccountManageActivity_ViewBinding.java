/*
 * Adds click handling for the account manage screen's reject and confirm footer buttons to the
 * inherited list bindings. The super constructor binds the base views first. Each button is then
 * found as a required view and sent to target.onClick(View). unbind clears this class's listeners
 * before calling super.unbind, so the base class releases its own bindings last.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelAccountManageActivity_ViewBinding extends BasePersonnelListActivity_ViewBinding {
  private PersonnelAccountManageActivity target;

  private View tvPersonnelEntryauditManageRejectView;

  private View tvPersonnelEntryauditManageConfirmView;

  @UiThread
  public PersonnelAccountManageActivity_ViewBinding(PersonnelAccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelAccountManageActivity_ViewBinding(final PersonnelAccountManageActivity target,
      View source) {
    // Base bindings are set up first because this class only adds to them.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_reject, "method 'onClick'");
    tvPersonnelEntryauditManageRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_confirm, "method 'onClick'");
    tvPersonnelEntryauditManageConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelAccountManageActivity target = this.target;
    // A second unbind throws here, before it reaches the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvPersonnelEntryauditManageRejectView.setOnClickListener(null);
    tvPersonnelEntryauditManageRejectView = null;
    tvPersonnelEntryauditManageConfirmView.setOnClickListener(null);
    tvPersonnelEntryauditManageConfirmView = null;

    super.unbind();
  }
}
