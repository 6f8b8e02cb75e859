/*
 * Binds BaseFileListFragment's view fields by looking up each id in the source view, and sets them
 * back to null on unbind. Construction fills every field at once. Unbinding clears them and
 * releases the fragment reference, and it may run only once.
 */
package com.qn.millennium.fragment.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseFileListFragment_ViewBinding implements Unbinder {
    private BaseFileListFragment target;

    @UiThread
    public BaseFileListFragment_ViewBinding(BaseFileListFragment target, View source) {
        this.target = target;

        target.rv_select_marjor = Utils.findRequiredViewAsType(source, R.id.rv_select_marjor, "field 'rv_select_marjor'", RecyclerView.class);
        target.rv_filelist = Utils.findRequiredViewAsType(source, R.id.rv_filelist, "field 'rv_filelist'", RecyclerView.class);
        target.ll_select_marjor = Utils.findRequiredView(source, R.id.ll_select_marjor, "field 'll_select_marjor'");
        target.tv_select_marjor_addmarjor = Utils.findRequiredView(source, R.id.tv_select_marjor_addmarjor, "field 'tv_select_marjor_addmarjor'");
        target.ll_select_marjor_addmarjor = Utils.findRequiredView(source, R.id.ll_select_marjor_addmarjor, "field 'll_select_marjor_addmarjor'");
        target.iv_select_add_close = Utils.findRequiredView(source, R.id.iv_select_add_close, "field 'iv_select_add_close'");
        target.iv_select_marjor_addmarjor = Utils.findRequiredView(source, R.id.iv_select_marjor_addmarjor, "field 'iv_select_marjor_addmarjor'");
        target.et_select_marjor_addmarjor = Utils.findRequiredViewAsType(source, R.id.et_select_marjor_addmarjor, "field 'et_select_marjor_addmarjor'", EditText.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFileListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference, and then nulling each field, stops the fragment from keeping
        // views after they are destroyed.
        this.target = null;

        target.rv_select_marjor = null;
        target.rv_filelist = null;
        target.ll_select_marjor = null;
        target.tv_select_marjor_addmarjor = null;
        target.ll_select_marjor_addmarjor = null;
        target.iv_select_add_close = null;
        target.iv_select_marjor_addmarjor = null;
        target.et_select_marjor_addmarjor = null;
        target.tvDept = null;
    }
}
