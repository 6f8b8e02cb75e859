/*
 * Connects the activity's annotated fields to views in its window and routes clicks on seven views
 * to its onClick method. The constructor looks up each view under the source root and assigns the
 * matching field. For each clickable view it also installs a debounced listener and keeps the view
 * so unbind can detach the listener later. unbind clears every field and listener, and it may run
 * only once per binding.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class RegSetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by unbind(), which uses the null value to detect a second
     * call.
     */
    private RegSetPwdActivity target;

    /**
     * Each clickable view is kept here only so unbind() can remove the listener installed on it.
     */
    private View rlbackClickView;
    private View imgBtnBackClickView;
    private View rlNowEyesClickView;
    private View imgNowEyesClickView;
    private View rlNowReEyesClickView;
    private View imgNowReEyesClickView;
    private View btnRegNowClickView;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's window
     * can be found.
     */
    public RegSetPwdActivity_ViewBinding(RegSetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegSetPwdActivity_ViewBinding(final RegSetPwdActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing, so every bound id must exist in the
        // inflated layout or binding fails.
        target.nowRoot = Utils.findRequiredViewAsType(source, R.id.nowRoot, "field 'nowRoot'", LinearLayout.class);
        target.nowContent = Utils.findRequiredViewAsType(source, R.id.nowContent, "field 'nowContent'", LinearLayout.class);
        // Clickable views are first found untyped, so the same view can be cast into its field and
        // also given a listener. The description string names both the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackClickView = view;
        // The listener forwards to target.onClick and passes the clicked view, so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
        imgBtnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etNowPwd = Utils.findRequiredViewAsType(source, R.id.etNowPwd, "field 'etNowPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNowEyes, "field 'rlNowEyes' and method 'onClick'");
        target.rlNowEyes = Utils.castView(view, R.id.rlNowEyes, "field 'rlNowEyes'", RelativeLayout.class);
        rlNowEyesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNowEyes, "field 'imgNowEyes' and method 'onClick'");
        target.imgNowEyes = Utils.castView(view, R.id.imgNowEyes, "field 'imgNowEyes'", ImageView.class);
        imgNowEyesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llNowPrompt = Utils.findRequiredViewAsType(source, R.id.llNowPrompt, "field 'llNowPrompt'", LinearLayout.class);
        target.tvNowPrompt = Utils.findRequiredViewAsType(source, R.id.tvNowPrompt, "field 'tvNowPrompt'", TextView.class);
        target.etNowRePwd = Utils.findRequiredViewAsType(source, R.id.etNowRePwd, "field 'etNowRePwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNowReEyes, "field 'rlNowReEyes' and method 'onClick'");
        target.rlNowReEyes = Utils.castView(view, R.id.rlNowReEyes, "field 'rlNowReEyes'", RelativeLayout.class);
        rlNowReEyesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNowReEyes, "field 'imgNowReEyes' and method 'onClick'");
        target.imgNowReEyes = Utils.castView(view, R.id.imgNowReEyes, "field 'imgNowReEyes'", ImageView.class);
        imgNowReEyesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llNowRePrompt = Utils.findRequiredViewAsType(source, R.id.llNowRePrompt, "field 'llNowRePrompt'", LinearLayout.class);
        target.tvNowRePrompt = Utils.findRequiredViewAsType(source, R.id.tvNowRePrompt, "field 'tvNowRePrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRegNow, "field 'btnRegNow' and method 'onClick'");
        target.btnRegNow = Utils.castView(view, R.id.btnRegNow, "field 'btnRegNow'", Button.class);
        btnRegNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the check and the clearing use
        // the same reference.
        RegSetPwdActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.nowRoot = null;
        target.nowContent = null;
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.etNowPwd = null;
        target.rlNowEyes = null;
        target.imgNowEyes = null;
        target.llNowPrompt = null;
        target.tvNowPrompt = null;
        target.etNowRePwd = null;
        target.rlNowReEyes = null;
        target.imgNowReEyes = null;
        target.llNowRePrompt = null;
        target.tvNowRePrompt = null;
        target.btnRegNow = null;

        // Each listener is removed before its view is dropped, so no click reaches the activity
        // after unbinding.
        rlbackClickView.setOnClickListener(null);
        rlbackClickView = null;
        imgBtnBackClickView.setOnClickListener(null);
        imgBtnBackClickView = null;
        rlNowEyesClickView.setOnClickListener(null);
        rlNowEyesClickView = null;
        imgNowEyesClickView.setOnClickListener(null);
        imgNowEyesClickView = null;
        rlNowReEyesClickView.setOnClickListener(null);
        rlNowReEyesClickView = null;
        imgNowReEyesClickView.setOnClickListener(null);
        imgNowReEyesClickView = null;
        btnRegNowClickView.setOnClickListener(null);
        btnRegNowClickView = null;
    }
}
