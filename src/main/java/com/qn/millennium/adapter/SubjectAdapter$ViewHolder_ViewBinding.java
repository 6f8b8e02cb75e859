/*
 * Wires each view of one subject list row into the matching field of SubjectAdapter.ViewHolder,
 * and later releases them. The constructor looks every view up in the given source by its resource
 * id. unbind undoes that work field by field, so the holder keeps its views only between these two
 * calls.
 */
package com.qn.millennium.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private SubjectAdapter.ViewHolder target;

    public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.tvProjectNa = Utils.findRequiredViewAsType(source, R.id.tvProjectNa, "field 'tvProjectNa'", TextView.class);
        target.tvProjectDeadlin = Utils.findRequiredViewAsType(source, R.id.tvProjectDeadlin, "field 'tvProjectDeadlin'", TextView.class);
        target.rlProjectDeadl = Utils.findRequiredViewAsType(source, R.id.rlProjectDeadl, "field 'rlProjectDeadl'", RelativeLayout.class);
        target.imgSujectClosed = Utils.findRequiredViewAsType(source, R.id.imgSujectClosed, "field 'imgSujectClosed'", ImageView.class);
        target.tvTendererNum = Utils.findRequiredViewAsType(source, R.id.tvTendererNum, "field 'tvTendererNum'", TextView.class);
        target.tvAmountMoney = Utils.findRequiredViewAsType(source, R.id.tvAmountMoney, "field 'tvAmountMoney'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tvPublishTime, "field 'tvPublishTime'", TextView.class);
        target.tvSpecSubject = Utils.findRequiredViewAsType(source, R.id.tvSpecSubject, "field 'tvSpecSubject'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.tvProjecDes = Utils.findRequiredViewAsType(source, R.id.tvProjecDes, "field 'tvProjecDes'", TextView.class);
        target.llSubject = Utils.findRequiredViewAsType(source, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubjectAdapter.ViewHolder target = this.target;
        // Unbinding is allowed once: after the first call target is null, and any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before its fields are nulled, so this binding no longer
        // holds on to the holder.
        this.target = null;

        target.tvProjectNa = null;
        target.tvProjectDeadlin = null;
        target.rlProjectDeadl = null;
        target.imgSujectClosed = null;
        target.tvTendererNum = null;
        target.tvAmountMoney = null;
        target.tvPublishTime = null;
        target.tvSpecSubject = null;
        target.tvCategory = null;
        target.tvProjecDes = null;
        target.llSubject = null;
    }
}
