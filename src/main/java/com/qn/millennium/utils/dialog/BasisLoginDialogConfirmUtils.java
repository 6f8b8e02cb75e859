/*
 * Shows a two-button login confirmation dialog, using one static Dialog that all callers share. A
 * build overload fills the title, message, cancel and confirm views and wires their clicks.
 * Callers then chain setCancelable and show on the returned instance, because build itself
 * displays nothing. The instance holds no state, so every method works on the static field.
 * dismiss() closes the dialog and clears that field, so the next build starts fresh, and either
 * button closes the dialog before reporting onCancel or onConfirm to the listener.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;

/**
 * 内容：普通弹窗
 */
public class BasisLoginDialogConfirmUtils {
    /**
     * Null means no dialog has been built yet, or the last one was closed through dismiss().
     */
    private static Dialog simpleDialog;

    /**
     * Only a target for chained calls; it is created on first use and never reset.
     */
    private static BasisLoginDialogConfirmUtils basisDialog;

    private BasisLoginDialogConfirmUtils() {
    }

    private static BasisLoginDialogConfirmUtils getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent
        // callers get the same instance.
        synchronized (BasisLoginDialogConfirmUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisLoginDialogConfirmUtils();
            }
        }
        return basisDialog;
    }

    public static BasisLoginDialogConfirmUtils build(Context context, String title, String msg, final BasisDSClickListener listener) {
        // Defaults the buttons to 取消 and 确定 with no colors; the inner result is ignored because it
        // is the same instance.
        build(context, title, msg, "取消", "确定", listener);
        return getInstance();
    }

    public static BasisLoginDialogConfirmUtils build(Context context, String title, String msg, String cancel, String confirm, final BasisDSClickListener listener) {
        // Passing 0 for both colors keeps the text colors that the layout defines.
        build(context, title, msg, cancel, confirm, 0, 0, listener);
        return getInstance();
    }

    public static BasisLoginDialogConfirmUtils build(final Context context, String title, String msg, String cancel, String confirm, int cancelColor, int confirmColor, final BasisDSClickListener listener) {
        // One Dialog is shared by every build call; it is reused until dismiss() clears it, and a
        // build with another context closes it and creates a new one with that context.
        if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            // dismiss() also nulls the field, so the check below creates the replacement with the
            // new context.
            dismiss();
        }
        if (simpleDialog == null) {
            // Given a theme, the Dialog wraps this context, and that wrapper's base context is
            // what the next build compares against.
            simpleDialog = new Dialog(context, R.style.dialog);
        }

        // Setting the content on every build replaces the views from an earlier build of the
        // reused dialog, so the lookups and listeners below always act on fresh views.
        simpleDialog.setContentView(R.layout.dialog_login_confirm);
        try {
            // A transparent window background leaves only the layout's own background visible; a
            // failure here is only logged.
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_dialog_simple_title = simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        TextView tv_dialog_simple_message = simpleDialog.findViewById(R.id.tv_dialog_simple_message);

        TextView tv_dialog_simple_confirm = simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);
        TextView tv_dialog_simple_cancel = simpleDialog.findViewById(R.id.tv_dialog_simple_cancel);

        // An empty or null title hides its view instead of leaving a blank row; the message and
        // both buttons follow the same rule below.
        if (TextUtils.isEmpty(title)) {
            tv_dialog_simple_title.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_title.setVisibility(View.VISIBLE);
            tv_dialog_simple_title.setText(BasisBaseUtils.showStr(title));
        }

        if (TextUtils.isEmpty(msg)) {
            tv_dialog_simple_message.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_message.setVisibility(View.VISIBLE);
            tv_dialog_simple_message.setText(BasisBaseUtils.showStr(msg));
        }

        if (TextUtils.isEmpty(cancel)) {
            tv_dialog_simple_cancel.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_cancel.setVisibility(View.VISIBLE);
            tv_dialog_simple_cancel.setText(cancel);
            // 0 means no color was given, so the layout's color stays; any other value is read as
            // a color resource id.
            if (cancelColor != 0) {
                tv_dialog_simple_cancel.setTextColor(context.getResources().getColor(cancelColor));
            }
        }

        tv_dialog_simple_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click always closes the dialog before the listener runs, so the listener may
                // build a new one; this also happens when the listener is null.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        if (TextUtils.isEmpty(confirm)) {
            tv_dialog_simple_confirm.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_confirm.setVisibility(View.VISIBLE);
            tv_dialog_simple_confirm.setText(confirm);
            if (confirmColor != 0) {
                tv_dialog_simple_confirm.setTextColor(context.getResources().getColor(confirmColor));
            }
        }

        // Follows the same close-then-notify order as the cancel button; a button hidden as GONE
        // cannot be clicked, so its listener stays idle.
        tv_dialog_simple_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // Catches closes that bypass the buttons, such as back or an outside touch when
        // setCancelable allows them, and clears the field through dismiss().
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Android delivers the dismiss callback after dismiss() returns, so by then a
                // button click may already have nulled the field or a newer dialog may be built.
                // The check stops that late callback from closing the newer one.
                if (dialog == simpleDialog)
                dismiss();
            }
        });

        return getInstance();
    }

    /**
     * Works only on a dialog that exists, so it must come after build; with no dialog it does
     * nothing and still returns the instance.
     */
    public BasisLoginDialogConfirmUtils setCancelable(boolean cancelable, boolean canceledOnTouch) {
        if (simpleDialog != null) {
            simpleDialog.setCancelable(cancelable);
            simpleDialog.setCanceledOnTouchOutside(canceledOnTouch);
        }
        return getInstance();
    }

    /**
     * Returns the shared dialog, or null when none was built; any exception from showing is logged
     * and swallowed.
     */
    public Dialog show() {
        if (simpleDialog != null) {
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    /**
     * Static so that the click and dismiss handlers can reach it. The field is nulled even if
     * closing throws, so the next build always creates a new dialog.
     */
    public static void dismiss() {
        if (simpleDialog != null) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog = null;
        }
    }
}
