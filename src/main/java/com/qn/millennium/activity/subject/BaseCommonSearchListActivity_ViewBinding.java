/*
 * Connects BaseCommonSearchListActivity to its layout. The constructor looks up the RecyclerView
 * and the SmartRefreshLayout by id and stores them in the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseCommonSearchListActivity_ViewBinding implements Unbinder {
    private BaseCommonSearchListActivity target;

    public BaseCommonSearchListActivity_ViewBinding(BaseCommonSearchListActivity target) {
        // Searches for the views from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseCommonSearchListActivity_ViewBinding(BaseCommonSearchListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or has a different type,
        // rather than leaving the field null.
        target.rvFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.rv_fragment_library_detail, "field 'rvFragmentLibraryDetail'", RecyclerView.class);
        target.srlFragmentLibraryDetail = Utils.findRequiredViewAsType(source, R.id.srl_fragment_library_detail, "field 'srlFragmentLibraryDetail'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseCommonSearchListActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFragmentLibraryDetail = null;
        target.srlFragmentLibraryDetail = null;
    }
}
