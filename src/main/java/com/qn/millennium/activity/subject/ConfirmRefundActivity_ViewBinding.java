/*
 * Attaches a debouncing click listener on the confirm button of ConfirmRefundActivity that calls
 * onClickAliPay, and keeps that view so unbind can detach it later. The one-argument constructor
 * binds against the activity window's decor view. unbind clears the target first, and a second
 * call throws IllegalStateException.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ConfirmRefundActivity_ViewBinding implements Unbinder {
    private ConfirmRefundActivity target;

    /**
     * Kept only so that unbind can remove the listener and drop the reference.
     */
    private View view7f0a0ee1;

    public ConfirmRefundActivity_ViewBinding(ConfirmRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmRefundActivity_ViewBinding(final ConfirmRefundActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what findRequiredView reports if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.tv_confirmrefund_confirm, "method 'onClickAliPay'");
        view7f0a0ee1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0ee1.setOnClickListener(null);
        view7f0a0ee1 = null;
    }
}
