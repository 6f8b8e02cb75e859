/*
 * Connects TaskSearchNameActivity's view fields to its layout and sends clicks on rlback,
 * imgBtnBack, btnChoice and imgTaskShut to its onClick. The one-argument constructor binds against
 * the window's decor view. The two-argument constructor looks up each id, casts it to the field's
 * type and keeps the clickable views so unbind can remove their listeners. unbind clears target
 * first, so a second call throws, then sets every field and listener to null.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaskSearchNameActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it to tell whether unbinding has already happened.
   */
  private TaskSearchNameActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View rlbackBoundView;
  private View imgBtnBackBoundView;
  private View btnChoiceBoundView;
  private View imgTaskShutBoundView;

  @UiThread
  public TaskSearchNameActivity_ViewBinding(TaskSearchNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSearchNameActivity_ViewBinding(final TaskSearchNameActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookup throws if the id is not in the layout. The text passed in names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackBoundView = view;
    // ButterKnife's debouncing listener ignores a second click that comes in before the first is
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etChoice gets no click listener, so it is found and cast in one typed lookup.
    target.etChoice = Utils.findRequiredViewAsType(source, R.id.etChoice, "field 'etChoice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChoice, "field 'btnChoice' and method 'onClick'");
    target.btnChoice = Utils.castView(view, R.id.btnChoice, "field 'btnChoice'", TextView.class);
    btnChoiceBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
    target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
    imgTaskShutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityTaskRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_task_refreshLayout, "field 'activityTaskRefreshLayout'", SmartRefreshLayout.class);
    target.taskImgLoad = Utils.findRequiredViewAsType(source, R.id.task_img_load, "field 'taskImgLoad'", ImageView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", RecyclerView.class);
    target.llIsTaskShow = Utils.findRequiredViewAsType(source, R.id.llIsTaskShow, "field 'llIsTaskShow'", LinearLayout.class);
    target.rlInit = Utils.findRequiredViewAsType(source, R.id.rlInit, "field 'rlInit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSearchNameActivity target = this.target;
    // Calling unbind twice fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.etChoice = null;
    target.btnChoice = null;
    target.imgTaskShut = null;
    target.activityTaskRefreshLayout = null;
    target.taskImgLoad = null;
    target.taskList = null;
    target.llIsTaskShow = null;
    target.rlInit = null;

    // Listeners are removed after the fields are cleared, using the views kept at bind time,
    // because the fields are already null.
    rlbackBoundView.setOnClickListener(null);
    rlbackBoundView = null;
    imgBtnBackBoundView.setOnClickListener(null);
    imgBtnBackBoundView = null;
    btnChoiceBoundView.setOnClickListener(null);
    btnChoiceBoundView = null;
    imgTaskShutBoundView.setOnClickListener(null);
    imgTaskShutBoundView = null;
  }
}
