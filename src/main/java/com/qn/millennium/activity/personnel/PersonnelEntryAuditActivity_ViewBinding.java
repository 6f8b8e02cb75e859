/*
 * Binds the entry audit screen's reject and confirm text buttons. After the base binding runs,
 * each button gets a debounced listener that calls target.onClick(View). The button views are kept
 * only so unbind can detach those listeners. unbind then clears the target, and a second call
 * throws.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelEntryAuditActivity_ViewBinding extends BasePersonnelListActivity_ViewBinding {
  private PersonnelEntryAuditActivity target;

  private View view7f0a1082;

  private View view7f0a1081;

  public PersonnelEntryAuditActivity_ViewBinding(PersonnelEntryAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelEntryAuditActivity_ViewBinding(final PersonnelEntryAuditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_reject, "method 'onClick'");
    view7f0a1082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personnel_entryaudit_manage_confirm, "method 'onClick'");
    view7f0a1081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This class binds no fields of the activity, so unbind only clears the target and the two
    // listeners before calling the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a1082.setOnClickListener(null);
    view7f0a1082 = null;
    view7f0a1081.setOnClickListener(null);
    view7f0a1081 = null;

    super.unbind();
  }
}
