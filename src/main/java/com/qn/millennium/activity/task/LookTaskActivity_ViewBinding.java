/*
 * Connects LookTaskActivity's view fields to the views in its layout, and sends clicks on thirteen
 * of those views to the activity's single onClick method. The constructor looks up each required
 * view by id, casts it to the field's widget type and stores it on the activity. For each
 * clickable view it also keeps a private reference and installs a debouncing listener. unbind
 * reverses this: it nulls every activity field, detaches each stored listener and then drops the
 * references, and it may run only once per binding.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LookTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private LookTaskActivity target;

  /**
   * Each private view field below holds one clickable view so unbind can remove its listener;
   * views bound without a listener are only nulled on the activity.
   */
  private View view7f0a0482;

  private View view7f0a0ac8;

  private View view7f0a0a7f;

  private View view7f0a0e38;

  private View view7f0a09c1;

  private View view7f0a0bde;

  private View view7f0a0a84;

  private View view7f0a0a80;

  private View view7f0a0ac9;

  private View view7f0a0bdf;

  private View view7f0a0a81;

  private View view7f0a0bdb;

  private View view7f0a0c2d;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public LookTaskActivity_ViewBinding(LookTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it; those listeners keep the activity
   * reachable from the views until unbind clears them.
   */
  public LookTaskActivity_ViewBinding(final LookTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field and method in that error; castView also fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable posted to the main
    // thread runs, so a rapid double tap reaches onClick once. Every clickable view here forwards
    // to the same onClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A view with no listener is only looked up and cast; it gets no private reference, and unbind
    // only nulls the activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    view7f0a09c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view7f0a0c2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.etTaskBum = Utils.findRequiredViewAsType(source, R.id.etTaskBum, "field 'etTaskBum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlTaskBelong, "field 'rlTaskBelong' and method 'onClick'");
    target.rlTaskBelong = Utils.castView(view, R.id.rlTaskBelong, "field 'rlTaskBelong'", RelativeLayout.class);
    view7f0a0a7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTaskBelong, "field 'tvTaskBelong' and method 'onClick'");
    target.tvTaskBelong = Utils.castView(view, R.id.tvTaskBelong, "field 'tvTaskBelong'", TextView.class);
    view7f0a0e38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskMajor, "field 'rlTaskMajor' and method 'onClick'");
    target.rlTaskMajor = Utils.castView(view, R.id.rlTaskMajor, "field 'rlTaskMajor'", RelativeLayout.class);
    view7f0a0a84 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ids task_major, task_start and task_end fill fields with other names (taskMajor,
    // taskStartTim, taskEndTim); the field name in the quoted text, not the id, is what a failure
    // reports.
    view = Utils.findRequiredView(source, R.id.task_major, "field 'taskMajor' and method 'onClick'");
    target.taskMajor = Utils.castView(view, R.id.task_major, "field 'taskMajor'", TextView.class);
    view7f0a0bde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltaskStart, "field 'rltaskStart' and method 'onClick'");
    target.rltaskStart = Utils.castView(view, R.id.rltaskStart, "field 'rltaskStart'", RelativeLayout.class);
    view7f0a0ac9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_start, "field 'taskStartTim' and method 'onClick'");
    target.taskStartTim = Utils.castView(view, R.id.task_start, "field 'taskStartTim'", TextView.class);
    view7f0a0bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTaskEnd, "field 'rlTaskEnd' and method 'onClick'");
    target.rlTaskEnd = Utils.castView(view, R.id.rlTaskEnd, "field 'rlTaskEnd'", RelativeLayout.class);
    view7f0a0a81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_end, "field 'taskEndTim' and method 'onClick'");
    target.taskEndTim = Utils.castView(view, R.id.task_end, "field 'taskEndTim'", TextView.class);
    view7f0a0bdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // task_des binds to taskDescri with no listener, while its row rlTaskDescri below is
    // clickable.
    target.taskDescri = Utils.findRequiredViewAsType(source, R.id.task_des, "field 'taskDescri'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvDesignPhase = Utils.findRequiredViewAsType(source, R.id.tvDesignPhase, "field 'tvDesignPhase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskDescri, "field 'rlTaskDescri' and method 'onClick'");
    target.rlTaskDescri = Utils.castView(view, R.id.rlTaskDescri, "field 'rlTaskDescri'", RelativeLayout.class);
    view7f0a0a80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These four use findRequiredView without a cast, so they are stored as plain View and any
    // widget type in the layout is accepted.
    target.rlRegion = Utils.findRequiredView(source, R.id.rlRegion, "field 'rlRegion'");
    target.rlDesignPhase = Utils.findRequiredView(source, R.id.rlDesignPhase, "field 'rlDesignPhase'");
    target.viewRegion = Utils.findRequiredView(source, R.id.viewRegion, "field 'viewRegion'");
    target.viewDesignPhase = Utils.findRequiredView(source, R.id.viewDesignPhase, "field 'viewDesignPhase'");
  }

  /**
   * Clears all bindings; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    LookTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks this binding as spent for the check above.
    this.target = null;

    // Nulls all 24 view fields on the activity so that it no longer references the views.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlAddFile = null;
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

    // Each listener is detached before its reference is dropped; the listener holds the captured
    // activity, so a view that outlived the activity would otherwise keep it reachable.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a09c1.setOnClickListener(null);
    view7f0a09c1 = null;
    view7f0a0c2d.setOnClickListener(null);
    view7f0a0c2d = null;
    view7f0a0a7f.setOnClickListener(null);
    view7f0a0a7f = null;
    view7f0a0e38.setOnClickListener(null);
    view7f0a0e38 = null;
    view7f0a0a84.setOnClickListener(null);
    view7f0a0a84 = null;
    view7f0a0bde.setOnClickListener(null);
    view7f0a0bde = null;
    view7f0a0ac9.setOnClickListener(null);
    view7f0a0ac9 = null;
    view7f0a0bdf.setOnClickListener(null);
    view7f0a0bdf = null;
    view7f0a0a81.setOnClickListener(null);
    view7f0a0a81 = null;
    view7f0a0bdb.setOnClickListener(null);
    view7f0a0bdb = null;
    view7f0a0a80.setOnClickListener(null);
    view7f0a0a80 = null;
  }
}
