// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows the picker in a Dialog: the caller's custom layout
// (or a plain cancel/title/confirm bar), with the wheels below it (Android's NumberPicker, one a column, added by the
// picker kind).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected View contentView;
    private final LinearLayout root;
    private final LinearLayout wheels;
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
            cancel.setText(cancelText == null ? "取消" : cancelText);
            cancel.setOnClickListener(v -> dismiss());
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title == null ? "" : title);
            Button submit = new Button(context);
            submit.setText(submitText == null ? "确定" : submitText);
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
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView);
        wheels = new LinearLayout(context);
        root.addView(wheels);
    }

    /** A new wheel column after the others. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current selection to the caller's listener. */
    public abstract void returnData();

    /**
     * Always shows in a Dialog, unlike Android-PickerView, which adds the picker to the activity's
     * root view unless isDialog was set.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
