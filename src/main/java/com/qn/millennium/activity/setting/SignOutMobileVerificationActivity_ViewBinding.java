/*
 * Links the activity's annotated fields to views in its layout and routes clicks from four of them
 * to its onClick. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in source and throws if a required view is missing or has the wrong
 * type. unbind clears every field and listener it set, and throws if called a second time.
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

public class SignOutMobileVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks bindings that are already cleared.
   */
  private SignOutMobileVerificationActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View tvNextClickView;
  private View tvChangeVeriCodeClickView;

  public SignOutMobileVerificationActivity_ViewBinding(SignOutMobileVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignOutMobileVerificationActivity_ViewBinding(final SignOutMobileVerificationActivity target,
                                                       View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, and onClick branches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vwCrossing = Utils.findRequiredView(source, R.id.vwCrossing, "field 'vwCrossing'");
    target.vwTextCrossing = Utils.findRequiredView(source, R.id.vwTextCrossing, "field 'vwTextCrossing'");
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhone, "field 'tvCurrentPhone'", TextView.class);
    target.etChangeVeriCode = Utils.findRequiredViewAsType(source, R.id.etChangeVeriCode, "field 'etChangeVeriCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode' and method 'onClick'");
    target.tvChangeVeriCode = Utils.castView(view, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode'", TextView.class);
    tvChangeVeriCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChangeCodePrompt = Utils.findRequiredViewAsType(source, R.id.llChangeCodePrompt, "field 'llChangeCodePrompt'", LinearLayout.class);
    target.tvChangeCodePrompt = Utils.findRequiredViewAsType(source, R.id.tvChangeCodePrompt, "field 'tvChangeCodePrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    SignOutMobileVerificationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard trips even if a later step throws.
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.vwCrossing = null;
    target.vwTextCrossing = null;
    target.tvCurrentPhone = null;
    target.etChangeVeriCode = null;
    target.tvChangeVeriCode = null;
    target.llChangeCodePrompt = null;
    target.tvChangeCodePrompt = null;

    // Removing the listeners stops each view from holding a reference to the activity through its
    // listener.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvChangeVeriCodeClickView.setOnClickListener(null);
    tvChangeVeriCodeClickView = null;
  }
}
