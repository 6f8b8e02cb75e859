/*
 * Binds the header search view so that a click calls onClickDemandManage through a debouncing
 * listener, on top of the base class's bindings. unbind removes that listener, drops the
 * references and then unbinds the base class. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DemandManageActivity_ViewBinding extends BaseSubjectSelectActivity_ViewBinding {
  private DemandManageActivity target;

  private View viewHeaderSearch;

  public DemandManageActivity_ViewBinding(DemandManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandManageActivity_ViewBinding(final DemandManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_header_search, "method 'onClickDemandManage'");
    viewHeaderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDemandManage(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the view no longer refers to the activity.
    viewHeaderSearch.setOnClickListener(null);
    viewHeaderSearch = null;

    super.unbind();
  }
}
