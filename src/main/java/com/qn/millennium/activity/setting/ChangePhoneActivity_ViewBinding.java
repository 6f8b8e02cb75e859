/*
 * Wires ChangePhoneActivity's annotated fields and click handler. The constructor finds each view
 * by id in the source view, which is the window's decor view by default, casts it to the field's
 * type and stores it on the target. The four clickable views get a debouncing listener that
 * forwards the view to target.onClick. unbind clears every field and listener once, and a second
 * call throws.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null after unbinding.
   */
  private ChangePhoneActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners without going back through
   * the target.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View tvNextView;
  private View tvChangeVeriCodeView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Binds against the whole window, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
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
    // Views that only need a field are found and cast in one step, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two divider views stay plain View, so no cast is needed.
    target.vwCrossing = Utils.findRequiredView(source, R.id.vwCrossing, "field 'vwCrossing'");
    target.vwTextCrossing = Utils.findRequiredView(source, R.id.vwTextCrossing, "field 'vwTextCrossing'");
    target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrentPhone, "field 'tvCurrentPhone'", TextView.class);
    target.etChangeVeriCode = Utils.findRequiredViewAsType(source, R.id.etChangeVeriCode, "field 'etChangeVeriCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode' and method 'onClick'");
    target.tvChangeVeriCode = Utils.castView(view, R.id.tvChangeVeriCode, "field 'tvChangeVeriCode'", TextView.class);
    tvChangeVeriCodeView = view;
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
    ChangePhoneActivity target = this.target;
    // Checking the target guards against a second unbind; it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvChangeVeriCodeView.setOnClickListener(null);
    tvChangeVeriCodeView = null;
  }
}
