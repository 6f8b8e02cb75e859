/*
 * Looks up the six views of a grid cell and stores them in a SearchTeamGridViewAdapter.ViewHolder:
 * the head image, its enclosing layout, the add, subtract and delete icons, and the nickname text.
 * unbind drops them again. The constructor runs once per holder, before any field is read.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchTeamGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchTeamGridViewAdapter.ViewHolder target;

    public SearchTeamGridViewAdapter$ViewHolder_ViewBinding(SearchTeamGridViewAdapter.ViewHolder target, View source) {
        this.target = target;
        // Every lookup throws if its id is missing from source or the view is not of the requested
        // class, so the layout must contain all six views.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
        target.rlImgHead = Utils.findRequiredViewAsType(source, R.id.rlImgHead, "field 'rlImgHead'", RelativeLayout.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        target.imgSubtract = Utils.findRequiredViewAsType(source, R.id.imgSubtract, "field 'imgSubtract'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        target.tvNic = Utils.findRequiredViewAsType(source, R.id.tvNic, "field 'tvNic'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchTeamGridViewAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first means a repeated unbind throws "Bindings already cleared."
            // rather than clearing twice.
            this.target = null;
            target.imgHead = null;
            target.rlImgHead = null;
            target.imgAdd = null;
            target.imgSubtract = null;
            target.imgDelete = null;
            target.tvNic = null;
        }
    }
}
