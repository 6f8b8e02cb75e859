/*
 * Binds BaseSelectActivity's six view fields to their views by ID and clears them again. Each
 * lookup throws if the ID is missing or, for typed fields, if the view is of the wrong class.
 * unbind may run only once: it drops the target first, so a second call throws, and then it nulls
 * every bound field.
 */
package com.qn.millennium.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BaseSelectActivity_ViewBinding implements Unbinder {
    private BaseSelectActivity target;

    public BaseSelectActivity_ViewBinding(BaseSelectActivity target) {
        // Lookups start from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseSelectActivity_ViewBinding(BaseSelectActivity target, View source) {
        this.target = target;

        target.rlback = Utils.findRequiredView(source, R.id.rlback, "field 'rlback'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlAddFile = Utils.findRequiredView(source, R.id.rlAddFile, "field 'rlAddFile'");
        target.rv_base_select = Utils.findRequiredViewAsType(source, R.id.rv_base_select, "field 'rv_base_select'", RecyclerView.class);
        target.rlAddRight = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight'");
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.tvTitle = null;
        target.rlAddFile = null;
        target.rv_base_select = null;
        target.rlAddRight = null;
        target.tvAdd = null;
    }
}
