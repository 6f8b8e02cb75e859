/*
 * Binds the activity's RecyclerView field to R.id.rv_sendvideofirst in the given view, or in the
 * window's decor view, and clears that field again on unbind.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SendVideoFirstActivity_ViewBinding implements Unbinder {
    private SendVideoFirstActivity target;

    public SendVideoFirstActivity_ViewBinding(SendVideoFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendVideoFirstActivity_ViewBinding(SendVideoFirstActivity target, View source) {
        this.target = target;

        target.rvSendvideofirst = Utils.findRequiredViewAsType(source, R.id.rv_sendvideofirst, "field 'rvSendvideofirst'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SendVideoFirstActivity target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSendvideofirst = null;
    }
}
