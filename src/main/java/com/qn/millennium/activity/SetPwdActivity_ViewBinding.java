/*
 * Connects SetPwdActivity's bound view fields and its click handler to views under a root view,
 * and releases them in unbind. The constructor looks up each id, assigns the result to the
 * activity's field, and gives the seven clickable views a DebouncingOnClickListener that forwards
 * to target.onClick. Those clickable views are also kept in fields here, so unbind can remove the
 * listeners after the activity's own fields are nulled. unbind can run only once.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, and that null is what makes a second unbind
   * throw.
   */
  private SetPwdActivity target;

  /**
   * Kept separately so unbind can detach the listeners even after the activity's fields are
   * cleared.
   */
  private View rlbackClickView;
  private View imgBtnBackClickView;
  private View rlNewEyesClickView;
  private View imgNewEyesClickView;
  private View rlSetEyesClickView;
  private View imgSetEyesClickView;
  private View btnSetLoginClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field, and for clickable views the method, that needs the
   * id; Butter Knife puts it in the exception it throws when a required view is missing.
   */
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    target.setPwdRoot = Utils.findRequiredViewAsType(source, R.id.setPwdRoot, "field 'setPwdRoot'", LinearLayout.class);
    target.setContent = Utils.findRequiredViewAsType(source, R.id.setContent, "field 'setContent'", LinearLayout.class);
    // Reused for every clickable view: it is looked up once, then cast into the field and given
    // the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // allowed through, then passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imBtnBack' and method 'onClick'");
    target.imBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imBtnBack'", ImageButton.class);
    imgBtnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSetNewPwd = Utils.findRequiredViewAsType(source, R.id.etSetNewPwd, "field 'etSetNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNewEyes, "field 'rlNewEyes' and method 'onClick'");
    target.rlNewEyes = Utils.castView(view, R.id.rlNewEyes, "field 'rlNewEyes'", RelativeLayout.class);
    rlNewEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNewEyes, "field 'imgNewEyes' and method 'onClick'");
    target.imgNewEyes = Utils.castView(view, R.id.imgNewEyes, "field 'imgNewEyes'", ImageView.class);
    imgNewEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetPrompt = Utils.findRequiredViewAsType(source, R.id.llSetPrompt, "field 'llSetPrompt'", LinearLayout.class);
    target.tvSetPrompt = Utils.findRequiredViewAsType(source, R.id.tvSetPrompt, "field 'tvSetPrompt'", TextView.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.etAgainPwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlSetEyes, "field 'rlSetEyes' and method 'onClick'");
    target.rlSetEyes = Utils.castView(view, R.id.rlSetEyes, "field 'rlSetEyes'", RelativeLayout.class);
    rlSetEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetEyes, "field 'imgSetEyes' and method 'onClick'");
    target.imgSetEyes = Utils.castView(view, R.id.imgSetEyes, "field 'imgSetEyes'", ImageView.class);
    imgSetEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSetPwdPrompt = Utils.findRequiredViewAsType(source, R.id.llSetPwdPrompt, "field 'llSetPwdPrompt'", LinearLayout.class);
    target.tvSetPwdPrompt = Utils.findRequiredViewAsType(source, R.id.tvSetPwdPrompt, "field 'tvSetPwdPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSetLogin, "field 'btnSetLogin' and method 'onClick'");
    target.btnSetLogin = Utils.castView(view, R.id.btnSetLogin, "field 'btnSetLogin'", Button.class);
    btnSetLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // Checked before anything is cleared, so a repeated call throws at once instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.setPwdRoot = null;
    target.setContent = null;
    target.rlback = null;
    target.imBtnBack = null;
    target.tvTitle = null;
    target.etSetNewPwd = null;
    target.rlNewEyes = null;
    target.imgNewEyes = null;
    target.llSetPrompt = null;
    target.tvSetPrompt = null;
    target.etAgainPwd = null;
    target.rlSetEyes = null;
    target.imgSetEyes = null;
    target.llSetPwdPrompt = null;
    target.tvSetPwdPrompt = null;
    target.btnSetLogin = null;

    // Each listener is removed before the stored view is nulled, so the views no longer hold a
    // listener that calls back into the activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    imgBtnBackClickView.setOnClickListener(null);
    imgBtnBackClickView = null;
    rlNewEyesClickView.setOnClickListener(null);
    rlNewEyesClickView = null;
    imgNewEyesClickView.setOnClickListener(null);
    imgNewEyesClickView = null;
    rlSetEyesClickView.setOnClickListener(null);
    rlSetEyesClickView = null;
    imgSetEyesClickView.setOnClickListener(null);
    imgSetEyesClickView = null;
    btnSetLoginClickView.setOnClickListener(null);
    btnSetLoginClickView = null;
  }
}
