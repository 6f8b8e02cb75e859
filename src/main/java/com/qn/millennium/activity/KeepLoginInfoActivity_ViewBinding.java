/*
 * Connects the views of a KeepLoginInfoActivity layout to the activity's fields and sends clicks
 * on four of them to the activity's onClick. The constructor looks up each required view under a
 * root and casts it. It stores the view on the target, and for clickable views it also keeps its
 * own reference so unbind can remove the listener later. unbind may run only once after
 * construction. It clears the target's fields and those listeners, so the views stop holding the
 * activity.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class KeepLoginInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which makes a second unbind
   * throw.
   */
  private KeepLoginInfoActivity target;

  /**
   * Each of these four fields keeps a view that was given a click listener. They are needed
   * because unbind nulls the target's own fields before it removes the listeners.
   */
  private View view7f0a0482;

  private View view7f0a0ac8;

  private View view7f0a0e76;

  private View view7f0a00ae;

  public KeepLoginInfoActivity_ViewBinding(KeepLoginInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public KeepLoginInfoActivity_ViewBinding(final KeepLoginInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    view7f0a0482 = view;
    // The debouncing listener drops clicks that follow one another too quickly. All four clickable
    // views forward to the same target.onClick, which must tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f0a0ac8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener or extra reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etKeepPhone = Utils.findRequiredViewAsType(source, R.id.etKeepPhone, "field 'etKeepPhone'", EditText.class);
    target.llKeepPrompt = Utils.findRequiredViewAsType(source, R.id.llKeepPrompt, "field 'llKeepPrompt'", LinearLayout.class);
    target.tvKeepPrompt = Utils.findRequiredViewAsType(source, R.id.tvKeepPrompt, "field 'tvKeepPrompt'", TextView.class);
    target.etKeepVeri = Utils.findRequiredViewAsType(source, R.id.etKeepVeri, "field 'etKeepVeri'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvVeriCode, "field 'tvVeriCode' and method 'onClick'");
    target.tvVeriCode = Utils.castView(view, R.id.tvVeriCode, "field 'tvVeriCode'", TextView.class);
    view7f0a0e76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llKeepPwdPrompt = Utils.findRequiredViewAsType(source, R.id.llKeepPwdPrompt, "field 'llKeepPwdPrompt'", LinearLayout.class);
    target.tvKeepPwdPrompt = Utils.findRequiredViewAsType(source, R.id.tvKeepPwdPrompt, "field 'tvKeepPwdPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnKeepLogin, "field 'btnKeepLogin' and method 'onClick'");
    target.btnKeepLogin = Utils.castView(view, R.id.btnKeepLogin, "field 'btnKeepLogin'", Button.class);
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llKeepRoot = Utils.findRequiredViewAsType(source, R.id.llKeepRoot, "field 'llKeepRoot'", LinearLayout.class);
    target.llKeepContent = Utils.findRequiredViewAsType(source, R.id.llKeepContent, "field 'llKeepContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KeepLoginInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches repeated calls.
    this.target = null;

    target.imgBtnBack = null;
    target.rlback = null;
    target.tvTitle = null;
    target.etKeepPhone = null;
    target.llKeepPrompt = null;
    target.tvKeepPrompt = null;
    target.etKeepVeri = null;
    target.tvVeriCode = null;
    target.llKeepPwdPrompt = null;
    target.tvKeepPwdPrompt = null;
    target.btnKeepLogin = null;
    target.llKeepRoot = null;
    target.llKeepContent = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the activity can
    // be collected even if the views outlive it.
    view7f0a0482.setOnClickListener(null);
    view7f0a0482 = null;
    view7f0a0ac8.setOnClickListener(null);
    view7f0a0ac8 = null;
    view7f0a0e76.setOnClickListener(null);
    view7f0a0e76 = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
  }
}
