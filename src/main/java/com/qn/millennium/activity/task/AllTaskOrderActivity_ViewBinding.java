/*
 * Binds the views of an AllTaskOrderActivity layout to its fields through ButterKnife's Utils
 * lookups, and routes clicks on the back row to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root view
 * passed in. unbind reverses the binding and can run once: a second call throws because target has
 * already been cleared.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class AllTaskOrderActivity_ViewBinding implements Unbinder {
    private AllTaskOrderActivity target;

    /**
     * Keeps the back row so unbind can still detach its click listener after the target's fields
     * are nulled.
     */
    private View view7f0a0ac8;

    public AllTaskOrderActivity_ViewBinding(AllTaskOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllTaskOrderActivity_ViewBinding(final AllTaskOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the id is absent from source, and its message names
        // the field and method quoted here.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
        target.listTaskOrder = Utils.findRequiredViewAsType(source, R.id.listTaskOrder, "field 'listTaskOrder'", RecyclerView.class);
        target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field first, so a second unbind stops at the
        // null check instead of touching the views again.
        AllTaskOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddFile = null;
        target.listTaskOrder = null;
        target.pbProgressBar = null;

        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
    }
}
