/*
 * Binds the confirm view of ScanWrongCodeActivity. The constructor finds the view in the given
 * root and forwards its clicks to the activity's onClick. unbind detaches that listener and drops
 * both references.
 */
package com.qn.millennium.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ScanWrongCodeActivity_ViewBinding implements Unbinder {
    private ScanWrongCodeActivity target;

    private View view2131366074;

    public ScanWrongCodeActivity_ViewBinding(ScanWrongCodeActivity target) {
        // With no root given, the activity window's decor view is searched, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ScanWrongCodeActivity_ViewBinding(final ScanWrongCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_scan_wrong_code_confirm, "method 'onClick'");
        view2131366074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanWrongCodeActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails fast here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131366074.setOnClickListener(null);
        view2131366074 = null;
    }
}
