/*
 * Connects DownFileActivity's annotated fields to the views in its layout and sends taps on the
 * back and download views to its onClick. The views that get a listener are kept in fields so that
 * unbind can remove those listeners and clear the activity's view references.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Holds the target activity and the four views that carry click listeners.
 */
public class DownFileActivity_ViewBinding implements Unbinder {
  private DownFileActivity target;

  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlDownClickView;
  private View tvDownClickView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public DownFileActivity_ViewBinding(DownFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownFileActivity_ViewBinding(final DownFileActivity target, View source) {
    this.target = target;

    View view;
    // A required view whose id is not in the layout makes binding fail with an error that includes
    // the description string.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field type.
    target.imgMaterial = Utils.findRequiredViewAsType(source, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    target.tv_downfile_progress = Utils.findRequiredViewAsType(source, R.id.tv_downfile_progress, "field 'tv_downfile_progress'", TextView.class);
    target.tv_downfile_totalsize = Utils.findRequiredViewAsType(source, R.id.tv_downfile_totalsize, "field 'tv_downfile_totalsize'", TextView.class);
    target.tv_downfile_downsize = Utils.findRequiredViewAsType(source, R.id.tv_downfile_downsize, "field 'tv_downfile_downsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDown, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rlDown, "field 'rlDown'", RelativeLayout.class);
    rlDownClickView = view;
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
    // The state icon and the size row are kept as plain View because the activity only changes
    // their visibility.
    target.iv_downfile_state = Utils.findRequiredView(source, R.id.iv_downfile_state, "field 'iv_downfile_state'");
    target.pb_progress_bar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pb_progress_bar'", ProgressBar.class);
    target.ll_downfile_size = Utils.findRequiredView(source, R.id.ll_downfile_size, "field 'll_downfile_size'");
  }

  /**
   * unbind can succeed only once: the target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    DownFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field on the activity is set to null so it no longer holds the views.
    target.rlback = null;
    target.imgBtnBack = null;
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

    // Each stored view loses its listener, so later taps can no longer reach the detached
    // activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlDownClickView.setOnClickListener(null);
    rlDownClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
  }
}
