/*
 * Binds the views of ApplicantSealHolderActivity's layout to that activity's fields through
 * ButterKnife and routes clicks to its single onClick method. The constructor looks up each
 * required id and casts the view to the field's type. For the seven clickable views it also
 * attaches a debouncing listener that passes the clicked view to onClick, so onClick must tell the
 * sources apart by id. unbind clears the activity's fields and those seven listeners, and it can
 * run only once.
 */
package com.qn.millennium.activity.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;
import com.qn.millennium.utils.UnscrollableGridView;

public class ApplicantSealHolderActivity_ViewBinding implements Unbinder {
    private ApplicantSealHolderActivity target;

    /**
     * One field per clickable view, each holding the view only so unbind can detach its listener.
     */
    private View view7f0a0ac8;
    private View view7f0a0482;
    private View view7f0a00bb;
    private View view7f0a00bc;
    private View view7f0a04a4;
    private View view7f0a0784;
    private View view7f0a0785;

    public ApplicantSealHolderActivity_ViewBinding(ApplicantSealHolderActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ApplicantSealHolderActivity_ViewBinding(final ApplicantSealHolderActivity target, View source) {
        this.target = target;

        View view;
        // rlback is bound both to a field and to onClick; findRequiredView throws with this
        // description when the id is missing.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        view7f0a0ac8 = view;
        // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // imgBtnBack, like rlback, calls onClick with itself, so both back controls share one
        // handler and are told apart only by id.
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        view7f0a0482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for views that only
        // need a field and no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlAddFile = Utils.findRequiredViewAsType(source, R.id.rlAddFile, "field 'rlAddFile'", RelativeLayout.class);
        target.imgAddFile = Utils.findRequiredViewAsType(source, R.id.imgAddFile, "field 'imgAddFile'", ImageView.class);
        target.tvFewCents = Utils.findRequiredViewAsType(source, R.id.tvFewCents, "field 'tvFewCents'", TextView.class);
        // The cancel and next buttons are cast to ImageButton, so their fields and their layout
        // views must both be of that type.
        view = Utils.findRequiredView(source, R.id.btnSealCancel, "field 'btnSealCancel' and method 'onClick'");
        target.btnSealCancel = Utils.castView(view, R.id.btnSealCancel, "field 'btnSealCancel'", ImageButton.class);
        view7f0a00bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSealNext, "field 'btnSealNext' and method 'onClick'");
        target.btnSealNext = Utils.castView(view, R.id.btnSealNext, "field 'btnSealNext'", ImageButton.class);
        view7f0a00bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgForwardAdd, "field 'imgForwardAdd' and method 'onClick'");
        target.imgForwardAdd = Utils.castView(view, R.id.imgForwardAdd, "field 'imgForwardAdd'", ImageView.class);
        view7f0a04a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // printGridView is cast to the app's UnscrollableGridView, so the layout must use that
        // class for this id.
        target.printGridView = Utils.findRequiredViewAsType(source, R.id.printGridView, "field 'printGridView'", UnscrollableGridView.class);
        target.etApplicantDepartment = Utils.findRequiredViewAsType(source, R.id.etApplicantDepartment, "field 'etApplicantDepartment'", EditText.class);
        target.etApplicant = Utils.findRequiredViewAsType(source, R.id.etApplicant, "field 'etApplicant'", EditText.class);
        target.etDepartmentLeader = Utils.findRequiredViewAsType(source, R.id.etDepartmentLeader, "field 'etDepartmentLeader'", EditText.class);
        target.etManagement = Utils.findRequiredViewAsType(source, R.id.etManagement, "field 'etManagement'", EditText.class);
        target.etAdministrationDepartment = Utils.findRequiredViewAsType(source, R.id.etAdministrationDepartment, "field 'etAdministrationDepartment'", EditText.class);
        target.etManagementDepartment = Utils.findRequiredViewAsType(source, R.id.etManagementDepartment, "field 'etManagementDepartment'", EditText.class);
        target.etFinanceDepartment = Utils.findRequiredViewAsType(source, R.id.etFinanceDepartment, "field 'etFinanceDepartment'", EditText.class);
        target.etBusinessDepartment = Utils.findRequiredViewAsType(source, R.id.etBusinessDepartment, "field 'etBusinessDepartment'", EditText.class);
        target.etChargeLeader = Utils.findRequiredViewAsType(source, R.id.etChargeLeader, "field 'etChargeLeader'", EditText.class);
        // etSealMan and etSealName are cast to TextView rather than EditText, unlike the other et
        // fields, so their declared types must accept a TextView.
        target.etSealMan = Utils.findRequiredViewAsType(source, R.id.etSealMan, "field 'etSealMan'", TextView.class);
        target.etSealName = Utils.findRequiredViewAsType(source, R.id.etSealName, "field 'etSealName'", TextView.class);
        target.etUseCount = Utils.findRequiredViewAsType(source, R.id.etUseCount, "field 'etUseCount'", EditText.class);
        // These views are stored as plain View without a cast, so any widget type in the layout
        // fits them.
        target.viewApplicantDepartment = Utils.findRequiredView(source, R.id.viewApplicantDepartment, "field 'viewApplicantDepartment'");
        target.viewApplicant = Utils.findRequiredView(source, R.id.viewApplicant, "field 'viewApplicant'");
        target.viewDepartmentLeader = Utils.findRequiredView(source, R.id.viewDepartmentLeader, "field 'viewDepartmentLeader'");
        target.viewManagement = Utils.findRequiredView(source, R.id.viewManagement, "field 'viewManagement'");
        target.viewAdministrationDepartment = Utils.findRequiredView(source, R.id.viewAdministrationDepartment, "field 'viewAdministrationDepartment'");
        target.viewManagementDepartment = Utils.findRequiredView(source, R.id.viewManagementDepartment, "field 'viewManagementDepartment'");
        target.viewFinanceDepartment = Utils.findRequiredView(source, R.id.viewFinanceDepartment, "field 'viewFinanceDepartment'");
        target.viewBusinessDepartment = Utils.findRequiredView(source, R.id.viewBusinessDepartment, "field 'viewBusinessDepartment'");
        target.viewChargeLeader = Utils.findRequiredView(source, R.id.viewChargeLeader, "field 'viewChargeLeader'");
        target.viewSealMan = Utils.findRequiredView(source, R.id.viewSealMan, "field 'viewSealMan'");
        target.viewSealName = Utils.findRequiredView(source, R.id.viewSealName, "field 'viewSealName'");
        target.viewUseCount = Utils.findRequiredView(source, R.id.viewUseCount, "field 'viewUseCount'");
        // llSealMan and llSealName get only a click listener and no activity field; the views are
        // held solely in view7f0a0784 and view7f0a0785 for unbind.
        view = Utils.findRequiredView(source, R.id.llSealMan, "method 'onClick'");
        view7f0a0784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSealName, "method 'onClick'");
        view7f0a0785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApplicantSealHolderActivity target = this.target;
        // Reading and clearing target first makes a second unbind throw instead of running again
        // on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, so the activity
        // must not use them after unbind.
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddFile = null;
        target.imgAddFile = null;
        target.tvFewCents = null;
        target.btnSealCancel = null;
        target.btnSealNext = null;
        target.imgForwardAdd = null;
        target.printGridView = null;
        target.etApplicantDepartment = null;
        target.etApplicant = null;
        target.etDepartmentLeader = null;
        target.etManagement = null;
        target.etAdministrationDepartment = null;
        target.etManagementDepartment = null;
        target.etFinanceDepartment = null;
        target.etBusinessDepartment = null;
        target.etChargeLeader = null;
        target.etSealMan = null;
        target.etSealName = null;
        target.etUseCount = null;
        target.viewApplicantDepartment = null;
        target.viewApplicant = null;
        target.viewDepartmentLeader = null;
        target.viewManagement = null;
        target.viewAdministrationDepartment = null;
        target.viewManagementDepartment = null;
        target.viewFinanceDepartment = null;
        target.viewBusinessDepartment = null;
        target.viewChargeLeader = null;
        target.viewSealMan = null;
        target.viewSealName = null;
        target.viewUseCount = null;

        // Each stored clickable view has its listener removed, so a later tap no longer reaches
        // onClick. The seven view fields cleared here match the seven listeners set in the
        // constructor.
        view7f0a0ac8.setOnClickListener(null);
        view7f0a0ac8 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
        view7f0a00bb.setOnClickListener(null);
        view7f0a00bb = null;
        view7f0a00bc.setOnClickListener(null);
        view7f0a00bc = null;
        view7f0a04a4.setOnClickListener(null);
        view7f0a04a4 = null;
        view7f0a0784.setOnClickListener(null);
        view7f0a0784 = null;
        view7f0a0785.setOnClickListener(null);
        view7f0a0785 = null;
    }
}
