/*
 * Finds the views of AddPatentCertificateActivity in a layout, stores them in the activity's
 * fields, and sends clicks on nine of them to the activity's onClick. The unbind method undoes all
 * of this. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument constructor. Each lookup throws if its id is missing or the view has the
 * wrong class. The quoted string names the field in that error message. Clickable views are also
 * kept in fields here, so unbind can detach their listeners after it has cleared the activity's
 * fields.
 */
package com.qn.millennium.activity.center.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.qn.millennium.R;

public class AddPatentCertificateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null marks the binding as already
     * released.
     */
    private AddPatentCertificateActivity target;
    /**
     * Each field ending in ClickView holds a view that got a click listener. unbind still has this
     * reference after it clears the activity's matching field.
     */
    private View rlbackClickView;
    private View imgBtnBackClickView;
    private View rlAddRightClickView;
    private View tvAddClickView;
    private View rlDateIssueClickView;
    private View rlEffectiveTimeClickView;
    private View imgCertificatesClickView;
    private View rlOriginalCertificatesClickView;
    private View rlOriginalClickView;

    public AddPatentCertificateActivity_ViewBinding(AddPatentCertificateActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content is
        // found. The content view must already be set, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public AddPatentCertificateActivity_ViewBinding(final AddPatentCertificateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns a plain View, so the same instance can be cast into the field
        // and also kept for the listener. The description string only feeds the error message when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
        target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
        rlbackClickView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
        // handled, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All clickable views share one handler. target.onClick tells them apart by the
                // clicked view's id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBtnBack, "field 'imgBtnBack' and method 'onClick'");
        target.imgBtnBack = Utils.castView(view, R.id.imgBtnBack, "field 'imgBtnBack'", ImageView.class);
        imgBtnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in a
        // single step and keeps no extra reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlAddRight, "field 'rlAddRight' and method 'onClick'");
        target.rlAddRight = Utils.castView(view, R.id.rlAddRight, "field 'rlAddRight'", RelativeLayout.class);
        rlAddRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        tvAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlDateIssue, "field 'rlDateIssue' and method 'onClick'");
        target.rlDateIssue = Utils.castView(view, R.id.rlDateIssue, "field 'rlDateIssue'", RelativeLayout.class);
        rlDateIssueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvSelectDateIssue = Utils.findRequiredViewAsType(source, R.id.tvSelectDateIssue, "field 'tvSelectDateIssue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlEffectiveTime, "field 'rlEffectiveTime' and method 'onClick'");
        target.rlEffectiveTime = Utils.castView(view, R.id.rlEffectiveTime, "field 'rlEffectiveTime'", RelativeLayout.class);
        rlEffectiveTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tvEffectiveTime, "field 'tvEffectiveTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgCertificates, "field 'imgCertificates' and method 'onClick'");
        target.imgCertificates = Utils.castView(view, R.id.imgCertificates, "field 'imgCertificates'", ImageView.class);
        imgCertificatesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates' and method 'onClick'");
        target.rlOriginalCertificates = Utils.castView(view, R.id.rlOriginalCertificates, "field 'rlOriginalCertificates'", RelativeLayout.class);
        rlOriginalCertificatesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgOriginalCertificates = Utils.findRequiredViewAsType(source, R.id.imgOriginalCertificates, "field 'imgOriginalCertificates'", ImageView.class);
        // These two ids must be declared as SCardView in the layout, or the cast throws when the
        // activity binds.
        target.llExisting = Utils.findRequiredViewAsType(source, R.id.llExisting, "field 'llExisting'", SCardView.class);
        target.llCardView = Utils.findRequiredViewAsType(source, R.id.llCardView, "field 'llCardView'", SCardView.class);
        target.imgOriginal = Utils.findRequiredViewAsType(source, R.id.imgOriginal, "field 'imgOriginal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlOriginal, "field 'rlOriginal' and method 'onClick'");
        target.rlOriginal = Utils.castView(view, R.id.rlOriginal, "field 'rlOriginal'", RelativeLayout.class);
        rlOriginalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etCertificatesName = Utils.findRequiredViewAsType(source, R.id.etCertificatesName, "field 'etCertificatesName'", EditText.class);
        // viewCompanyName and viewDepartment are bound as plain View with no cast, so any view
        // class works for them.
        target.viewCompanyName = Utils.findRequiredView(source, R.id.viewCompanyName, "field 'viewCompanyName'");
        target.etPatentType = Utils.findRequiredViewAsType(source, R.id.etPatentType, "field 'etPatentType'", EditText.class);
        target.viewDepartment = Utils.findRequiredView(source, R.id.viewDepartment, "field 'viewDepartment'");
        target.etPatentDescri = Utils.findRequiredViewAsType(source, R.id.etPatentDescri, "field 'etPatentDescri'", EditText.class);
    }

    @Override
    public void unbind() {
        AddPatentCertificateActivity target = this.target;
        // A second call throws instead of running twice, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means that any later unbind call hits the check
        // above.
        this.target = null;

        // Nulling every bound field stops the activity from reaching views after unbind. The
        // activity then throws NullPointerException instead of touching a dead layout.
        target.rlback = null;
        target.imgBtnBack = null;
        target.tvTitle = null;
        target.rlAddRight = null;
        target.tvAdd = null;
        target.rlDateIssue = null;
        target.tvSelectDateIssue = null;
        target.rlEffectiveTime = null;
        target.tvEffectiveTime = null;
        target.imgCertificates = null;
        target.rlOriginalCertificates = null;
        target.imgOriginalCertificates = null;
        target.llExisting = null;
        target.llCardView = null;
        target.imgOriginal = null;
        target.rlOriginal = null;
        target.etCertificatesName = null;
        target.viewCompanyName = null;
        target.etPatentType = null;
        target.viewDepartment = null;
        target.etPatentDescri = null;

        // Each anonymous listener captured target. Removing the listeners stops late clicks from
        // reaching the released activity and lets the views drop that reference.
        rlbackClickView.setOnClickListener(null);
        rlbackClickView = null;
        imgBtnBackClickView.setOnClickListener(null);
        imgBtnBackClickView = null;
        rlAddRightClickView.setOnClickListener(null);
        rlAddRightClickView = null;
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
        rlDateIssueClickView.setOnClickListener(null);
        rlDateIssueClickView = null;
        rlEffectiveTimeClickView.setOnClickListener(null);
        rlEffectiveTimeClickView = null;
        imgCertificatesClickView.setOnClickListener(null);
        imgCertificatesClickView = null;
        rlOriginalCertificatesClickView.setOnClickListener(null);
        rlOriginalCertificatesClickView = null;
        rlOriginalClickView.setOnClickListener(null);
        rlOriginalClickView = null;
    }
}
