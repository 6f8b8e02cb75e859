/*
 * Butter Knife binding for the add-title form. It wires the cancel and save buttons to
 * target.onClick(View) and keeps both views so that unbind can take the listeners off again.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;


import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelTechnicalAddActivity_ViewBinding implements Unbinder {
  private PersonnelTechnicalAddActivity target;

  /**
   * Kept so unbind can detach the listener and drop the view.
   */
  private View viewDelete;

  private View viewSave;

  /**
   * When no view is given, the window's decor view is searched for the buttons.
   */
  public PersonnelTechnicalAddActivity_ViewBinding(PersonnelTechnicalAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonnelTechnicalAddActivity_ViewBinding(final PersonnelTechnicalAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so any later unbind throws.
    target = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
