// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows the picker's content (the caller's custom layout,
// or a plain title/cancel/confirm bar) in a Dialog; there are no wheels, the chosen value is set by select(...).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected View contentView;
    private Dialog dialog;
    private boolean outSideCancelable = true;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener,
                             String title, String submitText, String cancelText, boolean outSideCancelable) {
        this.context = context;
        this.outSideCancelable = outSideCancelable;
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(cancelText == null ? "Cancel" : cancelText);
            cancel.setOnClickListener(v -> dismiss());
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title == null ? "" : title);
            Button submit = new Button(context);
            submit.setText(submitText == null ? "Confirm" : submitText);
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(tvTitle);
            bar.addView(submit);
            contentView = bar;
        }
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
    }

    /** Hands the current selection to the caller's listener. */
    public abstract void returnData();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        }
        dialog.show();
    }

    public void show(View v) {
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getContentView() {
        return contentView;
    }
}
