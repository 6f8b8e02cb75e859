/*
 * Connects UnboundAlipayActivity's annotated fields to views in its layout and routes four
 * clickable views to its onClick. The constructor looks up each view by id and casts it, keeping
 * the four clickable ones so unbind can later detach their listeners. unbind clears the activity's
 * view fields and those listeners. It can run only once per binding, because it nulls target and
 * throws if called again.
 */
package com.qn.millennium.activity;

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

public class UnboundAlipayActivity_ViewBinding implements Unbinder {
  private UnboundAlipayActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View rlbackView;
  private View imgBtnBackView;
  private View tvNextView;
  private View tvChangeVeriCodeView;

  public UnboundAlipayActivity_ViewBinding(UnboundAlipayActivity target) {
    // The one-argument form binds against the activity's window decor view, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UnboundAlipayActivity_ViewBinding(final UnboundAlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without rlback fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one is handled,
    // then passes the view to onClick, which switches on its id.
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
    // Views with no click handler are found and cast in one call and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    UnboundAlipayActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.rlAddRight = null;
    target.tvAdd = null;
    target.tvNext = null;
    target.vwCrossing = null;
    target.vwTextCrossing = null;
    target.tvCurrentPhone = null;
    target.etChangeVeriCode = null;
    target.tvChangeVeriCode = null;
    target.llChangeCodePrompt = null;
    target.tvChangeCodePrompt = null;

    // Listeners are detached so these views stop holding callbacks that reference the activity.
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
