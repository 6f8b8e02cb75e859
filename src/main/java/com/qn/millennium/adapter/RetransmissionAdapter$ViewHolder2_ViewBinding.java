/*
 * Connects a RetransmissionAdapter.ViewHolder2 to the head image and name text of a child row, and
 * releases both again on unbind. The constructor runs once per holder before any field is read,
 * and unbind may then be called once.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RetransmissionAdapter$ViewHolder2_ViewBinding implements Unbinder {
    private RetransmissionAdapter.ViewHolder2 target;

    /**
     * Each lookup fails at once if its id is missing from source or the view found is of another
     * type.
     */
    public RetransmissionAdapter$ViewHolder2_ViewBinding(RetransmissionAdapter.ViewHolder2 target, View source) {
        this.target = target;
        target.imgMailHead = Utils.findRequiredViewAsType(source, R.id.imgMailHead, "field 'imgMailHead'", CircleImageView.class);
        target.tvMailName = Utils.findRequiredViewAsType(source, R.id.tvMailName, "field 'tvMailName'", TextView.class);
    }

    @Override
    public void unbind() {
        RetransmissionAdapter.ViewHolder2 target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgMailHead = null;
            target.tvMailName = null;
        }
    }
}
