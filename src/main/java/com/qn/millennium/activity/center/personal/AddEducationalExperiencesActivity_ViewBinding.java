/*
 * Looks up each view the activity needs by id and stores it in the matching field. It also wires
 * seven views (back icon and area, save text and area, both date rows, degree row) to the
 * activity's onClick through DebouncingOnClickListener. The view7f0a… fields keep those clickable
 * views so unbind can detach their listeners. unbind also nulls every bound field and may be
 * called only once.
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

public class AddEducationalExperiencesActivity_ViewBinding implements Unbinder {
    private AddEducationalExperiencesActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners; each is set in the
     * constructor together with its target field.
     */
    private View view7f0a0ac8;

    private View view7f0a0482;

    private View view7f0a09c1;

    private View view7f0a0a74;

    private View view7f0a09f9;

    private View view7f0a0722;

    private View view7f0a0c2d;

    /**
     * Without an explicit root, lookups search the window's whole decor view, so the content
     * layout must already be set when this runs.
     */
    public AddEducationalExperiencesActivity_ViewBinding(AddEducationalExperiencesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddEducationalExperiencesActivity_ViewBinding(final AddEducationalExperiencesActivity target, View source) {
        this.target = target;

        // Required lookups fail at bind time with the quoted description if the id is missing or
        // the view has the wrong type, instead of leaving a null field.
        View view;
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // Debouncing drops rapid repeat clicks, so a quick double tap on save does not reach
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views get neither a listener nor an extra field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        view7f0a09c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        view7f0a0c2d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStartTime, "field 'rlStartTime' and method 'onClick'");
        target.rlStartTime = Utils.castView(view, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
        view7f0a0a74 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlEndTime, "field 'rlEndTime' and method 'onClick'");
        target.rlEndTime = Utils.castView(view, R.id.rlEndTime, "field 'rlEndTime'", RelativeLayout.class);
        view7f0a09f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.etShcool = Utils.findRequiredViewAsType(source, R.id.etShcool, "field 'etShcool'", EditText.class);
        target.viewSchool = Utils.findRequiredView(source, R.id.viewSchool, "field 'viewSchool'");
        target.etSpecializedSubject = Utils.findRequiredViewAsType(source, R.id.etSpecializedSubject, "field 'etSpecializedSubject'", EditText.class);
        target.viewSpecialized = Utils.findRequiredView(source, R.id.viewSpecialized, "field 'viewSpecialized'");
        target.tvEducationalBackground = Utils.findRequiredViewAsType(source, R.id.tvEducationalBackground, "field 'tvEducationalBackground'", TextView.class);
        target.imgEducationalBackground = Utils.findRequiredViewAsType(source, R.id.imgEducationalBackground, "field 'imgEducationalBackground'", ImageView.class);
        target.etProfessionalDescription = Utils.findRequiredViewAsType(source, R.id.etProfessionalDescription, "field 'etProfessionalDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llDucatBackground, "field 'llDucatBackground' and method 'onClick'");
        target.llDucatBackground = Utils.castView(view, R.id.llDucatBackground, "field 'llDucatBackground'", LinearLayout.class);
        view7f0a0722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEducationalExperiencesActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbind.
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.rlStartTime = null;
        target.tvStartTime = null;
        target.rlEndTime = null;
        target.tvEndTime = null;
        target.etShcool = null;
        target.viewSchool = null;
        target.etSpecializedSubject = null;
        target.viewSpecialized = null;
        target.tvEducationalBackground = null;
        target.imgEducationalBackground = null;
        target.etProfessionalDescription = null;
        target.llDucatBackground = null;

        // Listeners are removed so the views no longer reach target through their click callbacks.
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
        view7f0a09c1.setOnClickListener(null);
        view7f0a09c1 = null;
        view7f0a0c2d.setOnClickListener(null);
        view7f0a0c2d = null;
        view7f0a0a74.setOnClickListener(null);
        view7f0a0a74 = null;
        view7f0a09f9.setOnClickListener(null);
        view7f0a09f9 = null;
        view7f0a0722.setOnClickListener(null);
        view7f0a0722 = null;
    }
}
