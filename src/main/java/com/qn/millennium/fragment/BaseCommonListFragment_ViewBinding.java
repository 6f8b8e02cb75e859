/*
 * Connects a BaseCommonListFragment to its inflated layout. The constructor finds the refresh
 * layout, the list, the delete bar and two delete buttons in the source view and stores them in
 * the fragment's fields, and unbind undoes this. Both delete buttons send clicks to the same
 * onClickDelete method, which tells them apart by the view it receives. The constructor needs the
 * layout to exist already, and unbind may run only once per binding.
 */
package com.qn.millennium.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCommonListFragment_ViewBinding implements Unbinder {
    private BaseCommonListFragment target;
    /**
     * These views are kept apart from the fragment's fields so that unbind can still reach them
     * and remove their listeners after the fields are nulled.
     */
    private View viewAllDelete;
    private View viewDelete;

    public BaseCommonListFragment_ViewBinding(final BaseCommonListFragment target, View source) {
        this.target = target;

        View view;
        target.srl_common_select = Utils.findRequiredViewAsType(source, R.id.srl_common_select, "field 'srl_common_select'", SmartRefreshLayout.class);
        target.rv_common_select = Utils.findRequiredViewAsType(source, R.id.rv_common_select, "field 'rv_common_select'", RecyclerView.class);
        target.llLibraryManageDelete = Utils.findRequiredViewAsType(source, R.id.ll_library_manage_delete, "field 'llLibraryManageDelete'", LinearLayout.class);
        // This lookup is required: if the layout lacks this id, binding throws an exception whose
        // message uses the description string to name the field and method.
        view = Utils.findRequiredView(source, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete' and method 'onClickDelete'");
        target.tvLibraryManageAllDelete = Utils.castView(view, R.id.tv_library_manage_all_delete, "field 'tvLibraryManageAllDelete'", TextView.class);
        viewAllDelete = view;
        // The debouncing listener drops a click that follows the previous one too closely, so a
        // quick double tap does not call onClickDelete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete' and method 'onClickDelete'");
        target.tvLibraryManageDelete = Utils.castView(view, R.id.tv_library_manage_delete, "field 'tvLibraryManageDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseCommonListFragment target = this.target;
        // After the first unbind, target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_common_select = null;
        target.rv_common_select = null;
        target.llLibraryManageDelete = null;
        target.tvLibraryManageAllDelete = null;
        target.tvLibraryManageDelete = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the fragment.
        viewAllDelete.setOnClickListener(null);
        viewAllDelete = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
