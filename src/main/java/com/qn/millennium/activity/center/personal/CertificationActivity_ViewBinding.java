/*
 * Connects CertificationActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id under a root view and casts the result into the target's field.
 * For the three clickable views it also installs a debouncing listener that forwards to
 * target.onClick, and it keeps those views here so unbind can detach their listeners. Binding must
 * happen after the layout is set, and unbind may be called only once.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View rlbackView;
  private View imgBtnBackView;
  private View rlCertificationAView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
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
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCertificationA, "field 'rlCertificationA' and method 'onClick'");
    target.rlCertificationA = Utils.castView(view, R.id.rlCertificationA, "field 'rlCertificationA'", RelativeLayout.class);
    rlCertificationAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.rlCertificationA = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlCertificationAView.setOnClickListener(null);
    rlCertificationAView = null;
  }
}
