/*
 * Binds DownZipFileActivity's view fields from a root view and routes clicks on rlDown and tvDown
 * to its onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and both listeners, and it may run only once.
 */
package com.qn.millennium.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class DownZipFileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as already cleared.
   */
  private DownZipFileActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View rlDownClickView;

  private View tvDownClickView;

  public DownZipFileActivity_ViewBinding(DownZipFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownZipFileActivity_ViewBinding(final DownZipFileActivity target, View source) {
    this.target = target;

    View view;
    target.imgMaterial = Utils.findRequiredViewAsType(source, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    target.tv_downfile_progress = Utils.findRequiredViewAsType(source, R.id.tv_downfile_progress, "field 'tv_downfile_progress'", TextView.class);
    target.tv_downfile_totalsize = Utils.findRequiredViewAsType(source, R.id.tv_downfile_totalsize, "field 'tv_downfile_totalsize'", TextView.class);
    target.tv_downfile_downsize = Utils.findRequiredViewAsType(source, R.id.tv_downfile_downsize, "field 'tv_downfile_downsize'", TextView.class);
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.rlDown, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rlDown, "field 'rlDown'", RelativeLayout.class);
    rlDownClickView = view;
    // The debouncing wrapper drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDown, "field 'tvDown' and method 'onClick'");
    target.tvDown = Utils.castView(view, R.id.tvDown, "field 'tvDown'", TextView.class);
    tvDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_downfile_state = Utils.findRequiredViewAsType(source, R.id.tv_downfile_state, "field 'tv_downfile_state'", TextView.class);
    // This field is declared as a plain View, so no type cast is needed.
    target.iv_downfile_state = Utils.findRequiredView(source, R.id.iv_downfile_state, "field 'iv_downfile_state'");
    target.pb_progress_bar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pb_progress_bar'", ProgressBar.class);
    target.ll_downfile_size = Utils.findRequiredView(source, R.id.ll_downfile_size, "field 'll_downfile_size'");
  }

  @Override
  public void unbind() {
    DownZipFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.imgMaterial = null;
    target.tvMaterialName = null;
    target.tv_downfile_progress = null;
    target.tv_downfile_totalsize = null;
    target.tv_downfile_downsize = null;
    target.rlDown = null;
    target.tvDown = null;
    target.tv_downfile_state = null;
    target.iv_downfile_state = null;
    target.pb_progress_bar = null;
    target.ll_downfile_size = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    rlDownClickView.setOnClickListener(null);
    rlDownClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
  }
}
