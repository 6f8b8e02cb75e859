/*
 * Binds a SelectMultiFileActivity's views: the constructor looks up required views under a source
 * view, stores the upload text view and two recycler views in the activity's fields, and sends
 * clicks on the upload and phone views to the activity's onClick through debouncing listeners.
 * unbind undoes this once, clearing fields and listeners.
 */
package com.qn.millennium.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectMultiFileActivity_ViewBinding implements Unbinder {
  private SelectMultiFileActivity target;

  /**
   * Holds the upload view so unbind can detach its click listener.
   */
  private View view7f0a0e6b;

  private View view7f0a10bd;

  public SelectMultiFileActivity_ViewBinding(SelectMultiFileActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMultiFileActivity_ViewBinding(final SelectMultiFileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    view7f0a0e6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_select_file = Utils.findRequiredViewAsType(source, R.id.rv_select_file, "field 'rv_select_file'", RecyclerView.class);
    target.rvSelectFileDocument = Utils.findRequiredViewAsType(source, R.id.rv_select_file_document, "field 'rvSelectFileDocument'", RecyclerView.class);
    // This view is looked up only to attach a click handler, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_select_file_phone, "method 'onClick'");
    view7f0a10bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMultiFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind call throw.
    this.target = null;

    target.tvUpload = null;
    target.rv_select_file = null;
    target.rvSelectFileDocument = null;

    view7f0a0e6b.setOnClickListener(null);
    view7f0a0e6b = null;
    view7f0a10bd.setOnClickListener(null);
    view7f0a10bd = null;
  }
}
