/*
 * Binds a TaskSignParamActivity to a view tree. The constructor looks up the required seal frame
 * and attaches debounced click listeners to whichever CLICK_IDS exist, each forwarding to
 * target.onClick(View). unbind clears the field and the listeners, and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Binds the views every signing layout shares: the seal frame (required) and the clicks of the
 * title, the seal menu (change, date, batch) and the send buttons where the layout has them.
 * Subclass bindings bind their own views.
 */
public class TaskSignParamActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.tv_base_title, R.id.ll_tasksign_change, R.id.ll_tasksign_date,
      R.id.ll_tasksign_multi, R.id.tv_tasksign_confirm, R.id.tv_tasksign_send};

  private TaskSignParamActivity target;

  /**
   * Slot i holds the view of CLICK_IDS[i], or null when the layout lacks it, so unbind knows which
   * listeners to remove.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public TaskSignParamActivity_ViewBinding(TaskSignParamActivity target) {
    // Binds against the whole window when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSignParamActivity_ViewBinding(final TaskSignParamActivity target, View source) {
    this.target = target;
    // Throws when the layout has no rl_sign_seal, since the send check reads its visibility.
    target.rlSignSeal = Utils.findRequiredViewAsType(source, R.id.rl_sign_seal, "field 'rlSignSeal'", RelativeLayout.class);
    // The signing layouts differ in their menus, so each click target is optional.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = source.findViewById(CLICK_IDS[i]);
      if (clickViews[i] == null) {
        continue;
      }
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TaskSignParamActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSignSeal = null;
    for (int i = 0; i < clickViews.length; i++) {
      if (clickViews[i] != null) {
        clickViews[i].setOnClickListener(null);
        clickViews[i] = null;
      }
    }
  }
}
