/*
 * Wires ApplyRefundActivity to its layout. The constructor stores the refund-amount EditText in
 * the activity's field and puts a debouncing click listener on the confirm button that calls
 * onClickApplyRefund. unbind clears the field and the listener, and can succeed only once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  /**
   * Confirm button kept so unbind can detach its listener.
   */
  private View view7f0a0eb7;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvApplyrefundMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_applyrefund_money2, "field 'tvApplyrefundMoney2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_applyrefund_confirm, "method 'onClickApplyRefund'");
    view7f0a0eb7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickApplyRefund(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyrefundMoney2 = null;

    view7f0a0eb7.setOnClickListener(null);
    view7f0a0eb7 = null;
  }
}
