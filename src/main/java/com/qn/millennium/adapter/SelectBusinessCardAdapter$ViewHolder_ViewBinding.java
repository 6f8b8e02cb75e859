/*
 * Connects a SelectBusinessCardAdapter.ViewHolder to the group title and member count texts of a
 * group row.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectBusinessCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectBusinessCardAdapter.ViewHolder target;

    public SelectBusinessCardAdapter$ViewHolder_ViewBinding(SelectBusinessCardAdapter.ViewHolder target, View source) {
        this.target = target;
        // Either lookup throws if its id is absent from source or the view is not a TextView.
        target.tvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tvContactsTitle, "field 'tvContactsTitle'", TextView.class);
        target.tvContactsNumber = Utils.findRequiredViewAsType(source, R.id.tvContactsNumber, "field 'tvContactsNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectBusinessCardAdapter.ViewHolder target = this.target;
        // Because target is nulled before the fields, a second unbind finds null and throws rather
        // than clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvContactsTitle = null;
            target.tvContactsNumber = null;
        }
    }
}
