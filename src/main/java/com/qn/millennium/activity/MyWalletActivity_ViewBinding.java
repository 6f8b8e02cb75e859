/*
 * Binds MyWalletActivity's title bar and account views by id, and routes clicks on the two back
 * views and the two binding actions to the activity's onClick through debouncing listeners.
 * Construction must precede unbind, and unbind may run only once; it clears the activity's fields
 * and detaches every listener it installed.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which is how a repeated unbind is detected.
   */
  private MyWalletActivity target;

  private View rlbackClickView;

  private View imgBtnBackClickView;

  private View tvModifyBindingsClickView;

  private View tvUnBindingsClickView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or view of the wrong type throws from Butter Knife's Utils with the description
   * string in the message, and binding stops at that view.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // rlback and imgBtnBack both reach onClick, where they share the finish branch; debouncing
    // keeps a quick double tap from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, add area, add label and account text are display-only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tvAlipayAccount, "field 'tvAlipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvModifyBindings, "field 'tvModifyBindings' and method 'onClick'");
    target.tvModifyBindings = Utils.castView(view, R.id.tvModifyBindings, "field 'tvModifyBindings'", TextView.class);
    tvModifyBindingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnBindings, "field 'tvUnBindings' and method 'onClick'");
    target.tvUnBindings = Utils.castView(view, R.id.tvUnBindings, "field 'tvUnBindings'", TextView.class);
    tvUnBindingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Detects a repeated unbind before it touches the ClickView fields, which would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvAlipayAccount = null;
    target.tvModifyBindings = null;
    target.tvUnBindings = null;

    // Listeners are removed through the remembered views, since the activity fields were nulled
    // just above.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    tvModifyBindingsClickView.setOnClickListener(null);
    tvModifyBindingsClickView = null;
    tvUnBindingsClickView.setOnClickListener(null);
    tvUnBindingsClickView = null;
  }
}
