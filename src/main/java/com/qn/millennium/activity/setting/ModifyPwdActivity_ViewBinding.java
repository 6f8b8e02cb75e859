/*
 * Looks up the views of ModifyPwdActivity under a root view and stores them in the activity's
 * fields. Nine of those views also get click listeners that forward to target.onClick. The
 * constructor does all binding at once and fails on the first required view that is missing or has
 * the wrong type. unbind then clears the activity's fields and detaches the listeners, and it may
 * run only once per binding.
 */
package com.qn.millennium.activity.setting;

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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null, and a later unbind call uses
   * that null to detect that the bindings were already cleared.
   */
  private ModifyPwdActivity target;

  /**
   * These fields hold each view that received a click listener, so unbind can detach exactly those
   * listeners after the activity's own fields are nulled.
   */
  private View rlbackClick;
  private View imgBtnBackClick;
  private View rlOldEyesClick;
  private View imgOldEyesClick;
  private View rlNewEyesClick;
  private View imgNewEyesClick;
  private View tvSubmitClick;
  private View rlSetEyesClick;
  private View imgSetEyesClick;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view follows the same four steps: find it, cast it into the activity field,
   * remember it for unbind, and attach a debouncing listener.
   */
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of this
    // element's type fails here at bind time rather than later.
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one tap
    // reaches onClick once even if the user taps several times quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlOldEyes, "field 'rlOldEyes' and method 'onClick'");
    target.rlOldEyes = Utils.castView(view, R.id.rlOldEyes, "field 'rlOldEyes'", RelativeLayout.class);
    rlOldEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOldEyes, "field 'imgOldEyes' and method 'onClick'");
    target.imgOldEyes = Utils.castView(view, R.id.imgOldEyes, "field 'imgOldEyes'", ImageView.class);
    imgOldEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOldSetPrompt = Utils.findRequiredViewAsType(source, R.id.llOldSetPrompt, "field 'llOldSetPrompt'", LinearLayout.class);
    target.tvOldSetPrompt = Utils.findRequiredViewAsType(source, R.id.tvOldSetPrompt, "field 'tvOldSetPrompt'", TextView.class);
    target.etSetNewPwd = Utils.findRequiredViewAsType(source, R.id.etSetNewPwd, "field 'etSetNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNewEyes, "field 'rlNewEyes' and method 'onClick'");
    target.rlNewEyes = Utils.castView(view, R.id.rlNewEyes, "field 'rlNewEyes'", RelativeLayout.class);
    rlNewEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNewEyes, "field 'imgNewEyes' and method 'onClick'");
    target.imgNewEyes = Utils.castView(view, R.id.imgNewEyes, "field 'imgNewEyes'", ImageView.class);
    imgNewEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetPrompt = Utils.findRequiredViewAsType(source, R.id.llSetPrompt, "field 'llSetPrompt'", LinearLayout.class);
    target.tvSetPrompt = Utils.findRequiredViewAsType(source, R.id.tvSetPrompt, "field 'tvSetPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.etAgainPwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlSetEyes, "field 'rlSetEyes' and method 'onClick'");
    target.rlSetEyes = Utils.castView(view, R.id.rlSetEyes, "field 'rlSetEyes'", RelativeLayout.class);
    rlSetEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetEyes, "field 'imgSetEyes' and method 'onClick'");
    target.imgSetEyes = Utils.castView(view, R.id.imgSetEyes, "field 'imgSetEyes'", ImageView.class);
    imgSetEyesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetPwdPrompt = Utils.findRequiredViewAsType(source, R.id.llSetPwdPrompt, "field 'llSetPwdPrompt'", LinearLayout.class);
    target.tvSetPwdPrompt = Utils.findRequiredViewAsType(source, R.id.tvSetPwdPrompt, "field 'tvSetPwdPrompt'", TextView.class);
    // These three are kept as plain View, so no type check is made beyond existence.
    target.viewOldPwd = Utils.findRequiredView(source, R.id.viewOldPwd, "field 'viewOldPwd'");
    target.viewNewPwd = Utils.findRequiredView(source, R.id.viewNewPwd, "field 'viewNewPwd'");
    target.viewAgainPwd = Utils.findRequiredView(source, R.id.viewAgainPwd, "field 'viewAgainPwd'");
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind call on the same binding throws here instead of reaching the null
    // listener-view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbind.
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.etOldPwd = null;
    target.rlOldEyes = null;
    target.imgOldEyes = null;
    target.llOldSetPrompt = null;
    target.tvOldSetPrompt = null;
    target.etSetNewPwd = null;
    target.rlNewEyes = null;
    target.imgNewEyes = null;
    target.llSetPrompt = null;
    target.tvSetPrompt = null;
    target.tvSubmit = null;
    target.etAgainPwd = null;
    target.rlSetEyes = null;
    target.imgSetEyes = null;
    target.llSetPwdPrompt = null;
    target.tvSetPwdPrompt = null;
    target.viewOldPwd = null;
    target.viewNewPwd = null;
    target.viewAgainPwd = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds target and would keep the activity reachable through the view.
    rlbackClick.setOnClickListener(null);
    rlbackClick = null;
    imgBtnBackClick.setOnClickListener(null);
    imgBtnBackClick = null;
    rlOldEyesClick.setOnClickListener(null);
    rlOldEyesClick = null;
    imgOldEyesClick.setOnClickListener(null);
    imgOldEyesClick = null;
    rlNewEyesClick.setOnClickListener(null);
    rlNewEyesClick = null;
    imgNewEyesClick.setOnClickListener(null);
    imgNewEyesClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
    rlSetEyesClick.setOnClickListener(null);
    rlSetEyesClick = null;
    imgSetEyesClick.setOnClickListener(null);
    imgSetEyesClick = null;
  }
}
