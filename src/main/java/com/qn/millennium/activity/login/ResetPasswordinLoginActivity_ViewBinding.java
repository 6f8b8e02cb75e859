/*
 * Wires ResetPasswordinLoginActivity to its layout. The constructor looks up each annotated view
 * by id, stores it in the activity's field and, for four clickable views, attaches a listener that
 * forwards to the activity's onClick(View). The view7f… fields keep those four views so unbind can
 * later detach their listeners. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.qn.millennium.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ResetPasswordinLoginActivity_ViewBinding implements Unbinder {
    private ResetPasswordinLoginActivity target;

    private View view7f0a10b4;
    private View view7f0a066a;
    private View view7f0a0669;
    private View view7f0a10b2;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window.
     */
    public ResetPasswordinLoginActivity_ViewBinding(ResetPasswordinLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordinLoginActivity_ViewBinding(final ResetPasswordinLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and
        // findRequiredViewAsType or castView throw when the view has another class; in both cases
        // the description string names the field. A layout change that drops or retypes one of
        // these views therefore fails as soon as binding runs.
        target.etResetPasswordNewPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_reset_password_new_phonenumber, "field 'etResetPasswordNewPhonenumber'", EditText.class);
        target.viewResetPasswordNewPhonenumber = Utils.findRequiredView(source, R.id.view_reset_password_new_phonenumber, "field 'viewResetPasswordNewPhonenumber'");
        target.tvResetPasswordNewPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_new_phonenumber, "field 'tvResetPasswordNewPhonenumber'", TextView.class);
        target.etResetPasswordNewCode = Utils.findRequiredViewAsType(source, R.id.et_reset_password_new_code, "field 'etResetPasswordNewCode'", EditText.class);
        // The get-code label is both a field and a click target, so it is found once, cast into
        // the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_reset_password_new_getcode, "field 'tvResetPasswordNewGetcode' and method 'onClick'");
        target.tvResetPasswordNewGetcode = Utils.castView(view, R.id.tv_reset_password_new_getcode, "field 'tvResetPasswordNewGetcode'", TextView.class);
        view7f0a10b4 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, which stops a quick double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewResetPasswordNewCode = Utils.findRequiredView(source, R.id.view_reset_password_new_code, "field 'viewResetPasswordNewCode'");
        target.tvResetPasswordNewCode = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_new_code, "field 'tvResetPasswordNewCode'", TextView.class);
        target.etResetPasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_password_new_password, "field 'etResetPasswordNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_reset_password_new_password, "field 'ivResetPasswordNewPassword' and method 'onClick'");
        target.ivResetPasswordNewPassword = Utils.castView(view, R.id.iv_reset_password_new_password, "field 'ivResetPasswordNewPassword'", ImageView.class);
        view7f0a066a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewResetPasswordNewPassword = Utils.findRequiredView(source, R.id.view_reset_password_new_password, "field 'viewResetPasswordNewPassword'");
        target.tvResetPasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_new_password, "field 'tvResetPasswordNewPassword'", TextView.class);
        target.etResetPasswordNewConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_password_new_confirmpassword, "field 'etResetPasswordNewConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_reset_password_new_confirmpassword, "field 'ivResetPasswordNewConfirmPassword' and method 'onClick'");
        target.ivResetPasswordNewConfirmPassword = Utils.castView(view, R.id.iv_reset_password_new_confirmpassword, "field 'ivResetPasswordNewConfirmPassword'", ImageView.class);
        view7f0a0669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewResetPasswordNewConfirmPassword = Utils.findRequiredView(source, R.id.view_reset_password_new_confirmpassword, "field 'viewResetPasswordNewConfirmPassword'");
        target.tvResetPasswordNewConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_reset_password_new_confirmpassword, "field 'tvResetPasswordNewConfirmPassword'", TextView.class);
        // The confirm button is bound only for its click, so the activity has no field for it and
        // only view7f0a10b2 refers to it.
        view = Utils.findRequiredView(source, R.id.tv_reset_password_new_confirm, "method 'onClick'");
        view7f0a10b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordinLoginActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.etResetPasswordNewPhonenumber = null;
        target.viewResetPasswordNewPhonenumber = null;
        target.tvResetPasswordNewPhonenumber = null;
        target.etResetPasswordNewCode = null;
        target.tvResetPasswordNewGetcode = null;
        target.viewResetPasswordNewCode = null;
        target.tvResetPasswordNewCode = null;
        target.etResetPasswordNewPassword = null;
        target.ivResetPasswordNewPassword = null;
        target.viewResetPasswordNewPassword = null;
        target.tvResetPasswordNewPassword = null;
        target.etResetPasswordNewConfirmPassword = null;
        target.ivResetPasswordNewConfirmPassword = null;
        target.viewResetPasswordNewConfirmPassword = null;
        target.tvResetPasswordNewConfirmPassword = null;

        // Removing the listeners breaks each view's path back to target through its listener.
        view7f0a10b4.setOnClickListener(null);
        view7f0a10b4 = null;
        view7f0a066a.setOnClickListener(null);
        view7f0a066a = null;
        view7f0a0669.setOnClickListener(null);
        view7f0a0669 = null;
        view7f0a10b2.setOnClickListener(null);
        view7f0a10b2 = null;
    }
}
