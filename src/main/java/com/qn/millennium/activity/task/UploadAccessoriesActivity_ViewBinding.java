/*
 * Connects the activity's annotated view fields to the views in its window and routes clicks on
 * four of them to its onClick. The constructor looks up each view by id, casts it to the field's
 * type and stores it; for clickable views it also keeps the view so unbind can remove the listener
 * later. unbind clears the fields and listeners and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;

public class UploadAccessoriesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UploadAccessoriesActivity target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View imgBtnBackView;

  private View rlbackView;

  private View btnUploadView;

  private View tvUploadView;

  @UiThread
  public UploadAccessoriesActivity_ViewBinding(UploadAccessoriesActivity target) {
    // Uses the window's decor view as the root for the id lookups, so this must run after the
    // activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAccessoriesActivity_ViewBinding(final UploadAccessoriesActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    // All four click listeners call the same target.onClick, which tells the views apart by id;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", ImageButton.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadAccessoriesActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlback = null;
    target.tabLayout = null;
    target.vPager = null;
    target.btnUpload = null;
    target.tvUpload = null;

    // Detaching the listeners drops the views' references to the activity, which the listeners
    // capture through target.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
