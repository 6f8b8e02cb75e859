/*
 * Binds PrintAttachActivity's six view fields from its layout and sends taps on the two back views
 * to its onClick. unbind nulls the fields and detaches both listeners. As in the other binder,
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PrintAttachActivity_ViewBinding implements Unbinder {
    private PrintAttachActivity target;

    /**
     * The two click views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View rlbackClickTarget;
    private View imgBtnBackClickTarget;

    public PrintAttachActivity_ViewBinding(PrintAttachActivity target) {
        // Searches the window's decor view, so the activity's content must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PrintAttachActivity_ViewBinding(final PrintAttachActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackClickTarget = view;
        // Debounced, so a fast double tap on a back view calls onClick, and so finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in one call and keep no click-target
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.listPrintAttach = Utils.findRequiredViewAsType(source, R.id.listPrintAttach, "field 'listPrintAttach'", RecyclerView.class);
        target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pbProgressBar, "field 'pbProgressBar'", ProgressBar.class);
        target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrintAttachActivity target = this.target;
        // Checking and clearing target first makes a repeated unbind fail here, before touching
        // the nulled click targets.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.listPrintAttach = null;
        target.pbProgressBar = null;
        target.llIsTaskShow = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        rlbackClickTarget.setOnClickListener(null);
        rlbackClickTarget = null;
        imgBtnBackClickTarget.setOnClickListener(null);
        imgBtnBackClickTarget = null;
    }
}
