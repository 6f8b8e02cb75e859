/*
 * Connects the task-editing screen's layout to the activity's view fields, and sends clicks from
 * thirteen views to the activity's single onClick(View). The parent binding runs first, so the
 * list screen's own views are bound before these. Each view is looked up by id under the root view
 * and cast to the field's type. The activity must tell the views apart by id inside onClick.
 * unbind() reverses the work: it clears the activity fields, removes each listener, and then lets
 * the parent release its bindings, so it can run only once.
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

public class EditTaskInfoNewActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Holds the activity while bindings are live; unbind() sets it to null, which also marks the
   * binding as already cleared.
   */
  private EditTaskInfoNewActivity target;

  /**
   * Each "ClickedView" field keeps a view that got a listener, so unbind() can detach it later;
   * views bound only as fields need no such reference.
   */
  private View rltaskStartClickedView;

  private View taskStartTimClickedView;

  private View rlTaskEndClickedView;

  private View taskEndTimClickedView;

  private View rlTaskDescriClickedView;

  private View rlRegionClickedView;

  private View rlDesignPhaseClickedView;

  private View rlbackClickedView;

  private View imgBtnBackClickedView;

  private View rlAddRightClickedView;

  private View tvAddClickedView;

  private View ivTaskBelongClickedView;

  private View ivTaskMajorClickedView;

  public EditTaskInfoNewActivity_ViewBinding(EditTaskInfoNewActivity target) {
    // Binds against the window's decor view, so every id must be findable anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditTaskInfoNewActivity_ViewBinding(EditTaskInfoNewActivity target, View source) {
    // The parent constructor must run first; this class only adds the edit screen's extra views
    // and listeners on top of it.
    super(target, source);

    this.target = target;

    // A findRequiredView* call throws if the id is absent from the layout, and its description
    // string names the field in that error, so a layout change fails at bind time rather than
    // later.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", EditText.class);
    target.rlTaskBelong = Utils.findRequiredViewAsType(source, R.id.rlTaskBelong, "field 'rlTaskBelong'", LinearLayout.class);
    target.tvTaskBelong = Utils.findRequiredViewAsType(source, R.id.tvTaskBelong, "field 'tvTaskBelong'", TextView.class);
    target.rlTaskMajor = Utils.findRequiredViewAsType(source, R.id.rlTaskMajor, "field 'rlTaskMajor'", LinearLayout.class);
    target.taskMajor = Utils.findRequiredViewAsType(source, R.id.task_major, "field 'taskMajor'", TextView.class);
    View view;
    // The same view is both stored as a field and given a click listener, so the description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.rltaskStart, "field 'rltaskStart' and method 'onClick'");
    target.rltaskStart = Utils.castView(view, R.id.rltaskStart, "field 'rltaskStart'", RelativeLayout.class);
    rltaskStartClickedView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // processed, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_start, "field 'taskStartTim' and method 'onClick'");
    target.taskStartTim = Utils.castView(view, R.id.task_start, "field 'taskStartTim'", TextView.class);
    taskStartTimClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskEnd, "field 'rlTaskEnd' and method 'onClick'");
    target.rlTaskEnd = Utils.castView(view, R.id.rlTaskEnd, "field 'rlTaskEnd'", RelativeLayout.class);
    rlTaskEndClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_end, "field 'taskEndTim' and method 'onClick'");
    target.taskEndTim = Utils.castView(view, R.id.task_end, "field 'taskEndTim'", TextView.class);
    taskEndTimClickedView = view;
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
    rlTaskDescriClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion' and method 'onClick'");
    // No cast here: the field is a plain View, so any widget type with this id will bind.
    target.rlRegion = view;
    rlRegionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDesignPhase, "field 'rlDesignPhase' and method 'onClick'");
    target.rlDesignPhase = view;
    rlDesignPhaseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound without a type check and get no listener; they are kept only as plain
    // View references.
    target.viewRegion = Utils.findRequiredView(source, R.id.viewRegion, "field 'viewRegion'");
    target.viewDesignPhase = Utils.findRequiredView(source, R.id.viewDesignPhase, "field 'viewDesignPhase'");
    target.tvTaskBum = Utils.findRequiredView(source, R.id.tvTaskBum, "field 'tvTaskBum'");
    // rlback and the views after it are bound for clicks only, with no activity field, so their
    // only reference is the ClickedView field here.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClick'");
    rlbackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClick'");
    imgBtnBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddRight, "method 'onClick'");
    rlAddRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
    tvAddClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTaskBelong, "method 'onClick'");
    ivTaskBelongClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task_major, "method 'onClick'");
    ivTaskMajorClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTaskInfoNewActivity target = this.target;
    // A second unbind() hits this check and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage collected even if the activity object lives on.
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

    // Removing each listener breaks the view-to-activity link that the anonymous listener holds
    // through target.
    rltaskStartClickedView.setOnClickListener(null);
    rltaskStartClickedView = null;
    taskStartTimClickedView.setOnClickListener(null);
    taskStartTimClickedView = null;
    rlTaskEndClickedView.setOnClickListener(null);
    rlTaskEndClickedView = null;
    taskEndTimClickedView.setOnClickListener(null);
    taskEndTimClickedView = null;
    rlTaskDescriClickedView.setOnClickListener(null);
    rlTaskDescriClickedView = null;
    rlRegionClickedView.setOnClickListener(null);
    rlRegionClickedView = null;
    rlDesignPhaseClickedView.setOnClickListener(null);
    rlDesignPhaseClickedView = null;
    rlbackClickedView.setOnClickListener(null);
    rlbackClickedView = null;
    imgBtnBackClickedView.setOnClickListener(null);
    imgBtnBackClickedView = null;
    rlAddRightClickedView.setOnClickListener(null);
    rlAddRightClickedView = null;
    tvAddClickedView.setOnClickListener(null);
    tvAddClickedView = null;
    ivTaskBelongClickedView.setOnClickListener(null);
    ivTaskBelongClickedView = null;
    ivTaskMajorClickedView.setOnClickListener(null);
    ivTaskMajorClickedView = null;

    // The parent is unbound last, after this class has cleared everything it added.
    super.unbind();
  }
}
