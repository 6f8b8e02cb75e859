/*
 * Butter Knife binding for AttendanceActivity. The constructor finds the WebView, the back area
 * and the back button under the given root view and stores them in the activity's fields. It also
 * attaches debouncing click listeners that call the activity's onClick. unbind reverses all of
 * this and can run only once.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AttendanceActivity_ViewBinding implements Unbinder {

    private AttendanceActivity target;

    private View rlbackView;
    private View imgBtnBackView;

    public AttendanceActivity_ViewBinding(AttendanceActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required views will not be found.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
        this.target = target;
        target.attWebView = Utils.findRequiredViewAsType(source, R.id.attWebView, "field 'attWebView'", WebView.class);

        View view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
        imgBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.attWebView = null;
        target.rlback = null;
        target.imgBtnBack = null;

        // The view references kept at bind time are used to detach the listeners, whose anonymous
        // classes hold the activity.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
    }
}
