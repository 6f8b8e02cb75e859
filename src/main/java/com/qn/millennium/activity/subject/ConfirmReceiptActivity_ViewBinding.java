/*
 * Connects a ConfirmReceiptActivity to its layout. The contract grid and the check icon go into
 * the activity's fields, and clicks on the check icon and the confirm text go to
 * onClickconfirmreceipt. unbind detaches both listeners and clears the fields, and it throws if
 * called twice.
 */
package com.qn.millennium.activity.subject;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ConfirmReceiptActivity_ViewBinding implements Unbinder {
    private ConfirmReceiptActivity target;

    private View view7f0a0570;

    private View view7f0a0edd;

    /**
     * Searches the window's decor view, so the activity's content must be set first.
     */
    public ConfirmReceiptActivity_ViewBinding(ConfirmReceiptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmReceiptActivity_ViewBinding(final ConfirmReceiptActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with the quoted description if the grid is missing or is
        // not a RecyclerView.
        target.rvConfirmreceiptFile = Utils.findRequiredViewAsType(source, R.id.rv_confirmreceipt_file, "field 'rvConfirmreceiptFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck' and method 'onClickconfirmreceipt'");
        target.ivConfirmreceiptCheck = Utils.castView(view, R.id.iv_confirmreceipt_check, "field 'ivConfirmreceiptCheck'", ImageView.class);
        view7f0a0570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickconfirmreceipt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirmreceipt_confirm, "method 'onClickconfirmreceipt'");
        view7f0a0edd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickconfirmreceipt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmReceiptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvConfirmreceiptFile = null;
        target.ivConfirmreceiptCheck = null;

        // Removing the listeners lets the views stop referencing the activity.
        view7f0a0570.setOnClickListener(null);
        view7f0a0570 = null;
        view7f0a0edd.setOnClickListener(null);
        view7f0a0edd = null;
    }
}
