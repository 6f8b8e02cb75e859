/*
 * Connects TeamSearchActivity's view fields to views found by id under a root view, and sends
 * clicks on six of them to the activity's onClick method; unbind undoes both. The one-argument
 * constructor uses the activity window's decor view as that root. Each clickable view is also kept
 * in a field here so unbind can detach its listener after the activity's fields are cleared.
 * Lookups go through Utils.findRequiredView, so the layout must contain every bound id.
 */
package com.qn.millennium.activity.mail;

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

public class TeamSearchActivity_ViewBinding implements Unbinder {
    private TeamSearchActivity target;

    /**
     * References kept only so unbind can remove the click listeners.
     */
    private View imgBtnBackView;
    private View rlbackView;

    private View rlAddRightView;
    private View tvAddView;

    private View tvChoiceView;

    private View imgTaskShutView;

    public TeamSearchActivity_ViewBinding(TeamSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamSearchActivity_ViewBinding(final TeamSearchActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view, casts it to the field's type and stores it; the description text names
        // the field and method in the error ButterKnife raises when the id is missing or the type
        // differs.
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackView = view;
        // Forwards the click to onClick, which switches on the view id; DebouncingOnClickListener
        // ignores repeat clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and need no saved
        // reference.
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
        target.expandableSelect = Utils.findRequiredViewAsType(source, R.id.expandableSelect, "field 'expandableSelect'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tvChoice, "field 'tvChoice' and method 'onClick'");
        target.tvChoice = Utils.castView(view, R.id.tvChoice, "field 'tvChoice'", TextView.class);
        tvChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgTaskShut, "field 'imgTaskShut' and method 'onClick'");
        target.imgTaskShut = Utils.castView(view, R.id.imgTaskShut, "field 'imgTaskShut'", ImageView.class);
        imgTaskShutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamSearchActivity target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields so it holds no views after unbinding.
        target.imgBtnBack = null;
        target.rlback = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.etSearchMail = null;
        target.llMailIsShow = null;
        target.expandableSelect = null;
        target.tvChoice = null;
        target.imgTaskShut = null;

        // Removing each listener stops the views from calling onClick on the activity after
        // unbinding.
        imgBtnBackView.setOnClickListener(null);
        imgBtnBackView = null;
        rlbackView.setOnClickListener(null);
        rlbackView = null;
        rlAddRightView.setOnClickListener(null);
        rlAddRightView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvChoiceView.setOnClickListener(null);
        tvChoiceView = null;
        imgTaskShutView.setOnClickListener(null);
        imgTaskShutView = null;
    }
}
