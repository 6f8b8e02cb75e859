/*
 * Connects ContactUsActivity's two contact labels to its onClick through debouncing listeners. It
 * binds no fields, so unbind only detaches the listeners and clears its own references. Calling
 * unbind a second time throws.
 */
package com.qn.millennium.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View tvContactusPhoneView;
  private View tvContactusWebView;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // By default views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with a message naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_contactus_phone, "method 'onClick'");
    tvContactusPhoneView = view;
    // Rapid repeat taps are filtered before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactus_web, "method 'onClick'");
    tvContactusWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is only cleared here, because no activity fields were assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops the references they hold to the activity.
    tvContactusPhoneView.setOnClickListener(null);
    tvContactusPhoneView = null;
    tvContactusWebView.setOnClickListener(null);
    tvContactusWebView = null;
  }
}
