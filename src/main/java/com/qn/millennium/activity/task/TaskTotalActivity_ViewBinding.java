/*
 * Binds the task list screen's views into TaskTotalActivity fields and sends clicks from seven of
 * them to the activity's single onClick. The constructor looks up each required view from the
 * source root. Clickable views are also kept in private fields so unbind can remove their
 * listeners after clearing the activity's fields. unbind may run only once; a second call throws.
 */
package com.qn.millennium.activity.task;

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

/**
 * 任务列表
 */
public class TaskTotalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private TaskTotalActivity target;

  /**
   * This and the other private View fields exist only so their listeners can be removed in unbind.
   */
  private View rlbackView;

  private View imgBtnBackView;

  private View llDeptView;

  private View llRequiredProfessionView;

  private View llStatusView;

  private View rlTaskSearchView;

  private View imgTaskSearchView;

  public TaskTotalActivity_ViewBinding(TaskTotalActivity target) {
    // The decor view is the lookup root, so all IDs must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTotalActivity_ViewBinding(final TaskTotalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the typed field and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // ButterKnife's debouncing is shared across all such listeners, so one click blocks clicks on
    // the others until the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both back controls reach the same onClick, so the activity must tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are bound directly; the lookup throws if a view is missing or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.llTasj = Utils.findRequiredViewAsType(source, R.id.llTasj, "field 'llTasj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llDept, "field 'llDept' and method 'onClick'");
    target.llDept = Utils.castView(view, R.id.llDept, "field 'llDept'", LinearLayout.class);
    llDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRequiredProfession, "field 'llRequiredProfession' and method 'onClick'");
    target.llRequiredProfession = Utils.castView(view, R.id.llRequiredProfession, "field 'llRequiredProfession'", LinearLayout.class);
    llRequiredProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRequiredProfession = Utils.findRequiredViewAsType(source, R.id.tvRequiredProfession, "field 'tvRequiredProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStatus, "field 'llStatus' and method 'onClick'");
    target.llStatus = Utils.castView(view, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The layout's view must really be a SmartRefreshLayout or binding fails here.
    target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", SmartRefreshLayout.class);
    target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", ImageView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
    target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", LinearLayout.class);
    // The search container and its icon are separate targets that both call onClick.
    view = Utils.findRequiredView(source, R.id.rlTaskSearch, "field 'rlTaskSearch' and method 'onClick'");
    target.rlTaskSearch = Utils.castView(view, R.id.rlTaskSearch, "field 'rlTaskSearch'", RelativeLayout.class);
    rlTaskSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTaskSearch, "field 'imgTaskSearch' and method 'onClick'");
    target.imgTaskSearch = Utils.castView(view, R.id.imgTaskSearch, "field 'imgTaskSearch'", ImageView.class);
    imgTaskSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskTotalActivity target = this.target;
    // Fails fast when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views after this call.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.llTasj = null;
    target.llDept = null;
    target.tvDept = null;
    target.llRequiredProfession = null;
    target.tvRequiredProfession = null;
    target.llStatus = null;
    target.tvStatus = null;
    target.activityTaskRefreshLayout = null;
    target.taskImgLoad = null;
    target.taskList = null;
    target.llIsTaskShow = null;
    target.rlTaskSearch = null;
    target.imgTaskSearch = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    llDeptView.setOnClickListener(null);
    llDeptView = null;
    llRequiredProfessionView.setOnClickListener(null);
    llRequiredProfessionView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    rlTaskSearchView.setOnClickListener(null);
    rlTaskSearchView = null;
    imgTaskSearchView.setOnClickListener(null);
    imgTaskSearchView = null;
  }
}
