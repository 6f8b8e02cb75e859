/*
 * Connects TaskMemberActivity to its layout: the constructor finds the member list, task image,
 * title and invite view by id, and attaches listeners to the invite view and to rlPrint that call
 * onClick(View). unbind clears those fields and listeners, and a second unbind throws.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TaskMemberActivity_ViewBinding implements Unbinder {
  private TaskMemberActivity target;

  private View viewRlPrint;

  private View viewTvInvite;

  public TaskMemberActivity_ViewBinding(TaskMemberActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMemberActivity_ViewBinding(final TaskMemberActivity target, View source) {
    this.target = target;

    View view;
    target.groupRecyView = Utils.findRequiredViewAsType(source, R.id.groupRecyView, "field 'groupRecyView'", SwipeRecyclerView.class);
    target.imgTask = Utils.findRequiredViewAsType(source, R.id.imgTask, "field 'imgTask'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    // tvInvite is both stored and clicked, while rlPrint only gets a listener and no field. A
    // debouncing listener drops a click that arrives too soon after another.
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrint, "method 'onClick'");
    viewRlPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskMemberActivity target = this.target;
    // target is cleared first, so any later unbind fails fast instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyView = null;
    target.imgTask = null;
    target.tvTaskTitle = null;
    target.tvInvite = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewRlPrint.setOnClickListener(null);
    viewRlPrint = null;
  }
}
