package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PersonnelInfoScreenActivity declares with @BindView/@OnClick. */
public class PersonnelInfoScreenActivity_ViewBinding extends com.qn.millennium.activity.personnel.BasePersonnelScreenActivity_ViewBinding {
  private PersonnelInfoScreenActivity target;

  public PersonnelInfoScreenActivity_ViewBinding(final PersonnelInfoScreenActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    target.tvPersonnelInfomanageScreenStarttime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_infomanage_screen_starttime, "field 'tvPersonnelInfomanageScreenStarttime'", android.widget.TextView.class);
    target.tvPersonnelInfomanageScreenEndtime = Utils.findRequiredViewAsType(source, R.id.tv_personnel_infomanage_screen_endtime, "field 'tvPersonnelInfomanageScreenEndtime'", android.widget.TextView.class);
    target.rvPersonnelInfomanageScreenEducation = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_education, "field 'rvPersonnelInfomanageScreenEducation'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelInfomanageScreenTitleGrade = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_titlegrade, "field 'rvPersonnelInfomanageScreenTitleGrade'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelInfomanageScreenWorklength = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_worklength, "field 'rvPersonnelInfomanageScreenWorklength'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelInfomanageScreenStafftype = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_stafftype, "field 'rvPersonnelInfomanageScreenStafftype'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelInfomanageScreenDepartment = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_department, "field 'rvPersonnelInfomanageScreenDepartment'", androidx.recyclerview.widget.RecyclerView.class);
    target.rvPersonnelInfomanageScreenMajor = Utils.findRequiredViewAsType(source, R.id.rv_personnel_infomanage_screen_major, "field 'rvPersonnelInfomanageScreenMajor'", androidx.recyclerview.widget.RecyclerView.class);
  }

  public void unbind() {
    PersonnelInfoScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvPersonnelInfomanageScreenStarttime = null;
    target.tvPersonnelInfomanageScreenEndtime = null;
    target.rvPersonnelInfomanageScreenEducation = null;
    target.rvPersonnelInfomanageScreenTitleGrade = null;
    target.rvPersonnelInfomanageScreenWorklength = null;
    target.rvPersonnelInfomanageScreenStafftype = null;
    target.rvPersonnelInfomanageScreenDepartment = null;
    target.rvPersonnelInfomanageScreenMajor = null;
    super.unbind();
  }
}
