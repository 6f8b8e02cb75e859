/*
 * Butter Knife binding for the library collection screen, layered on the select-screen binding:
 * the super constructor binds the parent's views, then this one binds the list, refresh layout,
 * two delete buttons and the delete bar. Both buttons get debounced listeners that pass the
 * clicked view to the same onClick. unbind clears this class's fields and listeners before calling
 * super.unbind, so each layer releases only its own views.
 */
package com.qn.millennium.activity.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseLibraryCollectionActivity_ViewBinding extends BaseLibrarySelectActivity_ViewBinding {
    private BaseLibraryCollectionActivity target;

    private View view7f0a103a;
    private View view7f0a103b;

    @UiThread
    public BaseLibraryCollectionActivity_ViewBinding(BaseLibraryCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLibraryCollectionActivity_ViewBinding(final BaseLibraryCollectionActivity target, View source) {
        // Binds the parent screen's views before this class's own.
        super(target, source);

        this.target = target;

        View view;
        target.rvFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_library_detail, "field 'rvFragmentLibraryDetail'", RecyclerView.class);
        target.srlFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.srl_fragment_library_detail, "field 'srlFragmentLibraryDetail'", SmartRefreshLayout.class);
        // Finding the view untyped and then casting it lets the same object be stored in the field
        // and also given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete' and method 'onClick'");
        target.tvLibraryManageAllDelete = Utils.castView(view, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete'", TextView.class);
        // The raw view is kept separately so unbind can still remove the listener after the field
        // is nulled.
        view7f0a103a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete' and method 'onClick'");
        target.tvLibraryManageDelete = Utils.castView(view, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete'", TextView.class);
        view7f0a103b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLibraryManageDelete = Utils.findRequiredViewAsType(source, R.id.ll_library_manage_delete, "field 'llLibraryManageDelete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLibraryCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.rvFragmentLibraryDetail = null;
        target.srlFragmentLibraryDetail = null;
        target.tvLibraryManageAllDelete = null;
        target.tvLibraryManageDelete = null;
        target.llLibraryManageDelete = null;

        view7f0a103a.setOnClickListener(null);
        view7f0a103a = null;
        view7f0a103b.setOnClickListener(null);
        view7f0a103b = null;

        // Runs last, clearing the parent's fields through its own target reference.
        super.unbind();
    }
}
