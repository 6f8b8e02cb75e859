/*
 * Connects the batch-sign screen's views and clicks to SelectBatchTaskSignActivity. The
 * constructor finds each required view under the source view and assigns the type row and type
 * label to the activity's fields. It then gives the type row, cancel and save views debounced
 * listeners that all forward to target.onClick(View). unbind undoes all of this once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectBatchTaskSignActivity_ViewBinding implements Unbinder {
  private SelectBatchTaskSignActivity target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View llSelectbatchtasksignTypeView;

  private View tvEntryDeleteView;

  private View tvEntrySaveView;

  public SelectBatchTaskSignActivity_ViewBinding(SelectBatchTaskSignActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBatchTaskSignActivity_ViewBinding(final SelectBatchTaskSignActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description text is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.ll_selectbatchtasksign_type, "field 'llSelectbatchtasksignType' and method 'onClick'");
    target.llSelectbatchtasksignType = Utils.castView(view, R.id.ll_selectbatchtasksign_type, "field 'llSelectbatchtasksignType'", LinearLayout.class);
    llSelectbatchtasksignTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks across debounced views, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectbatchtasksignType = Utils.findRequiredViewAsType(source, R.id.tv_selectbatchtasksign_type, "field 'tvSelectbatchtasksignType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
    tvEntryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
    tvEntrySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBatchTaskSignActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectbatchtasksignType = null;
    target.tvSelectbatchtasksignType = null;

    llSelectbatchtasksignTypeView.setOnClickListener(null);
    llSelectbatchtasksignTypeView = null;

    tvEntryDeleteView.setOnClickListener(null);
    tvEntryDeleteView = null;

    tvEntrySaveView.setOnClickListener(null);
    tvEntrySaveView = null;
  }
}
