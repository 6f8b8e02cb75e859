/*
 * Connects SecondCertifyActivity's bound fields to views in the given root and routes taps on the
 * get-code and login views to its onClick. The constructor looks up every field and fails if a
 * required view is missing or has the wrong type. unbind nulls all fields, removes both click
 * listeners, and may run only once.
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

public class SecondCertifyActivity_ViewBinding implements Unbinder {
    private SecondCertifyActivity target;

    private View view2131365963;
    private View view2131365964;

    public SecondCertifyActivity_ViewBinding(SecondCertifyActivity target) {
        // With no root given, the decor view is searched, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SecondCertifyActivity_ViewBinding(final SecondCertifyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the message, so a missing id reports which field it was
        // meant for.
        target.tvLoginNewOtherStyle = Utils.findRequiredViewAsType(source, R.id.tv_login_new_other_style, "field 'tvLoginNewOtherStyle'", TextView.class);
        target.etLoginNewPhone = Utils.findRequiredViewAsType(source, R.id.et_login_new_phone, "field 'etLoginNewPhone'", EditText.class);
        target.etLoginNewPassword = Utils.findRequiredViewAsType(source, R.id.et_login_new_password, "field 'etLoginNewPassword'", EditText.class);
        // The get-code and login views are both fields and click targets. Each is found once, cast
        // to TextView, and kept in a member so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_login_new_getcode, "field 'tvLoginNewGetcode' and method 'onClick'");
        target.tvLoginNewGetcode = Utils.castView(view, R.id.tv_login_new_getcode, "field 'tvLoginNewGetcode'", TextView.class);
        view2131365963 = view;
        // The debouncing listener drops taps that arrive right after another, so a fast double tap
        // yields one code request or one verification request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLoginNewAgree = Utils.findRequiredViewAsType(source, R.id.iv_login_new_agree, "field 'ivLoginNewAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_new_login, "field 'tvLoginNewLogin' and method 'onClick'");
        target.tvLoginNewLogin = Utils.castView(view, R.id.tv_login_new_login, "field 'tvLoginNewLogin'", TextView.class);
        view2131365964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLoginNewPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_phone_error, "field 'tvLoginNewPhoneError'", TextView.class);
        target.tvLoginNewPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_password_error, "field 'tvLoginNewPasswordError'", TextView.class);
        target.tvLoginNewAgreeError = Utils.findRequiredViewAsType(source, R.id.tv_login_new_agree_error, "field 'tvLoginNewAgreeError'", TextView.class);
        // These fields are declared as plain View, so no cast is needed.
        target.viewLoginNewPhoneError = Utils.findRequiredView(source, R.id.view_login_new_phone_error, "field 'viewLoginNewPhoneError'");
        target.viewLoginNewPasswordError = Utils.findRequiredView(source, R.id.view_login_new_password_error, "field 'viewLoginNewPasswordError'");
        target.ivLoginState = Utils.findRequiredViewAsType(source, R.id.iv_login_state, "field 'ivLoginState'", ImageView.class);
        target.tvLoginState = Utils.findRequiredViewAsType(source, R.id.tv_login_state, "field 'tvLoginState'", TextView.class);
        target.ivLoginShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_login_show_password, "field 'ivLoginShowPassword'", ImageView.class);
        target.viewLoginCode = Utils.findRequiredView(source, R.id.view_login_code, "field 'viewLoginCode'");
        target.rlLoginCode = Utils.findRequiredViewAsType(source, R.id.rl_login_code, "field 'rlLoginCode'", RelativeLayout.class);
        target.tvLoginNewNote = Utils.findRequiredViewAsType(source, R.id.tv_login_new_note, "field 'tvLoginNewNote'", TextView.class);
        target.tvLoginNewShowstate = Utils.findRequiredViewAsType(source, R.id.tv_login_new_showstate, "field 'tvLoginNewShowstate'", TextView.class);
        target.tvLoginNewShowstate1 = Utils.findRequiredViewAsType(source, R.id.tv_login_new_showstate1, "field 'tvLoginNewShowstate1'", TextView.class);
    }

    @Override
    public void unbind() {
        SecondCertifyActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed even if the activity object lives on.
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

        // Removing the listeners stops the views from calling into the activity after unbinding.
        view2131365963.setOnClickListener(null);
        view2131365963 = null;
        view2131365964.setOnClickListener(null);
        view2131365964 = null;
    }
}
