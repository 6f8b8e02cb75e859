/*
 * Connects EditISOCategory4Activity's annotated fields to views found under a source view, and
 * sends clicks on the date view and the three form rows to the activity's onClick(View). The
 * constructor does all the lookups and listener wiring. unbind reverses this by nulling the
 * activity's fields and removing the four listeners. The four View fields keep the click sources
 * only so that unbind can detach their listeners.
 */
package com.qn.millennium.activity.iso;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class EditISOCategory4Activity_ViewBinding implements Unbinder {
    private EditISOCategory4Activity target;

    private View view7f0a0330;
    private View view7f0a07e0;
    private View view7f0a07e1;
    private View view7f0a07e2;

    public EditISOCategory4Activity_ViewBinding(EditISOCategory4Activity target) {
        // The one-argument form binds against the activity window's decor view, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditISOCategory4Activity_ViewBinding(final EditISOCategory4Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.ivEditisocategory4Reviewform1 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory4_reviewform1, "field 'ivEditisocategory4Reviewform1'", ImageView.class);
        target.ivEditisocategory4Reviewform2 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory4_reviewform2, "field 'ivEditisocategory4Reviewform2'", ImageView.class);
        target.ivEditisocategory4Reviewform3 = Utils.findRequiredViewAsType(source, R.id.iv_editisocategory4_reviewform3, "field 'ivEditisocategory4Reviewform3'", ImageView.class);
        // The date view is both a field and a click source, so it is found once, cast to TextView
        // for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.et_editisocategory4_reviewdate, "field 'etEditisocategory4Reviewdate' and method 'onClick'");
        target.etEditisocategory4Reviewdate = Utils.castView(view, R.id.et_editisocategory4_reviewdate, "field 'etEditisocategory4Reviewdate'", TextView.class);
        view7f0a0330 = view;
        // Each DebouncingOnClickListener passes the clicked view from doClick to
        // target.onClick(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etEditisocategory4Reviewcomment = Utils.findRequiredViewAsType(source, R.id.et_editisocategory4_reviewcomment, "field 'etEditisocategory4Reviewcomment'", EditText.class);
        target.etEditisocategory4Implement = Utils.findRequiredViewAsType(source, R.id.et_editisocategory4_implement, "field 'etEditisocategory4Implement'", EditText.class);
        target.tvEditisocategory4_implement = Utils.findRequiredViewAsType(source, R.id.tv_editisocategory4_implement, "field 'tvEditisocategory4_implement'", TextView.class);
        // The form rows have no field, only a click handler, and their views are kept so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_editisocategory4_reviewform1, "method 'onClick'");
        view7f0a07e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editisocategory4_reviewform2, "method 'onClick'");
        view7f0a07e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_editisocategory4_reviewform3, "method 'onClick'");
        view7f0a07e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditISOCategory4Activity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEditisocategory4Reviewform1 = null;
        target.ivEditisocategory4Reviewform2 = null;
        target.ivEditisocategory4Reviewform3 = null;
        target.etEditisocategory4Reviewdate = null;
        target.etEditisocategory4Reviewcomment = null;
        target.etEditisocategory4Implement = null;
        target.tvEditisocategory4_implement = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // captured.
        view7f0a0330.setOnClickListener(null);
        view7f0a0330 = null;
        view7f0a07e0.setOnClickListener(null);
        view7f0a07e0 = null;
        view7f0a07e1.setOnClickListener(null);
        view7f0a07e1 = null;
        view7f0a07e2.setOnClickListener(null);
        view7f0a07e2 = null;
    }
}
