/*
 * Attaches the views of EditTaskInfoNew1Activity's layout to that activity's fields and routes
 * clicks on eleven views to its onClick(View). The constructor looks up each view by id under one
 * root view and casts it where the field needs a concrete type. It gives each clickable view a
 * debouncing listener that forwards the clicked view. Views that get listeners are also kept in
 * this object's own fields so unbind can detach them. unbind must run once, after the constructor:
 * it clears the activity's fields, removes each listener, then lets the base class clear its
 * bindings.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class EditTaskInfoNew1Activity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditTaskInfoNew1Activity target;

  /**
   * Each of these View fields holds a view that was given a click listener. It is kept only so
   * unbind can call setOnClickListener(null) on it and then drop the reference.
   */
  private View rltaskStartView;

  private View taskStartTimView;

  private View rlTaskEndView;

  private View taskEndTimView;

  private View rlTaskDescriView;

  private View rlRegionView;

  private View rlDesignPhaseView;

  private View rlAddRightView;

  private View tvAddView;

  private View ivTaskBelongView;

  private View ivTaskMajorView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated window.
   */
  public EditTaskInfoNew1Activity_ViewBinding(EditTaskInfoNew1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTaskInfoNew1Activity_ViewBinding(final EditTaskInfoNew1Activity target, View source) {
    // The base class binds its own views first, from the same root, before this subclass binds the
    // task-editing ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", EditText.class);
    target.rlTaskBelong = Utils.findRequiredViewAsType(source, R.id.rlTaskBelong, "field 'rlTaskBelong'", LinearLayout.class);
    target.tvTaskBelong = Utils.findRequiredViewAsType(source, R.id.tvTaskBelong, "field 'tvTaskBelong'", EditText.class);
    target.rlTaskMajor = Utils.findRequiredViewAsType(source, R.id.rlTaskMajor, "field 'rlTaskMajor'", LinearLayout.class);
    target.taskMajor = Utils.findRequiredViewAsType(source, R.id.task_major, "field 'taskMajor'", EditText.class);
    // Shared temporary reused for each click-bound view: the view is looked up once, cast into the
    // activity field, remembered in this object, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rltaskStart, "field 'rltaskStart' and method 'onClick'");
    target.rltaskStart = Utils.castView(view, R.id.rltaskStart, "field 'rltaskStart'", RelativeLayout.class);
    rltaskStartView = view;
    // Every listener forwards the clicked view to the same target.onClick, so the activity tells
    // the sources apart by the view it receives. The debouncing base class suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_start, "field 'taskStartTim' and method 'onClick'");
    target.taskStartTim = Utils.castView(view, R.id.task_start, "field 'taskStartTim'", TextView.class);
    taskStartTimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskEnd, "field 'rlTaskEnd' and method 'onClick'");
    target.rlTaskEnd = Utils.castView(view, R.id.rlTaskEnd, "field 'rlTaskEnd'", RelativeLayout.class);
    rlTaskEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_end, "field 'taskEndTim' and method 'onClick'");
    target.taskEndTim = Utils.castView(view, R.id.task_end, "field 'taskEndTim'", TextView.class);
    taskEndTimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taskDescri = Utils.findRequiredViewAsType(source, R.id.task_des, "field 'taskDescri'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvDesignPhase = Utils.findRequiredViewAsType(source, R.id.tvDesignPhase, "field 'tvDesignPhase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskDescri, "field 'rlTaskDescri' and method 'onClick'");
    target.rlTaskDescri = Utils.castView(view, R.id.rlTaskDescri, "field 'rlTaskDescri'", RelativeLayout.class);
    rlTaskDescriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion' and method 'onClick'");
    // rlRegion and rlDesignPhase are stored as plain View with no cast, so any view type under
    // those ids is accepted.
    target.rlRegion = view;
    rlRegionView = view;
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
    // These three views are bound without a type check and without a listener.
    target.viewRegion = Utils.findRequiredView(source, R.id.viewRegion, "field 'viewRegion'");
    target.viewDesignPhase = Utils.findRequiredView(source, R.id.viewDesignPhase, "field 'viewDesignPhase'");
    target.tvTaskBum = Utils.findRequiredView(source, R.id.tvTaskBum, "field 'tvTaskBum'");
    // This view is bound only for its click. No activity field is assigned, so rlAddRightView is
    // the only reference kept to it; tvAdd, ivTaskBelong and iv_task_major below work the same
    // way.
    view = Utils.findRequiredView(source, R.id.rlAddRight, "method 'onClick'");
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTaskBelong, "method 'onClick'");
    ivTaskBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_major, "method 'onClick'");
    ivTaskMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTaskInfoNew1Activity target = this.target;
    // A second unbind fails here instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above hold for any later call.
    this.target = null;

    // Nulling the activity's view references means the activity no longer holds the view tree
    // through these fields.
    target.tvTaskName = null;
    target.etTaskBum = null;
    target.rlTaskBelong = null;
    target.tvTaskBelong = null;
    target.rlTaskMajor = null;
    target.taskMajor = null;
    target.rltaskStart = null;
    target.taskStartTim = null;
    target.rlTaskEnd = null;
    target.taskEndTim = null;
    target.taskDescri = null;
    target.tvRegion = null;
    target.tvDesignPhase = null;
    target.rlTaskDescri = null;
    target.rlRegion = null;
    target.rlDesignPhase = null;
    target.viewRegion = null;
    target.viewDesignPhase = null;
    target.tvTaskBum = null;

    // Removing each listener breaks the link from the view back to this binding and the activity.
    // The local reference is then cleared.
    rltaskStartView.setOnClickListener(null);
    rltaskStartView = null;
    taskStartTimView.setOnClickListener(null);
    taskStartTimView = null;
    rlTaskEndView.setOnClickListener(null);
    rlTaskEndView = null;
    taskEndTimView.setOnClickListener(null);
    taskEndTimView = null;
    rlTaskDescriView.setOnClickListener(null);
    rlTaskDescriView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
    rlDesignPhaseView.setOnClickListener(null);
    rlDesignPhaseView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivTaskBelongView.setOnClickListener(null);
    ivTaskBelongView = null;
    ivTaskMajorView.setOnClickListener(null);
    ivTaskMajorView = null;

    // The base class is unbound last, the reverse of the constructor, where it is bound first.
    super.unbind();
  }
}
