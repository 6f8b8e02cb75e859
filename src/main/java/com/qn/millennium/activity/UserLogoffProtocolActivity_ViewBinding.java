/*
 * Binds UserLogoffProtocolActivity's three view fields and attaches a click listener only to
 * rlback; imgBtnBack and tvTitle are only found and cast. unbind nulls the fields and detaches
 * that one listener, and it throws if called a second time.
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

public class UserLogoffProtocolActivity_ViewBinding implements Unbinder {
  private UserLogoffProtocolActivity target;

  /**
   * The only view whose listener unbind has to remove.
   */
  private View rlbackView;

  public UserLogoffProtocolActivity_ViewBinding(UserLogoffProtocolActivity target) {
    // Uses the window decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoffProtocolActivity_ViewBinding(final UserLogoffProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops rapid repeat taps before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set here, so taps on imgBtnBack never reach onClick through this binding.
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLogoffProtocolActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
