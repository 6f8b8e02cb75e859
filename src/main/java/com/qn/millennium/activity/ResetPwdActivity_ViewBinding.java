/*
 * Binds thirteen views of the reset layout to ResetPwdActivity's fields and sends clicks on four
 * of them to its onClick. unbind clears all of this. Views with no click handler are looked up and
 * cast in one step. The four clickable ones are found, cast and given a debouncing listener, and
 * are held here so unbind can detach it. A missing id makes construction throw, and the
 * description string names the field. unbind may run once; a second call throws.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private ResetPwdActivity target;
    private View view7f0a0482;
    private View view7f0a0ac8;
    private View view7f0a0e77;
    private View view7f0a00c1;

    public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
        this.target = target;

        View view;
        // resetRoot and resetContent get no listener; initValues hands them to
        // keepLoginBtnNotOver.
        target.resetRoot = Utils.findRequiredViewAsType(source, R.id.resetRoot, "field 'resetRoot'", LinearLayout.class);
        target.resetContent = Utils.findRequiredViewAsType(source, R.id.resetContent, "field 'resetContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageButton.class);
        this.view7f0a0482 = view;
        // Passes the clicked view to onClick, whose switch on id picks the back action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        this.view7f0a0ac8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCellPhone = Utils.findRequiredViewAsType(source, R.id.etCellPhone, "field 'etCellPhone'", EditText.class);
        target.llResetPrompt = Utils.findRequiredViewAsType(source, R.id.llResetPrompt, "field 'llResetPrompt'", LinearLayout.class);
        target.tvResetPrompt = Utils.findRequiredViewAsType(source, R.id.tvResetPrompt, "field 'tvResetPrompt'", TextView.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvVerificationCode, "field 'tvVerificationCode' and method 'onClick'");
        target.tvVerificationCode = Utils.castView(view, R.id.tvVerificationCode, "field 'tvVerificationCode'", TextView.class);
        this.view7f0a0e77 = view;
        // This listener is how a tap on the get-code view reaches onClick and sends request 8.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llResetCodePrompt = Utils.findRequiredViewAsType(source, R.id.llResetCodePrompt, "field 'llResetCodePrompt'", LinearLayout.class);
        target.tvResetCodePrompt = Utils.findRequiredViewAsType(source, R.id.tvResetCodePrompt, "field 'tvResetCodePrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSetPwdNext, "field 'btnSetPwdNext' and method 'onClick'");
        target.btnSetPwdNext = Utils.castView(view, R.id.btnSetPwdNext, "field 'btnSetPwdNext'", Button.class);
        this.view7f0a00c1 = view;
        // Next forwards to the same onClick, which opens SetPwdActivity with type and phone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwdActivity target = this.target;
        if (target != null) {
            // Clearing target before the fields makes a second unbind throw instead of touching
            // fields already set to null.
            this.target = null;
            target.resetRoot = null;
            target.resetContent = null;
            target.imgBtnBack = null;
            target.tvTitle = null;
            target.rlback = null;
            target.etCellPhone = null;
            target.llResetPrompt = null;
            target.tvResetPrompt = null;
            target.etVerificationCode = null;
            target.tvVerificationCode = null;
            target.llResetCodePrompt = null;
            target.tvResetCodePrompt = null;
            target.btnSetPwdNext = null;
            // Only the four views that got a listener are held here, so only they are detached.
            this.view7f0a0482.setOnClickListener(null);
            this.view7f0a0482 = null;
            this.view7f0a0ac8.setOnClickListener(null);
            this.view7f0a0ac8 = null;
            this.view7f0a0e77.setOnClickListener(null);
            this.view7f0a0e77 = null;
            this.view7f0a00c1.setOnClickListener(null);
            this.view7f0a00c1 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
