/*
 * Binds AttachmentActivity's views to its fields and sends clicks on the back icon, the back row
 * and the add-file row to its onClick. The one-argument constructor searches the window's decor
 * view, and the other searches a given root. unbind nulls every bound field, detaches the three
 * click listeners and may run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qn.millennium.R;

public class AttachmentActivity_ViewBinding implements Unbinder {
  private AttachmentActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View imgBtnBackView;

  private View rlbackView;

  private View rlAddFileView;

  public AttachmentActivity_ViewBinding(AttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachmentActivity_ViewBinding(AttachmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing, and the quoted text names the field and
    // method in the message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    // The debounce drops rapid repeat clicks, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The same pattern is repeated for the back row and then the add-file row, each keeping its
    // own view for unbind.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile' and method 'onClick'");
    target.rlAddFile = Utils.castView(view, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
    rlAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only need lookup and a type check, with no listener.
    target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.llOperation2 = Utils.findRequiredViewAsType(source, R.id.llOperation2, "field 'llOperation2'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind fail at the null check.
    AttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlback = null;
    target.rlAddFile = null;
    target.imgAddFile = null;
    target.llOperation = null;
    target.llOperation2 = null;
    target.tabLayout = null;
    target.vPager = null;

    // Removing each listener drops its reference to the old target, and then the held view is
    // released.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    rlAddFileView.setOnClickListener(null);
    rlAddFileView = null;
  }
}
