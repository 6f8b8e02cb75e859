package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PersonnelAccountAddActivity declares with @BindView/@OnClick. */
public class PersonnelAccountAddActivity_ViewBinding implements Unbinder {
  private PersonnelAccountAddActivity target;

  public PersonnelAccountAddActivity_ViewBinding(final PersonnelAccountAddActivity target, View source) {
    this.target = target;
    View view;
    target.etPersonnelAccountaddAccount = Utils.findRequiredViewAsType(source, R.id.et_personnel_accountadd_account, "field 'etPersonnelAccountaddAccount'", android.widget.TextView.class);
    target.llPersonnelAccountaddDepartment = Utils.findRequiredViewAsType(source, R.id.ll_personnel_accountadd_department, "field 'llPersonnelAccountaddDepartment'", android.widget.LinearLayout.class);
    target.tvPersonnelAccountaddDepartment = Utils.findRequiredViewAsType(source, R.id.tv_personnel_accountadd_department, "field 'tvPersonnelAccountaddDepartment'", android.widget.TextView.class);
    target.etPersonnelAccountaddPhone = Utils.findRequiredViewAsType(source, R.id.et_personnel_accountadd_phone, "field 'etPersonnelAccountaddPhone'", android.widget.TextView.class);
    target.llPersonnelAccountaddRole = Utils.findRequiredViewAsType(source, R.id.ll_personnel_accountadd_role, "field 'llPersonnelAccountaddRole'", android.widget.LinearLayout.class);
    target.tvPersonnelAccountaddRole = Utils.findRequiredViewAsType(source, R.id.tv_personnel_accountadd_role, "field 'tvPersonnelAccountaddRole'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelAccountAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etPersonnelAccountaddAccount = null;
    target.llPersonnelAccountaddDepartment = null;
    target.tvPersonnelAccountaddDepartment = null;
    target.etPersonnelAccountaddPhone = null;
    target.llPersonnelAccountaddRole = null;
    target.tvPersonnelAccountaddRole = null;
  }
}
