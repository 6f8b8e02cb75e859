/*
 * Binds an activity's layout views to its fields and routes clicks on fifteen views to the
 * activity's single onClick(View) method, then undoes both on unbind. The constructor looks up
 * each id in the given root view and casts it where the field has a specific widget type. It also
 * keeps its own reference to each clickable view so that unbind can detach the listener later.
 * unbind may be called at most once after construction: it clears the activity fields, detaches
 * every listener and drops the retained views.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set to null by unbind, which is what makes a
   * second unbind call fail.
   */
  private EditTaskInfoActivity target;

  /**
   * Views that had a click listener installed. They are kept apart from the activity fields
   * because four of them (rlback, imgBtnBack, rlAddRight, tvAdd) have no activity field, and
   * unbind needs every one of them to remove its listener.
   */
  private View rlTaskBelongView;
  private View tvTaskBelongView;
  private View rlTaskMajorView;
  private View taskMajorView;
  private View rltaskStartView;
  private View taskStartTimView;
  private View rlTaskEndView;
  private View taskEndTimView;
  private View rlTaskDescriView;
  private View rlRegionView;
  private View rlDesignPhaseView;
  private View rlbackView;
  private View imgBtnBackView;
  private View rlAddRightView;
  private View tvAddView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs; otherwise the required lookups fail.
   */
  public EditTaskInfoActivity_ViewBinding(EditTaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, and each cast throws if the view
   * is another widget type. The description string passed along names the field or method in that
   * error message. Clicks are wrapped in DebouncingOnClickListener, so a rapid second tap is
   * dropped instead of reaching onClick twice.
   */
  public EditTaskInfoActivity_ViewBinding(final EditTaskInfoActivity target, View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", EditText.class);
    // A shared temporary reused for each clickable view. Each view is looked up once, cast into
    // the activity field, stored in its matching retained field and then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlTaskBelong, "field 'rlTaskBelong' and method 'onClick'");
    target.rlTaskBelong = Utils.castView(view, R.id.rlTaskBelong, "field 'rlTaskBelong'", RelativeLayout.class);
    rlTaskBelongView = view;
    // Every click handler forwards the tapped view itself, so the activity tells the sources apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTaskBelong, "field 'tvTaskBelong' and method 'onClick'");
    target.tvTaskBelong = Utils.castView(view, R.id.tvTaskBelong, "field 'tvTaskBelong'", TextView.class);
    tvTaskBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskMajor, "field 'rlTaskMajor' and method 'onClick'");
    target.rlTaskMajor = Utils.castView(view, R.id.rlTaskMajor, "field 'rlTaskMajor'", RelativeLayout.class);
    rlTaskMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_major, "field 'taskMajor' and method 'onClick'");
    target.taskMajor = Utils.castView(view, R.id.task_major, "field 'taskMajor'", TextView.class);
    taskMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltaskStart, "field 'rltaskStart' and method 'onClick'");
    target.rltaskStart = Utils.castView(view, R.id.rltaskStart, "field 'rltaskStart'", RelativeLayout.class);
    rltaskStartView = view;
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
    // These three views are display-only. They are found and cast but get no listener, so they
    // have no retained field.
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
    // The activity field has the plain View type, so the found view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion' and method 'onClick'");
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
    // Bound as plain View, with no click handling and no retained field.
    target.viewRegion = Utils.findRequiredView(source, R.id.viewRegion, "field 'viewRegion'");
    target.viewDesignPhase = Utils.findRequiredView(source, R.id.viewDesignPhase, "field 'viewDesignPhase'");
    // For these four ids only the click method is bound. No activity field receives the view, so
    // the retained field is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClick'");
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    EditTaskInfoActivity target = this.target;
    // Guards against a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity no longer holds these
    // views.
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

    // Removing each listener drops the anonymous listener's captured reference to target, and each
    // retained field is then nulled. These fields are non-null here because the constructor either
    // set all of them or threw.
    rlTaskBelongView.setOnClickListener(null);
    rlTaskBelongView = null;
    tvTaskBelongView.setOnClickListener(null);
    tvTaskBelongView = null;
    rlTaskMajorView.setOnClickListener(null);
    rlTaskMajorView = null;
    taskMajorView.setOnClickListener(null);
    taskMajorView = null;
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
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
