/*
 * Shows a one-button login notice dialog from one static Dialog that all callers share. A build
 * overload fills the title, message and confirm views and wires the confirm click. Callers then
 * chain setCancelable and show on the returned instance, because build does not display anything.
 * The instance carries no state, and dismiss() closes the dialog and clears the field so the next
 * build creates a new one.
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
public class BasisLoginDialogNoteUtils {
    /**
     * Null until the first build, and again after each dismiss().
     */
    private static Dialog simpleDialog;

    /**
     * Only a target for chained calls; created once and never reset.
     */
    private static BasisLoginDialogNoteUtils basisDialog;

    private BasisLoginDialogNoteUtils() {
    }

    private static BasisLoginDialogNoteUtils getInstance() {
        // Synchronizing on the class keeps concurrent first calls from creating two instances.
        synchronized (BasisLoginDialogNoteUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisLoginDialogNoteUtils();
            }
        }
        return basisDialog;
    }

    public static BasisLoginDialogNoteUtils build(Context context, String title, String msg, final BasisDSClickListener listener) {
        // Defaults the button text to 确定; the inner result is dropped because it is the same
        // instance.
        build(context, title, msg, "确定", listener);
        return getInstance();
    }

    public static BasisLoginDialogNoteUtils build(Context context, String title, String msg, String confirm, final BasisDSClickListener listener) {
        // A color of 0 keeps the confirm text color from the layout.
        build(context, title, msg, confirm, 0, listener);
        return getInstance();
    }

    public static BasisLoginDialogNoteUtils build(final Context context, String title, String msg, String confirm, int confirmColor, final BasisDSClickListener listener) {
        // The Dialog is shared across build calls and is reused until dismiss() sets it to null;
        // a build with another context closes it and creates a new one with that context.
        if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            // dismiss() nulls the field, so the block below creates a dialog bound to the new
            // context.
            dismiss();
        }
        if (simpleDialog == null) {
            // Given a theme, the Dialog wraps this context; the next build compares against that
            // wrapper's base context.
            simpleDialog = new Dialog(context, R.style.dialog);
        }

        // Resetting the content view on every build drops the views from any earlier build, so the
        // lookups below find fresh views.
        simpleDialog.setContentView(R.layout.dialog_login_note);
        try {
            // Makes the window background transparent so only the layout shows; a failure is only
            // logged.
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_dialog_simple_title = simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        TextView tv_dialog_simple_message = simpleDialog.findViewById(R.id.tv_dialog_simple_message);

        TextView tv_dialog_simple_confirm = simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);

        // An empty or null title or message hides its view rather than showing an empty line.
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

        // An empty confirm text hides the only button, so then the dialog can close only through
        // back or an outside touch, if setCancelable allows them.
        if (TextUtils.isEmpty(confirm)) {
            tv_dialog_simple_confirm.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_confirm.setVisibility(View.VISIBLE);
            tv_dialog_simple_confirm.setText(confirm);
            // 0 stands for no color given; other values are read as color resource ids.
            if (confirmColor != 0) {
                tv_dialog_simple_confirm.setTextColor(context.getResources().getColor(confirmColor));
            }
        }

        tv_dialog_simple_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onConfirm whether or not a listener was given, so the
                // listener may build a new one.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        // Clears the field when the dialog closes by back or an outside touch.
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The callback arrives after dismiss() returns, so a dialog already closed by the
                // button no longer matches the field and cannot close a newer dialog.
                if (dialog == simpleDialog)
                dismiss();
            }
        });

        return getInstance();
    }

    /**
     * Must follow build; with no dialog it does nothing but still returns the instance for
     * chaining.
     */
    public BasisLoginDialogNoteUtils setCancelable(boolean cancelable, boolean canceledOnTouch) {
        if (simpleDialog != null) {
            simpleDialog.setCancelable(cancelable);
            simpleDialog.setCanceledOnTouchOutside(canceledOnTouch);
        }
        return getInstance();
    }

    /**
     * Returns null if nothing was built; errors from showing are logged and swallowed.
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
     * Nulls the field even if closing throws, so the next build starts from scratch.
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
