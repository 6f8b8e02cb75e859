/*
 * Wires PersonalCenterActivity to its layout. The constructor looks up each bound view under the
 * given root and casts it into the activity's field. For the six clickable rows and buttons it
 * also installs a debounced listener that forwards to the activity's single onClick. Those
 * clickable views are kept in their own fields, so unbind can detach the listeners after clearing
 * the activity's view fields. Binding must happen before unbind, and unbind may run only once.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.XCRoundRectImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks this binding as cleared.
   */
  private PersonalCenterActivity target;

  private View rlbackClickable;

  private View imgBtnBackClickable;

  private View rlBasicInfoClickable;

  private View rlMyCodeClickable;

  private View rlPersonalBoothClickable;

  private View rlCertificationClickable;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // The decor view is used as the lookup root, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView throws if the view found is not a RelativeLayout.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickable = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one call and need no stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBasicInfo, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = Utils.castView(view, R.id.rlBasicInfo, "field 'rlBasicInfo'", RelativeLayout.class);
    rlBasicInfoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCode, "field 'rlMyCode' and method 'onClick'");
    target.rlMyCode = Utils.castView(view, R.id.rlMyCode, "field 'rlMyCode'", RelativeLayout.class);
    rlMyCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPersonalBooth, "field 'rlPersonalBooth' and method 'onClick'");
    target.rlPersonalBooth = Utils.castView(view, R.id.rlPersonalBooth, "field 'rlPersonalBooth'", RelativeLayout.class);
    rlPersonalBoothClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCertification, "field 'rlCertification' and method 'onClick'");
    target.rlCertification = Utils.castView(view, R.id.rlCertification, "field 'rlCertification'", RelativeLayout.class);
    rlCertificationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCerStatus = Utils.findRequiredViewAsType(source, R.id.tvCerStatus, "field 'tvCerStatus'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.imgEnter = Utils.findRequiredViewAsType(source, R.id.imgEnter, "field 'imgEnter'", XCRoundRectImageView.class);
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view hierarchy.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlBasicInfo = null;
    target.rlMyCode = null;
    target.rlPersonalBooth = null;
    target.rlCertification = null;
    target.tvCerStatus = null;
    target.tvIntegral = null;
    target.imgEnter = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; the anonymous listeners hold the activity, so this unlinks it from the views.
    rlbackClickable.setOnClickListener(null);
    rlbackClickable = null;
    imgBtnBackClickable.setOnClickListener(null);
    imgBtnBackClickable = null;
    rlBasicInfoClickable.setOnClickListener(null);
    rlBasicInfoClickable = null;
    rlMyCodeClickable.setOnClickListener(null);
    rlMyCodeClickable = null;
    rlPersonalBoothClickable.setOnClickListener(null);
    rlPersonalBoothClickable = null;
    rlCertificationClickable.setOnClickListener(null);
    rlCertificationClickable = null;
  }
}
