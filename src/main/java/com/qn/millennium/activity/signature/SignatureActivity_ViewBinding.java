/*
 * Binds a SignatureActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id under the source view and stores it in the activity's field. For ten of those views
 * it also attaches a debouncing click listener, and every listener forwards to the activity's
 * single onClick(View). Each clickable view is kept in a private field here as well, so unbind can
 * later detach its listener. unbind nulls the activity's view fields and removes the listeners,
 * and it must run only once per binding because a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.signature;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private com.qn.millennium.activity.signature.SignatureActivity target;

    /**
     * The clickable views are held here as well as in the activity. This lets unbind remove their
     * listeners after it has already nulled the activity's own fields.
     */
    private View view7f0a09cf;

    private View view7f0a09c1;

    private View view7f0a0c2d;

    private View view7f0a0cde;

    private View view7f0a0e6c;

    private View view7f0a0e05;

    private View view7f0a0c53;

    private View view7f0a0b60;

    private View view7f0a0b5e;

    private View view7f0a0b5f;

    public SignatureActivity_ViewBinding(com.qn.millennium.activity.signature.SignatureActivity target) {
        // This form searches from the window's decor view, so every id below must exist somewhere
        // in the activity's hierarchy by the time it is called, or the lookup fails at bind time.
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(final com.qn.millennium.activity.signature.SignatureActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when the id is not found. The
        // single lookup result is reused for the field, the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.rlCancel, "field 'rlCancel' and method 'onClick'");
        target.rlCancel = Utils.castView(view, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
        view7f0a09cf = view;
        // Every listener in this constructor routes to the same target.onClick, so that method
        // must branch on the clicked view's id. The debouncing base class ignores a click that
        // arrives before it has re-enabled itself on the main thread, so a rapid double tap
        // usually reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlback and tvTitle are bound without a listener, so this binding adds no click handling
        // for them.
        target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        view7f0a09c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view7f0a0c2d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDownAttach, "field 'tvDownAttach' and method 'onClick'");
        target.tvDownAttach = Utils.castView(view, R.id.tvDownAttach, "field 'tvDownAttach'", TextView.class);
        view7f0a0cde = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUploadCloud, "field 'tvUploadCloud' and method 'onClick'");
        target.tvUploadCloud = Utils.castView(view, R.id.tvUploadCloud, "field 'tvUploadCloud'", TextView.class);
        view7f0a0e6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSignature, "field 'tvSignature' and method 'onClick'");
        target.tvSignature = Utils.castView(view, R.id.tvSignature, "field 'tvSignature'", TextView.class);
        view7f0a0e05 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvApplicationFiling, "field 'tvApplicationFiling' and method 'onClick'");
        target.tvApplicationFiling = Utils.castView(view, R.id.tvApplicationFiling, "field 'tvApplicationFiling'", TextView.class);
        view7f0a0c53 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // progressBar and rvSignature are only assigned to fields, with the type checked against
        // ProgressBar and RecyclerView.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvSignature = Utils.findRequiredViewAsType(source, R.id.rvSignature, "field 'rvSignature'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.slSignature, "field 'slSignature' and method 'onClick'");
        // slSignature, slDraw and slRegion are stored as plain View with no cast, so any view type
        // the layout uses for these ids is accepted.
        target.slSignature = view;
        view7f0a0b60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slDraw, "field 'slDraw' and method 'onClick'");
        target.slDraw = view;
        view7f0a0b5e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slRegion, "field 'slRegion' and method 'onClick'");
        target.slRegion = view;
        view7f0a0b5f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.qn.millennium.activity.signature.SignatureActivity target = this.target;
        // target doubles as the bound flag. Clearing it before anything else means a second unbind
        // fails here instead of touching already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls drop the activity's references to its views. After unbind the activity must
        // not read any of these fields.
        target.rlCancel = null;
        target.rlback = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.tvDownAttach = null;
        target.tvUploadCloud = null;
        target.tvSignature = null;
        target.tvApplicationFiling = null;
        target.progressBar = null;
        target.rvSignature = null;
        target.slSignature = null;
        target.slDraw = null;
        target.slRegion = null;

        // The listeners are removed through the kept references because each anonymous listener
        // captures the activity, and the views would otherwise keep it reachable.
        view7f0a09cf.setOnClickListener(null);
        view7f0a09cf = null;
        view7f0a09c1.setOnClickListener(null);
        view7f0a09c1 = null;
        view7f0a0c2d.setOnClickListener(null);
        view7f0a0c2d = null;
        view7f0a0cde.setOnClickListener(null);
        view7f0a0cde = null;
        view7f0a0e6c.setOnClickListener(null);
        view7f0a0e6c = null;
        view7f0a0e05.setOnClickListener(null);
        view7f0a0e05 = null;
        view7f0a0c53.setOnClickListener(null);
        view7f0a0c53 = null;
        view7f0a0b60.setOnClickListener(null);
        view7f0a0b60 = null;
        view7f0a0b5e.setOnClickListener(null);
        view7f0a0b5e = null;
        view7f0a0b5f.setOnClickListener(null);
        view7f0a0b5f = null;
    }
}
