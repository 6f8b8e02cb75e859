/*
 * ButterKnife binding for ProjectCollectionActivity. On top of the base binding, it finds the
 * required search icon and attaches a debounced listener that calls onClickDemandManage. unbind
 * clears the target, detaches that listener and then calls the base unbind.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class ProjectCollectionActivity_ViewBinding extends BaseSubjectCollectionSelectActivity_ViewBinding {

    private ProjectCollectionActivity target;
    private View headerSearchView;

    public ProjectCollectionActivity_ViewBinding(ProjectCollectionActivity target) {
        // Uses the window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectCollectionActivity_ViewBinding(final ProjectCollectionActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.iv_common_header_search, "method 'onClickDemandManage'");
        headerSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDemandManage(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            // A second unbind call throws, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        headerSearchView.setOnClickListener(null);
        headerSearchView = null;

        super.unbind();
    }
}
