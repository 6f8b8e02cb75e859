/*
 * Binds the account-security screen's views into AccountSecurityActivity's fields and sends clicks
 * on five of them to the activity's onClick(View). The constructor finds each view by id under the
 * source view, casts it to the field's type and stores it in the activity. For each clickable view
 * it also keeps a private reference, so unbind can detach the listener later. unbind reverses all
 * of this and may run only once per binding.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared, and the guard in
   * unbind relies on that.
   */
  private AccountSecurityActivity target;

  /**
   * Kept separately from the activity's field so unbind can still remove the listener after that
   * field has been set to null.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View rlChangePhoneView;

  private View rlResetPwdView;

  private View rlCancellationAccountView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // With no source given, ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string is used in that error message; castView throws the same way if the view is not the
    // requested class.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores a click that arrives while another click from the same
    // family of listeners is still being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are found and type-checked in one call and no
    // extra reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlChangePhone, "field 'rlChangePhone' and method 'onClick'");
    target.rlChangePhone = Utils.castView(view, R.id.rlChangePhone, "field 'rlChangePhone'", RelativeLayout.class);
    rlChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tvChangePhone, "field 'tvChangePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlResetPwd, "field 'rlResetPwd' and method 'onClick'");
    target.rlResetPwd = Utils.castView(view, R.id.rlResetPwd, "field 'rlResetPwd'", RelativeLayout.class);
    rlResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancellationAccount, "field 'rlCancellationAccount' and method 'onClick'");
    target.rlCancellationAccount = Utils.castView(view, R.id.rlCancellationAccount, "field 'rlCancellationAccount'", RelativeLayout.class);
    rlCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind on the same instance fails here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields first drops the activity's references to the views.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlChangePhone = null;
    target.tvChangePhone = null;
    target.rlResetPwd = null;
    target.rlCancellationAccount = null;

    // Removing each listener stops the views from calling back into the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlResetPwdView.setOnClickListener(null);
    rlResetPwdView = null;
    rlCancellationAccountView.setOnClickListener(null);
    rlCancellationAccountView = null;
  }
}
