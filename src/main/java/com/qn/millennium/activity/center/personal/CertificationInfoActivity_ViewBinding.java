/*
 * Looks up the views of a CertificationInfoActivity layout under a root view, stores them in the
 * activity's fields, and routes taps on five of them (rlback, imgBtnBack, rlSex, rlEffective,
 * tvEnterpriseLegal) to the activity's single onClick method. The constructor does every lookup at
 * once, and unbind later reverses it. Both rely on the private View references kept for the
 * clickable views, so unbind must follow construction and may run only once.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class CertificationInfoActivity_ViewBinding implements Unbinder {
  private CertificationInfoActivity target;

  /**
   * A second reference to each clickable view is kept here because unbind nulls the activity's
   * fields first and still needs these to detach the listeners.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View rlSexView;
  private View rlEffectiveView;
  private View tvEnterpriseLegalView;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched for in the
   * whole window. The activity's content must already be set when this runs.
   */
  public CertificationInfoActivity_ViewBinding(CertificationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationInfoActivity_ViewBinding(final CertificationInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description text if the id is absent from the layout. A
    // renamed or removed id therefore fails binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Each tap passes through ButterKnife's debouncing listener, which drops repeated taps
    // arriving before the first is handled. It then reaches the shared onClick, which tells the
    // source apart by view id.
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
    // Views that take no taps are looked up and cast in one step. A view of the wrong widget type
    // fails here, with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    // Stored as a plain View, so no cast is done.
    target.viewRealName = Utils.findRequiredView(source, R.id.viewRealName, "field 'viewRealName'");
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.viewIdCard = Utils.findRequiredView(source, R.id.viewIdCard, "field 'viewIdCard'");
    target.viewPermanentResidenceAddress = Utils.findRequiredView(source, R.id.viewPermanentResidenceAddress, "field 'viewPermanentResidenceAddress'");
    view = Utils.findRequiredView(source, R.id.rlSex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEffective, "field 'rlEffective' and method 'onClick'");
    target.rlEffective = Utils.castView(view, R.id.rlEffective, "field 'rlEffective'", RelativeLayout.class);
    rlEffectiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tvEffective, "field 'tvEffective'", TextView.class);
    target.etPermanentResidenceAddress = Utils.findRequiredViewAsType(source, R.id.etPermanentResidenceAddress, "field 'etPermanentResidenceAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvEnterpriseLegal, "field 'tvEnterpriseLegal' and method 'onClick'");
    target.tvEnterpriseLegal = Utils.castView(view, R.id.tvEnterpriseLegal, "field 'tvEnterpriseLegal'", TextView.class);
    tvEnterpriseLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationInfoActivity target = this.target;
    // target doubles as the still-bound flag. Clearing it first makes a second unbind throw
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etRealName = null;
    target.viewRealName = null;
    target.etIdCard = null;
    target.viewIdCard = null;
    target.viewPermanentResidenceAddress = null;
    target.rlSex = null;
    target.tvSex = null;
    target.rlEffective = null;
    target.tvEffective = null;
    target.etPermanentResidenceAddress = null;
    target.tvEnterpriseLegal = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity, which would
    // otherwise stay reachable through the views.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlEffectiveView.setOnClickListener(null);
    rlEffectiveView = null;
    tvEnterpriseLegalView.setOnClickListener(null);
    tvEnterpriseLegalView = null;
  }
}
