/*
 * Binds SelectFileActivity's upload text and file list from a root view, and forwards upload
 * clicks to its onClick through a debouncing listener. unbind clears both fields and the listener
 * and throws if it is called twice.
 */
package com.qn.millennium.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * 选择文件
 */
public class SelectFileActivity_ViewBinding implements Unbinder {
  private SelectFileActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View tvUploadClickView;

  public SelectFileActivity_ViewBinding(SelectFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFileActivity_ViewBinding(final SelectFileActivity target, View source) {
    this.target = target;

    View view;
    // This throws if tvUpload is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_select_file = Utils.findRequiredViewAsType(source, R.id.rv_select_file, "field 'rv_select_file'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.tvUpload = null;
    target.rv_select_file = null;

    // Detaching the listener drops its reference to the activity.
    tvUploadClickView.setOnClickListener(null);
    tvUploadClickView = null;
  }
}
