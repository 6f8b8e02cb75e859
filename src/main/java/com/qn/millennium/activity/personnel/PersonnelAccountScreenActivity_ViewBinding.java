/*
 * Adds the filter screen's account status and role RecyclerViews to the inherited bindings,
 * finding each as a required view by id. unbind nulls both fields on the activity before the base
 * class releases its own.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelAccountScreenActivity_ViewBinding extends BasePersonnelScreenActivity_ViewBinding {
  private PersonnelAccountScreenActivity target;

  @UiThread
  public PersonnelAccountScreenActivity_ViewBinding(PersonnelAccountScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelAccountScreenActivity_ViewBinding(PersonnelAccountScreenActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of the wrong type, fails here with the field name in the message.
    target.rvPersonnelAccountmanageScreenAccountstatus = Utils.findRequiredViewAsType(source, R.id.rv_personnel_accountmanage_screen_accountstatus, "field 'rvPersonnelAccountmanageScreenAccountstatus'", RecyclerView.class);
    target.rvPersonnelAccountmanageScreenRoleid = Utils.findRequiredViewAsType(source, R.id.rv_personnel_accountmanage_screen_roleid, "field 'rvPersonnelAccountmanageScreenRoleid'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelAccountScreenActivity target = this.target;
    // Throws on a second unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonnelAccountmanageScreenAccountstatus = null;
    target.rvPersonnelAccountmanageScreenRoleid = null;

    super.unbind();
  }
}
