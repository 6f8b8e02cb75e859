/*
 * Binds the activity's single reply list, rv_library_detail_reply, after the base binder has bound
 * the inherited views, using the window's decor view unless another source view is given. unbind
 * nulls the field and then lets the base binder clear its own views.
 */
package com.qn.millennium.activity.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class LibraryReplyActivity_ViewBinding extends LibraryCommonNewActivity_ViewBinding {
    private LibraryReplyActivity target;

    public LibraryReplyActivity_ViewBinding(LibraryReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LibraryReplyActivity_ViewBinding(LibraryReplyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvLibraryDetailReply = Utils.findRequiredViewAsType(source, R.id.rv_library_detail_reply, "field 'rvLibraryDetailReply'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LibraryReplyActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLibraryDetailReply = null;

        super.unbind();
    }
}
