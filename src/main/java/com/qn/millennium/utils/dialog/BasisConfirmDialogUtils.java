/*
 * Builds and shows one shared confirm dialog with an optional title, a message rendered as HTML
 * and up to two buttons. Each static build fills the shared dialog and returns the singleton
 * helper, whose setCancelable and show act on that same static dialog. The intended order is
 * build, then setCancelable if needed, then show. Both buttons close the dialog before notifying
 * the listener, and dismiss clears the static reference so the next build starts from a new
 * dialog. An empty title, message or button text hides that view.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;

/**
 *  简单的确认提示框 -- 带标题
 */

public class BasisConfirmDialogUtils {
    /**
     * One shared dialog for the whole process. Each build() reuses it if it is still set and was
     * created with the same context, or else closes it and creates a new one with the given context.
     */
    private static Dialog simpleDialog;
    /**
     * Holder returned for chaining; it carries no data, and all state lives in simpleDialog.
     */
    private static BasisConfirmDialogUtils basisDialog;

    private BasisConfirmDialogUtils() {

    }

    /**
     * Creates the helper lazily under the class lock and then returns the same object every time.
     */
    private static BasisConfirmDialogUtils getInstance() {
        synchronized (BasisConfirmDialogUtils.class) {
            if (basisDialog==null) {
                basisDialog = new BasisConfirmDialogUtils();
            }
        }
        return basisDialog;
    }


    public static BasisConfirmDialogUtils build(Context context, String title, String message,  BasisDSClickListener listener) {
        // Supplies the Chinese labels for cancel and confirm and keeps the layout's text colors.
        build(context,title,message,"取消","确定",listener);
        return getInstance();
    }

    public static BasisConfirmDialogUtils build(Context context, String title, String message, String cancel, String confirm,  BasisDSClickListener listener) {
        // A color of 0 means the layout's own text color is kept.
        build(context,title,message,cancel,confirm,0,0,listener);
        return getInstance();
    }

    public static BasisConfirmDialogUtils build(Context context, String title, String message, String cancel, String confirm, @ColorRes int cancelColor, @ColorRes int confirmColor, BasisDSClickListener listener) {
        // The dialog keeps its context wrapped, so its base context is compared with the caller's.
        // A different context closes the old dialog, and because dismiss() clears the reference, a
        // new dialog is created below.
        if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            dismiss();
        }
        if(simpleDialog==null){
            simpleDialog = new Dialog(context, R.style.dialog);
        }
        // Setting the layout on every build replaces the previous views, so texts, visibility,
        // colors and click listeners from an earlier build don't carry over.
        simpleDialog.setContentView(R.layout.dialog_simple_confirm);
        try {
            // A transparent window background leaves only the layout's own drawing visible.
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextView title_dialog = (TextView) simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        final TextView message_content = (TextView) simpleDialog.findViewById(R.id.tv_dialog_simple_message);
        final TextView confirm_submit = (TextView) simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);
        final TextView cancel_submit = (TextView) simpleDialog.findViewById(R.id.tv_dialog_simple_cancel);
        
        if(TextUtils.isEmpty(title)) {
            title_dialog.setVisibility(View.GONE);
        } else {
            title_dialog.setVisibility(View.VISIBLE);
            title_dialog.setText(BasisBaseUtils.showStr(title));
        }

        if(TextUtils.isEmpty(message)) {
            message_content.setVisibility(View.GONE);
        } else {
            message_content.setVisibility(View.VISIBLE);
            // Only the message is parsed as HTML; the title stays plain text. Both pass through
            // showStr before display.
            message_content.setText(Html.fromHtml(BasisBaseUtils.showStr(message)));
        }

        if(TextUtils.isEmpty(cancel)) {
            cancel_submit.setVisibility(View.GONE);
        } else {
            cancel_submit.setVisibility(View.VISIBLE);
            cancel_submit.setText(cancel);
            // cancelColor is a color resource id, not a color value, and 0 skips the lookup.
            if (cancelColor!=0) {
                cancel_submit.setTextColor(context.getResources().getColor(cancelColor));
            }
        }

        if(TextUtils.isEmpty(confirm)) {
            confirm_submit.setVisibility(View.GONE);
        } else {
            confirm_submit.setVisibility(View.VISIBLE);
            confirm_submit.setText(confirm);
            if (confirmColor!=0) {
                confirm_submit.setTextColor(context.getResources().getColor(confirmColor));
            }
        }

        confirm_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() first clears the shared dialog, then the listener runs, so a
                // build from the listener creates a new one.
                dismiss();
                if (listener!=null) { listener.onConfirm(); }
            }
        });
        // The cancel button also closes first and then calls onCancel.
        cancel_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener!=null) { listener.onCancel(); }
            }
        });
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
               // Any dismissal of the current dialog, including back press or outside touch, goes
               // through dismiss() and clears the static reference. Cancel and outside touch do not call
               // listener.onCancel().
               if (dialogInterface == simpleDialog) { dismiss(); }
            }
        });
        return getInstance();
    }

    /**
     * 设置是否可以点击外部取消
     */
    public BasisConfirmDialogUtils setCancelable(boolean leftRightFlag, boolean outSideFlag){
        // leftRightFlag sets back-key cancelling and outSideFlag sets outside-touch cancelling.
        // Both act on the current shared dialog and do nothing once it has been dismissed.
        if(simpleDialog!=null){
            simpleDialog.setCancelable(leftRightFlag);
            simpleDialog.setCanceledOnTouchOutside(outSideFlag);
        }
        return getInstance();
    }


    /**
     * Returns the shared dialog, or null when none was built or it was already dismissed; show
     * errors are printed, not thrown.
     */
    public Dialog show(){
        if(simpleDialog!=null){
            try {
                simpleDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return simpleDialog;
    }

    /**
     * Static, so button handlers and outside code can close the current dialog without the helper;
     * a second call does nothing.
     */
    public static void dismiss(){
        if(simpleDialog!=null){
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if dismiss threw, so the next build creates a new dialog and the
            // dismiss callback's identity check matches no newer dialog.
            simpleDialog = null;
        }
    }


}
