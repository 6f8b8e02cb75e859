/*
 * Assigns the activity's four view fields by id from a root view, which defaults to the window's
 * decor view, and clears them again on unbind. A second call to unbind throws
 * IllegalStateException.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SelectRegionNewActivity_ViewBinding implements Unbinder {
    private SelectRegionNewActivity target;

    public SelectRegionNewActivity_ViewBinding(SelectRegionNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectRegionNewActivity_ViewBinding(SelectRegionNewActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type; the quoted
        // field name goes into that error message.
        target.tv_select_add = Utils.findRequiredViewAsType(source, R.id.tv_select_add, "field 'tv_select_add'", EditText.class);
        target.iv_select_add_close = Utils.findRequiredView(source, R.id.iv_select_add_close, "field 'iv_select_add_close'");
        target.tv_select_name = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
        target.rv_base_select = Utils.findRequiredViewAsType(source, R.id.rv_base_select, "field 'rv_base_select'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectRegionNewActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_select_add = null;
        target.iv_select_add_close = null;
        target.tv_select_name = null;
        target.rv_base_select = null;
    }
}
