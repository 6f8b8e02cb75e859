/*
 * Connects EditISOCategory1Activity to its layout. The constructor finds the two design date
 * TextViews and the RecyclerView in the source view, stores them in the activity's fields and
 * routes clicks on the date fields to target.onClick(View). unbind undoes this. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory1Activity_ViewBinding implements Unbinder {
    private EditISOCategory1Activity target;

    /**
     * Held so that unbind can detach the listeners; view7f0a02e4 keeps the start-date view and
     * view7f0a02e1 the end-date view.
     */
    private View view7f0a02e1;
    private View view7f0a02e4;

    public EditISOCategory1Activity_ViewBinding(EditISOCategory1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditISOCategory1Activity_ViewBinding(final EditISOCategory1Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_editisocategory1_designstarttime, "field 'etEditisocategory1Designstarttime' and method 'onClick'");
        target.etEditisocategory1Designstarttime = Utils.castView(view, R.id.et_editisocategory1_designstarttime, "field 'etEditisocategory1Designstarttime'", TextView.class);
        view7f0a02e4 = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_editisocategory1_designendtime, "field 'etEditisocategory1Designendtime' and method 'onClick'");
        target.etEditisocategory1Designendtime = Utils.castView(view, R.id.et_editisocategory1_designendtime, "field 'etEditisocategory1Designendtime'", TextView.class);
        view7f0a02e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvEditisocategory1 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory1, "field 'rvEditisocategory1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditISOCategory1Activity target = this.target;
        // unbind may run only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEditisocategory1Designstarttime = null;
        target.etEditisocategory1Designendtime = null;
        target.rvEditisocategory1 = null;

        // Clearing the listeners on the saved views stops them from keeping a reference to the
        // activity.
        view7f0a02e4.setOnClickListener(null);
        view7f0a02e4 = null;
        view7f0a02e1.setOnClickListener(null);
        view7f0a02e1 = null;
    }
}
