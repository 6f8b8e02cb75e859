/*
 * Binds the account info screen's record list and its delete and save buttons to the activity, and
 * releases them in unbind. The constructor finds each required view in the source hierarchy,
 * stores the RecyclerView on the target and sends both button clicks to target.onClick. unbind
 * clears those same references and listeners, so it can run only once per binding.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class PersonnelAccountInfoActivity_ViewBinding implements Unbinder {
  private PersonnelAccountInfoActivity target;

  private View tvEntryDeleteView;

  private View tvEntrySaveView;

  @UiThread
  public PersonnelAccountInfoActivity_ViewBinding(PersonnelAccountInfoActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelAccountInfoActivity_ViewBinding(final PersonnelAccountInfoActivity target,
      View source) {
    this.target = target;

    target.rvPersonnelAccountinfo = Utils.findRequiredViewAsType(source, R.id.rv_personnel_accountinfo, "field 'rvPersonnelAccountinfo'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
    tvEntryDeleteView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
    tvEntrySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonnelAccountInfoActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonnelAccountinfo = null;

    tvEntryDeleteView.setOnClickListener(null);
    tvEntryDeleteView = null;
    tvEntrySaveView.setOnClickListener(null);
    tvEntrySaveView = null;
  }
}
