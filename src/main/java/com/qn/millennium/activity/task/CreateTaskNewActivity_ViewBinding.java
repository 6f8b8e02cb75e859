/*
 * Wires CreateTaskNewActivity to its layout. The constructor finds five views by id and stores
 * them in the activity's annotated fields, then attaches a click listener to each of eight ids;
 * each listener calls target.onClick(View). unbind reverses this by clearing the activity's
 * fields, detaching the listeners and dropping every reference it holds. A lookup or unbind is
 * valid only between the constructor and the first unbind call.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CreateTaskNewActivity_ViewBinding implements Unbinder {

    /**
     * Cleared to null by unbind; a null value marks the binding as already released.
     */
    private CreateTaskNewActivity target;

    /**
     * Views with listeners are kept here only so that unbind can detach those listeners later.
     */
    private View llCreatetasknewDepartmentView;
    private View llCreatetasknewMajorView;
    private View llCreatetasknewStarttimeView;
    private View llCreatetasknewEndtimeView;
    private View llCreatetasknewDescribeView;
    private View btnJobCancelView;
    private View btnNextSelectorView;
    private View llLayoutAddfileView;

    public CreateTaskNewActivity_ViewBinding(CreateTaskNewActivity target) {
        // Searches the whole window's view tree, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateTaskNewActivity_ViewBinding(final CreateTaskNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id isn't found, naming the field in the message,
        // so a layout that lacks a bound id fails here rather than later.
        target.rvCreatetasknewFile = Utils.findRequiredViewAsType(source, R.id.rv_createtasknew_file, "field 'rvCreatetasknewFile'", RecyclerView.class);
        target.tvCreatetasknewStartTime = Utils.findRequiredViewAsType(source, R.id.tv_createtasknew_starttime, "field 'tvCreatetasknewStartTime'", TextView.class);
        target.tvCreatetasknewEndTime = Utils.findRequiredViewAsType(source, R.id.tv_createtasknew_endtime, "field 'tvCreatetasknewEndTime'", TextView.class);
        target.tvCreatetasknewDepartment = Utils.findRequiredViewAsType(source, R.id.tv_createtasknew_department, "field 'tvCreatetasknewDepartment'", TextView.class);
        target.tvCreatetasknewMajor = Utils.findRequiredViewAsType(source, R.id.tv_createtasknew_major, "field 'tvCreatetasknewMajor'", TextView.class);

        llCreatetasknewDepartmentView = Utils.findRequiredView(source, R.id.ll_createtasknew_department, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before a previous click has been
        // handled, so a double tap runs onClick once.
        llCreatetasknewDepartmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCreatetasknewMajorView = Utils.findRequiredView(source, R.id.ll_createtasknew_major, "method 'onClick'");
        llCreatetasknewMajorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCreatetasknewStarttimeView = Utils.findRequiredView(source, R.id.ll_createtasknew_starttime, "method 'onClick'");
        llCreatetasknewStarttimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCreatetasknewEndtimeView = Utils.findRequiredView(source, R.id.ll_createtasknew_endtime, "method 'onClick'");
        llCreatetasknewEndtimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llCreatetasknewDescribeView = Utils.findRequiredView(source, R.id.ll_createtasknew_describe, "method 'onClick'");
        llCreatetasknewDescribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnJobCancelView = Utils.findRequiredView(source, R.id.btnJobCancel, "method 'onClick'");
        btnJobCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        btnNextSelectorView = Utils.findRequiredView(source, R.id.btnNextSelector, "method 'onClick'");
        // The debounce matters most here: a double tap on create would otherwise send request 361
        // twice.
        btnNextSelectorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        llLayoutAddfileView = Utils.findRequiredView(source, R.id.ll_layout_addfile, "method 'onClick'");
        llLayoutAddfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateTaskNewActivity target = this.target;
        // A second unbind call fails loudly instead of dereferencing fields that were already
        // nulled.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a later call hits the check above even if something below throws.
        this.target = null;

        target.rvCreatetasknewFile = null;
        target.tvCreatetasknewStartTime = null;
        target.tvCreatetasknewEndTime = null;
        target.tvCreatetasknewDepartment = null;
        target.tvCreatetasknewMajor = null;

        // Detaching listeners stops the views from holding the activity through their callbacks
        // after unbind.
        llCreatetasknewDepartmentView.setOnClickListener(null);
        llCreatetasknewDepartmentView = null;
        llCreatetasknewMajorView.setOnClickListener(null);
        llCreatetasknewMajorView = null;
        llCreatetasknewStarttimeView.setOnClickListener(null);
        llCreatetasknewStarttimeView = null;
        llCreatetasknewEndtimeView.setOnClickListener(null);
        llCreatetasknewEndtimeView = null;
        llCreatetasknewDescribeView.setOnClickListener(null);
        llCreatetasknewDescribeView = null;
        btnJobCancelView.setOnClickListener(null);
        btnJobCancelView = null;
        btnNextSelectorView.setOnClickListener(null);
        btnNextSelectorView = null;
        llLayoutAddfileView.setOnClickListener(null);
        llLayoutAddfileView = null;
    }
}
