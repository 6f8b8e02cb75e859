/*
 * Binds SignActivity's view fields from its layout and routes taps on four views to its onClick.
 * The constructor looks up each view by id, casts it to the field's type and attaches a debouncing
 * click listener; unbind reverses this by clearing the fields and removing those listeners.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null once unbind runs, which marks the bindings as
   * cleared.
   */
  private SignActivity target;

  private View rlbackView;

  private View rlAddRightView;

  private View tvAddView;

  private View imgBtnBackView;

  public SignActivity_ViewBinding(SignActivity target) {
    // This form searches the activity's whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
    target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    rlAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_library_new_details = Utils.findRequiredViewAsType(source, R.id.fl_library_new_details, "field 'fl_library_new_details'", FrameLayout.class);
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remotePdfRoot, "field 'remotePdfRoot'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pbBar, "field 'pbBar'", ProgressBar.class);
    // imgBtnBack has no field; only its tap is wired, to the same onClick as the other back
    // button.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "method 'onClick'");
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.fl_library_new_details = null;
    target.remotePdfRoot = null;
    target.pbBar = null;

    // Listeners are removed so the views no longer refer back to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    rlAddRightView.setOnClickListener(null);
    rlAddRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
  }
}
