/*
 * Binds the views of LookNewFriendActivity to its fields and wires its click handler. The
 * constructor finds each required view by id in the source view, casts it, and stores it in the
 * activity's field. For the six clickable views, it also attaches a listener that forwards the
 * clicked view to target.onClick, which switches on the id. unbind reverses this by clearing every
 * field and detaching each listener, and it can run only once per binding.
 */
package com.qn.millennium.activity.mail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LookNewFriendActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private LookNewFriendActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View rlbackView;
    private View imgBtnBackView;
    private View rlLookExperienceView;
    private View rlLookPerWorksView;
    private View rlValidatedView;
    private View tvValidatedView;

    public LookNewFriendActivity_ViewBinding(LookNewFriendActivity target) {
        // Defaults the search root to the window's decor view, so the content layout must already
        // be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    public LookNewFriendActivity_ViewBinding(final LookNewFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names both the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        // Every click-bound view gets its own listener, and all of them call the same onClick.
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
        // Views with no click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlAddRight = Utils.findRequiredViewAsType(source, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        target.headPerSculpture = Utils.findRequiredViewAsType(source, R.id.headPerSculpture, "field 'headPerSculpture'", CircleImageView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tvTerm, "field 'tvTerm'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.imgSex, "field 'imgSex'", ImageView.class);
        target.tvGoodAtLook = Utils.findRequiredViewAsType(source, R.id.tvGoodAtLook, "field 'tvGoodAtLook'", TextView.class);
        target.tvProfessLook = Utils.findRequiredViewAsType(source, R.id.tvProfessLook, "field 'tvProfessLook'", TextView.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.imgIsAuthen = Utils.findRequiredViewAsType(source, R.id.imgIsAuthen, "field 'imgIsAuthen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLookExperience, "field 'rlLookExperience' and method 'onClick'");
        target.rlLookExperience = Utils.castView(view, R.id.rlLookExperience, "field 'rlLookExperience'", RelativeLayout.class);
        rlLookExperienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLookPerWorks, "field 'rlLookPerWorks' and method 'onClick'");
        target.rlLookPerWorks = Utils.castView(view, R.id.rlLookPerWorks, "field 'rlLookPerWorks'", RelativeLayout.class);
        rlLookPerWorksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlValidated, "field 'rlValidated' and method 'onClick'");
        target.rlValidated = Utils.castView(view, R.id.rlValidated, "field 'rlValidated'", RelativeLayout.class);
        rlValidatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvValidated, "field 'tvValidated' and method 'onClick'");
        target.tvValidated = Utils.castView(view, R.id.tvValidated, "field 'tvValidated'", TextView.class);
        tvValidatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cluPerPages = Utils.findRequiredViewAsType(source, R.id.cluPerPages, "field 'cluPerPages'", LinearLayout.class);
        // The field is a plain View, so no cast is needed.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    }

    @Override
    public void unbind() {
        LookNewFriendActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the binding counts as released even though the fields
        // are reset from a local copy.
        this.target = null;

        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.headPerSculpture = null;
        target.tvTerm = null;
        target.imgSex = null;
        target.tvGoodAtLook = null;
        target.tvProfessLook = null;
        target.tvWorkTime = null;
        target.tvRate = null;
        target.imgIsAuthen = null;
        target.rlLookExperience = null;
        target.rlLookPerWorks = null;
        target.rlValidated = null;
        target.tvValidated = null;
        target.cluPerPages = null;
        target.viewStatusBar = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        rlLookExperienceView.setOnClickListener(null);
        rlLookExperienceView = null;
        rlLookPerWorksView.setOnClickListener(null);
        rlLookPerWorksView = null;
        rlValidatedView.setOnClickListener(null);
        rlValidatedView = null;
        tvValidatedView.setOnClickListener(null);
        tvValidatedView = null;
    }
}
