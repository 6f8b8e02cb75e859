/*
 * Connects a RetransmissionAdapter.ViewHolder to the title and count texts of a group row, and
 * clears them again on unbind.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class RetransmissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RetransmissionAdapter.ViewHolder target;

    public RetransmissionAdapter$ViewHolder_ViewBinding(RetransmissionAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
        target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        RetransmissionAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields makes unbind single use, so a second call finds
        // null and throws instead of doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvContactsTitle = null;
            target.tvContactsNumber = null;
        }
    }
}
