/*
 * Connects the reject screen's views to the activity. The constructor looks up the reason text
 * view and layout into the activity's fields and routes clicks on the reason text, reason icon,
 * cancel and confirm views to the activity's onClick through debouncing listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelEntryAuditOperationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PersonnelEntryAuditOperationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131366020;

  private View view2131366019;

  private View view2131365757;

  private View view2131365756;

  public PersonnelEntryAuditOperationActivity_ViewBinding(
      PersonnelEntryAuditOperationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelEntryAuditOperationActivity_ViewBinding(
      final PersonnelEntryAuditOperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_personnelentryauditoperation, "field 'tvPersonnelEntryauditOperation' and method 'onClick'");
    // The same view serves both as a field and as a click source.
    target.tvPersonnelEntryauditOperation = Utils.castView(view, R.id.tv_personnelentryauditoperation, "field 'tvPersonnelEntryauditOperation'", TextView.class);
    view2131366020 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout is only a field (the popup anchor) and gets no listener.
    target.llPersonnelEntryauditOperation = Utils.findRequiredViewAsType(source, R.id.ll_personnelentryauditoperation, "field 'llPersonnelEntryauditOperation'", LinearLayout.class);
    // The icon only forwards clicks and has no field.
    view = Utils.findRequiredView(source, R.id.iv_personnelentryauditoperation, "method 'onClick'");
    view2131366019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
    view2131365757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
    view2131365756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelEntryAuditOperationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views.
    target.tvPersonnelEntryauditOperation = null;
    target.llPersonnelEntryauditOperation = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131366020.setOnClickListener(null);
    view2131366020 = null;
    view2131366019.setOnClickListener(null);
    view2131366019 = null;
    view2131365757.setOnClickListener(null);
    view2131365757 = null;
    view2131365756.setOnClickListener(null);
    view2131365756 = null;
  }
}
