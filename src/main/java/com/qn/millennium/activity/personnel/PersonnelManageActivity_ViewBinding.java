package com.qn.millennium.activity.personnel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

/** Binds the views and clicks that PersonnelManageActivity declares with @BindView/@OnClick. */
public class PersonnelManageActivity_ViewBinding implements Unbinder {
  private PersonnelManageActivity target;

  public PersonnelManageActivity_ViewBinding(final PersonnelManageActivity target, View source) {
    this.target = target;
    View view;
  }

  @Override
  public void unbind() {
    PersonnelManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
