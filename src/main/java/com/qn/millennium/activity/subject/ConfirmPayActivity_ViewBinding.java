/*
 * Connects a ConfirmPayActivity to its layout. The send-code text and the check icon are stored in
 * the activity's fields, and those two plus the confirm and rule texts all forward clicks to
 * onClickAliPay. The four clicked views are kept here so unbind can detach their listeners and
 * clear the fields it set; unbind may be called only once.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ConfirmPayActivity_ViewBinding implements Unbinder {
    private ConfirmPayActivity target;

    private View view7f0a0edc;

    private View view7f0a0570;

    private View view7f0a0ed5;

    private View view7f0a0edb;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
        this.target = target;

        View view;
        // The send-code view is looked up once, cast to TextView for the field and kept for
        // unbind; a missing id or a wrong type throws IllegalStateException with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.tv_confirmpay_sendcode, "field 'tvConfirmpaySendcode' and method 'onClickAliPay'");
        target.tvConfirmpaySendcode = Utils.castView(view, R.id.tv_confirmpay_sendcode, "field 'tvConfirmpaySendcode'", TextView.class);
        view7f0a0edc = view;
        // DebouncingOnClickListener filters rapid repeat taps, which matters for confirm and
        // send-code because each tap can start a network request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck' and method 'onClickAliPay'");
        target.ivConfirmreceiptCheck = Utils.castView(view, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck'", ImageView.class);
        view7f0a0570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirmpay_confirm, "method 'onClickAliPay'");
        view7f0a0ed5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirmpay_rule, "method 'onClickAliPay'");
        view7f0a0edb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPayActivity target = this.target;
        // Clearing target first makes a second call fail here instead of touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirmpaySendcode = null;
        target.ivConfirmreceiptCheck = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        view7f0a0edc.setOnClickListener(null);
        view7f0a0edc = null;
        view7f0a0570.setOnClickListener(null);
        view7f0a0570 = null;
        view7f0a0ed5.setOnClickListener(null);
        view7f0a0ed5 = null;
        view7f0a0edb.setOnClickListener(null);
        view7f0a0edb = null;
    }
}
