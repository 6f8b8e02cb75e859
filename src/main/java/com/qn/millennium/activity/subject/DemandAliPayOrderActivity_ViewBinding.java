/*
 * Binds four views of DemandAliPayOrderActivity: the confirm button, the rule link, the style text
 * and the style icon. Each gets a debouncing click listener that calls onClickAliPay, which then
 * sorts them by id. The one-argument constructor uses the activity window's decor view as the
 * search root. unbind clears the target, then removes each listener and view reference, and a
 * second call throws IllegalStateException.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DemandAliPayOrderActivity_ViewBinding implements Unbinder {
    private DemandAliPayOrderActivity target;

    /**
     * Each field keeps one bound view so that unbind can remove its listener: confirm, rule, style
     * text and style icon, in binding order.
     */
    private View view7f0a0ef5;
    private View view7f0a0efa;
    private View view7f0a0efb;
    private View view7f0a0576;

    public DemandAliPayOrderActivity_ViewBinding(DemandAliPayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id in the layout makes findRequiredView fail with the given description before any
     * later view is bound.
     */
    public DemandAliPayOrderActivity_ViewBinding(final DemandAliPayOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_demand_alipayorder_confirm, "method 'onClickAliPay'");
        view7f0a0ef5 = view;
        // The debouncing base class drops further taps until the current click has been handled,
        // which limits double submission of 294.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_demand_alipayorder_rule, "method 'onClickAliPay'");
        view7f0a0efa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_demand_alipayorder_style, "method 'onClickAliPay'");
        view7f0a0efb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
        // The style icon and style text are separate views but reach the same menu branch in the
        // activity's onClick.
        view = Utils.findRequiredView(source, R.id.iv_demand_alipayorder_style, "method 'onClickAliPay'");
        view7f0a0576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAliPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means these bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is removed before the reference is dropped, so the view no longer points
        // back to the activity.
        view7f0a0ef5.setOnClickListener(null);
        view7f0a0ef5 = null;
        view7f0a0efa.setOnClickListener(null);
        view7f0a0efa = null;
        view7f0a0efb.setOnClickListener(null);
        view7f0a0efb = null;
        view7f0a0576.setOnClickListener(null);
        view7f0a0576 = null;
    }
}
