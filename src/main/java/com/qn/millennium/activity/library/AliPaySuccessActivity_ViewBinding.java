/*
 * Butter Knife binding that finds the confirm view, gives it a debounced click listener that calls
 * the activity's onClick, and on unbind removes that listener and drops both references.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AliPaySuccessActivity_ViewBinding implements Unbinder {
    private AliPaySuccessActivity target;

    private View view7f0a0b61;

    @UiThread
    public AliPaySuccessActivity_ViewBinding(AliPaySuccessActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliPaySuccessActivity_ViewBinding(final AliPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sl_alipaysucess_confirm, "method 'onClick'");
        view7f0a0b61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind nulls target, so any second call fails here instead of touching the
        // already cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0b61.setOnClickListener(null);
        view7f0a0b61 = null;
    }
}
