/*
 * Binds the filter screen's views on top of the base screen's binding. The constructor calls the
 * base first, then binds the two time text views as fields and click sources, plus five recycler
 * views. unbind clears this class's fields and listeners before calling the base unbind.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelEntryAuditScreenActivity_ViewBinding extends BasePersonnelScreenActivity_ViewBinding {
  /**
   * Kept separately from the base binding's reference and cleared in unbind.
   */
  private PersonnelEntryAuditScreenActivity target;

  private View view2131366018;

  private View view2131366017;

  public PersonnelEntryAuditScreenActivity_ViewBinding(PersonnelEntryAuditScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelEntryAuditScreenActivity_ViewBinding(
      final PersonnelEntryAuditScreenActivity target, View source) {
    // The base bindings are made first.
    super(target, source);

    this.target = target;

    View view;
    // Each time view is both a field and a click source routed to onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_screen_starttime, "field 'tvPersonnelEntryauditScreenStarttime' and method 'onClick'");
    target.tvPersonnelEntryauditScreenStarttime = Utils.castView(view, R.id.tv_personnel_entryaudit_screen_starttime, "field 'tvPersonnelEntryauditScreenStarttime'", TextView.class);
    view2131366018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_screen_endtime, "field 'tvPersonnelEntryauditScreenEndtime' and method 'onClick'");
    target.tvPersonnelEntryauditScreenEndtime = Utils.castView(view, R.id.tv_personnel_entryaudit_screen_endtime, "field 'tvPersonnelEntryauditScreenEndtime'", TextView.class);
    view2131366017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler views are fields only and get no listeners.
    target.rvPersonnelEntryauditScreenDepartment = Utils.findRequiredViewAsType(source, R.id.rv_personnel_entryaudit_screen_department, "field 'rvPersonnelEntryauditScreenDepartment'", RecyclerView.class);
    target.rvPersonnelEntryauditScreenMajor = Utils.findRequiredViewAsType(source, R.id.rv_personnel_entryaudit_screen_major, "field 'rvPersonnelEntryauditScreenMajor'", RecyclerView.class);
    target.rvPersonnelEntryauditScreenEducation = Utils.findRequiredViewAsType(source, R.id.rv_personnel_entryaudit_screen_education, "field 'rvPersonnelEntryauditScreenEducation'", RecyclerView.class);
    target.rvPersonnelEntryauditScreenTitleGrade = Utils.findRequiredViewAsType(source, R.id.rv_personnel_entryaudit_screen_titlegrade, "field 'rvPersonnelEntryauditScreenTitleGrade'", RecyclerView.class);
    target.rvPersonnelEntryauditScreenWorklength = Utils.findRequiredViewAsType(source, R.id.rv_personnel_entryaudit_screen_worklength, "field 'rvPersonnelEntryauditScreenWorklength'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonnelEntryAuditScreenActivity target = this.target;
    // A second unbind throws before reaching super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonnelEntryauditScreenStarttime = null;
    target.tvPersonnelEntryauditScreenEndtime = null;
    target.rvPersonnelEntryauditScreenDepartment = null;
    target.rvPersonnelEntryauditScreenMajor = null;
    target.rvPersonnelEntryauditScreenEducation = null;
    target.rvPersonnelEntryauditScreenTitleGrade = null;
    target.rvPersonnelEntryauditScreenWorklength = null;

    // Removing the listeners drops the views' references to the activity.
    view2131366018.setOnClickListener(null);
    view2131366018 = null;
    view2131366017.setOnClickListener(null);
    view2131366017 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
