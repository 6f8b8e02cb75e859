/*
 * Binds five views of BaseLibrarySendActivity and sends clicks on the fee-type shadow layout to
 * its no-argument onClick. That layout is the only view with a listener, and it is kept in
 * view7f0a0b76 so unbind can remove it. unbind nulls the five fields and throws if it is called a
 * second time.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.qn.millennium.R;

public class BaseLibrarySendActivity_ViewBinding implements Unbinder {
    private BaseLibrarySendActivity target;

    private View view7f0a0b76;

    public BaseLibrarySendActivity_ViewBinding(BaseLibrarySendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseLibrarySendActivity_ViewBinding(final BaseLibrarySendActivity target, View source) {
        this.target = target;

        // One lookup serves both the field, cast to ShadowLayout, and the click target.
        View view = Utils.findRequiredView(source, R.id.sl_library_send_select_feetype, "field 'sl_library_send_select_feetype' and method 'onClick'");
        target.sl_library_send_select_feetype = Utils.castView(view, R.id.sl_library_send_select_feetype, "field 'sl_library_send_select_feetype'", ShadowLayout.class);
        view7f0a0b76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped, because the target's onClick takes no argument.
                target.onClick();
            }
        });
        target.tvLibrarySendSelectFeetype = Utils.findRequiredViewAsType(source, R.id.tv_library_send_select_feetype, "field 'tvLibrarySendSelectFeetype'", TextView.class);
        // These fields are declared as plain View, so they need no cast.
        target.viewLibrarySendSelectDivide = Utils.findRequiredView(source, R.id.view_library_send_select_divide, "field 'viewLibrarySendSelectDivide'");
        target.llLibrarySendSelectFee = Utils.findRequiredView(source, R.id.ll_library_send_select_fee, "field 'llLibrarySendSelectFee'");
        target.ll_library_send_select_feetype = Utils.findRequiredView(source, R.id.ll_library_send_select_feetype, "field 'll_library_send_select_feetype'");
    }

    @Override
    public void unbind() {
        BaseLibrarySendActivity target = this.target;
        // Null target means unbind already ran, so a repeat call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sl_library_send_select_feetype = null;
        target.tvLibrarySendSelectFeetype = null;
        target.viewLibrarySendSelectDivide = null;
        target.llLibrarySendSelectFee = null;
        target.ll_library_send_select_feetype = null;

        // The listener captures the target, so clearing it stops the view from keeping the
        // activity reachable.
        view7f0a0b76.setOnClickListener(null);
        view7f0a0b76 = null;
    }
}
