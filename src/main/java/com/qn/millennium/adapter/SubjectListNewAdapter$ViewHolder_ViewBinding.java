/*
 * Binds the icon and name views of one subject_list_item row to SubjectListNewAdapter.ViewHolder
 * and releases them in unbind. A lookup throws if an id is missing or has another view type.
 * unbind works once and throws IllegalStateException after that.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SubjectListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private SubjectListNewAdapter.ViewHolder target;

    public SubjectListNewAdapter$ViewHolder_ViewBinding(SubjectListNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgMaterial = Utils.findRequiredViewAsType(source, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
        target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tvMaterialName, "field 'tvMaterialName'", TextView.class);
    }

    @Override
    public void unbind() {
        SubjectListNewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMaterial = null;
        target.tvMaterialName = null;
    }
}
