/*
 * Binds ScanConfirmLoginActivity's confirm and cancel labels by id and forwards their clicks to
 * the activity's onClick(View). The confirm label is also stored in tvScanConfirmLoginConfirm,
 * while the cancel label is kept only for unbind. unbind can run once; it clears the stored field
 * and removes both click listeners.
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ScanConfirmLoginActivity_ViewBinding implements Unbinder {
    private ScanConfirmLoginActivity target;

    private View view7f0a10b9;
    private View view7f0a10b8;

    public ScanConfirmLoginActivity_ViewBinding(ScanConfirmLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanConfirmLoginActivity_ViewBinding(final ScanConfirmLoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_scan_confirm_login_confirm, "field 'tvScanConfirmLoginConfirm' and method 'onClick'");
        target.tvScanConfirmLoginConfirm = Utils.castView(view, R.id.tv_scan_confirm_login_confirm, "field 'tvScanConfirmLoginConfirm'", TextView.class);
        view7f0a10b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A layout without the cancel label throws here, even though the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_scan_confirm_login_cancle, "method 'onClick'");
        view7f0a10b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanConfirmLoginActivity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScanConfirmLoginConfirm = null;

        view7f0a10b9.setOnClickListener(null);
        view7f0a10b9 = null;
        view7f0a10b8.setOnClickListener(null);
        view7f0a10b8 = null;
    }
}
