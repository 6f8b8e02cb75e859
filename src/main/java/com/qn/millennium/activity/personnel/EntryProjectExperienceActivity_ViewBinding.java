/*
 * Binds the project-experience entry screen's views to its activity, after the base binding has
 * bound the shared entry-edit views from the same root. Three text views are stored on the
 * activity and also made clickable. Three icons get click listeners only. Every click goes to the
 * activity's single onClick(View), so the activity must tell the six views apart by id. unbind
 * undoes this in reverse: it clears the activity fields, detaches the listeners, and only then
 * lets the base class clear its own bindings.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/**
 * Each view7f… field keeps its view only so unbind can later detach the listener that was attached
 * here.
 */
public class EntryProjectExperienceActivity_ViewBinding extends BaseEntryEditActivity_ViewBinding {
    /**
     * Becomes null in unbind, and a second unbind call checks this to throw.
     */
    private EntryProjectExperienceActivity target;
    private View view7f0909ab;
    private View view7f0909af;
    private View view7f0909b6;
    private View view7f090d52;
    private View view7f090d59;
    private View view7f090d5f;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set;
     * otherwise the required lookups below throw.
     */
    public EntryProjectExperienceActivity_ViewBinding(EntryProjectExperienceActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EntryProjectExperienceActivity_ViewBinding(final EntryProjectExperienceActivity target, View source) {
        // Calls super first, so the base class's views are bound before these ones.
        super(target, source);
        this.target = target;
        // findRequiredView throws if the id is missing under source, and puts this description
        // string in the error message.
        View view = Utils.findRequiredView(source, R.id.tv_entryprojectexperience_projectstarttime, "field 'tvEntryprojectexperienceProjectstarttime' and method 'onClick'");
        // castView throws if the found view is not a TextView, so the layout must keep this id on
        // a TextView.
        target.tvEntryprojectexperienceProjectstarttime = (TextView) Utils.castView(view, R.id.tv_entryprojectexperience_projectstarttime, "field 'tvEntryprojectexperienceProjectstarttime'", TextView.class);
        this.view7f0909af = view;
        // A debouncing listener filters rapid repeat clicks before forwarding them, so one tap
        // cannot open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_entryprojectexperience_projectendtime, "field 'tvEntryprojectexperienceProjectendtime' and method 'onClick'");
        target.tvEntryprojectexperienceProjectendtime = (TextView) Utils.castView(view2, R.id.tv_entryprojectexperience_projectendtime, "field 'tvEntryprojectexperienceProjectendtime'", TextView.class);
        this.view7f0909b6 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_entryprojectexperience_projectlocation, "field 'tvEntryprojectexperienceProjectlocation' and method 'onClick'");
        target.tvEntryprojectexperienceProjectlocation = (TextView) Utils.castView(view3, R.id.tv_entryprojectexperience_projectlocation, "field 'tvEntryprojectexperienceProjectlocation'", TextView.class);
        this.view7f0909ab = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The icons are looked up for clicks only and are not stored on the activity, so the
        // activity sees them only as the view passed to onClick.
        View view4 = Utils.findRequiredView(source, R.id.iv_entryprojectexperience_projectstarttime, "method 'onClick'");
        this.view7f090d52 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_entryprojectexperience_projectendtime, "method 'onClick'");
        this.view7f090d59 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_entryprojectexperience_projectlocation, "method 'onClick'");
        this.view7f090d5f = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // com.qn.millennium.activity.personnel.BaseEntryEditActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        EntryProjectExperienceActivity target = this.target;
        // Calling unbind a second time is rejected, because the fields below would already be
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears target before touching the views, which marks the binding as used even if a later
        // step throws.
        this.target = null;
        target.tvEntryprojectexperienceProjectstarttime = null;
        target.tvEntryprojectexperienceProjectendtime = null;
        target.tvEntryprojectexperienceProjectlocation = null;
        // Detaching each listener drops the anonymous class's reference to the activity, so a view
        // that outlives the activity does not keep it alive.
        this.view7f0909af.setOnClickListener(null);
        this.view7f0909af = null;
        this.view7f0909b6.setOnClickListener(null);
        this.view7f0909b6 = null;
        this.view7f0909ab.setOnClickListener(null);
        this.view7f0909ab = null;
        this.view7f090d52.setOnClickListener(null);
        this.view7f090d52 = null;
        this.view7f090d59.setOnClickListener(null);
        this.view7f090d59 = null;
        this.view7f090d5f.setOnClickListener(null);
        this.view7f090d5f = null;
        // The base class is cleared last, which reverses the constructor's order.
        super.unbind();
    }
}
