/*
 * Connects the technical detail screen's grid field and its two buttons to the activity, and
 * undoes that in unbind. The constructor finds each view in the given root view and keeps the
 * buttons in fields, so that unbind can detach their listeners and drop the references.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelTechnicalDetailActivity_ViewBinding implements Unbinder {
    private PersonnelTechnicalDetailActivity target;

    private View view7f0a0f3e;
    private View view7f0a0f44;

    public PersonnelTechnicalDetailActivity_ViewBinding(PersonnelTechnicalDetailActivity target) {
        // When only the activity is given, its window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    public PersonnelTechnicalDetailActivity_ViewBinding(final PersonnelTechnicalDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rvPersonnelTechnicalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personnel_technical_detail, "field 'rvPersonnelTechnicalDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
        view7f0a0f3e = view;
        // Both buttons forward to the activity's onClick(View). The debouncing listener ignores a
        // repeat click that comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
        view7f0a0f44 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonnelTechnicalDetailActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPersonnelTechnicalDetail = null;

        view7f0a0f3e.setOnClickListener(null);
        view7f0a0f3e = null;
        view7f0a0f44.setOnClickListener(null);
        view7f0a0f44 = null;
    }
}
