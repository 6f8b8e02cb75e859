/*
 * Finds LoginNewActivity's views in its layout, assigns nineteen of them to the activity's fields
 * and attaches a click listener to ten, each forwarding to the activity's onClick(View). Seven
 * views are both fields and click targets, three are click targets only, and twelve are fields
 * only. unbind reverses all of it: it clears every field, detaches every listener and drops the
 * stored views, and it can succeed only once.
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is how a repeat unbind is detected.
   */
  private LoginNewActivity target;

  /**
   * Each of these ten fields holds one click target found in the constructor, kept only so unbind
   * can detach its listener.
   */
  private View view7f0803cb;

  private View view7f080591;

  private View view7f080392;

  private View view7f080373;

  private View view7f0805bf;

  private View view7f080394;

  private View view7f080416;

  private View view7f0805fb;

  private View view7f080569;

  private View view7f080567;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Without an explicit root the activity's decor view is searched, so every id must be present
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is found once and cast to the
    // field type with castView. The same reference is then kept for the listener. A missing id or
    // a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_login_new_other_style, "field 'tvLoginNewOtherStyle' and method 'onClick'");
    target.tvLoginNewOtherStyle = Utils.castView(view, R.id.tv_login_new_other_style, "field 'tvLoginNewOtherStyle'", TextView.class);
    view7f0803cb = view;
    // Every listener calls the same onClick(View), so the activity has to tell the targets apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and type-checked in a single call.
    target.etLoginNewPhone = Utils.findRequiredViewAsType(source, R.id.et_login_new_phone, "field 'etLoginNewPhone'", EditText.class);
    target.etLoginNewPassword = Utils.findRequiredViewAsType(source, R.id.et_login_new_password, "field 'etLoginNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_new_getcode, "field 'tvLoginNewGetcode' and method 'onClick'");
    target.tvLoginNewGetcode = Utils.castView(view, R.id.tv_login_new_getcode, "field 'tvLoginNewGetcode'", TextView.class);
    view7f080591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoginNewAgree = Utils.findRequiredViewAsType(source, R.id.iv_login_new_agree, "field 'ivLoginNewAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_new_login, "field 'tvLoginNewLogin' and method 'onClick'");
    target.tvLoginNewLogin = Utils.castView(view, R.id.tv_login_new_login, "field 'tvLoginNewLogin'", TextView.class);
    view7f080392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginNewPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_phone_error, "field 'tvLoginNewPhoneError'", TextView.class);
    target.tvLoginNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_password_error, "field 'tvLoginNewPasswordError'", TextView.class);
    target.tvLoginNewAgreeError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_agree_error, "field 'tvLoginNewAgreeError'", TextView.class);
    // These two are bound as plain View, so any view type in the layout is accepted for them.
    target.viewLoginNewPhoneError = Utils.findRequiredView(source, R.id.view_login_new_phone_error, "field 'viewLoginNewPhoneError'");
    target.viewLoginNewPasswordError = Utils.findRequiredView(source, R.id.view_login_new_password_error, "field 'viewLoginNewPasswordError'");
    view = Utils.findRequiredView(source, R.id.iv_login_state, "field 'ivLoginState' and method 'onClick'");
    target.ivLoginState = Utils.castView(view, R.id.iv_login_state, "field 'ivLoginState'", ImageView.class);
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_state, "field 'tvLoginState' and method 'onClick'");
    target.tvLoginState = Utils.castView(view, R.id.tv_login_state, "field 'tvLoginState'", TextView.class);
    view7f0805bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_show_password, "field 'ivLoginShowPassword' and method 'onClick'");
    target.ivLoginShowPassword = Utils.castView(view, R.id.iv_login_show_password, "field 'ivLoginShowPassword'", ImageView.class);
    view7f080394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLoginCode is also a plain View, while rlLoginCode must be a RelativeLayout.
    target.viewLoginCode = Utils.findRequiredView(source, R.id.view_login_code, "field 'viewLoginCode'");
    target.rlLoginCode = Utils.findRequiredViewAsType(source, R.id.rl_login_code, "field 'rlLoginCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_new_note, "field 'tvLoginNewNote' and method 'onClick'");
    target.tvLoginNewNote = Utils.castView(view, R.id.tv_login_new_note, "field 'tvLoginNewNote'", TextView.class);
    view7f080416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginNewShowstate = Utils.findRequiredViewAsType(source, R.id.tv_login_new_showstate, "field 'tvLoginNewShowstate'", TextView.class);
    target.tvLoginNewShowstate1 = Utils.findRequiredViewAsType(source, R.id.tv_login_new_showstate1, "field 'tvLoginNewShowstate1'", TextView.class);
    // The agreement row and the user-agreement and privacy links get listeners but no field, so
    // the activity reacts to their taps without holding references to them.
    view = Utils.findRequiredView(source, R.id.ll_login_new_agree, "method 'onClick'");
    view7f0805fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_new_useragree, "method 'onClick'");
    view7f080569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_new_privacy, "method 'onClick'");
    view7f080567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no reference to these views once it is unbound.
    target.tvLoginNewOtherStyle = null;
    target.etLoginNewPhone = null;
    target.etLoginNewPassword = null;
    target.tvLoginNewGetcode = null;
    target.ivLoginNewAgree = null;
    target.tvLoginNewLogin = null;
    target.tvLoginNewPhoneError = null;
    target.tvLoginNewPasswordError = null;
    target.tvLoginNewAgreeError = null;
    target.viewLoginNewPhoneError = null;
    target.viewLoginNewPasswordError = null;
    target.ivLoginState = null;
    target.tvLoginState = null;
    target.ivLoginShowPassword = null;
    target.viewLoginCode = null;
    target.rlLoginCode = null;
    target.tvLoginNewNote = null;
    target.tvLoginNewShowstate = null;
    target.tvLoginNewShowstate1 = null;

    // Detaching each listener removes the view's path back to the activity, since every listener
    // captured target, and then the stored view is dropped.
    view7f0803cb.setOnClickListener(null);
    view7f0803cb = null;
    view7f080591.setOnClickListener(null);
    view7f080591 = null;
    view7f080392.setOnClickListener(null);
    view7f080392 = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f0805bf.setOnClickListener(null);
    view7f0805bf = null;
    view7f080394.setOnClickListener(null);
    view7f080394 = null;
    view7f080416.setOnClickListener(null);
    view7f080416 = null;
    view7f0805fb.setOnClickListener(null);
    view7f0805fb = null;
    view7f080569.setOnClickListener(null);
    view7f080569 = null;
    view7f080567.setOnClickListener(null);
    view7f080567 = null;
  }
}
