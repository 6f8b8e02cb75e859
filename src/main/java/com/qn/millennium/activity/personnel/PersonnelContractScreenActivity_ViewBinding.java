package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PersonnelContractScreenActivity declares with @BindView/@OnClick. */
public class PersonnelContractScreenActivity_ViewBinding extends com.qn.millennium.activity.personnel.BasePersonnelScreenActivity_ViewBinding {
  private PersonnelContractScreenActivity target;

  public PersonnelContractScreenActivity_ViewBinding(final PersonnelContractScreenActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.tvPersonnelContractmanageScreenStarttime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contractmanage_screen_starttime, "field 'tvPersonnelContractmanageScreenStarttime'", android.widget.TextView.class);
    target.tvPersonnelContractmanageScreenEndtime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contractmanage_screen_endtime, "field 'tvPersonnelContractmanageScreenEndtime'", android.widget.TextView.class);
    target.rvPersonnelContractmanageScreenContractstate = Utils.findRequiredViewAsType(source, R.id.rv_personnel_contractmanage_screen_contractstate, "field 'rvPersonnelContractmanageScreenContractstate'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelContractmanageScreenPeriodtype = Utils.findRequiredViewAsType(source, R.id.rv_personnel_contractmanage_screen_periodtype, "field 'rvPersonnelContractmanageScreenPeriodtype'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelContractmanageScreenDepartment = Utils.findRequiredViewAsType(source, R.id.rv_personnel_contractmanage_screen_department, "field 'rvPersonnelContractmanageScreenDepartment'", androidx.recyclerview.widget.RecyclerView.class);
  }

  public void unbind() {
    PersonnelContractScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvPersonnelContractmanageScreenStarttime = null;
    target.tvPersonnelContractmanageScreenEndtime = null;
    target.rvPersonnelContractmanageScreenContractstate = null;
    target.rvPersonnelContractmanageScreenPeriodtype = null;
    target.rvPersonnelContractmanageScreenDepartment = null;
    super.unbind();
  }
}
