/*
 * Binds SettingActivity's tvChangePhone field and attaches debounced click listeners to eight
 * rows, each forwarding to the activity's onClick(View). The eight rows are not fields on the
 * activity, so they are kept here only for unbind. unbind clears the field, detaches every
 * listener and may run only once.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws.
   */
  private SettingActivity target;

  /**
   * One reference per clickable row, needed only to detach its listener in unbind.
   */
  private View rlChangePhoneView;
  private View rlResetPwdView;
  private View rlSwsbView;
  private View rlCancellationAccountView;
  private View rlFeedBackView;
  private View rlAboutUsView;
  private View rlContactUsView;
  private View imgAccountExitView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups start at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tvChangePhone is the only view stored on the activity.
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tvChangePhone, "field 'tvChangePhone'", TextView.class);
    // "method 'onClick'" in the description marks a view bound only for its click;
    // findRequiredView fails with that text if the id is absent.
    view = Utils.findRequiredView(source, R.id.rlChangePhone, "method 'onClick'");
    rlChangePhoneView = view;
    // Each row passes itself, so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlResetPwd, "method 'onClick'");
    rlResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound even when the activity calls setGone on this row, so the id must stay in the layout.
    view = Utils.findRequiredView(source, R.id.rl_swsb, "method 'onClick'");
    rlSwsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancellationAccount, "method 'onClick'");
    rlCancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeedBack, "method 'onClick'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "method 'onClick'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContactUs, "method 'onClick'");
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAccountExit, "method 'onClick'");
    imgAccountExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePhone = null;

    // Removing each listener drops its reference to the activity.
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlResetPwdView.setOnClickListener(null);
    rlResetPwdView = null;
    rlSwsbView.setOnClickListener(null);
    rlSwsbView = null;
    rlCancellationAccountView.setOnClickListener(null);
    rlCancellationAccountView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    imgAccountExitView.setOnClickListener(null);
    imgAccountExitView = null;
  }
}
