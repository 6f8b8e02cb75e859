/*
 * Binds the submit screen's department text view and department layout to the activity. It
 * attaches debounced click listeners to that text view, the department icon, and the delete and
 * save buttons. All four clicks go to the activity's onClick(View). unbind clears the two fields
 * and detaches the four listeners. It throws if called twice.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Implements Unbinder directly with no base binding, so unbind has no super call to chain.
 */
public class EntrySubmitActivity_ViewBinding implements Unbinder {
    private EntrySubmitActivity target;
    private View view7f090c4a;
    private View view7f0910f6;
    private View view7f09113e;
    private View view7f09115a;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before this
     * constructor runs.
     */
    public EntrySubmitActivity_ViewBinding(EntrySubmitActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EntrySubmitActivity_ViewBinding(final EntrySubmitActivity target, View source) {
        this.target = target;
        // Throws if the id is missing, naming the field and method in the error. The same view is
        // stored, cast and made clickable.
        View view = Utils.findRequiredView(source, R.id.tv_entrysubmit_departmentname, "field 'tvEntrysubmitDepartmentname' and method 'onClick'");
        target.tvEntrysubmitDepartmentname = (TextView) Utils.castView(view, R.id.tv_entrysubmit_departmentname, "field 'tvEntrysubmitDepartmentname'", TextView.class);
        this.view7f090c4a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only; no listener is attached, so taps on the surrounding layout reach
        // onClick only through its clickable children.
        target.llEntrysubmitDepartmentname = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_entrysubmit_departmentname, "field 'llEntrysubmitDepartmentname'", LinearLayout.class);
        // The icon, delete and save views are not stored on the activity; they are kept here only
        // for unbind.
        View view2 = Utils.findRequiredView(source, R.id.iv_entrysubmit_departmentname, "method 'onClick'");
        this.view7f09113e = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
        this.view7f0910f6 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
        this.view7f09115a = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EntrySubmitActivity target = this.target;
        // A repeated unbind throws instead of failing on the null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvEntrysubmitDepartmentname = null;
        target.llEntrysubmitDepartmentname = null;
        // Removing the listeners drops their references to the activity.
        this.view7f090c4a.setOnClickListener(null);
        this.view7f090c4a = null;
        this.view7f09113e.setOnClickListener(null);
        this.view7f09113e = null;
        this.view7f0910f6.setOnClickListener(null);
        this.view7f0910f6 = null;
        this.view7f09115a.setOnClickListener(null);
        this.view7f09115a = null;
    }
}
