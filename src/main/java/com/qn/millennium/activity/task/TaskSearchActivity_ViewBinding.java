/*
 * Connects TaskSearchActivity's annotated fields and click method to its layout through
 * ButterKnife. The constructor looks up each view by id, casts it into the matching field, and
 * routes clicks on rlback, imgBtnBack, rlAddRight and tvAdd through debounced listeners to
 * onClick. unbind reverses this by nulling the fields and detaching the four listeners, and may
 * run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskSearchActivity_ViewBinding implements Unbinder {
    private TaskSearchActivity target;

    private View rlbackView;
    private View imgBtnBackView;
    private View rlAddRightView;
    private View tvAddView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public TaskSearchActivity_ViewBinding(TaskSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskSearchActivity_ViewBinding(final TaskSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is absent from the
        // layout, so a renamed id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        // Kept so unbind can detach this listener later.
        rlbackView = view;
        // The debounced listener drops rapid repeat clicks before forwarding to onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step, with no reference kept.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        rlAddRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearchMail = Utils.findRequiredViewAsType(source, R.id.etSearchMail, "field 'etSearchMail'", EditText.class);
        target.llMailIsShow = Utils.findRequiredViewAsType(source, R.id.llMailIsShow, "field 'llMailIsShow'", LinearLayout.class);
        target.mailListView = Utils.findRequiredViewAsType(source, R.id.mailListView, "field 'mailListView'", ExpandableListView.class);
        target.rlInit = Utils.findRequiredViewAsType(source, R.id.rlInit, "field 'rlInit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TaskSearchActivity target = this.target;
        // A second call throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.etSearchMail = null;
        target.llMailIsShow = null;
        target.mailListView = null;
        target.rlInit = null;

        // Detaching the listeners stops the views from holding the activity through them.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        rlAddRightView.setOnClickListener(null);
        rlAddRightView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
