/*
 * Binds six views into CancellationAccountActivity and wires three of them (back, the protocol
 * link and next) to its onClick(View) through debouncing listeners. The constructor finds each
 * view by id under the source view and checks its type. unbind nulls the fields, removes the
 * listeners, and may run only once.
 */
package com.qn.millennium.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind sets it to null, and that null then marks the bindings as
   * cleared.
   */
  private CancellationAccountActivity target;

  /**
   * The three View references exist only so unbind can remove the click listeners.
   */
  private View rlbackView;

  private View tvUserLogoffProtocolView;

  private View tvCancelNextView;

  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    // With no source given, the lookup scope defaults to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws IllegalStateException. The description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBtnBack, tvTitle and tvCancelAccount get no listener, so no extra reference is kept for
    // them.
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCancelAccount = Utils.findRequiredViewAsType(source, R.id.tvCancelAccount, "field 'tvCancelAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUserLogoffProtocol, "field 'tvUserLogoffProtocol' and method 'onClick'");
    target.tvUserLogoffProtocol = Utils.castView(view, R.id.tvUserLogoffProtocol, "field 'tvUserLogoffProtocol'", TextView.class);
    tvUserLogoffProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelNext, "field 'tvCancelNext' and method 'onClick'");
    target.tvCancelNext = Utils.castView(view, R.id.tvCancelNext, "field 'tvCancelNext'", TextView.class);
    tvCancelNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.tvCancelAccount = null;
    target.tvUserLogoffProtocol = null;
    target.tvCancelNext = null;

    // Detaching each listener stops clicks from reaching an activity whose fields are cleared.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvUserLogoffProtocolView.setOnClickListener(null);
    tvUserLogoffProtocolView = null;
    tvCancelNextView.setOnClickListener(null);
    tvCancelNextView = null;
  }
}
