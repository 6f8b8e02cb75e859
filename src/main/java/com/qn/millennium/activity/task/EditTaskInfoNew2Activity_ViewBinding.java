/*
 * Attaches the views of an EditTaskInfoNew2Activity layout to that activity's fields and sends
 * clicks on seven row views to its single onClick(View). The constructor looks each view up under
 * one root view and fails at once if a required id is missing. unbind later clears the same
 * activity fields and detaches every listener. unbind works once per binding, and a second call
 * throws.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditTaskInfoNew2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound, kept until unbind; null here means the bindings were already cleared.
   */
  private EditTaskInfoNew2Activity target;

  /**
   * Each of the seven clickable rows is also kept here so unbind can detach its listener, even
   * where the activity has no field for it.
   */
  private View rlRegionView;

  private View rlDesignPhaseView;

  private View rlTaskBelongView;

  private View rlTaskMajorView;

  private View rltaskStartView;

  private View rlTaskEndView;

  private View rlTaskDescriView;

  public EditTaskInfoNew2Activity_ViewBinding(EditTaskInfoNew2Activity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditTaskInfoNew2Activity_ViewBinding(final EditTaskInfoNew2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", TextView.class);
    target.tvTaskBelong = Utils.findRequiredViewAsType(source, R.id.tvTaskBelong, "field 'tvTaskBelong'", TextView.class);
    target.taskMajor = Utils.findRequiredViewAsType(source, R.id.task_major, "field 'taskMajor'", TextView.class);
    target.taskStartTim = Utils.findRequiredViewAsType(source, R.id.task_start, "field 'taskStartTim'", TextView.class);
    target.taskEndTim = Utils.findRequiredViewAsType(source, R.id.task_end, "field 'taskEndTim'", TextView.class);
    target.taskDescri = Utils.findRequiredViewAsType(source, R.id.task_des, "field 'taskDescri'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvDesignPhase = Utils.findRequiredViewAsType(source, R.id.tvDesignPhase, "field 'tvDesignPhase'", TextView.class);
    // The region and design-phase rows are both stored on the activity and given a click listener.
    view = Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion' and method 'onClick'");
    target.rlRegion = view;
    rlRegionView = view;
    // A debouncing listener ignores a quick repeat tap, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDesignPhase, "field 'rlDesignPhase' and method 'onClick'");
    target.rlDesignPhase = view;
    rlDesignPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider views are only stored on the activity so it can hide them; they get no listener.
    target.viewRegion = Utils.findRequiredView(source, R.id.viewRegion, "field 'viewRegion'");
    target.viewDesignPhase = Utils.findRequiredView(source, R.id.viewDesignPhase, "field 'viewDesignPhase'");
    // From this row on, the activity gets no field, only the click routing.
    view = Utils.findRequiredView(source, R.id.rlTaskBelong, "method 'onClick'");
    rlTaskBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskMajor, "method 'onClick'");
    rlTaskMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltaskStart, "method 'onClick'");
    rltaskStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskEnd, "method 'onClick'");
    rlTaskEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskDescri, "method 'onClick'");
    rlTaskDescriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTaskInfoNew2Activity target = this.target;
    // Stops a second unbind from running after the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the activity's fields, so later calls hit the guard
    // above.
    this.target = null;

    target.tvTaskName = null;
    target.etTaskBum = null;
    target.tvTaskBelong = null;
    target.taskMajor = null;
    target.taskStartTim = null;
    target.taskEndTim = null;
    target.taskDescri = null;
    target.tvRegion = null;
    target.tvDesignPhase = null;
    target.rlRegion = null;
    target.rlDesignPhase = null;
    target.viewRegion = null;
    target.viewDesignPhase = null;

    // Removing each listener drops its captured activity reference from the view.
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    rlDesignPhaseView.setOnClickListener(null);
    rlDesignPhaseView = null;
    rlTaskBelongView.setOnClickListener(null);
    rlTaskBelongView = null;
    rlTaskMajorView.setOnClickListener(null);
    rlTaskMajorView = null;
    rltaskStartView.setOnClickListener(null);
    rltaskStartView = null;
    rlTaskEndView.setOnClickListener(null);
    rlTaskEndView = null;
    rlTaskDescriView.setOnClickListener(null);
    rlTaskDescriView = null;
  }
}
