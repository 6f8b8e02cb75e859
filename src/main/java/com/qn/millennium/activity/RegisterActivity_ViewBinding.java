/*
 * Binds four views of a RegisterActivity layout to the activity's fields and sends a click on any
 * of them to the activity's onClick. unbind undoes all of this. The constructor looks up each view
 * under the given root, casts it to the field's type and attaches a debouncing listener. Each view
 * is also kept here so unbind can detach its listener. unbind may run once; a second call throws.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how the binding knows it has already been cleared.
     */
    private RegisterActivity target;
    /**
     * Each held view carries one attached listener that unbind removes.
     */
    private View view7f0a047f;
    private View view7f0a0a58;
    private View view7f0a00b3;
    private View view7f0a009e;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no root given, the whole window's decor view is searched, so the layout must
        // already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.rlRegback, "field 'rlRegback' and method 'onClick'");
        target.rlRegback = Utils.castView(view, R.id.rlRegback, "field 'rlRegback'", RelativeLayout.class);
        this.view7f0a0a58 = view;
        // All four listeners call the same onClick with the clicked view, so the activity tells
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageButton.class);
        this.view7f0a047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPerRegister, "field 'btnPerRegister' and method 'onClick'");
        target.btnPerRegister = Utils.castView(view, R.id.btnPerRegister, "field 'btnPerRegister'", Button.class);
        this.view7f0a00b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnComRegister, "field 'btnComRegister' and method 'onClick'");
        target.btnComRegister = Utils.castView(view, R.id.btnComRegister, "field 'btnComRegister'", Button.class);
        this.view7f0a009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target != null) {
            // Clearing target first makes any later call fall into the else branch.
            this.target = null;
            target.rlRegback = null;
            target.imgBack = null;
            target.btnPerRegister = null;
            target.btnComRegister = null;
            // Listeners are detached so the views no longer call into the activity.
            this.view7f0a0a58.setOnClickListener(null);
            this.view7f0a0a58 = null;
            this.view7f0a047f.setOnClickListener(null);
            this.view7f0a047f = null;
            this.view7f0a00b3.setOnClickListener(null);
            this.view7f0a00b3 = null;
            this.view7f0a009e.setOnClickListener(null);
            this.view7f0a009e = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
