/*
 * Butter Knife binding that finds the RecyclerView by id under the activity's decor view, or under
 * a given root, and stores it in the activity's field. unbind clears both that field and its own
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.qn.millennium.activity.iso;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory16Activity_ViewBinding implements Unbinder {
    private EditISOCategory16Activity target;

    public EditISOCategory16Activity_ViewBinding(EditISOCategory16Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditISOCategory16Activity_ViewBinding(EditISOCategory16Activity target, View source) {
        this.target = target;

        target.rvEditisocategory16 = Utils.findRequiredViewAsType(source, R.id.rv_editisocategory16, "field 'rvEditisocategory16'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditISOCategory16Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEditisocategory16 = null;
    }
}
