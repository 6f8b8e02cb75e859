/*
 * Butter Knife binding for AttendanceFailActivity. It fills the activity's WebView, back-area and
 * back-button fields from the root view and wires both clickable views to the activity's onClick
 * through debouncing listeners. unbind clears the fields and the listeners and must be called once
 * only.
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

public class AttendanceFailActivity_ViewBinding implements Unbinder {

    private AttendanceFailActivity target;

    private View rlbackView;
    private View imgBtnBackView;

    public AttendanceFailActivity_ViewBinding(AttendanceFailActivity target) {
        // The decor view of the activity's window serves as the search root, so binding has to
        // happen after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceFailActivity_ViewBinding(final AttendanceFailActivity target, View source) {
        this.target = target;
        target.attWebView = Utils.findRequiredViewAsType(source, R.id.attWebView, "field 'attWebView'", WebView.class);

        // findRequiredView fails if the id is absent, and its description string names the field
        // and method in that failure.
        View view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
        imgBtnBackView = view;
        // The debouncing wrapper lets only the first of several quick clicks through to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AttendanceFailActivity target = this.target;
        // A null target means unbind already ran, and a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.attWebView = null;
        target.rlback = null;
        target.imgBtnBack = null;

        // Listeners are removed through the stored view references before those references are
        // dropped.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
    }
}
