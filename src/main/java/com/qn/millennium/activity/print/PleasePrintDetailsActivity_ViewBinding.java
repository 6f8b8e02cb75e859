/*
 * Connects a PleasePrintDetailsActivity's views to its fields and sends taps on six of them to its
 * single onClick method. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the activity. Views that get a click listener are also kept in
 * private fields of this binder. unbind later uses those to detach the listeners after it has
 * nulled the activity's fields. unbind must follow construction and may run only once, because it
 * clears target first and a second call throws IllegalStateException.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.UnScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PleasePrintDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PleasePrintDetailsActivity target;

    /**
     * Each view given a click listener is held here, apart from the activity's own field, so
     * unbind can still reach it to remove the listener after the field has been nulled.
     */
    private View rlbackClickTarget;
    private View imgBtnBackClickTarget;
    private View imgStatusTaskClickTarget;
    private View llPrintAttachClickTarget;
    private View llAllPrintClickTarget;
    private View imgLeaMessageClickTarget;

    public PleasePrintDetailsActivity_ViewBinding(PleasePrintDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PleasePrintDetailsActivity_ViewBinding(final PleasePrintDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only labels the exception findRequiredView throws when the id is
        // absent under source.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackClickTarget = view;
        // The debouncing listener ignores a repeated tap that lands before the first has been
        // handled, so a fast double tap reaches onClick once; all six click views share that
        // onClick, which has to tell them apart by view id.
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
        // Views with no click handler are found and cast in one step and need no click-target
        // field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tvPrintName, "field 'tvPrintName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgStatusTask, "field 'imgStatusTask' and method 'onClick'");
        target.imgStatusTask = Utils.castView(view, R.id.imgStatusTask, "field 'imgStatusTask'", ImageView.class);
        imgStatusTaskClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPrintAttach, "field 'llPrintAttach' and method 'onClick'");
        target.llPrintAttach = Utils.castView(view, R.id.llPrintAttach, "field 'llPrintAttach'", LinearLayout.class);
        llPrintAttachClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAllPrint, "field 'llAllPrint' and method 'onClick'");
        target.llAllPrint = Utils.castView(view, R.id.llAllPrint, "field 'llAllPrint'", LinearLayout.class);
        llAllPrintClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgLeaMessage, "field 'imgLeaMessage' and method 'onClick'");
        target.imgLeaMessage = Utils.castView(view, R.id.imgLeaMessage, "field 'imgLeaMessage'", ImageView.class);
        imgLeaMessageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etLeaMessage = Utils.findRequiredViewAsType(source, R.id.etLeaMessage, "field 'etLeaMessage'", EditText.class);
        target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", UnScrollRecyclerView.class);
        // The layout id uses underscores while the field is camelCase; the quoted name appears
        // only in lookup errors.
        target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PleasePrintDetailsActivity target = this.target;
        // target is read and cleared before anything else, so a second call stops here instead of
        // failing on the already nulled click targets.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.tvPrintName = null;
        target.tvCreateTime = null;
        target.imgStatusTask = null;
        target.llPrintAttach = null;
        target.llAllPrint = null;
        target.imgLeaMessage = null;
        target.etLeaMessage = null;
        target.taskList = null;
        target.activityTaskRefreshLayout = null;

        // Each listener captures target, so it is removed to keep the views from holding the
        // activity after unbind.
        rlbackClickTarget.setOnClickListener(null);
        rlbackClickTarget = null;
        imgBtnBackClickTarget.setOnClickListener(null);
        imgBtnBackClickTarget = null;
        imgStatusTaskClickTarget.setOnClickListener(null);
        imgStatusTaskClickTarget = null;
        llPrintAttachClickTarget.setOnClickListener(null);
        llPrintAttachClickTarget = null;
        llAllPrintClickTarget.setOnClickListener(null);
        llAllPrintClickTarget = null;
        imgLeaMessageClickTarget.setOnClickListener(null);
        imgLeaMessageClickTarget = null;
    }
}
