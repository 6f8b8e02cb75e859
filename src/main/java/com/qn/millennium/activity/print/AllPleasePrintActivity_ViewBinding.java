/*
 * Connects AllPleasePrintActivity's fields to views in its layout and routes clicks to the
 * activity. The constructor looks up each view by id under a root view, casts it to the declared
 * type and stores it in the matching activity field. For the clickable views it also installs a
 * DebouncingOnClickListener that calls target.onClick. It keeps its own reference to every view
 * that has a listener. unbind nulls the activity's fields, removes those listeners and drops the
 * stored references; it can run once per binding.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllPleasePrintActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. Set to null by unbind, which then uses that null to detect a second
     * call.
     */
    private AllPleasePrintActivity target;
    /**
     * These view references exist only so unbind can detach click listeners. The activity's own
     * fields are nulled first, so they cannot be used for that.
     */
    private View rlbackView;
    private View imgBtnBackView;
    private View rlAddFileView;
    private View imgAddFileView;
    private View rlTaskSearchView;
    private View imgTaskSearchView;
    private View llStatusView;
    private View llDeptView;
    private View rlStartTimeView;
    private View rlEndTimeView;
    private View llApplicationDepartmentView;
    /**
     * The cancel and confirm buttons get a click handler but no activity field, so these two
     * references are the only handles on them.
     */
    private View btnCancelSelectorView;
    private View btnSureSelectorView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required lookups fail.
     */
    public AllPleasePrintActivity_ViewBinding(AllPleasePrintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllPleasePrintActivity_ViewBinding(final AllPleasePrintActivity target, View source) {
        this.target = target;
        // The description string is used only to build the error message when the id is not found
        // under source.
        View view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        // castView checks the view against the declared class and fails with the given description
        // on a mismatch, rather than failing later at a use site.
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        this.rlbackView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been released on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every clickable view in this binding calls the same target.onClick, which must
                // tell them apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        this.imgBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step and keeps no extra reference here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
        target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
        this.rlAddFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
        target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
        this.imgAddFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh layout, loading image, list and container are bound only as fields; any
        // behaviour on them is set up by the activity.
        target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", SmartRefreshLayout.class);
        target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", ImageView.class);
        target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
        target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
        target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
        this.rlTaskSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgTaskSearch, "field 'imgTaskSearch' and method 'onClick'");
        target.imgTaskSearch = Utils.castView(view, R.id.imgTaskSearch, "field 'imgTaskSearch'", ImageView.class);
        this.imgTaskSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTasj = Utils.findRequiredViewAsType(source, R.id.llTasj, "field 'llTasj'", LinearLayout.class);
        // The status, department, start-time, end-time and application-department rows all follow
        // the same steps: lookup, cast, store the reference, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.llStatus, "field 'llStatus' and method 'onClick'");
        target.llStatus = Utils.castView(view, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        this.llStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llDept, "field 'llDept' and method 'onClick'");
        target.llDept = Utils.castView(view, R.id.llDept, "field 'llDept'", LinearLayout.class);
        this.llDeptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime' and method 'onClick'");
        target.rlStartTime = Utils.castView(view, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
        this.rlStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime' and method 'onClick'");
        target.rlEndTime = Utils.castView(view, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
        this.rlEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llApplicationDepartment, "field 'llApplicationDepartment' and method 'onClick'");
        target.llApplicationDepartment = Utils.castView(view, R.id.llApplicationDepartment, "field 'llApplicationDepartment'", LinearLayout.class);
        this.llApplicationDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvApplicationDepartment = Utils.findRequiredViewAsType(source, R.id.tvApplicationDepartment, "field 'tvApplicationDepartment'", TextView.class);
        // Bound only for its click; the description names just the method, because there is no
        // field to assign.
        view = Utils.findRequiredView(source, R.id.btnCancelSelector, "method 'onClick'");
        this.btnCancelSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSureSelector, "method 'onClick'");
        this.btnSureSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once, after which neither the activity's bound fields nor this
     * binding's view references are usable.
     */
    public void unbind() {
        AllPleasePrintActivity target = this.target;
        // A second call throws, because target was nulled by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding is marked released even if a later step
            // throws.
            this.target = null;
            // Nulling each bound field lets the activity let go of its view hierarchy.
            target.rlback = null;
            target.imgBtnBack = null;
            target.tvTitle = null;
            target.rlAddFile = null;
            target.imgAddFile = null;
            target.activityTaskRefreshLayout = null;
            target.taskImgLoad = null;
            target.taskList = null;
            target.llIsTaskShow = null;
            target.rlTaskSearch = null;
            target.imgTaskSearch = null;
            target.llTasj = null;
            target.llStatus = null;
            target.tvStatus = null;
            target.llDept = null;
            target.tvDept = null;
            target.llTime = null;
            target.rlStartTime = null;
            target.tvStartTime = null;
            target.rlEndTime = null;
            target.tvEndTime = null;
            target.llApplicationDepartment = null;
            target.tvApplicationDepartment = null;
            // Removing the listener matters because each anonymous listener captures target. A
            // view that outlives the activity would otherwise keep the activity reachable through
            // its listener.
            this.rlbackView.setOnClickListener(null);
            this.rlbackView = null;
            this.imgBtnBackView.setOnClickListener(null);
            this.imgBtnBackView = null;
            this.rlAddFileView.setOnClickListener(null);
            this.rlAddFileView = null;
            this.imgAddFileView.setOnClickListener(null);
            this.imgAddFileView = null;
            this.rlTaskSearchView.setOnClickListener(null);
            this.rlTaskSearchView = null;
            this.imgTaskSearchView.setOnClickListener(null);
            this.imgTaskSearchView = null;
            this.llStatusView.setOnClickListener(null);
            this.llStatusView = null;
            this.llDeptView.setOnClickListener(null);
            this.llDeptView = null;
            this.rlStartTimeView.setOnClickListener(null);
            this.rlStartTimeView = null;
            this.rlEndTimeView.setOnClickListener(null);
            this.rlEndTimeView = null;
            this.llApplicationDepartmentView.setOnClickListener(null);
            this.llApplicationDepartmentView = null;
            // The cancel and confirm buttons are released only here, since the activity never held
            // fields for them.
            this.btnCancelSelectorView.setOnClickListener(null);
            this.btnCancelSelectorView = null;
            this.btnSureSelectorView.setOnClickListener(null);
            this.btnSureSelectorView = null;
        }
    }
}
