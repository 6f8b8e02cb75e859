/*
 * Butter Knife binding for BasePersonnelScreenActivity that binds no fields: it finds the reset
 * and confirm views and gives each a debounced listener that calls target.onClick(View). unbind
 * detaches both listeners and throws if called a second time.
 */
package com.qn.millennium.activity.personnel;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class BasePersonnelScreenActivity_ViewBinding implements Unbinder {
  private BasePersonnelScreenActivity target;

  private View tvEntryDeleteView;
  private View tvEntrySaveView;

  @UiThread
  public BasePersonnelScreenActivity_ViewBinding(BasePersonnelScreenActivity target) {
    // Binding from an activity searches its full decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePersonnelScreenActivity_ViewBinding(final BasePersonnelScreenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_entry_delete, "method 'onClick'");
    tvEntryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_save, "method 'onClick'");
    tvEntrySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvEntryDeleteView.setOnClickListener(null);
    tvEntryDeleteView = null;
    tvEntrySaveView.setOnClickListener(null);
    tvEntrySaveView = null;
  }
}
