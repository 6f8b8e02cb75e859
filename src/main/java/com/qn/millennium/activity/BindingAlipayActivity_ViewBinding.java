/*
 * Connects a BindingAlipayActivity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields. Clicks on the back row, the back image and the binding
 * text are all routed to the activity's single onClick(View). The three clickable views are also
 * kept here so unbind() can detach their listeners. unbind() clears the fields and may run only
 * once.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BindingAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings were already cleared.
   */
  private BindingAlipayActivity target;

  private View rlbackView;

  private View imgBtnBackView;

  private View tvBindingsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each listener therefore holds a
   * reference to the activity until unbind() removes it.
   */
  public BindingAlipayActivity_ViewBinding(final BindingAlipayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etAlipayAcc = Utils.findRequiredViewAsType(source, R.id.etAlipayAcc, "field 'etAlipayAcc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBindings, "field 'tvBindings' and method 'onClick'");
    target.tvBindings = Utils.castView(view, R.id.tvBindings, "field 'tvBindings'", TextView.class);
    tvBindingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingAlipayActivity target = this.target;
    // Reading and clearing target first makes a second unbind() throw here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etAlipayAcc = null;
    target.tvBindings = null;

    // Removing the listeners drops their captured references to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvBindingsView.setOnClickListener(null);
    tvBindingsView = null;
  }
}
