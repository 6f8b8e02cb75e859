/*
 * Opens a bottom dialog with cancel and confirm buttons for a sign-confirmation layout, tracked in
 * one static field. build works as a toggle: when that dialog is showing it only closes it, and
 * otherwise it inflates the layout, wires the buttons, and creates and shows a new dialog. Each
 * button calls the listener first and then dismiss(), which clears the static field. setCancelable
 * and show on the returned singleton act on whatever dialog the field holds.
 */
package com.qn.millennium.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cymerix.basislibrary.utils.dialog.BasisDSClickListener;
import com.qn.millennium.R;

/**
 *  签署确认协议/确认提示框
 */

public class BasisConfirmSignBottomDialogUtils {
    private static Dialog confirmDialog;
    /**
     * Holder returned for chaining; it carries no data of its own.
     */
    private static BasisConfirmSignBottomDialogUtils basisDialog;

    private BasisConfirmSignBottomDialogUtils() {

    }

    private static BasisConfirmSignBottomDialogUtils getInstance() {
        synchronized (BasisConfirmSignBottomDialogUtils.class) {
            if (basisDialog==null) {
                basisDialog = new BasisConfirmSignBottomDialogUtils();
            }
        }
        return basisDialog;
    }

    public static BasisConfirmSignBottomDialogUtils build(Context context, BasisDSClickListener listener) {
        try {
            // Closing here bypasses dismiss(), so the field keeps the closed dialog and a later
            // show() can reopen it. A dialog that exists but is not showing gets replaced.
            if (null != confirmDialog && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            } else {
                View   confirmSignView = LayoutInflater.from(context).inflate(R.layout.layout_confirm_sign, null);
                doConfirmListener(context, confirmSignView, listener);
                // The dialog is already visible when build returns, so setCancelable applies to a
                // shown dialog and show() is not needed.
                confirmDialog = new BottomFullDialog(context, confirmSignView);
                confirmDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInstance();
    }

    private static void doConfirmListener(Context context, View confirmSignView, BasisDSClickListener listener) {
        try {
            TextView cancelTv = confirmSignView.findViewById(R.id.tv_confirm_sign_cancle);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener runs before the dialog closes. If the listener throws, the
                        // catch skips dismiss() and the dialog stays open.
                        if (listener!=null) { listener.onCancel(); }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            TextView confirmTv = confirmSignView.findViewById(R.id.tv_confirm_sign_confirm);
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listener!=null) { listener.onConfirm(); }
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否可以点击外部取消
     */
    public BasisConfirmSignBottomDialogUtils setCancelable(boolean leftRightFlag, boolean outSideFlag){
        // leftRightFlag is the back-key cancel flag and outSideFlag the outside-touch flag;
        // nothing happens once the field is null.
        if(confirmDialog!=null){
            confirmDialog.setCancelable(leftRightFlag);
            confirmDialog.setCanceledOnTouchOutside(outSideFlag);
        }
        return getInstance();
    }


    public Dialog show(){
        if(confirmDialog!=null){
            try {
                confirmDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return confirmDialog;
    }

    /**
     * Clears the field after closing, so the next build takes the branch that creates a new
     * dialog.
     */
    public static void dismiss(){
        if(confirmDialog!=null){
            try {
                confirmDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            confirmDialog = null;
        }
    }


}
