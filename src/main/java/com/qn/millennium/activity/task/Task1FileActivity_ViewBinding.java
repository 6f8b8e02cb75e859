/*
 * Binds the three views named by Task1FileActivity's annotated fields, looking each one up by id
 * in the given root view and casting it. On unbind it clears them before the base class clears its
 * own.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.activity.subject.BaseCommonListActivity_ViewBinding;

public class Task1FileActivity_ViewBinding extends BaseCommonListActivity_ViewBinding {
  private Task1FileActivity target;

  public Task1FileActivity_ViewBinding(Task1FileActivity target) {
    // When only the activity is given, its window's decor view is the root that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  public Task1FileActivity_ViewBinding(Task1FileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    target.rvTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.rv_task_operation1, "field 'rvTaskOperation1'", RecyclerView.class);
    target.llTaskOperation1 = Utils.findRequiredViewAsType(source, R.id.ll_task_operation1, "field 'llTaskOperation1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Task1FileActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddFile = null;
    target.rvTaskOperation1 = null;
    target.llTaskOperation1 = null;

    super.unbind();
  }
}
