/*
 * Wires the login screen's views into a LoginActivity1 instance and later tears that wiring down,
 * using Butter Knife's binding helpers. The two-argument constructor looks up each view by id
 * under a source view, casts it, and stores it in the activity's field. For clickable views it
 * also installs a debouncing listener that forwards to the activity's single onClick, and
 * remembers the view so unbind can detach it. unbind must come after construction and only once:
 * it nulls the activity's fields and listeners, and a second call fails.
 */
package com.qn.millennium.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Holds the bound activity and the views that carry listeners, and implements Unbinder so the
 * activity can release all of them with one call.
 */
public class LoginActivity1_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set to null by unbind, which also serves as the
   * already-unbound marker.
   */
  private LoginActivity1 target;

  /**
   * Each ...ClickView field keeps the view given a click listener so unbind can clear that
   * listener; the activity's own field for the same view is nulled separately.
   */
  private View btnPerUserClickView;

  private View btnComUserClickView;

  private View btnLoginClickView;

  private View tvForgetPwdClickView;

  private View tvRegisterClickView;

  private View rlEyesClickView;

  private View imgEyesClickView;

  private View rlComEyesClickView;

  private View imgComEyesClickView;

  private View btnComLoginClickView;

  private View tvUserAgreeClickView;

  private View tvUserAgree2ClickView;

  /**
   * Binds against the activity's window decor view, so every id must be findable anywhere in that
   * window's hierarchy; call this only after the content view is set, or the lookups throw.
   */
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom and stops at the first missing id: findRequiredView throws an
   * IllegalStateException naming the id and the description string, and fields assigned before
   * that point stay assigned.
   */
  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    View view;
    // The description text only feeds the error message if the id is absent; castView reports a
    // view of the wrong type for the same id in the same way.
    view = Utils.findRequiredView(source, R.id.btnPerUser, "field 'btnPerUser' and method 'onClick'");
    target.btnPerUser = Utils.castView(view, R.id.btnPerUser, "field 'btnPerUser'", Button.class);
    btnPerUserClickView = view;
    // Every clickable view forwards to the same target.onClick, so the activity tells them apart
    // by the passed view's id. The debouncing listener ignores further clicks, on this or any
    // other debounced view, until a runnable it posts to the view re-enables it, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComUser, "field 'btnComUser' and method 'onClick'");
    target.btnComUser = Utils.castView(view, R.id.btnComUser, "field 'btnComUser'", Button.class);
    btnComUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no entry in the
    // ...ClickView fields.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.llPrompt, "field 'llPrompt'", LinearLayout.class);
    target.llPwdPrompt = Utils.findRequiredViewAsType(source, R.id.llPwdPrompt, "field 'llPwdPrompt'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
    target.tvPwdPrompt = Utils.findRequiredViewAsType(source, R.id.tvPwdPrompt, "field 'tvPwdPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEyes, "field 'rlEyes' and method 'onClick'");
    target.rlEyes = Utils.castView(view, R.id.rlEyes, "field 'rlEyes'", RelativeLayout.class);
    rlEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEyes, "field 'imgEyes' and method 'onClick'");
    target.imgEyes = Utils.castView(view, R.id.imgEyes, "field 'imgEyes'", ImageView.class);
    imgEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoginRoot = Utils.findRequiredViewAsType(source, R.id.llLoginRoot, "field 'llLoginRoot'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llPerUser = Utils.findRequiredViewAsType(source, R.id.llPerUser, "field 'llPerUser'", LinearLayout.class);
    target.llComUser = Utils.findRequiredViewAsType(source, R.id.llComUser, "field 'llComUser'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.llComPrompt = Utils.findRequiredViewAsType(source, R.id.llComPrompt, "field 'llComPrompt'", LinearLayout.class);
    target.tvComPrompt = Utils.findRequiredViewAsType(source, R.id.tvComPrompt, "field 'tvComPrompt'", TextView.class);
    target.etComPassword = Utils.findRequiredViewAsType(source, R.id.etComPassword, "field 'etComPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlComEyes, "field 'rlComEyes' and method 'onClick'");
    target.rlComEyes = Utils.castView(view, R.id.rlComEyes, "field 'rlComEyes'", RelativeLayout.class);
    rlComEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgComEyes, "field 'imgComEyes' and method 'onClick'");
    target.imgComEyes = Utils.castView(view, R.id.imgComEyes, "field 'imgComEyes'", ImageView.class);
    imgComEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComPwdPrompt = Utils.findRequiredViewAsType(source, R.id.llComPwdPrompt, "field 'llComPwdPrompt'", LinearLayout.class);
    target.tvComPwdPrompt = Utils.findRequiredViewAsType(source, R.id.tvComPwdPrompt, "field 'tvComPwdPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnComLogin, "field 'btnComLogin' and method 'onClick'");
    target.btnComLogin = Utils.castView(view, R.id.btnComLogin, "field 'btnComLogin'", Button.class);
    btnComLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy checkbox gets no listener here; only the activity field is assigned.
    target.cb_confirm_privacy = Utils.findRequiredViewAsType(source, R.id.cb_confirm_privacy, "field 'cb_confirm_privacy'", CheckBox.class);
    // The two agreement text views get a click listener but no activity field, so their
    // description names only the method, and their views are held only in tvUserAgreeClickView and
    // tvUserAgree2ClickView.
    view = Utils.findRequiredView(source, R.id.tvUserAgree, "method 'onClick'");
    tvUserAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgree2, "method 'onClick'");
    tvUserAgree2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It first clears the activity's view fields so they no longer hold
   * the view tree, then removes each stored listener, which also drops that listener's reference
   * to the activity.
   */
  @Override
  public void unbind() {
    LoginActivity1 target = this.target;
    // A second unbind throws here rather than reaching the already-null ClickView fields; target
    // is nulled before any other work, so even a call that fails partway counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPerUser = null;
    target.btnComUser = null;
    target.etPhoneNum = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.llPrompt = null;
    target.llPwdPrompt = null;
    target.tvPrompt = null;
    target.tvPwdPrompt = null;
    target.rlEyes = null;
    target.imgEyes = null;
    target.llLoginRoot = null;
    target.llContent = null;
    target.llPerUser = null;
    target.llComUser = null;
    target.etAccount = null;
    target.llComPrompt = null;
    target.tvComPrompt = null;
    target.etComPassword = null;
    target.rlComEyes = null;
    target.imgComEyes = null;
    target.llComPwdPrompt = null;
    target.tvComPwdPrompt = null;
    target.btnComLogin = null;
    target.cb_confirm_privacy = null;

    // Listeners are removed from the remembered views rather than through the activity fields,
    // which were just nulled; this also covers the two agreement views that have no field.
    btnPerUserClickView.setOnClickListener(null);
    btnPerUserClickView = null;
    btnComUserClickView.setOnClickListener(null);
    btnComUserClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvForgetPwdClickView.setOnClickListener(null);
    tvForgetPwdClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    rlEyesClickView.setOnClickListener(null);
    rlEyesClickView = null;
    imgEyesClickView.setOnClickListener(null);
    imgEyesClickView = null;
    rlComEyesClickView.setOnClickListener(null);
    rlComEyesClickView = null;
    imgComEyesClickView.setOnClickListener(null);
    imgComEyesClickView = null;
    btnComLoginClickView.setOnClickListener(null);
    btnComLoginClickView = null;
    tvUserAgreeClickView.setOnClickListener(null);
    tvUserAgreeClickView = null;
    tvUserAgree2ClickView.setOnClickListener(null);
    tvUserAgree2ClickView = null;
  }
}
