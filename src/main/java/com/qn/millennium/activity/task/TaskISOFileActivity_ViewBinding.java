/*
 * Binds three extra views and two click targets for a task file list screen on top of what
 * BaseCommonListActivity_ViewBinding binds. The constructor runs the parent binding first and then
 * binds its own views. unbind clears this class's fields and listeners before calling the parent's
 * unbind.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class TaskISOFileActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  /**
   * Separate from the parent's target reference, so this class can detect a repeated unbind by
   * itself.
   */
  private TaskISOFileActivity target;

  private View rlAddFileView;

  private View slCommonHeaderPersonnelMoreView;

  public TaskISOFileActivity_ViewBinding(TaskISOFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskISOFileActivity_ViewBinding(final TaskISOFileActivity target, View source) {
    // Parent bindings run first, so the shared list views are already set when these are bound.
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method, rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sl_common_header_personnel_more, "field 'slCommonHeaderPersonnelMore' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.slCommonHeaderPersonnelMore = view;
    slCommonHeaderPersonnelMoreView = view;
    // Debouncing passes only the first of several rapid clicks to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.rv_task_operation1, "field 'rvTaskOperation1'", RecyclerView.class);
    target.llTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.ll_task_operation1, "field 'llTaskOperation1'", LinearLayout.class);
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskISOFileActivity target = this.target;
    // Copying the target first makes a repeated call fail here while the current call still clears
    // this class's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddFile = null;
    target.slCommonHeaderPersonnelMore = null;
    target.rvTaskOperation1 = null;
    target.llTaskOperation1 = null;
    target.imgAddFile = null;

    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
    slCommonHeaderPersonnelMoreView.setOnClickListener(null);
    slCommonHeaderPersonnelMoreView = null;

    // The parent's bindings are released only after this class's fields and listeners are cleared.
    super.unbind();
  }
}
