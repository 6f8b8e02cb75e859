/*
 * Connects views in a TaskTotalNewActivity's window to fields on that activity, and sends clicks
 * on fourteen of those views to the activity's single onClick(View) method. The constructor first
 * lets the base list binding bind its own views. It then looks up each view by id, stores seven of
 * them in the activity's fields, and attaches a debouncing click listener to each clickable view.
 * unbind reverses this in three steps: it clears the activity's fields, detaches every listener,
 * and then calls the base unbind, so it can run only once per binding.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class TaskTotalNewActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private TaskTotalNewActivity target;

  /**
   * The View fields below hold the clickable views themselves, so unbind can remove their
   * listeners later. For the iv_ and ll_ views this binding holds the only reference, because the
   * activity has no field for them.
   */
  private View rlTaskSearchView;

  private View tvTaskTotalDeptView;

  private View tvTaskTotalRequiredprofessionView;

  private View tvTaskTotalStatusView;

  private View tvTaskTotalPhaseView;

  private View ivTaskTotalDeptView;

  private View llTaskTotalDeptView;

  private View ivTaskTotalRequiredprofessionView;

  private View llTaskTotalRequiredprofessionView;

  private View ivTaskTotalStatusView;

  private View llTaskTotalStatusView;

  private View ivTaskTotalPhaseView;

  private View llTaskTotalPhaseView;

  private View rlAddFileView;

  /**
   * a <code>public</code> constructor that delegates the binding with the <code>Activity</code> directly.
   */
  public TaskTotalNewActivity_ViewBinding(TaskTotalNewActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTotalNewActivity_ViewBinding(final TaskTotalNewActivity target, View source) {
    // The base binding runs first, so its views are already bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source. The
    // description string is only used in that error message.
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
    // castView also throws if the found view is not a RelativeLayout. This keeps the field from
    // holding a view of the wrong type.
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchView = view;
    // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // click has been dispatched. Each listener captures target, which is why unbind has to remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgAddFile is only looked up and cast. It gets no listener, so unbind has nothing to detach
    // for it beyond clearing the field.
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_total_dept, "field 'tvTaskTotalDept' and method 'onClick'");
    target.tvTaskTotalDept = Utils.castView(view, R.id.tv_task_total_dept, "field 'tvTaskTotalDept'", TextView.class);
    tvTaskTotalDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_total_requiredprofession, "field 'tvTaskTotalRequiredprofession' and method 'onClick'");
    target.tvTaskTotalRequiredprofession = Utils.castView(view, R.id.tv_task_total_requiredprofession, "field 'tvTaskTotalRequiredprofession'", TextView.class);
    tvTaskTotalRequiredprofessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_total_status, "field 'tvTaskTotalStatus' and method 'onClick'");
    target.tvTaskTotalStatus = Utils.castView(view, R.id.tv_task_total_status, "field 'tvTaskTotalStatus'", TextView.class);
    tvTaskTotalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_total_phase, "field 'tvTaskTotalPhase' and method 'onClick'");
    target.tvTaskTotalPhase = Utils.castView(view, R.id.tv_task_total_phase, "field 'tvTaskTotalPhase'", TextView.class);
    tvTaskTotalPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTaskTotal is also field-only, with no click handling.
    target.llTaskTotal = Utils.findRequiredViewAsType(source, R.id.ll_task_total, "field 'llTaskTotal'", LinearLayout.class);
    // From here on, each view is bound only for its click. None is assigned to the activity, and
    // each goes to the same target.onClick, so onClick has to tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.iv_task_total_dept, "method 'onClick'");
    ivTaskTotalDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_total_dept, "method 'onClick'");
    llTaskTotalDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_total_requiredprofession, "method 'onClick'");
    ivTaskTotalRequiredprofessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_total_requiredprofession, "method 'onClick'");
    llTaskTotalRequiredprofessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_total_status, "method 'onClick'");
    ivTaskTotalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_total_status, "method 'onClick'");
    llTaskTotalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_total_phase, "method 'onClick'");
    ivTaskTotalPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_total_phase, "method 'onClick'");
    llTaskTotalPhaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlAddFile is the last clickable view. It is separate from imgAddFile, which is bound above
    // without a listener.
    view = Utils.findRequiredView(source, R.id.rlAddFile, "method 'onClick'");
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskTotalNewActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any other state is touched.
    this.target = null;

    // Nulling the activity's fields releases its hold on the views and lets code detect an unbound
    // state.
    target.rlTaskSearch = null;
    target.imgAddFile = null;
    target.tvTaskTotalDept = null;
    target.tvTaskTotalRequiredprofession = null;
    target.tvTaskTotalStatus = null;
    target.tvTaskTotalPhase = null;
    target.llTaskTotal = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity, reachable.
    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    tvTaskTotalDeptView.setOnClickListener(null);
    tvTaskTotalDeptView = null;
    tvTaskTotalRequiredprofessionView.setOnClickListener(null);
    tvTaskTotalRequiredprofessionView = null;
    tvTaskTotalStatusView.setOnClickListener(null);
    tvTaskTotalStatusView = null;
    tvTaskTotalPhaseView.setOnClickListener(null);
    tvTaskTotalPhaseView = null;
    ivTaskTotalDeptView.setOnClickListener(null);
    ivTaskTotalDeptView = null;
    llTaskTotalDeptView.setOnClickListener(null);
    llTaskTotalDeptView = null;
    ivTaskTotalRequiredprofessionView.setOnClickListener(null);
    ivTaskTotalRequiredprofessionView = null;
    llTaskTotalRequiredprofessionView.setOnClickListener(null);
    llTaskTotalRequiredprofessionView = null;
    ivTaskTotalStatusView.setOnClickListener(null);
    ivTaskTotalStatusView = null;
    llTaskTotalStatusView.setOnClickListener(null);
    llTaskTotalStatusView = null;
    ivTaskTotalPhaseView.setOnClickListener(null);
    ivTaskTotalPhaseView = null;
    llTaskTotalPhaseView.setOnClickListener(null);
    llTaskTotalPhaseView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;

    // The base unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
