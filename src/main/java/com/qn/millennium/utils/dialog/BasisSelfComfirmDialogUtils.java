/*
 * Shows a confirmation dialog with an optional title, message and two buttons, reusing one static
 * Dialog. The shorter build() overloads fill in defaults and all reach the nine-argument one: the
 * bundled layout when resource is 0, the labels "退出" and "再试一次", and no color override. build()
 * only prepares the dialog; show() on the returned instance displays it, and setCancelable() can
 * be chained between the two. Either button first closes the dialog through the static dismiss(),
 * which clears the field, and then calls the matching BasisDSClickListener method.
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

public class BasisSelfComfirmDialogUtils {
    private static BasisSelfComfirmDialogUtils basisDialog;
    private static Dialog simpleDialog;

    private BasisSelfComfirmDialogUtils() {
    }

    private static BasisSelfComfirmDialogUtils getInstance() {
        synchronized (BasisSelfComfirmDialogUtils.class) {
            if (null == basisDialog) {
                //加同步安全
                basisDialog = new BasisSelfComfirmDialogUtils();
            }
        }
        return basisDialog;
    }

    /**
     * 构造默认按钮文字dialog
     */
    public static BasisSelfComfirmDialogUtils build(Context context, String title, String message, final BasisDSClickListener listener) {
        // Passing 0 as resource makes the full build() use its default layout.
        build(context,0, title,message, "退出", "再试一次", listener);
        return getInstance();
    }
    /**
     * 构造默认按钮文字dialog
     */
    public static BasisSelfComfirmDialogUtils build(Context context,int resource, String title, String message, final BasisDSClickListener listener) {
        build(context,resource, title,message, "退出", "再试一次", listener);
        return getInstance();
    }

    /**
     * 构造按钮不同文字dialog
     */
    public static BasisSelfComfirmDialogUtils build(Context context,int resource, String title, String message, String cancel, String confirm, final BasisDSClickListener listener) {
        // Color arguments of 0 leave the layout's own text colors unchanged.
        build(context,resource, title,message, cancel, confirm, 0, 0, listener);
        return getInstance();
    }

    /**
     * 构造按钮不同文字dialog
     */
    public static BasisSelfComfirmDialogUtils build(Context context,int resource, String title, String message, String cancel, String confirm, int color_cancel, int color_confirm, final BasisDSClickListener listener) {
        // The dialog is reused until dismiss() clears it or a build comes from another context,
        // which replaces it with one owned by that context.
        if (null != simpleDialog && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            dismiss();
        }
        if (null == simpleDialog) {
            simpleDialog = new Dialog(context, R.style.dialog);
        }
        // A custom layout must contain all four view ids used below. Each found view is used
        // without a null check, and build() catches no exceptions, so a missing id throws out of
        // build().
        if (resource == 0) {
            simpleDialog.setContentView(R.layout.dialog_faceenter_timeout);
        } else {
            simpleDialog.setContentView(resource);
        }
        try {
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_dialog_simple_title, tv_dialog_simple_message, tv_dialog_simple_confirm, tv_dialog_simple_cancel;
        tv_dialog_simple_title = simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        tv_dialog_simple_message = simpleDialog.findViewById(R.id.tv_dialog_simple_message);
        tv_dialog_simple_confirm = simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);
        tv_dialog_simple_cancel = simpleDialog.findViewById(R.id.tv_dialog_simple_cancel);
        // Each text part is shown only when non-empty. The title and message pass through
        // BasisBaseUtils.showStr, while button labels are set exactly as given.
        if (TextUtils.isEmpty(title)) {
            tv_dialog_simple_title.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_title.setVisibility(View.VISIBLE);
            tv_dialog_simple_title.setText(BasisBaseUtils.showStr(title));
        }
        if (TextUtils.isEmpty(message)) {
            tv_dialog_simple_message.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_message.setVisibility(View.VISIBLE);
            tv_dialog_simple_message.setText(BasisBaseUtils.showStr(message));
        }
        if (TextUtils.isEmpty(cancel)) {
            tv_dialog_simple_cancel.setVisibility(View.GONE);
        } else {
            tv_dialog_simple_cancel.setVisibility(View.VISIBLE);
            tv_dialog_simple_cancel.setText(cancel);
            if (color_cancel != 0) {
                // color_cancel is a color resource id resolved through the context's resources,
                // not a raw color value.
                tv_dialog_simple_cancel.setTextColor(context.getResources().getColor(color_cancel));
            }
        }
        tv_dialog_simple_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener may build a new one;
                // a null listener just closes it.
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
            if (color_confirm != 0) {
                tv_dialog_simple_confirm.setTextColor(context.getResources().getColor(color_confirm));
            }
        }
        tv_dialog_simple_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the cancel button: close and clear first, then call onConfirm().
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Clears the static field when the dialog closes by other means, such as a back press, so
        // the next build() creates a fresh dialog. The identity check skips the call once the
        // field no longer holds this dialog.
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == simpleDialog)
                dismiss();
            }
        });
        return getInstance();
    }


    /**
     * 设置是否能点击外部关闭
     *
     * @param touchCancel 能否关闭
     * @param Canceled 能否点击外部关闭
     */
    public BasisSelfComfirmDialogUtils setCancelable(boolean touchCancel, boolean Canceled) {
        // Acts only on a dialog that is currently held, so in a chain it must follow build() and
        // come before show().
        if (null != simpleDialog) {
            simpleDialog.setCancelable(touchCancel);
            simpleDialog.setCanceledOnTouchOutside(Canceled);
        }
        return getInstance();
    }

    /**
     * 显示
     */
    public Dialog show() {
        // Returns the held dialog, or null when nothing was built or it has already been
        // dismissed, in which case nothing is shown.
        if (null != simpleDialog) {
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    /**
     * Does nothing when no dialog is held. Otherwise it closes the dialog, logs any exception, and
     * clears the field so that the next build creates a new dialog.
     */
    public static void dismiss() {
        if (null != simpleDialog) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog = null;
        }
    }

}
