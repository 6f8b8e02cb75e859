package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PersonnelContractRenewActivity declares with @BindView/@OnClick. */
public class PersonnelContractRenewActivity_ViewBinding implements Unbinder {
  private PersonnelContractRenewActivity target;

  public PersonnelContractRenewActivity_ViewBinding(final PersonnelContractRenewActivity target, View source) {
    this.target = target;
    View view;
    target.llPersonnelContractPeymenttype = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_peymenttype, "field 'llPersonnelContractPeymenttype'", android.widget.LinearLayout.class);
    target.tvPersonnelContractPeymenttype = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_peymenttype, "field 'tvPersonnelContractPeymenttype'", android.widget.EditText.class);
    target.llPersonnelContractStafftype = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_stafftype, "field 'llPersonnelContractStafftype'", android.widget.LinearLayout.class);
    target.tvPersonnelContractStafftype = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_stafftype, "field 'tvPersonnelContractStafftype'", android.widget.EditText.class);
    target.llPersonnelContractPeriodtype = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_periodtype, "field 'llPersonnelContractPeriodtype'", android.widget.LinearLayout.class);
    target.tvPersonnelContractPeriodtype = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_periodtype, "field 'tvPersonnelContractPeriodtype'", android.widget.TextView.class);
    target.llPersonnelContractInsurancebelong = Utils.findRequiredViewAsType(source, R.id.ll_personnel_contract_insurancebelong, "field 'llPersonnelContractInsurancebelong'", android.widget.LinearLayout.class);
    target.tvPersonnelContractInsurancebelong = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_insurancebelong, "field 'tvPersonnelContractInsurancebelong'", android.widget.TextView.class);
    target.tvPersonnelContractContractstarttime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_contractstarttime, "field 'tvPersonnelContractContractstarttime'", android.widget.TextView.class);
    target.tvPersonnelContractContractendtime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_contractendtime, "field 'tvPersonnelContractContractendtime'", android.widget.TextView.class);
    target.tvPersonnelContractProbationperiodexpired = Utils.findRequiredViewAsType(source, R.id.tv_personnel_contract_probationperiodexpired, "field 'tvPersonnelContractProbationperiodexpired'", android.widget.TextView.class);
    target.etPersonnelContractOpiniondescribe = Utils.findRequiredViewAsType(source, R.id.et_personnel_contract_opiniondescribe, "field 'etPersonnelContractOpiniondescribe'", android.widget.EditText.class);
    target.tvEntryDelete = Utils.findRequiredViewAsType(source, R.id.tv_entry_delete, "field 'tvEntryDelete'", android.widget.TextView.class);
    target.tvEntrySave = Utils.findRequiredViewAsType(source, R.id.tv_entry_save, "field 'tvEntrySave'", android.widget.TextView.class);
    target.ivPersonnelContractOpinionYes = Utils.findRequiredViewAsType(source, R.id.iv_personnel_contract_opinion_yes, "field 'ivPersonnelContractOpinionYes'", android.widget.ImageView.class);
    target.ivPersonnelContractOpinionNo = Utils.findRequiredViewAsType(source, R.id.iv_personnel_contract_opinion_no, "field 'ivPersonnelContractOpinionNo'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    PersonnelContractRenewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.llPersonnelContractPeymenttype = null;
    target.tvPersonnelContractPeymenttype = null;
    target.llPersonnelContractStafftype = null;
    target.tvPersonnelContractStafftype = null;
    target.llPersonnelContractPeriodtype = null;
    target.tvPersonnelContractPeriodtype = null;
    target.llPersonnelContractInsurancebelong = null;
    target.tvPersonnelContractInsurancebelong = null;
    target.tvPersonnelContractContractstarttime = null;
    target.tvPersonnelContractContractendtime = null;
    target.tvPersonnelContractProbationperiodexpired = null;
    target.etPersonnelContractOpiniondescribe = null;
    target.tvEntryDelete = null;
    target.tvEntrySave = null;
    target.ivPersonnelContractOpinionYes = null;
    target.ivPersonnelContractOpinionNo = null;
  }
}
