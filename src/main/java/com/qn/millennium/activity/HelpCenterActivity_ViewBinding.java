/*
 * Attaches HelpCenterActivity.onClick to the four help rows through debouncing click listeners. It
 * keeps each row so that unbind can detach that row's listener later. No activity fields are
 * assigned, so unbind clears only the listeners and this binding's own references. A second unbind
 * throws IllegalStateException.
 */
package com.qn.millennium.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Row references are held only so unbind can remove their listeners; field order follows the
   * binding order, not the row numbers.
   */
  private View llHelpcenter2View;
  private View llHelpcenter3View;
  private View llHelpcenter4View;
  private View llHelpcenter1View;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call target.onClick, and they keep that
   * reference until unbind detaches them.
   */
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row is missing from the layout, naming the onClick method in
    // its message.
    view = Utils.findRequiredView(source, R.id.ll_helpcenter_2, "method 'onClick'");
    llHelpcenter2View = view;
    // The debouncing listener drops rapid repeat taps, so one row cannot start the web view screen
    // twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpcenter_3, "method 'onClick'");
    llHelpcenter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpcenter_4, "method 'onClick'");
    llHelpcenter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpcenter_1, "method 'onClick'");
    llHelpcenter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before detaching listeners makes a repeated unbind fail fast instead of
    // touching views already set to null.
    target = null;

    llHelpcenter2View.setOnClickListener(null);
    llHelpcenter2View = null;
    llHelpcenter3View.setOnClickListener(null);
    llHelpcenter3View = null;
    llHelpcenter4View.setOnClickListener(null);
    llHelpcenter4View = null;
    llHelpcenter1View.setOnClickListener(null);
    llHelpcenter1View = null;
  }
}
