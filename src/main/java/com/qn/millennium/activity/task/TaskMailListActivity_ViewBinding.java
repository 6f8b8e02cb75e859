/*
 * Binds TaskMailListActivity's views and click handlers through ButterKnife. The constructor looks
 * up each view by id under the source view, casts it and stores it on the target. The back and
 * save views also get a debounced listener that forwards to target.onClick. unbind releases all of
 * these references and can run only once.
 */
package com.qn.millennium.activity.task;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class TaskMailListActivity_ViewBinding implements Unbinder {
    private TaskMailListActivity target;

    private View rlbackView;
    private View imgBtnBackView;
    private View rlAddRightView;
    private View tvAddView;

    /**
     * Uses the activity window's decor view as the root to search under.
     */
    public TaskMailListActivity_ViewBinding(TaskMailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskMailListActivity_ViewBinding(final TaskMailListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and its message names both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not run onClick twice.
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
        // tvTitle and expandableSelect have no click handler, so no separate view reference is
        // kept for them.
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
        target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        TaskMailListActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.expandableSelect = null;

        // The listeners are removed so the views no longer reference the activity through this
        // binding.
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
