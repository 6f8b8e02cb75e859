/*
 * Connects a SelectBusinessCardAdapter.ViewHolder2 to the contact head image and name text of a
 * child row, and releases both on unbind. The constructor runs once, and then unbind may run at
 * most once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectBusinessCardAdapter$ViewHolder2_ViewBinding implements Unbinder {
    private SelectBusinessCardAdapter.ViewHolder2 target;

    public SelectBusinessCardAdapter$ViewHolder2_ViewBinding(SelectBusinessCardAdapter.ViewHolder2 target, View source) {
        this.target = target;
        // The lookup fails at once if imgContactsHead or tvContactsName is missing from source or
        // has another type.
        target.imgContactsHead = Utils.findRequiredViewAsType(source, R.id.imgContactsHead, "field 'imgContactsHead'", CircleImageView.class);
        target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tvContactsName, "field 'tvContactsName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectBusinessCardAdapter.ViewHolder2 target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgContactsHead = null;
            target.tvContactsName = null;
        }
    }
}
