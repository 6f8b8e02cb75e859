/*
 * Connects PersonalRegisterActivity's annotated fields and click handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the six clickable ids it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps its own reference to
 * each of those views so unbind can remove their listeners. unbind works once: it throws if the
 * target is already cleared, otherwise it nulls the fields and detaches the listeners.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonalRegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PersonalRegisterActivity target;

  private View rlbackView;
  private View imgBtnBackView;
  private View tvPerRegVeriCodeView;
  private View btnPerRegNextView;
  private View tvUserAgreeView;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  private View tvUserAgree2View;

  public PersonalRegisterActivity_ViewBinding(PersonalRegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalRegisterActivity_ViewBinding(final PersonalRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // When a view is missing, the quoted description is used in Butter Knife's error message; it
    // has no other effect.
    target.perRegRoot = Utils.findRequiredViewAsType(source, R.id.perRegRoot, "field 'perRegRoot'", LinearLayout.class);
    target.perRegContent = Utils.findRequiredViewAsType(source, R.id.perRegContent, "field 'perRegContent'", LinearLayout.class);
    // Clickable views are first fetched as a plain View, so the same object can get the listener
    // and also be cast into the field.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Each listener passes on the clicked view, so onClick tells the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
    target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
    imgBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cb_confirm_privacy = Utils.findRequiredViewAsType(source, R.id.cb_confirm_privacy, "field 'cb_confirm_privacy'", CheckBox.class);
    target.etPerRegPhone = Utils.findRequiredViewAsType(source, R.id.etPerRegPhone, "field 'etPerRegPhone'", EditText.class);
    target.llPerRegPrompt = Utils.findRequiredViewAsType(source, R.id.llPerRegPrompt, "field 'llPerRegPrompt'", LinearLayout.class);
    target.tvPerRegPrompt = Utils.findRequiredViewAsType(source, R.id.tvPerRegPrompt, "field 'tvPerRegPrompt'", TextView.class);
    target.etPerRegVeriCode = Utils.findRequiredViewAsType(source, R.id.etPerRegVeriCode, "field 'etPerRegVeriCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPerRegVeriCode, "field 'tvPerRegVeriCode' and method 'onClick'");
    target.tvPerRegVeriCode = Utils.castView(view, R.id.tvPerRegVeriCode, "field 'tvPerRegVeriCode'", TextView.class);
    tvPerRegVeriCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPerRegCodePrompt = Utils.findRequiredViewAsType(source, R.id.llPerRegCodePrompt, "field 'llPerRegCodePrompt'", LinearLayout.class);
    target.tvPerRegCodePrompt = Utils.findRequiredViewAsType(source, R.id.tvPerRegCodePrompt, "field 'tvPerRegCodePrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPerRegNext, "field 'btnPerRegNext' and method 'onClick'");
    target.btnPerRegNext = Utils.castView(view, R.id.btnPerRegNext, "field 'btnPerRegNext'", Button.class);
    btnPerRegNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgree, "field 'tvUserAgree' and method 'onClick'");
    target.tvUserAgree = Utils.castView(view, R.id.tvUserAgree, "field 'tvUserAgree'", TextView.class);
    tvUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tvUserAgree2, "method 'onClick'");
    tvUserAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalRegisterActivity target = this.target;
    // A second call fails here instead of running into the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout it no longer
    // shows.
    target.perRegRoot = null;
    target.perRegContent = null;
    target.rlback = null;
    target.imgBtnBack = null;
    target.tvTitle = null;
    target.cb_confirm_privacy = null;
    target.etPerRegPhone = null;
    target.llPerRegPrompt = null;
    target.tvPerRegPrompt = null;
    target.etPerRegVeriCode = null;
    target.tvPerRegVeriCode = null;
    target.llPerRegCodePrompt = null;
    target.tvPerRegCodePrompt = null;
    target.btnPerRegNext = null;
    target.tvUserAgree = null;

    // Listeners are detached because each anonymous listener captures target and would otherwise
    // keep it reachable from the views.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    tvPerRegVeriCodeView.setOnClickListener(null);
    tvPerRegVeriCodeView = null;
    btnPerRegNextView.setOnClickListener(null);
    btnPerRegNextView = null;
    tvUserAgreeView.setOnClickListener(null);
    tvUserAgreeView = null;
    tvUserAgree2View.setOnClickListener(null);
    tvUserAgree2View = null;
  }
}
