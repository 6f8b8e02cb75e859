/*
 * Connects BasicMaterialActivity's annotated fields to views found by id under a root view, and
 * forwards clicks on seven of them to the activity's single onClick handler. The constructor does
 * all lookups and listener wiring at once. unbind reverses it by nulling the activity's view
 * fields and detaching every listener it set. Each clickable view is also kept in a field here, so
 * unbind can still reach it after the activity's references are cleared.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BasicMaterialActivity_ViewBinding implements Unbinder {
    private BasicMaterialActivity target;

    /**
     * These are kept only for unbind, which detaches the listeners from them after it has nulled
     * the activity's fields.
     */
    private View rlbackClick;
    private View imgBtnBackClick;
    private View rlAddRightClick;
    private View tvAddClick;
    private View llFieldClick;
    private View llProfessionalClick;
    private View llWorkingSeniorityClick;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist in the layout
     * the activity has already set.
     */
    public BasicMaterialActivity_ViewBinding(BasicMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BasicMaterialActivity_ViewBinding(final BasicMaterialActivity target, View source) {
        this.target = target;


        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // missing. castView then checks that the view has the declared class before it is stored
        // in the activity.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackClick = view;
        // Butterknife's debouncing listener ignores a click that arrives right after another one.
        // Otherwise it calls doClick, which routes every bound view to the same onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        rlAddRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llField, "field 'llField' and method 'onClick'");
        target.llField = Utils.castView(view, R.id.llField, "field 'llField'", LinearLayout.class);
        llFieldClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlField = Utils.findRequiredViewAsType(source, R.id.rlField, "field 'rlField'", RelativeLayout.class);
        target.etGoodAtField = Utils.findRequiredViewAsType(source, R.id.etGoodAtField, "field 'etGoodAtField'", EditText.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llProfessional, "field 'llProfessional' and method 'onClick'");
        target.llProfessional = Utils.castView(view, R.id.llProfessional, "field 'llProfessional'", LinearLayout.class);
        llProfessionalClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProfe = Utils.findRequiredViewAsType(source, R.id.tvProfe, "field 'tvProfe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llWorkingSeniority, "field 'llWorkingSeniority' and method 'onClick'");
        target.llWorkingSeniority = Utils.castView(view, R.id.llWorkingSeniority, "field 'llWorkingSeniority'", LinearLayout.class);
        llWorkingSeniorityClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWorkingSeniority = Utils.findRequiredViewAsType(source, R.id.tvWorkingSeniority, "field 'tvWorkingSeniority'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied and then cleared first, so a second unbind finds null and throws
        // instead of clearing twice.
        BasicMaterialActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.llField = null;
        target.rlField = null;
        target.etGoodAtField = null;
        target.imgIcon = null;
        target.llProfessional = null;
        target.tvProfe = null;
        target.llWorkingSeniority = null;
        target.tvWorkingSeniority = null;

        // Listeners are removed through the saved click views, because the activity's own view
        // fields are already null at this point.
        rlbackClick.setOnClickListener(null);
        rlbackClick = null;
        imgBtnBackClick.setOnClickListener(null);
        imgBtnBackClick = null;
        rlAddRightClick.setOnClickListener(null);
        rlAddRightClick = null;
        tvAddClick.setOnClickListener(null);
        tvAddClick = null;
        llFieldClick.setOnClickListener(null);
        llFieldClick = null;
        llProfessionalClick.setOnClickListener(null);
        llProfessionalClick = null;
        llWorkingSeniorityClick.setOnClickListener(null);
        llWorkingSeniorityClick = null;
    }
}
