/*
 * Shows one shared two-button confirm dialog at a time, kept in a static field so any caller can
 * close it. A caller runs build, optionally setCancelable, then show. The shorter build overloads
 * fill in default labels and colors and end in the full overload, which applies the layout, fills
 * the texts and wires both buttons. Every way the dialog closes ends in dismiss, which clears the
 * field so the next build starts from a new Dialog. The returned instance carries no state of its
 * own and only lets the calls be chained.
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

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;

public class BasisDialogUtils {
    /**
     * The one live dialog, null before the first build and after each dismiss; the instance
     * methods read it too.
     */
    private static       Dialog              simpleDialog;
    /**
     * Chaining object, created lazily under the class lock and never cleared.
     */
    private static       BasisDialogUtils basisDialog;
    private BasisDialogUtils() {
    }

    private static BasisDialogUtils getInstance() {
        synchronized (BasisDialogUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisDialogUtils();
            }
        }
        return basisDialog;
    }

    /*********************************************************************************************
     * 基础确认弹窗
     * @param context   --应用上下文
     * @param title     --标题
     * @param message   --内容
     * @param listener  --监听
     */
    public static BasisDialogUtils build(Context context,String title,String message,BasisDSClickListener listener){
        // Uses the default cancel and confirm labels, so both buttons are shown.
        build(context,title,message,"取消","确定",listener);
        return getInstance();
    }

    public static BasisDialogUtils build(Context context,String title,String message,String cancel,String confirm,BasisDSClickListener listener){
        // Colors of 0 keep the colors set in the layout, see the checks below.
        build(context,title,message,cancel,confirm,0,0,listener);
        return getInstance();
    }

    public static BasisDialogUtils build(final Context context, String title, String message,String cancel,String confirm,int cancelColor,int confirmColor,final BasisDSClickListener listener){
        // The dialog is created with the caller's context and reused until dismiss() nulls it;
        // a build with another context closes it and creates a fresh one in the new window.
        if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            dismiss();
        }
        if (simpleDialog == null) {
            simpleDialog = new Dialog(context, R.style.dialog);
        }
        // Applying the layout again on a reused dialog gives new views, so the buttons found below
        // carry only the listeners set in this build.
        simpleDialog.setContentView(R.layout.dialog_simple);
        try {
            // A failure here is printed and ignored; the dialog still gets its texts and
            // listeners.
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_dialog_simple_title   = simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        TextView tv_dialog_simple_message = simpleDialog.findViewById(R.id.tv_dialog_simple_message);
        TextView tv_dialog_simple_confirm = simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);
        TextView tv_dialog_simple_cancel  = simpleDialog.findViewById(R.id.tv_dialog_simple_cancel);

        // Each text view is hidden when its string is null or empty; for example a null title
        // leaves only the message and the buttons.
        if (TextUtils.isEmpty(title)){
            tv_dialog_simple_title.setVisibility(View.GONE);
        }else{
            tv_dialog_simple_title.setVisibility(View.VISIBLE);
            tv_dialog_simple_title.setText(BasisBaseUtils.showStr(title));
        }

        if (TextUtils.isEmpty(message)){
            tv_dialog_simple_message.setVisibility(View.GONE);
        }else{
            tv_dialog_simple_message.setVisibility(View.VISIBLE);
            // The message is parsed as HTML, so tags such as <br> or <b> take effect and plain
            // line breaks are treated as spaces.
            tv_dialog_simple_message.setText(Html.fromHtml(BasisBaseUtils.showStr(message)));
        }

        if (TextUtils.isEmpty(cancel)){
            tv_dialog_simple_cancel.setVisibility(View.GONE);
        }else{
            tv_dialog_simple_cancel.setVisibility(View.VISIBLE);
            tv_dialog_simple_cancel.setText(cancel);
            // cancelColor is a color resource id resolved through the caller's context; 0 leaves
            // the layout's color.
            if (cancelColor!=0)
            tv_dialog_simple_cancel.setTextColor(context.getResources().getColor(cancelColor));
        }

        if (TextUtils.isEmpty(confirm)){
            tv_dialog_simple_confirm.setVisibility(View.GONE);
        }else{
            tv_dialog_simple_confirm.setVisibility(View.VISIBLE);
            tv_dialog_simple_confirm.setText(confirm);
            if (confirmColor!=0)
            tv_dialog_simple_confirm.setTextColor(context.getResources().getColor(confirmColor));
        }

        tv_dialog_simple_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener may build a new
                // one; a null listener just closes the dialog.
                dismiss();
                if (listener!=null)
                listener.onConfirm();
            }
        });

        // Cancel follows the same order as confirm: close first, then onCancel if a listener was
        // given.
        tv_dialog_simple_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener!=null)
                listener.onCancel();
            }
        });

        // Covers back-press and outside-touch closes, so the static field is cleared however the
        // dialog goes away. The repeated call is skipped once the field no longer holds this dialog.
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == simpleDialog)
                dismiss();
            }
        });

        return getInstance();
    }


    /**
     * Acts on whatever dialog the last build left; before any build or after dismiss it changes
     * nothing but still returns the chaining object.
     */
    public BasisDialogUtils setCancelable(boolean isCancelable, boolean isCancelableOutside){
        if (simpleDialog != null){
            simpleDialog.setCancelable(isCancelable);
            simpleDialog.setCanceledOnTouchOutside(isCancelableOutside);
        }
        return getInstance();
    }

    /**
     * Exceptions from Dialog.show are printed and swallowed, so the dialog is returned even if it
     * did not appear; the result is null when nothing is built.
     */
    public Dialog show(){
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
     * The field is cleared even when Dialog.dismiss throws, so a later build always creates a new
     * dialog instead of reusing this one.
     */
    public static  void dismiss(){
        if (simpleDialog != null) {
            try {
                simpleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            simpleDialog =null;
        }
    }
}
