/*
 * Binds the views of EnterRealNameCerActivity's input form to the activity's fields, and routes
 * clicks on seven of them to the activity's single onClick. The constructor finds each required
 * view by id under the source view. Fields typed as plain View, such as the views next to each
 * input, are stored without a cast; the others are cast to their widget type. References to the
 * clickable views are kept here so that unbind can detach their listeners after it has nulled
 * every field on the target. A second unbind throws because the stored target is cleared first.
 */
package com.qn.millennium.activity.center.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EnterRealNameCerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a null here marks the bindings as already
   * cleared.
   */
  private EnterRealNameCerActivity target;

  /**
   * Seven clickable views, kept only so that unbind can remove their listeners. The target's
   * fields are cleared on their own.
   */
  private View view7f0a0ac8;

  private View view7f0a0482;

  private View view7f0a0746;

  private View view7f0a09cd;

  private View view7f0a0494;

  private View view7f0a09e8;

  private View view7f0a0c7d;

  public EnterRealNameCerActivity_ViewBinding(EnterRealNameCerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EnterRealNameCerActivity_ViewBinding(final EnterRealNameCerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the quoted text names the field
    // and handler in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here forwards to the same onClick, which has to branch on the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    view7f0a0482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etEnterName = Utils.findRequiredViewAsType(source, R.id.etEnterName, "field 'etEnterName'", EditText.class);
    // These views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.viewEnterName = Utils.findRequiredView(source, R.id.viewEnterName, "field 'viewEnterName'");
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.etCreditCode, "field 'etCreditCode'", EditText.class);
    target.viewCreditCode = Utils.findRequiredView(source, R.id.viewCreditCode, "field 'viewCreditCode'");
    // This text view and its surrounding layout are separate fields: the layout is clickable, and
    // the text view only shows a value.
    target.tvLocationLicense = Utils.findRequiredViewAsType(source, R.id.tvLocationLicense, "field 'tvLocationLicense'", TextView.class);
    target.etSpecificAddress = Utils.findRequiredViewAsType(source, R.id.etSpecificAddress, "field 'etSpecificAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llLocationLicense, "field 'llLocationLicense' and method 'onClick'");
    target.llLocationLicense = Utils.castView(view, R.id.llLocationLicense, "field 'llLocationLicense'", LinearLayout.class);
    view7f0a0746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewSpecificAddress = Utils.findRequiredView(source, R.id.viewSpecificAddress, "field 'viewSpecificAddress'");
    view = Utils.findRequiredView(source, R.id.rlBusinessTerm, "field 'rlBusinessTerm' and method 'onClick'");
    target.rlBusinessTerm = Utils.castView(view, R.id.rlBusinessTerm, "field 'rlBusinessTerm'", RelativeLayout.class);
    view7f0a09cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBusinessTerm = Utils.findRequiredViewAsType(source, R.id.tvBusinessTerm, "field 'tvBusinessTerm'", TextView.class);
    target.etBusinessScope = Utils.findRequiredViewAsType(source, R.id.etBusinessScope, "field 'etBusinessScope'", EditText.class);
    target.viewBusinessScope = Utils.findRequiredView(source, R.id.viewBusinessScope, "field 'viewBusinessScope'");
    // The copy-of-licence image and its row each get a listener, so a tap on either one reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.imgCopyBusinessLicense, "field 'imgCopyBusinessLicense' and method 'onClick'");
    target.imgCopyBusinessLicense = Utils.castView(view, R.id.imgCopyBusinessLicense, "field 'imgCopyBusinessLicense'", ImageView.class);
    view7f0a0494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCopyBusinessLicense, "field 'rlCopyBusinessLicense' and method 'onClick'");
    target.rlCopyBusinessLicense = Utils.castView(view, R.id.rlCopyBusinessLicense, "field 'rlCopyBusinessLicense'", RelativeLayout.class);
    view7f0a09e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only bound, with no click handler; the activity itself must fill it.
    target.imgBusinessLicense = Utils.findRequiredViewAsType(source, R.id.imgBusinessLicense, "field 'imgBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCenterNext, "field 'tvCenterNext' and method 'onClick'");
    target.tvCenterNext = Utils.castView(view, R.id.tvCenterNext, "field 'tvCenterNext'", TextView.class);
    view7f0a0c7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EnterRealNameCerActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field on the activity reads as null, including the plain View
    // fields, so later code must not use them.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etEnterName = null;
    target.viewEnterName = null;
    target.etCreditCode = null;
    target.viewCreditCode = null;
    target.tvLocationLicense = null;
    target.etSpecificAddress = null;
    target.llLocationLicense = null;
    target.viewSpecificAddress = null;
    target.rlBusinessTerm = null;
    target.tvBusinessTerm = null;
    target.etBusinessScope = null;
    target.viewBusinessScope = null;
    target.imgCopyBusinessLicense = null;
    target.rlCopyBusinessLicense = null;
    target.imgBusinessLicense = null;
    target.tvCenterNext = null;

    // Each listener holds a reference to the activity, so clearing it here unlinks the view from
    // the activity. The field is then nulled.
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a0746.setOnClickListener(null);
    view7f0a0746 = null;
    view7f0a09cd.setOnClickListener(null);
    view7f0a09cd = null;
    view7f0a0494.setOnClickListener(null);
    view7f0a0494 = null;
    view7f0a09e8.setOnClickListener(null);
    view7f0a09e8 = null;
    view7f0a0c7d.setOnClickListener(null);
    view7f0a0c7d = null;
  }
}
