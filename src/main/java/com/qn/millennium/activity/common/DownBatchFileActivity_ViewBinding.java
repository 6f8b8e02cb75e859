/*
 * Connects DownBatchFileActivity to its layout: the constructor finds the required RecyclerView
 * and the two back views inside the given root and routes their clicks through debouncing
 * listeners to onClick. unbind detaches those listeners and drops every reference, and it may run
 * only once.
 */
package com.qn.millennium.activity.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DownBatchFileActivity_ViewBinding implements Unbinder {
  private DownBatchFileActivity target;

  private View rlbackView;
  private View imgBtnBackView;

  /**
   * Uses the window's decor view as the root in which the views are looked up.
   */
  public DownBatchFileActivity_ViewBinding(DownBatchFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownBatchFileActivity_ViewBinding(DownBatchFileActivity target, View source) {
    this.target = target;

    // findRequired lookups throw if the id is missing from the layout, naming the field or method
    // in the message.
    target.rv_down_batch_file = Utils.findRequiredViewAsType(source, R.id.rv_down_batch_file, "field 'rv_down_batch_file'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClick'");
    rlbackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClick'");
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownBatchFileActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_down_batch_file = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
  }
}
