/*
 * Butter Knife binding that finds the header search view inside the given source view and wires a
 * debounced click to target.onClickDemandManage. Unbinding removes that listener and drops the
 * references before the base binding unbinds its own views.
 */
package com.qn.millennium.activity.subject;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * <pre>
 *     description : View's Binding for {@link ProjectManageActivity}
 * </pre>
 */
public class ProjectManageActivity_ViewBinding extends BaseSubjectSelectActivity_ViewBinding {
    private ProjectManageActivity target;

    private View ivCommonHeaderSearch;

    public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_common_header_search, "method 'onClickDemandManage'");
        ivCommonHeaderSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDemandManage(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivCommonHeaderSearch.setOnClickListener(null);
        ivCommonHeaderSearch = null;

        super.unbind();
    }
}
