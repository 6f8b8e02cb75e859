/*
 * Binds the start and end date text views of EditISOCategory13Activity and forwards taps on both
 * to its onClick(View). Each bound view is also kept in a field so that unbind can remove its
 * listener. Unbind nulls the activity's fields and the stored views, and a second call throws.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory13Activity_ViewBinding implements Unbinder {
    private EditISOCategory13Activity target;

    private View view7f0a0272;
    private View view7f0a026e;

    /**
     * Searches the window's decor view, so the activity must have set its content first.
     */
    public EditISOCategory13Activity_ViewBinding(EditISOCategory13Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditISOCategory13Activity_ViewBinding(final EditISOCategory13Activity target,
                                                 View source) {
        this.target = target;

        View view;
        // findRequiredView throws if this id is missing from the view tree, so the layout and the
        // activity's fields must stay in step.
        view = Utils.findRequiredView(source, R.id.et_editisocategory13_startTime, "field 'eteditisocategory13StartTime' and method 'onClick'");
        target.eteditisocategory13StartTime = Utils.castView(view, R.id.et_editisocategory13_startTime, "field 'eteditisocategory13StartTime'", TextView.class);
        view7f0a0272 = view;
        // Repeated fast taps are debounced before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_editisocategory13_endTime, "field 'eteditisocategory13EndTime' and method 'onClick'");
        target.eteditisocategory13EndTime = Utils.castView(view, R.id.et_editisocategory13_endTime, "field 'eteditisocategory13EndTime'", TextView.class);
        view7f0a026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditISOCategory13Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any repeat call fail at the check above.
        this.target = null;

        target.eteditisocategory13StartTime = null;
        target.eteditisocategory13EndTime = null;

        // Listeners are detached from the same view objects that were bound in the constructor.
        view7f0a0272.setOnClickListener(null);
        view7f0a0272 = null;
        view7f0a026e.setOnClickListener(null);
        view7f0a026e = null;
    }
}
