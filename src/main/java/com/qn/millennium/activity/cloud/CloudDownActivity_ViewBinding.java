/*
 * Connects CloudDownActivity's annotated fields to views found by id under a source view and sends
 * clicks on five of them to its onClick. The constructor looks up each required view, casts it to
 * its field's type and stores it on the target, failing if a view is missing. Each clickable view
 * also gets a listener that ignores a click following too closely on another, then passes the
 * clicked view to onClick. Those views are kept in fields here so unbind can detach their
 * listeners. unbind clears the target reference first, then every bound field and listener, so
 * calling it twice throws.
 */
package com.qn.millennium.activity.cloud;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CloudDownActivity_ViewBinding implements Unbinder {
  private CloudDownActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views; views bound without clicks
   * need no copy.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View imgMaterialClickView;
  private View tvDownClickView;
  private View rlDownClickView;

  public CloudDownActivity_ViewBinding(CloudDownActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDownActivity_ViewBinding(final CloudDownActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The listener passes the clicked view on, and onClick switches on its id to choose the
    // action.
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
    view = Utils.findRequiredView(source, R.id.imgMaterial, "field 'imgMaterial' and method 'onClick'");
    target.imgMaterial = Utils.castView(view, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
    imgMaterialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so lookup and cast happen in one typed call and nothing
    // is kept here.
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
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
    target.tvDownProgress = Utils.findRequiredViewAsType(source, R.id.tvDownProgress, "field 'tvDownProgress'", TextView.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar, "field 'pbProgressBar'", ProgressBar.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.llDown, "field 'llDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CloudDownActivity target = this.target;
    // target also marks whether bindings are live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.imgMaterial = null;
    target.tvMaterialName = null;
    target.llProgress = null;
    target.rlDown = null;
    target.tvDown = null;
    target.tvDownProgress = null;
    target.pbProgressBar = null;
    target.llDown = null;

    // Listeners are removed through the views kept in this object, because the target's fields are
    // already null at this point.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    imgMaterialClickView.setOnClickListener(null);
    imgMaterialClickView = null;
    rlDownClickView.setOnClickListener(null);
    rlDownClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
  }
}
