/*
 * Binds the two menu entries of MyTaskMenuActivity. The constructor finds each entry under the
 * source view and attaches a debounced listener that calls onClickSubject. No view field of the
 * activity is written; only the two entry views are kept here so unbind can remove their
 * listeners.
 */
package com.qn.millennium.activity.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qn.millennium.R;

public class MyTaskMenuActivity_ViewBinding implements Unbinder {
  private MyTaskMenuActivity target;

  private View llMytaskmenu1View;

  private View llMytaskmenu2View;

  public MyTaskMenuActivity_ViewBinding(MyTaskMenuActivity target) {
    // Binds against the decor view, so the activity's content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskMenuActivity_ViewBinding(final MyTaskMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, so both entries must exist in
    // activity_mytaskmenu.
    view = Utils.findRequiredView(source, R.id.ll_mytaskmenu_1, "method 'onClickSubject'");
    llMytaskmenu1View = view;
    // Debouncing drops clicks that follow too closely, so a quick double tap opens the target
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mytaskmenu_2, "method 'onClickSubject'");
    llMytaskmenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubject(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTaskMenuActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are cleared so that neither entry can still call onClickSubject on the
    // activity after unbind.
    llMytaskmenu1View.setOnClickListener(null);
    llMytaskmenu1View = null;
    llMytaskmenu2View.setOnClickListener(null);
    llMytaskmenu2View = null;
  }
}
