/*
 * Binds MyTaskActivity's view fields to views looked up by id in a source view hierarchy, and
 * routes clicks on thirteen of those views to the activity's single onClick method through
 * debouncing listeners. All lookups and listener wiring happen once, in the two-argument
 * constructor; each required lookup throws if its id is missing or, for the typed lookups, if the
 * view is not of the expected class. unbind undoes the work in two passes: it nulls every bound
 * field on the activity, then detaches and drops each click listener. A second unbind throws
 * because the stored target is already null.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.widget.RoundnessProgressBar;

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as cleared and is what
   * makes a repeated unbind fail.
   */
  private MyTaskActivity target;

  /**
   * Each *Clickable field keeps its own reference to a view that got a listener, so unbind can
   * still remove that listener after it has nulled the matching field on the activity.
   */
  private View rlbackClickable;
  private View imgBtnBackClickable;
  private View rlAddFileClickable;
  private View imgAddFileClickable;
  private View llTask6Clickable;
  private View llTask0Clickable;
  private View rlInProgressClickable;
  private View rlActivatedProgressClickable;
  private View rlSuspendedClickable;
  private View rlAlCompleteClickable;
  private View rlFailedPercClickable;
  private View llMytaskTaskClickable;
  private View llMytaskLocalClickable;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set when this runs, or every required lookup fails.
   */
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups only matters for which missing id is reported first; any failure aborts
   * construction and leaves the activity partly bound.
   */
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description in its message if R.id.common is absent or is not a
    // RelativeLayout.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", RelativeLayout.class);
    // Clickable views follow a four-step pattern: find the view untyped, cast it for the activity
    // field, keep the untyped reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickable = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity tells the views apart by
        // the clicked view, typically by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddFile, "field 'imgAddFile' and method 'onClick'");
    target.imgAddFile = Utils.castView(view, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    imgAddFileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
    target.rpb_progress_4 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_4, "field 'rpb_progress_4'", RoundnessProgressBar.class);
    target.tv_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tv_num_4'", TextView.class);
    target.tv_desc_4 = Utils.findRequiredViewAsType(source, R.id.tv_desc_4, "field 'tv_desc_4'", TextView.class);
    target.rpb_progress_1 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_1, "field 'rpb_progress_1'", RoundnessProgressBar.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.rpb_progress_2 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_2, "field 'rpb_progress_2'", RoundnessProgressBar.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.rpb_progress_3 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_3, "field 'rpb_progress_3'", RoundnessProgressBar.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.tv_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tv_desc_3'", TextView.class);
    target.rpb_progress_5 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_5, "field 'rpb_progress_5'", RoundnessProgressBar.class);
    target.tv_num_5 = Utils.findRequiredViewAsType(source, R.id.tv_num_5, "field 'tv_num_5'", TextView.class);
    target.tv_desc_5 = Utils.findRequiredViewAsType(source, R.id.tv_desc_5, "field 'tv_desc_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_6, "field 'll_task_6' and method 'onClick'");
    // Stored as a plain View with no cast, so no type check is made for ll_task_6.
    target.ll_task_6 = view;
    llTask6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rpb_progress_6 = Utils.findRequiredViewAsType(source, R.id.rpb_progress_6, "field 'rpb_progress_6'", RoundnessProgressBar.class);
    target.tv_num_6 = Utils.findRequiredViewAsType(source, R.id.tv_num_6, "field 'tv_num_6'", TextView.class);
    target.tv_desc_6 = Utils.findRequiredViewAsType(source, R.id.tv_desc_6, "field 'tv_desc_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task_0, "field 'll_task_0' and method 'onClick'");
    target.ll_task_0 = view;
    llTask0Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id ll_task_1 is bound to the field rlInProgress; for ll_task_1 to ll_task_5 the
    // id and field names differ, so a layout change must follow the ids, not the field names.
    view = Utils.findRequiredView(source, R.id.ll_task_1, "field 'rlInProgress' and method 'onClick'");
    target.rlInProgress = view;
    rlInProgressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout id ll_task_2 feeds the field rlActivatedProgress and its click listener.
    view = Utils.findRequiredView(source, R.id.ll_task_2, "field 'rlActivatedProgress' and method 'onClick'");
    target.rlActivatedProgress = view;
    rlActivatedProgressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout id ll_task_3 feeds the field rlSuspended.
    view = Utils.findRequiredView(source, R.id.ll_task_3, "field 'rlSuspended' and method 'onClick'");
    target.rlSuspended = view;
    rlSuspendedClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout id ll_task_4 feeds the field rlAlComplete.
    view = Utils.findRequiredView(source, R.id.ll_task_4, "field 'rlAlComplete' and method 'onClick'");
    target.rlAlComplete = view;
    rlAlCompleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout id ll_task_5 feeds the field rlFailedPerc.
    view = Utils.findRequiredView(source, R.id.ll_task_5, "field 'rlFailedPerc' and method 'onClick'");
    target.rlFailedPerc = view;
    rlFailedPercClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mytask_task, "field 'll_mytask_task' and method 'onClick'");
    target.ll_mytask_task = view;
    llMytaskTaskClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mytask_local, "field 'll_mytask_local' and method 'onClick'");
    target.ll_mytask_local = view;
    llMytaskLocalClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain findRequiredView with no class argument: only presence is checked, not the view type.
    target.iv_mytask_local = Utils.findRequiredView(source, R.id.iv_mytask_local, "field 'iv_mytask_local'");
    target.iv_mytask_task = Utils.findRequiredView(source, R.id.iv_mytask_task, "field 'iv_mytask_task'");
    target.tv_mytask_local = Utils.findRequiredViewAsType(source, R.id.tv_mytask_local, "field 'tv_mytask_local'", TextView.class);
    target.tv_mytask_task = Utils.findRequiredViewAsType(source, R.id.tv_mytask_task, "field 'tv_mytask_task'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the activity's fields are
    // reset.
    MyTaskActivity target = this.target;
    // Guards against unbinding twice; the first call nulls this.target, so the second reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this pass the activity holds no bound views, so any code in it that touches these
    // fields after unbind gets a NullPointerException.
    target.common = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.tv_num_0 = null;
    target.rpb_progress_4 = null;
    target.tv_num_4 = null;
    target.tv_desc_4 = null;
    target.rpb_progress_1 = null;
    target.tv_num_1 = null;
    target.rpb_progress_2 = null;
    target.tv_num_2 = null;
    target.rpb_progress_3 = null;
    target.tv_num_3 = null;
    target.tv_desc_3 = null;
    target.rpb_progress_5 = null;
    target.tv_num_5 = null;
    target.tv_desc_5 = null;
    target.ll_task_6 = null;
    target.rpb_progress_6 = null;
    target.tv_num_6 = null;
    target.tv_desc_6 = null;
    target.ll_task_0 = null;
    target.rlInProgress = null;
    target.rlActivatedProgress = null;
    target.rlSuspended = null;
    target.rlAlComplete = null;
    target.rlFailedPerc = null;
    target.ll_mytask_task = null;
    target.ll_mytask_local = null;
    target.iv_mytask_local = null;
    target.iv_mytask_task = null;
    target.tv_mytask_local = null;
    target.tv_mytask_task = null;

    // Removing the listeners matters because each anonymous listener captures the activity; left
    // attached, the views would keep it reachable through its click handlers.
    rlbackClickable.setOnClickListener(null);
    rlbackClickable = null;
    imgBtnBackClickable.setOnClickListener(null);
    imgBtnBackClickable = null;
    rlAddFileClickable.setOnClickListener(null);
    rlAddFileClickable = null;
    imgAddFileClickable.setOnClickListener(null);
    imgAddFileClickable = null;
    llTask6Clickable.setOnClickListener(null);
    llTask6Clickable = null;
    llTask0Clickable.setOnClickListener(null);
    llTask0Clickable = null;
    rlInProgressClickable.setOnClickListener(null);
    rlInProgressClickable = null;
    rlActivatedProgressClickable.setOnClickListener(null);
    rlActivatedProgressClickable = null;
    rlSuspendedClickable.setOnClickListener(null);
    rlSuspendedClickable = null;
    rlAlCompleteClickable.setOnClickListener(null);
    rlAlCompleteClickable = null;
    rlFailedPercClickable.setOnClickListener(null);
    rlFailedPercClickable = null;
    llMytaskTaskClickable.setOnClickListener(null);
    llMytaskTaskClickable = null;
    llMytaskLocalClickable.setOnClickListener(null);
    llMytaskLocalClickable = null;
  }
}
