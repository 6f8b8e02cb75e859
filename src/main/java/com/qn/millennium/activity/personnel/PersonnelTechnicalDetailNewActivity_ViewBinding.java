/*
 * Binds the grid of the technical detail-and-edit screen on top of the add screen's bindings,
 * which the parent constructor sets up first. unbind clears this class's field and then lets the
 * parent release its own views.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelTechnicalDetailNewActivity_ViewBinding extends PersonnelTechnicalAddActivity_ViewBinding {
    private PersonnelTechnicalDetailNewActivity target;

    public PersonnelTechnicalDetailNewActivity_ViewBinding(PersonnelTechnicalDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonnelTechnicalDetailNewActivity_ViewBinding(final PersonnelTechnicalDetailNewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvPersonnelTechnicalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personnel_technical_detail, "field 'rvPersonnelTechnicalDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonnelTechnicalDetailNewActivity target = this.target;
        // The check runs before the parent is called, so a second unbind throws here instead of
        // reaching the parent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPersonnelTechnicalDetail = null;

        super.unbind();
    }
}
