/*
 * Shows a two-button login confirm dialog with its own layout, kept in a static field so only one
 * is open at a time and any code can close it. build fills the title, message and button labels,
 * hiding any that are empty, and wires both buttons to close the dialog before calling the
 * listener. setCancelable and show then act on that dialog through a chaining instance that holds
 * no state. Every close path ends in dismiss, which clears the field for the next build.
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

public class BasisLoginDialogConfirmRedUtils {
    /**
     * Null before the first build and after each dismiss; the instance methods read it.
     */
    private static       Dialog              simpleDialog;
    private static       BasisLoginDialogConfirmRedUtils basisDialog;
    private BasisLoginDialogConfirmRedUtils() {
    }

    private static BasisLoginDialogConfirmRedUtils getInstance() {
        synchronized (BasisLoginDialogConfirmRedUtils.class) {
            if (basisDialog == null) {
                basisDialog = new BasisLoginDialogConfirmRedUtils();
            }
        }
        return basisDialog;
    }

    /*********************************************************************************************
     * 登录确认弹窗
     * @param context   --应用上下文
     * @param title     --标题
     * @param message   --内容
     * @param listener  --监听
     */
    public static BasisLoginDialogConfirmRedUtils build(Context context,String title,String message,BasisDSClickListener listener){
        // Supplies the default cancel and confirm labels and keeps the layout's colors.
        build(context,title,message,"取消","确定",listener);
        return getInstance();
    }

    public static BasisLoginDialogConfirmRedUtils build(Context context,String title,String message,String cancel,String confirm,BasisDSClickListener listener){
        build(context,title,message,cancel,confirm,0,0,listener);
        return getInstance();
    }

    public static BasisLoginDialogConfirmRedUtils build(final Context context, String title, String message,String cancel,String confirm,int cancelColor,int confirmColor,final BasisDSClickListener listener){
        // The Dialog is created when none exists or when it was built with another context;
        // otherwise the existing one is reused.
        if (simpleDialog != null && simpleDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) simpleDialog.getContext()).getBaseContext() != context) {
            dismiss();
        }
        if (simpleDialog == null) {
            simpleDialog = new Dialog(context, R.style.dialog);
        }
        // Applying the layout again on a reused dialog gives new views, so only this build's
        // listeners end up on the buttons.
        simpleDialog.setContentView(R.layout.dialog_login_confirm_red);
        try {
            simpleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv_dialog_simple_title   = simpleDialog.findViewById(R.id.tv_dialog_simple_title);
        TextView tv_dialog_simple_message = simpleDialog.findViewById(R.id.tv_dialog_simple_message);
        TextView tv_dialog_simple_confirm = simpleDialog.findViewById(R.id.tv_dialog_simple_confirm);
        TextView tv_dialog_simple_cancel  = simpleDialog.findViewById(R.id.tv_dialog_simple_cancel);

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
            // Unlike BasisDialogUtils, the message is not parsed as HTML here.
            tv_dialog_simple_message.setText(BasisBaseUtils.showStr(message));
        }

        if (TextUtils.isEmpty(cancel)){
            tv_dialog_simple_cancel.setVisibility(View.GONE);
        }else{
            tv_dialog_simple_cancel.setVisibility(View.VISIBLE);
            tv_dialog_simple_cancel.setText(cancel);
            // Colors are resource ids resolved with the caller's context; 0, as the shorter
            // overloads pass, keeps the layout's color.
            if (cancelColor!=0)
                tv_dialog_simple_cancel.setTextColor(context.getResources().getColor(cancelColor));
        }

        tv_dialog_simple_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing before onCancel lets the listener build another dialog from this class
                // without that new one being closed right after.
                dismiss();
                if (listener!=null)
                listener.onCancel();
            }
        });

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
                // Confirm is reported after the dialog closes; a null listener only closes it.
                dismiss();
                if (listener!=null)
                listener.onConfirm();
            }
        });

        // Clears the field after a back press or outside touch; a callback from an older dialog
        // finds another value and leaves the current one alone.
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
     * Acts on the dialog from the last build; with none it changes nothing.
     */
    public BasisLoginDialogConfirmRedUtils setCancelable(boolean isCancelable, boolean isCancelableOutside){
        if (simpleDialog != null){
            simpleDialog.setCancelable(isCancelable);
            simpleDialog.setCanceledOnTouchOutside(isCancelableOutside);
        }
        return getInstance();
    }

    /**
     * Exceptions from Dialog.show are printed and swallowed; the result is null when no dialog is
     * built.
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
     * The field is cleared even if Dialog.dismiss throws, so a later build creates a new dialog.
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
